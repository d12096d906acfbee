/*
 * Holds one contact's data with one list per data kind. Each row is a String[] in the column order
 * of the matching ContactsConstant projection, except photos, which are stored as byte[]. The
 * setters replace a whole list and the getters return it. Other accessors either read the first
 * row directly or pass a list and a type code to MyUtils. Every list starts empty, so the
 * first-row accessors throw IndexOutOfBoundsException until their list is filled.
 */
package com.lorretec.easymi.was.plugin.contact;

import java.util.ArrayList;

public class ContactsInfo {
    /**
     * Stays 0 until setContactId is called.
     */
    long contactId = 0;

    ArrayList<String[]> struNameList = new ArrayList<String[]>();
    ArrayList<byte[]> photoList = new ArrayList<byte[]>();
    ArrayList<String[]> noteList = new ArrayList<String[]>();
    ArrayList<String[]> phoneList = new ArrayList<String[]>();
    ArrayList<String[]> struPostalList = new ArrayList<String[]>();
    ArrayList<String[]> emailList = new ArrayList<String[]>();
    ArrayList<String[]> organizationList = new ArrayList<String[]>();
    ArrayList<String[]> nickNameList = new ArrayList<String[]>();
    ArrayList<String[]> eventList = new ArrayList<String[]>();

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    /**
     * Every set_ method keeps the given list object itself, so later changes to the caller's list
     * show up here, and a null argument replaces the empty default.
     */
    public void set_struNameList(ArrayList<String[]> struList) {
        struNameList = struList;
    }

    public void set_photoList(ArrayList<byte[]> pByteList) {
        photoList = pByteList;
    }

    public void set_noteList(ArrayList<String[]> noteL) {
        noteList = noteL;
    }

    public void set_phoneList(ArrayList<String[]> phoneL) {
        phoneList = phoneL;
    }

    public void set_StruPostalList(ArrayList<String[]> strPostalList) {
        struPostalList = strPostalList;
    }

    public void set_emailList(ArrayList<String[]> emailL) {
        emailList = emailL;
    }

    public void set_organizationList(ArrayList<String[]> organizationL) {
        organizationList = organizationL;
    }

    public void set_nickNameList(ArrayList<String[]> nickNameL) {
        nickNameList = nickNameL;
    }

    public void set_eventList(ArrayList<String[]> eventL) {
        eventList = eventL;
    }

    public long getContactId() {
        return contactId;
    }

    /**
     * The get_ list methods return the stored list itself, so changes a caller makes to it change
     * this contact.
     */
    public ArrayList<String[]> get_struNameList() {
        return struNameList;
    }

    public ArrayList<byte[]> get_photoList() {
        return photoList;
    }

    public ArrayList<String[]> get_noteList() {
        return noteList;
    }

    public ArrayList<String[]> get_phoneList() {
        return phoneList;
    }

    public ArrayList<String[]> get_StruPostalList() {
        return struPostalList;
    }


    public ArrayList<String[]> get_emailList() {
        return emailList;
    }

    public ArrayList<String[]> get_organizationList() {
        return organizationList;
    }

    public ArrayList<String[]> get_nickNameList() {
        return nickNameList;
    }

    public ArrayList<String[]> get_eventList() {
        return eventList;
    }


    /**
     * Reads the first row only. dataIndex is a STRU_*_FIELD position, so STRU_SUFFIX_FIELD (8)
     * returns the suffix. An empty list, or an index outside the row, throws.
     */
    public String get_struNameString(int dataIndex) {
        String[] strUStr = struNameList.get(ContactsConstant.ONE_TPYE_INDEX);
        return strUStr[dataIndex];
    }

    /**
     * Returns the first photo's bytes and throws on an empty list.
     */
    public byte[] get_photosByte() throws IndexOutOfBoundsException {
        return photoList.get(ContactsConstant.ONE_TPYE_INDEX);
    }

    /**
     * Column 0 of the first note row, because the NOTES projection has a single column.
     */
    public String get_noteString() throws IndexOutOfBoundsException {
        String[] noteStr = noteList.get(ContactsConstant.ONE_TPYE_INDEX);
        return noteStr[ContactsConstant.ONE_DATA_INDEX];
    }

    /**
     * @return : the string content of the main phone number.
     */
    public String getPhoneNumberString(int mainType) {
        // mainType is a phone type code such as PHONE_TYPE_MOBILE (2); MyUtils.getString picks the
        // row from it.
        return MyUtils.getString(phoneList, mainType);
    }

    /**
     * @return : the arraylist of all the phone numbers except the main type
     */
    public ArrayList<String> getOtherPhoneList(int mainType) {
        return MyUtils.getOtherArrayList(phoneList, mainType);
    }

    /**
     * @return : the string content of main address.
     */
    public String get_StruPostalString(int mainType) {
        return MyUtils.getString(struPostalList, mainType);
    }

    /**
     * @return : all the address exept main type.
     */
    public ArrayList<String> getOtherAddressList(int mainType) {
        return MyUtils.getOtherArrayList(struPostalList, mainType);
    }

    public String get_EmailString(int mainType) {
        return MyUtils.getString(emailList, mainType);
    }

    public ArrayList<String> getOtherEmailString(int mainType) {
        return MyUtils.getOtherArrayList(emailList, mainType);
    }

    /**
     * Takes both a type and a column position: ORGANIZATION_TYPE_WORK_ (1) with
     * ORGANIZATION_TITLE_FIELD (2) asks for the job title.
     */
    public String get_organizationString(int type, int dataField) {

        return MyUtils.getStringByType_DataField(organizationList, type, dataField);
    }


    /**
     * MainType is normally NICKNAME_TYPE (1), the only nickname code in ContactsConstant.
     */
    public String get_nickNameString(int MainType) {
        return MyUtils.getString(nickNameList, MainType);
    }


    /**
     * @param mainType the given type of event
     */
    public String get_eventString(int mainType) {
        // For example, EVENT_TYPE_BIRTHDAY (3) asks MyUtils for the birthday entry's start date.
        return MyUtils.getString(eventList, mainType);
    }
}
