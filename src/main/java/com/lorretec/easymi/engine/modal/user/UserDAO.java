package com.lorretec.easymi.engine.modal.user;

import KK.ETokenType;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.safe.SafeTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class UserDAO {
    public final static String TABLE_USER_TOKEN="user_token";


    public static User[] getUsers(){
        SQLiteDatabase db= DBHelper.getInstance().getDB("engine");
        Cursor cur=db.rawQuery("select user_id,user_name,password,login_type,auto_login,save_password,lasttime_login,xingming," +
                "staff_no,email,phone,server_status,reg_date,remember_user,xingming,password2,last_onlinelogin_time," +
                "login_name_for_show from user order by lasttime_login desc",null);
        List<User> userList=new ArrayList<>();
        while(cur.moveToNext()){
            userList.add(buildUserFromRS(cur));
        }
        cur.close();
        return userList.toArray(new User[userList.size()]);
    }

    private static String saltPassword(String password,String userId){
        StringBuffer buf=new StringBuffer();

        buf.append((char)1);
        buf.append("00");
        buf.append(1);
        buf.append(userId);
        buf.append((char)1);
        buf.append(password);

        return buf.toString();
    }

    public static void saveUser(User user){
        SQLiteDatabase db=DBHelper.getInstance().getDB("engine");
        //先判断用户记录是否存在
        Cursor cur=db.rawQuery("select 1 from user where user_id=?",new String[]{String.valueOf(user.getUserId())});
        String sql="";
        boolean isInsert=!cur.moveToFirst();
        if(isInsert){
            //没记录，插入用户
            sql="insert into user (user_name,password,login_type,auto_login,save_password,lasttime_login," +
                    "remember_user,password2,login_name_for_show,user_id) values(?,?,?,?,?,?,?,?,?,?)";
        }else{
            //有记录，更新记录
            sql="update user set user_name=?,password=?,login_type=?,auto_login=?,save_password=?," +
                    "lasttime_login=?,remember_user=?,password2=?,login_name_for_show=? where user_id=?";
        }
        cur.close();

        String password=null;
        try {
            password= SafeTool.encodeWithPlatformKey(saltPassword(user.getPassWord(),String.valueOf(user.getUserId())));
        } catch (Exception e) {
            Log.error("Engine.User","encode password failed!",e);
        }

        db.execSQL(sql,new Object[]{
                user.getUserName(),
                password,
                user.getLoginType()==User.LoginType.ONLINE_LOGIN?1:2,
                user.isAutoLogin()?1:0,
                user.isSavePassWord()?1:0,
                user.getLastLoginTime(),
                user.getememberUSerName()?1:0,
                null,
                user.getLoginNameForShow(),
                user.getUserId()
        });
    }

    public static void saveUserServerInfo(User user){
        SQLiteDatabase db=DBHelper.getInstance().getDB("engine");
        db.execSQL("update user set xingming=?,staff_no=?,email=?,phone=?,server_status=?,reg_date=? where user_id=?",
                new Object[]{
                    user.getUserRealName(),user.getStaffNo(),user.getEmail(),
                        user.getPhone(),user.getServerStatus(),user.getRegDate(),user.getUserId()
                });
    }

    public static void saveUserPassword(int userId,String newPassword){
        SQLiteDatabase db=DBHelper.getInstance().getDB("engine");
        String password=null;
        try {
            password= SafeTool.encodeWithPlatformKey(saltPassword(newPassword,String.valueOf(userId)));
        } catch (Exception e) {
            Log.error("Engine.User","encode password failed!",e);
        }
        db.execSQL("update user set password=?,password2=? where user_id=?",new Object[]{
                password,
                null,
                userId
        });
    }

    public static void saveUserLastOnlineLoginTime(int userId,String time){

        SQLiteDatabase db=DBHelper.getInstance().getDB("engine");
        db.execSQL("update user set last_onlinelogin_time=? where user_id=?",new Object[]{time,String.valueOf(userId)});
    }

    public static void saveUserAutoLogin(String userName,boolean isAutoLogin){
        SQLiteDatabase db=DBHelper.getInstance().getDB("engine");
        db.execSQL("update user set auto_login=? where user_name=?",new Object[]{isAutoLogin?1:0,userName});
    }

    public static User getUserByName(String userName){
        SQLiteDatabase db=DBHelper.getInstance().getDB("engine");
        Cursor cur=db.rawQuery("select user_id,user_name,password,login_type,auto_login,save_password," +
                "lasttime_login,xingming,staff_no,email,phone,server_status,reg_date," +
                "remember_user,xingming,password2,last_onlinelogin_time," +
                "login_name_for_show from user where LOWER(user_name)=?",new String[]{userName.toLowerCase()});

        User user=null;
        if(cur.moveToNext()){
            user=buildUserFromRS(cur);
        }
        cur.close();
        return user;
    }

    public static User getUserByLoginNameForShow(String loginNameForShow){
        SQLiteDatabase db=DBHelper.getInstance().getDB("engine");
        Cursor cur=db.rawQuery("select user_id,user_name,password,login_type,auto_login,save_password," +
                "lasttime_login,xingming,staff_no,email,phone,server_status,reg_date," +
                "remember_user,xingming,password2,last_onlinelogin_time," +
                "login_name_for_show from user where LOWER(login_name_for_show)=?",new String[]{loginNameForShow.toLowerCase()});

        User user=null;
        if(cur.moveToNext()){
            user=buildUserFromRS(cur);
        }
        cur.close();
        return user;
    }

    public static User getUserByID(int userId){
        SQLiteDatabase db=DBHelper.getInstance().getDB("engine");
        Cursor cur=db.rawQuery("select user_id,user_name,password,login_type,auto_login,save_password," +
                "lasttime_login,xingming,staff_no,email,phone,server_status,reg_date," +
                "remember_user,xingming,password2,last_onlinelogin_time," +
                "login_name_for_show from user where user_id=?",new String[]{String.valueOf(userId)});

        User user=null;
        if(cur.moveToNext()){
            user=buildUserFromRS(cur);
        }
        cur.close();
        return user;
    }

    private static User buildUserFromRS(Cursor cur){
        User user=new User();
        user.setUserId(cur.getInt(0));
        user.setUserName(cur.getString(1));
        user.setLoginType(cur.getInt(3)==1?User.LoginType.ONLINE_LOGIN:User.LoginType.OFFLINE_LOGIN);
        user.setAutoLogin(cur.getInt(4)==1?true:false);
        user.setSavePassWord(cur.getInt(5)==1?true:false);
        user.setLastLoginTime(cur.getString(6));
        user.setUserRealName(cur.getString(7));
        user.setStaffNo(cur.getString(8));
        user.setEmail(cur.getString(9));
        user.setPhone(cur.getString(10));
        user.setServerStatus(cur.getString(11));
        user.setRegDate(cur.getString(12));
        user.setRememberUSerName(cur.getInt(13)==1?true:false);
        user.setUserRealName(cur.getString(14));
        String password=cur.getString(2);
        String password2=cur.getString(15);
        user.setLastOnlineLoginTime(cur.getString(16));
        user.setLoginNameForShow(cur.getString(17));
        if(password2==null||password2.trim().equals("")){
            try {
                String decodedPassword=SafeTool.decodeWithPlatformKey(password);
                // 加盐格式：\u0001 + 盐 + \u0001 + 密码
                if(decodedPassword.charAt(0)==1){
                    for(int n=1;n<decodedPassword.length();n++){
                        if(decodedPassword.charAt(n)==1){
                            user.setPassWord(decodedPassword.substring(n+1));
                            return user;
                        }
                    }
                    return user;
                }
                user.setPassWord(decodedPassword);
            } catch (Exception e) {
                Log.error("Engine.User", "decode password from db failed!", e);
            }
        }else{
            try {
                user.setPassWord2(SafeTool.decodeWithPlatformKey(password2));
            } catch (Exception e) {
                Log.error("Engine.User","decode password from db failed!",e);
            }
        }
        return user;
    }

    public static void updateUserName(int userId,String newUserName){
        SQLiteDatabase db=DBHelper.getInstance().getDB("engine");
        ContentValues cv=new ContentValues();
        cv.put("user_name",newUserName);
        db.update("user",cv,"user_id=?",new String[]{String.valueOf(userId)});
    }
    public static void updateRememberUserName(int userId,boolean rememberUser){
        Log.error(UserDAO.TABLE_USER_TOKEN,"updateUserName userId >> "+userId);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SQLiteDatabase db=DBHelper.getInstance().getDB("engine");
        ContentValues cv=new ContentValues();
        cv.put("remember_user",rememberUser);
        cv.put("lasttime_login", sdf.format(new Date()));
        db.update("user",cv,"user_id=?",new String[]{String.valueOf(userId)});
    }

    public static void saveUserTokenInfo(SSOToken sSOToken){
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        db.replaceOrThrow(TABLE_USER_TOKEN,null, getTokenCV(sSOToken));
    }

    public static ArrayList<SSOToken> getUserTokenInfo(){
        ArrayList<SSOToken> sSOTokens=new ArrayList<>();
        try{
            SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
            Cursor cursor=db.query(TABLE_USER_TOKEN,new String[]{ "domain", "token_type",
                            "token", "redirect_url", "valid_seconds",
                            "gen_time", "token_style"},
                    null,null,null,null,null);
            while (cursor.moveToNext()){
                sSOTokens.add(buildTokenFromRS(cursor));
            }
            cursor.close();
        }catch (Exception e){

        }
        return sSOTokens;
    }

    public static ContentValues getTokenCV(SSOToken sSOToken){

        ContentValues contentValues=new ContentValues();
        String enToken="";

        try {
            enToken=SafeTool.encodeWithPlatformKey2(sSOToken.token);
        } catch (Exception e) {
            Log.error("Engine.User","",e);
        }

        contentValues.put("domain",sSOToken.domain);
        contentValues.put("token_type",sSOToken.tokenType.value());
        contentValues.put("token",enToken);
        contentValues.put("redirect_url",sSOToken.redirectUrl);
        contentValues.put("valid_seconds",sSOToken.validSeconds);
        contentValues.put("gen_time",sSOToken.genTime);
        contentValues.put("token_style",sSOToken.tokenStyle.ordinal()+1);
        return contentValues;
    }


    private static SSOToken buildTokenFromRS(Cursor cur){
        SSOToken sSOToken=new SSOToken();
        sSOToken.domain=cur.getString(0);
        sSOToken.tokenType=ETokenType.valueOf(cur.getInt(1));
        try {
            sSOToken.token=SafeTool.decodeWithPlatformKey2(cur.getString(2));
        } catch (Exception e) {
            Log.error("Engine.User","",e);
        }
        sSOToken.redirectUrl=cur.getString(3);
        sSOToken.validSeconds=cur.getInt(4);
        sSOToken.genTime=cur.getLong(5);
        sSOToken.tokenStyle=SSOToken.TokenStyle.values()[cur.getInt(6)-1];
        return sSOToken;
    }


}
