// Stand-in for com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory (NetEase NIM AVChat).
package com.netease.nimlib.sdk.avchat.video;

public class AVChatVideoCapturerFactory {
    private AVChatVideoCapturerFactory() {
    }

    public static AVChatCameraCapturer createCameraCapturer(boolean frontFacing, boolean highQuality) {
        return new AVChatCameraCapturer(frontFacing);
    }
}
