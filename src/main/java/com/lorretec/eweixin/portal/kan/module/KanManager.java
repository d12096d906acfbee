/*
 * Keeps a local copy of kan items in step with a remote kan service and sends change broadcasts.
 * Each remote call fetches the proxy again from CommunicatorManager, fills in the device id, user
 * voucher and user id, then reads retCode from the response holder. Local writes through KanDao
 * and KanResDao, and broadcasts through BroadcastSender, come only after a retCode of 0. Shared
 * state is the lazily created instance and the Context set by init, which buildKanResPath reads,
 * so init must run before any attachment path is built. Int results are -3 when there is no proxy,
 * -2 on an exception, -1 on empty input or a kan missing locally, and otherwise the server's
 * retCode.
 */
package com.lorretec.eweixin.portal.kan.module;

import KK.CancelKanRequest;
import KK.CancelKanResponse;
import KK.CancelKanResponseHolder;
import KK.CreateKanRequest;
import KK.CreateKanResponse;
import KK.CreateKanResponseHolder;
import KK.GetKanListByIdsRequest;
import KK.GetKanListByIdsResponse;
import KK.GetKanListByIdsResponseHolder;
import KK.GetKanListRequest;
import KK.GetKanListResponse;
import KK.GetKanListResponseHolder;
import KK.GetKanReportListRequest;
import KK.GetKanReportListResponse;
import KK.GetKanReportListResponseHolder;
import KK.GetKanReportUnreadCountRequest;
import KK.GetKanReportUnreadCountResponse;
import KK.GetKanReportUnreadCountResponseHolder;
import KK.GetLastUnconfirmedKanForShowRequest;
import KK.GetLastUnconfirmedKanForShowResponse;
import KK.GetLastUnconfirmedKanForShowResponseHolder;
import KK.IngoreKanConfirmNotifyRequest;
import KK.IngoreKanConfirmNotifyResponse;
import KK.IngoreKanConfirmNotifyResponseHolder;
import KK.KanInfo;
import KK.KanPrx;
import KK.KanReportInfo;
import KK.MarkKanConfirmStateRequest;
import KK.MarkKanConfirmStateResponse;
import KK.MarkKanConfirmStateResponseHolder;
import KK.ModifyKanContentRequest;
import KK.ModifyKanContentResponse;
import KK.ModifyKanContentResponseHolder;
import KK.ModifyKanReceiversRequest;
import KK.ModifyKanReceiversResponse;
import KK.ModifyKanReceiversResponseHolder;

import android.content.Context;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.kan.dao.KanDao;
import com.lorretec.eweixin.portal.kan.dao.KanResDao;
import com.lorretec.eweixin.portal.kan.vo.KanReport;
import com.lorretec.eweixin.portal.kan.vo.KanRes;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//看一看管理类
public class KanManager{
    /**
     * Tag passed to every log call in this class.
     */
    public static String TAG = "KanManager";
    public static final int SINGLE_QUEST_KAN_SYNC_COUNT = 100;//看一看同步时一次获取的看一看数量
    /**
     * Set only by init. buildKanResPath reads its external files directory, so it must be set
     * before syncKanList or createKan handle attachments.
     */
    Context context;
    private static KanManager instance;
    /**
     * Builds the shared instance on the first call and returns that same instance afterwards. The
     * Context is not set here; init does that.
     */
    public static KanManager getInstance(){
        if(instance == null){
            instance = new KanManager();
        }
        return instance;
    }
    public void init(Context context){
        this.context = context;
    }
    /**
     * Holds no code, so nothing is freed or reset.
     */
    public void release() {

    }

    /**
     * 看一看列表同步
     * @return
     */
    public int syncKanList() {
        Log.info(TAG, "syncKanList");
        // The proxy is looked up by its registered name on every call. Null means there is no
        // connection, and the method returns -3 before it builds any request.
        KanPrx prx = (KanPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.KanManager.ID");
        if (prx == null)
            return -3;

        // syncTime is read once and sent unchanged with every page. Only offset advances between
        // requests: 0, then 100, then 200, and so on.
        int offset = 0;
        long syncTime = KanDao.getKanSyncTime();
        boolean syncFinish = false;
        // Collects the lastModifyTime of each kan saved across all pages. Its maximum becomes the
        // new stored sync time when the last page is done.
        List<Long> indexList = new ArrayList<>();
        while (!syncFinish) {
            GetKanListRequest request = new GetKanListRequest();
            GetKanListResponseHolder holder = new GetKanListResponseHolder();
            request.deviceID = DeviceManager.getInstance().getDeviceID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            request.userID = UserManager.getInstance().getCurrUserID();
            request.timeStamp = syncTime;
            request.offset = offset;
            request.count = SINGLE_QUEST_KAN_SYNC_COUNT;
            KanInfo[] kanList;
            try {
                Log.info(TAG, "request timeStamp "+ syncTime +" offset >> "+offset + "  count >>  "+SINGLE_QUEST_KAN_SYNC_COUNT);
                // The call fills the holder, and the response is read from holder.value.
                prx.getKanList(request, holder);
                GetKanListResponse response = holder.value;
                // A non-zero code is returned as it is. Kans saved from earlier pages stay saved,
                // and the sync time is not advanced.
                if (response.retCode != 0) {
                    Log.error(TAG, "syncKanList Failed retCode >> " + response.retCode);
                    return response.retCode;
                }
                kanList = response.kanList;
                // An empty first page ends the sync without storing a sync time or sending the
                // finish broadcast. An empty page after full pages is handled as the last page.
                if(kanList == null || kanList.length == 0){
                    if(indexList.isEmpty()){
                        Log.info(TAG, "syncKanList 没有变化,版本号不需要修改");
                        return 0;
                    }
                    // Turning a null page into an empty array lets the item loop and the length
                    // check below run without their own null test.
                    kanList = new KanInfo[0];
                }
            } catch (Exception e) {
                Log.error(TAG, "syncKanList Failed ... ", e);
                // A failed page fetch returns -2, with the same partial result as a retCode
                // failure: earlier pages are kept and the sync time is unchanged.
                return -2;
            }
            int size = kanList.length;
            for (int i = 0; i < size; i++) {
                try {
                    KanInfo serverKan = kanList[i];
                    //将服务端对象转换成本地对象
                    com.lorretec.eweixin.portal.kan.vo.KanInfo kanInfo = convertServerKan(serverKan);
                    //判断本地存不存在
                    com.lorretec.eweixin.portal.kan.vo.KanInfo localKan = this.getKanInfo(serverKan.kanID);
                    // The kan row is stored from server data whatever happens in the attachment
                    // block, which has its own catch.
                    KanDao.saveKan(kanInfo);

                    try{
                        /**
                         * 判断attachment 是否有变化
                         */
                        if(localKan!=null&&!localKan.getAttachment().equals(serverKan.attachment)){
                            //解析服务端对象的附件
                            Object[] serverAttachment = (Object[])JSONParser.parse2(serverKan.attachment);
                            // The stored resources of this kan, which are compared with the server
                            // array position by position.
                            List<KanRes> kanResList = KanResDao.getKanResLast(serverKan.kanID);
                            /**
                             * 1.服务端附件数量是不是比本地的多  attachment.length > kanResList.size()
                             * 2.数量一样但是内容不一样                 attachment.length == kanResList.size()
                             * 3.服务端附件数量是不是比本地的少 attachment.length < kanResList.size()
                             *
                             */
                            if(serverAttachment.length > kanResList.size()){
                                Log.info(TAG,"附件增加了");
                                //比较对应的位置，如果位置都匹配，就把后面新增的附件加进去
                                boolean positionDiff = false;
                                // Compares the uri at each existing local position j with server
                                // entry j. The first mismatch sets positionDiff and ends the scan.
                                for (int j = 0; j < kanResList.size(); j++) {
                                    Map res = (Map) serverAttachment[j];
                                    KanRes kanLastRes = kanResList.get(j);
                                    if(!(((String) res.get("uri")).equals(kanLastRes.getUri()))){
                                        positionDiff = true;
                                        break;
                                    }
                                }
                                if(positionDiff){
                                    Log.info(TAG,"数量一样但是 顺序变了，暴力处理，全部清空重来 ");
                                }else{
                                    Log.info(TAG,"数量一样,顺序没变，把后面新增的附件加进来");
                                    // Worked case: with 3 stored resources and 5 server entries,
                                    // newAttachments holds server entries 3 and 4. They are stored
                                    // with index 4 and 5, which is startIndex 4 plus j of 0 and 1.
                                    int startIndex = kanResList.size()+1;
                                    // Takes only the tail of the server array past the prefix that
                                    // matched.
                                    Object[] newAttachments = Arrays.copyOfRange(serverAttachment,kanResList.size(),serverAttachment.length);
                                    List<String> existReNameFileList = new ArrayList<>();
                                    for (int j = 0; j < newAttachments.length; j++) {
                                        Map newAttachmentMap = (Map) newAttachments[j];
                                        String type = (String) newAttachmentMap.get("type");
                                        String name = (String) newAttachmentMap.get("name");
                                        String uri = (String) newAttachmentMap.get("uri");
                                        // The path is built from the kan id and name; toFileName
                                        // keeps only the last segment of the name.
                                        String kanResPath = this.buildKanResPath(serverKan.kanID, name);
                                        //同名文件已存在时，换一个新的路径
                                        if(FileUtil.exist(kanResPath)){
                                            kanResPath = com.lorretec.eweixin.util.FileUtil.getNewPath(kanResPath);
                                            Log.info(TAG,"处理重名文件路径 targetPath >> "+kanResPath);
                                            new File(kanResPath).createNewFile();
                                            existReNameFileList.add(kanResPath);
                                        }
                                        KanRes kanNextRes = new KanRes();
                                        // type is parsed as an int. A non-numeric value throws,
                                        // which the outer attachment catch logs. That stops the
                                        // remaining new entries of this kan, but the sync itself
                                        // goes on.
                                        int resType = Integer.parseInt(type);
                                        kanNextRes.setKanId(serverKan.kanID);
                                        kanNextRes.setType(resType);
                                        kanNextRes.setName(name);
                                        kanNextRes.setPath(kanResPath);
                                        kanNextRes.setIndex(startIndex + j);
                                        kanNextRes.setUri(uri);
                                        // Type 1 entries copy the width and height strings from
                                        // extra into extra0 and extra1. A missing or malformed
                                        // extra is only logged, and the resource is still saved.
                                        if(resType == 1){
                                            try{
                                                Map extra = (Map) newAttachmentMap.get("extra");
                                                String width = (String) extra.get("width");
                                                String height = (String) extra.get("height");
                                                kanNextRes.setExtra0(width);
                                                kanNextRes.setExtra1(height);
                                            }catch (Exception ex){
                                                Log.error(TAG,"解析extra失败",ex);
                                            }
                                        }
                                        Log.info(TAG, "insert res >> " + kanNextRes.toString());
                                        // Only the resource record is written here. No file
                                        // content is fetched by this method.
                                        KanResDao.saveKanRes(kanNextRes);
                                    }
                                    //删除为重名路径创建的文件
                                    if(existReNameFileList.size()>0){
                                        for (String filePath : existReNameFileList) {
                                            FileUtil.deleteFile(filePath);
                                        }
                                    }

                                }
                            }else if(serverAttachment.length < kanResList.size()){
                                Log.info(TAG,"数量变少了 , 暴力处理，全部清空重来");
                            }else{
                                Log.info(TAG,"数量一样，但是顺序变了。。应该是原来的N个附件删除了，有新上传了N的附件 , 暴力处理，全部清空重来");
                            }
                        }
                        Log.info(TAG, " serverKan.attachment:"+serverKan.attachment);
                    }catch (Exception ex){
                        Log.error(TAG,"解析Kan附件出错 ",ex);
                    }


                    // The time is recorded only after conversion and saving succeeded. An
                    // exception there returns -2 before this line, so no time is added.
                    indexList.add(serverKan.lastModifyTime);
                } catch (Exception e) {
                    Log.error(TAG, "syncKanList Failed ... ", e);
                    return -2;
                }

            }
            // A short page is taken as the last page. For 250 changed kans the pages are 100, 100
            // and 50. For exactly 200, a third, empty request ends the loop.
            if(kanList.length < SINGLE_QUEST_KAN_SYNC_COUNT ){
                Log.info(TAG,"同步结束了");
                //应该是最后一页同步了
                syncFinish = true;
                // indexList cannot be empty here: an empty page reaches this point only after earlier
                // pages, and each item either added its time or returned -2.
                long serverMaxSyncTime = Collections.max(indexList);
                // The stored sync time only moves forward. A maximum equal to or below the current
                // value leaves it unchanged.
                if( serverMaxSyncTime > syncTime){
                    Log.info(TAG,"保存此次更新的版本号 serverMaxSyncTime >> "+serverMaxSyncTime);
                    KanDao.updateKanSyncTime(serverMaxSyncTime);
                }
                // Sent once per completed sync. Every error return above leaves before reaching
                // it.
                BroadcastSender.getInstance().sendKanSyncFinishBC();
            }else{
                //应该是中间页面，进行下一页同步了
                offset += SINGLE_QUEST_KAN_SYNC_COUNT;
            }
        }

        return 0;
    }

    /**
     * Fetches the given kans and saves their rows. Unlike syncKanList it leaves the sync time
     * alone, does not reconcile attachments and sends no broadcast; notifyKanStateChange sends one
     * itself.
     */
    public int syncKansByIds(List<Integer> kanIds) {
        Log.info(TAG, "syncKansByIds");
        KanPrx prx = (KanPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.KanManager.ID");
        if (prx == null)
            return -3;
        // This check comes after the proxy lookup, so with no connection even empty input is
        // reported as -3.
        if (kanIds == null || kanIds.size() == 0) {
            Log.error(TAG, "kanList is null..");
            return -1;
        }
        GetKanListByIdsRequest request = new GetKanListByIdsRequest();
        GetKanListByIdsResponseHolder holder = new GetKanListByIdsResponseHolder();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.queryList = listToArray(kanIds);
        try {
            prx.getKanListByIds(request, holder);
            GetKanListByIdsResponse response = holder.value;
            if (response.retCode != 0) {
                Log.error(TAG, "syncKansByIds Failed retCode >> " + response.retCode);
                return response.retCode;
            }
            KanInfo[] kanList = response.kanByIdsList;
            // A null or empty result still counts as success, with nothing saved.
            if(kanList!=null&&kanList.length>0){
                int size = kanList.length;
                for (int i = 0; i < size; i++) {
                    KanInfo serverKan = kanList[i];
                    com.lorretec.eweixin.portal.kan.vo.KanInfo kanInfo = convertServerKan(serverKan);
                    KanDao.saveKan(kanInfo);
                }
            }
            return 0;
        } catch (Exception e) {
            Log.error(TAG, "syncKansByIds Failed ... ", e);
            return -2;
        }
    }

    /**
     * 获取看一看阅读信息列表
     *
     * @param type
     * @param kanId
     * @param offset
     * @param count
     * @return
     */
    public List<KanReport> getKanReportList(int type, int kanId, int offset, int count) {
        // type, offset and count go to the server unchanged. Every failure path returns the empty
        // list, so callers cannot tell a failure from having no reports.
        Log.info(TAG, "getKanReportList kanId >> " + kanId + " offset >> " + offset + " count >> " + count);
        List<KanReport> kanReports = new ArrayList<>();
        KanPrx prx = (KanPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.KanManager.ID");
        if (prx == null)
            return kanReports;
        GetKanReportListRequest request = new GetKanReportListRequest();
        GetKanReportListResponseHolder holder = new GetKanReportListResponseHolder();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.type = type;
        request.kanID = kanId;
        request.offset = offset;
        request.count = count;
        try {
            prx.getKanReportList(request, holder);
        } catch (Exception e) {
            Log.error(TAG, "getKanReportList Failed ", e);
            return kanReports;
        }
        GetKanReportListResponse response = holder.value;
        if (response.retCode != 0) {
            Log.error(TAG, "getKanReportList Failed retCode >> " + response.retCode);
            return kanReports;
        }

        KanReportInfo[] reportList = response.reportList;
        // Each report keeps the kan id, the receiver as member id and the confirm time.
        int size = reportList.length;
        for (int i = 0; i < size; i++) {
            KanReportInfo item = reportList[i];
            KanReport kanReport = new KanReport();
            kanReport.setKanId(item.kanID);
            kanReport.setMemeberId(item.receiver);
            kanReport.setConfirmTime(item.confirmTime);
            kanReports.add(kanReport);
        }
        return kanReports;
    }

    /**
     * 获取看一看阅读信息中未读者的列表数量
     *
     * @param kanId
     * @return
     */
    public int getKanReportUnreadCount(int kanId) {
        // Returns 0 on a missing proxy, an exception or a non-zero retCode, so a failure looks the
        // same as nothing unread.
        Log.info(TAG, "getKanReportUnreadCount kanId >> " + kanId);
        KanPrx prx = (KanPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.KanManager.ID");
        if (prx == null)
            return 0;
        GetKanReportUnreadCountRequest request = new GetKanReportUnreadCountRequest();
        GetKanReportUnreadCountResponseHolder holder = new GetKanReportUnreadCountResponseHolder();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.kanID = kanId;
        try {
            prx.getKanReportUnreadCount(request, holder);
        } catch (Exception e) {
            Log.error(TAG, "getKanReportUnreadCount Failed", e);
            return 0;
        }
        GetKanReportUnreadCountResponse response = holder.value;
        if (response.retCode != 0) {
            Log.error(TAG, "getKanReportUnreadCount Failed retCode >> " + response.retCode);
            return 0;
        }
        return response.unreadCount;
    }

    /**
     * 创建新的kan
     * @param kanInfo  kan base信息，如果有附件需要传入kanres 信息，附件copy
     * @param notifyType
     * @param personList
     * @param departmentList
     * @return
     */
    public int createKan(com.lorretec.eweixin.portal.kan.vo.KanInfo kanInfo, long expireTime, int reserve, int notifyType,
                         List<Integer> personList, List<Integer> departmentList) {
        // The request takes its title, attachment and related message ids from kanInfo. On success
        // it stores the kan the server returned, copies each KanRes source file into that kan's
        // folder and stores the record.
        Log.info(TAG, "createKan " + kanInfo);
        KanPrx prx = (KanPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.KanManager.ID");
        if (prx == null)
            return -3;
        CreateKanRequest request = new CreateKanRequest();
        CreateKanResponseHolder holder = new CreateKanResponseHolder();
        request.deviceID =DeviceManager.getInstance().getDeviceID();
        request.userVoucher =UserManager.getInstance().getUserVoucher();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.title = kanInfo.getTitle();
        request.attachment = kanInfo.getAttachment();
        //sendTime 固定传0，notifyType 固定为1
        request.sendTime =0;
        request.notifyType =1;
        request.relativeMessageId =kanInfo.getRelativeMessageId();
        request.relativeMessageSessionId =kanInfo.getRelativeMessageSessionId();
        // listToArray needs non-null lists, so both receiver lists must be passed, empty when
        // there are no receivers.
        request.personReceiverList = listToArray(personList);
        request.departmentReceiverList = listToArray(departmentList);
        try {
            prx.createKan(request, holder);
            CreateKanResponse response = holder.value;
            // A non-zero retCode is returned to the caller below.
            if (response.retCode == 0) {
                KanInfo result = response.result;
                //处理kan base信息
                com.lorretec.eweixin.portal.kan.vo.KanInfo postKanInfo = convertServerKan(result);
                // The row is built from the server's result rather than the caller's kanInfo, so
                // it carries the id and times the server assigned.
                KanDao.saveKan(postKanInfo);
                //syncTime 不在此处更新，由 syncKanList 推进
                //处理附件信息
                List<KanRes> resList = kanInfo.getResList();
                if(resList!=null&&resList.size()>0){
                    for (KanRes res : resList) {
                        //createKan成功后将返回kanID,关联kanres中对应的kanid
                        res.setKanId(result.kanID);
                        //拷贝对应文件
                        String kanResPath = this.buildKanResPath(result.kanID, res.getName());
                        if(FileUtil.exist(kanResPath)){
                            kanResPath = com.lorretec.eweixin.util.FileUtil.getNewPath(kanResPath);
                        }
                        // The stored name and path come from the final, possibly renamed, path.
                        res.setName(kanResPath.substring(kanResPath.lastIndexOf("/")+1,kanResPath.length()));
                        res.setPath(kanResPath);
                        // If the copy throws, the method returns -2 after the kan row and any
                        // earlier resources were already stored.
                        FileUtil.copyFile(res.getSrcPath(),kanResPath);
                        KanResDao.saveKanRes(res);
                    }
                }
                // The broadcast is sent only after the server accepted the kan and the local
                // writes finished.
                BroadcastSender.getInstance().sendKanStateChangeBC(postKanInfo.getKanId());//发送广播
            }
            // Returns 0 on success, otherwise the server's code unchanged.
            return response.retCode;
        } catch (Exception e) {
            Log.error(TAG, "", e);
            return -2;
        }
    }



    /**
     * 撤销看一看
     *
     * @param kanId
     * @return
     */
    public int cancelKan(int kanId) {
        // The local state is set to 0 only after the server accepts the cancel. Any failure leaves
        // the local row as it was.
        Log.info(TAG, "cancelKan kanId >> " + kanId);
        KanPrx prx = (KanPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.KanManager.ID");
        if (prx == null)
            return -3;
        CancelKanRequest request = new CancelKanRequest();
        CancelKanResponseHolder holder = new CancelKanResponseHolder();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.kanID = kanId;
        try {
            prx.cancelKan(request, holder);
        } catch (Exception e) {
            Log.error(TAG, "cancelKan Failed .. ", e);
            return -2;
        }
        CancelKanResponse response = holder.value;
        if (response.retCode != 0) {
            Log.error(TAG, "cancelKan Failed retCode >> " + response.retCode);
            return response.retCode;
        }
        //更新数据库中看一看撤销状态
        KanDao.updateKanState(kanId,0);
        //发送广播
        BroadcastSender.getInstance().sendKanStateChangeBC(kanId);
        return 0;
    }

    /**
     * 编辑看一看内容
     *
     * @param kanId
     * @param title
     * @return
     */
    public int modifyKanContent(int kanId, String title) {
        // Needs the local row (-1 otherwise) because the request must resend the current
        // attachment string, which is read from that row.
        Log.info(TAG, "modifyKanContent kanId >> " + kanId + " title >> " + title);
        KanPrx prx = (KanPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.KanManager.ID");
        if (prx == null)
            return -3;
        //判断本地有没有kanInfo
        com.lorretec.eweixin.portal.kan.vo.KanInfo kanInfo = KanDao.getKan(kanId);
        if(kanInfo == null){
            Log.info(TAG, "modifyKanContent kanInfo 不存在");
            return -1;
        }
        ModifyKanContentRequest request = new ModifyKanContentRequest();
        ModifyKanContentResponseHolder holder = new ModifyKanContentResponseHolder();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.kanID = kanId;
        request.title = title;
        //附件保持不变
        request.attachment = kanInfo.getAttachment();
        try {
            prx.modifyKanContent(request, holder);
        } catch (Exception e) {
            Log.error(TAG, "modifyKanContent Failed .. ", e);
            return -2;
        }
        ModifyKanContentResponse response = holder.value;
        if (response.retCode != 0) {
            Log.error(TAG, "modifyKanContent Failed retCode >> " + response.retCode);
            return response.retCode;
        }
        //更新本地kan对象
        kanInfo.setTitle(title);
        //保存数据库
        KanDao.saveKan(kanInfo);
        //发送广播
        BroadcastSender.getInstance().sendKanStateChangeBC(kanId);
        return 0;
    }

    /**
     * 编辑看一看附件
     *
     * @param kanId
     * @param attachment
     * @return
     */
    public int modifyKanAttachment(int kanId, String attachment,List<KanRes> resources) {
        // Uses the same remote content call, sending the stored title with the new attachment
        // string. resources are records built by the caller, whose files already sit at their
        // paths.
        Log.info(TAG, "modifyKanAttachment kanId >> " + kanId);
        KanPrx prx = (KanPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.KanManager.ID");
        if (prx == null)
            return -3;
        //判断本地有没有kanInfo
        com.lorretec.eweixin.portal.kan.vo.KanInfo kanInfo = KanDao.getKan(kanId);
        if(kanInfo == null){
            Log.info(TAG, "modifyKanContent kanInfo 不存在");
            return -1;
        }
        ModifyKanContentRequest request = new ModifyKanContentRequest();
        ModifyKanContentResponseHolder holder = new ModifyKanContentResponseHolder();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.kanID = kanId;
        request.title = kanInfo.getTitle();
        //编辑看一看附件
        request.attachment = attachment;
        try {
            prx.modifyKanContent(request, holder);
        } catch (Exception e) {
            Log.error(TAG, "modifyKanAttachment Failed .. ", e);
            //修改失败需要删除文件
            for (KanRes res : resources ) {
                FileUtil.deleteFile(res.getPath());
            }
            return -2;
        }
        ModifyKanContentResponse response = holder.value;
        if (response.retCode != 0) {
            Log.error(TAG, "modifyKanAttachment Failed retCode >> " + response.retCode);
            // A non-zero code returns here before the kan row or the resource records are saved.
            return response.retCode;
        }
        //更新本地kan对象
        kanInfo.setAttachment(attachment);
        //保存数据库
        KanDao.saveKan(kanInfo);
        //保存KanRes
        for (KanRes res : resources ) {
            // Each resource record is stored after the updated kan row.
            KanResDao.saveKanRes(res);
        }
        //发送广播
        BroadcastSender.getInstance().sendKanStateChangeBC(kanId);
        return 0;
    }


    /**
     * 修改补充看一看的接收人员
     * @param kanId
     * @param personList
     * @param departmentList
     * @return
     */
    public int modifyKanReceivers(int kanId,  List<Integer> personList, List<Integer> departmentList) {
        // Changes no local data. After success it only sends the receiver-change broadcast.
        Log.info(TAG, "modifyKanReceivers kanId >> " + kanId);
        KanPrx prx = (KanPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.KanManager.ID");
        if (prx == null)
            return -3;
        ModifyKanReceiversRequest request = new ModifyKanReceiversRequest();
        ModifyKanReceiversResponseHolder holder = new ModifyKanReceiversResponseHolder();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.kanID = kanId;
        request.persons = listToArray(personList);
        request.departments = listToArray(departmentList);
        try {
            prx.modifyKanReceivers(request, holder);
        } catch (Exception e) {
            Log.error(TAG, "modifyKanReceivers Failed .. ", e);
            return -2;
        }
        ModifyKanReceiversResponse response = holder.value;
        if (response.retCode != 0) {
            Log.error(TAG, "modifyKanReceivers Failed retCode >> " + response.retCode);
            return response.retCode;
        }
        //发送广播
        BroadcastSender.getInstance().sendKanReceiverChangeBC(kanId);
        return 0;
    }


    /**
     * 标识看一看数据是否已确认，支持多个同时标识
     *
     * @param kanIds
     * @return
     */
    public int markKanConfirmState( List<Integer> kanIds) {
        Log.info(TAG, "markKanConfirmState");
        // Here the input is checked before the proxy lookup, so an empty list gives -1 even when
        // there is no connection.
        if (kanIds == null || kanIds.size() == 0) {
            return -1;
        }
        KanPrx prx = (KanPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.KanManager.ID");
        if (prx == null)
            return -3;
        MarkKanConfirmStateRequest request = new MarkKanConfirmStateRequest();
        MarkKanConfirmStateResponseHolder holder = new MarkKanConfirmStateResponseHolder();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.confirmIds = listToArray(kanIds);
        try {
            prx.markKanConfirmState(request, holder);
        } catch (Exception e) {
            Log.error(TAG, "markKanConfirmState Failed .. ", e);
            return -2;
        }
        MarkKanConfirmStateResponse response = holder.value;
        if (response.retCode != 0) {
            Log.error(TAG, "markKanConfirmState Failed retCode >> " + response.retCode);
            return response.retCode;
        }
        //update local
        for (Integer kanId : kanIds) {
            // Each listed kan is marked confirmed locally, in list order.
            KanDao.updateKanConfirmState(kanId,true);
        }
        //发送广播
        if(kanIds.size() == 1){
            BroadcastSender.getInstance().sendKanStateChangeBC(kanIds.get(0));
        }else{
            BroadcastSender.getInstance().sendMultiKanStateChangeBC();
        }
        return 0;
    }

    /**
     * Returns whatever KanDao holds for the id. syncKanList and the modify methods treat null as
     * "not stored".
     */
    public com.lorretec.eweixin.portal.kan.vo.KanInfo getKanInfo(int kanId){
        return KanDao.getKan(kanId);
    }


    /**
     * Builds the partial resource that createKan completes with kanId, name and path.
     */
    public KanRes genKanNextRes(int index,String uri,String srcPath){
        KanRes kanRes = new KanRes();
        kanRes.setIndex(index);
        kanRes.setSrcPath(srcPath);
        kanRes.setUri(uri);
        return kanRes;
    }

    /**
     * 获取最近一张未确认的看一看
     *
     * @return
     */
    public com.lorretec.eweixin.portal.kan.vo.KanInfo getLastUnconfirmedKanForShow() {
        // The fetched kan is converted but not saved. Null is returned when there is no proxy, on
        // an exception or on a non-zero retCode.
        Log.info(TAG, "getLastUnconfirmedKanForShow");
        KanPrx prx = (KanPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.KanManager.ID");
        if (prx == null)
            return null;
        GetLastUnconfirmedKanForShowRequest request = new GetLastUnconfirmedKanForShowRequest();
        GetLastUnconfirmedKanForShowResponseHolder holder = new GetLastUnconfirmedKanForShowResponseHolder();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.userID = UserManager.getInstance().getCurrUserID();
        try {
            prx.getLastUnconfirmedKanForShow(request, holder);
        } catch (Exception e) {
            Log.error(TAG, "getLastUnconfirmedKanForShow Failed .. ", e);
            return null;
        }
        GetLastUnconfirmedKanForShowResponse response = holder.value;
        if (response.retCode != 0) {
            Log.error(TAG, "getLastUnconfirmedKanForShow Failed retCode >> " + response.retCode);
            return null;
        }
        KanInfo result = response.result;
        com.lorretec.eweixin.portal.kan.vo.KanInfo kanInfo = convertServerKan(result);
        return kanInfo;
    }


    /**
     * 忽略看一看
     * @param kanId
     * @return
     */
    public int ingoreKanConfirmNotify(int kanId) {
        // Only tells the server. No local data is changed and no broadcast is sent.
        Log.info(TAG, "ingoreKanConfirmNotify kanId >> " + kanId);
        KanPrx prx = (KanPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.KanManager.ID");
        if (prx == null)
            return -3;
        IngoreKanConfirmNotifyRequest request = new IngoreKanConfirmNotifyRequest();
        IngoreKanConfirmNotifyResponseHolder holder = new IngoreKanConfirmNotifyResponseHolder();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.kanID = kanId;
        try {
            prx.ingoreKanConfirmNotify(request, holder);
        } catch (Exception e) {
            Log.error(TAG, "ingoreKanConfirmNotify Failed .. ", e);
            return -2;
        }
        IngoreKanConfirmNotifyResponse response = holder.value;
        if (response.retCode != 0) {
            Log.error(TAG, "ingoreKanConfirmNotify Failed retCode >> " + response.retCode);
            return response.retCode;
        }
        return 0;
    }


    /**
     * 生成源文件路径
     * 路径为 kanFiles/ + kanId + / + name
     * @param kanId
     * @param name
     * @return
     */
    public String buildKanResPath(int kanId ,String name) {
        // Example layout: external files dir + "/kanFiles/" + 12 + "/" + "photo.jpg". init must
        // have set the context first.
        String filesPath = context.getExternalFilesDir(null).getAbsolutePath();
        StringBuilder sb = new StringBuilder();
        sb.append(filesPath);
        sb.append("/kanFiles/");
        sb.append(kanId);
        sb.append("/");
        // When name is null, toFileName returns null and StringBuilder appends the text "null".
        sb.append(toFileName(name));
        //拼KanId/name
        String thisPath = sb.toString();
        return thisPath;
    }


    /**
     * File.getName keeps the last segment, so "dir/sub/photo.jpg" becomes "photo.jpg". An empty
     * name, ".", or "..", including a name like "a/..", throws IllegalArgumentException, so the
     * name adds exactly one segment under the kan's folder.
     */
    private static String toFileName(String name) {
        if (name == null) {
            return null;
        }
        String fileName = new File(name).getName();
        if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
            throw new IllegalArgumentException("invalid file name: " + name);
        }
        return fileName;
    }

    /**
     * The list size fixes the array length, and each element is unboxed. A null list or a null
     * element throws NullPointerException.
     */
    private int[] listToArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        return array;
    }


    /**
     * Copies field by field. confirmState and createrIsMember map to true only when they equal 1;
     * any other value gives false.
     */
    private com.lorretec.eweixin.portal.kan.vo.KanInfo convertServerKan(KanInfo serverKan){
        com.lorretec.eweixin.portal.kan.vo.KanInfo kanInfo = new com.lorretec.eweixin.portal.kan.vo.KanInfo();
        kanInfo.setKanId(serverKan.kanID);
        kanInfo.setTitle(serverKan.title);
        kanInfo.setAttachment(serverKan.attachment);
        kanInfo.setState(serverKan.state);
        kanInfo.setCreateTime(serverKan.createTime);
        kanInfo.setMaxIndex(serverKan.maxIndex);
        kanInfo.setAvailableCommentCount(serverKan.availableCommentCount);
        kanInfo.setReceiverCount(serverKan.receiverCount);
        kanInfo.setConfirmed(serverKan.confirmState == 1?true:false);
        kanInfo.setRelativeMessageId(serverKan.relativeMessageId);
        kanInfo.setRelativeMessageSessionId(serverKan.relativeMessageSessionId);
        kanInfo.setReceiverIncludeCreater(serverKan.createrIsMember == 1?true:false);
        return kanInfo;
    }

    /**
     * Builds a map with title under "name", path under "uri" and index under "type". A null path
     * returns null and no JSON is built.
     */
    public String generateKanMsgJson(String title, String path, int index) {
        if (path == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("name", title);
        map.put("uri", path);
        map.put("type", index);
        return JSONParser.toJSONString(map);
    }

    /**
     * Delegates to KanResDao for the kan's last stored resource index.
     */
    public int getKanResLastResIndex(int kanId){
        return KanResDao.getKanResLastResIndex(kanId);
    }

    /**
     * The server's push (KAN_CONFIRM_STATE_CHANGE) that one kan's state changed: that kan is
     * fetched again, off the callback thread, and its change broadcast.
     */
    public void notifyKanStateChange(final String kanId) {
        // The id string is parsed as a decimal integer inside the new thread. The broadcast is
        // sent only when syncKansByIds returns 0.
        new Thread() {
            @Override
            public void run() {
                if (syncKansByIds(Collections.singletonList(Integer.valueOf(kanId))) == 0) {
                    BroadcastSender.getInstance().sendKanStateChangeBC(Integer.valueOf(kanId));
                }
            }
        }.start();
    }


    /** The server's push (KAN_INFO_CHANGE): the kan list is synced, off the callback thread. */
    public void notifyKanInfoChange(String kanId) {
        // Runs a full incremental sync from the stored sync time rather than a fetch by id.
        // syncKanList sends its own finish broadcast.
        new Thread() {
            @Override
            public void run() {
                syncKanList();
            }
        }.start();
    }

}
