/*
 * Shows one message's text full screen from the "messageContent" extra, with a null extra treated
 * as empty. FaceModule converts the text first, and then Linkify marks web, phone and email links.
 * A tap on the background or a confirmed single tap anywhere closes the screen, and finish always
 * uses a fade-out transition.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.se.kkplus.R;

/**
 * 双击文本消息后全屏放大显示消息文字（extra "messageContent"），表情按图片显示，
 * 网址、电话可点击，文字可长按选择；单击空白处关闭。
 */
public class DoubleViewMessageActivity extends EWeixinManagedActivity {

    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m02_double_view_message_activity);

        String content = getIntent().getStringExtra("messageContent");
        if (content == null) {
            content = "";
        }

        TextView contentView = (TextView) findViewById(R.id.double_view_message_text);
        if (TextUtils.isEmpty(content)) {
            contentView.setText("");
        } else {
            contentView.setText(FaceModule.convertStringNew(this, content, false, true));
        }
        // Linkify runs after the face conversion, so the links are added on top of the converted
        // text.
        Linkify.addLinks(contentView, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES);
        // LinkMovementMethod makes the links respond to taps, and setTextIsSelectable then enables
        // long-press selection.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setTextIsSelectable(true);

        // onSingleTapConfirmed fires only after a double tap has been ruled out, so a double tap
        // does not close the screen.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                finish();
                return true;
            }
        });
        View root = findViewById(R.id.double_view_message_root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 单击文字区域也关闭（长按选择文字、点链接不受影响）
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        // The detector's result is ignored, and the event always continues to the views.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so this screen closes with no enter animation and the system
        // fade-out.
        overridePendingTransition(0, android.R.anim.fade_out);
    }
}
