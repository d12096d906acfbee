/*
 * Keeps chat groups, their members, a favourites list and a single version stamp in the
 * "portaluser" SQLite database, fetching that database from DBHelper on every call rather than
 * holding it. Enum fields are written as ordinal()+1 and read back with values()[n-1], so the
 * stored values start at 1 while the enum indexes start at 0. Each save method first probes for an
 * existing row and then runs an update or an insert/replace whose placeholders come in the same
 * order, so one argument array serves both. Readers open a cursor, map each row by column
 * position, and close it; most of them return only groups with state 1, with getChatGroupAll as
 * the exception.
 */
package com.lorretec.eweixin.portal.chatGroup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.ChineseUtil;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群组和讨论组数据管理
 */
class ChatGroupDAO {
	/**
	 * Reads the stored version stamp of the group data, returning 0 when the table has no row.
	 */
	public static long getChatGroupDataVer(){
		Cursor rs = DBHelper.getInstance().getDB("portaluser").rawQuery("select timestamp from chat_group_data_ver", null);
		long result = 0;
		if(rs.moveToNext()){
			result = rs.getLong(0);
		}
		rs.close();
		return result;
	}

	/**
	 * This is a plain update, so it only changes a row that already exists; if chat_group_data_ver
	 * is empty, nothing is stored and getChatGroupDataVer keeps returning 0.
	 */
	public static void saveChatGroupDataVer(long ts){
		DBHelper.getInstance().getDB("portaluser").execSQL("update chat_group_data_ver set timestamp=?", new Object[]{ts});
	}

	/**
	 * Removes every member row of the group, whatever the member type.
	 */
	public static void deleteChatGroupMembers(int groupID) {
		DBHelper.getInstance().getDB("portaluser").execSQL("delete from chat_group_member where group_id=?",
				new Object[]{groupID});
	}

	/**
	 * The type is matched in its stored form: for example, an enum constant with ordinal 0 is
	 * matched as type 1.
	 */
	public static void deleteChatGroupMember(int groupID, int memberID, ChatGroupMember.ChatGroupMemberType type) {
		DBHelper.getInstance().getDB("portaluser").execSQL("delete from chat_group_member where group_id=? " +
				"and member_id=? and type=? ", new Object[]{groupID, memberID, type.ordinal() + 1});
	}

	public static void deleteChatGroupMemberByUserID(int userID) {
		//删除用户，所有群中都删除此人
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Only PERSON-typed rows are removed, and they are removed from every group, because
		// group_id is not part of the filter.
		db.execSQL("delete from chat_group_member where member_id=? and type=? ",
				new Object[]{userID, ChatGroupMember.ChatGroupMemberType.PERSON.ordinal() + 1});
	}

	/**
	 * 保存讨论组/群成员
	 */
	public static synchronized void saveChatGroupMember(int groupID, ChatGroupMember member) {
		// Members are keyed by the triple (group, member id, type), so the same id under a
		// different type is a separate row.
		Log.i("bugs", "saveChatGroupMember groupID > " + groupID + " memberID > " + member.memberID);
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor rs = db.rawQuery("select 1 from chat_group_member where group_id=" + groupID + " and member_id=" +
				 member.memberID +" and type="+(member.type.ordinal()+1), null);
		// Both statements take name through name_tc first and the three key columns last, so the
		// data array built below fits whichever one is chosen.
		String sql = "";
		if (rs.moveToFirst()) {
			sql = "update chat_group_member set name=?,first_letter=?,role=?,update_time=?, name_en=?, name_tc=? where group_id=? and member_id=? and type=?";
		} else {
			sql = "insert into chat_group_member(name,first_letter,role,update_time,name_en,name_tc,group_id,member_id,type)" +
					" values(?,?,?,?,?,?,?,?,?)";
		}
		rs.close();

		// An empty or null name is filed under "#"; otherwise ChineseUtil converts only the first
		// character into the sort letter. The result is written back onto the member object as
		// well as into the row.
		if(TextUtils.isEmpty(member.name)) {
			member.firstLetter = "#";
		} else {
			member.firstLetter = ChineseUtil.getFirstLetter(member.name.substring(0, 1));
		}
		// Role and type are stored as ordinal()+1, and the en and zh_hk values of the localized
		// name go into name_en and name_tc.
		Object[] data = new Object[]{member.name, member.firstLetter, member.role.ordinal() + 1, member.updateTime,
				member.getName_i18n().getValue(LanguageManager.Language.en),
				member.getName_i18n().getValue(LanguageManager.Language.zh_hk),
				groupID, member.memberID, member.type.ordinal()+1};
		Log.i("bugs", "execute sql " + sql);
		db.execSQL(sql, data);
	}
	
	/**
	 * Upserts a group keyed by gid; the caller's bizInfo object is filled in with defaults if its
	 * parts are missing.
	 */
	public static void saveChatGroup(ChatGroup group) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor rs = db.rawQuery("select 1 from chat_group where gid=?", new String[]{String.valueOf(group.id)});
		String sql = "";
		if (rs.moveToFirst()) {
			// In both statements gid is the last placeholder, as the WHERE value of the update and
			// as the last column of the replace, so the single argument array below works for
			// either.
			sql = "update chat_group set name=?,creater=?,bulletin=?,type=?,descs=?,user_limit=?,config=?,update_time=?,create_name=?,p_update_time=?,session_id=?,sub_type=?,biz_type=?,biz_type_name=?,biz_type_name_en=?,biz_id=?,biz_url=?,biz_card_templace=?,biz_desc=?,state=? where gid=?";
		} else {
			sql = "replace into chat_group(name,creater,bulletin,type,descs,user_limit,config,update_time,create_name,p_update_time,session_id,sub_type,biz_type,biz_type_name,biz_type_name_en,biz_id,biz_url,biz_card_templace,biz_desc,state,gid) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		}
		rs.close();

		ChatGroupBizInfo bizInfo = group.bizInfo;
		// A missing bizInfo or bizTypeName is replaced with an empty one, so the getValue calls
		// below have an object to work on and the biz columns receive its default values.
		if (bizInfo == null) {
			bizInfo = new ChatGroupBizInfo();
		}
		if (bizInfo.bizTypeName == null) {
			bizInfo.bizTypeName = new String_i18n();
		}
		// The bizDesc map is serialised as JSON text, and an absent map is stored as an empty
		// string; buildChatGroupFromRS parses this text back.
		String bizDesc = "";
		if (bizInfo.bizDesc != null) {
			JSONObject bizDescObj = new JSONObject(bizInfo.bizDesc);
			bizDesc = bizDescObj.toString();
		}
		db.execSQL(sql, new Object[]{group.name, group.createrID, group.bulletin, group.type.ordinal() + 1,
				group.descs, group.userLimit, group.config, group.updateTime, group.createName, group.personUpdateTime,
				group.sessionID, group.groupSubType, bizInfo.bizType,
				bizInfo.bizTypeName.getValue(LanguageManager.Language.zh_cn),
				bizInfo.bizTypeName.getValue(LanguageManager.Language.en),
				bizInfo.bizId, bizInfo.bizUrl, bizInfo.cardTemplate,
				bizDesc, group.state, group.id});
	}

	/**
	 * Maps one cursor row by position, so the cursor must have its columns in the order gid, name,
	 * creater, bulletin, type, descs, user_limit, config, update_time, m_update_time, create_name,
	 * p_update_time, session_id, sub_type, the seven biz columns, and finally state at index 21.
	 */
	private static ChatGroup buildChatGroupFromRS(Cursor rs){
		ChatGroup group = new ChatGroup();
		group.id = rs.getInt(0);
		group.name = rs.getString(1);
		group.createrID = rs.getInt(2);
		group.bulletin = rs.getString(3);
		// The stored type is 1-based: a stored 1 gives values()[0].
		group.type = ChatGroup.ChatGroupType.values()[rs.getInt(4) - 1];
		group.descs = rs.getString(5);
		group.userLimit = rs.getInt(6);
		group.config = rs.getString(7);
		group.updateTime = rs.getLong(8);
		group.memberUpdateTime = rs.getLong(9);
		group.createName = rs.getString(10);
		group.personUpdateTime = rs.getLong(11);
		group.sessionID = rs.getInt(12);
		group.groupSubType = rs.getInt(13);
		group.state = rs.getInt(21);
		ChatGroupBizInfo bizInfo = new ChatGroupBizInfo();
		// Business fields are read only when sub_type is 1; for other groups bizInfo keeps its
		// defaults and the biz columns are ignored.
		if (group.groupSubType == 1) {
			bizInfo.bizType = rs.getString(14);
			bizInfo.bizTypeName = String_i18n.newN18(rs.getString(15), rs.getString(16), null);
			bizInfo.bizId = rs.getString(17);
			bizInfo.bizUrl = rs.getString(18);
			bizInfo.cardTemplate = rs.getInt(19);
			String bizDescStr = rs.getString(20);
			// Empty or unparsable bizDesc text becomes an empty map, so a group read this way with
			// sub_type 1 always carries a non-null bizDesc.
			if (!TextUtils.isEmpty(bizDescStr)) {
				try {
					bizInfo.bizDesc = JSONParser.parse(bizDescStr);
				} catch (JSONException e) {
					Log.e("===", "", e);
					bizInfo.bizDesc = new HashMap<>();
				}
			} else {
				bizInfo.bizDesc = new HashMap<>();
			}
		}
		group.bizInfo = bizInfo;
		return group;
	}

	/**
	 * Returns active groups of stored type 1, with the group that has the newest group_file
	 * create_time first. A group with no files gets NULL from the subquery, and SQLite sorts NULL
	 * as the smallest value, so such groups come last in this descending order.
	 */
	public static List<ChatGroup> getChatGroupOrderByLastFileMessageTime() {
		Cursor rs = DBHelper.getInstance().getDB("portaluser").rawQuery("select * from chat_group t " +
				"where type = 1 and state = 1 order by (select create_time from group_file where group_id = t.gid order by create_time desc limit 1) desc", null);
		List<ChatGroup> result = new ArrayList<>();
		while(rs.moveToNext()){
			result.add( buildChatGroupFromRS(rs) );
		}
		rs.close();
		return result;
	}

	/**
	 * Looks up the active business group (sub_type 1) for one biz_type and biz_id pair; if several
	 * rows match, the first one the cursor returns is used, and null is returned when none match.
	 */
	public static ChatGroup getBizChatGroup(String bizType, String bizId) {
		Cursor rs = DBHelper.getInstance().getDB("portaluser")
				.rawQuery("select gid,name,creater,bulletin,type,descs,user_limit,config," +
						"update_time,m_update_time,create_name,p_update_time,session_id,sub_type," +
						"biz_type, biz_type_name, biz_type_name_en, biz_id, biz_url,biz_card_templace,biz_desc,state " +
						"from chat_group where sub_type=1 and state =1 and biz_type=? and biz_id=?", new String[]{bizType, bizId});
		ChatGroup result = null;
		if (rs.moveToNext()) {
			result = buildChatGroupFromRS(rs);
		}
		rs.close();
		return result;
	}

	/**
	 * 获取群/讨论组，仅返回正常状态的
	 */
	public static ChatGroup getChatGroup(int groupID) {
		// Rows whose state is not 1 are treated as absent, and the method returns null for them.
		Cursor rs = DBHelper.getInstance().getDB("portaluser").rawQuery("select gid,name,creater,bulletin,type,descs,user_limit,config," +
				"update_time,m_update_time,create_name,p_update_time,session_id,sub_type,biz_type, biz_type_name, biz_type_name_en, biz_id, biz_url," +
				"biz_card_templace,biz_desc,state from chat_group where gid=? and state = 1 order by name", new String[]{String.valueOf(groupID)});
		ChatGroup result = null;
		if(rs.moveToNext()){
			result = buildChatGroupFromRS(rs);
		}
		rs.close();
		return result;
	}

	/**
	 * 获取群/讨论组，返回所有数据，包括已删除的
	 */
	public static ChatGroup getChatGroupAll(int groupID) {
		// Same lookup without the state filter, so callers can still read a group after
		// setChatGroupState has moved it out of state 1.
		Cursor rs = DBHelper.getInstance().getDB("portaluser").rawQuery("select gid,name,creater,bulletin,type,descs,user_limit,config,"+
				"update_time,m_update_time,create_name,p_update_time,session_id,sub_type,biz_type, biz_type_name, biz_type_name_en, biz_id, biz_url, biz_card_templace,biz_desc,state from chat_group where gid=? order by name", new String[]{String.valueOf(groupID)});
		ChatGroup result = null;
		if(rs.moveToNext()){
			result = buildChatGroupFromRS(rs);
		}
		rs.close();
		return result;
	}

	/**
	 * Lists every active group of type GROUP, sorted by name.
	 */
	public static List<ChatGroup> getChatGroup() {
		Cursor rs = DBHelper.getInstance().getDB("portaluser").rawQuery("select gid,name,creater,bulletin,type,descs,user_limit,config,"+
				"update_time,m_update_time,create_name,p_update_time,session_id,sub_type,biz_type, biz_type_name, biz_type_name_en, biz_id, biz_url,biz_card_templace,biz_desc,state " +
				"from chat_group where type=? and state = 1 order by name", new String[]{String.valueOf(ChatGroup.ChatGroupType.GROUP.ordinal() + 1)});
		List<ChatGroup> result = new ArrayList<ChatGroup>();
		while(rs.moveToNext()){
			result.add( buildChatGroupFromRS(rs) );
		}
		rs.close();
		return result;
	}

	/**
	 * Discussion groups appear here only after setChatGroupSave2Cantacts has placed their id in
	 * favorite_chat_group.
	 */
	public static List<ChatGroup> getChatDiscussGroup() {
		Cursor rs = DBHelper.getInstance().getDB("portaluser").rawQuery("select gid,name,creater,bulletin,type,descs,user_limit," +
				"config,update_time,m_update_time,create_name,p_update_time,session_id,sub_type,biz_type,biz_type_name," +
				"biz_type_name_en,biz_id, biz_url,biz_card_templace,biz_desc,state from chat_group where type=? and state = 1 " +
				"and gid in (select group_id from favorite_chat_group) order by name", new String[]{String.valueOf(ChatGroup.ChatGroupType.DISCUSS.ordinal() + 1)});
		List<ChatGroup> result = new ArrayList<ChatGroup>();
		while (rs.moveToNext()) {
			result.add( buildChatGroupFromRS(rs) );
		}
		rs.close();
		return result;
	}

	public static boolean isFavoriteChatGroup(int groupID) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor rs = db.rawQuery("select 1 from favorite_chat_group where group_id = ?", new String[]{String.valueOf(groupID)});
		boolean flag = rs.moveToNext();
		rs.close();
		return flag;
	}
	
	/**
	 * Members come back sorted by first_letter and then by name, which is the order that
	 * saveChatGroupMember's first-letter step makes meaningful.
	 */
	public static List<ChatGroupMember> getChatGroupMember(int groupID) {
		Cursor rs = DBHelper.getInstance().getDB("portaluser").rawQuery("select member_id,type,name,first_letter,role,update_time,name_en,name_tc from chat_group_member " +
				"where group_id=? order by first_letter,name", new String[]{String.valueOf(groupID)});
		List<ChatGroupMember> result = new ArrayList<ChatGroupMember>();
		while(rs.moveToNext()){
			ChatGroupMember m = new ChatGroupMember();
			m.groupID = groupID;
			m.memberID = rs.getInt(0);
			m.type = ChatGroupMember.ChatGroupMemberType.values()[rs.getInt(1)-1];
			m.name = rs.getString(2);
			m.firstLetter = rs.getString(3);
			m.role = ChatGroupMember.ChatGroupMemberRole.values()[rs.getInt(4)-1];
			m.updateTime = rs.getLong(5);
			String_i18n name = new String_i18n();
			String zh_cn = rs.getString(2);
			String zh_hk = rs.getString(7);
			name.setValue(LanguageManager.Language.zh_cn, rs.getString(2));
			name.setValue(LanguageManager.Language.en, rs.getString(6));
			// When name_tc is empty, the zh_hk name falls back to the zh_cn name.
			name.setValue(LanguageManager.Language.zh_hk, TextUtils.isEmpty(zh_hk) ? zh_cn : zh_hk);
			m.setName_i18n(name);
			result.add(m);
		}
		rs.close();
		return result;
	}
	/**
	 * The keyword is wrapped as %keyword% and matched as a substring against name, name_tc,
	 * first_letter, full_spell and short_spell of the group's persons. Only persons who also have
	 * a member row of stored type 1 are returned.
	 */
	public static List<ChatGroupMember> getChatGroupMemberForSearch(int groupID,String name) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		name="%"+name+"%";
		String sql="select p.* from chat_group_person p,chat_group_member m where p.group_id=? and m.group_id=? and p.group_id=m.group_id and p.person_id=m.member_id and m.type=1 and (p.name like ? or  p.name_tc like ? or p.first_letter like ? or p.full_spell like ? or p.short_spell like ?) order by p.first_letter,p.name";
		Cursor rs = db.rawQuery(sql, new String[]{String.valueOf(groupID),String.valueOf(groupID),name,name,name,name,name});
		List<ChatGroupMember> result = new ArrayList<ChatGroupMember>();
		while(rs.moveToNext()){
			ChatGroupMember m = new ChatGroupMember();
			// Values are read by position from chat_group_person: 0 is the group, 1 is the person,
			// 2 is the name, 3 is the English name, 4 is name_tc, 5 is first_letter and 10 is the
			// role.
			m.groupID = rs.getInt(0);
			m.memberID = rs.getInt(1);
			m.type = ChatGroupMember.ChatGroupMemberType.values()[0];
			m.name = rs.getString(2);
			m.firstLetter = rs.getString(5);
			m.role = ChatGroupMember.ChatGroupMemberRole.values()[rs.getInt(10)];

			String_i18n name_i18n = new String_i18n();
			String zh_cn = rs.getString(2);
			String zh_hk = rs.getString(4);
			name_i18n.setValue(LanguageManager.Language.zh_cn, rs.getString(2));
			name_i18n.setValue(LanguageManager.Language.en, rs.getString(3));
			name_i18n.setValue(LanguageManager.Language.zh_hk, TextUtils.isEmpty(zh_hk) ? zh_cn : zh_hk);
			m.setName_i18n(name_i18n);
			result.add(m);
		}
		rs.close();
		return result;
	}

	/**
	 * Matches on group and member id only, not on type; when several rows share the id, the first
	 * by first_letter and name is returned, and null is returned when there is none.
	 */
	public static ChatGroupMember getSingleChatGroupMember(int groupID, int memberID){
		Cursor rs = DBHelper.getInstance().getDB("portaluser").rawQuery("select member_id,type,name,first_letter,role,update_time" +
				" ,name_en,name_tc " +
				"from chat_group_member where group_id=? and member_id=? " +
				"order by first_letter,name", new String[]{String.valueOf(groupID), String.valueOf(memberID)});
		ChatGroupMember m = null;
		String_i18n name;
		if(rs.moveToNext()){
			m = new ChatGroupMember();
			m.groupID = groupID;
			m.memberID = rs.getInt(0);
			m.type = ChatGroupMember.ChatGroupMemberType.values()[rs.getInt(1)-1];
			m.name = rs.getString(2);
			m.firstLetter =  rs.getString(3);
			m.role = ChatGroupMember.ChatGroupMemberRole.values()[rs.getInt(4)-1];
			m.updateTime = rs.getLong(5);
			name = new String_i18n();
			String zh_cn = rs.getString(2);
			String zh_hk = rs.getString(7);
			name.setValue(LanguageManager.Language.zh_cn, rs.getString(2));
			name.setValue(LanguageManager.Language.en, rs.getString(6));
			name.setValue(LanguageManager.Language.zh_hk, TextUtils.isEmpty(zh_hk) ? zh_cn : zh_hk);
			m.setName_i18n(name);
		}
		rs.close();
		return m;
	}


	/**
	 * 更新群成员最后更新时间
	 *
	 * @param login_time 群成员最新的更新时间
	 */
	public static void saveChatGroupMemberLastUpdate(int groupID,long login_time){
		// The value goes to m_update_time, which buildChatGroupFromRS reads back as
		// memberUpdateTime.
		DBHelper.getInstance().getDB("portaluser").execSQL("update chat_group set m_update_time=? where gid=?",
				new Object[]{login_time,groupID});
	}
	/**
	 * Adding or removing the group here controls whether getChatDiscussGroup and the DISCUSS
	 * branch of searchGroupByName can see it.
	 */
	public static void setChatGroupSave2Cantacts(int groupID,boolean save2Contacts){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		if(!save2Contacts){
			// 从通讯录移除
			db.execSQL("delete from favorite_chat_group where group_id=?",
					new Object[]{groupID});
		}else{
			// The existence check stops a second call with true from inserting a duplicate
			// favourites row.
			Cursor rs = db.rawQuery("select 1 from favorite_chat_group where group_id=?", new String[]{String.valueOf(groupID)});
			boolean flag = rs.moveToFirst();
			rs.close();
			if(!flag){
				// 添加到通讯录
				db.execSQL("insert into favorite_chat_group(group_id) values(?)", new Object[]{groupID});
			}
		}
	}

	public static void modifyChatGroupName(int groupID, String name) {
		DBHelper.getInstance().getDB("portaluser").execSQL("update chat_group set name=? where gid=?", new Object[]{name, groupID});
	}

	public static void modifyChatGroupDesc(int groupID, String desc) {
		DBHelper.getInstance().getDB("portaluser").execSQL("update chat_group set descs=? where gid=?", new Object[]{desc, groupID});
	}

	public static void modifyChatGroupBulletin(int groupID, String bulletin) {
		DBHelper.getInstance().getDB("portaluser").execSQL("update chat_group set bulletin=? where gid=?", new Object[]{bulletin, groupID});
	}

	public static void modifyChatGroupConfig(int groupID, String config){
		DBHelper.getInstance().getDB("portaluser").execSQL("update chat_group set config=? where gid=?", new Object[]{config, groupID});
	}

	/**
	 * Updates only p_update_time, which is read back as personUpdateTime; saveChatGroup also
	 * writes this column.
	 */
	public static void updateChatGroupPersonVersion(int groupID, long personTimestamp){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues values = new ContentValues();
		values.put("p_update_time", personTimestamp);
		db.update("chat_group", values, "gid=?", new String[]{"" + groupID});
	}

	/**
	 * Any state other than 1 hides the group from every reader in this class except
	 * getChatGroupAll.
	 */
	public static void setChatGroupState(int groupID, int state) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues values = new ContentValues();
		values.put("state", state);
		db.update("chat_group", values, "gid=?", new String[]{"" + groupID});
	}

	//获取用户在哪些讨论组里

	public static List<Integer> getMemberInDiscussGroup(int memberID) {
		// Returns each group in which the member is among the first four persons when that group's
		// chat_group_person rows are sorted by first_letter and name. The query does not filter on
		// group type.
		Cursor rs = DBHelper.getInstance().getDB("portaluser").rawQuery("select gp.group_id from chat_group_person gp where gp.person_id =? and gp.person_id in(select p.person_id from chat_group_person p where p.group_id = gp.group_id order by p.first_letter,p.name limit 4)", new String[]{""+memberID});
		List<Integer> result=new ArrayList<Integer>();
		while(rs.moveToNext()){
			result.add(rs.getInt(0));
		}
		rs.close();
		return result;
	}

	//通讯录中搜索群Name/成员Name
	public static List<ChatGroupSearchVO> searchGroup(String keyword,ChatGroup.ChatGroupType type,int maxLimit) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Member names are matched on name under zh_cn and on name_en under any other language;
		// the group-name branch always uses c.name.
		String langK = "name" ;
		if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.zh_cn){
			langK = "name" ;
		}else langK = "name_en" ;

		// Branch 1 matches group names and branch 2 matches member names, with member_name filled
		// by one matching person per group. Because that value comes from a per-group subquery,
		// repeated member matches in the same group give identical rows, and the union collapses
		// them. Rows are sorted by last session activity, then by name, then by branch, so a
		// group's name match comes directly before its member match. The query fetches twice
		// maxLimit rows, which leaves room for rows the loop skips.
		String sql = "select * from ( " +
				"select DISTINCT c.gid,c.name,1 as result,(select s.last_active_time from chat_session s where s.session_type=? and s.type_id = c.gid) as lastMsgTime,'' as member_name from chat_group c where c.type=? and state=1 and c.name like ? " +
				"union " +
				"select DISTINCT c.gid,c.name,2 as result,  (select s.last_active_time from chat_session s where s.session_type=? and s.type_id = c.gid) as lastMsgTime,  " +
				"(select mm."+langK+" from chat_group_person mm where mm.group_id=m.group_id and mm."+langK+" like ? limit 1) as member_name " +
				" from chat_group_person m,chat_group c where m.group_id=c.gid and c.type=? and state=1 and m."+langK+" like ? " +
				") cg order by cg.lastMsgTime desc,cg.name,result " +
				"limit " + maxLimit * 2 ;
        String keyLike = "%" + keyword +"%" ;
		String chatTypeIndex = String.valueOf(type.ordinal() + 1) ;
		// Session type uses the plain ordinal of EMessageSessionType, while chat type is stored as
		// ordinal()+1, and the two differ in that way.
		String sessionType = String.valueOf(type == ChatGroup.ChatGroupType.GROUP ?
				EMessageSessionType.Group.ordinal() :
				EMessageSessionType.Discuss .ordinal()
		) ;
        // The values follow the seven placeholders in SQL order: session type, type and pattern
        // for branch 1, then session type, the member-name pattern of the subquery, type, and
        // pattern for branch 2.
        Cursor cs= db.rawQuery(sql, new String[]
                {   sessionType,
                    chatTypeIndex,
                    keyLike,
					sessionType,
                    keyLike,
                    chatTypeIndex,
                    keyLike
		});
        List<ChatGroupSearchVO> result=new ArrayList<>();
		int lastGroupID = 0 ;
		int search_count = 0 ;
        while(cs.moveToNext()){
			int group_id = cs.getInt(0);
			int search_type = cs.getInt(2);
			// 群名已匹配的群，不再重复返回成员名匹配的结果
			if(lastGroupID != 0 && lastGroupID == group_id && search_type == 2){
				continue;
			}
            ChatGroupSearchVO vo = new ChatGroupSearchVO();
            vo.setGroupID(group_id);
			vo.setMatchGroupName( search_type == 1 );
            vo.setGroupName(cs.getString(1));
			vo.setMatchMemberName( cs.getString(4) );
            result.add(vo);
			if( search_type == 1 ){
				lastGroupID = group_id ;
			}
			// Only kept rows count toward the limit. For example, with maxLimit 5 the query
			// fetches up to 10 rows and at most 5 results are returned.
			if(++search_count >= maxLimit){
				break;
			}
        }
		cs.close();
		return result;
	}

	//群组
	static List<ChatGroupSearchVO> searchGroupByName(String name, ChatGroup.ChatGroupType type, int maxCount) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// maxCount is concatenated into the LIMIT clause, and only the type and pattern are bound.
		String sql = "select * from chat_group where type=? and state=1 and name like ? order by name limit "+maxCount;
		if(type == ChatGroup.ChatGroupType.DISCUSS){
			// Discussion groups are searched only among those in favorite_chat_group, which
			// matches the rule in getChatDiscussGroup.
			sql = "select * from chat_group where type=? and state=1 and name like ? and gid in (select group_id from favorite_chat_group) order by name limit "+maxCount;
		}
		name="%"+name+"%";
		Cursor cs= db.rawQuery(sql, new String[]{String.valueOf(type.ordinal()+1),name});
		List<ChatGroupSearchVO> result=new ArrayList<>();
		while(cs.moveToNext()){
			// With select *, columns 0 and 1 are taken as gid and name, which follows the column
			// order of the chat_group table; these results carry only the id and name.
			int gid = cs.getInt(0);
			String name2 = cs.getString(1);
			ChatGroupSearchVO vo = new ChatGroupSearchVO();
			vo.setGroupID(gid);
			vo.setGroupName(name2);
			result.add(vo);
		}
		cs.close();
		return result;
	}
}
