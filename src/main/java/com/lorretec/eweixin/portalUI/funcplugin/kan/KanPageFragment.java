/*
 * A fragment whose BaseFragment hooks supply nothing. It returns null for the view and the handler
 * callback, registers and removes no listeners, and returns false from the back-key hook.
 */
package com.lorretec.eweixin.portalUI.funcplugin.kan;

import android.os.Handler;
import android.view.View;

import com.lorretec.eweixin.portalUI.base.BaseFragment;

public class KanPageFragment extends BaseFragment{

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return null;
    }

    @Override
    public View initCustomView() {
        return null;
    }

    @Override
    public void addNesseryEventListener() {

    }

    @Override
    public void removeNesseryEventListener() {

    }

    @Override
    public boolean handleKeyBackEvent() {
        return false;
    }
}
