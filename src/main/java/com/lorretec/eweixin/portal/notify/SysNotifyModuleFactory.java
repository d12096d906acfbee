package com.lorretec.eweixin.portal.notify;

import com.lorretec.common.util.StringUtil;

/** 
 * 系统消息工厂
 */
public class SysNotifyModuleFactory {
    public static SysNotifyModule getSysNotifyModule(String type) {
        // Empty or unknown type gives null; only GROUP is mapped, to its shared instance.
        if (!StringUtil.isEmpty(type)) {
            if (type.equals(GroupNotifyModule.CATEGORYNAME)) {
                return GroupNotifyModule.getInstance();
            }
        } else {
            return null;
        }
        return null;
    }
}
