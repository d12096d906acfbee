/*
 * Static storage helpers for client updates. The installed version comes from the "Engine" config
 * module. The newest announced version and the user's declined download or install flags live in
 * the portalcommon database, in the tables newest_client_version and dialog_flag. Each save first
 * checks whether the table has any row, then updates the row keyed "easymi" or inserts it. Each
 * reader returns null when nothing is stored.
 */
package com.lorretec.easymi.portal.clientUpdate;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.config.Config;
import com.lorretec.common.config.ConfigModule;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;

class UpdateDAO {
    private static String TAG = "UpdateDAO"; 
    /**
     * Only code and visibleVersion are filled in, each with "" when the config item is absent; the
     * other fields keep their defaults.
     */
    public static ClientVersion getCurrentVersion() {
        Log.info(TAG,"getCurrentVersion is called");
        ClientVersion clientVersion = new ClientVersion();
        ConfigModule configModule = Config.getInstance().getMoudle("Engine");
        clientVersion.code = configModule.getStringItem("version", "");
        clientVersion.visibleVersion = configModule.getStringItem("versionDisplay", "");
        Log.info(TAG,"clientVersionCode>>"+ clientVersion.code);
        return clientVersion;
    }
    
    public static void saveNewVersion(ClientVersion newVer) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // If any row exists, the update runs, and it writes only rows whose normal_key is
        // "easymi". When the table is empty, the insert below creates that row.
        Cursor cursor = db.rawQuery("select 1 from newest_client_version  ",null);
        if (cursor.moveToFirst()) {
            // isForceUpdate is stored as 1 or 0 to match the "== 1" test in getNewVersion.
            db.execSQL("update newest_client_version set version_code=?,package_size=?,inner_version=?,is_force_update=?,digest=?,descs=?,version_visible=?,package_desc_type=? where normal_key=?", 
                    new Object[]{newVer.code,newVer.packageSize,newVer.innerCode,newVer.isForceUpdate ? 1 : 0,newVer.digest,newVer.descs,newVer.visibleVersion,newVer.packageDescType,"easymi"});
            cursor.close();
        }
        else{
            db.execSQL("insert into newest_client_version (normal_key,version_code,package_size,inner_version,is_force_update,digest,descs,version_visible,package_desc_type) values(?,?,?,?,?,?,?,?,?)", 
                    new Object[]{"easymi",newVer.code,newVer.packageSize,newVer.innerCode,newVer.isForceUpdate ? 1 : 0,newVer.digest,newVer.descs,newVer.visibleVersion,newVer.packageDescType});
            cursor.close();
        }
    }
    
    public static ClientVersion getNewVersion() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // Reads the first row without a key filter. The column order here fixes the cursor indexes
        // 0 to 7 below.
        Cursor cursor = db.rawQuery("select version_code,package_size,inner_version,is_force_update,digest,descs,version_visible,package_desc_type from newest_client_version",null);
        if (cursor.moveToFirst()) {
            ClientVersion newVer = new ClientVersion();
            newVer.code = cursor.getString(0);
            newVer.packageSize = cursor.getInt(1);
            newVer.innerCode = cursor.getInt(2);
            // Only a stored 1 counts as forced; any other value reads as false.
            newVer.isForceUpdate = cursor.getInt(3) == 1 ? true : false;
            newVer.digest = cursor.getString(4);
            newVer.descs = cursor.getString(5);
            newVer.visibleVersion = cursor.getString(6);
            newVer.packageDescType = cursor.getInt(7);
            Log.info(TAG,"newestVersionCode>>"+ newVer.code);
            Log.info(TAG,"newestInnerVersion>>"+ newVer.innerCode);
            cursor.close();
            return newVer;
        }
        else{
            cursor.close();
            // A null result means no newest version has been saved yet.
            return null;
        }
    }
    
    public static void saveClickUndownloadFlag(boolean isForceUpdate,String version,boolean isDown,boolean isSetup){
    	// Forced updates write nothing, so declining one is never remembered.
    	if (isForceUpdate) {
    		return;
		}
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db.rawQuery("select 1 from dialog_flag", null);
        if (cursor.moveToFirst()) {
        	// Bind order is install_flag, down_flag, version, then the key. It differs from the
        	// insert's column order, so the two argument arrays must be kept in step with their
        	// own statements.
        	db.execSQL("update dialog_flag set install_flag=?,down_flag=?,version=? where normal_key=?", 
                    new Object[]{isSetup,isDown,version,"easymi"});
        	cursor.close();
		}else{
			db.execSQL("insert into dialog_flag(normal_key,version,install_flag,down_flag) values(?,?,?,?) ", 
                    new Object[]{ "easymi", version, isSetup, isDown});
        	cursor.close();
		}
    }
    
    public static ClientDialogCancelFlag getClickUndownloadFlag(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // Unlike getNewVersion, this read filters on normal_key "easymi", the key both writes
        // above use.
        Cursor cursor = db.rawQuery("select version ,install_flag,down_flag from dialog_flag where normal_key =? ",new String[]{"easymi"});
        if (cursor.moveToFirst()) {
        	ClientDialogCancelFlag newVer = new ClientDialogCancelFlag();
        	newVer.version = cursor.getString(0);
        	// Any nonzero stored value counts as true, so flags written as 1 or 0 read back
        	// correctly.
        	newVer.isSetup = cursor.getInt(1)==0? false : true;
        	newVer.isDown = cursor.getInt(2)==0? false : true;
        	cursor.close();
        	return newVer;
        }else{
            cursor.close();
            return null;
        }
    }
}
