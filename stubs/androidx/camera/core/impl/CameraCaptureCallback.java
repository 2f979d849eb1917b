// Stand-in for CameraX's CameraCaptureCallback: the type the app's code passes on.
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
}
