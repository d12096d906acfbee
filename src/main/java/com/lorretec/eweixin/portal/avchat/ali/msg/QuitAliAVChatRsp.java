/*
 * Reply to the leave request; parsing reads nothing from the body.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

/**
 * 离开阿里视频聊天
 */
public class QuitAliAVChatRsp extends Rsp{


    @Override
    public void parseData(Object data) {
        //无信息返回
    }
}
