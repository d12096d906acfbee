/*
 * Lets the user edit one piece of text handed in through intent extras and returns the trimmed
 * result to the caller. initData must read the extras before initViews builds the screen from
 * them. A text watcher keeps the trimmed text within maxLength and updates the count on the
 * confirm button. The confirm button returns RESULT_OK with the text. Back goes through
 * onClickBack, which returns RESULT_CANCELED, asking first if the text was edited.
 */
package com.ali.meeting.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.meeting.ui.base.TitleManageActivity;
import com.ali.meeting.ui.widget.CustomToast;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.se.kkplus.R;

public class TextEditActivity extends TitleManageActivity {
    private EditText editText;
    private TextView complete ;
    private String titleText;
    private int maxLength;
    /**
     * Original text from the caller; initData turns null into an empty string, so it is never null
     * afterwards, and onClickBack compares against it to detect edits.
     */
    private String editContent ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_common_activity_text_edit);
        // Order matters: initViews reads titleText, maxLength and editContent, and calls length()
        // on editContent, which is only safe after initData has replaced a null extra.
        initData();
        initViews();
    }

    private void initData(){
        titleText = getIntent().getStringExtra("title_text");
        editContent = getIntent().getStringExtra("edit_content");
        if(editContent == null){
            editContent = "";
        }
        // Falls back to a 300-character limit when the caller passes none.
        maxLength = getIntent().getIntExtra("max_length",300);
    }

    private void initViews(){
        setTitleName(titleText);
        editText = (EditText)findViewById(R.id.text_edit);
        editText.setText(editContent);
        // Puts the cursor after the existing text so typing appends to it.
        editText.setSelection(editContent.length());
        complete = (TextView) findViewById(R.id.complete_text);
        setCompleteText(editContent.length());
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing whitespace is dropped before the text goes back under
                // "result_content".
                String text = editText.getText().toString().trim();
                //隐藏键盘
                hideSoftInputKeyboard();
                Intent intent = new Intent();
                intent.putExtra("result_content",text);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so spaces at the ends are not counted. Example with
                // maxLength 2: "  abc " trims to "abc" (3 > 2), a tip is shown and the field
                // becomes "ab".
                String text = s.toString().trim();
                int len = text.length();
                if(len > maxLength){
                    CustomToast.showToast(context,String.format(TextEditActivity.this.getString(R.string.m_common_text_edit_over_length_tip),maxLength));
                    String newStr = text.substring(0,maxLength);
                    len = newStr.length();
                    // setText runs afterTextChanged again; the new length equals maxLength, so
                    // that second pass takes the no-truncation branch and only updates the count.
                    editText.setText(newStr);
                    editText.setSelection(len);
                }
                setCompleteText(len);
            }
        });
    }

    private void setCompleteText(int len){
        // Builds the confirm label from the confirm string plus the count, e.g. 12 characters with
        // the default limit gives "(12/300)" after that string.
        String str = TextEditActivity.this.getString(R.string.m01_str_common_sure) +"("+ len + "/" + maxLength + ")";
        complete.setText(str);
    }

    @Override
    public void onBackPressed() {
        onClickBack();
    }

    @Override
    protected void onClickBack() {
        final String text = editText.getText().toString().trim();
        // The comparison is exact, between the trimmed current text and the untrimmed original
        // extra.
        if(editContent.equals(text)){  //没有做内容编辑
            setResult(RESULT_CANCELED);
            finish();
        }else{
            CenterWindowTips unsubscribeWindows = new CenterWindowTips(this);
            unsubscribeWindows.setContentStr(getResources().getString(R.string.m_common_text_edit_cancel_tip));
            unsubscribeWindows.setsureButtonStr(getResources().getString(R.string.m05_l_center_btn_sure));
            unsubscribeWindows.setType(2);
            unsubscribeWindows.setClickListener(new CenterWindowTips.OnClickListener() {
                @Override
                public void onSureClick() {
                    setResult(RESULT_CANCELED);
                    finish();
                }

                @Override
                public void onCancelClick() {

                }
            });
            unsubscribeWindows.show();
        }
    }
}
