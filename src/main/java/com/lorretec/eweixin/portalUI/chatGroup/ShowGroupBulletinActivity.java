/*
 * Shows a group's bulletin and, when the intent sets isGroupBulletin, lets the user edit and save
 * it. childOnCreate reads the intent extras, then builds the views, then wires the editing.
 * initView needs the bulletin text, and setEditGroupBullet needs the views. One top-right button
 * toggles between edit and save through isEditSave, and saving goes through sendRequest, which
 * checks length and connectivity before calling the group module. A text watcher keeps a live
 * count against a 1000-character limit and enables the button only while the text differs from the
 * original bulletin.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import android.content.Context;
import android.graphics.Color;
import android.support.text.emoji.EmojiCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

/**
 * @Description: 群公告
 */
public class ShowGroupBulletinActivity extends TitleManageActivity {
    private static final String TAG = ShowGroupBulletinActivity.class.getSimpleName();

    EmojiCompat compat = null;
    String primary_bulletin = "";//原始公告文本，用来判断是否有修改
    /**
     * Current bulletin text, shown in tv_bulletin; it is replaced by the typed text after a
     * successful save.
     */
    String bulletin = "";
    int groupid = 0;
    TextView tv_bulletin;
    EditText mEditGroupBullet;//公告编辑框
    boolean isGroupBulletin;//是群公告(默认为只看群公告界面)
    /**
     * False while viewing and true while the edit box is open; it decides what a tap on the
     * top-right button does.
     */
    boolean isEditSave;
    TextView mChatEdit,mTvLeftNum;
    RelativeLayout mEditLayout;
    ScrollView scrollView;
    LinearLayout noBulletinLayout;

    Context context;
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        compat=EmojiCompat.get();
        initArgu();//先参数
        initView();
        // Runs after initView because it uses mEditGroupBullet, mTvLeftNum and the layouts that
        // initView looks up.
        setEditGroupBullet();
    }


    private void initView() {
        setContentView(R.layout.im_groupbulletindetail_activity);
        TextView title=findViewById(R.id.title);
        title.setText(getResources().getString(R.string.m02_show_group_bulletin));
        mEditGroupBullet = findViewById(R.id.edit_group_bullet);
        TextView mIvBack = findViewById(R.id.back);
        mTvLeftNum = findViewById(R.id.tv_left_num);
        mChatEdit = findViewById(R.id.plus_icon);
        mEditLayout = findViewById(R.id.edit_ll);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        scrollView = (ScrollView)findViewById(R.id.scroll_content);
        noBulletinLayout = (LinearLayout)findViewById(R.id.no_bulletin_layout);
        tv_bulletin = (TextView)findViewById(R.id.group_bulletin);
        // When StringUtil.isEmpty reports the bulletin empty, the placeholder layout is shown
        // instead of the scrolling text.
        if(!StringUtil.isEmpty(bulletin)){
            tv_bulletin.setText(bulletin);
            scrollView.setVisibility(View.VISIBLE);
            noBulletinLayout.setVisibility(View.GONE);
        }else{
            scrollView.setVisibility(View.GONE);
            noBulletinLayout.setVisibility(View.VISIBLE);
        }

    }

    private void initArgu() {
        context = this;
        // getStringExtra gives null when the extra is absent, and then primary_bulletin is null
        // too, so any text typed later counts as a change.
        bulletin=getIntent().getStringExtra("bulletin");
        Log.d(TAG,"initArgu bulletin  "+bulletin);
        primary_bulletin = bulletin;
        // Defaults to false, in which case no edit button is set up and the page stays view-only.
        isGroupBulletin = getIntent().getBooleanExtra("isGroupBulletin",false);
        // Defaults to 0 when missing; this id is what the modify request is sent for.
        groupid = getIntent().getIntExtra("groupID",0);
    }

    private void setEditGroupBullet() {
        if(isGroupBulletin) {//是群主还是群管理员
            //右上角不显示文字，点击显示文字为“编辑”，点击编辑跳转到可编辑界面
            mChatEdit=findViewById(R.id.plus_icon);
            mChatEdit.setText(getResources().getString(R.string.m02_l_bulletin_edit));
            mChatEdit.setVisibility(View.VISIBLE);
            mTvLeftNum = findViewById(R.id.tv_left_num);//先隐藏后显示
            mChatEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!isEditSave){//编辑模式
                        noBulletinLayout.setVisibility(View.GONE);
                        mEditLayout.setVisibility(View.VISIBLE);
                        mTvLeftNum.setVisibility(View.VISIBLE);
                        mChatEdit.setText(getResources().getString(R.string.m02_l_bulletin_save));
                        scrollView.setVisibility(View.GONE);
                        // The edit box is prefilled with the current bulletin, with the cursor at
                        // its end; an empty bulletin leaves the box and the counter untouched.
                        if(!TextUtils.isEmpty(bulletin)) {
                            mEditGroupBullet.setText(bulletin);
                            mEditGroupBullet.setSelection(bulletin.length());//显示在最后
                            refreshContentSize(bulletin);
                        }
                        isEditSave = true;
                        // setText above has already fired the text watcher, so disabling here
                        // keeps save off until the user actually changes the text.
                        mChatEdit.setEnabled(false);
                    }else{
                        // The page returns to read mode only when the save succeeds; on failure
                        // the edit box stays open with the typed text.
                        if(sendRequest()){
                            mEditLayout.setVisibility(View.GONE);
                            mTvLeftNum.setVisibility(View.GONE);
                            mChatEdit.setText(getResources().getString(R.string.m02_l_bulletin_edit));
                            scrollView.setVisibility(View.VISIBLE);
                            tv_bulletin.setText(bulletin);
                            isEditSave = false;
                        }
                    }
                }
            });
        }
        mEditGroupBullet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshContentSize(editable);
                // Compared with the text received in the intent, not the last saved text, so
                // typing the original back disables the button.
                if(!editable.toString().equals(primary_bulletin)){
                    mChatEdit.setEnabled(true);
                }else{
                    mChatEdit.setEnabled(false);
                }
            }
        });
    }


    private void refreshContentSize(CharSequence s) {
        // The length comes from StringUtil.countRealLengthByEmojiString rather than String.length,
        // and the same count is used for the limit check when saving.
        int textleng = StringUtil.countRealLengthByEmojiString(s.toString());
        if(textleng > 1000){
            // Over the limit the count is coloured red; for example, 1005 shows "1005/1000" with
            // characters 0 to 3, the four digits, in red.
            SpannableString spanString =  new SpannableString(textleng+"/1000");
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2826")), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
            mTvLeftNum.setText(spanString);
        }else {
            mTvLeftNum.setText(textleng + "/1000");
        }
    }

    /**
     * 发送保存群公告请求，返回是否操作成功
     * @return
     */
    private boolean sendRequest(){
        boolean flag=false;
        String msg = mEditGroupBullet.getText().toString();
        // Length is checked first, so over-long text gets the limit toast without any network
        // check or request.
        if(!StringUtil.isEmpty(msg) && StringUtil.countRealLengthByEmojiString(msg) > 1000){
            CustemToast.showLongToast(this,
                    getString(R.string.m02_l_bulletin_limit_char),
                    CustemToast.AlertType.IMAGE_FILE);
            flag = false;
        }else if(!NetworkUtil.CheckNetWork2(this) ||
                CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT){
            CustemToast.showLongToast(this,
                    getString(R.string.m02_l_bulletin_no_network),
                    CustemToast.AlertType.IMAGE_FILE);
            flag = false;
        }else{
            // Reached only with a network and a CONNECT command connection; a return of 0 from
            // modifyChatGroupBulletin counts as success.
            if(ChatGroupModule.getInstance().modifyChatGroupBulletin(groupid,mEditGroupBullet.getText().toString()) == 0){
                CustemToast.showLongToast(this,
                        getString(R.string.m02_l_bulletin_save_suc),
                        CustemToast.AlertType.IMAGE_SUCCESS);
                // Updating bulletin here makes read mode and the next edit show the saved text.
                bulletin = msg;
                tv_bulletin.setText(bulletin);
                flag = true;
            }else{
                CustemToast.showLongToast(this,
                        getString(R.string.m02_l_bulletin_save_failed),
                        CustemToast.AlertType.IMAGE_FILE);
                flag = false;
            }
        }
        return flag;
    }
    /**
     * 对文字大小做动态适配修改
     */
    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // Registers the bulletin text view with viewRefresher, using a TextSizeStrategy built with
        // 17.
        TextSizeStrategy group_bulletin = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.group_bulletin, group_bulletin);
    }

}
