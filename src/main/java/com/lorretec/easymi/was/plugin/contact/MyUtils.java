/*
 * Utilities for moving contact data between the Android contacts provider and plain string arrays.
 * The get*List builders turn field values into rows whose first element is a numeric type code as
 * text and whose later elements are values, returning null when no row was built. getString,
 * getOtherPhoneArrayList, getOtherArrayList and getStringByType_DataField read those rows back by
 * matching the code. The query helpers look up contact and Data row ids through a ContentResolver.
 * insertItemToContact only queues an insert, so the caller must later apply the collected list as
 * a batch.
 */
package com.lorretec.easymi.was.plugin.contact;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.lorretec.common.log.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

public class MyUtils {

    /**
     * Reads the row the cursor is already positioned on, so the caller must move it first; each
     * result slot matches the column named at the same index in types, and null column values stay
     * null.
     */
    public static String[] getStringInContactCursor(Cursor cursor, String[] types) {
        String[] data = new String[types.length];
        for (int i = 0; i < data.length; i++) {
            int columnIndex = cursor.getColumnIndex(types[i]);
            String string = cursor.getString(columnIndex);
            if (string == null) {
                data[i] = null;
            } else {
                data[i] = string;
            }
        }
        return data;
    }

    /**
     * Returns the Data._ID of the last matching row, because each loop pass overwrites DATA_ID; it
     * returns null when the query gives no cursor or no rows.
     */
    public static String getDataID(ContentResolver resolver, String phonebookID, String MIME_TYPE, String DATA2) {
        String DATA_ID = null;
        Cursor cursorData = null;
        // A null DATA2 drops the third condition, so any row of that mimetype for the contact
        // matches; otherwise DATA2 must match too, e.g. a type code such as "2".
        if (DATA2 == null) {
            String[] selectionArgs = {phonebookID, MIME_TYPE};
            // Selection values are bound through "?" placeholders in the same order as
            // selectionArgs.
            cursorData = resolver.query(Data.CONTENT_URI, new String[]{Data._ID},
                    Data.CONTACT_ID + "=?" + " AND " + Data.MIMETYPE + "=?", selectionArgs, null);
        } else {
            String[] selectionArgs = {phonebookID, MIME_TYPE, DATA2};
            cursorData = resolver.query(Data.CONTENT_URI, new String[]{Data._ID},
                    Data.CONTACT_ID + "=?" + " AND " + Data.MIMETYPE + "=? AND " + Data.DATA2 + "=?", selectionArgs, null);
        }
        if (cursorData != null) {
            while (cursorData.moveToNext()) {
                DATA_ID = cursorData.getString(0);
            }
            cursorData.close();
        }
        return DATA_ID;
    }

    /**
     * Same lookup and last-row result as getDataID, except that every matching id is also written
     * to the log.
     */
    public static String getDataIDByData(ContentResolver resolver, String phonebookID, String dataType, String DATA2) {
        String DATA_ID = null;
        Cursor cursorData = null;
        if (DATA2 == null) {
            String[] selectionArgs = {phonebookID, dataType};
            cursorData = resolver.query(Data.CONTENT_URI, new String[]{Data._ID},
                    Data.CONTACT_ID + "=?" + " AND " + Data.MIMETYPE + "=?", selectionArgs, null);
        } else {
            String[] selectionArgs = {phonebookID, dataType, DATA2};
            cursorData = resolver.query(Data.CONTENT_URI, new String[]{Data._ID},
                    Data.CONTACT_ID + "=?" + " AND " + Data.MIMETYPE + "=? AND " + Data.DATA2 + "=?", selectionArgs, null);
        }
        if (cursorData != null) {
            while (cursorData.moveToNext()) {
                Log.info("tag", "这个数据在DATA表中的DATAID为：" + cursorData.getString(0));
                DATA_ID = cursorData.getString(0);
            }
            cursorData.close();
        }
        return DATA_ID;
    }

    /**
     * Each row's length must not exceed keyCode, since keyCode[j] names value j; every row is
     * logged under the fixed tag "tag".
     */
    public static void logContactsDetails(String tag, String[] keyCode, ArrayList<String[]> values) {
        for (int i = 0; i < values.size(); i++) {
            for (int j = 0; j < values.get(i).length; j++) {
                Log.info("tag", keyCode[j] + "=" + values.get(i)[j]);
            }
        }
    }

    /**
     * 返回第一个null值之前的ID组成的数组
     */
    public static String[] getNoNullContactID(String[] resourceID) {
        // Copying stops at the first null, so {"3", "8", null, "9"} yields {"3", "8"}, and a
        // leading null yields an empty array.
        ArrayList<String> newID = new ArrayList<String>();
        for (int i = 0; i < resourceID.length; i++) {
            if (resourceID[i] != null) {
                newID.add(resourceID[i]);
            } else {
                break;
            }
        }
        String[] theID = new String[newID.size()];
        for (int i = 0; i < theID.length; i++) {
            theID[i] = newID.get(i);
        }
        return theID;
    }

    public static ArrayList<String[]> initArrayList() {
        return new ArrayList<String[]>();
    }

    public static ArrayList<byte[]> initPhotoList() {
        return new ArrayList<byte[]>();
    }

    /**
     * 返回手机的字符串信息
     */
    public static String getString(ArrayList<String[]> phones, int type) {
        // Rows must be {type, value}; when several rows share the type, the last one wins because
        // the loop keeps overwriting theNum.
        String theNum = null;
        for (int i = 0; i < phones.size(); i++) {
            //获得了相同类型的信息
            if (phones.get(i)[0] != null && phones.get(i)[0].equals(type + "")) {
                theNum = phones.get(i)[1];
            }
        }
        return theNum;
    }


    /**
     * 返回手机的ArrayList信息
     */
    public static ArrayList<String> getOtherPhoneArrayList(ArrayList<String[]> phones, int type) {
        // Collects the value of every row whose type text equals type, in list order; the result
        // is empty, never null, when nothing matches.
        ArrayList<String> theNum = new ArrayList<String>();
        String aNum = null;
        for (int i = 0; i < phones.size(); i++) {
            //获得了相同类型的信息
            if (phones.get(i)[0].equals(type + "")) {
                aNum = phones.get(i)[1];
                theNum.add(aNum);
            }
        }
        return theNum;
    }

    /**
     * 返回指定类型的ArrayList信息
     */
    public static ArrayList<String> getOtherArrayList(ArrayList<String[]> emails, int type) {
        // Same matching as getOtherPhoneArrayList, applied to any list of {type, value} rows.
        ArrayList<String> theNum = new ArrayList<String>();
        String aNum = null;
        for (int i = 0; i < emails.size(); i++) {
            //获得了相同类型的信息
            if (emails.get(i)[0].equals(type + "")) {
                aNum = emails.get(i)[1];
                theNum.add(aNum);
            }
        }
        return theNum;
    }

    /**
     * Like getString, but returns the element at dataField of the last matching row, so rows with
     * several values can be read, e.g. dataField 3 on an organization row gives its third value
     * after the type.
     */
    public static String getStringByType_DataField(ArrayList<String[]> record, int Type, int dataField) {
        String type = null;
        for (int i = 0; i < record.size(); i++) {
            if (record.get(i)[0].equals(Type + "")) {
                type = record.get(i)[dataField];
            }
        }
        return type;
    }

    public static byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output bytes.
        bitmap.compress(CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * 插入String记录到通讯录中
     * @param operation
     * @param mType		要进行操作的项目
     * @param myContactID	需要进行添加的原人物数据
     * @param dataCode		类型和需要进行添加类型数据
     * @param theNum	要插入的数据
     */
    public static void insertItemToContact(ArrayList<ContentProviderOperation> operation, String mType, String myContactID, String[] dataCode, String[] theNum) {

        // Only builds and queues the operation; nothing reaches the provider until the caller runs
        // the list through applyBatch.
        ContentProviderOperation.Builder builder_insert = ContentProviderOperation
                .newInsert(Data.CONTENT_URI);
        // Marks this operation as a point where the provider may yield during a long batch.
        builder_insert.withYieldAllowed(true);
        // myContactID must be a raw contact id, such as the value returned by insertRawContact,
        // not an aggregated contact id.
        builder_insert.withValue(Data.RAW_CONTACT_ID, myContactID);
        builder_insert.withValue(Data.MIMETYPE, mType);
        // dataCode and theNum are paired by index, so theNum must be at least as long as dataCode.
        for (int i = 0; i < dataCode.length; i++) {
            builder_insert.withValue(dataCode[i], theNum[i]);
        }
        operation.add(builder_insert.build());
    }


    // 执行插入操作(插入联系人基本信息)
    public static long insertRawContact(ContentResolver resolver, String Ringtone) {
        // The new raw contact carries only the custom ringtone; names, numbers and other details
        // are added later as Data rows.
        ContentValues values = new ContentValues();
        values.put(RawContacts.CUSTOM_RINGTONE, Ringtone);
        Uri contactID = resolver.insert(RawContacts.CONTENT_URI, values);
        //  返回的是最后一个Long
        long cID = ContentUris.parseId(contactID);
        Log.info("tag", cID + "");
        return cID;
    }

    /**
     * 获得所有通讯录在手机中的存储ID
     */
    public static String[] getContactsIDWithNoCondition(ContentResolver resolver) {

        String[] result = null;
        //主要注意，这个操作获得通讯录在手机中的ID
        Cursor query = resolver.query(Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"),
                null, null, null, null);

        // An empty table gives null rather than an empty array, so callers must check for null.
        if (query.getCount() == 0) {
            query.close();
            return null;
        } else {
            result = new String[query.getCount()];
            int num = 0;
            while (query.moveToNext()) {
                // The id is read as an int and turned back into decimal text.
                result[num++] = query.getInt(query.getColumnIndex(Contacts._ID)) + "";
            }
            query.close();
            return result;
        }

    }

    /**
     * 获得符合条件的通讯录ID(contact_id)
     *
     * @param _resolver
     * @param valueString1  姓名中要包含的值，为null时不限制
     * @param valueString2  号码中要包含的值，为null时不限制
     * @return 没有结果时返回null
     */
    public static String[] getContactsID(ContentResolver _resolver, String valueString1, String valueString2) {
        // Column positions in the projection below are fixed: 0 contact_id, 1 data3, 2 data2, 3
        // data1, 4 mimetype.
        String CONTACT_ID = Data.CONTACT_ID;
        String INITIAL_STRING = "data3";
        String DISPLAYNAME_STRING = "data2";
        String FAMILYNAME_STRING = "data1";

        String mimetype = "mimetype";
        // Only structured-name and phone rows are fetched; a contact usually appears in several
        // rows, so the id lists collect duplicates that are removed later.
        Cursor cursor = _resolver.query(Data.CONTENT_URI, new String[]{CONTACT_ID, INITIAL_STRING,
                DISPLAYNAME_STRING, FAMILYNAME_STRING, mimetype},
                Data.MIMETYPE + "='vnd.android.cursor.item/name' or " + Data.MIMETYPE
                        + "='vnd.android.cursor.item/phone_v2'", null, null);

        ArrayList<String> resourceID = new ArrayList<String>();
        ArrayList<String> sourceID = new ArrayList<String>();
        ArrayList<String> resultID = new ArrayList<String>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                try {

                    // Column 4 is the mimetype, which decides whether the row is tested as a name
                    // or as a number.
                    String data = cursor.getString(4);
                    // A null name filter accepts every fetched row, both name and phone, so
                    // resourceID then holds every contact that has either kind of row.
                    if (valueString1 == null) {
                        resourceID.add(cursor.getString(cursor.getColumnIndex(Data.CONTACT_ID)));
                    } else if (StructuredName.CONTENT_ITEM_TYPE.equals(data)) {
                        // For name rows data3 and data2 hold family and given name, joined with no
                        // space, so "Wang" plus "Wei" becomes "WangWei" and matches "gWe"; a null
                        // part joins as the text "null".
                        if ((cursor.getString(1) + cursor.getString(2)).indexOf(valueString1) >= 0)
                            resourceID.add(cursor.getString(cursor.getColumnIndex(Data.CONTACT_ID)));
                    }
                    if (valueString2 == null) {
                        sourceID.add(cursor.getString(cursor.getColumnIndex(Data.CONTACT_ID)));
                    } else if (Phone.CONTENT_ITEM_TYPE.equals(data)) {
                        // For phone rows data1 is the number, matched as a plain substring, e.g.
                        // "138" matches "13800001111".
                        if (cursor.getString(3).indexOf(valueString2) >= 0)
                            sourceID.add(cursor.getString(cursor.getColumnIndex(Data.CONTACT_ID)));
                    }

                } catch (Exception e) {
                    // Any failure on a row, such as a phone row with a null number throwing on
                    // indexOf, skips only that row.
                    continue;
                }
            }
            cursor.close();
        }

        // With exactly one filter given, the matches of that filter are copied straight in; the
        // intersection below adds them again, and the final dedup removes the repeats.
        if (valueString1 == null && valueString2 != null) {
            for (int i = 0; i < sourceID.size(); i++) {
                resultID.add(sourceID.get(i));
            }
        } else if (valueString1 != null && valueString2 == null) {
            for (int i = 0; i < resourceID.size(); i++) {
                resultID.add(resourceID.get(i));
            }
        }

        // Dedup first so that the nested loop adds each shared id only once per side.
        replaceSameElement(resourceID);
        replaceSameElement(sourceID);
        // With both filters set, only contacts with a matching name and a matching number survive,
        // e.g. contact 5 with name "WangWei" and phone "13800" matches ("Wang", "138"); with both
        // null this yields every distinct id seen.
        for (int i = 0; i < resourceID.size(); i++) {
            for (int j = 0; j < sourceID.size(); j++) {
                if (resourceID.get(i).equals(sourceID.get(j))) {
                    resultID.add(resourceID.get(i));
                }
            }
        }
        // Order of the result follows HashSet iteration, not cursor order.
        replaceSameElement(resultID);

        String[] result = new String[resultID.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = resultID.get(i);
        }

        // An empty result is returned as null, as with getContactsIDWithNoCondition.
        if (resultID.size() > 0) {
            return result;
        } else {
            return null;
        }

    }

    /**
     * 将ArrayList<String> 中存在有相同的值的替换掉，以解决在
     * getContactsID(ContentResolver _resolver, String valueString1, String valueString2)
     * 里产生的相同值问题
     *
     * @param strArr
     */
    private static void replaceSameElement(ArrayList<String> strArr) {

        // Building a HashSet drops duplicates; the list is refilled in place, so callers keep the
        // same list object but lose its original order.
        HashSet<String> re = new HashSet<String>(strArr);
        strArr.clear();
        strArr.addAll(re);
        re.clear();
    }

    /**
     * Every element must be non-null, since equals is called on it; empty strings are skipped, and
     * the array position alone picks the type code.
     */
    public static ArrayList<String[]> getPhoneList(String[] phone) {
        ArrayList<String[]> phoneHome = new ArrayList<String[]>();
        String[] aPhone = null;
        for (int i = 0; i < phone.length; i++) {
            if (!phone[i].equals("")) {
                // Positions map 0→"2", 1→"1", 2→"3", 3→"12", 4→"5", 5→"4", 6→"6", and every
                // position from 7 on gets "7", e.g. {"", "139", "", "", "", "", "", "x"} gives
                // {"1","139"} and {"7","x"}.
                switch (i) {
                    case 0:
                        aPhone = new String[]{"2", phone[i]};
                        break;
                    case 1:
                        aPhone = new String[]{"1", phone[i]};
                        break;
                    case 2:
                        aPhone = new String[]{"3", phone[i]};
                        break;
                    case 3:
                        aPhone = new String[]{"12", phone[i]};
                        break;
                    case 4:
                        aPhone = new String[]{"5", phone[i]};
                        break;
                    case 5:
                        aPhone = new String[]{"4", phone[i]};
                        break;
                    case 6:
                        aPhone = new String[]{"6", phone[i]};
                        break;
                    default:
                        aPhone = new String[]{"7", phone[i]};
                        break;
                }
                phoneHome.add(aPhone);
            }
        }
        // No row added means null, not an empty list; every builder below returns in the same way.
        if (phoneHome.size() > 0) {
            if (phoneHome.get(0) != null) {
                return phoneHome;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Uses the same codes as the array overload, in parameter order; null arguments are left out,
     * while empty strings are kept.
     */
    public static ArrayList<String[]> getPhoneList(String phoneHome, String phoneMobile, String phoneWork, String faxWork, String faxHome,
                                                   String phonePager, String phoneOther, String phoneCallback) {
        ArrayList<String[]> phone_Array = new ArrayList<String[]>();
        String[] aPhone = null;
        if (phoneHome != null) {
            aPhone = new String[]{"2", phoneHome};
            phone_Array.add(aPhone);
        }
        if (phoneMobile != null) {
            aPhone = new String[]{"1", phoneMobile};
            phone_Array.add(aPhone);
        }
        if (phoneWork != null) {
            aPhone = new String[]{"3", phoneWork};
            phone_Array.add(aPhone);
        }
        if (faxWork != null) {
            aPhone = new String[]{"12", faxWork};
            phone_Array.add(aPhone);
        }
        if (faxHome != null) {
            aPhone = new String[]{"5", faxHome};
            phone_Array.add(aPhone);
        }
        if (phonePager != null) {
            aPhone = new String[]{"4", phonePager};
            phone_Array.add(aPhone);
        }
        if (phoneOther != null) {
            aPhone = new String[]{"6", phoneOther};
            phone_Array.add(aPhone);
        }
        if (phoneCallback != null) {
            aPhone = new String[]{"7", phoneCallback};
            phone_Array.add(aPhone);
        }
        if (phone_Array.size() > 0) {
            if (phone_Array.get(0) != null) {
                return phone_Array;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Always returns one nine-value row with nulls kept and no type code in front, so the other
     * builders' null-when-empty rule does not apply here.
     */
    public static ArrayList<String[]> getStruNameList(String prefix, String givenName, String middleName, String familyName,
                                                      String suffix, String phoneticGivenName, String phoneticMiddleName,
                                                      String phoneticFamilyName, String displayName) {
        ArrayList<String[]> StruName = new ArrayList<String[]>();
        StruName.add(new String[]{prefix, givenName, middleName, familyName, suffix,
                phoneticGivenName, phoneticMiddleName, phoneticFamilyName, displayName});
        return StruName;
    }

    /**
     * Wraps the bytes as a one-element list, or returns null when photoArr is null.
     */
    public static ArrayList<byte[]> getPhotoList(byte[] photoArr) {
        ArrayList<byte[]> photo = new ArrayList<byte[]>();
        if (photoArr != null) {
            photo.add(photoArr);
        }
        if (photo.size() > 0) {
            if (photo.get(0) != null) {
                return photo;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * A note row holds only the text, with no type code, unlike the {type, value} rows of the
     * other builders.
     */
    public static ArrayList<String[]> getNoteList(String note) {
        ArrayList<String[]> noteList = new ArrayList<String[]>();
        if (note != null) {
            noteList.add(new String[]{note});
        }
        if (noteList.size() > 0) {
            if (noteList.get(0) != null) {
                return noteList;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Positions map 0→"1", 1→"2", 2→"4", and every later position to "3"; empty strings are
     * skipped and elements must be non-null.
     */
    public static ArrayList<String[]> getEmailList(String[] email) {
        ArrayList<String[]> emailHome = new ArrayList<String[]>();
        String[] aEmail = null;
        for (int i = 0; i < email.length; i++) {
            if (!email[i].equals("")) {
                switch (i) {
                    case 0:
                        aEmail = new String[]{"1", email[i]};
                        break;
                    case 1:
                        aEmail = new String[]{"2", email[i]};
                        break;
                    case 2:
                        aEmail = new String[]{"4", email[i]};
                        break;
                    default:
                        aEmail = new String[]{"3", email[i]};
                        break;
                }
                emailHome.add(aEmail);
            }
        }
        if (emailHome.size() > 0) {
            if (emailHome.get(0) != null) {
                return emailHome;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same codes as the array overload, taken from the four parameters in order, skipping nulls.
     */
    public static ArrayList<String[]> getEmailList(String emailHome, String emailWork, String emailMobile, String emailOther) {
        ArrayList<String[]> email_Array = new ArrayList<String[]>();
        String[] aEmail = null;
        if (emailHome != null) {
            aEmail = new String[]{"1", emailHome};
            email_Array.add(aEmail);
        }
        if (emailWork != null) {
            aEmail = new String[]{"2", emailWork};
            email_Array.add(aEmail);
        }
        if (emailMobile != null) {
            aEmail = new String[]{"4", emailMobile};
            email_Array.add(aEmail);
        }
        if (emailOther != null) {
            aEmail = new String[]{"3", emailOther};
            email_Array.add(aEmail);
        }
        if (email_Array.size() > 0) {
            if (email_Array.get(0) != null) {
                return email_Array;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Position 0 gets "1" and every later non-empty entry gets "3", so {"A", "B"} yields {"1","A"}
     * and {"3","B"}.
     */
    public static ArrayList<String[]> getStruPostalList(String[] strPostal) {
        ArrayList<String[]> strPostalHome = new ArrayList<String[]>();
        String[] aPostal = null;
        for (int i = 0; i < strPostal.length; i++) {
            if (!strPostal[i].equals("")) {
                if (i != 0) {
                    aPostal = new String[]{"3", strPostal[i]};
                } else {
                    aPostal = new String[]{"1", strPostal[i]};
                }
                strPostalHome.add(aPostal);
            }
        }
        if (strPostalHome.size() > 0) {
            if (strPostalHome.get(0) != null) {
                return strPostalHome;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Codes here come from the parameter: home "1", work "2", other "3"; null arguments are
     * skipped.
     */
    public static ArrayList<String[]> getStruPostalList(String strPostalHome, String strPostalWork, String strPostalOther) {
        ArrayList<String[]> strPostal_Array = new ArrayList<String[]>();
        String[] aPostal = null;
        if (strPostalHome != null) {
            aPostal = new String[]{"1", strPostalHome};
            strPostal_Array.add(aPostal);
        }
        if (strPostalWork != null) {
            aPostal = new String[]{"2", strPostalWork};
            strPostal_Array.add(aPostal);
        }
        if (strPostalOther != null) {
            aPostal = new String[]{"3", strPostalOther};
            strPostal_Array.add(aPostal);
        }
        if (strPostal_Array.size() > 0) {
            if (strPostal_Array.get(0) != null) {
                return strPostal_Array;
            } else {
                return null;
            }
        } else {
            return null;
        }

    }

    public static ArrayList<String[]> getOrganizationList(String strOrganization, String strDepartment, String strTitle) {
        ArrayList<String[]> strOrganizationArr = new ArrayList<String[]>();
        String[] aStrOrganization = null;
        // One row is built when any of the three values is present, and the null ones stay in
        // place, e.g. {"1", "Acme", null, "Lead"}.
        if (strOrganization != null || strDepartment != null || strTitle != null) {
            aStrOrganization = new String[]{"1", strOrganization, strDepartment, strTitle};
            strOrganizationArr.add(aStrOrganization);
        }
        if (strOrganizationArr.size() > 0) {
            if (strOrganizationArr.get(0) != null) {
                return strOrganizationArr;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static ArrayList<String[]> getNickNameList(String strNickNameWork) {
        ArrayList<String[]> strNickName_Array = new ArrayList<String[]>();
        String[] aStrNickName = null;
        if (strNickNameWork != null) {
            // The nickname is stored under code "1".
            aStrNickName = new String[]{"1", strNickNameWork};
            strNickName_Array.add(aStrNickName);
        }
        if (strNickName_Array.size() > 0) {
            if (strNickName_Array.get(0) != null) {
                return strNickName_Array;
            } else {
                return null;
            }
        } else {
            return null;
        }

    }

    public static ArrayList<String[]> getEventList(String BirthDay) {
        ArrayList<String[]> eventList = new ArrayList<String[]>();
        if (BirthDay != null) {
            // The birthday text is stored under code "3" exactly as given, with no parsing.
            eventList.add(new String[]{"3", BirthDay});
        }
        if (eventList.size() > 0) {
            if (eventList.get(0) != null) {
                return eventList;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Every element is followed by a comma, including the last, so {"a","b"} gives "a,b,", an
     * empty array gives "", and null elements appear as "null".
     */
    public static String toString(String[] strArr) {
        String result = "";
        for (String string : strArr) {
            result += (string + ",");
        }
        return result;
    }
}
