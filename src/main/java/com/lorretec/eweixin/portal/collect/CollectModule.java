/*
 * Keeps the current user's collected (favourited) messages and their attached media in step
 * between the server, the local store behind CollectDAO and files on the device. Each message row
 * is keyed by its message id, and each attachment is a MessageRes row keyed by that id plus a
 * resource index. When a message is stored, its JSON content is parsed by type and one or more
 * resource rows are created or refreshed, with local save paths built under a per-user directory.
 * Other entry points search locally or on the server, delete messages together with their files,
 * and collect a shared URL card on a background thread that reports the outcome by broadcast. init
 * must be called with a Context before File save paths are built, since only that branch reads it.
 */
package com.lorretec.eweixin.portal.collect;

import android.content.Context;
import android.text.TextUtils;

import com.lorretec.common.crypto.Base64;
import com.lorretec.common.crypto.MD5;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.collect.msg.SearchCollectionReq;
import com.lorretec.eweixin.portal.collect.msg.SearchCollectionRsp;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.collection.AddCollectionReq;
import com.lorretec.eweixin.portalUI.collection.AddCollectionRsp;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.item.MergeItemBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

public class CollectModule {
    public static final String TAG = "CollectModule";
    /**
     * Set by init and read only when building save paths for File resources, which live under the
     * app's external files directory.
     */
    private Context context;
    /**
     * Created eagerly when the class loads, so getInstance never returns null, but the context is
     * unset until init runs.
     */
    private static CollectModule instance = new CollectModule();
    private static String COLLECTION_DIR_NAME = "collection";
    /**
     * Shared by every path build; nextInt(1000) yields 0 to 999, added after the millisecond time
     * so two paths made in the same millisecond differ unless the random numbers also match.
     */
    private static Random random = new Random();

    public static CollectModule getInstance() {
        return instance;
    }

    private CollectModule() {
    }

    /**
     * Must run before any File resource path is built, otherwise that branch of
     * buildMessageResSavePath dereferences a null context.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 更新资源表，将资源存放路径，响应的服务端url更新进去
     */
    public void updateCollectionMsg(CollectionMsg bean) {
        Log.debug("devA", "updateCollectionMsg >> " + bean.toString());
        Log.debug("devB", "updateCollectionMsg before >> " + bean.toString());
        // Logs the stored copy before it is overwritten, so the before and after state of the row
        // can be compared.
        Log.debug("devB", "updateCollectionMsg now >> " + CollectDAO.getCollectionMsgByMsgID(bean.getMsgId()));
        try {
            // The message row is written first, so if a content parser below throws, the message
            // stays stored while some of its resource rows are missing.
            CollectDAO.updateCollectionMsg(bean);


            // Next free resource slot for this message; single-content types use slot 0, while
            // chat records advance it across all their sub messages.
            int index = 0;
            switch (bean.getContentType()) {
                case Text:
                case Picture:
                case PicText:
                    updatePictextCollectionMsg(bean, index);
                    break;
                case Sound:
                    updateSoundCollectionMsg(bean, index);
                    break;
                case File:
                    updateFileCollectionMsg(bean, index);
                    break;
                case UrlCard:
                    updateUrlCardCollectionMsg(bean, index);
                    break;
                case Location:
                    updateLocationCollectionMsg(bean, index);
                    break;
                case ChatMsgCustomEmoji:
                    updateEmojiCollectionMsg(bean, index);
                    break;
                case ChatRecord:
                    // A chat record bundles several messages; their resources share this one
                    // message id, so each sub message must take slots after the previous one's.
                    MergeItemBean mergeItem = MergeItemBean.parseJson2Bean(bean.getContent());
                    for (MergeItemBean.SubMsgInfo msgItem : mergeItem.msgArray) {
                        // Each sub message is handled as a copy of the parent with only its
                        // content swapped, keeping the parent's message id so its resources attach
                        // to the parent record.
                        CollectionMsg realMsg = buildFakeCollectionMsg(bean, msgItem.contentString);
                        switch (msgItem.contentType) {
                            case Text:
                            case Picture:
                            case PicText:
                                // Picture and reply handlers return the next free slot because
                                // they may use zero, one or several slots; for example a text-only
                                // item returns the index unchanged.
                                index = updatePictextCollectionMsg(realMsg, index);
                                break;
                            case Sound:
                                updateSoundCollectionMsg(realMsg, index);
                                // These handlers use exactly one slot, so the index moves by one
                                // even when no resource row was written, as for a URL card with no
                                // picture.
                                index += 1;
                                break;
                            case File:
                                updateFileCollectionMsg(realMsg, index);
                                index += 1;
                                break;
                            case UrlCard:
                                updateUrlCardCollectionMsg(realMsg, index);
                                index += 1;
                                break;
                            case Location:
                                updateLocationCollectionMsg(realMsg, index);
                                index += 1;
                                break;
                            case ChatMsgCustomEmoji:
                                updateEmojiCollectionMsg(realMsg, index);
                                index += 1;
                                break;
                            // Sub message types not listed here write nothing and take no slot.
                            case Reply:
                                index = updateReplyCollectionMsg(realMsg, index);
                                break;
                        }
                    }
                    break;

            }

        } catch (Exception e) {
            // Any parse or store failure for one message ends up here; the exception itself is not
            // logged, only the content.
            Log.error("CollectModule", "更新资源表失败updateCollectionMsg:" + bean.getContent());
        }
    }

    /**
     * Copies the parent's id, type, sender, source and resource fields and replaces the content;
     * the content type stays the parent's, which the per-type handlers never read.
     */
    private CollectionMsg buildFakeCollectionMsg(CollectionMsg bean, String content) {
        CollectionMsg msg = new CollectionMsg();
        msg.setContentObjList(bean.getContentObjList());
        msg.setMsgId(bean.getMsgId());
        msg.setContentType(bean.getContentType());
        msg.setId(bean.getId());
        msg.setLastUpdate(bean.getLastUpdate());
        msg.setResources(bean.getResources());
        msg.setSender(bean.getSender());
        msg.setSenderName(bean.getSenderName());
        msg.setSource(bean.getSource());
        msg.setContent(content);
        return msg;
    }

    /**
     * Registers the emoji image in the given slot; the path is derived from the identify value, so
     * the same emoji always maps to the same file name under the emoticon directory.
     */
    void updateEmojiCollectionMsg(CollectionMsg bean, int resIndex) throws JSONException {
        Map<String, Object> json = JSONParser.parse(bean.getContent());

        // Only the first entry of the content array is read; a missing numeric key makes the
        // Integer unboxing throw, which updateCollectionMsg catches.
        Object[] contentValues = (Object[]) json.get("content");
        Map content = (Map) contentValues[0];
        String identify = (String) content.get("identify");
        String keyUrl = (String) content.get("uri");
        int type = (Integer) content.get("type");
        int size = (Integer) content.get("size");
        int width = (Integer) content.get("width");
        int height = (Integer) content.get("height");

        MessageRes res = CollectDAO.getCollectionResByMsgID(bean.getMsgId(), resIndex);

        // A row with no save path is treated like a missing one and replaced by a fresh row in
        // DOWNLOADING state; an existing row keeps its path and only gets the new server URL.
        if (res == null || TextUtils.isEmpty(res.savePath)) {
            String localResPath = buildMessageResSavePath(EContentType.ChatMsgCustomEmoji, identify);
            createCollectionMessageRes(bean.getMsgId(), resIndex, keyUrl, localResPath, size, EContentType.ChatMsgCustomEmoji, null);
        } else {
            res.serverURL = keyUrl;
            CollectDAO.updateCollectionRes(res);
        }
    }

    /**
     * Parsing still runs so that malformed content throws a JSONException before any row is
     * written.
     */
    void updateLocationCollectionMsg(CollectionMsg bean, int resIndex) throws JSONException {
        Map<String, Object> json = JSONParser.parse(bean.getContent());

        MessageRes res = CollectDAO.getCollectionResByMsgID(bean.getMsgId(), resIndex);
        if (res == null || TextUtils.isEmpty(res.savePath)) {
            String localResPath = buildMessageResSavePath(EContentType.Location, null);
            // The location image gets an empty URL, size 0 and empty mime type; an existing row
            // with a path is left untouched.
            createCollectionMessageRes(bean.getMsgId(), resIndex, "", localResPath, 0, EContentType.Location, "");
        }
    }

    /**
     * Returns true when the card has no picture and nothing was stored, false after a picture row
     * was created or refreshed.
     */
    boolean updateUrlCardCollectionMsg(CollectionMsg bean, int resIndex) throws JSONException {
        Map<String, Object> json = JSONParser.parse(bean.getContent());

        String picUrl = (String) json.get("picUrl");

        if (TextUtils.isEmpty(picUrl)) {
            Log.error("CollectModule", "卡片式消息的pic为空");
            return true;
        }
        MessageRes res = CollectDAO.getCollectionResByMsgID(bean.getMsgId(), resIndex);
        String localResPath;
        // The card picture is stored as a Picture resource with a generic image mime type and
        // unknown size 0.
        if (res == null || TextUtils.isEmpty(res.savePath)) {
            localResPath = buildMessageResSavePath(EContentType.Picture, null);
            createCollectionMessageRes(bean.getMsgId(), resIndex, picUrl, localResPath, 0, EContentType.Picture, "image/*");
        } else {
            res.serverURL = picUrl;
            CollectDAO.updateCollectionRes(res);
        }
        return false;
    }

    void updateFileCollectionMsg(CollectionMsg bean, int resIndex) throws JSONException {
        Map<String, Object> json = JSONParser.parse(bean.getContent());

        String uri = (String) json.get("uri");
        // The size arrives as a string; a missing or non-numeric value throws and aborts the whole
        // message update in the caller.
        long size = Long.parseLong((String) json.get("size"));
        String filename = (String) json.get("filename");

        MessageRes res = CollectDAO.getCollectionResByMsgID(bean.getMsgId(), resIndex);
        if (res == null || TextUtils.isEmpty(res.savePath)) {
            String localResPath = buildMessageResSavePath(EContentType.File, filename);
            // The mime type is derived from the file name's extension, and the save path keeps the
            // original file name after a time and random prefix.
            createCollectionMessageRes(bean.getMsgId(), resIndex, uri, localResPath, size, EContentType.File, FileUtil.getMimeTypeByFilename(filename));
        } else {
            res.serverURL = uri;
            CollectDAO.updateCollectionRes(res);
        }

    }

    /**
     * Sound data travels inline as Base64, so unlike the other types the file is written here
     * directly rather than downloaded later.
     */
    void updateSoundCollectionMsg(CollectionMsg bean, int resIndex) throws JSONException, IOException {
        Map<String, Object> json = JSONParser.parse(bean.getContent());

        String data = (String) json.get("data");
        // The duration is stored in the row's dataSize field in place of a byte length.
        int duration = (Integer) json.get("duration");

        MessageRes res = CollectDAO.getCollectionResByMsgID(bean.getMsgId(), resIndex);
        String localResPath;
        if (res == null || TextUtils.isEmpty(res.savePath)) {
            localResPath = buildMessageResSavePath(EContentType.Sound, null);
            // A new row still reports DOWNLOADING even though the audio is written right after
            // this.
            res = createCollectionMessageRes(bean.getMsgId(), resIndex, "", localResPath, duration, EContentType.Sound, "");
        }

        // The directory is created again because an existing row's path may point into a directory
        // removed since.
        FileUtil.checkAndCreateDirs(res.savePath);

        // Runs for new and existing rows alike, so the audio file is rewritten on every update.
        FileUtil.saveFileContent(res.savePath, Base64.decode(data));

    }

    /**
     * Assigns slots first to pictures in the reply itself, then to pictures in the replied-to
     * message, and returns the next free slot; for example starting at 3 with one picture in each
     * part gives slots 3 and 4 and returns 5.
     */
    int updateReplyCollectionMsg(CollectionMsg bean, int resIndex) throws JSONException {
        Map<String, Object> json = JSONParser.parse(bean.getContent());
        Map replyContent = (Map) json.get("replyContent");
        Map replyedContent = (Map) json.get("replyedContent");

        // Both parts must carry a content array; a missing part or array throws and aborts the
        // caller's update.
        Object[] replyContentValues = (Object[]) replyContent.get("content");
        Object[] replyedContentValues = (Object[]) replyedContent.get("content");


        // Only type 1 entries, the pictures, take a slot; text entries are skipped without moving
        // the index.
        for (Object replyContentValue : replyContentValues) {
            Map content = (Map) replyContentValue;
            int type = (Integer) content.get("type");

            if (type == 1) {//图文消息
                String localResPath;
                String serverURL = (String) content.get("uri");
                if (serverURL == null) {
                    serverURL = "";
                }
                Object mimeType = content.get("mimetype");
                if (mimeType == null) {
                    // Pictures without a declared mime type are assumed to be PNG.
                    mimeType = "image/png";
                } else {
                    mimeType = (String) mimeType;
                }

                MessageRes res = CollectDAO.getCollectionResByMsgID(bean.getMsgId(), resIndex);

                if (res == null || TextUtils.isEmpty(res.savePath)) {
                    localResPath = buildMessageResSavePath(EContentType.PicText, null);
                    res = createCollectionMessageRes(bean.getMsgId(), resIndex, serverURL, localResPath, 0, EContentType.Picture, (String) mimeType);
                } else {
                    res.serverURL = serverURL;
                    CollectDAO.updateCollectionRes(res);
                }

                CollectDAO.updateCollectionRes(res);

                resIndex += 1;
            }
        }

        // Same handling as above for the quoted message, continuing from the slot after the
        // reply's last picture.
        for (Object replyedContentValue : replyedContentValues) {
            Map content = (Map) replyedContentValue;

            int type = (Integer) content.get("type");

            if (type == 1) {//图文消息
                String localResPath;
                String serverURL = (String) content.get("uri");
                if (serverURL == null) {
                    serverURL = "";
                }
                Object mimeType = content.get("mimetype");
                if (mimeType == null) {
                    mimeType = "image/png";
                } else {
                    mimeType = (String) mimeType;
                }

                MessageRes res = CollectDAO.getCollectionResByMsgID(bean.getMsgId(), resIndex);

                if (res == null || TextUtils.isEmpty(res.savePath)) {
                    localResPath = buildMessageResSavePath(EContentType.PicText, null);
                    res = createCollectionMessageRes(bean.getMsgId(), resIndex, serverURL, localResPath, 0, EContentType.Picture, (String) mimeType);
                } else {
                    res.serverURL = serverURL;
                    CollectDAO.updateCollectionRes(res);
                }

                CollectDAO.updateCollectionRes(res);

                resIndex += 1;
            }
        }
        // The caller continues numbering from this value, so following sub messages never reuse
        // these slots.
        return resIndex;
    }

    /**
     * 更新资源表，将资源存放路径，响应的服务端url更新进去
     */
    int updatePictextCollectionMsg(CollectionMsg bean, int resIndex) throws JSONException {
        // Each picture takes one slot for its normal image and, when an original-size URL is
        // present, a second slot right after it; for example entries text, picture with uri_h,
        // picture without, starting at 0, give slots 0 and 1, then 2, and return 3.
        Map<String, Object> json = JSONParser.parse(bean.getContent());
        Object[] contentValues = (Object[]) json.get("content");

        for (Object contentValue : contentValues) {
            Map content = (Map) contentValue;
            int type = (Integer) content.get("type");

            // Entries of other types, such as plain text, take no slot, so a text-only message
            // returns the index it was given.
            if (type == 1) {//图文消息
                String localResPath;
                String serverURL = (String) content.get("uri");
                if (serverURL == null) {
                    serverURL = "";
                }
                Object mimeType = content.get("mimetype");
                if (mimeType == null) {
                    mimeType = "image/png";
                } else {
                    mimeType = (String) mimeType;
                }

                // An existing row with a save path keeps that path and only has its server URL
                // replaced.
                MessageRes res = CollectDAO.getCollectionResByMsgID(bean.getMsgId(), resIndex);

                if (res == null || TextUtils.isEmpty(res.savePath)) {
                    localResPath = buildMessageResSavePath(EContentType.PicText, null);
                    res = createCollectionMessageRes(bean.getMsgId(), resIndex, serverURL, localResPath, 0, EContentType.Picture, (String) mimeType);
                } else {
                    res.serverURL = serverURL;
                    CollectDAO.updateCollectionRes(res);
                }

                CollectDAO.updateCollectionRes(res);
                String serverURLH = (String) content.get("uri_h");
                // 有原图
                if (!TextUtils.isEmpty(serverURLH)) {
                    resIndex += 1;

                    res = CollectDAO.getCollectionResByMsgID(bean.getMsgId(), resIndex);

                    if (res == null || TextUtils.isEmpty(res.savePath)) {
                        localResPath = buildMessageResSavePath(EContentType.PicText, null, true);
                        res = createCollectionMessageRes(bean.getMsgId(), resIndex, serverURLH, localResPath, 0, EContentType.Picture, (String) mimeType);
                    } else {
                        res.serverURL = serverURLH;
                    }
                    CollectDAO.updateCollectionRes(res);
                }

                // Moves past the last slot used by this picture, whether or not an original image
                // was present.
                resIndex += 1;
            }
        }
        return resIndex;
    }

    /**
     * 从本地搜用户个人收藏的消息
     */
    public List<CollectionMsg> searchMyCollectLocal(String k, int limit) {
        return CollectDAO.searchMyCollectLocal(k, limit);
    }

    /***
     * 服务端搜索个人收藏的聊天记录
     */
    public List<CollectionMsg> searchMyCollectServer(String k, int limit) {
        SearchCollectionReq collectionReq = new SearchCollectionReq();
        collectionReq.setKeyword(k);
        collectionReq.setCount(limit);
        // The response is cast from what send returns, and its errorCode decides whether the
        // results are kept.
        SearchCollectionRsp rsp = (SearchCollectionRsp) MessageStack.getInstance().send(collectionReq);
        if (rsp.errorCode == 0) {
            // Each result is stored locally and has its resource rows registered, so later local
            // searches and media loads can find them.
            for (CollectionMsg collectionMsg : rsp.collectionList) {
                updateCollectionMsg(collectionMsg);
            }
            return rsp.collectionList;
        }
        // Null, not an empty list, signals a server error, so callers must check for it.
        return null;
    }

    /**
     * 清空所有收藏消息
     */
    public void deleteAllCollectionMsg() {
        try {
            CollectDAO.deleteAllCollectionMsg();
        } catch (Exception e) {
            Log.error("CollectModule", "删除所有的收藏消息失败！！！");
        }
    }

    /**
     * 根据收藏消息的id删除收藏信息，同时删除资源路径中的数据
     */
    public void deleteCollectionMsgByMsgId(String msgId) {
        // Resource rows are read after the message row is gone but before they are deleted
        // themselves, since their save paths are the only record of which files to remove.
        try {
            CollectDAO.deleteCollectionMsgByMsgId(msgId);
            List<MessageRes> tempList = CollectDAO.getAllCollectionResByMsgID(msgId);
            for (MessageRes res : tempList) {
                if (res != null && !TextUtils.isEmpty(res.savePath)) {
                    FileUtil.deleteFile(res.savePath);
                }
            }
            // Rows are removed only after their files; if a deletion fails earlier, the exception
            // skips this step and the rows remain.
            CollectDAO.deleteCollectionResByMsgId(msgId);
        } catch (Exception e) {
            Log.error("CollectModule", "删除收藏消息失败！！！");
        }
    }

    /**
     * 获取收藏消息列表
     */
    public ArrayList<CollectionMsg> getCollectionMsgList() {
        try {
            // Returns null when the store throws, so callers must tell failure from an empty list.
            return CollectDAO.getCollectionMsgList();
        } catch (Exception e) {
            Log.error("CollectModule", "获取所有的收藏消息失败！！！", e);
            return null;
        }
    }

    /**
     * 获取收藏消息列表
     */
    public ArrayList<CollectionMsg> getCollectionMsgList(int acquireIndex, int pageSize) {
        try {
            // Same as the full list but paged from acquireIndex with pageSize entries; null on
            // failure.
            return CollectDAO.getCollectionMsgList(acquireIndex, pageSize);
        } catch (Exception e) {
            Log.error("CollectModule", "获取所有的收藏消息失败！！！", e);
            return null;
        }
    }

    /**
     * 根据消息id查收藏的消息
     */
    public CollectionMsg getCollectionMsgByMsgID(String msgId) {
        try {
            return CollectDAO.getCollectionMsgByMsgID(msgId);
        } catch (Exception e) {
            Log.error("CollectModule", "获取收藏消息失败！！！", e);
            return null;
        }
    }

    /**
     * 更新收藏的资源表
     */
    public void updateCollectionRes(MessageRes res) {
        try {
            Log.debug("devB", "updateCollectionRes " + res);
            CollectDAO.updateCollectionRes(res);
        } catch (Exception e) {
            Log.error("CollectModule", "updateCollectionRes失败！！！" + res.toString());
        }
    }

    /**
     * Returns every resource row of the message in one list, or null on failure.
     */
    public ArrayList<MessageRes> getCollectionResByMsgID(String msgId) {
        try {
            return CollectDAO.getAllCollectionResByMsgID(msgId);
        } catch (Exception e) {
            Log.error("CollectModule", "updateCollectionRes失败！！！msgID=" + msgId);
            return null;
        }
    }

    /**
     * Looks up a single slot of the message; null both when the slot does not exist and when the
     * lookup fails.
     */
    public MessageRes getCollectionResByMsgID(String msgId, int resIndex) {
        try {
            return CollectDAO.getCollectionResByMsgID(msgId, resIndex);
        } catch (Exception e) {
            Log.error("CollectModule", "updateCollectionRes失败！！！msgID=" + msgId + " resID=" + resIndex);
            return null;
        }
    }

    /**
     * Creates a resource row in DOWNLOADING state and saves it through updateCollectionRes, which
     * this class uses both to insert new rows and to update existing ones; length holds a byte
     * size or, for sound, a duration.
     */
    public MessageRes createCollectionMessageRes(String msgLocalId, int resIndex, String resUrl, String resPath, long length, EContentType cType, String mimeType) {
        MessageRes res = new MessageRes();

        res.resId = resIndex;
        res.serverURL = resUrl;
        res.dataSize = length;
        res.resState = ResState.DOWNLOADING;
        res.savePath = resPath;
        res.localSessionId = msgLocalId;
        res.resType = cType;
        res.mimeType = mimeType;
        CollectDAO.updateCollectionRes(res);
        return res;
    }


    /**
     * Builds a normal, not original-size, path.
     */
    public String buildMessageResSavePath(EContentType type, String filename) {
        return buildMessageResSavePath(type, filename, false);
    }


    /**
     * Returns a fresh path for the resource and creates its directories; types not handled below
     * return null.
     */
    public String buildMessageResSavePath(EContentType type, String filename, boolean isSourceImg) {
        // Keeps only the part after the last slash or backslash, so a name carrying directories
        // cannot place the file outside the target directory.
        filename = lastPathSegment(filename);
        int userID = UserManager.getInstance().getCurrUserID();
        String path = null;
        long time = System.currentTimeMillis();
        int ranNum = random.nextInt(1000);
        // The prefix is millisecond time, an underscore and the random number, for example
        // 1700000000000_42; getFileNameWithPath later strips this up to the second underscore.
        String nameFile = String.valueOf(time) + "_" + String.valueOf(ranNum);

        // Normal and original-size images go to separate directories; the file name ignores the
        // given filename and always ends in .png.
        if (type == EContentType.Picture || type == EContentType.PicText) {
            if (isSourceImg) {
                path = Constants.ROOTDIR + "messageRes/" + userID + "/" + COLLECTION_DIR_NAME + "/img_source/" + nameFile + ".png";
            } else {
                path = Constants.ROOTDIR + "messageRes/" + userID + "/" + COLLECTION_DIR_NAME + "/img/" + nameFile + ".png";
            }
            FileUtil.checkAndCreateDirs(path);
        } else if (type == EContentType.Sound) {
            path = Constants.ROOTDIR + "messageRes/" + userID + "/" + COLLECTION_DIR_NAME + "/sound/" + nameFile + ".amr";
            FileUtil.checkAndCreateDirs(path);
        } else if (type == EContentType.File) {
            // File resources, unlike the others, go under the app's external files directory
            // instead of Constants.ROOTDIR, and this is the only place the context is used.
            String param = context.getExternalFilesDir(null).getAbsolutePath() + "/" + COLLECTION_DIR_NAME + "/";
            // The filename must be non-null here; for example docs/report.pdf becomes report.pdf
            // and the path ends in collection/1700000000000_42_report.pdf, while a name without a
            // dot only gets the collection directory created.
            if (filename.lastIndexOf(".") == -1) {
                FileUtil.checkAndCreateDirs(param);
            } else {
                FileUtil.checkAndCreateDirs(param + nameFile + "_" + filename);
            }
            path = param + nameFile + "_" + filename;
        } else if (type == EContentType.SrvPicText) {
            path = Constants.ROOTDIR + "messageRes/" + userID + "/" + COLLECTION_DIR_NAME + "/publicSrvImg/" + nameFile + ".png";
            FileUtil.checkAndCreateDirs(path);
        } else if (type == EContentType.Location) {
            path = Constants.ROOTDIR + "messageRes/" + userID + "/" + COLLECTION_DIR_NAME + "/location/" + nameFile + ".png";
            FileUtil.checkAndCreateDirs(path);
        } else if (type == EContentType.ChatMsgCustomEmoji) {
            // The emoji file is named by the given filename, the identify value, with no time
            // prefix, so repeated builds for one emoji return the same path.
            path = Constants.ROOTDIR + "messageRes/" + userID + "/" + COLLECTION_DIR_NAME + "/emoticon/" + filename + ".png";
            FileUtil.checkAndCreateDirs(path);
        }
        return path;
    }

    /**
     * Returns null for null and the whole name when it has no separator; a name ending in a
     * separator gives an empty string.
     */
    private static String lastPathSegment(String name) {
        if (name == null) {
            return null;
        }
        // Whichever separator comes last wins, so a/b\c.txt gives c.txt.
        int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return idx >= 0 ? name.substring(idx + 1) : name;
    }

    /**
     * Each call starts a new thread, so the caller returns at once and learns the result only from
     * the broadcast.
     */
    public void doCollectMsg(ShareCardSessionMessage message, String appId) {
        CollectAppUrlMsgThread collectThread = new CollectAppUrlMsgThread(message, appId);
        collectThread.start();
    }

    /**
     * Collects a URL card shared from another app; appId is passed back in each result broadcast
     * so the caller can match it.
     */
    public class CollectAppUrlMsgThread extends Thread {
        ShareCardSessionMessage message;
        String appId;

        CollectAppUrlMsgThread(ShareCardSessionMessage message, String appId) {
            this.message = message;
            this.appId = appId;
        }

        @Override
        public void run() {
            super.run();
            Log.debug(TAG, "进入收藏卡片式的程序");
            CollectionMsg mItemData;
            String uri;
            try {
                // The content must be JSON with a non-empty linkUrl; a parse error or a missing
                // link broadcasts failure and stops.
                Map<String, Object> json = JSONParser.parse(message.content);
                uri = (String) json.get("linkUrl");
                
                String picUrl = (String) json.get("picUrl");
                
                // A missing picture is only logged and does not stop the collection.
                if (TextUtils.isEmpty(picUrl)) {
                    Log.error("CollectModule", "卡片式消息的pic为空");
                }

                if (TextUtils.isEmpty(uri)) {
                    Log.error("CollectModule", "卡片式消息的linkUrl为空");
                    BroadcastSender.getInstance().sendAidlCollectResultBC(false,appId);
                    return;
                }
            } catch (JSONException e) {
                BroadcastSender.getInstance().sendAidlCollectResultBC(false,appId);
                return;
            }

            // No logged-in user means the collection fails without sending any request.
            User currUser = UserManager.getInstance().getCurrUser();

            if (currUser != null) {
                mItemData = new CollectionMsg();
                mItemData.setContentType(EContentType.UrlCard);
                mItemData.setContent(message.content);
                try {
                    // The id is the hex MD5 of the link, so collecting the same link twice yields
                    // the same message id; if hashing throws, the raw link is used as the id.
                    uri = MD5.getHexMD5Str(uri);
                } catch (Exception e) {
                }
                mItemData.setMsgId(uri);
                mItemData.setSender(currUser.getUserId());
                mItemData.setSenderName(currUser.getUserRealName());
                mItemData.setSource("");
                mItemData.setResources(new Object[0]);
                // lastUpdate is stored in seconds, not milliseconds.
                mItemData.setLastUpdate(System.currentTimeMillis() / 1000);
                AddCollectionReq req = new AddCollectionReq();
                req.setCollectionParams(mItemData);
                // The card is sent to the server only; it is not written to the local store here.
                AddCollectionRsp rsp = (AddCollectionRsp) MessageStack.getInstance().send(req);
                // Success is broadcast only when the server returns error code 0.
                if (rsp.errorCode == 0) {
                    BroadcastSender.getInstance().sendAidlCollectResultBC(true,appId);
                }else {
                    BroadcastSender.getInstance().sendAidlCollectResultBC(false,appId);
                }
            }else {
                BroadcastSender.getInstance().sendAidlCollectResultBC(false,appId);
            }
        }

    }

    /**
     * Takes the last path segment and then drops everything up to its second underscore, undoing the
     * prefix added to file paths. For example, /x/collection/1700_42_report.pdf gives report.pdf.
     */
    public String getFileNameWithPath(String savePath) {
        String fileName;
        if (TextUtils.isEmpty(savePath)) {
            return "";
        }
        try {
            fileName = savePath.substring(savePath.lastIndexOf("/") + 1);
            // Only the first two underscores are cut, so 1700_42_my_file.pdf gives my_file.pdf; a
            // name with fewer than two underscores leaves prefixEnd at -1 and comes back whole.
            int prefixEnd = fileName.indexOf("_", fileName.indexOf("_") + 1);
            fileName = fileName.substring(prefixEnd + 1);
        } catch (Exception e) {
            Log.error(TAG, "", e);
            fileName = "";
        }
        return fileName;
    }


    /**
     * Has an empty body, so the singleton and its stored context stay as they are after this call.
     */
    public void destroy() {
    }
}
