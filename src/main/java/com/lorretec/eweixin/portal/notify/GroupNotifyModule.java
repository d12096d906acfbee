package com.lorretec.eweixin.portal.notify;

import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.notify.bean.GroupNotifyInfo;
import com.lorretec.eweixin.portal.notify.bean.SysNotifyInfo;

import java.util.List;

/** 
 * 群组通知
 */
public class GroupNotifyModule extends SysNotifyModule {
    /**
     * Also sent as the request category, and matched by the factory to pick this module.
     */
    public static String CATEGORYNAME = "GROUP";
    private static GroupNotifyModule sInstance;

    /**
     * isCleared is never reset, so once a read-all succeeds every later getRedPoint queries the
     * server again.
     */
    private boolean isCleared = false; //是否执行过清空
    private boolean isLastNew = false; //上一次的未读数是否有
    private boolean isFirst = true; //是否是第一次启动

    public static GroupNotifyModule getInstance() {
        if (sInstance == null) {
            sInstance = new GroupNotifyModule();
        }
        return sInstance;
    }

    @Override
    String getCategoryName() {
        return CATEGORYNAME;
    }

    /**
     * 拉取未读数并发送广播
     */
    @Override
    public void newContent() {
        // Runs on a new thread because the server call blocks; the broadcast is sent from that
        // thread.
        new Thread() {
            @Override
            public void run() {
                int unread = getSysNotifyUnRead();
                // A failed query returns -1, which counts as no unread, so the red point is
                // cleared on error.
                isLastNew = unread > 0;
                BroadcastSender.getInstance().sendNewSysnotifyGroupBC(isLastNew);
            }
        }.start();

    }

    /**
     * 直接拉取群消息红点状态
     */
    public void getRedPoint() {
        // On first start or after a read-all the count is fetched again; otherwise the cached
        // state is rebroadcast.
        if (isFirst || isCleared) {
            newContent();
            // Set at once while the fetch is still running, so a second call right after may
            // rebroadcast the stale cached value.
            isFirst = false;
        } else {
            BroadcastSender.getInstance().sendNewSysnotifyGroupBC(isLastNew);
        }
    }

    public List<GroupNotifyInfo> getGroupNotifyInfoList() {
        List<SysNotifyInfo> list = super.getSysNotify();
        return GroupNotifyInfo.SysNotifyInfo2GroupNotifyInfoList(list);
    }

    @Override
    public int readSysNotify() {
        int ret = super.readSysNotify();
        // Only a 0 return code marks the category as cleared.
        if (ret == 0) {
            isCleared = true;
        }
        return ret;
    }

}
