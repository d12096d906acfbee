/*
 * Stores and loads app categories in the app_category table of the portalcommon database.
 * saveAppCategorys replaces the whole table, writing each category's zh_cn, en and zh_hk names to
 * separate columns. getAppCategorys reads those columns back into String_i18n objects.
 */
package com.lorretec.easymi.portal.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.List;

public class AppCategoryDAO {

	public static void saveAppCategorys(List<AppCategory> list) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Deletes every row first, so the table ends up holding only the given list; an empty list
		// leaves it empty.
		db.execSQL("delete from app_category");
		List<String> tmpList = new ArrayList<String>();
		for (AppCategory category : list) {
			// Ids already inserted in this call are skipped, so the first category with an id
			// wins; two entries with id "5" store only the first.
			if (tmpList.contains(category.getId())) {
				continue;
			}
			String_i18n name_i18n = category.getName_i18n();
			// The name column holds zh_cn, name_en holds en and name_zh_hk holds zh_hk;
			// getName_i18n must return non-null.
			db.execSQL("insert into app_category(cid,name,priority,name_en,name_zh_hk) values(?,?,?,?,?)",
					new Object[] { category.getId(), name_i18n.getValue(LanguageManager.Language.zh_cn),
							category.getPriority(),name_i18n.getValue(LanguageManager.Language.en),name_i18n.getValue(LanguageManager.Language.zh_hk) });
			tmpList.add(category.getId());
		}
		tmpList.clear();
	}

	/**
	 * 自动按 priority排序
	 */
	public static List<AppCategory> getAppCategorys() {
		List<AppCategory> list = new ArrayList<AppCategory>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Ties in priority are ordered by the zh_cn name ascending. Cursor indices follow the
		// select list, so priority is index 2 and the names are 1, 3 and 4.
		Cursor cursor = db.rawQuery("select cid,name,priority,name_en,name_zh_hk from app_category" + " order by priority desc,name asc", null);
		while (cursor.moveToNext()) {
			AppCategory category = new AppCategory();
			category.setId(cursor.getString(0));
			String_i18n string_i18n = new String_i18n();
			string_i18n.setValue(LanguageManager.Language.zh_cn, cursor.getString(1));
			string_i18n.setValue(LanguageManager.Language.en, cursor.getString(3));
			string_i18n.setValue(LanguageManager.Language.zh_hk, cursor.getString(4));
			category.setName(string_i18n);
			category.setPriority(cursor.getInt(2));
			list.add(category);
		}
		// An empty table gives an empty list.
		cursor.close();
		return list;
	}

}
