// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.content.Context; import android.hardware.Camera; import android.util.AttributeSet; import org.opencv.android.JavaCameraView;
public class JavaCameraWrapperView extends JavaCameraView {
    Camera.Parameters cameraParameters; String pictureFileName;
    public JavaCameraWrapperView(Context c, AttributeSet a) { super(c, a); }
    void stopPreview() {} void startPreview() {} void setTorch(boolean on) {} void requestAutoFocus(Camera.AutoFocusCallback cb) {}
}
