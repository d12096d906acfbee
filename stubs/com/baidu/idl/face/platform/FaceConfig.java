// Stand-in for com.baidu.idl.face.platform.FaceConfig (Baidu face liveness SDK, not served): the
// detection thresholds the app sets before starting detection.
package com.baidu.idl.face.platform;

public class FaceConfig {
    private boolean livenessRandom;
    private int livenessRandomCount = 3;
    private float blurnessValue = 0.5f;
    private float brightnessValue = 40f;
    private int cropFaceValue = 400;
    private int headPitchValue = 10;
    private int headRollValue = 10;
    private int headYawValue = 10;
    private int minFaceSize = 200;
    private float notFaceValue = 0.6f;
    private float occlusionValue = 0.5f;
    private boolean checkFaceQuality = true;
    private int faceDecodeNumberOfThreads = 1;

    public void setLivenessRandom(boolean random) {
        livenessRandom = random;
    }

    public void setLivenessRandomCount(int count) {
        livenessRandomCount = count;
    }

    public void setBlurnessValue(float value) {
        blurnessValue = value;
    }

    public void setBrightnessValue(float value) {
        brightnessValue = value;
    }

    public void setCropFaceValue(int value) {
        cropFaceValue = value;
    }

    public void setHeadPitchValue(int value) {
        headPitchValue = value;
    }

    public void setHeadRollValue(int value) {
        headRollValue = value;
    }

    public void setHeadYawValue(int value) {
        headYawValue = value;
    }

    public void setMinFaceSize(int value) {
        minFaceSize = value;
    }

    public void setNotFaceValue(float value) {
        notFaceValue = value;
    }

    public void setOcclusionValue(float value) {
        occlusionValue = value;
    }

    public void setCheckFaceQuality(boolean check) {
        checkFaceQuality = check;
    }

    public void setFaceDecodeNumberOfThreads(int threads) {
        faceDecodeNumberOfThreads = threads;
    }
}
