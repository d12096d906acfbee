/*
 * Base for every contact-choosing screen. Each instance registers with ChooseUtil on create and
 * unregisters on destroy, so finishAllChooseActivity can close the whole chain at once.
 * selectComplete chooses the path: forwarding shows a confirmation dialog, either plain or with a
 * message field when an external calling action is present. Otherwise person details may first be
 * synced on a background thread, with the result posted to handler on the main thread. Every path
 * ends in executeComplete, which broadcasts the sticky and select lists; needShow throttles the
 * over-limit prompt.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lorretec.common.util.ListUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberType;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.external.ExternalCallingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.ShareLocalDialogs;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人页面基类 提供所有选择操作的公共逻辑
 */
public abstract class ChooseBaseActivity extends TitleManageActivity {

    protected Context curContext;
    /**
     * Read from the "singleMode" intent extra; in this mode cancelling a forward dialog empties
     * the selection.
     */
    protected boolean isSingleMode = false;
    /**
     * While false, isMoreThanMax still reports an overflow but shows no dialog; recoverShowFlag
     * sets it back after 500 ms.
     */
    boolean needShow = true;
    /**
     * Created once and reused for every over-limit prompt.
     */
    AlertDialogs dialog;

    public static final int SYNC_PERSON_FINISH = 1;
    public static final String TAG = "ChooseBaseActivity";

    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        isSingleMode = getIntent().getBooleanExtra("singleMode", false); // 是否是单选模式

        ChooseUtil.getInstance().addChooseActivity(this);

        curContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChooseUtil.getInstance().removeChooseActivity(this);
    }

    /**
     * 底部确认按钮被点击（不单指完成，附加了 1.是否同步人员详情 2.是否显示确认对话框）
     */
    public void selectComplete() {


        final ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();

        if (ChooseUtil.getInstance().getSelectOperatorSort() == ChooseUtil.SelectOperatorSort.FORWARD) { // 发送转发内容的确认提示框
            String str = "";
            // Joins the selected names with "、" for the dialog; for example A, B and C become
            // "A、B、C".
            for (int i = 0; i < selectList.size(); i++) {
                ChatGroupMember m = selectList.get(i);
                str += m.name;
                if (i < selectList.size() - 1)
                    str += "、";
            }
            if (ExternalCallingModule.getInstance().getCallingAction() == null) {
                AlertDialogs dialog = new AlertDialogs(curContext);
                dialog.setTitle(getResources().getString(R.string.m03_confirm_forward));
                dialog.setMessage(str, true);
                dialog.setOnSureListenner(new AlertDialogs.OnButtonListenner() {

                    @Override
                    public void onSureListener(String editContent) {
                        executeComplete(null);
                    }

                    @Override
                    public void onCancleListener() {
                        if (isSingleMode)
                            selectList.clear();
                    }
                });
                dialog.show(getWindow().getDecorView(), false, false);
            } else // 发送外部转发的确定提示框（加入留言）
            {
                final ShareLocalDialogs localDialogs = new ShareLocalDialogs(curContext);
                localDialogs.show(getWindow().getDecorView(), str);
                localDialogs.setOnSureListenner(new ShareLocalDialogs.OnButtonListenner() {
                    @Override
                    public void onSureListener(String editContent) {
                        executeComplete(editContent);
                    }

                    @Override
                    public void onCancleListener() {
                        if (isSingleMode)
                            selectList.clear();
                    }
                });
            }
        } else {
            if (ChooseUtil.getInstance().getNeedUserDetail()) { // sync people
                // list
                List<Integer> personList = new ArrayList<Integer>();
                for (ChatGroupMember m : selectList) {
                    if (m.type == ChatGroupMemberType.PERSON)
                        personList.add(m.memberID);
                }
                final int[] idArr = ListUtil.toArray(personList);

                WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m01_str_progress_loading));
                // The sync runs off the main thread, and its completion is sent through handler so
                // the dialog and broadcast happen on the main thread.
                new Thread() {
                    public void run() {
                        int res = ContactModule.getInstance().syncPerson(idArr);
                        Message msg = handler.obtainMessage();
                        msg.what = SYNC_PERSON_FINISH;
                        msg.arg1 = res;
                        handler.sendMessage(msg);
                    }
                }.start();
            } else {
                executeComplete(null);
            }
        }
    }

    /**
     * Broadcasts the sticky and selected lists with the optional message, then finishes every
     * registered choose activity, including this one.
     */
    public void executeComplete(String message) {
        final ArrayList<ChatGroupMember> sList = ChooseUtil.getInstance().getStickyList();
        final ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();

        EWeixinBroadcastSender.getInstance().sendChooseContactorSelect(sList, selectList, message);
        ChooseUtil.getInstance().finishAllChooseActivity();
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            // Hides the loading dialog shown by selectComplete before completing.
            if (msg.what == SYNC_PERSON_FINISH) {
                WaittingDialog.endWaittingDialog();
                executeComplete(null);
            }

        }
    };

    /**
     * Re-enables the over-limit prompt 500 ms later, on the main thread through handler.
     */
    public void recoverShowFlag() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                needShow = true;
            }
        }, 500);
    }

    /**
     * 功能类似isMoreThanMax 但不提示 returns is more than MAX(not to prompt)
     *
     * @param selected 预计选择个数 estimated selection number
     * @return 是否超过选择的上限
     */
    public boolean isMoreMax(int selected) {

        // A max of zero or less means there is no limit; with max 5, 6 is over and 5 is not.
        int max = ChooseUtil.getInstance().getMaxAmount();
        if (max > 0 && selected > max)
            return true;

        return false;
    }

    /**
     * 判断预计选择列表大小，若超过最大值，给予提示并返回true，否则返回false
     * judge whether is more than MAX that prompt the words when over MAX
     *
     * @param backSize 预计选择的个数 estimated selection number
     * @return 是否超过选择的上限
     */
    public boolean isMoreThanMax(int backSize) {
        int value = ChooseUtil.getInstance().getMaxAmount();
        String prompt = ChooseUtil.getInstance().getOverAmountPrompt();
        boolean isOverValue = false;
        // The prompt text comes from ChooseUtil, and the dialog only appears while needShow is
        // true.
        if (value > 0 && backSize > value) {
            isOverValue = true;
            if (dialog == null) {
                dialog = new AlertDialogs(curContext);
            }

            dialog.setTitle(getResources().getString(R.string.m03_prompt));
            dialog.setMessage(prompt);
            dialog.setOnSureListenner(new AlertDialogs.OnButtonListenner() {

                @Override
                public void onSureListener(String editContent) {

                }

                @Override
                public void onCancleListener() {

                }
            });

            // 预防弹出多个dialog
            if (needShow)
                dialog.show(getWindow().getDecorView(), true, false);
        } else {
            isOverValue = false;
        }

        // Reaching the limit exactly also suppresses further prompts for 500 ms; for example with
        // max 5 a backSize of 5 returns false but still clears needShow.
        if (backSize >= value) {

            needShow = false;
            this.recoverShowFlag();
        }

        return isOverValue;
    }
}
