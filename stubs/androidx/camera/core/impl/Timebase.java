// Stand-in for CameraX's Timebase: the type the app's code passes on.
package androidx.camera.core.impl;

public class Timebase {
}
