/*
 * Shows the raw details of one chat message, namely its sender, index, content type and JSON
 * content, which arrive as intent extras, with a back button that closes the page.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

public class ShowMsgContentActivity extends TitleManageActivity {
    TextView errorMsgTextView;
    TextView senderName;
    String errorMsg = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_showmsgcontent_activity);
        errorMsgTextView = (TextView)findViewById(R.id.error_msg);
        senderName = (TextView)findViewById(R.id.sender);

        setTitleName("");
        ((TextView)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        Intent intent = getIntent();
        // Read as a float with a default of 0, so an index prints with a decimal, for example
        // "3.0".
        float msgIndex = intent.getFloatExtra("msgIndex",0);
        String contentType = intent.getStringExtra("contentType");
        String contentJson = intent.getStringExtra("contentJson");
        String sender = intent.getStringExtra("sender");
        // A null sender is shown as "系统".
        senderName.setText(sender == null ? "系统" : sender);
        // Builds three lines onto the empty starting string; a missing extra appears as "null"
        // through string concatenation.
        errorMsg +="msgIndex : "+msgIndex+" \n";
        errorMsg +="contentType : "+contentType+" \n";
        errorMsg +="contentJson : "+contentJson;
        errorMsgTextView.setText(errorMsg);


    }
}
