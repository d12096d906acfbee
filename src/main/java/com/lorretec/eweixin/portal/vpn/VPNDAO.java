/*
 * Reads and updates the single row of the user_vpn table in the portaluser database. getVPNParams
 * maps the first row into a VPNInfo, or returns a default VPNInfo when the table has no rows. The
 * update methods have no WHERE clause, so they change every row present and do nothing on an empty
 * table. None of them inserts a row.
 */
package com.lorretec.eweixin.portal.vpn;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;

/**
 * user_vpn 表的读写，此表只有一条数据。
 */
public class VPNDAO {

    public final static String TABLE_NAME="user_vpn";
    public final static String TAG = "VPNDAO";

    /**
     * 从本地数据库中获取当前用户的VPN信息
     * @return 返回一个VPN对象
     */
    public static VPNInfo getVPNParams(){
        Log.debug(TAG,"getVPNParams");
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = null;
        try {
            VPNInfo vpnInfo = new VPNInfo();
            c = db.query(TABLE_NAME, null, null, null, null, null, null);
            Log.debug(TAG,"getCount -- " + c.getCount());
            // Only the first row is read; when there is none, the default VPNInfo with empty
            // strings and auto login off is returned.
            if (c.moveToNext()) {
                vpnInfo = buildVPNInfoFormCursor(c);
                Log.debug(TAG,vpnInfo.toString());
            }
            return vpnInfo;
        }finally {
           // The cursor is closed even when the query or the mapping throws.
           if (c != null) c.close();
        }
    }


    private static VPNInfo buildVPNInfoFormCursor (Cursor c){
        VPNInfo vpnInfo = new VPNInfo();
        // Columns are read by position: auto_login, ip_address, port, vpn_username, vpn_password.
        // Only a stored value of 1 means auto login is on.
        vpnInfo.setAutoLogin(c.getInt(0)==1);
        vpnInfo.setIp_address(c.getString(1));
        vpnInfo.setPort(c.getString(2));
        vpnInfo.setVpn_username(c.getString(3));
        vpnInfo.setVpn_password(c.getString(4));
        return vpnInfo;
    }

    /**
     * 往数据库里面更新VPN到服务器分配的参数
     * @param vpnInfo VPN对象
     */
    public static void updateVPNParams(VPNInfo vpnInfo){
        Log.debug(TAG,"updateVPNParams");
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // auto_login is left as it is.
        db.execSQL("update "+TABLE_NAME+" set " +
                        "ip_address=?, port=?, vpn_username=?, vpn_password=?",
                new Object[]{vpnInfo.getIp_address(),vpnInfo.getPort(),
                        vpnInfo.getVpn_username(),vpnInfo.getVpn_password()}
        );
    }

    /**
     * 更新自动登录
     * @param isAutoLogin 是否自动登录
     */
    public static void updateIsAutoLogin(boolean isAutoLogin){

        Log.debug(TAG,"updateVPNParams");
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Stores 1 or 0, which buildVPNInfoFormCursor maps back to true and false.
        db.execSQL("update "+TABLE_NAME+" set " +
                        "auto_login=?",
                new Object[]{(isAutoLogin ? 1 : 0)});
    }

    /**
     * 往数据库里面更新VPN到服务器分配的默认参数.
     * @param vpnInfo VPN对象，只更新地址、端口和自动登录
     */
    public static void setDefaultParams(VPNInfo vpnInfo){
        Log.debug(TAG,"updateDefaultParams");
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // The username and password columns are left untouched, and the Boolean bind argument is
        // stored as 1 or 0.
        db.execSQL("update "+TABLE_NAME+" set " +
                        "ip_address=?, port=?, auto_login=?",
                new Object[]{vpnInfo.getIp_address(),vpnInfo.getPort(),vpnInfo.isAutoLogin()}
        );
    }
}
