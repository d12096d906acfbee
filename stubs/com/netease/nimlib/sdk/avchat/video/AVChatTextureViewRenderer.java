// Stand-in for com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer (NetEase NIM AVChat
// API): the view a call's video is drawn into. No video stream exists here, so it stays empty.
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AVChatTextureViewRenderer extends TextureView {
    public AVChatTextureViewRenderer(Context context) {
        super(context);
    }

    public AVChatTextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
