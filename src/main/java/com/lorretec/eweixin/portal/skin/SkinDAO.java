/*
 * Stores the single theme-market record in table "skin_market_info" of the "portalcommon"
 * database. getMarketInfo reads the first row. updateMarketInfo updates the existing rows if there
 * is one and inserts otherwise, so the table keeps one record.
 */
package com.lorretec.eweixin.portal.skin;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

/**
 * 集市(主题市场皮肤)相关DB表操作
 *
 */
public class SkinDAO {
    public static final String TAG = "MarketDAO";

    public static final String TBNAME_MARKET_INFO = "skin_market_info";

    public static final String MARKET_ID = "market";

    /**
     * 查询全局的集市配置信息
     */
    public static MarketInfo getMarketInfo(){
        // Reads all columns of all rows in no particular order; only the first row is used, and
        // null is returned when the table is empty.
        Cursor cursor = DBHelper.getInstance().getDB("portalcommon").query(TBNAME_MARKET_INFO,
                null,null,null,null,null,null);
        //get uri from db
        MarketInfo marketInfo = null;
        if(cursor.moveToNext()){
            marketInfo = buildMarketInfoVO(cursor);
        }
        cursor.close();
        return marketInfo;
    }

    /**
     * 更新集市配置数据
     */
    public static void updateMarketInfo(MarketInfo marketInfo){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        ContentValues values = buildMarketInfoCO(marketInfo);
        // The update has no where clause, so it rewrites every row.
        if(getMarketInfo()!=null)
            db.update(TBNAME_MARKET_INFO,values,null,null);
        else
            db.insert(TBNAME_MARKET_INFO,null,values);
    }

    private static MarketInfo buildMarketInfoVO(Cursor cursor){
        MarketInfo res = new MarketInfo();
        // The id is always the constant "market"; the stored market_id column is not read back.
        res.marketId = MARKET_ID;
        // Columns are read by position, so indexes 1 to 3 depend on the table's column order
        // (market_id, market_uri, market_path, market_state).
        res.marketUri = cursor.getString(1);
        res.marketPath = cursor.getString(2);
        res.marketState = cursor.getInt(3);
        return res;
    }
    private static ContentValues buildMarketInfoCO(MarketInfo marketInfo){
        ContentValues values = new ContentValues();
        values.put("market_id",MARKET_ID);
        values.put("market_uri",marketInfo.marketUri);
        values.put("market_path",marketInfo.marketPath);
        values.put("market_state",marketInfo.marketState);
        return values;
    }
}
