/*
 * Static helpers that read and write contact data in two SQLite databases obtained from DBHelper
 * by name: "portalcommon" holds people, avatars, departments, department membership and
 * categories, while "portaluser" holds favourites, nick names, visible department ids and sync
 * stamps. Writers mostly probe for an existing row first and then insert or update, while readers
 * map cursor rows into DeptInfo, PersonInfo, PersonIcon, DeptCategory or DepartmentMember6 through
 * the bulid/build helpers. Visibility is a shared concern: many readers filter through the
 * department_visible table, and the global config kk_config_org_visible_level narrows departments
 * to detp_type 2. The class keeps no state apart from the table-name constants.
 */
package com.lorretec.eweixin.portal.contact;

import KK.DepartmentMember6;
import KK.EDeparmentMemberType;
import KK.EState;
import KK.EUserSex;
import KK.EVirtualFlag;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.ChineseUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portal.user.UserSettingModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录数据库访问接口
 */
public class ContactDAO {
	public final static String TABLE_NAME_PERSON = "person";// 人员列表
	public final static String TABLE_NAME_PERSON_ICON = "person_icon";// 人员头像
	public final static String TABLE_NAME_DEPARTMENT = "department";// 组织架构数据
	public final static String TABLE_NAME_NICK_NAME = "nick_name";// 个人备注数据
	public final static String TABLE_NAME_FAVORITE_PERSON = "favorite_person";// 收藏人员
	/**
	 * Callers should use this constant rather than the literal, because the stored table name
	 * carries a suffix that the constant's name does not.
	 */
	public final static String TABLE_NAME_DEPARTMENT_MEMBER = "department_member2";// 部门成员
	/**
	 * The same table name exists in both databases, with rows keyed by a numeric type column: type
	 * 9 is read from portalcommon, and types 3 and 4 are read from portaluser.
	 */
	public final static String TABLE_NAME_CONTACTS_DATA_VERSION = "contacts_data_version";// 通讯录各种数据的版本，例如通讯录版本，收藏人员列表版本等
	public final static String TABLE_NAME_DEPARTMENT_CATEGORY = "department_category";// 部门类别表
	/**
	 * This table lives in the portaluser database, so the set of visible department ids is kept
	 * per user database, apart from the department rows themselves.
	 */
	public final static String TABLE_NAME_DEPARTMENT_VISIBLE = "department_visible";// 当前可见组织id

	/************************* 同步版本请求涉及的方法 ***************************/

	public static long getContactDataVersion() {
		// The result stays 0 when no row with type 9 exists, so a fresh or cleared database
		// reports the lowest possible stamp.
		long version = 0;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor rs = db.query(TABLE_NAME_CONTACTS_DATA_VERSION, null, "type=9", null, null, null, null);
		if (rs.moveToNext()) {
			version = rs.getLong(rs.getColumnIndex("timestamp"));
		}
		rs.close();
		return version;
	}

	public static void updateContactDataVersion(long version) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = new ContentValues();
		cv.put("timestamp", version);
		cv.put("type", 9);
		// replace overwrites an existing row only if the row conflicts with a unique constraint of
		// the table; the getter reads whichever type 9 row the cursor returns first.
		db.replace(TABLE_NAME_CONTACTS_DATA_VERSION, null, cv);
	}

	/************************
	 * 用户数据库里的表
	 */

	public static int getUserDepartmentVersion() {
		// The value is read from the portaluser database, not portalcommon, and 0 is returned when
		// no type 4 row exists.
		int version = 0;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TABLE_NAME_CONTACTS_DATA_VERSION, null, "type=4", null, null, null, null);
		if (cursor.moveToNext()) {
			version = cursor.getInt(cursor.getColumnIndex("timestamp"));
		}
		cursor.close();
		return version;
	}

	public static void updateUserDepartmentVersion(long version) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("timestamp", version);
		// This uses update, not replace, so if no type 4 row exists the call changes nothing and
		// the getter keeps returning 0; the row has to be created before this has any effect.
		db.update(TABLE_NAME_CONTACTS_DATA_VERSION, cv, "type=4", null);
	}

	public static int getFavoritePersonVersion() {
		int version = 0;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TABLE_NAME_CONTACTS_DATA_VERSION, null, "type=3", null, null, null, null);
		if (cursor.moveToNext()) {
			version = cursor.getInt(cursor.getColumnIndex("timestamp"));
		}
		cursor.close();
		return version;
	}

	public static void updateFavoritePersonVersion(long version) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("timestamp", version);
		// As with type 4, this only updates an existing type 3 row and never creates one.
		db.update(TABLE_NAME_CONTACTS_DATA_VERSION, cv, "type=3", null);
	}

	/********************* 部门****************************/
	/**
	 * 更新部门最后同步时间
	 * 
	 * @param did
	 * @param lastTime
	 */
	public static void updateDeptMLastUpdate(int did, long lastTime) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = new ContentValues();
		cv.put("m_last_update", lastTime);
		// Only the m_last_update column changes; a did with no department row leaves the table
		// untouched.
		db.update(TABLE_NAME_DEPARTMENT, cv, "did=" + did, null);
	}

	/**
	 * 获取部门最后同步时间
	 * 
	 * @param did
	 * @return
	 */
	public static long getDeptMLastUpdate(int did) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT, null, "did=" + did, null, null, null, null);
		long v = 0;
		if (cursor.moveToNext()) {
			v = cursor.getInt(cursor.getColumnIndex("m_last_update"));
		}
		cursor.close();
		if (v == 0) {// 部门同步时间字段为0时，用部门人员的最后同步时间当做部门同步时间，并写回部门表
			// Fallback path: this takes the largest last_time among the department's membership
			// rows. Example: members with last_time 100 and 250 give 250, which is written back to
			// m_last_update so later calls skip this query. With no member rows the aggregate is
			// NULL, and the v > 0 check keeps that from being written.
			cursor = db.rawQuery("select max(last_time) from " + TABLE_NAME_DEPARTMENT_MEMBER + " where did=" + did,
					null);
			if (cursor.moveToNext()) {
				v = cursor.getInt(0);
			}
			cursor.close();
			if (v > 0)
				updateDeptMLastUpdate(did, v);
		}
		return v;
	}

	public static List<DeptInfo> getDeptInfoByParentId(int pid) {
		List<DeptInfo> list = new ArrayList<DeptInfo>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// The secondary sort column follows the current language: en uses ename, zh_hk uses
		// name_zh_hk, and zh_cn or any other language uses name.
		String L = "name";
		LanguageManager.Language lang = LanguageManager.getInstance().getCurrLanguage();
		if (lang == LanguageManager.Language.en) {
		    L = "ename";
		}else if (lang == LanguageManager.Language.zh_cn ) {
		    L = "name";
		}else if (lang == LanguageManager.Language.zh_hk ) {
		    L = "name_zh_hk";
		}
		// Rows sort by sort_id descending, then by the localized name. Example: a child with
		// sort_id 9 comes before two children with sort_id 5, and those two are ordered by name.
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT, null, "parent_id=" + pid, null, null, null,
				"sort_id desc, " + L + " asc");
		while (cursor.moveToNext()) {
			list.add(bulidDeptInfoObjFromRS(cursor));
		}
		cursor.close();
		return list;
	}

	public static DeptInfo getDeptInfoById(int did) {
		// Stays null when no department row has this did, so every caller must null-check the
		// result.
		DeptInfo deptInfo = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT, null, "did=" + did, null, null, null, null);
		if (cursor.moveToNext()) {
			deptInfo = bulidDeptInfoObjFromRS(cursor);
		}
		cursor.close();
		return deptInfo;
	}

	/**
	 * 获取指定用户的部门ID
	 * 
	 * @param memberId
	 *            用户ID
	 * @return 按is_default升序、sort_id降序排列
	 */
	public static List<Integer> getPersonDepts(int memberId) {
		List<Integer> list = new ArrayList<Integer>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// is_default is stored as 1 for true and 2 for false (see buildDeptMemberCVFromObj), so
		// ascending order puts the person's default department first and the rest by sort_id
		// descending.
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT_MEMBER, null, "member_id=?", new String[] { memberId + "" },
				null, null, "is_default,sort_id desc");
		while (cursor.moveToNext()) {
			list.add(cursor.getInt(cursor.getColumnIndex("did")));
		}
		cursor.close();
		return list;
	}
	
	public static List<DeptInfo> getPersonDeptInfos(int memberId) {
	    List<DeptInfo> list = new ArrayList<>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT_MEMBER, null, "member_id=?", new String[] { memberId + "" },
				null, null, "is_default,sort_id desc");
		while (cursor.moveToNext()) {
		    // This runs one extra query per membership row. Memberships whose department row is
		    // missing are dropped, so this list can be shorter than the one from getPersonDepts.
		    DeptInfo info = getDeptInfoById(cursor.getInt(cursor.getColumnIndex("did")));
		    if(info!=null)
		          list.add(info);
		}
		cursor.close();
		return list;
	}

	/**
	 * 获取did部门的真实部门id，如果该部门没有真实部门id则返回自身id
	 * 
	 * @param did
	 *            虚拟部门id
	 * @return
	 */
	public static int getDeptRealId(int did) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT, null, "did=" + did, null, null, null, null);
		// Starting at -1 lets a missing row, a real_id of 0 and a NULL real_id all fall back to
		// did. Example: did 12 with real_id 40 returns 40, and did 12 with real_id 0 returns 12.
		int realId = -1;
		if (cursor.moveToNext()) {
			realId = cursor.getInt(cursor.getColumnIndex("real_id"));
		}
		cursor.close();
		return realId > 0 ? realId : did;
	}

	public static List<DeptInfo> getDeptListByName(String name) {
		List<DeptInfo> list = new ArrayList<DeptInfo>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// The keyword is wrapped in % wildcards and bound to both name and ename, so it matches
		// anywhere in either column; an empty keyword matches every row whose name or ename is
		// non-null.
		String likeName = "%" + name + "%";
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT, null, "name like ? or ename like ?",
				new String[] { likeName, likeName }, null, null, null);
		while (cursor.moveToNext()) {
			list.add(bulidDeptInfoObjFromRS(cursor));
		}
		cursor.close();
		return list;
	}

	/**
	 * 获取指定名字的部门，包括该部门的全路径
	 * 
	 * @param name
	 * @return
	 */
	public static List<DeptInfo> getDeptListByPathName(String name) {
		List<DeptInfo> list = new ArrayList<DeptInfo>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// When this config is missing or "0" there is no extra filter; any other value limits
		// matches to departments with detp_type=2.
		String visibleConfig = ConfigManager.getInstance().getGlobalConfig("kk_config_org_visible_level");
		String likeName = "%" + name + "%";
		Cursor cursor = db.query(
				TABLE_NAME_DEPARTMENT,
				null,
				"(name like ? or ename like ?) "
						+ (visibleConfig == null || visibleConfig.equals("0") ? "" : "and detp_type=2"),
				new String[] { likeName, likeName }, null, null, null);
		while (cursor.moveToNext()) {
			// The did is read from the cursor before the row is built, so departments absent from
			// the visible set cost no object construction.
			if (ContactModule.getInstance().isDeptVisibleExist(cursor.getInt(cursor.getColumnIndex("did")))) {
				DeptInfo dept = bulidDeptInfoObjFromRS(cursor);
				// A department without a path uses its own name as its search path name.
				if (dept.deptPath == null) {
					dept.deptSearchPathName = dept.departmentName;
					list.add(dept);
				} else {
					// path is a dot-separated list of department ids. Empty segments are skipped,
					// each remaining id is resolved to its name, and the names are joined with
					// '-'. Example: ".1.5.12" yields "A-B-C" for departments 1, 5 and 12, after
					// the trailing dash is removed below.
					String[] ids = dept.deptPath.split("\\.");
					String pathName = "";
					for (String id : ids) {
						if (!TextUtils.isEmpty(id)) {
							pathName += getDeptInfoById(Integer.valueOf(id)).departmentName + "-";
						}
					}
					// If no segment produced a name, the department's own name is used instead.
					dept.deptSearchPathName = pathName.length() > 0 ? pathName.substring(0, pathName.length() - 1)
							: dept.departmentName;
					list.add(dept);
				}
			}
		}
		cursor.close();
		// 对deptList的数据集按照deptPath排序：路径层级更深的部门排在前面，层级相等时did较小的排在前面
		Collections.sort(list, new Comparator<DeptInfo>() {
			@Override
			public int compare(DeptInfo obj1, DeptInfo obj2) {
				String[] as = obj1.deptPath == null ? new String[0] : obj1.deptPath.split("\\.");
				int aLength = as.length;
				String[] as1 = obj2.deptPath == null ? new String[0] : obj2.deptPath.split("\\.");
				int bLength = as1.length;
				// The depth is the number of dot-separated segments, and a null path counts as
				// depth 0. A positive gap means obj2 is deeper and sorts first. Example: "1.5.12"
				// (3) sorts before "1.5" (2), and departments without a path sort last.
				int lengthGap = bLength - aLength;
				if (lengthGap > 0) {
					return 1;
				} else if (lengthGap < 0) {
					return -1;
				} else {// 层级相等
					// At equal depth the smaller departmentID sorts first.
					if (obj2.departmentID > obj1.departmentID) {
						return -1;
					} else {
						return 1;
					}
				}
			}
		});
		return list;
	}

	/**
	 * 从游标构建用户部门对象
	 * 
	 * @param cursor
	 * @return
	 */
	public static DeptInfo bulidDeptInfoObjFromRS(Cursor cursor) {
		// Columns are looked up by name, so the cursor must carry the full department row, as the
		// select-all queries in this class do, but its column order does not matter.
		DeptInfo deptInfo = new DeptInfo();
		deptInfo.departmentID = cursor.getInt(cursor.getColumnIndex("did"));
		// All three language names are kept, so the display name can follow the current language
		// without another query.
		String_i18n departmentName = new String_i18n();
		departmentName.setValue(LanguageManager.Language.en, cursor.getString(cursor.getColumnIndex("ename")));
		departmentName.setValue(LanguageManager.Language.zh_cn, cursor.getString(cursor.getColumnIndex("name")));
		departmentName.setValue(LanguageManager.Language.zh_hk, cursor.getString(cursor.getColumnIndex("name_zh_hk")));
		deptInfo.setDepartmentName_i18n(departmentName);
		
		deptInfo.parentID = cursor.getInt(cursor.getColumnIndex("parent_id"));
		deptInfo.sortID = cursor.getInt(cursor.getColumnIndex("sort_id"));
		// type is stored 1-based: 0 leaves typeFlag unset, and a value n maps to
		// EVirtualFlag.values()[n-1]. Example: 2 gives the second constant.
		if (cursor.getInt(cursor.getColumnIndex("type")) > 0)
			deptInfo.typeFlag = EVirtualFlag.values()[cursor.getInt(cursor.getColumnIndex("type")) - 1];
		deptInfo.realID = cursor.getInt(cursor.getColumnIndex("real_id"));
		// child_inherit uses the same 1-based scheme against EState.
		if (cursor.getInt(cursor.getColumnIndex("child_inherit")) > 0)
			deptInfo.childInherit = EState.values()[cursor.getInt(cursor.getColumnIndex("child_inherit")) - 1];
		deptInfo.sLastUpdate = cursor.getInt(cursor.getColumnIndex("s_last_update"));
		deptInfo.mLastUpdate = cursor.getInt(cursor.getColumnIndex("m_last_update"));
		deptInfo.layerID = cursor.getString(cursor.getColumnIndex("layer_id"));
		deptInfo.memberCount = cursor.getInt(cursor.getColumnIndex("member_count"));
		deptInfo.categoryID = cursor.getString(cursor.getColumnIndex("category_id"));
		deptInfo.deptType = cursor.getInt(cursor.getColumnIndex("detp_type"));
		deptInfo.level = cursor.getInt(cursor.getColumnIndex("level"));
		deptInfo.deptPath = cursor.getString(cursor.getColumnIndex("path"));
		// The address column holds a JSON array of objects with addr, longitude, latitude and an
		// optional altitude, all as strings.
		String addrStr = cursor.getString(cursor.getColumnIndex("address"));
		if (!TextUtils.isEmpty(addrStr)) {
			try {
				// Any exception here, such as unparsable JSON, a missing longitude or a
				// non-numeric value, is swallowed. Because address is assigned only after the
				// whole array is built, it then stays unset rather than half-filled.
				Object[] objArr = (Object[]) JSONParser.parse2(addrStr);
				if (objArr != null && objArr.length > 0) {
					DeptAddress[] addrArr = new DeptAddress[objArr.length];
					for (int i = 0; i < objArr.length; i++) {
						Map addrMap = (Map) objArr[i];
						DeptAddress addr = new DeptAddress();
						addr.name = (String) addrMap.get("addr");
						addr.longitude = Double.parseDouble((String) addrMap.get("longitude"));
						addr.latitude = Double.parseDouble((String) addrMap.get("latitude"));
						String altitude = (String) addrMap.get("altitude");
						if (altitude != null) {
							addr.altitude = Double.parseDouble(altitude);
						}
						addrArr[i] = addr;
					}
					deptInfo.address = addrArr;
				}
			} catch (Exception e) {
			}
		}
		return deptInfo;
	}

	public static String getRootID() {
		String rootID = "";
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Only the first row with parent_id=0 is used, and column 0 of the full row is returned as
		// a string; the result is "" when no such row exists.
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT, null, "parent_id=0", null, null, null, null);
		if (cursor.moveToNext()) {
			rootID = cursor.getString(0);
		}
		cursor.close();
		return rootID;
	}

	/********************* 可见部门****************************/
	/**
	 * 插入可见部门id
	 * 
	 * @param didArr
	 */
	public static void insertDeptVisible(int[] didArr) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		for (int did : didArr) {
			ContentValues cv = new ContentValues();
			cv.put("did", did);
			// Each did is checked with a query before it is inserted, so ids already stored or
			// repeated in the array add one row at most. insertOrThrow raises an SQLException if
			// an insert fails.
			if (!isDeptVisibleExist(did))
				db.insertOrThrow(TABLE_NAME_DEPARTMENT_VISIBLE, null, cv);
		}
	}

	public static void deleteAllDeptVisible() {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// This removes every visible id for the user database, which empties the visibility filter
		// used by getDepartMembers, searchPersonLocal and the category readers.
		db.delete(TABLE_NAME_DEPARTMENT_VISIBLE, null, null);
	}

	public static boolean isDeptVisibleExist(int did) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT_VISIBLE, null, "did=" + did, null, null, null, null);
		boolean b = false;
		if (cursor.moveToNext()) {
			b = true;
		}
		cursor.close();
		return b;
	}

	/**
	 * 当前用户是否属于指定部门
	 * 
	 * @param did
	 * @return
	 */
	public static boolean isMyDept(int did) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// The current user's id comes from UserManager. Only whether a row exists matters here, so
		// the ordering clause does not change the result.
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT_MEMBER, null, "member_id=? and did=?", new String[] {
				UserManager.getInstance().getCurrUserID() + "", did + "" }, null, null, "is_default,sort_id desc");
		boolean b = false;
		if (cursor.moveToNext()) {
			b = true;
		}
		cursor.close();
		return b;
	}

	/**
	 * 获取当前可见的部门
	 * 
	 * @return
	 */
	public static List<Integer> getDeptVisible() {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// No ordering is given, so ids come back in the database's own order.
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT_VISIBLE, null, null, null, null, null, null);
		List<Integer> list = new ArrayList<Integer>();
		while (cursor.moveToNext()) {
			list.add(cursor.getInt(cursor.getColumnIndex("did")));
		}
		cursor.close();
		return list;
	}

	/********************* 部门人员****************************/

	/**
	 * 保存部门人员
	 * 
	 * @param deptMember
	 */
	public static void saveDeptMember(DeptMember deptMember) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// replace writes the membership row, and any existing row that conflicts on a unique
		// constraint of the table is removed first.
		db.replace(TABLE_NAME_DEPARTMENT_MEMBER, null, buildDeptMemberCVFromObj(deptMember));
	}

	/**
	 * 删除部门人员
	 * 
	 * @param did
	 * @param memberId
	 */
	public static void deleteDeptMember(int did, int memberId, int deleteTime) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Only this one department membership is removed; the person row and any other memberships
		// stay.
		db.delete(TABLE_NAME_DEPARTMENT_MEMBER, "did=" + did + " and member_id=" + memberId, null);
	}

	/**
	 * 从对象构建用户部门成员关系contentValues对象
	 * 
	 * @param deptMember
	 * @return
	 */
	private static ContentValues buildDeptMemberCVFromObj(DeptMember deptMember) {
		ContentValues cv = new ContentValues();
		cv.put("did", deptMember.departmentID);
		cv.put("member_id", deptMember.memberID);
		cv.put("sort_id", deptMember.sortID);
		// 1 means default and 2 means not default. This encoding is why ascending is_default order
		// lists the default department first, and why getDepartMembers treats only 1 as true.
		cv.put("is_default", deptMember.isDefault ? 1 : 2);
		cv.put("last_time", deptMember.lastUpdate);
		return cv;
	}

	/************************* 人员信息表 *******************************/

	public static void insertPersonInfo(int personId, int deptID, String personName, String eName, String position,
			String positionEn, long lastUpdate) {
		// The initials are computed from personName but written only when a new row is inserted,
		// so updates keep the stored short_spell even if the name changes.
		String shortSpell = ChineseUtil.getAllFirstLetter(personName);
		boolean exist = isPersonInfoExist(personId);
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = new ContentValues();
		cv.put("pid", personId);
		cv.put("name", personName);
		cv.put("ename", eName);
		cv.put("position", position);
		cv.put("positionEn", positionEn);
		cv.put("department_id", deptID);
		cv.put("s_last_update", lastUpdate);
		// user_state is forced to 0 on both insert and update, and searchPersonLocal only returns
		// rows with user_state=0.
		cv.put("user_state", 0);
		if (!exist) {
			cv.put("short_spell", shortSpell);
			db.insertOrThrow(TABLE_NAME_PERSON, null, cv);
		} else {
			// On update, pid and department_id are dropped, so the person's department_id keeps
			// the value it had when first inserted.
			cv.remove("pid");
			cv.remove("department_id");
			cv.put("s_last_update", lastUpdate);
			db.update(TABLE_NAME_PERSON, cv, "pid=" + personId, null);
		}
	}

	/**
	 * 插入或更新在查找过程中取得的用户资料
	 * 
	 * @param info
	 */
	public static void insertPersonInfoAfterSearch(PersonInfo info) {
		// A new person gets the full column set from buildPersonInfoCVFromObj, while an existing
		// one gets only the subset written by updatePersonInfoAfterSearch.
		boolean exist = isPersonInfoExist(info.userID);
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		if (!exist) {
			db.insertOrThrow(TABLE_NAME_PERSON, null, buildPersonInfoCVFromObj(info));
		} else {
			updatePersonInfoAfterSearch(info);
		}
	}

	public static void updatePersonInfoAfterSearch(PersonInfo info) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Only these columns are rewritten. Columns such as name_tc, positionEn, source,
		// job_number and alias_name keep their stored values.
		ContentValues cv = new ContentValues();
		cv.put("login_name", info.loginName);
		cv.put("name", info.userName);
		cv.put("ename", info.eName);
		cv.put("department_id", info.departmentID);
		cv.put("position", info.position);
		if (info.sex != null)
			cv.put("sex", info.sex.ordinal() + 1);
		cv.put("full_spell", info.fullSpell);
		cv.put("short_spell", info.shortSpell);
		cv.put("phone", info.phone_all);
		cv.put("telephone", info.telephone);
		cv.put("short_no", info.shortNo);
		cv.put("email", info.email);
		cv.put("user_level", info.userLevel);
		cv.put("signature", info.signature);
		cv.put("s_last_update", info.sLastUpdate);
		cv.put("c_last_update", info.cLastUpdate);
		db.update(TABLE_NAME_PERSON, cv, "pid=" + info.userID, null);
	}

	public static void insertPersonInfo(PersonInfo info) {
		boolean exist = isPersonInfoExist(info.userID);
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		if (!exist)
			db.insertOrThrow(TABLE_NAME_PERSON, null, buildPersonInfoCVFromObj(info));
		else
			updatePersonInfo(info);
	}

	public static void updatePersonInfo(PersonInfo info) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Every column from the object is rewritten except pid, including fields that are null on
		// the object; sex and user_state are skipped only when those fields are null.
		ContentValues cv = buildPersonInfoCVFromObj(info);
		cv.remove("pid");
		db.update(TABLE_NAME_PERSON, cv, "pid=" + info.userID, null);
	}

	/**
	 * 更新用户状态
	 * 
	 * @param pid
	 * @param state
	 */
	public static void updatePersonState(int pid, EState state) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = new ContentValues();
		// user_state is stored as the plain 0-based ordinal, unlike sex. bulidPersonInfoObjFromRS
		// indexes EState.values() with it directly, and searchPersonLocal treats 0 as searchable.
		cv.put("user_state", state.ordinal());
		db.update(TABLE_NAME_PERSON, cv, "pid=" + pid, null);
	}

	public static boolean isPersonInfoExist(int pid) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TABLE_NAME_PERSON, null, "pid=" + pid, null, null, null, null);
		boolean b = false;
		if (cursor.moveToNext()) {
			b = true;
		}
		cursor.close();
		return b;
	}

	public static PersonInfo getPersonInfoById(int pid) {
		PersonInfo personInfo = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TABLE_NAME_PERSON, null, "pid=" + pid, null, null, null, null);
		if (cursor.moveToNext()) {
			personInfo = bulidPersonInfoObjFromRS(cursor);
			// firstLetter is taken from the first character of short_spell and only when
			// short_spell is non-empty; the name, login-name, email and phone lookups leave it
			// unset.
			if (personInfo.shortSpell != null && !"".equals(personInfo.shortSpell) && personInfo.shortSpell.length() > 0){
				personInfo.firstLetter = personInfo.shortSpell.substring(0, 1);
			}
		}
		cursor.close();
		return personInfo;
	}
	
	public static PersonInfo getPersonByName(String name) {
	    PersonInfo personInfo = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // The name must match exactly. When several people share a name, the first row returned
        // wins, and null is returned when none match.
        Cursor cursor = db.query(TABLE_NAME_PERSON, null, "name=?", new String[]{name}, null, null, null);
        if (cursor.moveToNext()) {
            personInfo = bulidPersonInfoObjFromRS(cursor);
        }
        cursor.close();
        return personInfo;
    }
	
	public static PersonInfo getPersonByLoginName(String loginName) {
        PersonInfo personInfo = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db.query(TABLE_NAME_PERSON, null, "login_name=?", new String[]{loginName}, null, null, null);
        if (cursor.moveToNext()) {
            personInfo = bulidPersonInfoObjFromRS(cursor);
        }
        cursor.close();
        return personInfo;
    }
	
	public static PersonInfo getPersonByEmail(String email) {
        PersonInfo personInfo = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db.query(TABLE_NAME_PERSON, null, "email=?", new String[]{email}, null, null, null);
        if (cursor.moveToNext()) {
            personInfo = bulidPersonInfoObjFromRS(cursor);
        }
        cursor.close();
        return personInfo;
    }

	/**
	 * 根据用户id获取用户名
	 * 
	 * @param pid
	 * @return
	 */
	public static String getPersonNameById(int pid) {
		// Returns "" when no row exists, and the stored value, possibly null, otherwise.
		String name = "";
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TABLE_NAME_PERSON, null, "pid=" + pid, null, null, null, null);
		if (cursor.moveToNext()) {
			name = cursor.getString(cursor.getColumnIndex("name"));
		}
		cursor.close();
		return name;
	}

	/**
	 * 获取可能的人员：在指定人员id中查找匹配关键字的人员
	 * 
	 * @param name
	 * @param listPersonId
	 * @return
	 */
	public static List<PersonInfo> getPersonMaybe(String name, List<String> listPersonId) {
		List<PersonInfo> list = new ArrayList<PersonInfo>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// One query runs per id and only its first row is read. The result therefore follows the
		// order of listPersonId and skips ids whose person does not match the keyword in any of
		// the listed columns.
		name = "%" + name + "%";
		Log.error("ADC", "listPersonId:" + listPersonId);
		for (String personId : listPersonId) {
			String sql = "select * from " + TABLE_NAME_PERSON
					+ " where pid = ? and (name like ? or ename like ? or full_spell like ? or  short_spell like ? or  telephone like ? or phone like ? or login_name like ? or short_no like ? or email like ? or position like ? or positionEn like ? ) limit 3";
			Cursor cursor = db.rawQuery(sql,
					new String[] { personId, name, name, name, name, name, name, name, name, name, name, name });

			if (cursor.moveToNext()) {
				list.add(bulidPersonInfoObjFromRS(cursor));
			}
			cursor.close();
		}

		return list;
	}

	/**
	 * 从对象构建联系人信息contentValues对象
	 * 
	 * @param info
	 * @return
	 */
	public static ContentValues buildPersonInfoCVFromObj(PersonInfo info) {
		// phone is filled from phone_all. sex is stored as ordinal+1 and user_state as the plain
		// ordinal, and each is left out of the values when null, so an update keeps the stored
		// column.
		ContentValues cv = new ContentValues();
		cv.put("pid", info.userID);
		cv.put("name", info.userName);
		cv.put("ename", info.eName);
		cv.put("name_tc", info.name_tc);
		cv.put("signature", info.signature);
		cv.put("department_id", info.departmentID);
		cv.put("s_last_update", info.sLastUpdate);
		cv.put("full_spell", info.fullSpell);
		cv.put("short_spell", info.shortSpell);
		cv.put("source", info.source);
		cv.put("source_id", info.sourceID);
		cv.put("email", info.email);
		cv.put("phone", info.phone_all);
		cv.put("telephone", info.telephone);
		if (info.sex != null)
			cv.put("sex", info.sex.ordinal() + 1);
		cv.put("position", info.position);
		cv.put("positionEn", info.positionEn);
		cv.put("position_tc", info.positionTc);
		cv.put("positionDesc", info.positionDesc);
		cv.put("short_no", info.shortNo);
		cv.put("region", info.region);
		cv.put("birthday", info.birthday);
		cv.put("user_level", info.userLevel);
		cv.put("c_last_update", info.cLastUpdate);
		if (info.userState != null)
			cv.put("user_state", info.userState.ordinal());
		cv.put("login_name", info.loginName);
		cv.put("job_number", info.jobNumber);
		cv.put("alias_name", info.aliasName);
		return cv;
	}

	/**
	 * 从游标构建联系人信息对象
	 * 
	 * @param cursor
	 * @return
	 */
	public static PersonInfo bulidPersonInfoObjFromRS(Cursor cursor) {
		PersonInfo personInfo = new PersonInfo();
		personInfo.userID = cursor.getInt(cursor.getColumnIndex("pid"));
		personInfo.userName = cursor.getString(cursor.getColumnIndex("name"));
		personInfo.eName = cursor.getString(cursor.getColumnIndex("ename"));
		personInfo.name_tc = cursor.getString(cursor.getColumnIndex("name_tc"));
		personInfo.signature = cursor.getString(cursor.getColumnIndex("signature"));;
		personInfo.departmentID = cursor.getInt(cursor.getColumnIndex("department_id"));
		personInfo.sLastUpdate = cursor.getInt(cursor.getColumnIndex("s_last_update"));
		personInfo.fullSpell = cursor.getString(cursor.getColumnIndex("full_spell"));
		personInfo.shortSpell = cursor.getString(cursor.getColumnIndex("short_spell"));
		personInfo.source = cursor.getString(cursor.getColumnIndex("source"));
		personInfo.sourceID = cursor.getString(cursor.getColumnIndex("source_id"));
		personInfo.email = cursor.getString(cursor.getColumnIndex("email"));
		personInfo.phone_all = cursor.getString(cursor.getColumnIndex("phone"));
		// This is called as soon as phone_all is populated, before the other fields are read.
		personInfo.parsePhone();
		personInfo.telephone = cursor.getString(cursor.getColumnIndex("telephone"));
		// A stored sex of 0 leaves sex null, which is the inverse of the ordinal+1 encoding used
		// by the writers.
		if (cursor.getInt(cursor.getColumnIndex("sex")) > 0)
			personInfo.sex = EUserSex.values()[cursor.getInt(cursor.getColumnIndex("sex")) - 1];
		personInfo.position = cursor.getString(cursor.getColumnIndex("position"));
		personInfo.positionEn = cursor.getString(cursor.getColumnIndex("positionEn"));
		personInfo.positionTc = cursor.getString(cursor.getColumnIndex("position_tc"));
		personInfo.positionDesc = cursor.getString(cursor.getColumnIndex("positionDesc"));
		personInfo.shortNo = cursor.getString(cursor.getColumnIndex("short_no"));
		personInfo.region = cursor.getString(cursor.getColumnIndex("region"));
		personInfo.birthday = cursor.getInt(cursor.getColumnIndex("birthday"));
		personInfo.userLevel = cursor.getInt(cursor.getColumnIndex("user_level"));;
		// Unlike sex there is no > 0 guard here, so the stored value must be a valid 0-based
		// EState ordinal.
		personInfo.userState = EState.values()[cursor.getInt(cursor.getColumnIndex("user_state"))];
		personInfo.cLastUpdate = cursor.getInt(cursor.getColumnIndex("c_last_update"));
		personInfo.loginName = cursor.getString(cursor.getColumnIndex("login_name"));
		personInfo.jobNumber = cursor.getString(cursor.getColumnIndex("job_number"));
		personInfo.aliasName = cursor.getString(cursor.getColumnIndex("alias_name"));
		
		//用户资料信息国际化处理
		personInfo.name_i18n.setValue(LanguageManager.Language.zh_cn, personInfo.userName);
		// The zh_hk name falls back to the simplified name when name_tc is empty; the position
		// below has no such fallback.
		personInfo.name_i18n.setValue(LanguageManager.Language.zh_hk, TextUtils.isEmpty(personInfo.name_tc)?personInfo.userName:personInfo.name_tc);
		personInfo.name_i18n.setValue(LanguageManager.Language.en, personInfo.eName);
		
		personInfo.position_i18n.setValue(LanguageManager.Language.zh_cn, personInfo.position);
		personInfo.position_i18n.setValue(LanguageManager.Language.zh_hk, personInfo.positionTc);
		personInfo.position_i18n.setValue(LanguageManager.Language.en, personInfo.positionEn);
		return personInfo;
	}

	/********************* 人头像数据 ******************************/

	/**
	 * 插入头像信息
	 * 
	 * @param personIcon
	 */
	public static void insertPersonIcon(PersonIcon personIcon) {
		boolean exist = isPersonIconExist(personIcon.userID);
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Whether to insert or update depends on a prior existence query, so the caller only
		// supplies the icon data.
		if (!exist)
			db.insertOrThrow(TABLE_NAME_PERSON_ICON, null, buildPersonIconCVFromObj(personIcon));
		else {
			updatePersonIcon(personIcon);
		}
	}

	/**
	 * 更新人头像数据
	 * 
	 * @param personIcon
	 */
	public static void updatePersonIcon(PersonIcon personIcon) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = buildPersonIconCVFromObj(personIcon);

		// 判断服务器头像版本和本地的对比,服务器版本号小的话不接受
		long localSLastUpdate = getPersonIconById(personIcon.userID).sLastUpdate;
		// Example: incoming 100 against stored 150 drops the column, so s_last_update stays 150
		// while icon_url is still overwritten.
		if (personIcon.sLastUpdate < localSLastUpdate) {
			cv.remove("s_last_update");
		}

		cv.remove("pid");
		db.update(TABLE_NAME_PERSON_ICON, cv, "pid=" + personIcon.userID, null);
	}

	public static void updatePersonIconAfterLoadImg(int personId, String iconUrl, long updateTime) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = new ContentValues();
		cv.put("pid", personId);
		// Both server and client stamps are set to updateTime. pid equals the where value, so
		// writing it changes nothing.
		cv.put("s_last_update", updateTime);
		cv.put("icon_url", iconUrl);
		cv.put("c_last_update", updateTime);
		db.update(TABLE_NAME_PERSON_ICON, cv, "pid=" + personId, null);
	}

	/**
	 * 更新客户端最后更新时间
	 * 
	 * @param userID
	 * @param cLastUpdate
	 */
	public static void updatePersonIconCLastUpdate(int userID, int cLastUpdate) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = new ContentValues();
		cv.put("c_last_update", cLastUpdate);
		db.update(TABLE_NAME_PERSON_ICON, cv, "pid=" + userID, null);
	}

	/**
	 * 是否存在指定用户人头像信息
	 * 
	 * @param pid
	 * @return
	 */
	public static boolean isPersonIconExist(int pid) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TABLE_NAME_PERSON_ICON, null, "pid=" + pid, null, null, null, null);
		boolean b = false;
		if (cursor.moveToNext()) {
			b = true;
		}
		cursor.close();
		return b;
	}

	/**
	 * 获取指定ID的人头像
	 * 
	 * @param id
	 * @return
	 */
	public static PersonIcon getPersonIconById(int id) {
		PersonIcon personIcon = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TABLE_NAME_PERSON_ICON, null, "pid=" + id, null, null, null, null);
		if (cursor.moveToNext()) {
			personIcon = bulidPersonIconObjFromRS(cursor);
		}
		cursor.close();
		return personIcon;
	}

	public static String getPersonIconUrlById(int id) {
		// Returns "" when there is no row, and the stored value, possibly null, otherwise.
		String imgUrl = "";
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TABLE_NAME_PERSON_ICON, null, "pid=" + id, null, null, null, null);
		if (cursor.moveToNext()) {
			imgUrl = cursor.getString(cursor.getColumnIndex("icon_url"));
		}
		cursor.close();
		return imgUrl;
	}

	/**
	 * 删除指定人员的头像记录
	 * 
	 * @param personId
	 */
	public static void deletePersonIcon(int personId) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.delete(TABLE_NAME_PERSON_ICON, "pid=" + personId, null);
	}

	/**
	 * 将对象转换为contentValues
	 * 
	 * @param personIcon
	 * @return
	 */
	public static ContentValues buildPersonIconCVFromObj(PersonIcon personIcon) {
		// c_last_update is not included, so an insert leaves it at the column default and an
		// update keeps the stored value.
		ContentValues cv = new ContentValues();
		cv.put("pid", personIcon.userID);
		cv.put("s_last_update", personIcon.sLastUpdate);
		cv.put("icon_url", personIcon.icon);
		return cv;
	}

	/**
	 * 从游标中构建人头像对象
	 * 
	 * @param cursor
	 * @return
	 */
	public static PersonIcon bulidPersonIconObjFromRS(Cursor cursor) {
		PersonIcon personIcon = new PersonIcon();
		personIcon.userID = cursor.getInt(cursor.getColumnIndex("pid"));
		personIcon.sLastUpdate = cursor.getInt(cursor.getColumnIndex("s_last_update"));
		personIcon.icon = cursor.getString(cursor.getColumnIndex("icon_url"));
		personIcon.cLastUpdate = cursor.getInt(cursor.getColumnIndex("c_last_update"));
		return personIcon;
	}

	/********************* 收藏人员数据 ******************************/
	/**
	 * 插入收藏人员
	 * 
	 * @param pid
	 */
	public static void insertFavoritePerson(int pid) {
		// Because of the existence check, repeated calls for the same pid store one row.
		if (!isFavoritePersonExist(pid)) {
			SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
			ContentValues cv = new ContentValues();
			cv.put("pid", pid);
			db.insertOrThrow(TABLE_NAME_FAVORITE_PERSON, null, cv);
		}
	}

	/**
	 * 删除收藏人员
	 * 
	 * @param pid
	 */
	public static void deleteFavoritePerson(int pid) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		db.delete(TABLE_NAME_FAVORITE_PERSON, "pid=" + pid, null);
	}

	/**
	 * 判断收藏人员是否存在
	 * 
	 * @param pid
	 * @return
	 */
	public static boolean isFavoritePersonExist(int pid) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TABLE_NAME_FAVORITE_PERSON, null, "pid=" + pid, null, null, null, null);
		boolean b = false;
		if (cursor.moveToNext()) {
			b = true;
		}
		cursor.close();
		return b;
	}

	/**
	 * 获取所有收藏人员ID
	 * 
	 * @return
	 */
	public static List<Integer> getFavoritePersons() {
		List<Integer> list = new ArrayList<Integer>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TABLE_NAME_FAVORITE_PERSON, null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			list.add(cursor.getInt(cursor.getColumnIndex("pid")));
		}
		cursor.close();
		return list;
	}

	/********************* 人员数据相关结束 *********************************/

	/**
	 * 获取每个可见部门下的子组织列表，以可见部门id为键
	 * 
	 * @return
	 */
	public static Map<Integer, List<DeptInfo>> getOrgListUnderMyVisibleDept() {
		Map<Integer, List<DeptInfo>> orgList = new HashMap<Integer, List<DeptInfo>>();
		// One query runs per visible id. The map built here has the shape searchPersonLocal
		// expects for its pathUnderOrgList argument.
		List<Integer> visibleDeptIdList = ContactModule.getInstance().getDeptVisible();
		List<DeptInfo> pathUnderOrgList = null;
		for (Integer deptId : visibleDeptIdList) {
			pathUnderOrgList = getOrgListUnderOneDept(deptId);
			orgList.put(deptId, pathUnderOrgList);
		}
		return orgList;
	}
	
	/**
	 * 获取指定组织路径下detp_type为1的所有组织（不含自身）
	 * @param deptId
	 * @return
	 */
	private static List<DeptInfo> getOrgListUnderOneDept(int deptId) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		DeptInfo deptInfo = getDeptInfoById(deptId);
		List<DeptInfo> list = new ArrayList<DeptInfo>();
		// 如果path为null就不查询数据库了，直接返回空list
		if (deptInfo == null || TextUtils.isEmpty(deptInfo.deptPath)) {
			return list;
		} else {
			// The prefix LIKE matches every department whose path starts with this one's path,
			// excluding the department itself. Example: path ".1.5." matches ".1.5.12." and
			// ".1.5.12.30.", and only rows with detp_type=1 are kept.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME_DEPARTMENT
					+ " where did!=? and path like ? and detp_type=1", new String[] { String.valueOf(deptId), deptInfo.deptPath + "%" });
			while (cursor.moveToNext())
				list.add(bulidDeptInfoObjFromRS(cursor));
			cursor.close();
		}
		return list;
	}

	/**
	 * 本地搜索联系人，可限制部门，按用户id去重
	 * 
	 * @param searchUserName
	 * @return
	 */
	public static List<PersonInfo> searchPersonLocal(String searchUserName, List<Integer> limitDeptId,
			int searchPageCount, Map<Integer, List<DeptInfo>> pathUnderOrgList, String deptPath) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Joining person, membership and department yields one row per membership, so a person in
		// several departments appears several times; this is why the results are de-duplicated
		// below. Only people with user_state=0 are included.
		String sql = "select p."
				+ "*"
				+ " from "
				+ TABLE_NAME_PERSON
				+ " p,"
				+ TABLE_NAME_DEPARTMENT_MEMBER
				+ " m,"
				+ TABLE_NAME_DEPARTMENT
				+ " d "
				+ " where p.pid = m.member_id and m.did = d.did and p.user_state=0 and "
				+ "(p.name like ? or p.ename like ? or p.name_tc like ? or p.full_spell like ? or p.short_spell like ? "
				+ "or p.telephone like ? or p.phone like ? or p.login_name like ? or p.short_no like ? "
				+ "or p.email like ? or p.position like ? or p.positionEn like ? or p.job_number like ?";
		StringBuffer limitDeptBuffer = new StringBuffer();
		// 限制部门：拼接允许的部门id
		if (limitDeptId != null && limitDeptId.size() > 0) {
			limitDeptBuffer.append(" or d.did in ");
			for (int i = 0; i < limitDeptId.size(); i++) {
				int did = limitDeptId.get(i);
				if (i == 0) {
					limitDeptBuffer.append("(");
				}
				// 第一个不加逗号
				if (i != 0) {
					limitDeptBuffer.append(",");
				}
				limitDeptBuffer.append("'" + did + "'");
				if (i == limitDeptId.size() - 1) {
					limitDeptBuffer.append(")");
				}
			}
			sql += limitDeptBuffer.toString();
		}
		// This closes the parenthesis opened before p.name, so the keyword and department
		// alternatives stay grouped ahead of the AND filters that follow.
		sql += ")";
		List<String> pathArgs = new ArrayList<String>();
		String visibleConfig = ConfigManager.getInstance().getGlobalConfig("kk_config_org_visible_level");
		boolean changeKKConfig = visibleConfig == null || visibleConfig.equals("0") ? false : true;
		String needPathLimit = ConfigManager.getInstance().getGlobalConfig("address_search_ignore_visible");
		// The visibility path restriction applies only when address_search_ignore_visible is
		// exactly "0".
		if (!TextUtils.isEmpty(needPathLimit) && needPathLimit.equals("0")) {
			StringBuffer pathLimitStr = new StringBuffer();
			List<Integer> deptVisibles = ContactModule.getInstance().getDeptVisible();
			for (Integer deptId : deptVisibles) {
				DeptInfo mDeptInfo = getDeptInfoById(deptId);
				if (mDeptInfo != null) {
					// Each visible department adds one group, and the groups are ORed. When the
					// org visibility level is on, each group also excludes the subtrees of
					// detp_type 1 organizations beneath it. Precondition: the map must then hold a
					// list for every visible id, as produced by getOrgListUnderMyVisibleDept.
					pathLimitStr.append(pathLimitStr.length() == 0 ? "(" : " or ");
					pathLimitStr.append("(d.path like ?");
					pathArgs.add(mDeptInfo.deptPath + "%");
					if (changeKKConfig && pathUnderOrgList != null) {
						List<DeptInfo> pathUnderList = pathUnderOrgList.get(deptId);
						for (DeptInfo tmpInfo : pathUnderList) {
							pathLimitStr.append(" and d.path not like ?");
							pathArgs.add(tmpInfo.deptPath + "%");
						}
					}
					pathLimitStr.append(')');
				}
			}
			// If no visible department resolved, the always-false "1=2" makes the search return
			// nothing rather than everything.
			if (pathLimitStr.length() == 0)
				pathLimitStr.append("1=2");
			else
				pathLimitStr.append(')');
			sql += " and d.path is not null and " + pathLimitStr.toString();
		}

		// 按用户级别限制搜索结果
		String kkConfigCheckUserLevel = ConfigManager.getInstance().getGlobalConfig("kk_config_search_check_user_level", "0");
		if ("1".equals(kkConfigCheckUserLevel)) {
			// Results are limited to levels no higher than the current user's level plus the
			// configured gap. Example: own level 3 with gap 2 keeps user_level <= 5. The current
			// user's person row must exist.
			int configLevel = UserSettingModule.getInstance().getKKConfigPersonLevelGap();
			PersonInfo personInfo = getPersonInfoById(UserManager.getInstance().getCurrUserID());
			sql += " and p.user_level <= " + (personInfo.userLevel + configLevel);
		}
		if (deptPath == null) {
			// The limit is three times the page size to leave room for duplicate memberships.
			// Example: a page size of 20 fetches up to 60 rows.
			sql += " order by p.full_spell limit " + (searchPageCount * 3);
		} else {
			sql += " and d.path like ? order by p.full_spell limit " + (searchPageCount * 3);
			// The deptPath argument is appended last, matching its placeholder, which is the last
			// one in the SQL.
			pathArgs.add(deptPath + "%");
		}
		searchUserName = "%" + searchUserName + "%";
		Log.error("===", "searchPersonLocalContainDept:" + sql);
		List<String> args = new ArrayList<String>();
		// The 13 keyword copies must match the 13 "like ?" placeholders in the keyword clause. The
		// path arguments follow in the order their placeholders were appended.
		for (int i = 0; i < 13; i++) {
			args.add(searchUserName);
		}
		args.addAll(pathArgs);
		Cursor cursor = db.rawQuery(sql, args.toArray(new String[args.size()]));
		List<PersonInfo> list = new ArrayList<PersonInfo>();
		int resultCount = 0;
		// 按用户id去重，并排除当前用户
		Map<Integer, PersonInfo> isReplacedIdHashMap = new HashMap<Integer, PersonInfo>();
		// The loop reads until resultCount passes searchPageCount. Example: a page size of 20
		// yields at most 21 distinct people, and the current user is skipped.
		while (cursor.moveToNext() && resultCount <= searchPageCount) {
			PersonInfo person = bulidPersonInfoObjFromRS(cursor);
			if (!isReplacedIdHashMap.containsKey(new Integer(person.userID))
					&& person.userID != UserManager.getInstance().getCurrUserID()) {
				isReplacedIdHashMap.put(new Integer(person.userID), person);
				resultCount++;
			}
		}
		cursor.close();
		// The list follows HashMap iteration order, so the full_spell ordering of the query is not
		// carried into the result.
		for (Map.Entry<Integer, PersonInfo> entry : isReplacedIdHashMap.entrySet()) {
			list.add(entry.getValue());
		}
		return list;
	}

	/***************************** 部门人员 ******************************************/

	/**
	 * 查询部门下一级的部门和人员资料
	 * 
	 * @param did
	 *            部门ID
	 * @return
	 */
	static List<DepartmentMember6> getDepartMembers(int did) {
		// getDeptRealId returns did itself when there is no real id, so did is replaced only by a
		// positive resolved id.
		int departmentID = getDeptRealId(did);
		if (departmentID > 0)
			did = departmentID;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		List<DepartmentMember6> mList = new ArrayList<DepartmentMember6>();
		Cursor cursor;
		Log.error("ADC", "show departmentID:" + did);
		// For did 0 the result is each visible department as a group entry, sorted by sortID
		// descending and then by name.
		if (did == 0) {// 将可见部门返回给前端
			for (int dId : getDeptVisible()) {
				cursor = db.query(TABLE_NAME_DEPARTMENT, null, "did=" + dId, null, null, null, "sort_id desc, name asc");
				while (cursor.moveToNext())
					mList.add(bulidDeptmemberDeptObjFromRS(cursor));
				cursor.close();
			}
			Collections.sort(mList, new Comparator<DepartmentMember6>() {
				@Override
				public int compare(DepartmentMember6 obj1, DepartmentMember6 obj2) {
					if (obj2.sortID - obj1.sortID == 0)
						return obj1.memberName.compareTo(obj2.memberName);
					else
						return obj2.sortID - obj1.sortID;
				}
			});
		} else {
			// Members are read by column position, so the select list must keep the order that
			// indices 0 to 9 below assume. Rows are ordered by sort_id descending, then
			// short_spell, then name.
			String sql = "select m.member_id,m.sort_id,m.is_default,m.last_time, "
					+ "p.name, p.ename,p.name_tc,p.position,p.positionEn,p.position_tc from " + TABLE_NAME_DEPARTMENT_MEMBER
					+ " as m, " + TABLE_NAME_PERSON
					+ " as p where m.did=" + did + " and p.pid=m.member_id order by m.sort_id desc, p.short_spell, p.name";
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				DepartmentMember6 deptMember = new DepartmentMember6();
				deptMember.departmentID = did;
				deptMember.memberID = cursor.getInt(0);
				deptMember.memberType = EDeparmentMemberType.MemberUser;
				deptMember.sortID = cursor.getInt(1);
				// Only a stored 1 counts as default, matching the 1/2 encoding used by the
				// writers.
				deptMember.isDefault = cursor.getInt(2) == 1 ? true : false;
				deptMember.lastUpdate = cursor.getInt(3);
				deptMember.memberName = cursor.getString(4);
				deptMember.memberNameEN = cursor.getString(5);
				deptMember.memberNameTC = cursor.getString(6);
				deptMember.position = cursor.getString(7);
				deptMember.positionEn = cursor.getString(8);
				HashMap<String, String> extMap = new HashMap<String, String>();
				// The traditional-Chinese position has no field of its own and travels in ext
				// under "positionTC".
				extMap.put("positionTC", cursor.getString(9));
				deptMember.ext = extMap;
				mList.add(deptMember);
			}
			cursor.close();
			// 开启组织可见级别配置时只显示detp_type为2的子部门
			String visibleConfig = ConfigManager.getInstance().getGlobalConfig("kk_config_org_visible_level");
			// Sub-departments are appended after the people. Each one must also be in the visible
			// set, and when the org visibility level is on, only detp_type=2 departments are
			// included.
			if (visibleConfig == null || visibleConfig.equals("0")) {
				cursor = db.query(TABLE_NAME_DEPARTMENT, null, "parent_id=" + did, null, null, null,
						"sort_id desc, name asc");
			} else {
				cursor = db.query(TABLE_NAME_DEPARTMENT, null, "parent_id=" + did + " and detp_type=2", null, null,
						null, "sort_id desc, name asc");
			}
			while (cursor.moveToNext()) {
				if (ContactModule.getInstance().isDeptVisibleExist(cursor.getInt(cursor.getColumnIndex("did"))))
					mList.add(bulidDeptmemberDeptObjFromRS(cursor));
			}
			cursor.close();
		}
		return mList;
	}
	
	/**
	 * 获取指定类别下的所有部门资料
	 * 
	 * @param categoryId
	 * @return
	 */
	public static List<DepartmentMember6> getAllDepartmentByCategory(String categoryId) {
		List<DepartmentMember6> list = new ArrayList<DepartmentMember6>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT, null, "category_id=?", new String[] { categoryId }, null, null,
				"sort_id desc, name asc");
		while (cursor.moveToNext()) {
			DepartmentMember6 deptMember = bulidDeptmemberDeptObjFromRS(cursor);
			// memberID holds the department id (see bulidDeptmemberDeptObjFromRS), so visibility
			// is checked against the department.
			if (ContactModule.getInstance().isDeptVisibleExist(deptMember.memberID))
				list.add(deptMember);
		}
		cursor.close();
		return list;
	}

	/**
	 * 从游标构建部门--用户成员关系对象
	 * 
	 * @param cursor
	 * @return
	 */
	private static DepartmentMember6 bulidDeptmemberDeptObjFromRS(Cursor cursor) {
		DepartmentMember6 departmentMember = new DepartmentMember6();
		// For a group entry memberID carries the department id.
		departmentMember.memberID = cursor.getInt(cursor.getColumnIndex("did"));
		String_i18n name_i18n = new String_i18n();
		String name_en = cursor.getString(cursor.getColumnIndex("ename"));
		String name_cn = cursor.getString(cursor.getColumnIndex("name"));
		String name_zh_hk = cursor.getString(cursor.getColumnIndex("name_zh_hk"));
		name_i18n.setValue(LanguageManager.Language.en, name_en);
		name_i18n.setValue(LanguageManager.Language.zh_cn, name_cn);
		name_i18n.setValue(LanguageManager.Language.zh_hk, TextUtils.isEmpty(name_zh_hk) ? name_cn: name_zh_hk);
		// The name is resolved once in the current language, so the entry does not follow a later
		// language change. zh_hk falls back to the simplified name when name_zh_hk is empty.
		departmentMember.memberName = name_i18n.value();
		departmentMember.memberType = EDeparmentMemberType.MemberGroup;
		departmentMember.sortID = cursor.getInt(cursor.getColumnIndex("sort_id"));
		return departmentMember;
	}

	/**
	 * 获取用户备注
	 * 
	 * @param pid
	 * @return
	 */
	public static NickName getNickName(int pid) {
		NickName nickName = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TABLE_NAME_NICK_NAME, null, "user_id=?", new String[] { pid + "" }, null, null, null);
		if (cursor.moveToNext()) {
			nickName = new NickName();
			// Columns are read by position and assumed to be user_id, nick_name, name and
			// english_name, the four columns setNickName writes. Only the zh_cn and en slots are
			// filled.
			int pid_ = cursor.getInt(0);
			String nick_name = cursor.getString(1);
			String name = cursor.getString(2);
			String en_name = cursor.getString(3);
			nickName.userId = pid_;
			nickName.nickName = nick_name;
			
			String_i18n name_i18n = new String_i18n();
			name_i18n.setValue(LanguageManager.Language.zh_cn, name);
			name_i18n.setValue(LanguageManager.Language.en, en_name);
			nickName.name_i18n = name_i18n;
		}
		cursor.close();
		return nickName;
	}

	/**
	 * 改用户的备注
	 * 
	 * @param pid
	 * @param nickName
	 */
	public static void setNickName(int pid, String name, String englishName, String nickName) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TABLE_NAME_NICK_NAME, null, "user_id=?", new String[] { pid + "" }, null, null, null);
		boolean b = false;
		if (cursor.moveToNext()) {
			b = true;
		}
		cursor.close();
		ContentValues cv = new ContentValues();
		// An existing row only gets its nick_name changed, so name and english_name keep the
		// values from the first insert.
		if (b) {
			cv.put("nick_name", nickName);
			db.update(TABLE_NAME_NICK_NAME, cv, "user_id=?", new String[] { pid + "" });
		} else {
			cv.put("user_id", pid);
			cv.put("nick_name", nickName);
			cv.put("name", name);
			cv.put("english_name", englishName);
			// insert returns -1 on failure instead of throwing, so a failed write goes unnoticed
			// here.
			db.insert(TABLE_NAME_NICK_NAME, null, cv);
		}
	}

	/** 通讯录以分类方式查询，涉及的方法 */

	/**
	 * 获取所有部门类别
	 * 
	 * @return
	 */
	public static List<DeptCategory> getAllDeptCategory() {
		List<DeptCategory> list = new ArrayList<DeptCategory>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Categories sort by priority descending, then by name.
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT_CATEGORY, null, null, null, null, null,
				"priority desc, cate_name asc");
		while (cursor.moveToNext()) {
			list.add(buildCategoryWithCusor(cursor));
		}
		cursor.close();
		return list;
	}

	/**
	 * 将部门类别对象存入数据库
	 * 
	 * @param category
	 */
	public static void saveDeptCategory(DeptCategory category) {
		// Whether to update or insert depends on the existence probe, and cate_id is the key in
		// both paths.
		if (categoryExist(category.categoryID))
			updateDeptCategory(category);
		else {
			SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
			db.insert(TABLE_NAME_DEPARTMENT_CATEGORY, null, buildCategoryCV(category));
		}
	}

	/**
	 * 类别信息更新
	 * 
	 * @param category
	 */
	public static void updateDeptCategory(DeptCategory category) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = buildCategoryCV(category);
		cv.remove("cate_id");
		db.update(TABLE_NAME_DEPARTMENT_CATEGORY, cv, "cate_id=?", new String[] { category.categoryID });
	}

	/**
	 * 从游标构建部门类别对象
	 * 
	 * @param cursor
	 * @return
	 */
	public static DeptCategory buildCategoryWithCusor(Cursor cursor) {
		DeptCategory category = new DeptCategory();
		// Columns are read by position, relying on the table's first three columns being the id,
		// the name and the priority that buildCategoryCV writes.
		category.categoryID = cursor.getString(0);
		category.categoryName = cursor.getString(1);
		category.priority = cursor.getInt(2);
		return category;
	}

	/**
	 * 将部门类别对象转换为contentValues对象
	 * 
	 * @param category
	 * @return
	 */
	public static ContentValues buildCategoryCV(DeptCategory category) {
		ContentValues cv = new ContentValues();
		cv.put("cate_id", category.categoryID);
		cv.put("cate_name", category.categoryName);
		cv.put("priority", category.priority);
		return cv;
	}

	/**
	 * 判断指定类别是否存在
	 * 
	 * @param cateId
	 * @return
	 */
	public static boolean categoryExist(String cateId) {
		boolean exist = false;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Selecting the constant 1 is enough, because only whether a row exists matters.
		Cursor cursor = db.rawQuery("select 1 from " + TABLE_NAME_DEPARTMENT_CATEGORY + " where cate_id=?",
				new String[] { cateId });
		if (cursor.moveToNext())
			exist = true;
		cursor.close();
		return exist;
	}

	/**
	 * 删除指定类别
	 * 
	 * @param cateId
	 */
	public static void deleteCategory(String cateId) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.delete(TABLE_NAME_DEPARTMENT_CATEGORY, "cate_id=?", new String[] { cateId });
	}

	/**
	 * 获取指定category下可见人员数量
	 * 
	 * @param cateId
	 * @return
	 */
	public static int getCategoryMemberCount(String cateId) {
		int count = 0;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// The count adds the stored member_count of each visible department in the category.
		// Example: visible departments with 10 and 5 members give 15, and hidden ones add nothing.
		// A person in two of these departments is counted in both.
		Cursor cursor = db.query(TABLE_NAME_DEPARTMENT, null, "category_id=?", new String[] { cateId }, null, null,
				"sort_id desc, name asc");
		while (cursor.moveToNext()) {
			DeptInfo dept = bulidDeptInfoObjFromRS(cursor);
			if (ContactModule.getInstance().isDeptVisibleExist(dept.departmentID))
				count += dept.memberCount;
		}
		cursor.close();
		return count;
	}
	
	/**
     * 根据手机号获取人员信息
     * 
     * @param phoneNo
     * @return
     */
    public static PersonInfo getPersonByPhoneNumber(String phoneNo) {
        PersonInfo personInfo = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // Matching is by substring on the phone column, so a partial number matches. Example:
        // "1380" matches any phone containing it, and the first matching row wins.
        Cursor cursor = db.query(TABLE_NAME_PERSON, null, "phone like ?", new String[] { "%" + phoneNo + "%" }, null, null, null);
        if (cursor.moveToNext()) {
            personInfo = bulidPersonInfoObjFromRS(cursor);
        }
        cursor.close();
        return personInfo;
    }
    
    /**
     * 老版本的组织架构表（person、person_icon、department、department_member2）建在公共库（main）里；
     * 新版本放在附加的通讯录库 C 中。公共库里残留的老表会遮住 C 中的同名表，所以同步切换后删掉它们。
     */
    public static void cleanOldVersionDepartmentAndPersonData() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        String[] oldTables = { TABLE_NAME_PERSON, TABLE_NAME_PERSON_ICON, TABLE_NAME_DEPARTMENT, TABLE_NAME_DEPARTMENT_MEMBER };
        for (String table : oldTables) {
            // Each name is checked in main.sqlite_master so that the drop runs only when the table
            // exists in the main schema; same-named tables in attached databases are not affected.
            Cursor cursor = db.rawQuery("select name from main.sqlite_master where type='table' and name=?", new String[] { table });
            boolean exist = cursor.moveToNext();
            cursor.close();
            if (exist) {
                // table 只取自上面的常量
                db.execSQL("drop table main." + table);
            }
        }
    }

    /**
     * 删除通讯录数据
     */
    public static void clearContactData() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        
        // Only these three portalcommon tables and the favourites table are emptied. Avatars, nick
        // names, visible ids, categories and the type 3 and 4 stamps are left as they are.
        db.execSQL("delete from person");
        db.execSQL("delete from department");
        db.execSQL("delete from department_member2");
        
        db_user.execSQL("delete from favorite_person");
        
        // Resetting the type 9 stamp to 0 makes getContactDataVersion report the lowest value
        // again once the tables are empty.
        ContactDAO.updateContactDataVersion(0);
    }
}
