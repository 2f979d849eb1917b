// Stand-in for CameraX's ImageAnalysis: its Analyzer gets the image; the resolution filter keeps every size.
package androidx.camera.core;

import android.util.Size;

import java.util.List;

public class ImageAnalysis {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static void c(Analyzer analyzer, ImageProxy image) {
        analyzer.analyze(image);
    }

    public static List<Size> d(Size resolutionArea, List<Size> supportedSizes, int rotationDegrees) {
        return supportedSizes;
    }
}
