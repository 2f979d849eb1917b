// Stand-in for CameraX's SessionConfig: its builder type, passed on by the app's code.
package androidx.camera.core.impl;

public class SessionConfig {
    public static class Builder {
    }
}
