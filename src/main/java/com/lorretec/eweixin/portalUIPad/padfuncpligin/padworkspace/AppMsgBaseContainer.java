/*
 * SwitchContainer whose item view is a RootContainer inflated once from the chat message layout
 * and then cached, so every later getItemView call returns that same view instance; its remove,
 * event, lifecycle and switch hooks are all empty.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.SwitchContainer;
import com.lorretec.eweixin.portalUIPad.chat.RootContainer;
import com.se.kkplus.R;

public class AppMsgBaseContainer extends SwitchContainer {
    private Context context;
    RootContainer rootContainer;

    public AppMsgBaseContainer(Activity context) {
        super(context);
        // Kept so getItemView can inflate the layout later.
        this.context = context;
    }

    @Override
    public View getItemView() {

        // Inflates only on the first call; the cast throws ClassCastException if the layout's root
        // is not a RootContainer.
        if(rootContainer == null){
            rootContainer = (RootContainer) View.inflate(context, R.layout.pad_m02_chat_message_activity, null);
        }

        return rootContainer;
    }

    @Override
    protected void handleCurrentItemViewRemoved(View childView) {

    }

    @Override
    protected void handleEvent(Event event) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void swtichView(View curView, View targetView) {

    }

}
