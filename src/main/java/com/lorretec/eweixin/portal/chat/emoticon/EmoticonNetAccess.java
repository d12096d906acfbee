/*
 * Wraps the remote MessageSession calls that read and change a user's collected emoticons and
 * emoji packages, and mirrors each successful reply into the local store through EmoticonDAO.
 * Every method follows the same path: fetch the proxy, fill a request with device ID, user ID and
 * voucher, call the proxy with a holder, read holder.value, then change local state only when
 * retCode is 0. The sync methods read a stored lastUpdate watermark first, send it, keep a running
 * maximum over the returned items and write it back only after the loop completes. Results reach
 * the rest of the program through the DAO, downloads started on EmoticonModule, broadcasts, or
 * return values, and exceptions raised inside each try are logged rather than rethrown.
 */
package com.lorretec.eweixin.portal.chat.emoticon;

import KK.CustomEmoji;
import KK.GetCustomEmojiListRequest;
import KK.GetCustomEmojiListResponse;
import KK.GetCustomEmojiListResponseHolder;
import KK.GetEmojiPackageRequest;
import KK.GetEmojiPackageResponse;
import KK.GetEmojiPackageResponseHolder;
import KK.GetEmojisFromPackageRequest;
import KK.GetEmojisFromPackageResponse;
import KK.GetEmojisFromPackageResponseHolder;
import KK.MessageSessionPrx;
import KK.QueryCustomEmojiRequest;
import KK.QueryCustomEmojiResponse;
import KK.QueryCustomEmojiResponseHolder;
import KK.RemoveCustomEmojiRequest;
import KK.RemoveCustomEmojiResponse;
import KK.RemoveCustomEmojiResponseHolder;
import KK.SaveCustomEmojiRequest;
import KK.SaveCustomEmojiResponse;
import KK.SaveCustomEmojiResponseHolder;
import KK.SortCustomEmojiRequest;
import KK.SortCustomEmojiResponse;
import KK.SortCustomEmojiResponseHolder;
import KK.SubEmojiPackageRequest;
import KK.SubEmojiPackageResponse;
import KK.SubEmojiPackageResponseHolder;
import KK.SyncEmojiPackageRequest;
import KK.SyncEmojiPackageResponse;
import KK.SyncEmojiPackageResponseHolder;
import KK.UnsubEmojiPackageRequest;
import KK.UnsubEmojiPackageResponse;
import KK.UnsubEmojiPackageResponseHolder;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-call state; apart from the log tag, the only field is the shared instance returned
 * by getInstance.
 */
public class EmoticonNetAccess {

    public static final String TAG = "EmoticonNetAccess";
    private static EmoticonNetAccess instance;

    /**
     * Creates the instance on the first call when the field is null; every later call returns that
     * same object.
     */
    public static EmoticonNetAccess getInstance() {
        if (instance == null) {
            instance = new EmoticonNetAccess();
        }
        return instance;
    }

    /**
     * Pulls collected-emoticon changes, replaces each returned entry in the local collection
     * table, starts a resource download for each entry whose state is not INVALID, and then stores
     * the highest lastUpdate seen. Example: stored watermark 100 and entries with lastUpdate 150
     * and 120 give 150 as the new watermark.
     */
    public void syncCollectionList() {
        Log.debug(TAG, "syncCollectionList ");
        // The stored watermark is sent as request.lastUpdate and is also the starting value of the
        // running maximum below.
        long lastUpdate = EmoticonDAO.getCollectionLastUpdate();
        Log.debug(TAG, "lastUpdate >> " + lastUpdate);

        // Each method fetches the proxy by this same fixed id and casts it, so the id must map to
        // a MessageSessionPrx.
        MessageSessionPrx msgSessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        GetCustomEmojiListRequest request = new GetCustomEmojiListRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.lastUpdate = lastUpdate;

        // The call fills the holder, and the reply is read from holder.value after it returns.
        GetCustomEmojiListResponseHolder responseHolder = new GetCustomEmojiListResponseHolder();
        try {
            msgSessionPrx.getCustomEmojiList(request, responseHolder);
            GetCustomEmojiListResponse response = responseHolder.value;

            if (response.retCode == 0) {
                CustomEmoji[] customEmojiList = response.emojiList;
                Log.debug(TAG, "sync EmojiList size >> " + customEmojiList.length);
                // An empty reply returns before updateLastUpdate, so the stored watermark stays as
                // it was.
                if (customEmojiList.length <= 0) {
                    return;
                }
                for (int i = 0; i < customEmojiList.length; i++) {
                    CustomEmoji emoji = customEmojiList[i];
                    // Running maximum: only a value above the current one replaces it.
                    if (emoji.lastUpdate > lastUpdate) {
                        lastUpdate = emoji.lastUpdate;
                    }

                    EmoticonBean faceBean = new EmoticonBean();
                    faceBean.setUri(emoji.uri);
                    // The local file path is derived from the emoticon's identify and passed
                    // through createLocaPath unchanged by this class.
                    faceBean.setSave_path(EmoticonModule.getInstance().createLocaPath(emoji.identify, "x.temp"));
                    faceBean.setTimestamp(emoji.collectionTime);
                    faceBean.setIdentify(emoji.identify);
                    // The state comes from the ext map as text; a missing or non-numeric value
                    // makes parseInt throw, the catch logs it and the loop stops, so rows already
                    // replaced stay but the watermark is not saved and the next sync sends the old
                    // value again.
                    faceBean.setState(EmoticonBean.EmoticonState.valueOf(Integer.parseInt(emoji.ext.get("state"))));
                    faceBean.setSort_id(emoji.sortId);
                    faceBean.setSize(emoji.size);
                    faceBean.setWidth(emoji.width);
                    faceBean.setHeight(emoji.height);

                    // The row is written for every entry, INVALID ones included, so a removed
                    // emoticon's state is recorded locally even though no file is fetched for it.
                    EmoticonDAO.replaceCollectionFace(faceBean);

                    if (EmoticonBean.EmoticonState.INVALID != faceBean.getState()) {
                        EmoticonModule.getInstance().downloadEmoticonRes(faceBean);
                    }
                }
                // Written only after every entry was processed without an exception.
                EmoticonDAO.updateLastUpdate(lastUpdate);
            } else {
                Log.error(TAG, "获取自定义表情列表失败  retCode : " + response.retCode);
            }
        } catch (Exception e) {
            Log.error(TAG, "获取自定义表情列表失败", e);
        }
    }

    /**
     * Returns response.uri when retCode is 0; a non-zero retCode or an exception both yield an
     * empty string, so callers get the same value for either failure.
     */
    public String queryEmoticon(String identify) {
        Log.debug(TAG, "queryEmoticon (" + identify + ")");
        MessageSessionPrx msgSessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        QueryCustomEmojiRequest request = new QueryCustomEmojiRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.identify = identify;

        QueryCustomEmojiResponseHolder responseHolder = new QueryCustomEmojiResponseHolder();
        try {
            msgSessionPrx.queryCustomEmoji(request, responseHolder);
            QueryCustomEmojiResponse response = responseHolder.value;

            if (response.retCode == 0) {
                Log.debug(TAG, "queryEmoticon >> " + response.uri);
                return response.uri;
            } else {
                Log.error(TAG, "queryEmoticon error >> " + response.retCode);
            }
        } catch (Exception e) {
            Log.error(TAG, "queryEmoticon error ", e);
        }
        return "";
    }

    /**
     * 保存自定义表情
     */
    public void saveEmoticon(EmoticonBean emoticonBean) {
        // Copies identify, uri, timestamp (sent as collectionTime), size, width and height into
        // the request; sort id and state are not sent. A null bean throws here, before the try, so
        // that exception reaches the caller.
        Log.debug(TAG, "saveEmoticon (" + emoticonBean.getIdentify() + ")");
        CustomEmoji emoji = new CustomEmoji();
        emoji.identify = emoticonBean.getIdentify();
        emoji.uri = emoticonBean.getUri();
        emoji.collectionTime = emoticonBean.getTimestamp();
        emoji.size = emoticonBean.getSize();
        emoji.width = emoticonBean.getWidth();
        emoji.height = emoticonBean.getHeight();

        MessageSessionPrx msgSessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        SaveCustomEmojiRequest request = new SaveCustomEmojiRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.emoji = emoji;

        SaveCustomEmojiResponseHolder responseHolder = new SaveCustomEmojiResponseHolder();
        try {
            msgSessionPrx.saveCustomEmoji(request, responseHolder);
            SaveCustomEmojiResponse response = responseHolder.value;
            // Outcomes: 0 stores the bean with the server's sort id and broadcasts 0; 120 only
            // logs, with no DAO write and no broadcast; any other code or an exception broadcasts
            // 1004.
            if (response.retCode == 0) {
                // The server-assigned sort id is set before the replace so the stored row carries
                // it; the caller's bean object is changed as well.
                emoticonBean.setSort_id(response.sortId);
                EmoticonDAO.replaceCollectionFace(emoticonBean);
                EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(0);
            } else if (response.retCode == 120) {
                Log.debug(TAG, "重复收藏   retCode >> " + response.retCode);
            } else {
                EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(1004);
                Log.error(TAG, "收藏失败 ！ retCode >> " + response.retCode);
            }
        } catch (Exception e) {
            EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(1004);
            Log.error(TAG, "收藏失败 ！", e);
        }
    }

    /**
     * 移除自定义表情
     */
    public void removeEmoticon(String... identifyList) {
        // Sends the whole varargs array in one request. On success each listed identify is marked
        // INVALID locally rather than deleted, and the remaining collection is renumbered; an
        // empty argument list still sends a request.
        MessageSessionPrx msgSessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        RemoveCustomEmojiRequest request = new RemoveCustomEmojiRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.identifyList = identifyList;

        RemoveCustomEmojiResponseHolder responseHolder = new RemoveCustomEmojiResponseHolder();

        try {
            msgSessionPrx.removeCustomEmoji(request, responseHolder);
            RemoveCustomEmojiResponse response = responseHolder.value;
            if (response.retCode == 0) {
                // Marking INVALID keeps the row; syncCollectionList likewise skips downloads for
                // INVALID entries.
                for (String identify : identifyList) {
                    EmoticonDAO.updateCollectionFaceState(identify, EmoticonBean.EmoticonState.INVALID);
                }
                // Renumbers in the order getCollectionFaceIdListBySort returns, starting at 1.
                // Example: a returned list [a, c, d] gives sort ids 1, 2 and 3.
                List<String> faceList = EmoticonDAO.getCollectionFaceIdListBySort();
                for (int i = 0; i < faceList.size(); i++) {
                    // Each bean is looked up through EmoticonModule, its sort id overwritten with
                    // the loop position, and written back one at a time.
                    EmoticonBean bean = EmoticonModule.getInstance().getCollectionFace(faceList.get(i));
                    bean.setSort_id(i + 1);
                    EmoticonDAO.updateCollectionFaceSortId(bean);
                }
                // Success sends the sync-finished broadcast, while failure reuses the add-complete
                // broadcast with 1005, distinct from save's 1004 and sort's 1006.
                EWeixinBroadcastSender.getInstance().sendCollectFaceSyncFinish();
            } else {
                EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(1005);
                Log.error(TAG, "移除失败 ！");
            }
        } catch (Exception e) {
            EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(1005);
            Log.error(TAG, "移除失败 ！", e);
        }

    }

    /**
     * 排序自定义表情
     */
    void sortCollectionFace(String... identifyList) {
        // Sends the requested order as identifyList and applies the server's reply by updating
        // each returned entry's sort id. It advances the same collection watermark that
        // syncCollectionList reads, so a later collection sync starts from the value written here.
        Log.debug(TAG, "sortCollectionFace (" + identifyList + ")");
        long lastUpdate = EmoticonDAO.getCollectionLastUpdate();

        SortCustomEmojiRequest request = new SortCustomEmojiRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.identifyList = identifyList;

        SortCustomEmojiResponseHolder responseHolder = new SortCustomEmojiResponseHolder();
        MessageSessionPrx msgSessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        try {
            msgSessionPrx.sortCustomEmoji(request, responseHolder);
            SortCustomEmojiResponse response = responseHolder.value;
            if (response.retCode == 0) {
                CustomEmoji[] emojis = response.emojiList;
                // An empty reply returns with no broadcast at all, neither sync-finished nor
                // failure, and no watermark update.
                if (emojis.length <= 0) {
                    return;
                }
                for (int i = 0; i < emojis.length; i++) {
                    CustomEmoji emoji = emojis[i];
                    if (emoji.lastUpdate > lastUpdate) {
                        lastUpdate = emoji.lastUpdate;
                    }

                    // The bean carries only uri, identify and sort id; the other fields keep their
                    // defaults.
                    EmoticonBean faceBean = new EmoticonBean();
                    faceBean.setUri(emoji.uri);
                    faceBean.setIdentify(emoji.identify);
                    faceBean.setSort_id(emoji.sortId);

                    EmoticonDAO.updateCollectionFaceSortId(faceBean);
                }

                // Same running-maximum rule as syncCollectionList, written once after the loop.
                EmoticonDAO.updateLastUpdate(lastUpdate);

                EWeixinBroadcastSender.getInstance().sendCollectFaceSyncFinish();
            } else {
                // A non-zero retCode and an exception both broadcast 1006.
                EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(1006);
                Log.error(TAG, "排序失败 ！");
            }
        } catch (Exception e) {
            EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(1006);
            Log.error(TAG, "排序失败 ！", e);
        }
    }

    /** 同步表情包 **/
    boolean syncEmojiPackage(int pkgID) {
        // Fetches package details for pkgID, replaces each returned package locally and starts its
        // icon download. Returns true for retCode 0 even when the list is empty, and false on a
        // non-zero retCode or an exception. Unlike syncCollectEmojiPackage, the package's
        // lastUpdate is taken from the server and no watermark is kept.
        Log.debug(TAG, "syncEmojiPackage ");

        MessageSessionPrx msgSessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        GetEmojiPackageRequest request = new GetEmojiPackageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.pkgID = pkgID;

        GetEmojiPackageResponseHolder responseHolder = new GetEmojiPackageResponseHolder();
        try {
            msgSessionPrx.getEmojiPackage(request, responseHolder);
            GetEmojiPackageResponse response = responseHolder.value;

            if (response.retCode == 0) {
                KK.EmojiPackage[] kkEmoticonPackageList = response.emojiPkgList;
                Log.debug(TAG, "pkg list size > " + kkEmoticonPackageList.length);
                for (int i = 0; i < kkEmoticonPackageList.length; i++) {
                    KK.EmojiPackage kkEmojiPackage = kkEmoticonPackageList[i];
                    EmojiPackage emojiPackage = new EmojiPackage();
                    emojiPackage.setPackageID(kkEmojiPackage.pkgID);
                    emojiPackage.setName(kkEmojiPackage.name);
                    emojiPackage.setNameEN(kkEmojiPackage.nameEN);
                    emojiPackage.setNameTC(kkEmojiPackage.nameTC);
                    emojiPackage.setDesc(kkEmojiPackage.desc);
                    emojiPackage.setIconUri(kkEmojiPackage.icon);
                    // The icon path is built from the package ID as text, "icon" and "png".
                    emojiPackage.setIconPath(EmoticonModule.getInstance().createEmojiPackagePath(String.valueOf(kkEmojiPackage.pkgID), "icon", "png"));
                    emojiPackage.setPreviewUrl(kkEmojiPackage.previewUrl);
                    emojiPackage.setState(kkEmojiPackage.state);
                    emojiPackage.setEmojiCount(kkEmojiPackage.count);
                    emojiPackage.setSubState(kkEmojiPackage.subState);
                    emojiPackage.setCreateTime(kkEmojiPackage.createTime);
                    emojiPackage.setSubTime(kkEmojiPackage.subTime);
                    // The server's lastUpdate overwrites any stored value here.
                    emojiPackage.setLastUpdate(kkEmojiPackage.lastUpdate);

                    EmoticonDAO.replaceEmojiPackage(emojiPackage);

                    EmoticonModule.getInstance().downloadEmojiPackageIcon(emojiPackage);
                }
            } else {
                Log.error(TAG, "获取表情包列表失败  retCode : " + response.retCode);
                return false;
            }
        } catch (Exception e) {
            Log.error(TAG, "获取表情包列表失败", e);
            return false;
        }
        return true;
    }

    /**
     * 同步以收藏表情包列表
     * @return [返回表情包ID列表]
     */
    ArrayList<Integer> syncCollectEmojiPackage() {
        // Returns null when the call throws or retCode is non-zero, an empty list when the reply
        // has no packages, and otherwise the package IDs in reply order. Uses its own watermark,
        // separate from the collection one.
        Log.debug(TAG, "syncCollectEmojiPackage ");
        long lastUpdate = EmoticonDAO.getCollectPackageLastUpdate();

        MessageSessionPrx msgSessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        SyncEmojiPackageRequest request = new SyncEmojiPackageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.lastUpdate = lastUpdate;

        SyncEmojiPackageResponseHolder responseHolder = new SyncEmojiPackageResponseHolder();
        // Staying null is how callers see a failed call or a non-zero retCode.
        ArrayList<Integer> pkgIDArray = null;
        try {
            msgSessionPrx.syncEmojiPackage(request, responseHolder);
            SyncEmojiPackageResponse response = responseHolder.value;

            if (response.retCode == 0) {
                // The list exists from here on, so an exception later in the loop is logged and
                // the partly filled list is returned while the watermark is not saved.
                pkgIDArray = new ArrayList<>();
                KK.EmojiPackage[] kkEmoticonPackageList = response.emojiPkgList;
                Log.debug(TAG, "pkg list size > " + kkEmoticonPackageList.length);
                if (kkEmoticonPackageList.length <= 0) {
                    return pkgIDArray;
                }

                for (int i = 0; i < kkEmoticonPackageList.length; i++) {
                    KK.EmojiPackage kkEmojiPackage = kkEmoticonPackageList[i];

                    // The ID is recorded before the package is processed.
                    pkgIDArray.add(kkEmojiPackage.pkgID);

                    // The watermark moves to the larger of lastUpdate and subTime whenever either
                    // exceeds it. Example: watermark 100, lastUpdate 90 and subTime 130 give 130;
                    // lastUpdate 80 and subTime 95 leave 100.
                    if (kkEmojiPackage.lastUpdate > lastUpdate || kkEmojiPackage.subTime > lastUpdate) {
                        if (kkEmojiPackage.lastUpdate > kkEmojiPackage.subTime) {
                            lastUpdate = kkEmojiPackage.lastUpdate;
                        } else {
                            lastUpdate = kkEmojiPackage.subTime;
                        }
                    }
                    EmojiPackage emojiPackage = new EmojiPackage();
                    emojiPackage.setPackageID(kkEmojiPackage.pkgID);
                    emojiPackage.setName(kkEmojiPackage.name);
                    emojiPackage.setNameEN(kkEmojiPackage.nameEN);
                    emojiPackage.setNameTC(kkEmojiPackage.nameTC);
                    emojiPackage.setDesc(kkEmojiPackage.desc);
                    emojiPackage.setIconUri(kkEmojiPackage.icon);
                    emojiPackage.setIconPath(EmoticonModule.getInstance().createEmojiPackagePath(String.valueOf(kkEmojiPackage.pkgID), "icon", "png"));
                    emojiPackage.setPreviewUrl(kkEmojiPackage.previewUrl);
                    emojiPackage.setState(kkEmojiPackage.state);
                    emojiPackage.setEmojiCount(kkEmojiPackage.count);
                    emojiPackage.setSubState(kkEmojiPackage.subState);
                    emojiPackage.setCreateTime(kkEmojiPackage.createTime);
                    emojiPackage.setSubTime(kkEmojiPackage.subTime);

                    // The stored row's lastUpdate is copied forward instead of the server's; a
                    // package with no stored row keeps whatever EmojiPackage holds when that field
                    // is unset.
                    EmojiPackage oldEmojiPackage = EmoticonDAO.getEmojiPackage(kkEmojiPackage.pkgID);
                    if (oldEmojiPackage != null) {
                        emojiPackage.setLastUpdate(oldEmojiPackage.getLastUpdate());
                    }

                    EmoticonDAO.replaceEmojiPackage(emojiPackage);

                    EmoticonModule.getInstance().downloadEmojiPackageIcon(emojiPackage);

                    // After each replace, that package's stored emojis are cleared.
                    EmoticonDAO.removePackageEmojis(kkEmojiPackage.pkgID);
                }
                // Saved only after every package was processed.
                EmoticonDAO.updateCollectPackageLastUpdate(lastUpdate);
            } else {
                Log.error(TAG, "同步已收藏表情包列表失败  retCode : " + response.retCode);

            }
        } catch (Exception e) {
            Log.error(TAG, "同步已收藏表情包列表失败", e);

        }
        return pkgIDArray;
    }

    /** 同步表情包的表情列表 **/
    boolean syncPackageEmojis(int pkgID) {
        // Fetches the emojis of one package and stores each with pkgID and its own lastUpdate.
        // Returns false on an empty list as well as on a non-zero retCode or an exception, unlike
        // syncEmojiPackage, which returns true for an empty reply.
        Log.debug(TAG, "syncPackageEmojis ");

        MessageSessionPrx msgSessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        GetEmojisFromPackageRequest request = new GetEmojisFromPackageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.pkgID = pkgID;

        GetEmojisFromPackageResponseHolder responseHolder = new GetEmojisFromPackageResponseHolder();
        try {
            msgSessionPrx.getEmojisFromPackage(request, responseHolder);
            GetEmojisFromPackageResponse response = responseHolder.value;

            if (response.retCode == 0) {
                CustomEmoji[] customEmojiList = response.emojiList;
                Log.debug(TAG, "sync EmojiList size >> " + customEmojiList.length);
                if (customEmojiList.length <= 0) {
                    return false;
                }
                for (int i = 0; i < customEmojiList.length; i++) {
                    CustomEmoji emoji = customEmojiList[i];

                    EmoticonBean faceBean = new EmoticonBean();
                    faceBean.setUri(emoji.uri);
                    faceBean.setPackageID(pkgID);
                    faceBean.setSave_path(EmoticonModule.getInstance().createLocaPath(emoji.identify, "x.temp"));
                    faceBean.setTimestamp(emoji.collectionTime);
                    faceBean.setIdentify(emoji.identify);
                    // Same state parse as syncCollectionList; a bad value ends the loop through
                    // the catch and returns false, with earlier emojis already stored.
                    faceBean.setState(EmoticonBean.EmoticonState.valueOf(Integer.parseInt(emoji.ext.get("state"))));
                    faceBean.setSort_id(emoji.sortId);
                    faceBean.setSize(emoji.size);
                    faceBean.setWidth(emoji.width);
                    faceBean.setHeight(emoji.height);
                    faceBean.setLastUpdate(emoji.lastUpdate);

                    EmoticonDAO.replaceCollectionPackageEmoji(faceBean);

                    // Re-reads the row by package ID and uri, and the stored row's state and
                    // fields drive the download. If the lookup returns null the next line throws,
                    // the catch logs it and the method returns false.
                    EmoticonBean oldFaceBean = EmoticonDAO.getPackageEmoji(faceBean.getPackageID(),faceBean.getUri());

                    if (EmoticonBean.EmoticonState.INVALID != oldFaceBean.getState()) {
                        EmoticonModule.getInstance().downloadEmoticonRes(oldFaceBean);
                    }
                }
            } else {
                Log.error(TAG, "获取表情列表失败  retCode : " + response.retCode);
                return false;
            }
        } catch (Exception e) {
            Log.error(TAG, "获取表情列表失败", e);
            return false;
        }

        return true;
    }

    /** 添加收藏 **/
    boolean addEmojiPackage(int pkgID) {
        // Subscribes remotely, then updates the local row. If the server succeeds but no local row
        // exists, it returns false although the server change was already made, and nothing is
        // written locally.
        Log.debug(TAG, "addEmojiPackage ");
        MessageSessionPrx msgSessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        SubEmojiPackageRequest request = new SubEmojiPackageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.pkgID = pkgID;

        SubEmojiPackageResponseHolder responseHolder = new SubEmojiPackageResponseHolder();
        try {
            msgSessionPrx.subEmojiPackage(request, responseHolder);
            SubEmojiPackageResponse response = responseHolder.value;

            if (response.retCode == 0) {
                Log.debug(TAG, "addEmojiPackage succeed！");
                EmojiPackage emojiPackage = EmoticonDAO.getEmojiPackage(pkgID);
                if(emojiPackage == null){
                    Log.error(TAG, "收藏失败！表情包不存在");
                    return false;
                }
                emojiPackage.setSubState(1);
                // The subscription time is the local clock in milliseconds, not a value from the
                // server.
                emojiPackage.setSubTime(System.currentTimeMillis());
                EmoticonDAO.replaceEmojiPackage(emojiPackage);
            } else {
                Log.error(TAG, "收藏表情包失败  retCode : " + response.retCode);
                return false;
            }

        } catch (Exception e) {
            Log.error(TAG, "收藏表情包失败", e);
            return false;
        }
        return true;
    }

    /**
     * Mirrors addEmojiPackage: sets subState to 0 and writes the row, leaving subTime and the
     * package's stored emojis as they were. A missing local row returns false after the server
     * call has succeeded.
     */
    boolean removeEmojiPackage(int pkgID) {
        Log.debug(TAG, "removeEmojiPackage ");
        MessageSessionPrx msgSessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        UnsubEmojiPackageRequest request = new UnsubEmojiPackageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.pkgID = pkgID;

        UnsubEmojiPackageResponseHolder responseHolder = new UnsubEmojiPackageResponseHolder();
        try {
            msgSessionPrx.unsubEmojiPackage(request, responseHolder);
            UnsubEmojiPackageResponse response = responseHolder.value;

            if (response.retCode == 0) {
                Log.debug(TAG, "removeEmojiPackage succeed！");
                EmojiPackage emojiPackage = EmoticonDAO.getEmojiPackage(pkgID);
                if(emojiPackage == null){
                    Log.error(TAG, "移除失败！表情包不存在");
                    return false;
                }
                emojiPackage.setSubState(0);
                EmoticonDAO.replaceEmojiPackage(emojiPackage);
            } else {
                Log.error(TAG, "移除表情包失败  retCode : " + response.retCode);
                return false;
            }

        } catch (Exception e) {
            Log.error(TAG, "移除表情包失败", e);
            return false;
        }
        return true;
    }
}
