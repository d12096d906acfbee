package com.lorretec.eweixin.portal.notify;

import KK.ClearSysNofiyRequest;
import KK.ClearSysNofiyResponse;
import KK.ClearSysNofiyResponseHolder;
import KK.DeleteSysNofiyRequest;
import KK.DeleteSysNofiyResponse;
import KK.DeleteSysNofiyResponseHolder;
import KK.GetSysNotifyRequest;
import KK.GetSysNotifyResponse;
import KK.GetSysNotifyResponseHolder;
import KK.GetSysNotifyUnReadRequest;
import KK.GetSysNotifyUnReadResponse;
import KK.GetSysNotifyUnReadResponseHolder;
import KK.ReadSysNotifyRequest;
import KK.ReadSysNotifyResponse;
import KK.ReadSysNotifyResponseHolder;
import KK.SystemStatPrx;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.notification.NotificationModule;
import com.lorretec.eweixin.portal.notify.bean.GroupNotifyInfo;
import com.lorretec.eweixin.portal.notify.bean.SysNotifyInfo;
import com.se.kkplus.R;

import java.util.List;

/** 
 * 系统消息基类，处理有共通特征的父类代码
 */
public abstract class SysNotifyModule {
    private final static String TAG = "SysNotifyModule";
    /**
     * The category string sent with each request, so each subclass sees only its own
     * notifications.
     */
    abstract String getCategoryName();

    protected List<SysNotifyInfo> getSysNotify() {

        SystemStatPrx iceProxy = (SystemStatPrx) CommunicatorManager.getInstance()
                .getCmdIceProxy("KK.SystemStat.ID");
        GetSysNotifyResponse response = new GetSysNotifyResponse();
        int ret = 0;
        if (iceProxy == null) {
            Log.error(TAG, "getSysNotify result:" + -1);
            return null;
        }
        try {
            GetSysNotifyRequest request = new GetSysNotifyRequest();
            request.deviceID = DeviceManager.getInstance().getDeviceID();
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            request.category = getCategoryName();
            // Integer.MAX_VALUE for both id and size asks for everything from the newest down,
            // with no paging.
            request.notifyId = Integer.MAX_VALUE;
            request.size = Integer.MAX_VALUE;
            GetSysNotifyResponseHolder holder = new GetSysNotifyResponseHolder();
            iceProxy.getSysNotify(request, holder);
            response = holder.value;
            ret = response.retCode;
            if (response.retCode == 0) {
                // Returns null both when the proxy is missing and on any server or call error;
                // callers must treat null as failure.
                return SysNotifyInfo.SysNotifyArray2SysNotifyInfoList(response.notifyList);
            } else {
                return null;
            }
        } catch (Exception ex) {
            Log.error(TAG, "", ex);
            ret = -3;
            return null;
        } finally {
            // Logged at error level even on success; ret is 0 if the call throws before a code is
            // read and then -3.
            Log.error(TAG, "getSysNotify result:" + ret);
        }
    }

    /**
     * 获取分类下的未读个数
     */
    public int getSysNotifyUnRead() {

        SystemStatPrx iceProxy = (SystemStatPrx) CommunicatorManager.getInstance()
                .getCmdIceProxy("KK.SystemStat.ID");
        GetSysNotifyUnReadResponse response = new GetSysNotifyUnReadResponse();
        int ret = -1;
        if (iceProxy == null) {
            Log.error(TAG, "getSysNotifyUnRead result:" + -1);
            // Result codes: -1 means no proxy or a non-zero server code, -3 means the call threw.
            return -1;
        }
        try {
            GetSysNotifyUnReadRequest request = new GetSysNotifyUnReadRequest();
            request.deviceID = DeviceManager.getInstance().getDeviceID();
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            request.category = getCategoryName();
            GetSysNotifyUnReadResponseHolder holder = new GetSysNotifyUnReadResponseHolder();
            iceProxy.getSysNotifyUnRead(request, holder);
            response = holder.value;
            ret = response.retCode;
            if (response.retCode == 0) {
                // Callers must tell a real count of 0 or more from -1 failure.
                return response.count;
            } else {
                return -1;
            }
        } catch (Exception ex) {
            Log.error(TAG, "", ex);
            ret = -3;
            return -1;
        } finally {
            Log.error(TAG, "getSysNotifyUnRead result:" + ret);
        }
    }

    /**
     * 设置全部已读
     */
    public int readSysNotify() {

        SystemStatPrx iceProxy = (SystemStatPrx) CommunicatorManager.getInstance()
                .getCmdIceProxy("KK.SystemStat.ID");
        ReadSysNotifyResponse response = new ReadSysNotifyResponse();
        int ret = -1;
        if (iceProxy == null) {
            Log.error(TAG, "readSysNotify result:" + -1);
            return -1;
        }
        try {
            ReadSysNotifyRequest request = new ReadSysNotifyRequest();
            request.deviceID = DeviceManager.getInstance().getDeviceID();
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            request.category = getCategoryName();
            // Integer.MAX_VALUE marks all notifications of the category as read.
            request.notifyId = Integer.MAX_VALUE;

            ReadSysNotifyResponseHolder holder = new ReadSysNotifyResponseHolder();
            iceProxy.readSysNotify(request, holder);
            response = holder.value;
            ret = response.retCode;
            if (response.retCode == 0) {
                // Both branches return the server code, so any non-zero value reaches the caller
                // unchanged; -1 and -3 also come from the local checks.
                return response.retCode;
            } else {
                return response.retCode;
            }
        } catch (Exception ex) {
            Log.error(TAG, "", ex);
            ret = -3;
            return -3;
        } finally {
            Log.error(TAG, "readSysNotify result:" + ret);
        }
    }

    /**
     * 删除某条通知
     */
    public int deleteSysNofiy(int notifyId) {

        SystemStatPrx iceProxy = (SystemStatPrx) CommunicatorManager.getInstance()
                .getCmdIceProxy("KK.SystemStat.ID");
        DeleteSysNofiyResponse response = new DeleteSysNofiyResponse();
        int ret = -1;
        if (iceProxy == null) {
            Log.error(TAG, "readSysNotify result:" + -1);
            return -1;
        }
        try {
            DeleteSysNofiyRequest request = new DeleteSysNofiyRequest();
            request.deviceID = DeviceManager.getInstance().getDeviceID();
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();

            // Unlike the other requests no category is set here; the notify id alone selects the
            // item.
            request.notifyId = notifyId;
            DeleteSysNofiyResponseHolder holder = new DeleteSysNofiyResponseHolder();
            iceProxy.deleteSysNofiy(request, holder);
            response = holder.value;
            ret = response.retCode;
            if (response.retCode == 0) {
                return response.retCode;
            } else {
                return response.retCode;
            }
        } catch (Exception ex) {
            Log.error(TAG, "", ex);
            ret = -3;
            return -3;
        } finally {
            // The log tag names readSysNotify although this is the delete result.
            Log.error(TAG, "readSysNotify result:" + ret);
        }
    }

    /**
     * 删除全部
     */
    public int clearSysNofiy() {

        // Integer.MAX_VALUE as the upper id removes every notification in the category.
        return clearSysNofiy(Integer.MAX_VALUE);
    }

    /**
     * 删除某条之前的
     */
    public int clearSysNofiy(int notifyId) {

        SystemStatPrx iceProxy = (SystemStatPrx) CommunicatorManager.getInstance()
                .getCmdIceProxy("KK.SystemStat.ID");
        ClearSysNofiyResponse response = new ClearSysNofiyResponse();
        int ret = -1;
        if (iceProxy == null) {
            Log.error(TAG, "readSysNotify result:" + -1);
            return -1;
        }
        try {

            ClearSysNofiyRequest request = new ClearSysNofiyRequest();
            request.deviceID = DeviceManager.getInstance().getDeviceID();
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();

            // Notifications up to this id are cleared, per the method doc.
            request.notifyId = notifyId;
            request.category = getCategoryName();

            ClearSysNofiyResponseHolder holder = new ClearSysNofiyResponseHolder();
            iceProxy.clearSysNofiy(request, holder);
            response = holder.value;
            ret = response.retCode;
            if (response.retCode == 0) {
                return response.retCode;
            } else {
                return response.retCode;
            }
        } catch (Exception ex) {
            Log.error(TAG, "", ex);
            ret = -3;
            return -3;
        } finally {
            Log.error(TAG, "readSysNotify result:" + ret);
        }
    }

    /**
     * 如果有拉取到新内容则发送广播
     */
    public abstract void newContent();

    private static final String GroupMsgMangerActivity = "com.lorretec.eweixin.portalUI.chatGroup.message.GroupMsgMangerActvity";

    public void showNotificationGroupMsg() {
        final Context ctx = ActivityManager.getInstance().getCurrActivity();
        // No system notification is posted while the group message manager screen is in front; ctx
        // must not be null.
        if (GroupMsgMangerActivity.equals(ctx.getClass().getName())) {
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Always reads the group module, whatever the subclass, and uses only the
                    // first entry of the list.
                    List<GroupNotifyInfo> list = GroupNotifyModule.getInstance()
                            .getGroupNotifyInfoList();

                    // A null list throws here and is swallowed by the catch, so a failed fetch
                    // posts nothing.
                    Log.error(TAG, "groupNotifyInfo  " + list.size());
                    if (list.size() > 0) {
                        GroupNotifyInfo groupNotifyInfo = list.get(0);

                        if (groupNotifyInfo != null) {
                            String strSubscribe = "";

                            PersonInfo personInfo = null;// 需要通知的用户
                            // Reply notifications name the joining user; others name the actor.
                            if (groupNotifyInfo.getReqRsp()) {// 返回
                                personInfo = ContactModule.getInstance()
                                        .getPerson(groupNotifyInfo.content_joinUserId);
                                // The current user is the applicant, so action 1 reports a failed
                                // and 2 a successful application.
                                if (UserManager.getInstance()
                                        .getCurrUserID() == groupNotifyInfo.content_joinUserId) {// 申请管理员

                                    if (groupNotifyInfo.action_action == 1) {
                                        strSubscribe = personInfo.getNameN18i()
                                                + " " + ctx.getResources().getString(
                                                        R.string.m03_add_group_manager_rsp_your_apply_fail);

                                    } else if (groupNotifyInfo.action_action == 2) {
                                        strSubscribe = personInfo.getNameN18i()
                                                + " " + ctx.getResources().getString(
                                                        R.string.m03_add_group_manager_rsp_your_apply_suc);

                                    }
                                } else {// 审核管理员
                                    // Otherwise only action 0, a new application to review, gives
                                    // text; other actions stay empty and post nothing.
                                    if (groupNotifyInfo.action_action == 0) {
                                        strSubscribe = personInfo.getNameN18i()
                                                + " "
                                                + ctx.getResources()
                                                        .getString(R.string.m03_add_group_manager_apply_person_text)
                                                + " " + groupNotifyInfo.content_groupName;
                                    }

                                }
                            } else {
                                personInfo = ContactModule.getInstance()
                                        .getPerson(groupNotifyInfo.action_actorId);
                                // Outside replies, action 1 means failure and every other value is
                                // shown as success.
                                if (groupNotifyInfo.action_action == 1) {

                                    strSubscribe = personInfo.getNameN18i()
                                            + " " + ctx.getResources()
                                                    .getString(R.string.m03_add_group_manager_rsp_your_apply_fail);
                                } else {

                                    strSubscribe = personInfo.getNameN18i()
                                            + " " + ctx.getResources()
                                                    .getString(R.string.m03_add_group_manager_rsp_your_apply_suc);
                                }
                            }

                            // Empty text means no case matched, so no notification is posted.
                            if (!TextUtils.isEmpty(strSubscribe)) {

                                Bitmap iconBitmap = ContactModule.getInstance()
                                        .getPersonIcon(personInfo.userID,
                                                personInfo.userName);
                                NotificationModule.getInstance()
                                        .postNotification("GROUP", personInfo.getNameN18i(),
                                                strSubscribe, iconBitmap);
                                NotificationModule.getInstance().notifyMessageGetEnd();

                            }
                        }
                    }

                } catch (Exception e) {

                }
            }
        }).start();

    }
}
