/*
 * Callback that delivers a list of PersonInfo results through its single method.
 */
package com.lorretec.eweixin.portal.chat;

import com.lorretec.eweixin.portal.contact.PersonInfo;

import java.util.List;

/**
 * 无参数返回的接口
 */
public interface PersonCallback {

    public void callback(List<PersonInfo> data);
}
