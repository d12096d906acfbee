/*
 * Plain data holder pairing a person id and name with a send time.
 */
package com.lorretec.eweixin.portalUI.item;

public class ChatRecordListBean {
    public int personID;
    public String name;
    public long sendTime;
}
