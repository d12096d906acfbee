/*
 * Sends a log email over SMTP with optional file attachments and reports the result as a centered
 * toast on the main thread. The constructor reads server, port and credentials from the Engine
 * config module. sendEmail then connects, builds a multipart message from the text body and each
 * attachment that exists, and sends it to the fixed recipient plus any recipients listed in global
 * config. After a send returns, it deletes the attachment paths. The transport listener's delivery
 * events and every caught exception go through showOnUIThreadx, which also closes the waiting
 * dialog.
 */
package com.lorretec.common.mail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.lorretec.common.config.Config;
import com.lorretec.common.config.ConfigModule;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.event.TransportAdapter;
import javax.mail.event.TransportEvent;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * 发送邮件类
 */
public class MailUtils {
    /**
     * Defaults, used when the Engine config module has no matching logMail.* item.
     */
    private int port = 25;
    private String server = "smtp.126.com";
    private String user = "";
    private String password = "YOUR_SMTP_PASSWORD";
    private String sendFrom = "";
    private String sendTo = "";
    private String part1 = "logmailer";
    private String part2 = "@mail";
    private String part3 = ".example";

    /**
     * Config values replace the field defaults first. Then user, sendFrom and sendTo are all
     * reassigned from part1+part2+part3, so for those three the configured values are overwritten;
     * only server, port and password keep what config supplied.
     */
    public MailUtils(){
        ConfigModule moudle = Config.getInstance().getMoudle("Engine");
        server = moudle.getStringItem("logMail.server",server);
        port = moudle.getIntItem("logMail.port",port);
        user = moudle.getStringItem("logMail.user",user);
        password = moudle.getStringItem("logMail.password",password);
        sendFrom = moudle.getStringItem("logMail.sendFrom",sendFrom);
        sendTo = moudle.getStringItem("logMail.sendTo",sendTo);

        user = part1+part2+part3;
        sendFrom = part1+part2+part3;
        sendTo = part1+part2+part3;
    }

    /**
     * 发邮件
     * @param title 邮件主题
     * @param content 邮件正文
     * @param attachFiles 邮件附件
     */
    public void sendEmail(String title,String content,List<String> attachFiles,Context context){

        Properties props = new Properties();
        props.put("mail.smtp.host", server);
        props.put("mail.smtp.port", String.valueOf(port));
        props.put("mail.smtp.auth", "true");

        // getDefaultInstance returns the process-wide shared session, so the properties passed on
        // the first call in the process are the ones the session keeps.
        Session sendMailSession = Session.getDefaultInstance(props, null);

        MimeMessage mailMessage = new MimeMessage(sendMailSession);

        try {
            final Transport transport = sendMailSession.getTransport("smtp");

            // Delivery events may arrive off the main thread, so each handler posts its toast
            // through showOnUIThreadx rather than touching the UI here.
            transport.addTransportListener(new TransportAdapter(){
                @Override
                public void messageDelivered(TransportEvent e) {
                    super.messageDelivered(e);
                    showOnUIThreadx(context,context.getResources().getString(R.string.send_log_success),Toast.LENGTH_SHORT);
                }

                @Override
                public void messageNotDelivered(TransportEvent e) {
                    super.messageNotDelivered(e);
                    showOnUIThreadx(context,context.getResources().getString(R.string.send_log_failure),Toast.LENGTH_SHORT);
                }

                @Override
                public void messagePartiallyDelivered(TransportEvent e) {
                    super.messagePartiallyDelivered(e);
                    showOnUIThreadx(context,context.getResources().getString(R.string.send_log_success_partially),Toast.LENGTH_SHORT);
                }
            });

            // Connecting before the message is built means a bad login fails before any attachment
            // is read; the catch below reports it with a failure toast.
            transport.connect(server, user, password);


            mailMessage.setSentDate(new Date());
            mailMessage.setFrom(new InternetAddress(sendFrom));

            /**
             * 收件人列表
             */
            List toMailAddressList = new ArrayList();
            // The fixed sendTo address always comes first, and configured recipients are appended
            // after it with no de-duplication. For example, a config value with two
            // comma-separated entries gives three TO addresses.
            toMailAddressList.add(sendTo);
            //读取配置中的收件人列表
            try{
                String kk_config_android_log_recipient = ConfigManager.getInstance().getGlobalConfig("kk_config_android_log_recipient","");
                if(!TextUtils.isEmpty(kk_config_android_log_recipient)){
                    String[] toMails = kk_config_android_log_recipient.split(",");
                    for(String temp : toMails){
                        toMailAddressList.add(temp);
                    }
                }
            }catch (Exception e){}

            InternetAddress[] toMails = new InternetAddress[toMailAddressList.size()];
            for (int i = 0; i < toMailAddressList.size(); i++)
            {
                // A malformed entry makes the InternetAddress constructor throw; the outer catch
                // then shows the failure toast and nothing is sent.
                toMails[i] = new InternetAddress((String) toMailAddressList.get(i));
            }

            mailMessage.setRecipients(Message.RecipientType.TO, toMails);
			mailMessage.setSubject(title, "UTF-8");

            MimeMultipart mm = new MimeMultipart();

            //1添加正文
            BodyPart mdp = new MimeBodyPart();
            mdp.setText(content);
            mm.addBodyPart(mdp);

            // Paths that do not exist are skipped without notice. attachFiles must not be null:
            // iterating a null list throws, and that ends in the failure toast.
            for(String attachFile:attachFiles){
                File attachObj = new File(attachFile);
                if(!attachObj.exists()){
                    continue;
                }
                //添加附件
                FileDataSource fds = new FileDataSource(new File(attachFile));
                mdp = new MimeBodyPart();
                mdp.setDataHandler(new DataHandler(fds));
                // The file name is MIME-encoded as UTF-8 so that non-ASCII names survive in the
                // attachment header.
                mdp.setFileName(MimeUtility.encodeText(fds.getName(),"utf-8", null));
                mm.addBodyPart(mdp);
            }

            mailMessage.setContent(mm);

            // saveChanges updates the headers, such as content types, from the multipart content
            // before sending.
            mailMessage.saveChanges();
			
            transport.sendMessage(mailMessage, mailMessage.getAllRecipients());
            transport.close();
            // Attachments are deleted only after sendMessage has returned; if anything earlier
            // throws, the files are left in place.
            for(String attachFile:attachFiles){
                FileUtil.deleteDir(attachFile);
            }
        } catch (Exception e) {
            // This single handler covers connect, addressing, attachment and send errors, and
            // shows the failure toast for all of them.
            showOnUIThreadx(context,context.getResources().getString(R.string.send_log_failure),Toast.LENGTH_SHORT);
        }
    }

    // 在UI线程显示Toast
    public static void showOnUIThreadx(final Context context,final CharSequence text,final int duration){
        // Posting to the main looper lets any thread call this. The toast and the dismissal of
        // WaittingDialog both run later, on the main thread.
        Handler handler=new Handler(Looper.getMainLooper());
        handler.post(new Runnable(){
            public void run(){
                final Toast toast = Toast.makeText(context, text, duration);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
                WaittingDialog.endWaittingDialog();
            }
        });
    }
}
