/*
 * Wraps calls to the remote public-service proxy and mirrors the replies into the local
 * PublicServiceDAO tables, then announces the changes through BroadcastSender. Each request method
 * reads the device ID, the current user ID and the voucher, looks up the proxy under the
 * "KK.PublicService.ID" key, calls it synchronously with a holder and reads the reply from
 * holder.value. syncPublicServ rebuilds the whole local picture: it writes each valid service,
 * prunes the three local ID lists (all services, subscribable, mine) against the valid IDs, and
 * then hands the subscribed ones to dealMyPublicServ. The other methods each handle one service:
 * detail, menu, subscribe, unsubscribe, message switch and icon download.
 */
package com.lorretec.eweixin.portal.publicservice;

import KK.EServiceState;
import KK.EServiceSubType;
import KK.EState;
import KK.GetServiceDetailRequest;
import KK.GetServiceDetailResponse;
import KK.GetServiceDetailResponseHolder;
import KK.GetServiceMenuRequest;
import KK.GetServiceMenuResponse;
import KK.GetServiceMenuResponseHolder;
import KK.PublicServicePrx;
import KK.ServiceInfo;
import KK.ServiceMenu;
import KK.SetMessageSwitchRequest;
import KK.SetMessageSwitchResponse;
import KK.SetMessageSwitchResponseHolder;
import KK.SubServiceRequest;
import KK.SubServiceResponse;
import KK.SubServiceResponseHolder;
import KK.SyncServiceRequest;
import KK.SyncServiceResponse;
import KK.SyncServiceResponseHolder;
import KK.UnSubServiceRequest;
import KK.UnSubServiceResponse;
import KK.UnSubServiceResponseHolder;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络接口
 */
public class PublicServiceNetAccess {
    public static final String TAG = "PublicServiceNetAccess";

    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static PublicServiceNetAccess instance;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static PublicServiceNetAccess getInstance() {
        if (instance == null)
            instance = new PublicServiceNetAccess();
        return instance;
    }

    /**
     * 同步所有公共服务
     */
    public void syncPublicServ() {
        Log.info(TAG, "syncPublicServ()");
        try {
            // Every request in this class carries the same three identity fields: device ID,
            // current user ID and user voucher.
            int deviceID = DeviceManager.getInstance().getDeviceID();
            SyncServiceRequest req = new SyncServiceRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();

            // Sent as 0 on every call, so no timestamp from an earlier sync is passed to the
            // server.
            req.lastUpdate = 0;

            // When no proxy is available the method returns before any local table is touched and
            // sends no broadcast.
            PublicServicePrx deptPrx = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
            if (deptPrx == null) {
                Log.error(TAG, "deptPrx==null when syncPublicServ()..");
                return;
            }

            SyncServiceResponseHolder holder = new SyncServiceResponseHolder();
            // Blocking remote call; an exception here skips all local updates and is logged by the
            // catch at the end.
            deptPrx.syncService(req, holder);

            SyncServiceResponse rspBean = holder.value;

            // A nonzero retCode leaves every local table unchanged and sends no broadcast.
            if (rspBean.retCode == 0) {
                List<ServiceInfo> myServList = new ArrayList<>();
                // Sized for the whole reply, but only the first allCanPubSrvIndex slots get
                // filled, one per valid service. For example, with 5 services of which 3 are
                // valid, slots 0 to 2 hold IDs and slots 3 and 4 stay 0; the pruning loops below
                // stop at allCanPubSrvIndex, so the unused zeros are never compared.
                int[] allCanPubSrv = new int[rspBean.serviceList.length];
                int allCanPubSrvIndex = 0;
                for (ServiceInfo t : rspBean.serviceList) {
                    Log.info(TAG,"syncPublicServ,sid:"+t.serviceID+",state:"+t.state.name()+",lastUpdate:"+t.lastUpdate);

                    // Only subscribed services that are also valid reach dealMyPublicServ, so
                    // the else branch's delete from my list stays in effect.
                    if (t.serviceState == EServiceState.Subscription && t.state == EState.Valid)
                        myServList.add(t);

                    // Valid services are written to the cache and kept on the subscribable list;
                    // any other state removes the service locally and destroys its chat session.
                    if (t.state == EState.Valid) {
                        PublicSrv dbPubSrv = new PublicSrv();
                        dbPubSrv.sid = t.serviceID;

                        String_i18n nameI18n = new String_i18n();
                        nameI18n.setValue(LanguageManager.Language.en, t.serviceNameEN);
                        nameI18n.setValue(LanguageManager.Language.zh_cn, t.serviceName);
                        nameI18n.setValue(LanguageManager.Language.zh_hk, t.serviceNameTC);
                        dbPubSrv.name_i18n = nameI18n;
                        // name stores the single string that String_i18n.value() returns for the
                        // three language variants set just above, while name_i18n keeps all three.
                        dbPubSrv.name = nameI18n.value();

                        dbPubSrv.descs = t.serviceDesc;
                        dbPubSrv.priority = t.priority;
                        dbPubSrv.lastUpdate = t.lastUpdate;
                        dbPubSrv.appId = t.serviceNameTC;

                        // Kept in a local as well, so that addCanPublicSrv below receives 1 for a
                        // forced subscription and 0 otherwise.
                        boolean isForce = false;
                        if (t.subType == EServiceSubType.ForceSub) {
                            dbPubSrv.isForce = true;
                            isForce = true;
                        } else
                            dbPubSrv.isForce = false;

                        dbPubSrv.scode = t.serviceCode;

                        // Read before addPublicSrv so that the icon check below compares against
                        // the lastUpdate cached by the previous sync rather than the record just
                        // written.
                        PublicSrv oldDbPubSrv = PublicServiceDAO.getPublicSrv(t.serviceID);

                        PublicServiceDAO.addPublicSrv(dbPubSrv); //缓存

                        // The menu is refreshed only when the server sets menuFlag;
                        // syncPublicServeDetail refreshes it unconditionally.
                        if (t.menuFlag) {
                            //更新公共服务菜单
                            PublicServiceModule.getInstance().updatePubicServInfo(t.serviceID);
                        }

                        // The icon is downloaded only for a non-empty logo, and only when the
                        // service is new locally or its lastUpdate changed. For example, cached
                        // 100 and reply 100 skips the download, while a reply of 120 triggers it.
                        if (t.serviceLogo != null && !t.serviceLogo.equals(""))
                            if (oldDbPubSrv == null || t.lastUpdate != oldDbPubSrv.lastUpdate)
                                PublicServiceModule.getInstance().downloadPublicSrvIcon(dbPubSrv.sid, t.serviceLogo);//更新图标

                        //若可订阅列表中没有该公共服务则加入
                        if (!PublicServiceDAO.isCanPublicSrvExist(t.serviceID))
                            PublicServiceDAO.addCanPublicSrv(t.serviceID, isForce ? 1 : 0);

                        // Collects the valid IDs that the three pruning passes below test against.
                        allCanPubSrv[allCanPubSrvIndex++] = t.serviceID;
                    } else {
                        // An entry is deleted only after an existence check, so a service that is
                        // already absent locally causes no delete call.
                        if (PublicServiceDAO.isCanPublicSrvExist(t.serviceID))
                            PublicServiceDAO.deleteCanPublicSrv(t.serviceID);
                        if (PublicServiceDAO.isMyPublicSrvExist(t.serviceID))
                            PublicServiceDAO.deleteMyPublicSrv(t.serviceID);

                        //回收缓存，清除无用数据
                        ChatModule.getInstance().destoryChatSession(EMessageSessionType.Service,t.serviceID);
                    }
                }

                //判断删除的公共服务
                int[] oldAllPublicSrvID = PublicServiceDAO.getAllPublicSrvID();
                // Removes every cached service whose ID is not among this reply's valid IDs, using
                // a linear search per cached ID. For example, cached {1, 2, 3} with valid {1, 3}
                // deletes 2.
                for (int oldPublicSrvID : oldAllPublicSrvID) {
                    boolean exist = false;
                    for (int index = 0; index < allCanPubSrvIndex; index++) {
                        if (oldPublicSrvID == allCanPubSrv[index]) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist)
                        PublicServiceDAO.deletePublicSrv(oldPublicSrvID);
                }

                //判断待删除的订阅公共服务
                int[] oldAllCanPublicSrvID = PublicServiceDAO.getAllCanPublicSrvID();
                // Applies the same pruning to the subscribable list, so it never keeps an ID that
                // this sync did not report as valid.
                for (int oldPublicSrvID : oldAllCanPublicSrvID) {
                    boolean exist = false;
                    for (int index = 0; index < allCanPubSrvIndex; index++) {
                        if (oldPublicSrvID == allCanPubSrv[index]) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist)
                        PublicServiceDAO.deleteCanPublicSrv(oldPublicSrvID);
                }

                //判断待删除的公共服务
                int[] oldAllMyPublicSrvID = PublicServiceDAO.getAllMyPublicSrvID();
                // Prunes the "my" list against all valid IDs and drops the chat session of each
                // removed service; dealMyPublicServ then narrows it further to subscribed services
                // only.
                for (int oldPublicSrvID : oldAllMyPublicSrvID) {
                    boolean exist = false;
                    for (int index = 0; index < allCanPubSrvIndex; index++) {
                        if (oldPublicSrvID == allCanPubSrv[index]) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        PublicServiceDAO.deleteMyPublicSrv(oldPublicSrvID);

                        //回收缓存，清除无用数据
                        ChatModule.getInstance().destoryChatSession(EMessageSessionType.Service, oldPublicSrvID);
                    }
                }

                //更新我的公共服务缓存表
                dealMyPublicServ(myServList);

                //发出广播
                BroadcastSender.getInstance().sendCanPublicSrvChangeBC();
            }
        } catch (Exception ex) {
            // Any exception ends the sync here, and writes already made inside the loop are not
            // undone.
            Log.error(TAG, "syncPublicServ failed!", ex);
        }
    }

    /**
     * 缓存我的公共服务
     *
     * @param myServList
     */
    public void dealMyPublicServ(List<ServiceInfo> myServList) {
        // Adds each subscribed ID to the "my" table, then deletes any cached "my" ID missing from
        // the list and destroys its chat session. An empty list therefore clears the whole "my"
        // table, and the broadcast is sent either way.
        int[] allMyPublicSrvID = new int[myServList.size()];
        int index = 0;
        for (ServiceInfo t : myServList) {
            PublicServiceDAO.addMyPublicSrv(t.serviceID);
            allMyPublicSrvID[index++] = t.serviceID;
        }

        //判断待删除的公共服务
        int[] oldAllMyPublicSrvID = PublicServiceDAO.getAllMyPublicSrvID();
        for (int oldPublicSrvID : oldAllMyPublicSrvID) {
            boolean exist = false;
            // Reuses index as the search cursor, because the fill loop above no longer needs it.
            for (index = 0; index < allMyPublicSrvID.length; index++) {
                if (oldPublicSrvID == allMyPublicSrvID[index]) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                PublicServiceDAO.deleteMyPublicSrv(oldPublicSrvID);
                ChatModule.getInstance().destoryChatSession(EMessageSessionType.Service, oldPublicSrvID);
            }
        }

        //发出我的公共服务更改广播
        BroadcastSender.getInstance().sendMyPublicSrvChangeBC();
    }

    /**
     * 同步公共服务明细
     *
     * @param srvID
     * @return 0--成功     -2--异常失败   其他--失败
     */
    public int syncPublicServeDetail(int srvID) {
        try {
            int deviceID = DeviceManager.getInstance().getDeviceID();
            GetServiceDetailRequest req = new GetServiceDetailRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();

            // Asks for exactly one service, although the reply still arrives as a list.
            req.serviceIDList = new int[1];
            req.serviceIDList[0] = srvID;

            PublicServicePrx deptPrx = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
            if (deptPrx == null) {
                Log.error(TAG, "deptPrx==null when syncPublicServeDetail()..");
                return -2;
            }

            GetServiceDetailResponseHolder holder = new GetServiceDetailResponseHolder();
            deptPrx.getServiceDetail(req, holder);

            GetServiceDetailResponse rspBean = holder.value;

            // Unlike syncPublicServ, every valid service here always gets its menu refreshed and
            // its icon downloaded, with no menuFlag or lastUpdate check, and an invalid one is
            // removed only from the subscribable list.
            if (rspBean.retCode == 0) {
                for (ServiceInfo t : rspBean.serviceList) {
                    if (t.state == EState.Valid) {
                        PublicSrv dbPubSrv = new PublicSrv();
                        dbPubSrv.sid = t.serviceID;

                        String_i18n nameI18n = new String_i18n();
                        nameI18n.setValue(LanguageManager.Language.en, t.serviceNameEN);
                        nameI18n.setValue(LanguageManager.Language.zh_cn, t.serviceName);
                        nameI18n.setValue(LanguageManager.Language.zh_hk, t.serviceNameTC);
                        dbPubSrv.name_i18n = nameI18n;
                        dbPubSrv.name = nameI18n.value();

                        dbPubSrv.descs = t.serviceDesc;
                        dbPubSrv.priority = t.priority;
                        dbPubSrv.lastUpdate = t.lastUpdate;
                        boolean isForce = false;
                        if (t.subType == EServiceSubType.ForceSub) {
                            dbPubSrv.isForce = true;
                            isForce = true;
                        } else
                            dbPubSrv.isForce = false;

                        dbPubSrv.scode = t.serviceCode;
                        dbPubSrv.appId = t.serviceNameTC;

                        PublicServiceDAO.addPublicSrv(dbPubSrv);

                        //更新公共服务菜单
                        PublicServiceModule.getInstance().updatePubicServInfo(t.serviceID);

                        //更新图标
                        if (t.serviceLogo != null && !t.serviceLogo.equals(""))
                            PublicServiceModule.getInstance().downloadPublicSrvIcon(dbPubSrv.sid, t.serviceLogo);

                        //若可订阅列表中没有该公共服务则加入
                        if (!PublicServiceDAO.isCanPublicSrvExist(t.serviceID))
                            PublicServiceDAO.addCanPublicSrv(t.serviceID, isForce ? 1 : 0);
                    } else {
                        if (PublicServiceDAO.isCanPublicSrvExist(t.serviceID))
                            PublicServiceDAO.deleteCanPublicSrv(t.serviceID);
                    }
                }
            }
            // Returns the server code whether or not it is 0; -2 is returned only for a missing
            // proxy or an exception.
            return rspBean.retCode;
        } catch (Exception ex) {
            Log.error(TAG, "syncPublicServeDetail failed!", ex);
        }
        return -2;
    }

    /**
     * 更新公共服务菜单
     *
     * @param srvID
     */
    public void syncPublicServeMenu(int srvID) {
        try {
            int deviceID = DeviceManager.getInstance().getDeviceID();
            GetServiceMenuRequest req = new GetServiceMenuRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();

            req.serviceID = srvID;

            PublicServicePrx deptPrx = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
            if (deptPrx == null) {
                Log.error(TAG, "deptPrx==null when syncPublicServeMenu()..");
                return;
            }

            GetServiceMenuResponseHolder holder = new GetServiceMenuResponseHolder();
            deptPrx.getServiceMenu(req, holder);

            GetServiceMenuResponse rspBean = holder.value;

            // The stored menu of the service is deleted before the new entries are inserted, so
            // the reply replaces it wholesale; an empty menuList leaves the service with no menu.
            if (rspBean.retCode == 0) {
                //删除服务的菜单
                PublicServiceDAO.deletePublicSrvMenu(srvID);

                //缓存菜单
                for (ServiceMenu t : rspBean.menuList) {
                    PublicSrvMenu dbMenu = new PublicSrvMenu();
                    dbMenu.sid = srvID;
                    // Packs the grid position into one number as (posX + 1) * 10 + posY. For
                    // example, posX 0 and posY 2 give 12, and posX 2 and posY 0 give 30.
                    dbMenu.level = (t.posX + 1) * 10 + t.posY;
                    // Shifts the enum ordinal up by one, so ordinal 0 is stored as 1, which
                    // isParentMenu treats as a parent, ordinal 1 as 2 and ordinal 2 as 3, matching
                    // the MENU_TYPE constants.
                    dbMenu.type = t.menuType.ordinal() + 1;
                    dbMenu.showText = t.menuName;
                    dbMenu.value = t.menuValue;

                    PublicServiceDAO.addPublicSrvMenu(dbMenu);
                }

                //发送公共服务明细变更广播
                BroadcastSender.getInstance().sendPublicSrvDetailChangeBC(srvID);
            }
            //不管成不成功，最终都论为已处理过
            PublicServiceDAO.deleteNeedPublicSrv(srvID);
        } catch (Exception ex) {
            // An exception skips the deleteNeedPublicSrv call above, so the pending entry stays;
            // UpdatePublicSrvThread deletes it again after calling this method.
            Log.error(TAG, "syncPublicServeMenu failed!", ex);
        }
    }

    /**
     * 订阅公共服务
     *
     * @param srvID
     * @return 0--成功     -2--异常失败   其他--失败
     */
    public int followPublicSrv(int srvID) {
        try {
            int deviceID = DeviceManager.getInstance().getDeviceID();
            SubServiceRequest req = new SubServiceRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();

            req.serviceID = srvID;

            PublicServicePrx deptPrx = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
            if (deptPrx == null) {
                Log.error(TAG, "deptPrx==null when followPublicSrv()..");
                return -2;
            }

            SubServiceResponseHolder holder = new SubServiceResponseHolder();
            deptPrx.subService(req, holder);

            SubServiceResponse rspBean = holder.value;

            // The "my" row is added locally only after the server confirms the subscription.
            if (rspBean.retCode == 0) {
                //获取成功后再缓存至本地数据库
                PublicServiceDAO.addMyPublicSrv(srvID);

                //发送广播
                BroadcastSender.getInstance().sendMyPublicSrvChangeBC();
            }
            // Server code on a completed call; the catch and the null-proxy path both give -2.
            return rspBean.retCode;
        } catch (Exception ex) {
            Log.error(TAG, "followPublicSrv failed!", ex);
        }
        return -2;
    }

    /**
     * 取消订阅公共服务
     *
     * @param srvID
     * @return 0--成功     -2--异常失败   其他--失败
     */
    public int unfollowPublicSrv(int srvID) {
        try {
            int deviceID = DeviceManager.getInstance().getDeviceID();
            UnSubServiceRequest req = new UnSubServiceRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();

            req.serviceID = srvID;

            PublicServicePrx deptPrx = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
            if (deptPrx == null) {
                Log.error(TAG, "deptPrx==null when unfollowPublicSrv()..");
                return -2;
            }

            UnSubServiceResponseHolder holder = new UnSubServiceResponseHolder();
            deptPrx.unSubService(req, holder);

            UnSubServiceResponse rspBean = holder.value;

            // The local row is removed and the broadcast sent only when the server accepted the
            // unsubscribe.
            if (rspBean.retCode == 0) {
                PublicServiceDAO.deleteMyPublicSrv(srvID);

                //发送广播
                BroadcastSender.getInstance().sendMyPublicSrvChangeBC();
            }
            return rspBean.retCode;
        } catch (Exception ex) {
            Log.error(TAG, "unfollowPublicSrv failed!", ex);
        }
        return -2;
    }

    /**
     * 设置服务号消息接收标志
     *
     * @param srvID
     * @param msgOffFlag
     * @return 0--成功     -2--异常失败   其他--失败
     */
    public int setMessageSwitchPublicSrv(int srvID, EState msgOffFlag) {
        try {
            int deviceID = DeviceManager.getInstance().getDeviceID();
            SetMessageSwitchRequest req = new SetMessageSwitchRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();

            req.serviceID = srvID;
            // The flag is passed through as given, and no local table records it.
            req.msgOffFlag = msgOffFlag;

            PublicServicePrx deptPrx = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
            if (deptPrx == null) {
                Log.error(TAG, "deptPrx==null when setMessageSwitchPublicSrv()..");
                return -2;
            }

            SetMessageSwitchResponseHolder holder = new SetMessageSwitchResponseHolder();
            deptPrx.setMessageSwitch(req, holder);

            SetMessageSwitchResponse rspBean = holder.value;
            int retCode = rspBean.retCode;
            // Only the server code is returned; nothing is cached or broadcast on success.
            return rspBean.retCode;
        } catch (Exception ex) {
            Log.error(TAG, "setMessageSwitchPublicSrv failed!", ex);
        }
        return -2;
    }

    /**
     * 同步公共服务图标
     */
    public int syncPublicServiceIcon(int srvID, String iconFileName, String savePath) {
        // Goes through TransferManager, not the public-service proxy, and has no try/catch, so
        // exceptions reach the caller.
        String platformInnerId = AppModule.getInstance().getPlatformInnerAppID();
        int retCode = TransferManager.getInstance().downloadAppRes(platformInnerId, iconFileName, savePath, false);
        // On success the cached icon for the service is dropped before the change broadcast goes
        // out, so receivers do not pick up the old cached image.
        if (retCode == 0) {
            //移除缓存
            PublicServiceModule.getInstance().delPublicServiceIconCache(srvID);
            //发送图标变更广播
            BroadcastSender.getInstance().sendPublicSrvIconChangeBC(srvID);
        }

        return retCode;
    }

}
