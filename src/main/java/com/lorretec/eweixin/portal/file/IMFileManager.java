/*
 * Wraps the client side of IM file work: reading global config entries, building web-server URLs
 * for saving or previewing a file in the cloud, and asking the remote message-session service for
 * a session's file list and a file's version history. Each remote query fetches the same proxy
 * from CommunicatorManager and fills a request with the current device ID, user ID and voucher. It
 * then reads the answer from a holder that the call fills in, and a missing proxy yields null. It
 * also turns a server notice that a file was saved online into a dialog on the current activity.
 * It can pop the activity stack back to the screen a file came from.
 */
package com.lorretec.eweixin.portal.file;

import KK.GetIMFileHisRequest;
import KK.GetIMFileHisResponse;
import KK.GetIMFileHisResponseHolder;
import KK.GetIMFileListRequest;
import KK.GetIMFileListResponse;
import KK.GetIMFileListResponseHolder;
import KK.IMFile;
import KK.IMFileHis;
import KK.MessageSessionPrx;

import android.app.Activity;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.file.ShowSessionFilesActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.se.kkplus.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
  * IMFile 文件管理器，向服务器获取IM文件历史版本列表、其它操作
  * 
  */
public class IMFileManager {

    private static String TAG        = IMFileManager.class.getSimpleName();

    private static IMFileManager instance;

    public final static int OTHER_ERROR_CODE = -9999;

    /**
     * Lazily creates the one shared instance on the first call and returns that same object on
     * every later call.
     */
    public static IMFileManager getInstance() {
        if (instance == null) {
            instance = new IMFileManager();
        }
        return instance;
    }

    /**
     * 获取IM文件操作配置
     */
    public String getConfigImFileOperation() {
        String config_key = "kk_config_im_file_operation";
        // Returns the raw config string as stored; when the key is absent the default passed in is
        // "0", built from 0 + "".
        String config_value = ConfigManager.getInstance().getGlobalConfig(config_key, 0 + "");
        return config_value;
    }

    public boolean isConfigWpsCloud() {
        String config_key = "kk_config_wps_cloud";
        // The value is expected to be a JSON object with an "enabled" member.
        String config_value = ConfigManager.getInstance().getGlobalConfig(config_key, 0 + "");
        Log.error(TAG, "configWpsCloud:" + config_value);
        // The result is true only when "enabled" is the string "1". A value that does not parse to
        // a map, a missing "enabled", or an "enabled" of another type, such as the number 1, fails
        // the cast or lookup and lands in the catch, which returns false.
        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> mapItem = (Map<String, Object>) JSONParser.parse(config_value);

            String config_enabled = (String) mapItem.get("enabled");
            if ("1".equals(config_enabled)) {
                return true;
            }

        } catch (Exception e1) {

            return false;
        }

        return false;
    }

    /**
     * 获取IMFile 在线保存到个人云按钮 url 地址
     */
    public String getIMFileCloudUrl(KKFile file) {
        String url = "";
        String config_key = "kk_config_webserver_http_url";
        // The configured web-server base address is prefixed to the path; none of the appended
        // values are URL-encoded here.
        String config_value = ConfigManager.getInstance().getGlobalConfig(config_key);

        // Action type "1" leaves out deviceType, while any other value, including null (which
        // concatenates as "null"), appends deviceType=M. Example: file_id 12, fileVersionId 3 and
        // fileActionType "2" give base +
        // "/onlineReader/imFileCloudOper?fileId=12&fileVersionId=3&actionType=2&deviceType=M".
        if ("1".equals(file.fileActionType)) {
            url = config_value + "/onlineReader/imFileCloudOper?fileId=" + file.file_id + "&fileVersionId=" + file.fileVersionId + "&actionType="
                    + file.fileActionType;
        } else {
            url = config_value + "/onlineReader/imFileCloudOper?fileId=" + file.file_id + "&fileVersionId=" + file.fileVersionId + "&actionType="
                    + file.fileActionType + "&deviceType=M";
        }
        Log.error(TAG, " CloudUrl :" + url);

        return url;
    }

    public String getURLFileCloudUrl(KKFile file) {
        String config_key = "kk_config_webserver_http_url";
        String config_value = ConfigManager.getInstance().getGlobalConfig(config_key);

        String url = null;
        // Unlike getIMFileCloudUrl, the resource URL and the name are encoded as UTF-8 query
        // values, so "a b.txt" becomes "a+b.txt" and characters such as '&' or '/' are
        // percent-escaped; size is appended as a plain number. url stays null only if encoding
        // throws UnsupportedEncodingException.
        try {
            url = config_value + "/onlineReader/uriResCloudOper?uri=" + URLEncoder.encode(file.url, "utf-8") + "&fileName="
                    + URLEncoder.encode(file.name, "utf-8") + "&fileSize=" + file.size;
        } catch (UnsupportedEncodingException e) {

        }
        Log.error(TAG, " getURLFileCloudUrl :" + url);

        return url;
    }

    /**
     * 获取IMFile 文件列表
     */
    public List<IMFileInfo> getSessionFileList(int sessionID) {
        // The result list starts empty, so a non-zero retCode, an empty server list or a failed
        // call all return an empty list; only a missing proxy returns null.
        List<IMFileInfo> retAppList = new ArrayList<IMFileInfo>();
        Log.error(TAG, "getSessionFileList ");
        // All three remote queries look up the proxy under this same identity string.
        MessageSessionPrx prx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if (prx == null) {
            return null;
        }

        GetIMFileListRequest req = new GetIMFileListRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        // This query sends lastUpdate 0, while both history queries send the current time.
        req.lastUpdate = 0;
        req.sessionId = sessionID;
        GetIMFileListResponseHolder respHolder = new GetIMFileListResponseHolder();

        try {
            // The call fills respHolder.value; any exception here or while copying is logged, and
            // entries already added stay in the returned list.
            prx.getIMFileList(req, respHolder);
            GetIMFileListResponse resp = respHolder.value;
            Log.error(TAG, "getSessionFileList  imFileHis retCode:" + resp.retCode);
            if (resp.retCode == 0) {
                IMFile[] fileList = resp.fileList;

                if (fileList.length > 0) {
                    // Copies each server IMFile field by field into an IMFileInfo, keeping the
                    // server's order.
                    for (IMFile imFile : fileList) {

                        IMFileInfo items = new IMFileInfo();
                        items.setFileId(imFile.fileId);
                        items.setSessionId(imFile.sessionId);
                        items.setMsgId(imFile.msgId);
                        items.setCreater(imFile.creater);
                        items.setFileName(imFile.fileName);
                        items.setLastVersionId(imFile.lastVersionId);
                        items.setLastEditor(imFile.lastEditor);
                        items.setLastEditorName(imFile.lastEditorName);
                        items.setLastUpdate(imFile.lastUpdate);
                        items.setLastSize(imFile.lastSize);
                        items.setLastUri(imFile.lastUri);
                        items.setOperType(imFile.operType);
                        items.setState(imFile.state);
                        retAppList.add(items);
                    }

                }
            }

        } catch (Exception e) {
            Log.error(TAG, "getSessionFileList failed!", e);
        }

        return retAppList;
    }

    /**
     * 获取IMFile 文件最新历史版本
     */
    public IMFileHistory getIMFileHis(int file_id) {
        // Returns a single version. Code 521 gives the first server entry with retCode set, and
        // code 0 gives the entry with the greatest lastUpdate. Any other code leaves fileHistory
        // null, and a missing proxy or any exception also returns null.
        Log.error(TAG, "getIMFileHis imFileHis file_id:" + file_id);
        MessageSessionPrx prx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if (prx == null) {
            return null;
        }

        GetIMFileHisRequest req = new GetIMFileHisRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();

        req.fileId = file_id;
        // History requests send the current time in milliseconds as lastUpdate.
        req.lastUpdate = System.currentTimeMillis();

        GetIMFileHisResponseHolder respHolder = new GetIMFileHisResponseHolder();

        try {
            prx.getIMFileHis(req, respHolder);
            IMFileHistory fileHistory = null;
            GetIMFileHisResponse resp = respHolder.value;
            Log.error(TAG, " getIMFileHis imFileHis retCode :" + resp.retCode);

            // Only this branch records retCode on the result, so callers can tell a 521 answer
            // apart from a code-0 one; an empty list here throws inside the try and ends in null.
            if (resp.retCode == 521) {
                IMFileHis imFileHis = resp.fileHisList[0];
                Log.error(TAG, " 521  getIMFileHis imKKFileHis:" + imFileHis.toString());
                
                IMFileHistory imFileHistory = new IMFileHistory();
                imFileHistory.setRetCode(521);
                imFileHistory.setFileVersionId(imFileHis.fileVersionId);
                imFileHistory.setFileId(imFileHis.fileId);
                imFileHistory.setFileName(imFileHis.fileName);
                imFileHistory.setEditor(imFileHis.editor);
                imFileHistory.setEditorName(imFileHis.editorName);
                imFileHistory.setLastUpdate(imFileHis.lastUpdate);
                imFileHistory.setFileSize(imFileHis.fileSize);
                imFileHistory.setFileUri(imFileHis.fileUri);
                Log.error(TAG, " 521  getIMFileHis imFileHistory:" + imFileHistory.toString());
                return imFileHistory;
            }

            if (resp.retCode == 0) {
                IMFileHis[] imFileHisList = resp.fileHisList;
                Log.error(TAG, " IMFileHisList :" + imFileHisList.length);
                if (imFileHisList != null) {
                    if (imFileHisList.length > 0) {
                        // maxUpdate starts at 0 and the test is strict, so on equal times the
                        // first entry in list order wins. Example: lastUpdate values 5, 9, 9
                        // select the second entry. If no entry has lastUpdate above 0, the freshly
                        // constructed IMFileHis is copied instead.
                        long maxUpdate = 0;
                        IMFileHis maxImFileHis = new IMFileHis();
                        fileHistory = new IMFileHistory();
                        for (IMFileHis imFileHis : imFileHisList) {
                            Log.error(TAG, "server imFileHis:" + imFileHis.toString());
                            if (imFileHis.lastUpdate > maxUpdate) {
                                maxUpdate = imFileHis.lastUpdate;
                                maxImFileHis = imFileHis;
                            }
                        }

                        fileHistory.setFileVersionId(maxImFileHis.fileVersionId);
                        fileHistory.setFileId(maxImFileHis.fileId);
                        fileHistory.setFileName(maxImFileHis.fileName);
                        fileHistory.setEditor(maxImFileHis.editor);
                        fileHistory.setEditorName(maxImFileHis.editorName);
                        fileHistory.setLastUpdate(maxImFileHis.lastUpdate);
                        fileHistory.setFileSize(maxImFileHis.fileSize);
                        fileHistory.setFileUri(maxImFileHis.fileUri);

                        Log.error(TAG, "getIMFileHis imFileHistory:" + fileHistory.toString());
                    }

                }
            }
            return fileHistory;
        } catch (Exception e) {
            Log.error(TAG, "getIMFileHis failed!", e);
        }

        return null;

    }

    /**
     * 获取IMFile 文件历史版本列表
     */
    public List<IMFileHistory> getIMFileHistoryList(int file_id) {
        // Sends the same request as getIMFileHis but keeps every version. It returns null for a
        // missing proxy or any non-zero retCode, so a 521 answer also gives null.
        List<IMFileHistory> retAppList = new ArrayList<IMFileHistory>();
        Log.error(TAG, " imFileHis file_id:" + file_id);
        MessageSessionPrx prx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if (prx == null) {
            return null;
        }

        GetIMFileHisRequest req = new GetIMFileHisRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();

        req.fileId = file_id;
        req.lastUpdate = System.currentTimeMillis();

        GetIMFileHisResponseHolder respHolder = new GetIMFileHisResponseHolder();

        try {
            prx.getIMFileHis(req, respHolder);

            GetIMFileHisResponse resp = respHolder.value;
            Log.error(TAG, " imFileHis:" + resp.retCode);
            // Only code 0 is accepted here, unlike getIMFileHis, which also handles 521.
            if (resp.retCode != 0) {
                return null;
            }
            IMFileHis[] imFileHisList = resp.fileHisList;
            Log.error(TAG, " IMFileHisList :" + imFileHisList.length);
            if (imFileHisList.length > 0) {
                // Versions are copied in server order without sorting; an exception partway leaves
                // the entries copied so far in the returned list.
                for (IMFileHis imFileHis : imFileHisList) {
                    IMFileHistory fileHistory = new IMFileHistory();
                    fileHistory.setFileVersionId(imFileHis.fileVersionId);
                    fileHistory.setFileId(imFileHis.fileId);
                    fileHistory.setFileName(imFileHis.fileName);
                    fileHistory.setEditor(imFileHis.editor);
                    fileHistory.setEditorName(imFileHis.editorName);
                    fileHistory.setLastUpdate(imFileHis.lastUpdate);
                    fileHistory.setFileSize(imFileHis.fileSize);
                    fileHistory.setFileUri(imFileHis.fileUri);

                    retAppList.add(fileHistory);
                    Log.error(TAG, "getIMFileHis imFileHistory:" + fileHistory.toString());
                }

            }

        } catch (Exception e) {
            Log.error(TAG, "getIMFileHis failed!", e);
        }

        return retAppList;

    }

    /**
     * 服务器通知文件在线保存，弹框提示用户
     */
    public void getNotifyImFileSaved(final String dataStr) {
        // Requires a current activity, whose UI thread builds and shows the dialog.
        final Activity context = ActivityManager.getInstance().getCurrActivity();
        context.runOnUiThread(new Runnable() {

            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                Map<String, Object> mapItem = null;
                try {
                    // dataStr is expected to be a JSON object with integer fileId, fileVersionId,
                    // fileCreater and sessionId, and string versionTime and fileName; only a parse
                    // failure is logged and ends the run here.
                    mapItem = (Map<String, Object>) JSONParser.parse(dataStr);
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                    return;
                }

                final int fileId = (Integer) mapItem.get("fileId");
                final int fileVersionId = (Integer) mapItem.get("fileVersionId");
                final String versionTime = (String) mapItem.get("versionTime");
                final String fileName = (String) mapItem.get("fileName");
                final int fileCreater = (Integer) mapItem.get("fileCreater");
                final int sessionId = (Integer) mapItem.get("sessionId");

                // The server session id is resolved to a stored chat session, whose type and
                // typeId are turned into a local session id when the user confirms.
                ChatSession chatSession = ChatDAO.getChatSession(sessionId);

                final CheckPassWordDialog mClearDialog = new CheckPassWordDialog(context, R.style.check_dialog, 0);
                mClearDialog.setTitleStr(context.getString(R.string.m07_im_file_online_save_title)).setMessage(context.getString(R.string.m07_im_file_online_tip))
                        .setButton1Text(context.getResources().getString(R.string.m07_im_file_btn_notice)).setButton2Text(context.getResources().getString(R.string.m07_im_file_btn_no_notice))
                        .setShowEdit(false).setClickListener(new CheckPassWordDialog.OnPopuClickListener() {

                            @Override
                            public void onSureClick(CheckPassWordDialog dialog, String name) {
                                // 上报 文件已更新
                                EMessageSessionType type = chatSession.sessionType;
                                String localSessionId = ChatModule.getInstance().getLocalSessionId(type, chatSession.typeId);
                                ChatModule.getInstance().sendFileUpdateSuccessReport(localSessionId, fileId, fileName, fileCreater);
                                mClearDialog.dismiss();

                            }

                            @Override
                            public void onCancelClick() {
                                EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(3);
                                mClearDialog.dismiss();
                            }
                        }).show();

            }

        });

    }

    /**
     * Pops the activity stack back to the screen the file was opened from: the chat message screen
     * when from_activity_type is IM, otherwise the session file list screen.
     */
    public void findIndexBack(KKFile file) {
        // 跳转所属页面
        Class<?> activity_type = null;
        if (file.from_activity_type == KKFile.FROM_ACTIVITY_TYPE.IM) {
            activity_type = KKChatMessageActivity.class;
        } else {
            activity_type = ShowSessionFilesActivity.class;
        }
        int index = ActivityManager.getInstance().findObjectIndex(activity_type);
        ActivityManager.getInstance().backToNActivity(index);
    }

    

}
