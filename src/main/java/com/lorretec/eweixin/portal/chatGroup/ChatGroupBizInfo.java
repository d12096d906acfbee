/*
 * A serializable holder for the business record a group is linked to, including its description
 * map, card template and localized type name.
 */
package com.lorretec.eweixin.portal.chatGroup;

import com.lorretec.eweixin.portal.language.String_i18n;

import java.io.Serializable;
import java.util.Map;

/**
 * 业务相关信息
 */
public class ChatGroupBizInfo implements Serializable {
    public String bizId;
    public String bizType;
    public String bizUrl;
    public Map<String,Object> bizDesc;
    public int cardTemplate;//卡片信息模板
    public String_i18n bizTypeName;//bizType的名称
}
