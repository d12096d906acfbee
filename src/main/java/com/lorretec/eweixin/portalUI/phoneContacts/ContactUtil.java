/*
 * Reads phone numbers and emails from the system contacts provider and turns them into sorted
 * ContactInfoModle lists. readContacts groups phone rows by contact id in first-seen order and
 * attaches emails in a second query. It then derives a first letter from the pinyin of each name
 * and sorts with PinyinComparator. The two public methods either return those grouped contacts or
 * expand them into one item per number. A missing permission gives an empty or email-less result
 * instead of an exception.
 */
package com.lorretec.eweixin.portalUI.phoneContacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lorretec.eweixin.util.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取手机系统通讯录（需要读联系人权限）。结果按首字母排序。
 */
public class ContactUtil {

    /**
     * 按号码列出：每个号码一项（同一联系人有多个号码时出现多次），phone 为该号码
     */
    public static List<ContactInfoModle> getContact(Context context) {
        List<ContactInfoModle> result = new ArrayList<ContactInfoModle>();
        for (ContactInfoModle contact : readContacts(context)) {
            for (String number : contact.getNumber()) {
                // Each number gets its own object, so setting phone on one does not change the
                // others. The number list is copied, but emailList stays shared with the grouped
                // contact.
                ContactInfoModle item = new ContactInfoModle();
                item.id = contact.id;
                item.name = contact.name;
                item.phone = number;
                item.number = new ArrayList<String>(contact.getNumber());
                item.emailList = contact.emailList;
                // Results keep the sorted order from readContacts, with one contact's numbers next
                // to each other in read order.
                item.setSortLetters(contact.getSortLetters());
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 按姓名列出：每个联系人一项，number 为其全部号码，phone 为第一个号码
     */
    public static List<ContactInfoModle> getContactsShowName(Context context) {
        return readContacts(context);
    }

    private static List<ContactInfoModle> readContacts(Context context) {
        // A LinkedHashMap keyed by contact id merges the several phone rows of one contact and
        // keeps the provider's row order for the stable sort below.
        Map<String, ContactInfoModle> contacts = new LinkedHashMap<String, ContactInfoModle>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // With no selection and no sort order, the query returns every phone row. The
            // projection order matches the indexes 0 to 2 read below.
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                String number = cursor.getString(2);
                // Rows without a number are dropped, so a contact whose numbers are all empty
                // never appears.
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                ContactInfoModle contact = contacts.get(id);
                if (contact == null) {
                    contact = new ContactInfoModle();
                    contact.id = id;
                    // The first row seen for an id fixes name and phone. A blank name falls back
                    // to that number.
                    contact.name = TextUtils.isEmpty(name) ? number : name;
                    contact.phone = number;
                    contacts.put(id, contact);
                }
                // Skips a number that repeats within the same contact, such as the same number
                // saved twice.
                if (!contact.number.contains(number)) {
                    contact.number.add(number);
                }
            }
        } catch (SecurityException e) {
            // 没有读通讯录权限：返回空列表
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs after the phone pass, so emails attach only to contacts that already have a number.
        readEmails(resolver, contacts);

        List<ContactInfoModle> list = new ArrayList<ContactInfoModle>(contacts.values());
        CharacterParser parser = CharacterParser.getInstance();
        for (ContactInfoModle contact : list) {
            String pinyin = parser.getSelling(contact.name);
            // Takes the first pinyin character and uppercases it; anything outside A to Z becomes
            // "#". A result starting with "z" gives "Z", and one starting with "1" gives "#". A
            // blank pinyin also gives "#".
            String letter = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
            contact.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
        }
        // The comparator looks only at the letter. Collections.sort is stable, so contacts that
        // share a letter keep the provider's order.
        Collections.sort(list, new PinyinComparator());
        return list;
    }

    private static void readEmails(ContentResolver resolver, Map<String, ContactInfoModle> contacts) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Email.ADDRESS},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                ContactInfoModle contact = contacts.get(cursor.getString(0));
                String email = cursor.getString(1);
                if (contact != null && !TextUtils.isEmpty(email) && !contact.emailList.contains(email)) {
                    contact.emailList.add(email);
                }
            }
        } catch (SecurityException e) {
            // 没有权限时不读邮箱
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
