/*
 * Turns a generic system notification about a group into typed fields by parsing its JSON content
 * and action strings. The cmd string decides how content is read. A join request fills the
 * content_ fields, and a response to a request fills the action_ fields. Every constructor copies
 * the base fields before parsing. parseContent runs before parseAction, so when both strings are
 * present the action JSON's values end up in the action_ fields.
 */
package com.lorretec.eweixin.portal.notify.bean;

import KK.SysNotify;

import android.text.TextUtils;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class GroupNotifyInfo extends SysNotifyInfo {

    private static final String TAG = GroupNotifyInfo.class.getSimpleName();

    /**
     * These are the cmd values parseCmd compares against; any other non-empty cmd leaves isReqRsp
     * unchanged.
     */
    private static final String GROUP_APPLY_REQ = "GROUP_APPLY";
    private static final String GROUP_APPLY_RSP = "GROUP_APPLY_ACTION";

    //content_
    public int content_groupId;
    public String content_groupName;
    public int content_joinUserId;
    public String content_joinUserName;
    public String content_joinComment;

    //action_
    public int action_groupId;
    public String action_groupName;
    public int action_action;
    public int action_actorId;
    public String action_actorName;
    public int action_actorRole;
    public String action_actionComment;

    /**
     * True means content is read as a request into the content_ fields, false as a response into
     * the action_ fields; the default true covers an empty or unrecognised cmd.
     */
    private boolean isReqRsp = true;

    /**
     * Unlike the other two constructors this one does not call parseCmd, so isReqRsp stays true
     * and content is always read into the content_ fields.
     */
    public GroupNotifyInfo(int id, String category, String cmd, String content, String action, int notifyRead, long lastUpdate) {
        super(id, category, cmd, content, action, notifyRead, lastUpdate);
        parseContent();
        parseAction();
    }

    public GroupNotifyInfo(SysNotify t) {
        super(t);
        parseCmd();
        parseContent();
        parseAction();
    }


    public GroupNotifyInfo(SysNotifyInfo info) {
        super(info);
        parseCmd();
        parseContent();
        parseAction();
    }

    private void parseCmd() {
        // An empty cmd is only logged and leaves isReqRsp at its default.
        if (TextUtils.isEmpty(cmd)) {
            Log.error(TAG, "parseCmd cmd = null");
            return;
        }

        if (GROUP_APPLY_REQ.equals(cmd))
            isReqRsp = true;
        else if (GROUP_APPLY_RSP.equals(cmd))
            isReqRsp = false;
    }

    public boolean getReqRsp() {
        return isReqRsp;
    }

    /**
     * Each element is wrapped and parsed in order; a null list gives an empty list rather than
     * null.
     */
    public static List<GroupNotifyInfo> SysNotifyInfo2GroupNotifyInfoList(List<SysNotifyInfo> ts) {
        List<GroupNotifyInfo> infos = new ArrayList<>();
        if (ts == null) {
            return infos;
        }
        for (SysNotifyInfo t : ts) {
            infos.add(new GroupNotifyInfo(t));
        }
        return infos;
    }

    private void parseContent() {
        // Parsing is skipped only when both content and cmd are empty.
        if (StringUtil.isEmpty(content) && StringUtil.isEmpty(cmd)) {
            return;
        }

        // A request's content carries groupId, groupName, joinUserId, joinUserName and
        // joinComment; a response's content uses the same keys as the action string.
        if (isReqRsp) {
            try {
                Map<String, Object> map = JSONParser.parse(content);
                content_groupId = (Integer) map.get("groupId");
                content_groupName = (String) map.get("groupName");
                content_joinUserId = (Integer) map.get("joinUserId");
                content_joinUserName = (String) map.get("joinUserName");
                content_joinComment = (String) map.get("joinComment");
            } catch (JSONException e) {
                Log.debug(TAG, "parseContent error");
            }
        } else {
            try {
                Map<String, Object> map = JSONParser.parse(content);
                action_groupId = (Integer) map.get("groupId");
                action_groupName = (String) map.get("groupName");
                action_action = (Integer) map.get("action");
                action_actorId = (Integer) map.get("actorId");
                action_actorName = (String) map.get("actorName");
                action_actorRole = (Integer) map.get("actorRole");
                action_actionComment = (String) map.get("actionComment");
            } catch (JSONException e) {
                Log.debug(TAG, "parseContent error");
            }
        }
    }

    /**
     * Any non-empty action string is parsed whatever isReqRsp is, overwriting action_ fields that
     * parseContent may have filled from content.
     */
    private void parseAction() {
        if (StringUtil.isEmpty(action)) {
            return;
        }

        try {
            Map<String, Object> map = JSONParser.parse(action);
            action_groupId = (Integer) map.get("groupId");
            action_groupName = (String) map.get("groupName");
            action_action = (Integer) map.get("action");
            action_actorId = (Integer) map.get("actorId");
            action_actorName = (String) map.get("actorName");
            action_actorRole = (Integer) map.get("actorRole");
            action_actionComment = (String) map.get("actionComment");
        } catch (JSONException e) {
            Log.debug(TAG, "parseAction error");
        }
    }
}
