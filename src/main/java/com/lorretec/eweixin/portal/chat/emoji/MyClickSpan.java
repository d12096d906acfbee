/*
 * A clickable link span for chat text. It stores its content after FaceModule.fitWWW, draws in one
 * blue with or without underline, and on a URL click opens the content through Was with the
 * default app id, unless it was built with the plugin flag set.
 */
package com.lorretec.eweixin.portal.chat.emoji;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;

public class MyClickSpan extends ClickableSpan {
	public static final int TYPE_URL = 1;
	public static final int TYPE_TEL = 2;
	public static final int TYPE_EMAIL = 3;
	
	public boolean isSender = false ;
	private int type = TYPE_URL;
	private String content = "";
	private boolean isformPulg = false;
	
    public MyClickSpan(int type, String content,boolean isformPulg) {
        this.type = type;
        this.content = FaceModule.fitWWW(content);
        this.isformPulg = isformPulg;
    }

    @Override
    public void onClick(View widget) {
        boolean canPost = true;
        if (widget.getTag() != null){
            widget.clearFocus();
            widget.invalidate();
            // A view tag of "1" swallows one click. Any tag is cleared, so the next click goes
            // through.
            canPost = !((String)widget.getTag()).equals("1");
            widget.setTag(null);
        }
        if (!canPost){
            return;
        }
        // Only TYPE_URL has an action; clicks on TYPE_TEL and TYPE_EMAIL do nothing.
        switch (type) {
        case TYPE_URL:
        	if(isformPulg){
        		return;
        	}
        	String defaultAppID = AppModule.getInstance().getDefaultAppID2();
        	Was.getInstance().loadApp(defaultAppID,content);
            break;
        }
    }

	public void setSenderStyle() {
		isSender = true;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		if (isSender){
			ds.setUnderlineText(false);
			int bg_coclor = Color.parseColor("#4285F4");
			ds.setColor(bg_coclor);
		}else{
			ds.setUnderlineText(true);
			int bg_coclor = Color.parseColor("#4285F4");
			ds.setColor(bg_coclor);
		}
	}

  
}
