// Stand-in for the OpenCV Manager app (package org.opencv.engine): the engine service that
// OpenCVLoader.initAsync binds to. It hands out this machine's OpenCV native library (Debian's
// libopencv-java); its folder is the system property "opencv.lib.path", by default /usr/lib/jni.
package org.opencv.engine;

public class OpenCVManagerStandIn extends OpenCVEngineInterface.Stub {
    @Override
    public int getEngineVersion() {
        return 3;
    }

    @Override
    public String getLibPathByVersion(String version) {
        return System.getProperty("opencv.lib.path", "/usr/lib/jni");
    }

    @Override
    public boolean installVersion(String version) {
        return false;
    }

    @Override
    public String getLibraryList(String version) {
        return "libopencv_java460.so";
    }
}
