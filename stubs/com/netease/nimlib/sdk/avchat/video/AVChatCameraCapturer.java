// Stand-in for com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer (NetEase NIM AVChat API):
// the camera feeding a call. No media engine runs here, so it only tracks which camera is chosen.
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {
    private boolean frontFacing;

    AVChatCameraCapturer(boolean frontFacing) {
        this.frontFacing = frontFacing;
    }

    /** Flips between front and back camera. @return 0 on success */
    public int switchCamera() {
        frontFacing = !frontFacing;
        return 0;
    }

    public boolean isFrontFacing() {
        return frontFacing;
    }
}
