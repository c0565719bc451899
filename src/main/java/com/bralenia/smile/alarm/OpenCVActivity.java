// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.app.Activity; import android.widget.ImageView; import org.opencv.objdetect.CascadeClassifier;
public class OpenCVActivity extends Activity {
    static final Object lock = new Object();
    JavaCameraWrapperView cameraView; CameraIndexList cameraIndices; FlashIconList resolutionList; ImageView flashImage;
    CascadeClassifier faceCascade, smileCascade;
    static int findFrontCameraIndex() { return -1; }
    CascadeClassifier loadCascade(int id) { return null; }
}
