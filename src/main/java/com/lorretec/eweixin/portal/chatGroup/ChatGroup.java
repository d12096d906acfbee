/*
 * Holds a chat group's settings as sent by the server, plus a three-character config string that
 * encodes its validation, privacy and new-member-history flags. The getters reparse config on
 * every call, so they reflect the current string. genrateConfigString builds that string in the
 * same order.
 */
package com.lorretec.eweixin.portal.chatGroup;

import com.lorretec.common.util.StringUtil;

/**
 * 聊天群组信息
 */
public class ChatGroup {
    public static final int SUB_TYPE_NORMAL = 0;//普通群
    public static final int SUB_TYPE_BIZ = 1;//"业务关联群";

    public int id;//唯一标识
    public String name;//名称
    public String descs;//描述
    public String bulletin;//公告
    public ChatGroupType type;//群组类型
    public int createrID;
    public int sessionID;//绑定的消息会话ID
    public long updateTime;//信息更新时间，仅包含修改配置，成员除外
    public long memberUpdateTime;//成员关系更新时间
    public int userLimit;//成员人数上限
    public String config;//群组配置项
    public long personUpdateTime;//个人的更新时间

    public int groupSubType;//群二次分类，0默认普通群，1 业务关联群
    public int state=1;
    public ChatGroupBizInfo bizInfo;

    /**
     * Stays -1 until a caller sets it.
     */
    public int fromServerSessionId = -1;

    public static enum ChatGroupType{
        GROUP,//普通群
        DISCUSS;//讨论组
    }

    /**
     * 配置项第1位：是否需要验证
     */
    private boolean isValidate = true;
    /**
     * 是否私有
     */
    private boolean isPrivate = false;
    /**
     * 新群成员是否可见所有历史聊天记录
     */
    private boolean isAllowNewMemberHistory = false;

    /**
     * Each of the first three characters sets one flag, which is true only for '1'. A null or
     * empty config, or a shorter string, leaves the remaining flags at their last values, which
     * start as true, false, false. Example: '10' sets validate true and private false but keeps
     * the history flag unchanged.
     */
    public void parseGrooupConfig() {
        if (!StringUtil.isEmpty(config)) {
            char[] configChars = config.toCharArray();
            if (configChars.length > 0) {
                if(String.valueOf(configChars[0]).equals("1"))
                    isValidate = true;
                else
                    isValidate = false;
            }
            if (configChars.length > 1) {
                if(String.valueOf(configChars[1]).equals("1"))
                    isPrivate = true;
                else
                    isPrivate = false;
            }
            if (configChars.length > 2) {
                if(String.valueOf(configChars[2]).equals("1"))
                    isAllowNewMemberHistory = true;
                else
                    isAllowNewMemberHistory = false;
            }
        }
    }

    public boolean getPrivate() {
        parseGrooupConfig();
        return isPrivate;
    }

    public boolean getValidate() {
        parseGrooupConfig();
        return isValidate;
    }

    public boolean getAllowNewMemberHistory() {
        parseGrooupConfig();
        return isAllowNewMemberHistory;
    }

    /**
     * The order is validate, private, history, matching the positions in the config string.
     */
    public boolean[] getGroupSettingConfig() {
        parseGrooupConfig();
        return new boolean[]{isValidate,isPrivate,isAllowNewMemberHistory};
    }

    /**
     * Example: (true, false, true) gives '101', which parseGrooupConfig reads back to the same
     * flags.
     */
    public static String genrateConfigString(boolean isValidate, boolean isPrivate, boolean isAllowNewMemberHistory) {
        String validate = isValidate ? "1" : "0";
        String priva = isPrivate ? "1" : "0";
        String newMemberHistory = isAllowNewMemberHistory ? "1" : "0";
        return validate + priva + newMemberHistory;
    }

    public String createName;
}
