package com.lorretec.eweixin.portal.chat;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.file.GroupFile;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.item.LocationItemView;
import com.lorretec.eweixin.portalUI.item.MergeItemBean;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import com.se.kkplus.R;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

public class ChatModule {
    Context context;

    /**
     * 解析并保存业务消息资源
     *
     * @param msg 接收到的业务消息数据
     * @param ctx 上下文对象
     * @return 消息内容提示文字
     */
    private String saveBizMsgResource(ChatSessionMessage msg, Context ctx) {
        String msgString = "";

        try {
            Map<String, Object> parseMap = JSONParser.parse(msg.content);
            int bizType = (Integer) parseMap.get("bizType");
            String bizUrl = (String) parseMap.get("bizUrl");

            String bizTitle = (String) parseMap.get("title");
            String bizContent = (String) parseMap.get("content");
            Object[] objArray = (Object[]) parseMap.get("summary");

            Map AttachmentsMap = (Map) parseMap.get("attachment");

            int attachmentType = 0;
            String attachmentName = "";
            String attachmentUrl = "";
            String attachmentSize = "";

            if (AttachmentsMap != null) {
                attachmentType = (Integer) AttachmentsMap.get("type");
                attachmentName = (String) AttachmentsMap.get("name");
                attachmentUrl = (String) AttachmentsMap.get("url");
                attachmentSize = (String) AttachmentsMap.get("size");
            }


            MessageBizInfo messageBizInfo = new MessageBizInfo();

            messageBizInfo.bizType = bizType;
            messageBizInfo.linkUrl = bizUrl;
            messageBizInfo.title = bizTitle;
            messageBizInfo.content = bizContent;
            messageBizInfo.summary = objArray;

            // 附件信息
            messageBizInfo.attachmentType = attachmentType;
            messageBizInfo.attachmentName = attachmentName;
            messageBizInfo.attachmentUrl = attachmentUrl;
            messageBizInfo.attachmentSize = attachmentSize;

            msg.contentObjList = messageBizInfo;
            //保存并下载图片 尝试下载图片保存到本地
            if (messageBizInfo.attachmentType == 1 && !TextUtils.isEmpty(messageBizInfo.attachmentUrl)) {
                int payloadIndex = 0;
                String resPath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, payloadIndex, msg.contentType, "", false);
                long dataSize = 0;
                String resMimeType = "*/img";
                MessageRes res = createMessageRes(msg.localSessionId, msg.localMsgID, payloadIndex, messageBizInfo.attachmentUrl, resPath, dataSize, msg.contentType, resMimeType);
                msg.contentObj = res;
                downloadMessageRes(res);
            }

            if (bizType == 1) {//任务提醒
                msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_biz_task);
            } else if (bizType == 2) {//日程提醒
                msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_biz_calendar);
            }
        } catch (Exception e) {
            Log.error("ChatModule", "parse BizMsg data failed", e);
            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
        return msgString;
    }

    private void saveMergeResource(ChatSessionMessage msg, boolean isLastMergeItem) {
        String msgString = msg.content;
        Context ctx = context;
        List<MergeItemBean.SubMsgInfo> subMsgInfos = MergeItemBean.parseJson2Bean(msgString).msgArray;
        int currentResIndex = 0;
        try {
            for (int i = 0; i < subMsgInfos.size(); i++) {
                MergeItemBean.SubMsgInfo subMsgInfo = subMsgInfos.get(i);

                EContentType contentType = subMsgInfo.contentType;
                String itemContentStr = subMsgInfo.contentString;

                // 根据消息内容类型解析/保存资源
                switch (contentType) {
                    case File:
                        String savePath = "";
                        saveFileResource(msg, ctx, savePath, itemContentStr, currentResIndex);
                        currentResIndex++;
                        break;
                    case Location:
                        //接收并保存位置合并消息
                        saveLocationResource(msg, itemContentStr, currentResIndex);
                        currentResIndex++;
                        break;
                    case ChatMsgCustomEmoji:
                        saveChatMsgCustomEmoji(msg, ctx, itemContentStr, currentResIndex);
                        currentResIndex++;
                        break;
                    case PicText:
                        currentResIndex = savePicTextResourceInMerge(msg, isLastMergeItem, itemContentStr, currentResIndex);
                        break;
                    case UrlCard:
                        //接收和保存网页卡片资源
                        saveUrlCardResource(msg, ctx, itemContentStr, currentResIndex);
                        currentResIndex++;
                        break;
                    case Reply:// 回复item
                        currentResIndex = saveReplyResourceInMerge(msg, itemContentStr, isLastMergeItem, currentResIndex);
                        break;
                }
            }
        } catch (Exception e) {
            Log.error("ChatModule", "解析  <合并消息> 消息失败", e);
        }
    }

    /**
     * 解析并保存视频资源
     *
     * @param msg 接收到的视频消息数据
     * @param ctx 上下文对象
     * @return 消息内容提示文字
     */
    private String saveVideoResource(ChatSessionMessage msg, boolean isLastMergeItem, Context ctx) {
        return saveVideoResource(msg, isLastMergeItem, ctx, 0);
    }

    private String saveVideoResource(ChatSessionMessage msg, boolean isLastMergeItem, Context ctx, int resIndex) {
        String msgString;
        try {
            String fileName = "video";// 默认文件名
            String fileext = ".mp4";// 默认后缀名
            Map<String, Object> parseMap = JSONParser.parse(msg.content);
            @SuppressWarnings("unchecked")
            Map<String, Object> contentMap = (Map<String, Object>) parseMap.get("content");

            int videoWidth = (Integer) contentMap.get("width");
            int videoHeight = (Integer) contentMap.get("height");
            int videoLength = (Integer) contentMap.get("second");
            String videoSize = (String) contentMap.get("size");
            String previewImage = (String) contentMap.get("preview_data");
            String videoUrl = (String) contentMap.get("video_uri");
            String videoType = (String) contentMap.get("type");

            // 根据文件后缀生成MIME类型字符串
            String mimeType = FileUtil.getMimeTypeByFilename(fileName + fileext);
            // 生成资源的本地存储路径
            String videoPath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Video, fileName + fileext, false);
            // 生成视频类型的资源对象
            MessageRes res = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, videoUrl, videoPath, 0, EContentType.Video, mimeType);

            MessageResVideo mrVideo = new MessageResVideo();
            mrVideo.videoRes = res;
            mrVideo.videoWidth = videoWidth;
            mrVideo.videoHeight = videoHeight;
            mrVideo.videoSize = videoSize;
            mrVideo.second = videoLength;
            mrVideo.videoType = videoType;
            mrVideo.previewData = previewImage;

            // 更新资源状态
            res.resState = ResState.NORMAL;
            updateMsgRes(res);
            mrVideo.videoRes = res;
            msg.contentObj = mrVideo;
            // 保存消息资源
            msg.contentObjList = getMessageRes(msg.localSessionId, msg.localMsgID);

            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_video);
        } catch (Exception e) {
            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
            Log.error("ChatModule", "parse Video data failed", e);
        }

        return msgString;
    }


    /**
     * 处理 <自定义表情> 消息类型
     *
     * @param msg 接收到的消息内容
     * @param ctx 上下文对象
     * @return 消息内容字符串
     */
    private String saveChatMsgCustomEmoji(ChatSessionMessage msg, Context ctx) {
        return saveChatMsgCustomEmoji(msg, ctx, "", 0);
    }

    @NonNull
    private String saveChatMsgCustomEmoji(ChatSessionMessage msg, Context ctx, String itemContentStr, int resIndex) {
        String msgString;
        try {
            Map<String, Object> parseMap;
            if (StringUtil.isEmpty(itemContentStr)) {
                parseMap = JSONParser.parse(msg.content);
            } else {
                parseMap = JSONParser.parse(itemContentStr);
            }
            Object[] contentObjArray = (Object[]) parseMap.get("content");
            Map<String, Object> faceMap = (Map<String, Object>) contentObjArray[0];

            String identify = (String) faceMap.get("identify");
            String serverSavePath = (String) faceMap.get("uri");
            int fileSize = (Integer) faceMap.get("size");
            int emoticonType = (Integer) faceMap.get("type");
            int width = (Integer) faceMap.get("width");
            int height = (Integer) faceMap.get("height");
            //保存图片资源
            String localSavePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.ChatMsgCustomEmoji, lastPathSegment(identify), false);
            //创建资源下载进度记录
            MessageRes mr = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath, localSavePath, fileSize, EContentType.ChatMsgCustomEmoji, null);
            //下载表情资源
            downloadMessageRes(mr);
            // 创建表情数据模型对象
            MessageResEmoticon mrEmoticon = new MessageResEmoticon();
            mrEmoticon.localSessionId = msg.localSessionId;
            mrEmoticon.localMsgid = msg.localMsgID;
            mrEmoticon.resType = EContentType.ChatMsgCustomEmoji;
            mrEmoticon.serverURL = serverSavePath;
            mrEmoticon.identify = identify;
            mrEmoticon.savePath = localSavePath;
            mrEmoticon.emoticonType = emoticonType;
            mrEmoticon.dataSize = fileSize;
            mrEmoticon.width = width;
            mrEmoticon.height = height;
            msg.contentObj = mrEmoticon;
            //记录到收藏夹
            EmoticonModule.getInstance().addCustomFace(mrEmoticon);
            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_emoticon);
        } catch (JSONException e) {
            Log.error("ChatModule", "parse Emoticon data failed", e);
            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
        return msgString;
    }

    /**
     * 取名称中最后一个路径分隔符之后的部分，用作本地文件名
     */
    private static String lastPathSegment(String name) {
        if (name == null) {
            return null;
        }
        int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String segment = idx >= 0 ? name.substring(idx + 1) : name;
        if (segment.equals(".") || segment.equals("..")) {
            return "";
        }
        return segment;
    }

    private int saveReplyResourceInMerge(ChatSessionMessage msg, String itemContentStr, boolean isLastMergeItem, int resIndex) {
        try {
            //保存复合消息中 回复子项包含的媒体
            Object[] replyObjArray = ReplyJsonUtils.getReplyContentObjArray(itemContentStr);
            int length = replyObjArray.length;
            for (int i = 0; i < length; i++) {
                Map<String, Object> messageItem = (Map<String, Object>) replyObjArray[i];
                int messageItemType = (Integer) messageItem.get("type");

                if (messageItemType == 1) {//图片
                    if (!isLastMergeItem) {
                        //保存图片到本地
                        String serverSavePath = (String) messageItem.get("uri");
                        if (serverSavePath == null) {
                            serverSavePath = "";
                        }
                        String mimetype = (String) messageItem.get("mimetype");

                        //如果是自己的message,在识别消息就更新为识别状态,
                        if (msg.senderId == UserManager.getInstance().getCurrUserID()) {
                            updateMsgReadStatus(msg.localSessionId, msg.msgID, 2);
                        }
                        //保存原图到本地
                        String localSavePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.ChatRecord, null, false);
                        MessageRes mr = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath, localSavePath, 0, EContentType.Reply, mimetype);//下载原图
                        downloadMessageRes(mr);//开始下载原图

                        String serverSavePath_h = (String) messageItem.get("uri_h");
                        //保存缩略图到本地
                        if (!TextUtils.isEmpty(serverSavePath_h)) {
                            resIndex++;
                            String localSavePath_h = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Reply, null, true);
                            createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath_h, localSavePath_h, 0, EContentType.Reply, mimetype);//创建缩略图资源
                        }
                    }
                    resIndex++;
                }
            }

            //获取被回复的内容
            Object[] repliedObjArray = ReplyJsonUtils.getReplyedContentObjArray(itemContentStr);
            length = repliedObjArray.length;

            for (int i = 0; i < length; i++) {
                Map<String, Object> messageItem = (Map<String, Object>) repliedObjArray[i];
                int messageItemType = (Integer) messageItem.get("type");

                if (messageItemType == 1) {//图片
                    if (!isLastMergeItem) {
                        //保存图片到本地
                        String serverSavePath = (String) messageItem.get("uri");
                        if (serverSavePath == null) {
                            serverSavePath = "";
                        }
                        String mimetype = (String) messageItem.get("mimetype");

                        //如果是自己的message,在识别消息就更新为识别状态,
                        if (msg.senderId == UserManager.getInstance().getCurrUserID()) {
                            updateMsgReadStatus(msg.localSessionId, msg.msgID, 2);
                        }
                        //保存原图到本地
                        String localSavePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.ChatRecord, null, false);
                        MessageRes mr = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath, localSavePath, 0, EContentType.Reply, mimetype);//下载原图
                        downloadMessageRes(mr); //开始下载原图
                        String serverSavePath_h = (String) messageItem.get("uri_h");

                        //保存缩略图到本地
                        if (!TextUtils.isEmpty(serverSavePath_h)) {
                            resIndex++;
                            String localSavePath_h = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Reply, null, true);
                            createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath_h, localSavePath_h, 0, EContentType.Reply, mimetype);//创建缩略图资源
                        }
                    }
                    resIndex++;
                }
            }

        } catch (Exception e) {
            Log.error("ChatModule", "解析  <回复> 消息失败", e);
        }
        return resIndex;
    }

    private String saveReplyResource(ChatSessionMessage msg, boolean isLastMergeItem, Context ctx, String msgString) {
        try {
            Object msgAray[] = ReplyJsonUtils.getReplyContentObjArray(msg.content);
            int resIndex = 0;//附件index,回复消息中存在多个附件时使用

            for (int k = 0; k < msgAray.length; k++) {
                Map<String, Object> subMsgItem = (Map<String, Object>) msgAray[k];

                int subMsgType = (Integer) subMsgItem.get("type");
                if (subMsgType == 1) {//图片
                    if (!isLastMergeItem) {
                        //保存图片到本地
                        String serverSavePath = (String) subMsgItem.get("uri");
                        if (serverSavePath == null) {
                            serverSavePath = "";
                        }
                        String mimetype = (String) subMsgItem.get("mimetype");

                        //如果是自己的message,在识别消息就更新为识别状态,
                        if (msg.senderId == UserManager.getInstance().getCurrUserID()) {
                            updateMsgReadStatus(msg.localSessionId, msg.msgID, 2);
                        }
                        //保存原图到本地
                        String localSavePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Reply, null, false);
                        MessageRes mr = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath, localSavePath, 0, EContentType.Reply, mimetype);//下载原图
                        downloadMessageRes(mr);//开始下载原图

                        String serverSavePath_h = (String) subMsgItem.get("uri_h");
                        //保存缩略图到本地
                        if (!TextUtils.isEmpty(serverSavePath_h)) {
                            resIndex++;
                            String localSavePath_h = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Reply, null, true);
                            createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath_h, localSavePath_h, 0, EContentType.Reply, mimetype);//创建缩略图资源
                        }
                    }
                    resIndex++;
                    msgString += ctx.getResources().getString(R.string.m02_last_msg_hint_pic);

                } else if (subMsgType == 0) {
                    msgString += (String) subMsgItem.get("text");

                } else if (subMsgType == 2) {//@成员
                    int replyMemberID = (int) subMsgItem.get("replyMemberID");
                    String replyMemberName = (String) subMsgItem.get("replyMemberName");
                    msgString += ("@" + replyMemberName + "\u0001");
                }
            }
        } catch (Exception e) {
            Log.error("ChatModule", "解析  <回复> 消息失败", e);
            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }

        return msgString;
    }

    private void saveLocationResource(ChatSessionMessage msg) {
        saveLocationResource(msg, "", 0);
    }

    private void saveLocationResource(ChatSessionMessage msg, String itemContentStr, int resIndex) {
        try {
            String latitude = "";
            String longitude = "";
            Map<String, Object> locationMap = null;
            if (!StringUtil.isEmpty(itemContentStr)) {
                locationMap = JSONParser.parse(itemContentStr);
                latitude = (String) locationMap.get("latitude");
                longitude = (String) locationMap.get("longitude");
            }
            String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Location, null, false);
            if (locationMap == null) {
                msg.contentObj = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, "", savePath, 0, EContentType.Location, "");
            } else {
                msg.contentObj = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, LocationItemView.generateMapImageUrl(longitude, latitude), savePath, 0, EContentType.Location, "");
            }
        } catch (JSONException e) {
            // 位置数据解析失败时忽略
        }
    }

    private void saveUrlCardResource(ChatSessionMessage msg, Context ctx) {
        saveUrlCardResource(msg, ctx, "", 0);
    }

    private void saveUrlCardResource(ChatSessionMessage msg, Context ctx, String itemContentStr, int resIndex) {
        try {
            Map<String, Object> cardMap;
            if (StringUtil.isEmpty(itemContentStr)) {
                cardMap = JSONParser.parse(msg.content);
            } else {
                cardMap = JSONParser.parse(itemContentStr);
            }
            String title = (String) cardMap.get("title");
            String summary = (String) cardMap.get("summary");
            String picUrl = (String) cardMap.get("picUrl");
            String linkUrl = (String) cardMap.get("linkUrl");
            String content;
            if (cardMap.get("content") == null) {
                content = "";
            } else {
                content = (String) cardMap.get("content");
            }
            String time = "";
            if (cardMap.get("time") != null) {
                time = (String) cardMap.get("time");
            }
            //下载卡片图片
            String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.UrlCard, null, false);
            downloadMessageRes(createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, picUrl, savePath, 0, EContentType.UrlCard, ""));
            if (summary != null && summary.equals("")) {
                summary = null;
            }
            if (content != null && content.equals("")) {
                content = null;
            }
            if (content != null) {
                content = content.replaceAll("<br>", "\n");
            }
        } catch (JSONException e) {
            Log.error("ChatModule", "parse UrlCard data failed", e);
            ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
    }

    /**
     * 解析并创建文件资源
     *
     * @param msg 接收到的文件消息数据
     * @param ctx 上下文对象
     * @param msgString 解析成功时返回的提示文字
     * @return 消息内容提示文字
     */
    private String saveFileResource(ChatSessionMessage msg, Context ctx, String msgString) {
        return saveFileResource(msg, ctx, msgString, "", 0);
    }

    private String saveFileResource(ChatSessionMessage msg, Context ctx, String msgString, String itemContentStr, int currentResIndex) {
        try {
            String fileurl;
            long size;
            String filename;
            Map<String, Object> contentMap;
            if (StringUtil.isEmpty(itemContentStr)) {
                contentMap = JSONParser.parse(msg.content);
            } else {
                contentMap = JSONParser.parse(itemContentStr);
            }
            fileurl = (String) contentMap.get("uri");
            size = Long.parseLong((String) contentMap.get("size"));
            filename = (String) contentMap.get("filename");
            filename = ensureFileNameLength(lastPathSegment(filename));
            String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, currentResIndex, EContentType.File, filename, false);
            MessageRes mf = createMessageRes(msg.localSessionId, msg.localMsgID, currentResIndex, fileurl, savePath, size, EContentType.File, "");

            //如果是自己的message,在识别消息就更新为识别状态,
            if (msg.senderId == UserManager.getInstance().getCurrUserID()) {
                mf.resState = ResState.NORMAL;
                ChatDAO.updateMessageRes(mf);
            }

            MessageResFile fileInfo = new MessageResFile();
            fileInfo.localMsgid = msg.localMsgID;
            fileInfo.localSessionId = msg.localSessionId;
            fileInfo.uri = fileurl;
            fileInfo.filename = filename;
            fileInfo.size = size;
            fileInfo.filepath = savePath;
            fileInfo.mimetype = FileUtil.getMimeTypeByFilename(fileInfo.filename);
            fileInfo.resState = ResState.NORMAL;
            msg.contentObj = fileInfo;
            //创建KKFile对象，存储到文件管理器
            if (msg.messageSessionType == EMessageSessionType.Group) {//如果是群聊
                ChatSession session = getChatSession(msg.localSessionId);
                GroupFile file = new GroupFile();
                file.localId = (session.typeId + "_" + (int) msg.msgIndex);
                file.actionType = KKFile.ACTION_TYPE.RECEIVER;
                file.createTime = msg.sendTime * 1000L;
                file.groupId = session.typeId;
                file.senderId = msg.senderId;
                file.name = filename;
                file.path = savePath;
                file.mimeType = KKFile.getMineTypeFromName(filename);
                file.size = size;
                file.url = fileurl;
                GroupFileManager.getInstance().saveGroupFile(file);
            }
        } catch (Exception e) {
            Log.error("ChatModule", "解析  <文件> 消息失败", e);
            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
        return msgString;
    }

    /**
     * 解析语音消息并把语音数据保存到本地
     *
     * @param msg
     * @param isLastMergeItem
     * @param context
     */
    private void saveSoundResource(ChatSessionMessage msg, boolean isLastMergeItem, Context context) {
        if (!isLastMergeItem) {
            try {
                Map<String, Object> contentObj;
                contentObj = JSONParser.parse(msg.content);
                String data = (String) contentObj.get("data");
                int duration = (Integer) contentObj.get("duration");
                String fileName = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, 0, EContentType.Sound, null, false);

                createMessageRes(msg.localSessionId, msg.localMsgID, 0, "", fileName, duration, EContentType.Sound, "");
                FileUtil.checkAndCreateDirs(fileName);

                FileUtil.saveFileContent(fileName, Base64.decode(data));
            } catch (Exception e) {
                Log.error("ChatModule", "解析  <语音> 消息失败", e);
                context.getResources().getString(R.string.m02_last_msg_hint_error_msg);
            }
        }
    }
}
