/*
 * Shows a chat file message as a card with a type icon, a name shortened to at most about two
 * lines, a formatted size and, while an upload runs, a state text and progress bar. setContent
 * fills the card from the message's MessageResFile, decides whether the online-edit button shows,
 * and wires the clicks. A tap on the card opens a preview activity and a tap on the edit button
 * opens the online-edit activity, both through getPreviewFileActivity, while a long press goes to
 * the caller's listener. refreshUploadState reads the transfer task's progress and state and sets
 * this card's views along with the caller's sending bar, error icon and hint view.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.file.IMFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.file.ShowFileOnlineEditActivity;
import com.lorretec.eweixin.portalUI.file.ShowFilePreviewActivity;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 文件view
 */

public class FileItemView extends LinearLayout {

    private final static String TAG = FileItemView.class.getSimpleName();

    Context mContext = null;
    LinearLayout file_layout;
    LinearLayout file_edit_layout;
    ImageView file_logo;
    TextView file_name;
    TextView file_size;
    ProgressBar file_progress;
    /**
     * Root of the inflated item layout; initView looks up every child view field from it.
     */
    View convertView;
    TextView file_state;
    /**
     * When true, setContent attaches no click or long-click handlers to the card.
     */
    private boolean isFromMoreMode;

    public FileItemView(Context context) {
        super(context);
        init(context);
    }

    public FileItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FileItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initView() {
        file_layout = (LinearLayout) convertView.findViewById(R.id.file_layout);
        file_edit_layout = (LinearLayout) convertView.findViewById(R.id.file_edit_layout);
        file_logo = (ImageView) convertView.findViewById(R.id.file_logo);
        file_name = (TextView) convertView.findViewById(R.id.file_name);
        file_size = (TextView) convertView.findViewById(R.id.file_size);
        file_progress = (ProgressBar) convertView.findViewById(R.id.progress);
        file_state = (TextView) convertView.findViewById(R.id.file_state);
    }

    /**
     * Shared by all three constructors: it inflates the item layout with no parent, looks up the
     * child views, then adds the layout as this vertical layout's only child; initView must run
     * after inflation because it reads convertView.
     */
    void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        convertView = View.inflate(context, R.layout.item_file_content_view, null);
        initView();
        addView(convertView);
    }

    /**
     * Shortcut for cards that are not uploading: passing isUploading as false means
     * refreshUploadState is never reached, so the null sending bar, error view and hint view are
     * never touched.
     */
    public void setContent(final ChatSessionMessage msg, final FileItemClickListener listener, boolean isupTip, boolean isFromChatRecordMode) {
        setContent(msg, listener, false, null, null, null, isupTip, isFromChatRecordMode);
    }

    /**
     * msg.contentObj must be a MessageResFile or the cast throws; sendingBar, errorView and
     * hintView belong to the caller and are only used when isUploading is true.
     */
    public void setContent(final ChatSessionMessage msg, final FileItemClickListener listener, boolean isUploading, ProgressBar sendingBar, ImageView errorView, TextView hintView, boolean isupTip, boolean isFromChatRecordMode) {
        final MessageResFile messageResFile = (MessageResFile) msg.contentObj;
        Log.error(TAG, "msg.msgID:" + msg.msgID + "  resFile " + messageResFile.toString());
        // The edit button shows only when all four hold: the configured file operation is not "2",
        // the card is not in chat-record mode, the file name passes the online-edit support check,
        // and the cloud-editing configuration is on.
        if (!"2".equals(IMFileManager.getInstance().getConfigImFileOperation()) && !isFromChatRecordMode && FileUtil.checkOnlineWPSEditSupport(messageResFile.filename) && IMFileManager.getInstance().isConfigWpsCloud()) {
            file_edit_layout.setVisibility(VISIBLE);
        } else {
            file_edit_layout.setVisibility(GONE);
        }
        isFromMoreMode = isFromMoreMode;
        KKFile.MIME_TYPE type = KKFile.getMineTypeFromName(messageResFile.filename);
        int typeIconRes = KKFile.getMineTypeIconRes(type);
        file_logo.setBackgroundResource(typeIconRes);
        file_name.setText(ellipsizeString(file_name, messageResFile.filename, AndroidUtil.dip2px(mContext,183)));
        String s = com.lorretec.common.log.FileUtil.formetFileSize(messageResFile.size);
        file_size.setText(s);
        // Handlers are cleared first so that, when isFromMoreMode is true, no handler set by an
        // earlier call stays attached to a reused card.
        file_layout.setOnClickListener(null);
        if (!isFromMoreMode) {
            file_layout.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // true selects the preview activity; the edit button below passes false to
                        // get the online-edit activity instead.
                        getPreviewFileActivity(isFromChatRecordMode,true,msg,messageResFile);
                    }
                });
            file_edit_layout.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        getPreviewFileActivity(isFromChatRecordMode,false,msg,messageResFile);
                    }
                });

        }
        file_layout.setOnLongClickListener(null);
        if (!isFromMoreMode) {
            file_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    listener.onLongClick();
                    // Returning true consumes the long press, so no click fires after it.
                    return true;
                }
            });
        }

        // The state text and progress bar are only made visible here; when isUploading is false
        // their visibility stays as the layout or an earlier call left it.
        if (isUploading) {

            file_state.setVisibility(VISIBLE);
            file_progress.setVisibility(VISIBLE);
            refreshUploadState(msg, sendingBar, errorView, hintView);

        }

    }
    private void getPreviewFileActivity(boolean isFromChatRecordMode,boolean isPreview,final ChatSessionMessage msg,final MessageResFile messageResFile){
        if(UiUtil.getInstance().isContinuousClick()){
            return;// 快速连续点击则不响应
        }
        // Only messages whose msgStats is 1, 3 or 4 open anything; for any other status the tap
        // does nothing.
        if(msg.msgStats == 1 ||
                msg.msgStats == 4 ||
                msg.msgStats == 3){
            // Describes this message's file for the target activity, which receives it as the
            // "kkFileObj" extra; the file id is the message id and the version starts at 0.
            KKFile kkFile = new KKFile();
            kkFile.file_id = msg.msgID;
            kkFile.fileVersionId = 0;
            kkFile.path = messageResFile.filepath;
            kkFile.url = messageResFile.uri;
            kkFile.avaiable = true;
            kkFile.mineType = KKFile.getMineTypeFromName(messageResFile.filename);
            kkFile.createTime = System.currentTimeMillis();
            kkFile.size = messageResFile.size;
            kkFile.name = messageResFile.filename;
            // The session for the message's localSessionId must exist, since its type is read
            // directly; P2P, group and discuss sessions record the session's typeId and the sender
            // id, and any other type is marked UNKNOW with no origin values.
            ChatSession session = ChatModule.getInstance().getChatSession(messageResFile.localSessionId);
            if(session.sessionType == EMessageSessionType.P2P){
                kkFile.formType = KKFile.FROM_TYPE.PERSON;
                kkFile.fromValue = session.typeId;
                kkFile.subFromValue = msg.senderId;
            }else if(session.sessionType == EMessageSessionType.Group){
                kkFile.formType = KKFile.FROM_TYPE.GROUP;
                kkFile.fromValue = session.typeId;
                kkFile.subFromValue = msg.senderId;
            }else if(session.sessionType == EMessageSessionType.Discuss){
                kkFile.formType = KKFile.FROM_TYPE.DISCUSS;
                kkFile.fromValue = session.typeId;
                kkFile.subFromValue = msg.senderId;
            }else {
                kkFile.formType = KKFile.FROM_TYPE.UNKNOW;
            }
            // Chat-record mode overrides the version set above with -1 and marks the preview
            // action as a chat-record preview.
            if(isFromChatRecordMode){
                kkFile.previewActionType = KKFile.PREVIEW_ACTION_TYPE.CHAT_RECORD_PREVIEW;
                kkFile.fileVersionId = -1;
            }

            //设置预览的方式，当前是属于聊天界面模式
            kkFile.from_activity_type = KKFile.FROM_ACTIVITY_TYPE.IM;

            Log.error(TAG, " FileView -- onClick  kkFile: "+kkFile.toString());

            Intent intent = new Intent();
            intent.putExtra("localSessionId", messageResFile.localSessionId);
            // Both targets get the same extras; only the activity class differs.
            if(isPreview){
                intent.setClass(mContext, ShowFilePreviewActivity.class);
            }else {
                intent.setClass(mContext, ShowFileOnlineEditActivity.class);
            }

            intent.putExtra("kkFileObj", kkFile);

            mContext.startActivity(intent);
        }
    }

    /**
     * Upload status comes from two sources: while resFile.resState is not SUCCESS the method asks
     * TransferManager for the task's finished part, otherwise it goes by msg.msgStats; the
     * caller's sendingBar is hidden first and only some uploading branches show it again.
     */
    private void refreshUploadState(ChatSessionMessage msg, ProgressBar sendingBar, ImageView errorView, TextView hintView) {
        int state;
        int progress = 0;
        MessageResFile resFile = (MessageResFile) msg.contentObj;

        sendingBar.setVisibility(View.GONE);
        if (resFile.resState != ResState.SUCCESS) {

            // If the lookup throws, data keeps {0, 0}, so unless resState is FAILED, progress 0
            // and state 0 fall into the last else branch and show the uploading text with an empty
            // bar.
            int[] data = {0, 0};
            try {
                // The task key is the session id from convertSessionLineToPoint, an underscore and
                // the local message id; data[0] is read as progress and data[1] as state.
                data = TransferManager.getInstance().getFileTaskFinishPart(AppModule.getInstance().getDefaultAppID(), ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_" + msg.localMsgID);
            } catch (Exception e) {
            }
            progress = data[0];
            state = data[1];
            Log.error(TAG, " state >> " + state + "progress >> " + progress);

            // A FAILED resource is forced into state 3 whatever the task reported, so it goes
            // through the failure checks below.
            if (resFile.resState == ResState.FAILED) {
                state = 3;
            }
            // The bar is made visible up front; the fail and complete branches hide it again.
            file_progress.setVisibility(View.VISIBLE);
            if (state == 3) {
                // In state 3, progress -1 shows the fail text with the error icon; otherwise a
                // paused task also counts as failed, and anything else is treated as still
                // uploading.
                if (progress == -1) {
                    errorView.setVisibility(View.VISIBLE);
                    file_progress.setVisibility(View.GONE);
                    file_state.setText(mContext.getResources().getString(R.string.m02_str_chat_upload_fail));
                } else {
                    // The user-action key puts the default app ID and an underscore in front of
                    // the task key used above, giving the form appId_session_localMsgID.
                    FileTaskInfo.TranferUserAction userAction = TransferDAO.getInstance().getUserAction(AppModule.getInstance().getDefaultAppID() + "_" + ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_" + msg.localMsgID);
                    if (userAction == FileTaskInfo.TranferUserAction.PAUSE) {
                        errorView.setVisibility(View.VISIBLE);
                        file_progress.setVisibility(View.GONE);
                        file_state.setText(mContext.getResources().getString(R.string.m02_str_chat_upload_fail));
                    } else {
                        errorView.setVisibility(View.GONE);
                        sendingBar.setVisibility(View.VISIBLE);
                        file_progress.setProgress(progress);
                        file_state.setText(mContext.getResources().getString(R.string.m02_str_chat_uploading));
                    }
                }
            } else if (state == 4) {

                errorView.setVisibility(View.GONE);
                file_progress.setVisibility(View.GONE);
                file_state.setText(mContext.getResources().getString(R.string.m02_str_chat_upload_complete));

            } else {
                // State 1 shows the caller's sending bar before checking for a paused task, so the
                // bar stays visible even when the fail text is shown.
                if (state == 1) {
                    sendingBar.setVisibility(View.VISIBLE);
                    FileTaskInfo.TranferUserAction userAction = TransferDAO.getInstance().getUserAction(AppModule.getInstance().getDefaultAppID() + "_" + ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_" + msg.localMsgID);
                    if (userAction == FileTaskInfo.TranferUserAction.PAUSE) {
                        errorView.setVisibility(View.VISIBLE);
                        file_progress.setVisibility(View.GONE);
                        file_state.setText(mContext.getResources().getString(R.string.m02_str_chat_upload_fail));
                    } else {
                        errorView.setVisibility(View.GONE);
                        file_progress.setProgress(progress);
                        file_state.setText(mContext.getResources().getString(R.string.m02_str_chat_uploading));
                    }
                }else{
                    // For any other state, progress -1 is read as finished rather than failed.
                    if (progress == -1) {
                        errorView.setVisibility(View.GONE);
                        file_progress.setVisibility(View.GONE);
                        file_state.setText(mContext.getResources().getString(R.string.m02_str_chat_upload_complete));
                    } else {
                        errorView.setVisibility(View.GONE);
                        file_progress.setProgress(progress);
                        file_state.setText(mContext.getResources().getString(R.string.m02_str_chat_uploading));
                    }
                }


            }


        } else {

            // With the resource in SUCCESS, msgStats 1 shows complete and 2 shows fail; other
            // values only hide the error icon and leave the text and bar as they were.
            if (msg.msgStats == 1) {
                errorView.setVisibility(View.GONE);
                file_progress.setVisibility(View.GONE);
                file_state.setText(mContext.getResources().getString(R.string.m02_str_chat_upload_complete));
            } else if (msg.msgStats == 2) {
                errorView.setVisibility(View.VISIBLE);
                file_progress.setVisibility(View.GONE);
                file_state.setText(mContext.getResources().getString(R.string.m02_str_chat_upload_fail));
            } else {
                errorView.setVisibility(View.GONE);
            }
        }

        // A visible hint view overrides the error icon, whichever branch ran above.
        if (hintView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
        }
    }


    // 文件名超过两行时，保留开头和结尾，中间用省略号代替
    private String ellipsizeString(TextView view, String name, int width) {
        // width is one line's width in pixels; a name that measures less than two lines comes back
        // unchanged.
        Paint pCur = view.getPaint();
        final float fWidthArea = width;

        float fWidthBegin = pCur.measureText(name);
        if (fWidthBegin < fWidthArea * 2)
            return name;

        // Splits the name into consecutive pieces that each fit one line, using breakText to count
        // how many characters fit from startPosition.
        ArrayList<String> list = new ArrayList<String>();
        int startPosition = 0;
        while (startPosition < name.length()) {
            int count = pCur.breakText(name, startPosition, name.length(), true, fWidthArea, null);
            list.add(name.substring(startPosition, startPosition + count));
            startPosition += count;
        }

        // The first line keeps its text, with its last three characters replaced by "...".
        String ellipsize1 = list.get(0);
        ellipsize1 = ellipsize1.substring(0, ellipsize1.length() - 3) + "...";

        // The tail is the last line plus the end of the second-to-last line, with that line's
        // leading characters dropped up to the last line's width, so the tail fills about one
        // line. For example, with 100px lines and a 350px name the pieces measure about 100, 100,
        // 100 and 50px; the first 50px of the third piece is cut, leaving about 50px plus the
        // final 50px.
        String ellipsize2 = list.get(list.size() - 1);
        int width2 = (int) pCur.measureText(ellipsize2);

        String ellipsize3 = list.get(list.size() - 2);

        int count = pCur.breakText(ellipsize3, 0, ellipsize3.length(), true, width2, null);
        ellipsize3 = ellipsize3.substring(count, ellipsize3.length()) + ellipsize2;

        return ellipsize1 + ellipsize3;
    }


}
