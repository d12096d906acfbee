/*
 * Holds one system notification as plain public fields, built from raw values, from a SysNotify
 * whose fields it copies, or field by field from another SysNotifyInfo.
 */
package com.lorretec.eweixin.portal.notify.bean;

import KK.SysNotify;

import java.util.ArrayList;
import java.util.List;

public class SysNotifyInfo {
    public int id;
    public String category;
    public String cmd;
    public String content;
    public String action;
    public int notifyRead;
    public long lastUpdate;

    public SysNotifyInfo(int id, String category, String cmd, String content, String action, int notifyRead, long lastUpdate) {
        this.id = id;
        this.category = category;
        this.cmd = cmd;
        this.content = content;
        this.action = action;
        this.notifyRead = notifyRead;
        this.lastUpdate = lastUpdate;
    }

    public SysNotifyInfo(SysNotify t) {
        this.id = t.id;
        this.category = t.category;
        this.cmd = t.cmd;
        this.content = t.content;
        this.action = t.action;
        this.notifyRead = t.notifyRead;
        this.lastUpdate = t.lastUpdate;
    }

    /**
     * GroupNotifyInfo uses this copy constructor to reparse an existing record before reading its
     * JSON.
     */
    public SysNotifyInfo(SysNotifyInfo info) {
        this.id = info.id;
        this.category = info.category;
        this.cmd = info.cmd;
        this.content = info.content;
        this.action = info.action;
        this.notifyRead = info.notifyRead;
        this.lastUpdate = info.lastUpdate;
    }

    /**
     * A null array gives an empty list; each element becomes one SysNotifyInfo, in the same order.
     */
    public static List<SysNotifyInfo> SysNotifyArray2SysNotifyInfoList(SysNotify[] ts) {
        List<SysNotifyInfo> infos = new ArrayList<>();
        if (ts == null) {
            return infos;
        }
        for (SysNotify t : ts) {
            infos.add(new SysNotifyInfo(t));
        }
        return infos;
    }

}
