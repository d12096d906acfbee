/*
 * Edits the email signature. The activity loads the stored text from EmailModule, places the
 * cursor at its end, toggles the soft keyboard when the user taps the root layout, and writes the
 * text back to EmailModule when the activity is destroyed.
 */
package com.lorretec.eweixin.portalUI.email;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

/**
 * 设置邮件签名
 */

public class EmailSignatureConfigActivity extends TitleManageActivity
{
    private EditText signatureText;
    //标题的返回键的TextView
    private TextView backView;
    //根节点布局
    private FrameLayout mainFrameLayout;

    @Override
    protected void childOnCreate()
    {
        super.childOnCreate();
        this.setContentView(R.layout.email_signature_layout);
        signatureText = (EditText) findViewById(R.id.signature_text);
        signatureText.setFocusable(true);
        signatureText.setFocusableInTouchMode(true);
        signatureText.setText(EmailModule.getInstance().getEmailSignature());
        Editable editable = signatureText.getText();
        // Puts the cursor after the last character so typing continues the existing signature.
        Selection.setSelection(editable, editable.length());
        this.setTitleName("") ;
        backView = (TextView) findViewById(R.id.back);
        this.setBackText("邮件签名");
        backView.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View arg0)
            {
               EmailSignatureConfigActivity.this.finish();
            }
        });
        mainFrameLayout = (FrameLayout) findViewById(R.id.main);
        // A tap anywhere on the root layout focuses the editor and toggles the keyboard.
        mainFrameLayout.setOnClickListener(new OnClickListener()
        {
			
			@Override
			public void onClick(View v) {
				popKeybroad();
			}
		});
    }
    /**
     * 弹出键盘输入法
     */
    private void popKeybroad(){
    	signatureText.requestFocus();
		signatureText.requestFocusFromTouch();
		InputMethodManager inputManager = (InputMethodManager) signatureText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// 切换软键盘显示
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	// The signature is saved on every destroy, including the back button, with no check, so an
    	// empty field is stored as empty.
    	String str = signatureText.getText().toString();	
        EmailModule.getInstance().updateEmailSignature(str);
    }


}
