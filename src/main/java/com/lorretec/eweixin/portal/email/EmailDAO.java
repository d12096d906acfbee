/*
 * Reads and writes email data in the "portaluser" SQLite database. Messages go in email, To and Cc
 * addresses in email_receiver, and attachments in email_attachment, all linked by uid.
 * email_parameter holds settings and counters, email_task a queue of uids, and email_signature the
 * signature. Listings are limited to a retention window: getMaintainPeroid gives a number of days,
 * and convertPeroidToTime turns it into a cutoff text compared against send_time. Each method gets
 * the database from DBHelper, and the class keeps no state.
 */
package com.lorretec.eweixin.portal.email;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class EmailDAO {
    /**
     * Values of the type column in email_receiver; getEmailReceiverList ignores rows with any
     * other value.
     */
    private static final int RECEIVER_TYPE_REC = 1;
    private static final int RECEIVER_TYPE_CC = 2;

    /**
     * Empties only the three message tables; settings, tasks and the signature stay.
     */
    public static void clearAllData(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.execSQL("delete from email");
        db.execSQL("delete from email_receiver");
        db.execSQL("delete from email_attachment");
    }

    /**查找最新的几条email*/
    public static List<Email> getEmails(int count){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // The cutoff text 'yyyy-MM-dd HH:mm:ss' sorts like time, so the comparison holds when
        // send_time uses the same format. Descending order with the limit keeps the newest count
        // rows, e.g. count 20 with 50 stored gives the 20 latest, and count 0 gives none.
        Cursor cursor = db.rawQuery("select uid,from_addr,subject,send_time,summary,status," +
                        "attachment_count,content_url,content_path,important from email where send_time >= '"+convertPeroidToTime(getMaintainPeroid())+"' order by send_time desc limit 0," + count, null);
        List<Email> _list = new ArrayList<Email>();
        Email email;
        while(cursor.moveToNext()){
            email = buildEmailFormCursor(cursor);
            _list.add(email);
        }
        cursor.close();
        //查询结果为时间降序，反转后按时间升序返回
        List<Email> result = new ArrayList<Email>(_list.size());
        // Walking backwards turns newest-first into oldest-first, e.g. rows T3,T2,T1 become
        // T1,T2,T3.
        for(int i=_list.size()-1;i>=0;i-- ){
            result.add(_list.get(i));
        }
        return result;
    }

    /**找出过期的email*/
    public static List<Email> getExpiredEmails(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // The complement of getEmails' window: rows strictly older than the cutoff, in no set
        // order.
        Cursor cursor = db.rawQuery("select uid,from_addr,subject,send_time,summary,status," +
                "attachment_count,content_url,content_path,important from email where send_time < '"+convertPeroidToTime(getMaintainPeroid())+"'", null);
        List<Email> emails = new ArrayList<Email>();
        Email email;
        while(cursor.moveToNext()){
            email = buildEmailFormCursor(cursor);
            emails.add(email);
        }
        cursor.close();
        return emails;
    }

    /**根据查询的Cursor 拼装Email对象*/
    private static Email buildEmailFormCursor(Cursor cursor){
        // Columns are read by position, so every select feeding this method must list these ten
        // columns in this exact order.
        Email email = new Email();
        int i = 0;
        email.uid = cursor.getString(i++);
        email.from = cursor.getString(i++);
        email.subject = cursor.getString(i++);
        email.sendTime = cursor.getString(i++);
        email.summary = cursor.getString(i++);
        // Decodes ordinal plus one: 1 gives READ and 2 gives UNREAD; a 0 or a value above 2 throws
        // ArrayIndexOutOfBoundsException.
        email.status = Email.Status.values()[cursor.getInt(i++)-1];
        email.attachmentCount = cursor.getInt(i++);
        email.contentUrl = cursor.getString(i++);
        email.contentPath = cursor.getString(i++);
        email.importantFlag = cursor.getInt(i++);
        return email;
    }

    /**更新邮件重要性*/
    public static void updateEmailImportant(String uid,int importantFlag){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("important",importantFlag);
        db.update("email",cv,"uid=?",new String[]{uid});
    }


    /**获取邮件的全部字段*/
    public static Email getEmail(String emailUid){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.rawQuery("select uid,from_addr,subject,send_time,summary,status," +
                "attachment_count,content_url,content_path,important from email where uid=?", new String[]{emailUid});
        // Stays null when no row has that uid; no retention cutoff applies here.
        Email email = null;
        if(cursor.moveToNext()){
            email = buildEmailFormCursor(cursor);
        }
        cursor.close();
        return email;
    }

    /**获取最新收到的邮件*/
    public static Email getLastEmail(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String time = convertPeroidToTime(getMaintainPeroid());

        // Same cutoff as getEmails but bound as a parameter; descending order with limit "1"
        // yields the newest message in the window, or null.
        Cursor cursor = db.query("email", new String[]{"uid","from_addr","subject","send_time","summary",
                "status","attachment_count","content_url","content_path","important"}, "send_time >=?",
                new String[]{time}, null, null, "send_time desc", "1");

        Email email = null;
        if(cursor.moveToNext()){
            email = buildEmailFormCursor(cursor);
        }
        cursor.close();

        return email;
    }

    /**查询邮件的附件列表*/
    public static List<Attachment> getEmailAttachmentList(String uid){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.rawQuery("select uid,name,download_url,file_name,size,mime_type from " +
                "email_attachment where uid=?",new String[]{uid});
        // An email without attachments gives an empty list, not null.
        List<Attachment> list = new ArrayList<Attachment>();
        while(cursor.moveToNext()){
            Attachment att = new Attachment();
            int i = 0;
            att.uid = cursor.getString(i++);
            att.name = cursor.getString(i++);
            att.url = cursor.getString(i++);
            att.filename = cursor.getString(i++);
            att.size = cursor.getInt(i++);
            att.mimeType = cursor.getString(i++);
            list.add(att);
        }
        cursor.close();
        return list;
    }

    /**更新附件的是否下载的标志*/
    public static void updateAttachmentTransferFlag(String uid,String url,boolean transfered){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Stored as 1 or 0, changing only rows that match both uid and download url.
        db.execSQL("update email_attachment set is_transfered=? where uid=? and download_url=?", new Object[]{ transfered?1:0 ,uid,url});
    }

    /**查找email的收件人和抄送人，0：收件人  1：抄送人*/
    public static List<List<String>> getEmailReceiverList(String uid){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.rawQuery("select type,addr from email_receiver where uid=?",
                new String[]{uid});
        // The outer list always has two entries, index 0 for To and 1 for Cc, even with no rows;
        // Email's lazy getters read both indexes.
        List<List<String>> result = new ArrayList<List<String>>();
        List<String> recList = new ArrayList<String>();
        List<String> ccList = new ArrayList<String>();
        result.add(recList);
        result.add(ccList);
        while(cursor.moveToNext()){
            int type = cursor.getInt(0);
            if(type==RECEIVER_TYPE_REC){
                recList.add(cursor.getString(1));
            }else if(type==RECEIVER_TYPE_CC){
                ccList.add(cursor.getString(1));
            }

        }
        cursor.close();
        return result;
    }

    /**增加一个新的邮件*/
    public static void addEmail(Email email){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Nine columns are written; content_path and important are left out of this insert, and a
        // null status throws NullPointerException before anything is written.
        Object[] args = new Object[9];
        int i = 0;
        args[i++] = email.uid;
        args[i++] = email.from;
        args[i++] = email.priority;
        args[i++] = email.subject;
        args[i++] = email.sendTime;
        args[i++] = email.summary;
        args[i++] = email.contentUrl;
        args[i++] = email.status.ordinal()+1;
        args[i++] = email.attachmentCount;

        db.execSQL("insert into email(uid,from_addr,priority," +
                "subject,send_time,summary,content_url,status," +
                "attachment_count) values(?,?,?,?,?,?,?,?,?)", args);

        //插入收件人
        for(String i_rec : email.getRecList()){
            db.execSQL("insert into email_receiver(uid,type,addr) values(?,?,?)",
                    new Object[]{email.uid, RECEIVER_TYPE_REC, i_rec});
        }

        //插入抄送人
        for(String i_cc : email.getCCList()){
            db.execSQL("insert into email_receiver(uid,type,addr) values(?,?,?)",
                    new Object[]{email.uid, RECEIVER_TYPE_CC, i_cc});
        }

        //插入附件
        for(Attachment attachment : email.getAttachmentList()){
            // The email's uid links the row; the attachment's own uid is not written.
            db.execSQL("insert into email_attachment(uid,name,download_url,size,file_name," +
                            "mime_type) values(?,?,?,?,?,?)",
                    new Object[]{email.uid, attachment.name, attachment.url,
                            attachment.size, attachment.filename,
                            attachment.mimeType});
        }
    }


    //删除email
    public static void deleteEmail(String uid){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Removes the message with its receiver and attachment rows; an unknown uid changes
        // nothing.
        db.execSQL("delete from email where uid=?", new Object[]{uid});
        db.execSQL("delete from email_receiver where uid=?", new Object[]{uid});
        db.execSQL("delete from email_attachment where uid=?", new Object[]{uid});
    }

    //修改email的已读未读状态
    public static void modifyEmailStatus(String uid,Email.Status status){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.execSQL("update email set status=? where uid=?", new Object[]{status.ordinal()+1,uid});
    }

    //是否新邮件需要提示
    public static boolean isNewMailNeedHint(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Defaults to true when email_parameter has no row; only a stored 1 means true.
        boolean result = true;
        Cursor cursor = db.rawQuery("select need_hint from email_parameter", null);
        if(cursor.moveToNext()){
            int needHit = cursor.getInt(0);
            result = needHit==1;
        }
        cursor.close();
        return result;
    }

    //设置 新邮件需要提示
    public static void setNewMailNeedHint(boolean needHint){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // With no where clause this updates every row, and it does nothing on an empty table, so
        // isNewMailNeedHint then still returns true.
        db.execSQL("update email_parameter set need_hint=?", new Object[]{ needHint?1:0});
    }

    //邮件保留周期
    public static int getMaintainPeroid(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Three days is used when email_parameter has no row.
        int result = 3;
        Cursor cursor = db.rawQuery("select maintain_peroid from email_parameter", null);
        if(cursor.moveToNext()){
            result = cursor.getInt(0);
        }
        cursor.close();
        return result;
    }

    //邮件保留周期
    public static void setMaintainPeroid(int maintainPeroid){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.execSQL("update email_parameter set maintain_peroid=?", new Object[]{maintainPeroid});
    }

    /**将保留天数转换成保留的起始时间*/
    public static String convertPeroidToTime(int peroid){

        // The long cast keeps days times 86,400,000 out of int overflow, e.g. 30 days is
        // 2,592,000,000 ms; peroid 3 yields the local time 72 hours before now.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(System.currentTimeMillis() - peroid * ((long)24*60*60*1000));
    }

    /**将保留天数转换成起始时间，再后移10分钟(测试用)*/
    public static String convertPeroidToTimeTest(int peroid){
        // The cutoff lands 10 minutes later than convertPeroidToTime's: peroid 0 gives now plus 10
        // minutes, so messages sent up to then fall before it.
        long afterTime = peroid * ((long)24*60*60*1000) - 10*60*1000;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(System.currentTimeMillis() - afterTime);
    }

    /**添加一个邮件更新任务*/
    public static void addEmailTask(String uid){
        // Check-then-insert keeps one task per uid; adding an existing uid keeps its original
        // add_time.
        if(!isEmailTaskExist(uid)){
            SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
            db.execSQL("insert into email_task (uid,add_time) values(?,?)", new Object[]{uid,System.currentTimeMillis()});
        }
    }

    /**取邮件更新任务*/
    public static String getEmailTask(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // The oldest add_time comes first, and the result is null on an empty queue. The task
        // stays queued until delEmailTask removes it or updateEmailTask requeues it.
        Cursor cursor = db.rawQuery("select uid from email_task order by add_time", null);
        String uid = null;
        if(cursor.moveToNext()){
            uid = cursor.getString(0);
        }
        cursor.close();
        return uid;
    }

    public static boolean isEmailTaskExist(String uid){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("email_task", null, "uid=?", new String[]{uid}, null, null, null);
        boolean _return = cursor.moveToNext();
        cursor.close();
        return _return;
    }

    public static void updateEmailTask(String uid){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Resetting add_time to now moves the task to the back of getEmailTask's order.
        db.execSQL("update email_task set add_time=? where uid=?", new Object[]{ System.currentTimeMillis(),uid
        });
    }

    /**删除邮件任务*/
    public static void delEmailTask(String uid){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.execSQL("delete from email_task where uid=?", new Object[]{uid});
    }

    /**
     * new_count is a counter in email_parameter that increaseNewCount raises by one and
     * getNewMailCount reads, giving 0 when no row exists.
     */
    public static void clearNewCount(){
        DBHelper.getInstance().getDB("portaluser").execSQL("update email_parameter set new_count=0");
    }

    public static void increaseNewCount(){
        DBHelper.getInstance().getDB("portaluser").execSQL("update email_parameter set new_count=new_count+1");
    }

    public static int getNewMailCount(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        int result = 0;
        Cursor cursor = db.rawQuery("select new_count from email_parameter", null);
        if(cursor.moveToNext()){
            result = cursor.getInt(0);
        }
        cursor.close();
        return result;
    }
    /**获取邮件签名*/
    public static String getEmailSignatrue(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Takes the first column of the first row, so the signature must be the table's first
        // column; the result is null on an empty table.
        Cursor cursor = db.query("email_signature",null,null,null,null,null,null);
        String signature = null;
        if(cursor.moveToNext()){
            signature = cursor.getString(0);
        }
        cursor.close();
        return signature;
    }

    /**修改邮件签名*/
    public static void updateEmailSignature(String signature){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("signature",signature);
        // Updates every row without a where clause; on an empty table nothing is stored, and
        // getEmailSignatrue keeps returning null.
        db.update("email_signature",cv,null,null);
    }
}
