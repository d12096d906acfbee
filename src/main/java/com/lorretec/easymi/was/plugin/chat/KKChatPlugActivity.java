/*
 * Adapts the inherited chat message screen for use when opened from a plugin. After the parent
 * setup it sets inPluginCall, hides two header icons, pre-fills the message box from the "words"
 * intent extra, and may replace the title. The flag is set before init(), which passes it to the
 * chat list's item adapter. A result for request 2003 with RESULT_OK closes the screen. Regaining
 * window focus points the view refresher at the current decor view and refreshes it.
 */
package com.lorretec.easymi.was.plugin.chat;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.item.BaseItemAdapter;
import com.se.kkplus.R;

public class KKChatPlugActivity extends KKChatMessageActivity {
    private String im_plug_words;

    private EditText sendCount;

    @Override
    protected void childOnCreate() {
        // The parent's setup runs first, because every inherited view and session field used below
        // is read only after it.
        super.childOnCreate();
        // Set before init() at the end of this method, which copies this flag into the list
        // adapter's item form.
        inPluginCall = true;
        TextView iconView = (TextView) this.findViewById(R.id.icon);
        TextView plusIconView = (TextView) this.findViewById(R.id.plus_icon);
        iconView.setVisibility(View.GONE);
        plusIconView.setVisibility(View.GONE);

        // A null or empty "words" extra leaves the message box as the parent set it.
        im_plug_words = getIntent().getStringExtra("words");
        if (!TextUtils.isEmpty(im_plug_words)) {
            // The words go through FaceModule into a spannable, which then replaces the message
            // box text.
            SpannableString spannable =
                    FaceModule.convertStringNew(this, im_plug_words, false, true);
            sendMsgContent.setText(spannable);
            // Moves the cursor to the end of the pre-filled text, so typing appends to it.
            sendMsgContent.setSelection(sendMsgContent.getText().length());

        }
        typeName = ChatModule.getInstance().getSessionInfo(sessionID).typeName;
        // The title becomes the session's typeName only in a P2P session whose pID is the current
        // user; otherwise it keeps the parent's title.
        if (pID == UserManager.getInstance().getCurrUserID() && sessionType == EMessageSessionType.P2P) {
            titleSessionName.setText(typeName);
        }
        init();
    }

    /**
     * The casts require the chat list's adapter to be a HeaderViewListAdapter that wraps a
     * BaseItemAdapter; any other adapter throws ClassCastException.
     */
    private void init() {
        ((BaseItemAdapter) ((HeaderViewListAdapter) chatList.getAdapter()).getWrappedAdapter())
                .setItemForm(inPluginCall);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parent handles every result first, and only request 2003 returning RESULT_OK also
        // closes this screen.
        if(requestCode == 2003 && resultCode == Activity.RESULT_OK){
            this.finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Acts only when focus is gained and a refresher exists, setting the root view again each
        // time before refreshing.
        if (hasFocus && viewRefresher != null) {
            viewRefresher.setRootView(getWindow().getDecorView());
            viewRefresher.doRefresh();
        }
    }
}
