/*
 * Facade for public service accounts, shared through a lazily created singleton. init stores the
 * context and seeds the icon cache with a default bitmap. sync restarts two worker threads and
 * then starts a network sync. Queries go to PublicServiceDAO and follow or sync actions go to
 * PublicServiceNetAccess. Update and icon-download requests are saved as DAO records and then
 * handed to a worker thread through addTask, so sync must have run, and destory must not have run
 * since, before those requests are made.
 */
package com.lorretec.eweixin.portal.publicservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.se.kkplus.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicServiceModule {
    public final static String TAG="PublicServerModule";
    public final static String SHAREDPREFE_NAME="chat_msg_setting";
    private static PublicServiceModule instance;
    private Context context;
    private UpdatePublicSrvThread updatePublicSrvThread;
    private DownloadPublicSrvIconThread downloadPublicSrvIconThread;
    /**
     * Holds the default bitmap under "defaultPublicService" and loaded icons keyed by their file
     * path. Entries leave only through delPublicServiceIconCache or a full clear.
     */
    private Map<String, Bitmap> iconCacheMap=new HashMap<String, Bitmap>();


    /**
     * Creates the instance without a context; init must be called before any icon method, since
     * those read context.
     */
    public static PublicServiceModule getInstance(){
        if(instance==null){
            instance=new PublicServiceModule();
        }
        return instance;
    }

    public void init(Context c){
        this.context=c;
        initIconCacheMap();
    }

    /**
     * After destoryIconCacheMap clears the map, this must run again, or getPublicServiceIcon(0)
     * and the fallback path return null.
     */
    public void initIconCacheMap(){
        Bitmap defaultBitmap=BitmapFactory.decodeResource(context.getResources(), R.drawable.public_serv_icon);
        iconCacheMap.put("defaultPublicService", defaultBitmap);
    }

    public void destoryIconCacheMap(){
        iconCacheMap.clear();
    }

    /**
     * The workers are started before the network sync is triggered.
     */
    public void sync(){
        startUpdatePublicSrvThread();
        startDownloadPublicSrvIconThread();
        syncPublicServ();
    }

    public void syncPublicServ(){
        PublicServiceNetAccess.getInstance().syncPublicServ();
    }

    public int syncPublicServeDetail(int sid){
        return PublicServiceNetAccess.getInstance().syncPublicServeDetail(sid);
    }

    public void destory(){
        destoryIconCacheMap();
        stopUpdatePublicSrvThread();
        stopDownloadPublicSrvIconThread();
    }

    /**
     * Stopping first means a repeated sync never leaves an earlier thread running with no field
     * pointing at it.
     */
    private void startUpdatePublicSrvThread(){
        stopUpdatePublicSrvThread();
        updatePublicSrvThread = new UpdatePublicSrvThread(context);
        updatePublicSrvThread.start();
    }

    private void stopUpdatePublicSrvThread(){
        if (updatePublicSrvThread != null) {
            updatePublicSrvThread.closeThread();
            updatePublicSrvThread = null;
        }
    }

    private void startDownloadPublicSrvIconThread(){
        stopDownloadPublicSrvIconThread();
        downloadPublicSrvIconThread = new DownloadPublicSrvIconThread(context);
        downloadPublicSrvIconThread.start();
    }

    private void stopDownloadPublicSrvIconThread(){
        if (downloadPublicSrvIconThread != null) {
            downloadPublicSrvIconThread.closeThread();
            downloadPublicSrvIconThread = null;
        }
    }

    public int followPublicSrv(int sid){
        return PublicServiceNetAccess.getInstance().followPublicSrv(sid);
    }

    public int unfollowPublicSrv(int sid){
        return PublicServiceNetAccess.getInstance().unfollowPublicSrv(sid);
    }

    public PublicSrv getPublicSrv(int sid){
        return PublicServiceDAO.getPublicSrv(sid);
    }

    public List<PublicSrv> getAllMyPublicSrvs(){
        return PublicServiceDAO.getAllMyPublicSrvs();
    }

    public List<PublicSrv> searchMyPublicSrv(String keyword, int use_py){
        return PublicServiceDAO.searchMyPublicSrv(keyword, use_py);
    }

    public List<PublicSrv> getAllCanPublicSrvs(){
        return PublicServiceDAO.getAllCanPublicSrvs();
    }

    /**
     * Returns false when no chat session exists for this service; otherwise it returns the inverse
     * of the session's mobileMsgNotifyOff flag.
     */
    public boolean getMessageSwitchPublicSrv(int sid){
        boolean isSwitch=false;
        ChatSession chatSession=ChatDAO.getChatSession(ChatModule.getInstance().getLocalSessionId(EMessageSessionType.Service, sid));
        if(chatSession!=null){
            isSwitch=!chatSession.mobileMsgNotifyOff;
        }
        return isSwitch;
    }

    public void clearCanPublicNewIcon(){
        PublicServiceDAO.clearCanPublicNewIcon();
    }

    public int getCanPublicSrvNewCount(){
        return PublicServiceDAO.getCanPublicSrvNewCount();
    }

    /**
     * sid 0 means no real service and returns the default icon. For another sid the cache is
     * checked by file path, and on a miss the PNG is loaded from disk.
     */
    public Bitmap getPublicServiceIcon(int sid){
        if(sid==0){
            return iconCacheMap.get("defaultPublicService");
        }
        String iconPath=getPublicServiceIconPath(sid);
        Bitmap returnBmp=iconCacheMap.get(iconPath);
        if(returnBmp==null){
            File iconFile=new File(iconPath);
            if(iconFile.exists()){
                try{
                    // The file is decoded at about 100dp square, then resized to a fixed 263 by
                    // 263 pixels, then given corners with a 90dp radius.
                    int dbs= AndroidUtil.dip2px(context, 100);
                    returnBmp=BitmapUtil.getScaledBitmap2(iconPath, dbs, dbs);
                    // Each later step sits in its own try block, so a failure keeps the bitmap
                    // from the step before it instead of dropping it.
                    try{
                        returnBmp = Bitmap.createScaledBitmap(returnBmp, 263, 263,true);

                        try{
                            returnBmp= BitmapUtil.toRoundCorner(returnBmp, AndroidUtil.dip2px(context, 90));
                        }catch(Exception e){}
                    }catch (Exception e){}
                }catch(Exception e){}
            }
            // A miss is not cached, so a missing file is checked again on the next call, and it
            // can show up once its download finishes.
            if(returnBmp==null){
                returnBmp=iconCacheMap.get("defaultPublicService");
            }else{
                iconCacheMap.put(iconPath, returnBmp);
            }
        }
        return returnBmp;
    }

    /**
     * Removing the entry makes the next getPublicServiceIcon reload the file from disk. The
     * broadcast is sent even when nothing was cached.
     */
    public void delPublicServiceIconCache(int sid){
        if(sid==0){
            return;
        }
        String iconPath=getPublicServiceIconPath(sid);
        Bitmap returnBmp=iconCacheMap.get(iconPath);
        if(returnBmp!=null){
            iconCacheMap.remove(iconPath);
        }
        //发送更新头像的广播。
        BroadcastSender.getInstance().sendContactorIconChangeBC(sid);

    }

    /**
     * For sid 42 this gives Constants.ROOTDIR + "pubServ/icon/42.png". As a side effect it creates
     * both directories whenever they are missing.
     */
    public String getPublicServiceIconPath(int sid){
        String dataDir= Constants.ROOTDIR+"pubServ/";
        FileUtil.checkAndCreateDirs(dataDir);

        String iconDir=dataDir+"icon/";
        FileUtil.checkAndCreateDirs(iconDir);
        return iconDir+sid+".png";
    }

    /**
     * An update_time of 0 marks the record as never updated. The record is stored before the
     * thread is woken, so the thread finds it on its next pass.
     */
    public void updatePubicServInfo(int sid){
        Log.info(TAG, "updatePubicServInfo sid >> "+sid);
        NeedPublicSrv nps=new NeedPublicSrv();
        nps.sid=sid;
        nps.update_time=0L;
        PublicServiceDAO.addNeedPublicSrv(nps);
        updatePublicSrvThread.addTask();
    }

    /**
     * Uses the same pattern as updatePubicServInfo: the download request is saved to the DAO
     * first, then the icon thread is woken to process it.
     */
    public void downloadPublicSrvIcon(int sid, String download_url){
        Log.info(TAG, "downloadPublicSrvIcon sid >> "+sid+" picUrl >> "+download_url);
        NeedDownloadPublicSrvIcon needDownloadPublicSrvIcon=new NeedDownloadPublicSrvIcon();
        needDownloadPublicSrvIcon.sid=sid;
        needDownloadPublicSrvIcon.download_url=download_url;
        needDownloadPublicSrvIcon.update_time=0L;
        PublicServiceDAO.addNeedDownloadPublicSrvIcon(needDownloadPublicSrvIcon);
        downloadPublicSrvIconThread.addTask();
    }

    public List<PublicSrvMenu> getPublicSrvMenus(int sid){
        return PublicServiceDAO.getPublicSrvMenus(sid);
    }

    public PublicSrv getPublicSrvByName(String name){
        Log.info(TAG, "getPublicSrvByName name >> "+name);

        return PublicServiceDAO.getPublicSrvByName(name);

    }

    public boolean isFollowedPublicSrv(int sid){
        return PublicServiceDAO.isMyPublicSrvExist(sid);
    }

    public int sendPublicSrvCmd(int sid,String cmd){

        return sid;
    }

}
