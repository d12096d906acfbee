/*
 * Shows one stored email, found by the UID intent extra. The screen holds the sender, subject,
 * send time, recipient and CC chips that expand on demand, one row per attachment, and the HTML
 * body in a WebView. A title-bar popup opens reply, reply-all, forward and delete. The body comes
 * from startDownload: it loads a cached content file if one exists, and otherwise shows a loading
 * animation and downloads the file through EmailModule. Download callbacks and the mark-important
 * worker thread only post codes to innerHander, which updates the views. The filePath field is set
 * when the body loads and is handed to the full-view screen.
 */
package com.lorretec.eweixin.portalUI.email;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.email.Attachment;
import com.lorretec.eweixin.portal.email.Email;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.RightTopPopwindow;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.FileUtil;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EmailDetailActivity extends TitleManageActivity {

    /**
     * Intent extra key read in childOnCreate to look the mail up; the same "UID" string is used as
     * the key when starting AttachmentActivity.
     */
    public static final String EXTRA_MAIL_UID = "UID";
    private LinearLayout ll_rec;
    private LinearLayout ll_cc;
    /**
     * Loaded once on create and replaced by a fresh copy after a successful important-mark; the
     * click handlers read this field when clicked, so they see the refreshed copy.
     */
    private Email mail;

    private Button viewWebBtn;
    private WebView webview;
    private LinearLayout ll_loading;
    private ImageView iv_loading;
    private TextView tv_set_unread;
    /**
     * Null when the current user has no contact entry; it is passed unchanged to markImportant.
     */
    private String myMailAddress;
    /**
     * Ensures the recipient chips are built only on the first expand; without it every expand
     * would append another full set of rows to ll_rec and ll_cc.
     */
    private boolean hasLayoutReceiver = false;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        setContentView(R.layout.activity_email_detail);

        String uid = getIntent().getStringExtra(EXTRA_MAIL_UID);

        // Every later line dereferences mail without a check, so the UID must match a stored
        // email.
        mail = EmailModule.getInstance().getEmail(uid);

        //当前用户的邮箱地址
        PersonInfo me = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        myMailAddress = me == null ? null : me.email;

        setTitleName("");
        TextView back = (TextView) findViewById(R.id.back);
        setBackText("邮件助手");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置更多按钮的回调
        final LinearLayout titlebar = (LinearLayout) findViewById(R.id.main_title_bar);
        TextView plusIcon = (TextView) findViewById(R.id.plus_icon);
        setPlusIconBg(getResources().getDrawable(R.drawable.main_more_selector));
        plusIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出右上角的功能列表框
                int width = getResources().getDisplayMetrics().widthPixels;
                // The popup is 3/7 of the screen width with integer division: on a 1080 px screen,
                // 1080*3 = 3240, and 3240/7 gives 462 px.
                final RightTopPopwindow popwindow = new RightTopPopwindow(EmailDetailActivity.this, width * 3 / 7);
                // Reply sends only the original sender as recipient, a "Re:" subject, and the
                // original uid as REPLY_UID.
                popwindow.addView(0, "回复").setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popwindow.disMissPopWindow();
                        Intent intent = new Intent(EmailDetailActivity.this, EmailWriteActivity.class);
                        ArrayList<String> recList = new ArrayList<String>();
                        recList.add(mail.from);
                        intent.putStringArrayListExtra("REC_LIST", recList);
                        intent.putExtra("SUBJECT", "Re:" + mail.subject);
                        intent.putExtra("REPLY_UID", mail.uid);
                        startActivity(intent);
                    }
                });
                // Reply-all puts the sender first, then each To address except the current user's
                // own, and does the same filtering for CC. The match is exact, case-sensitive
                // equals. If the user or their email is unknown, nothing is filtered out.
                popwindow.addView(0, "回复全部").setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(EmailDetailActivity.this, EmailWriteActivity.class);
                        ArrayList<String> recList = new ArrayList<String>();
                        recList.add(mail.from);
                        List<String> receivers = mail.getRecList();
                        List<String> tempList = new ArrayList<String>();
                        PersonInfo person = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
                        for (String str : receivers) {
                            if (person == null || person.email == null || !person.email.equals(str))
                                tempList.add(str);
                        }
                        recList.addAll(tempList);
                        intent.putStringArrayListExtra("REC_LIST", recList);
                        ArrayList<String> ccList = new ArrayList<String>();
                        receivers = mail.getCCList();
                        tempList = new ArrayList<String>();
                        for (String str : receivers) {
                            if (person == null || person.email == null || !person.email.equals(str))
                                tempList.add(str);
                        }
                        ccList.addAll(tempList);
                        intent.putStringArrayListExtra("CC_LIST", ccList);
                        intent.putExtra("SUBJECT", "Re:" + mail.subject);
                        intent.putExtra("REPLY_UID", mail.uid);
                        startActivity(intent);

                        popwindow.disMissPopWindow();
                    }
                });
                // Forward passes no recipients, only the "Fwd:" subject and the original uid as
                // FORWARD_UID.
                popwindow.addView(0, "转发").setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popwindow.disMissPopWindow();
                        Intent intent = new Intent(EmailDetailActivity.this, EmailWriteActivity.class);
                        intent.putExtra("SUBJECT", "Fwd:" + mail.subject);
                        intent.putExtra("FORWARD_UID", mail.uid);
                        startActivity(intent);
                    }
                });
                popwindow.addView(0, "删除").setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popwindow.disMissPopWindow();
                        AlertDialogs dialogs = new AlertDialogs(EmailDetailActivity.this);
                        dialogs.setMessage("确定要删除邮件："+mail.subject+"？");
                        dialogs.setTitle("邮件助手");
                        dialogs.setOnSureListenner(new AlertDialogs.OnButtonListenner() {

                            @Override
                            public void onSureListener(String value) {
                                // Deletes by the uid taken from the intent rather than mail.uid,
                                // then closes the screen because the mail it shows is gone.
                                EmailModule.getInstance().deleteEmail(uid);
                                finish();
                            }

                            @Override
                            public void onCancleListener() {
                            }
                        });
                        dialogs.show(EmailDetailActivity.this.getWindow().getDecorView(), false, false);
                    }
                });
                // Anchored to the title bar with an x offset of width - 200 px, which places it
                // toward the right edge.
                popwindow.showPopWindow(titlebar, width - 200, 0);
            }
        });

        //构造发件人栏
        TextView tv_sender = (TextView) findViewById(R.id.tv_sender);
        tv_sender.setBackgroundResource(R.drawable.btn_mail_address);
        // If a contact matches the sender address, the chip shows that person's name and opens
        // their details. Otherwise it shows the raw address and opens the address screen. The
        // padding spaces keep the text off the chip background's edges.
        final PersonInfo sender = ContactModule.getInstance().getPersonByEmail(mail.from);
        if (sender == null) {
            tv_sender.setText(" " + mail.from + " ");
            tv_sender.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EmailDetailActivity.this, EmailAddressActivity.class);
                    intent.putExtra("ADDRESS", mail.from);
                    startActivity(intent);
                }
            });
        } else {
            tv_sender.setText(" " + sender.userName + " ");
            tv_sender.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EmailDetailActivity.this, ShowPersonDetailActivity.class);
                    intent.putExtra("userID", sender.userID);
                    startActivity(intent);
                }
            });
        }

        tv_set_unread = (TextView) findViewById(R.id.tv_set_important);
        // An importantFlag of 0 means not important, so the label offers to mark it; any other
        // value offers to unmark it.
        if (mail.importantFlag == 0) {
            tv_set_unread.setText("标记重要");
        } else {
            tv_set_unread.setText("取消重要");
        }
        tv_set_unread.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mark call runs off the UI thread with the flag as read at that moment. Its
                // int result travels in arg1 to innerHander, which closes this waiting dialog.
                WaittingDialog.initWaittingDialog(EmailDetailActivity.this, "标记交互中，请稍候...");
                new Thread() {
                    @Override
                    public void run() {
                        int result = EmailModule.getInstance().markImportant(uid,
                                myMailAddress, mail.importantFlag);

                        Message msg = new Message();
                        msg.what = CMD_SET_UNREAD;
                        msg.arg1 = result;
                        innerHander.sendMessage(msg);
                    }
                }.start();
            }
        });

        final LinearLayout ll_receiver_list = (LinearLayout) findViewById(R.id.ll_receiver_list);
        ll_rec = (LinearLayout) findViewById(R.id.ll_rec);
        ll_cc = (LinearLayout) findViewById(R.id.ll_cc);
        ll_receiver_list.setVisibility(View.GONE);
        final Button btn_show_hide = (Button) findViewById(R.id.btn_showhide);
        btn_show_hide.setText("详情");
        btn_show_hide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_receiver_list.getVisibility() == View.GONE) {
                    ll_receiver_list.setVisibility(View.VISIBLE);
                    btn_show_hide.setText("隐藏");
                    if (!hasLayoutReceiver) {
                        hasLayoutReceiver = true;
                        // Posted so it runs after the next layout pass, once ll_cc has a measured
                        // width; read straight after setting VISIBLE, the width would still be 0.
                        // The To and CC lists are both wrapped to ll_cc's width.
                        ll_rec.post(new Runnable() {
                            @Override
                            public void run() {
                                showReceivers(ll_cc.getWidth());
                            }
                        });
                    }

                } else {
                    ll_receiver_list.setVisibility(View.GONE);
                    btn_show_hide.setText("详情");
                }
            }
        });


        TextView tv_subject = (TextView) findViewById(R.id.tv_subject);
        tv_subject.setText(mail.subject);
        TextView tv_sendtime = (TextView) findViewById(R.id.tv_time);
        tv_sendtime.setText(mail.sendTime);

        TextView tv_attachments = (TextView) findViewById(R.id.tv_attachment_count);
        LinearLayout ll_tv_attachment = (LinearLayout) findViewById(R.id.ll_attachment_count);
        LinearLayout ll_attachments = (LinearLayout) findViewById(R.id.ll_attachment_list);
        LinearLayout ll_split_attachment = (LinearLayout) findViewById(R.id.ll_attachment_split);

        //构造附件列表
        List<Attachment> attachmentList = mail.getAttachmentList();
        // A null or empty list hides the attachment count, the attachment list and the split line.
        if (attachmentList != null && attachmentList.size() > 0) {
            tv_attachments.setText("附件：共" + attachmentList.size() + "个");
            for (final Attachment atta : attachmentList) {
                View vid = View.inflate(this, R.layout.activity_email_detail_attachment_item, null);
                ImageView iv_icon = (ImageView) vid.findViewById(R.id.iv_icon);
                TextView tv_name = (TextView) vid.findViewById(R.id.tv_name);
                TextView tv_size = (TextView) vid.findViewById(R.id.tv_size);
                tv_name.setText(atta.name);
                // Size text is FileUtil's formatted size with "B" appended.
                tv_size.setText(FileUtil.getFormatSize(atta.size) + "B");
                // The icon is chosen from the attachment's MIME type through MimeTypeIcon.
                iv_icon.setImageResource(MimeTypeIcon.getResIDByMimeType(atta.mimeType));
                vid.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(EmailDetailActivity.this, AttachmentActivity.class);
                        intent.putExtra("UID", mail.uid);
                        intent.putExtra("ATTACHMENT", atta);
                        startActivity(intent);
                    }
                });

                ll_attachments.addView(vid);
            }
        } else {
            //不必显示附件内容栏目
            ll_attachments.setVisibility(View.GONE);
            ll_tv_attachment.setVisibility(View.GONE);
            ll_split_attachment.setVisibility(View.GONE);
        }


        webview = (WebView) findViewById(R.id.wv_content);
        WebSettings settings = webview.getSettings();
        // Zoom with built-in controls plus a wide viewport lets wide HTML mail be panned and
        // scaled.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        webview.setWebViewClient(new WebViewClient(){
            // Every link tap is sent to the default app through Was after FaceModule.fitWWW;
            // returning true stops the WebView from navigating itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //点击的链接交给默认应用打开
                String auUrl = FaceModule.fitWWW(url);
                Was.getInstance()
                        .loadApp(AppModule.getInstance().getDefaultAppID(), auUrl);
                return true;
            }
        });

        ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        // Hidden until startDownload decides whether a download is needed.
        ll_loading.setVisibility(View.GONE);

        viewWebBtn = (Button) findViewById(R.id.view_web);
        viewWebBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmailDetailActivity.this, EmailContentDetailActivity.class);
                // Passes filePath as it stands at click time, which startDownload or
                // CMD_SHOW_CONTENT sets once the body file is loaded.
                intent.putExtra("path", filePath);
                startActivity(intent);
            }
        });

        // Runs last because it uses webview, viewWebBtn, ll_loading and iv_loading, all assigned
        // above.
        startDownload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the pixel width of str drawn with tv's own paint, so text size and typeface match
     * the chip. Used for manual line wrapping.
     */
    private float calcWidthSize(String str, TextView tv) {
        TextPaint tp = tv.getPaint();
        return tp.measureText(str, 0, str.length());
    }

    /**
     * Builds one recipient chip with the same contact-or-address rule as the sender chip. The
     * first setText is always replaced by one of the two branches.
     */
    private TextView buildTextView(String mail) {
        final String mailAddr = mail;
        final TextView tv = new TextView(this);
        tv.setTextColor(Color.parseColor("#1a1a1a"));
        tv.setTextSize(10);
        tv.setText(mailAddr);
        tv.setBackgroundResource(R.drawable.btn_mail_address);

        final PersonInfo c = ContactModule.getInstance().getPersonByEmail(mail);
        if (c == null) {
            tv.setText(" " + mail + " ");
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EmailDetailActivity.this, EmailAddressActivity.class);
                    intent.putExtra("ADDRESS", mailAddr);
                    startActivity(intent);
                }
            });
        } else {
            tv.setText(" " + c.userName + " ");
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EmailDetailActivity.this, ShowPersonDetailActivity.class);
                    intent.putExtra("userID", c.userID);
                    startActivity(intent);
                }
            });
        }
        return tv;

    }

    /**
     * Both lists use the same width, measured from ll_cc.
     */
    private void showReceivers(float width) {
        showPersonListInLL(mail.getRecList(), ll_rec, width);
        showPersonListInLL(mail.getCCList(), ll_cc, width);
    }

    /**
     * 把收件人邮箱列表逐个塞入LinearLayout提指定的宽带，如果超过宽度，自动换行
     *
     * @param recList
     * @param root
     * @param width
     */
    private void showPersonListInLL(List<String> recList, LinearLayout root, float width) {
        // Each chip uses its text width plus spaceDis (its left margin) plus spaceDis2 as extra
        // allowance, in pixels.
        int spaceDis = AndroidUtil.dip2px(this, 3);
        int spaceDis2 = AndroidUtil.dip2px(this, 4);

        // Holds the pixels left on the current row. Starting at 0 makes the first chip open a row.
        // Example: width 600 and chips of 200 each after spacing take rest 600→400→200→0, and the
        // fourth chip (200 > 0) starts a second row.
        float rest = 0;
        LinearLayout ll = null;
        //精确控制行高，首行45，次行为32
        boolean isFirstLine = true;
        for (String str : recList) {

            TextView tv = buildTextView(str);

            float tvW = calcWidthSize(tv.getText().toString(), tv);
            tvW += spaceDis + spaceDis2;
            // The rest != width test fails only on a row that has no chips yet. A chip wider than
            // a whole row is still placed there and overflows, and rest goes negative, so the next
            // chip opens a new row.
            if (rest != width && tvW > rest) {
                //换行
                ll = new LinearLayout(EmailDetailActivity.this);
                // The first row is 45dp tall and vertically centred; later rows are 32dp and
                // top-aligned.
                ll.setGravity(isFirstLine ? Gravity.CENTER_VERTICAL : Gravity.TOP);
                root.addView(ll, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        AndroidUtil.dip2px(EmailDetailActivity.this, isFirstLine ? 45 : 32)));
                rest = width;
                isFirstLine = false;
            }

            //把每一个人的名称显示出来
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(spaceDis, 0, 0, 0);
            ll.addView(tv, lp);
            // Charged after adding, so the check above compares the next chip against what is
            // left.
            rest -= tvW;
        }
    }

    /**
     * Message codes for innerHander: body ready, body failed, and result of the important-mark.
     */
    private static final int CMD_SHOW_CONTENT = 1;
    private static final int CMD_DOWNLOAD_FAILED = 2;
    private static final int CMD_SET_UNREAD = 3;

    /**
     * Created with the activity on the UI thread, so every case here may touch views. Worker
     * threads and download callbacks only send it messages.
     */
    private Handler innerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CMD_SHOW_CONTENT:
                    // Hides the loading view and gives back the WRAP_CONTENT height that
                    // startDownload replaced with a screen-width placeholder before loading the
                    // file.
                    ll_loading.setVisibility(View.GONE);
                    viewWebBtn.setVisibility(View.VISIBLE);

                    FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) webview.getLayoutParams();
                    params2.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    params2.setMargins(0, 0, 0, 0);
                    String path = EmailModule.getInstance().buildContentFilePath(mail.uid);
                    webview.loadUrl("file://" + path);
                    // Recorded only here and in the cached path of startDownload.
                    filePath = path;
                    break;
                case CMD_DOWNLOAD_FAILED:
                    // Keeps the loading view up but swaps the animation for a still frame and
                    // loads the failure page.
                    ll_loading.setVisibility(View.VISIBLE);
                    iv_loading.setImageResource(R.drawable.load1_01);
                    webview.loadUrl("file:///android_asset/www/load_mail_content_failed.html");
                    //增加重试按钮
                    iv_loading.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startDownload();
                        }
                    });
                    break;
                case CMD_SET_UNREAD:
                    int result = msg.arg1;
                    WaittingDialog.endWaittingDialog();

                    // 0 means success. The mail is re-read from EmailModule to get the updated
                    // flag, and any other code is shown in a toast.
                    if (result == 0) {
                        //修改成功，重新刷新
                        mail = EmailModule.getInstance().getEmail(mail.uid);
                        if (mail.importantFlag == 0) {
                            tv_set_unread.setText("标记重要");
                        } else {
                            tv_set_unread.setText("取消重要");
                        }
                    } else {
                        CustemToast.showToast(EmailDetailActivity.this, "标记失败 retCode : " + result);
                    }
                    break;
            }
        }
    };
    /**
     * Package-private path of the body file; it stays at its initial value until the body is
     * loaded.
     */
    String filePath = "";//暂存邮件正文文件路径

    private void startDownload() {
        Log.error("===","startDownload()");
        // Removes any retry listener from an earlier failure before a new attempt.
        iv_loading.setOnClickListener(null);
        String path = EmailModule.getInstance().buildContentFilePath(mail.uid);

        // A cached file loads directly: the WebView height and loading view are left alone, and
        // the full-view button is shown at once.
        if (new File(path).exists()) {
            //文件已经存在，直接加载
            webview.loadUrl("file://" + path);
            filePath = path;
            viewWebBtn.setVisibility(View.VISIBLE);
            return;
        }else {
            viewWebBtn.setVisibility(View.GONE);
        }
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The placeholder height equals the screen width in pixels, so a 1080x1920 display
        // reserves a 1080 px tall area while the body downloads.
        int width = outMetrics.widthPixels;

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) webview.getLayoutParams();
        params2.height = width;
        params2.setMargins(0, 0, 0, 0);
        ll_loading.setVisibility(View.VISIBLE);

        // The animation resource must be an animation-list, because its drawable is cast to
        // AnimationDrawable and started.
        iv_loading.setImageResource(R.anim.load1);
        ((AnimationDrawable) iv_loading.getDrawable()).start();
        webview.loadUrl("file:///android_asset/www/load_mail_content_blank.html");
        // With the command connection down, no download is tried. Failure is reported through the
        // handler, so it is processed after this method returns.
        if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
            innerHander.sendEmptyMessage(CMD_DOWNLOAD_FAILED);
            return;
        }
        //确保目录存在
        com.lorretec.common.util.FileUtil.checkAndCreateDirs(path);
        // The callbacks only post to innerHander, so views are updated on the UI thread whichever
        // thread calls them. The pause, stop and progress callbacks are ignored.
        EmailModule.getInstance().downloadFile(path, mail.contentUrl, new TransferCallBack() {
            @Override
            public void onPause(String url) {

            }

            @Override
            public void onStop(String url) {

            }

            /**
             * 下载出错时的回调
             * @param url 下载地址
             * @param errcode 异常代码
             * @param errmsg 异常描述
             */
            @Override
            public void onFailed(String url, int errcode, String errmsg) {
                Log.error("===", "download content file failed![" + errcode + "," + errmsg + "]");
                // Pauses the transfer of this contentUrl before reporting failure, then lets the
                // handler show the retry state.
                EmailModule.getInstance().pauseDownloadFile(mail.contentUrl);
                innerHander.sendEmptyMessage(CMD_DOWNLOAD_FAILED);
            }

            @Override
            public void onProgress(String url, int progress) {

            }

            @Override
            public void onFinish(String url, String savePath) {
                Log.error("===", "download content file finished!");
                // The body is loaded from buildContentFilePath(mail.uid) in the handler, which is
                // the same path passed to downloadFile here.
                innerHander.sendEmptyMessage(CMD_SHOW_CONTENT);
            }
        });
    }

}
