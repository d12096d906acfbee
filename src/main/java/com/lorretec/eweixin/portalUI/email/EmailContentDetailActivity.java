/*
 * Displays a mail body saved as a local file, whose path arrives in the "path" extra, in a WebView
 * that allows pinch and built-in zoom. Links tapped in the page are not loaded in the WebView;
 * they are passed through FaceModule.fitWWW and opened by Was under the email module's app id.
 */
package com.lorretec.eweixin.portalUI.email;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.io.File;

public class EmailContentDetailActivity extends TitleManageActivity{

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_email_content_detail);
		setTitleName("");
        TextView back = (TextView) findViewById(R.id.back);
        setBackText("邮件详情");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmailContentDetailActivity.this.finish();
            }
        });
        WebView wv_content = (WebView) findViewById(R.id.wv_content);
        WebSettings settings = wv_content.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // A wide viewport lets the page lay out at its own width, which the zoom settings above
        // let the user scale.
        settings.setUseWideViewPort(true);
        
        wv_content.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String www = FaceModule.fitWWW(url);
				Was.getInstance().loadApp(EmailModule.getInstance().getAppID(), www);
				// Returning true tells the WebView the URL was handled here, so it does not
				// navigate away from the mail body.
				return true;
			}
		});
        
        String path = getIntent().getStringExtra("path");
        File file = new File(path);
        // If the file is missing, nothing is loaded and the WebView stays empty.
        if(file.exists()){
            wv_content.loadUrl("file://"+path);
        }
	}

}
