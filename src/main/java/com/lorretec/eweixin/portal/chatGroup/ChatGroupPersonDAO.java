/*
 * Static access to the chat_group_person table in the "portaluser" database obtained from
 * DBHelper. The methods map rows to ChatGroupPerson objects and back. Queries select every column
 * and pass each row to getChatGroupPersonFromCursor. That method reads by position 0 to 11, in the
 * same order buildContentValues puts the columns. Role is stored as the ChatGroupMemberRole
 * ordinal: 0 is USER, 1 is ADMIN, 2 is OWNER. Each query method closes its cursor before
 * returning.
 */
package com.lorretec.eweixin.portal.chatGroup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorretec.common.db.DBHelper;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberRole;
import com.lorretec.eweixin.portal.language.LanguageManager.Language;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupPersonDAO {
	
	/**
	 * No ordering is given, so rows come back in whatever order SQLite returns them. The list is
	 * empty when the group has no rows.
	 */
	public static List<ChatGroupPerson> getChatGroupPersons(int chatGroupId){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query("chat_group_person", null, "group_id=?", 
				new String[]{chatGroupId+""}, null, null, null);
		List<ChatGroupPerson> chatGroup = new ArrayList<ChatGroupPerson>();
		while(cursor.moveToNext()){
			chatGroup.add(getChatGroupPersonFromCursor(cursor));
		}
		cursor.close();
		return chatGroup;
	}

	/**
	 * role 0	普通成员，1	管理员，2	群主
	 */
	public static List<ChatGroupPerson> getChatGroupAdmins(int chatGroupId){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// role=1 is the ADMIN ordinal. Results are sorted newest last_update first, then by
		// first_letter and name.
		Cursor cursor = db.query("chat_group_person", null, "group_id=? and role=1", 
				new String[]{chatGroupId+""}, null, null, "last_update desc,first_letter,name");
		List<ChatGroupPerson> chatGroup = new ArrayList<ChatGroupPerson>();
		while(cursor.moveToNext()){
			chatGroup.add(getChatGroupPersonFromCursor(cursor));
		}
		cursor.close();
		return chatGroup;
	}
	
	/**
	 * role 0	普通成员，1	管理员，2	群主
	 */
	public static List<ChatGroupPerson> getChatGroupOwner(int chatGroupId){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// role=2 is the OWNER ordinal. A list is returned, so callers get an empty list when no
		// owner row exists.
		Cursor cursor = db.query("chat_group_person", null, "group_id=? and role=2", 
				new String[]{chatGroupId+""}, null, null, "last_update desc,first_letter,name");
		List<ChatGroupPerson> chatGroup = new ArrayList<ChatGroupPerson>();
		while(cursor.moveToNext()){
			chatGroup.add(getChatGroupPersonFromCursor(cursor));
		}
		cursor.close();
		return chatGroup;
	}

	public static List<ChatGroupPerson> searchChatGroupPersons(int chatGroupId, String wd){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// The keyword is wrapped for a substring LIKE match and passed as a bound argument. A % or
		// _ inside it still acts as a wildcard, and a null keyword becomes the text "%null%".
		wd = "%"+wd+"%";
		// Matches against name, name_tc, first_letter, full_spell and short_spell, but not
		// name_en.
		Cursor cursor = db.query("chat_group_person", null, 
				"group_id=? and (name like ? or name_tc like ? or first_letter like ? or full_spell like ? or short_spell like ?)", 
				new String[]{chatGroupId+"",wd,wd,wd,wd,wd}, null, null, "first_letter,name");
		List<ChatGroupPerson> persons = new ArrayList<ChatGroupPerson>();
		while(cursor.moveToNext()){
			persons.add(getChatGroupPersonFromCursor(cursor));
		}
		cursor.close();
		return persons;
	}
	
	public static void saveChatGroupPerson(ChatGroupPerson person){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Whether to update or insert depends on a lookup by group_id and person_id. The lookup
		// and the write are separate statements with no transaction around them.
		Cursor cursor = db.query("chat_group_person", null, "group_id=? and person_id=?", 
				new String[]{person.getGroupId()+"",person.getPersonId()+""}, null, null, null);
		boolean exist = cursor.moveToNext();
		cursor.close();
		ContentValues values = buildContentValues(person);
		if(exist){
			// The key columns are dropped so the update only rewrites the non-key columns of the
			// matched row.
			values.remove("person_id");
			values.remove("group_id");
			db.update("chat_group_person", values, "group_id=? and person_id=?", 
					new String[]{person.getGroupId()+"",person.getPersonId()+""});
		}else{
			db.insert("chat_group_person", null, values);
		}
	}
	
	public static void deleteChatGroupPerson(ChatGroupPerson person){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		db.delete("chat_group_person", "group_id=? and person_id=?", new String[]{person.getGroupId()+"",person.getPersonId()+""});
	}
	
	public static void deleteAllChatGroupPerson(int groupId){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		db.delete("chat_group_person", "group_id=?", new String[]{groupId+""});
	}
	
	/**
	 * Removes the person from every group, not just one.
	 */
	public static void deleteChatGroupPersonByUserID(int userID){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		db.delete("chat_group_person", "person_id=?", new String[]{userID+""});
	}
	
	public static int getChatGroupPersonCount(int groupId){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.rawQuery("select count(*) from chat_group_person where group_id=?", new String[]{groupId+""});
		int personCount = 0;
		if(cursor.moveToNext()){
			personCount = cursor.getInt(0);
		}
		cursor.close();
		return personCount;
	}
	
	public static void updatePersonRole(int groupId,int personId,ChatGroupMemberRole role){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		String sql = "update chat_group_person set role=? where group_id=? and person_id=?";
		// A null role throws NullPointerException here.
		db.execSQL(sql,new Object[]{role.ordinal(),groupId,personId});
	}
	
	/**
	 * person must have non-null name and first-letter String_i18n objects and a non-null role, or
	 * this throws. Only the zh_cn and en first letters are stored. The zh_hk first letter is
	 * rebuilt from the zh_cn column on read.
	 */
	public static ContentValues buildContentValues(ChatGroupPerson person){
		ContentValues values = new ContentValues();
		values.put("group_id", person.getGroupId());
		values.put("person_id", person.getPersonId());
		values.put("name", person.getName_i18n().getValue(Language.zh_cn));
		values.put("name_en", person.getName_i18n().getValue(Language.en));
		values.put("name_tc", person.getName_i18n().getValue(Language.zh_hk));
		values.put("first_letter", person.getFirstLetter_i18n().getValue(Language.zh_cn));
		values.put("first_letter_english", person.getFirstLetter_i18n().getValue(Language.en));
		values.put("dept_id", person.getDeptId());
		values.put("full_spell", person.getFullSpell());
		values.put("short_spell", person.getShortSpell());
		values.put("role", person.getRole().ordinal());
		values.put("last_update", person.getLastUpdate());
		return values;
	}
	
	private static ChatGroupPerson getChatGroupPersonFromCursor(Cursor cursor){
		ChatGroupPerson person = new ChatGroupPerson();
		person.setGroupId(cursor.getInt(0));
		person.setPersonId(cursor.getInt(1));
		//name 兼容旧有简繁体数据绑定的问题
		String_i18n name = new String_i18n();
		name.setValue(Language.zh_cn, cursor.getString(2));
		name.setValue(Language.en, cursor.getString(3));
		// Older rows may have an empty name_tc. In that case the traditional-Chinese name falls
		// back to the simplified name in column 2.
		name.setValue(Language.zh_hk, (TextUtils.isEmpty(cursor.getString(4)))?cursor.getString(2):cursor.getString(4));
		person.setName(name);
		String_i18n firstLetter = new String_i18n();
		//兼容旧的简体数据不显示的问题
		firstLetter.setValue(Language.zh_cn, cursor.getString(5));
		firstLetter.setValue(Language.zh_hk, cursor.getString(5));
		firstLetter.setValue(Language.en, cursor.getString(6));
		person.setFirstLetter(firstLetter);
		person.setDeptId(cursor.getInt(7));
		person.setFullSpell(cursor.getString(8));
		person.setShortSpell(cursor.getString(9));
		// The stored ordinal indexes straight into values(). A value outside 0 to 2 throws
		// ArrayIndexOutOfBoundsException.
		person.setRole(ChatGroupMemberRole.values()[cursor.getInt(10)]);
		person.setLastUpdate(cursor.getLong(11));
		return person;
	}
}
