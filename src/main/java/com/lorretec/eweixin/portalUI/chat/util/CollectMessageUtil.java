/*
 * Builds a saved-message ("collection") record from a chat message on a background thread, sends
 * it to the server, and on success caches the message's resources locally under the collection's
 * message id. doCollectMessage fills a CollectionMsg with content, source and a list of resource
 * URLs, sends an AddCollectionReq through MessageStack, and posts the caller's success or failure
 * code to the given Handler. After a successful send it picks one of the save*CollectionResource
 * helpers by content type. Each helper looks up a stored resource by message id and slot index,
 * sets a save path if none exists, copies the local file there and stores the record through
 * CollectModule. For merged chat records, saveChatRecordCollectionResource walks the sub-messages,
 * swaps msg.contentObj and contentObjList in turn, and passes a running slot index through the
 * helpers so that each saved item gets its own slot.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.lorretec.common.crypto.Base64;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResEmoticon;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.file.IMFileHistory;
import com.lorretec.eweixin.portal.file.IMFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.collection.AddCollectionReq;
import com.lorretec.eweixin.portalUI.collection.AddCollectionRsp;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.item.LocationItemView;
import com.lorretec.eweixin.portalUI.item.MergeItemBean;
import com.lorretec.eweixin.portalUI.item.MergrMsgResUtils;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import com.se.kkplus.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers only, so it holds no state between calls; the single field is the log tag.
 */
public class CollectMessageUtil {
    private static final String TAG       = "CollectMessageUtil";

    /**
     * Returns at once, and the request, the send and the caching all run on a new thread. The
     * caller learns the outcome only through messageControlHandler: sucInt when the server answers
     * with errorCode 0, failInt otherwise. A null msg returns before the thread starts, so no
     * message is posted. session and context are dereferenced on the worker thread, so both must
     * be non-null.
     */
    public static void doCollectMessage(final ChatSessionMessage msg, final ChatSession session, final Context context,
                                        final Handler messageControlHandler, final int sucInt, final int failInt) {
        if(null == msg) return;
        new Thread() {
            @Override
            public void run() {
                AddCollectionReq req = new AddCollectionReq();
                CollectionMsg collectionMsg = new CollectionMsg();
                collectionMsg.setMsgId(String.valueOf(msg.msgID));
                // The collection never holds the Reply type: it is stored as PicText, with the
                // reply's text taken out of the reply JSON by ReplyJsonUtils.
                if(msg.contentType == EContentType.Reply) {
                    collectionMsg.setContentType(EContentType.PicText);
                    collectionMsg.setContent(ReplyJsonUtils.getReplyContentString(msg.content));
                } else {
                    collectionMsg.setContentType(msg.contentType);
                    // For files, the file JSON is rebuilt so that the stored uri is the one from
                    // the message's IMFileHistory entry when one exists, and the original uri
                    // otherwise.
                    if(msg.contentType == EContentType.File) {
                        String content = msg.content;
                        try {
                            Map<String, Object> fileContent = JSONParser.parse(content);
                            String filename = (String) fileContent.get("filename");
                            String size = (String) fileContent.get("size");
                            String uri = (String) fileContent.get("uri");
                            IMFileHistory his = IMFileManager.getInstance().getIMFileHis(msg.msgID);
                            if(his != null) {
                                uri = his.getFileUri();
                                Log.error("FileItemView", " 替换过的  收藏的url------  uri: "+uri);
                            }
                            // Long.valueOf needs size to be a decimal string. If size is missing
                            // or not numeric, or parsing fails anywhere above, the empty catch
                            // runs and the content is left unset.
                            String fileJson = ChatModule.getInstance().generateFileMsgJson(filename, uri, Long.valueOf(size));
                            Log.error("FileItemView", " 替换过的 fileJson ------  fileJson: "+fileJson);
                            collectionMsg.setContent(fileJson);
                        } catch (Exception e) {
                        }
                    } else {
                        collectionMsg.setContent(msg.content);
                    }
                }
                collectionMsg.setSender(msg.senderId);
                collectionMsg.setSenderName(msg.senderName);

                int version = 0;
                try {
                    String portalVer = ConfigManager.getInstance().getGlobalConfig("kk_server_ver");
                    version = Integer.valueOf(portalVer.replaceAll("\\.", ""));
                } catch (Exception e) {
                    version = 0;
                }
                //用户名 收藏来自
                if (7020 <= version) {
                    //server 需要判断版本号，低版本收藏来源以下字段拼错为String字符串
                    HashMap<String, Object> sourceMap = new HashMap<String, Object>();
                    // The JSON source carries the local session id, the session's typeName and the
                    // numeric value of its session type.
                    sourceMap.put("sessionID", session.localSessionId);
                    sourceMap.put("sessionName", session.typeName);
                    sourceMap.put("sessionType", session.sessionType.value());

                    collectionMsg.setSource(JSONParser.toJSONString(sourceMap));

                } else {

                    // Text source: for broadcast and P2P sessions the format placeholder gets the
                    // sender's name; for every other session type it gets the session's typeName.
                    if (session.sessionType == EMessageSessionType.Broadcast) {
                        collectionMsg.setSource(String.format(context.getResources().getString(R.string.m02_broast_collect_tip), msg.senderName));
                    } else if (session.sessionType == EMessageSessionType.P2P) {
                        collectionMsg.setSource(String.format(context.getResources().getString(R.string.m02_msg_collect_tip), msg.senderName));
                    } else {
                        collectionMsg.setSource(String.format(context.getResources().getString(R.string.m02_msg_collect_tip), session.typeName));
                    }
                }


                // resources starts as an empty array, so setResources always receives a non-null
                // array, even when the message has no resources.
                Object[] resources;
                ArrayList rlist = new ArrayList();
                // If the message has no resource list, or the list is null, size stays 0 and both
                // branches below leave resources empty.
                ArrayList<MessageRes> tmpResArrList = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID);
                int size = 0;
                if (null != tmpResArrList && tmpResArrList.size() > 0) {
                    size = tmpResArrList.size();
                }
                resources = new Object[0];
                // For merged records, the URLs of embedded link cards and the map-image URLs of
                // embedded locations are gathered first, and any resource whose serverURL is in
                // that set is left out. For example, resources [a, card, b] with card in the set
                // give [a, b]. Repeated URLs that are not in the set are all kept.
                if (msg.contentType == EContentType.ChatRecord) {

                    if (size > 0) {
                        // msgArray is iterated without a null check, so a merged record that has
                        // resources must parse to a non-null message array.
                        MergeItemBean mergeItemBean = MergeItemBean.parseJson2Bean(msg.content);
                        List<MergeItemBean.SubMsgInfo> subMsgInfoList = mergeItemBean.msgArray;

                        ArrayList<String> ulrCardUrlList = new ArrayList<>();
                        for (MergeItemBean.SubMsgInfo subMsgInfo : subMsgInfoList) {

                            if (subMsgInfo.contentType == EContentType.UrlCard) {
                                ulrCardUrlList.add((String) subMsgInfo.content.get("url"));
                            }
                            if (subMsgInfo.contentType == EContentType.Location) {
                                String latitude = (String) subMsgInfo.content.get("latitude");
                                String longitude = (String) subMsgInfo.content.get("longitude");
                                // The map-image URL is built with longitude first and then
                                // latitude, and is compared as a string against each serverURL
                                // below.
                                ulrCardUrlList.add(LocationItemView.generateMapImageUrl(longitude, latitude));
                            }
                        }

                        // Null entries and entries with an empty serverURL are skipped in both
                        // branches.
                        for (int i = 0; i < size; i++) {
                            MessageRes tmpRes = tmpResArrList.get(i);
                            if (null != tmpRes && !TextUtils.isEmpty(tmpRes.serverURL)) {

                                // A URL is added once, unless it matches one of the excluded
                                // entries.
                                if (ulrCardUrlList.size() > 0) {
                                    //过滤掉链接卡片和位置消息的图片
                                    if (!ulrCardUrlList.contains(tmpRes.serverURL)) {
                                        rlist.add(tmpRes.serverURL);
                                    }
                                } else {

                                    rlist.add(tmpRes.serverURL);

                                }
                            }
                        }
                        resources = rlist.toArray(new Object[rlist.size()]);
                    }

                } else {
                    // Link cards and locations contribute no resource URLs. For every other type,
                    // each non-empty serverURL is listed in order.
                    if (size > 0 && msg.contentType != EContentType.UrlCard && msg.contentType != EContentType.Location) {
                        for (int i = 0; i < size; i++) {
                            MessageRes tmpRes = tmpResArrList.get(i);
                            if (null != tmpRes && !TextUtils.isEmpty(tmpRes.serverURL)) {
                                String url = tmpRes.serverURL;
                                // For files, every listed URL is replaced by the history uri when
                                // one exists, so the list agrees with the uri written into the
                                // file JSON above.
                                if(msg.contentType == EContentType.File) {
                                    IMFileHistory his = IMFileManager.getInstance().getIMFileHis(msg.msgID);
                                    if(his != null) {
                                        url= his.getFileUri();
                                    }
                                }
                                rlist.add(url);
                            }
                        }
                        resources = rlist.toArray(new Object[rlist.size()]);
                    }

                }
                collectionMsg.setResources(resources);

                req.setCollectionParams(collectionMsg);
                // send blocks this worker thread until the response arrives, and its result is
                // cast to AddCollectionRsp.
                AddCollectionRsp rsp = (AddCollectionRsp) MessageStack.getInstance().send(req);
                if (rsp.errorCode == 0) {
                    // Success is posted before local caching, so the caller hears sucInt even if
                    // copying files later fails. lastUpdate is stored in whole seconds, for
                    // example 12,345 ms becomes 12.
                    messageControlHandler.sendEmptyMessage(sucInt);
                    collectionMsg.setLastUpdate((long) (System.currentTimeMillis() / 1000));
                    // The collection record is stored locally before its resources, which the
                    // helpers below key by the same message id.
                    CollectModule.getInstance().updateCollectionMsg(collectionMsg);
                    // 本地缓存资源
                    if (msg.contentType == EContentType.PicText || msg.contentType == EContentType.Text || msg.contentType == EContentType.Picture) {
                        savePictextCollectionResource(collectionMsg, msg);
                    } else if(msg.contentType ==EContentType.File) {
                        saveFileCollectionResource(collectionMsg, msg);
                    } else if(msg.contentType == EContentType.Sound) {
                        saveSoundCollectionResource(collectionMsg, msg);
                    } else if(msg.contentType == EContentType.UrlCard) {//messageRes的第一个元素
                        saveUrlCardCollectionResource(collectionMsg, msg);
                    } else if(msg.contentType == EContentType.Location) {//messageRes的第一个元素
                        saveLocationCollectionResource(collectionMsg, msg);
                    } else if(msg.contentType == EContentType.ChatMsgCustomEmoji) {
                        saveEmojiCollectionResource(collectionMsg, msg);
                    }else if(msg.contentType == EContentType.Reply) {
                        // 回复消息不缓存资源
                    } else if (msg.contentType == EContentType.GroupInfoShare) {
                        // 群分享消息不缓存资源
                    } else if (msg.contentType == EContentType.ChatRecord) {
                        saveChatRecordCollectionResource(collectionMsg, msg);
                    } else {
                        // Content types with no branch here receive failInt in addition to the
                        // sucInt already posted above.
                        messageControlHandler.sendEmptyMessage(failInt);
                    }
                } else {
                    messageControlHandler.sendEmptyMessage(failInt);
                }

            }
        }.start();
    }

    /**
     * 保存合并转发消息的收藏类型
     *
     * @param collectionMsg
     * @param msg
     */
    private static void saveChatRecordCollectionResource(CollectionMsg collectionMsg, ChatSessionMessage msg) {
        // Caches the resources of each entry in a merged record, using the sub-message list parsed
        // from the collection content. For ChatRecord messages this content is the message's own
        // content. Any exception is logged and ends the walk.
        MergeItemBean mergeItemBean = MergeItemBean.parseJson2Bean(collectionMsg.getContent());
        List<MergeItemBean.SubMsgInfo> msgArray = mergeItemBean.msgArray;
        try {
            // The message's own resource objects are saved here, because the cases below overwrite
            // msg.contentObj and msg.contentObjList to pass per-entry data to the helpers.
            ArrayList<MessageRes> originalContentObjList = (ArrayList)msg.contentObjList;
            Object originalContentObj = msg.contentObj;

            // i is the next free resource slot. PicText and Reply entries advance it by the number
            // of pictures they handle (the helper's return value); Location, File, UrlCard and
            // emoji entries advance it by one each. For example, [PicText with 2 pictures,
            // Location, File] uses slots 0–1, 2 and 3. Other entry types use no slot.
            int  i=0;
            if (null != msgArray) {
                for(int j=0; j < msgArray.size(); j++) {
                    MergeItemBean.SubMsgInfo subMsgInfo = msgArray.get(j);

                    CollectionMsg collectionItem = new CollectionMsg();
                    collectionItem.setMsgId(collectionMsg.getMsgId());
                    // Each sub-item shares the parent's message id and differs only by slot index,
                    // which is how the helpers find and store it.
                    collectionItem.setContent(subMsgInfo.contentString);

                    // Resetting at the top of every pass means each case starts from the parent's
                    // original objects rather than from the previous entry's replacements.
                    msg.contentObjList = originalContentObjList;
                    msg.contentObj = originalContentObj;

                    switch (subMsgInfo.contentType) {
                        case PicText:{
                            ChatSessionMessage message = MergrMsgResUtils.getInstance().getPicTextMsg(msg.localSessionId, msg.localMsgID,
                                    subMsgInfo.contentString, originalContentObjList);
                            message.content = subMsgInfo.contentString;
                            // savePictextCollectionResource, called with isMergMsg true, reads
                            // this entry's pictures from msg.contentObjList instead of querying
                            // ChatModule.
                            msg.contentObjList = (ArrayList)message.contentObjList;
                            i = savePictextCollectionResource(collectionItem, i, true, msg);

                        }break;
                        case Location:
                        {
                            ChatSessionMessage message = MergrMsgResUtils.getInstance().getLocationMsg(msg.localSessionId, msg.localMsgID, subMsgInfo.contentString, originalContentObjList);
                            // The location helper returns early unless contentObj is a MessageRes
                            // in SUCCESS state, but the slot is still consumed by the i++ below.
                            msg.contentObj = (MessageRes)message.contentObj;
                            saveLocationCollectionResource(collectionItem, i, true, msg);
                            i++;
                        }
                        break;
                        case Reply:
                        {
                            ChatSessionMessage message = MergrMsgResUtils.getInstance().getReplyMsg(msg.localSessionId, msg.localMsgID, subMsgInfo.contentString, originalContentObjList);
                            message.content = subMsgInfo.contentString;
                            ArrayList<MessageRes> objList = (ArrayList)message.contentObjList;
                            // A reply entry's contentObj is the quoted ChatSessionMessage. Its
                            // resource list is appended to the reply's own list, so pictures from
                            // both parts are saved in consecutive slots.
                            objList.addAll((List<MessageRes>) ((ChatSessionMessage)message.contentObj).contentObjList);
                            msg.contentObjList = objList;
                            i = savePictextCollectionResource(collectionItem, i, true, msg);

                        }break;
                        case File: {
                            // msg.contentObjList here is the parent's original list, because of
                            // the reset at the top of the loop.
                            ChatSessionMessage message = MergrMsgResUtils.getInstance().getFileMsg(msg.localSessionId, msg.localMsgID, subMsgInfo.contentString, (ArrayList)msg.contentObjList);
                            msg.contentObj = message.contentObj;

                            saveFileCollectionResource(collectionItem, i, msg);
                            i++;
                        }break;
                        case UrlCard: {
                            ChatSessionMessage message = MergrMsgResUtils.getInstance().getUrlCardMsg(msg.localSessionId, msg.localMsgID, subMsgInfo.contentString, (ArrayList)msg.contentObjList);
                            msg.contentObj = message.contentObj;
                            saveUrlCardCollectionResource(collectionItem, i, true, msg);
                            i++;

                        }break;
                        case ChatMsgCustomEmoji: {
                            ChatSessionMessage message = MergrMsgResUtils.getInstance().getEmojiMsg(msg.localSessionId, msg.localMsgID, subMsgInfo.contentString, (ArrayList)msg.contentObjList);
                            msg.contentObj = message.contentObj;
                            saveEmojiCollectionResource(collectionItem, i, msg);
                            i++;
                        }break;
                    }
                }
            }

            // After the loop, the message's original objects are put back so that callers see msg
            // unchanged.
            msg.contentObjList = originalContentObjList;
            msg.contentObj = originalContentObj;
        } catch (Exception e) {
            Log.error(TAG, "解析  <合并消息> 消息失败", e);
        }
    }

    /**
     * 保存表情
     * @param collectionMsg
     * @param msg
     */
    private static void saveEmojiCollectionResource(CollectionMsg collectionMsg, ChatSessionMessage msg) {
        // A single emoji occupies slot 0.
        saveEmojiCollectionResource(collectionMsg, 0, msg);
    }

    /**
     * contentObj must be a non-null MessageResEmoticon, since it is dereferenced without a check.
     * An existing record keeps its savePath; a new one gets a path built from the emoticon file's
     * name. The state is set to SUCCESS before the check below, so the copy is always attempted. A
     * failed copy is ignored, and the record is stored either way.
     */
    private static void saveEmojiCollectionResource(CollectionMsg collectionMsg, int i, ChatSessionMessage msg) {
        MessageResEmoticon resEmoticon = msg.contentObj == null ? null :(MessageResEmoticon)msg.contentObj;
        MessageRes res = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), i);
        if(res == null) {
            res = new MessageRes();
            res.resId = i;
        }
        if(TextUtils.isEmpty(res.savePath)) {
            String fileName = FileUtil.getFilenameFromUrl(resEmoticon.savePath);
            res.savePath = CollectModule.getInstance().buildMessageResSavePath(EContentType.ChatMsgCustomEmoji,fileName);
        }
        res.localSessionId = String.valueOf(msg.msgID);
        res.mimeType = resEmoticon.mimeType;
        res.resState = ResState.SUCCESS;
        res.serverURL = resEmoticon.serverURL;
        res.dataSize = resEmoticon.dataSize;

        if(res.resState == ResState.SUCCESS) {
            res.localSessionId = String.valueOf(msg.msgID);
            try {
                FileUtil.copyFile(resEmoticon.savePath, res.savePath);
            } catch (IOException e) {
            }
        }

        CollectModule.getInstance().updateCollectionRes(res);
    }

    /**
     * 保存地理位置
     * @param collectionMsg
     * @param msg
     */
    private static void saveLocationCollectionResource(CollectionMsg collectionMsg, ChatSessionMessage msg) {
        // A standalone location uses slot 0 and builds its save path through the empty-path check,
        // not through the merged branch.
        saveLocationCollectionResource(collectionMsg, 0, false, msg);
    }

    /**
     * 保存地理位置
     * @param collectionMsg
     * @param i
     * @param msg
     */
    private static void saveLocationCollectionResource(CollectionMsg collectionMsg, int i, boolean isMergMsg, ChatSessionMessage msg) {
        // Nothing is stored when contentObj is not a MessageRes, or when the source image is not
        // in SUCCESS state.
        if(msg.contentObj == null || !(msg.contentObj instanceof MessageRes)) {
            return;
        }
        MessageRes colres = (MessageRes)msg.contentObj;
        Log.error("222222", " res.resState:"+colres.resState+" ");
        if(colres.resState == ResState.SUCCESS) {
            Log.error("ljq", " saveLocationCollectionResource getCollectionResByMsgID collectionMsg.getMsgId() " + collectionMsg.getMsgId());
            MessageRes res = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), i);

            if(res == null) {
                Log.error("ljq", " saveLocationCollectionResource 111 ");
                res = new MessageRes();
                res.resId = i;
                // Merged entries get a save path as soon as the record is created. Other callers
                // reach the same path builder through the empty-path check below.
                if(isMergMsg) {
                    res.savePath = CollectModule.getInstance().buildMessageResSavePath(EContentType.Location,"");
                }
            }
            if(TextUtils.isEmpty(res.savePath)) {
                Log.error("ljq", " saveLocationCollectionResource 222 ");
                res.savePath = CollectModule.getInstance().buildMessageResSavePath(EContentType.Location,"");
            }

            // A record already in SUCCESS state is neither copied nor stored again. If the copy
            // throws, the record is not stored, so a later call can retry.
            if(res.resState != ResState.SUCCESS) {

                Log.error("ljq", " saveLocationCollectionResource 333 ");
                boolean success = true;
                try {
                    FileUtil.copyFile(colres.savePath, res.savePath);
                } catch (IOException e) {
                    Log.error("ljq", " saveLocationCollectionResource 444 ");
                    success = false;
                }
                if(success) {
                    res.localSessionId = String.valueOf(msg.msgID);
                    res.mimeType = colres.mimeType;
                    res.resState = ResState.SUCCESS;
                    res.serverURL = colres.serverURL;
                    CollectModule.getInstance().updateCollectionRes(res);
                }
            }
        }
    }


    /**
     * 保存链接卡片
     * @param collectionMsg
     * @param msg
     */
    private static void saveUrlCardCollectionResource(CollectionMsg collectionMsg, ChatSessionMessage msg) {
        // A standalone link card uses slot 0.
        saveUrlCardCollectionResource(collectionMsg, 0, false, msg);
    }

    /**
     * 保存链接卡片
     * @param collectionMsg
     * @param i
     * @param msg
     */
    private static void saveUrlCardCollectionResource(CollectionMsg collectionMsg, int i, boolean isMergMsg, ChatSessionMessage msg) {
        // Follows the same steps as the location helper, but the card's image is saved under a
        // Picture-type path. Nothing is stored when the source is missing or not SUCCESS, or when
        // the copy fails.
        if(msg.contentObj == null || !(msg.contentObj instanceof MessageRes)) {
            return;
        }
        MessageRes colres = (MessageRes)msg.contentObj;
        if(colres.resState == ResState.SUCCESS) {
            MessageRes res = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), i);

            if(res == null) {
                res = new MessageRes();
                res.resId = i;
                if (isMergMsg) {
                    res.savePath = CollectModule.getInstance().buildMessageResSavePath(EContentType.Picture, "");
                }
            }
            if(TextUtils.isEmpty(res.savePath)) {
                res.savePath = CollectModule.getInstance().buildMessageResSavePath(EContentType.Picture, "");
            }

            if(res.resState != ResState.SUCCESS) {
                boolean success = true;
                try {
                    FileUtil.copyFile(colres.savePath, res.savePath);
                } catch (IOException e) {
                    success = false;
                }
                if(success) {
                    res.localSessionId = String.valueOf(msg.msgID);
                    res.mimeType = colres.mimeType;
                    res.resState = ResState.SUCCESS;
                    res.serverURL = colres.serverURL;
                    CollectModule.getInstance().updateCollectionRes(res);
                }
            }
        }

    }

    /**
     * The message content JSON carries Base64 audio under "data" and an integer duration. A new
     * record is written to slot 0 unless a stored record already has a save path and SUCCESS
     * state. Any parse, cast, decode or write exception ends the method with nothing stored.
     */
    private static void saveSoundCollectionResource(CollectionMsg collectionMsg, ChatSessionMessage msg) {
        try {
            Map<String,Object> data = JSONParser.parse(msg.content);
            String sound = (String) data.get("data");
            int duration = (Integer) data.get("duration");
            MessageRes res = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(),0);

            if(res == null || TextUtils.isEmpty(res.savePath) || res.resState != ResState.SUCCESS){
                String savePath = CollectModule.getInstance().buildMessageResSavePath(EContentType.Sound,null);
                // A fresh record is created even if one existed, with a new save path, the message
                // duration and the Sound type.
                res = CollectModule.getInstance().createCollectionMessageRes(collectionMsg.getMsgId(), 0, "", savePath, duration, EContentType.Sound, "");
                // The directories of the save path are created before the decoded bytes are
                // written.
                FileUtil.checkAndCreateDirs(res.savePath);
                FileUtil.saveFileContent(res.savePath, Base64.decode(sound));
                res.resState = ResState.SUCCESS;
                CollectModule.getInstance().updateCollectionRes(res);
            }
        } catch (Exception e) {
        }
    }

    private static void saveFileCollectionResource(CollectionMsg collectionMsg, ChatSessionMessage msg) {
        // A standalone file uses slot 0.
        saveFileCollectionResource(collectionMsg, 0, msg);
    }

    /**
     * Only runs when contentObj is a MessageResFile. The record is always stored with SUCCESS
     * state and the file's size and MIME type, but the local copy happens only in these cases:
     * with no history, nothing is copied; with history and a local KKFile at the history uri,
     * savePath becomes that file's path and the copy runs; with history but no local file, the
     * copy runs only if the history uri equals the original uri.
     */
    private static void saveFileCollectionResource(CollectionMsg collectionMsg, int i, ChatSessionMessage msg) {
        if(msg.contentObj instanceof MessageResFile) {
            MessageResFile resFile = (MessageResFile)msg.contentObj;
            Log.error("FileItemView", "  收藏的url------  : "+"msg.msgID:"+msg.msgID+" resFile:"+resFile.toString());
            MessageRes res = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), i);
            Log.error("FileItemView", "  收藏的url------  res: "+res);
            if(res == null) {
                res = new MessageRes();
            }
            if(TextUtils.isEmpty(res.savePath)) {
                res.savePath = CollectModule.getInstance().buildMessageResSavePath(EContentType.File, resFile.filename);
            }
            res.localSessionId = String.valueOf(msg.msgID);
            res.mimeType = resFile.mimetype;
            res.resState = ResState.SUCCESS;

            boolean isCopy = false;
            IMFileHistory his = IMFileManager.getInstance().getIMFileHis(msg.msgID);
            String url = resFile.uri;
            if(his != null) {
                url = his.getFileUri();
                KKFile kkFile = KKFileManager.getInstance().getKKFileByURI(his.getFileUri());
                if(kkFile != null && FileUtil.exist(kkFile.path)) {
                    res.savePath = kkFile.path;
                    isCopy = true;
                    Log.error("FileItemView", "---- isCopy true  kkFile :" + kkFile.toString());
                }else {
                    if (resFile.uri.equals(url)) {
                        isCopy = true;
                        Log.error("FileItemView", "---- isCopy true res.serverURL :" + res.serverURL);
                    }
                }
            }
            // serverURL is the history uri when history exists, and the message's own uri
            // otherwise, matching the resource list sent to the server.
            res.serverURL = url;
            res.dataSize = resFile.size;
            res.resId = i;

            if(res.resState == ResState.SUCCESS) {
                res.localSessionId = String.valueOf(msg.msgID);
                if (isCopy) {
                    Log.error("FileItemView", " FileUtil.copyFile  ---- res.savePath :" + res.savePath);
                    try {

                        // The copy always reads from the message file's local filepath, and a
                        // failed copy still leaves the record stored.
                        FileUtil.copyFile(resFile.filepath, res.savePath);
                    } catch (IOException e) {
                    }
                }
            }
            Log.error("FileItemView", "  收藏的url------update---   res: "+res.toString());
            CollectModule.getInstance().updateCollectionRes(res);
        }
    }

    /**
     * Standalone messages start at slot 0. doCollectMessage ignores the returned next-slot value.
     */
    private static int savePictextCollectionResource(CollectionMsg collectionMsg, ChatSessionMessage msg) {
        return savePictextCollectionResource(collectionMsg, 0, false, msg);
    }

    /**
     * Returns the next free slot: i plus the number of resources walked. For example, starting at
     * i = 3 with two pictures uses slots 3 and 4 and returns 5. With no resources it returns i
     * unchanged. Merged callers must place this entry's resources in msg.contentObjList as
     * MessageResPTMsg items; items with a null res are skipped.
     */
    private static int savePictextCollectionResource( CollectionMsg collectionMsg, int i, boolean isMergMsg, ChatSessionMessage msg) {
        // In merged records only the pictures of this entry, set on msg by the caller, are saved.
        ArrayList<MessageRes> resArray = isMergMsg ? new ArrayList<MessageRes>()
                : ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID);
        if(isMergMsg && msg.contentObjList != null) {
            for(Object o : (List)msg.contentObjList) {
                if(o instanceof MessageResPTMsg && ((MessageResPTMsg)o).res != null) {
                    resArray.add(((MessageResPTMsg)o).res);
                }
            }
        }
        if(null == resArray || resArray.size() == 0) {
            return i;
        }
        int size = resArray.size();
        for(int j=0; j < size; j++) {
            MessageRes tmpRes = resArray.get(j);
            MessageRes res = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), i);
            if(res == null) {
                res = new MessageRes();
            }
            if(TextUtils.isEmpty(res.savePath)) {
                res.savePath = CollectModule.getInstance().buildMessageResSavePath(EContentType.Picture, "");
            }
            // Slots already in SUCCESS state are kept as they are but still consume an index. A
            // failed copy is only logged, and the record is still stored as SUCCESS with the
            // source's URL and MIME type.
            if (res.resState != ResState.SUCCESS) {
                try {
                    FileUtil.copyFile(tmpRes.savePath, res.savePath);
                } catch (IOException e) {
                    Log.error(TAG, "", e);
                }
                res.resId = i;
                res.localSessionId = String.valueOf(msg.msgID);
                res.mimeType = tmpRes.mimeType;
                res.resState = ResState.SUCCESS;
                res.serverURL = tmpRes.serverURL;
                CollectModule.getInstance().updateCollectionRes(res);
            }


            i++;
        }
        return i;
    }
}
