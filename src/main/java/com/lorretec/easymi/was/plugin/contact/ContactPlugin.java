/*
 * Exposes the device address book to pages hosted in a WasWebview. doMethod picks an action from
 * the callback ID (delete, add, update, find or choose), reads string arguments from the action
 * map, and answers through sendResult or sendError keyed by wasProps. Every action first needs the
 * WRITE_CONTACTS permission. Writes go through ContactsManager and MyUtils on one ContentResolver,
 * and update collects all its changes in a ContentProviderOperation list that is applied as a
 * single batch. Find and choose turn contacts into text for the page: find as record fragments,
 * choose as a JS-style array.
 */
package com.lorretec.easymi.was.plugin.contact;

import android.Manifest.permission;
import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.phoneContacts.ContactInfoModle;
import com.lorretec.eweixin.portalUI.phoneContacts.SelectContactsActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Plugin registered under the name "contact". It keeps no per-request state, so each doMethod call
 * works only from its arguments and the contacts provider.
 */
public class ContactPlugin extends Plugin {

    private final static String TAG = "Plugin";
    /**
     * Resolver taken from the application context rather than the calling activity, so every
     * provider query and batch runs against the application-wide contacts provider, whichever
     * webview asked.
     */
    private ContentResolver contentResolver;

    public ContactPlugin() {
        // Sets the inherited plugin name that the page uses to reach this plugin.
        this.name = "contact";
        contentResolver = EasyMIApplication.getInstance().getApplicationContext().getContentResolver();
    }

    /**
     * Dispatches on callbackID, which here names the action rather than a reply handle; pluginName
     * is not read. Replies always go through wasProps and accessView. An unrecognised callbackID
     * falls through every branch and sends nothing back, so the page gets neither a result nor an
     * error.
     */
    @Override
    public void doMethod(String pluginName, final String callbackID, Map<String, String> action, final String wasProps, final WasWebview accessView) {
        Log.debug(TAG,"ContactPlugin.doMethod(" + callbackID + ")");
        //检查写入联系人的权限
        if(ContextCompat.checkSelfPermission(accessView.getWebview().getContext(), permission.WRITE_CONTACTS)!=PackageManager.PERMISSION_GRANTED){
            // Without WRITE_CONTACTS the page gets error -3 at once and a permission request is
            // started. The action itself is dropped rather than queued, so the page must call
            // again once the permission is granted. This check also guards the read-only find and
            // the choose picker.
            sendError(wasProps, -3, "no permission", accessView);
            PermissonCheckModule.getInstance().checkPermission(permission.WRITE_CONTACTS,null);
            return;
        }
        // Delete expects the contact ID under "id". A false result from deleteContact and a thrown
        // exception both map to error code 9; only the message differs.
        if ("delete".equals(callbackID)) {
            String id = action.get("id");
            try {
                boolean result = ContactsManager.deleteContact(contentResolver, id);
                if (result) {
                    sendResult(wasProps, null, accessView);
                } else {
                    sendError(wasProps, 9, "_id : " + id + " maybe not exist or has been deleted before", accessView);
                }
            } catch (Exception e) {
                Log.error(TAG, "", e);
                sendError(wasProps, 9, e, accessView);
            }
        } else if ("add".equals(callbackID)) {

            // Add reads every field as an optional string. The "name" value later goes in as the
            // given name, and the cnamePY and namePY values go in as the phonetic names.
            String cname = action.get("name");
            String cnameType = action.get("cnamePY");
            String fnameType = action.get("namePY");
            String prefix = action.get("prefix");
            String middleName = action.get("middleName");
            String suffix = action.get("suffix");
            String nickName = action.get("nickname");
            // Multi-valued fields arrive as comma-joined strings. String.split drops trailing
            // empty pieces but keeps inner ones, so "a,,b" gives three entries, the middle one
            // empty, and an absent key gives an empty array rather than null.
            String[] mobileList;
            String phonesStr = action.get("phones");
            if (phonesStr != null) {
                mobileList = phonesStr.split(",");
            } else {
                mobileList = new String[0];
            }

            String[] emailList;
            String emailsStr = action.get("emails");
            if (emailsStr != null) {
                emailList = emailsStr.split(",");
            } else {
                emailList = new String[0];
            }
            String[] address;
            String addressAction = action.get("addresses");
            if (addressAction != null) {
                address = addressAction.split(",");
            } else {
                address = new String[0];
            }

            String company = action.get("company");
            String jobTitle = action.get("jobTitle");
            String department = action.get("department");

            String birthDay = action.get("birthday");
            String note = action.get("notes");

            // The ContactsInfo is filled list by list; a null list marks a kind of data that has
            // no row to insert. Phones, emails and addresses always get a list, built from a
            // possibly empty array.
            ContactsInfo ci = new ContactsInfo();

            ci.set_emailList(MyUtils.getEmailList(emailList));

            ci.set_StruPostalList(MyUtils.getStruPostalList(address));

            ci.set_phoneList(MyUtils.getPhoneList(mobileList));

            // Birthday, nickname and notes each become a one-value list only when present;
            // otherwise the list is set to null.
            if (birthDay != null) {
                ci.set_eventList(MyUtils.getEventList(birthDay));
            } else {
                ci.set_eventList(null);
            }
            if (nickName != null) {
                ci.set_nickNameList(MyUtils.getNickNameList(nickName));
            } else {
                ci.set_nickNameList(null);
            }
            if (note != null) {
                ci.set_noteList(MyUtils.getNoteList(note));
            } else {
                ci.set_noteList(null);
            }

            // the given name is always passed as "", so the name list is always set
            if ((cname != null) | true | (cnameType != null) | (fnameType != null) | (prefix != null) | (middleName != null) | (suffix != null)) {
                // Arguments go to getStruNameList in the order that updateContactName writes as
                // data2 to data9, with "" in the family-name position.
                ci.set_struNameList(MyUtils.getStruNameList(null, "", cname, middleName, cnameType, fnameType, null, prefix, suffix));
            } else {
                ci.set_struNameList(null);
            }

            // An organization row is built only if at least one of company, job title or
            // department was sent. The absent ones are passed on as null.
            if (company != null || jobTitle != null || department != null) {
                ci.set_organizationList(MyUtils.getOrganizationList(company, jobTitle, department));
            } else {
                ci.set_organizationList(null);
            }

            // Photos are never set through this plugin. insertContact gets null for its two other
            // arguments, and the ID it returns goes back to the page as "contactID".
            ci.set_photoList(null);
            try {
                String contactID = ContactsManager.insertContact(contentResolver, null, null, ci);
                PluginResult pr = new PluginResult();
                pr.addParam("contactID", contactID);
                sendResult(wasProps, pr, accessView);
            } catch (Exception e) {
                Log.error(TAG, "", e);
                sendError(wasProps, 9, e, accessView);
            }
        } else if ("update".equals(callbackID)) {
            // Update treats the request as the full new state of the contact. Any optional field
            // that is missing from the action map is removed from the stored contact, not left
            // unchanged.
            String cname = action.get("name");
            String cnameType = action.get("cnamePY");
            String fnameType = action.get("namePY");
            String prefix = action.get("prefix");
            String middleName = action.get("middleName");
            String suffix = action.get("suffix");
            String id = action.get("id");
            String nickname = action.get("nickname");

            // An absent phones, emails or addresses key becomes an empty array. The update helpers
            // then pad it with empty strings, which deletes every stored entry of that kind.
            String[] mobileList;
            String phonesStr = action.get("phones");
            if (phonesStr != null) {
                mobileList = phonesStr.split(",");
            } else {
                mobileList = new String[0];
            }

            String[] emailList;
            String emailsStr = action.get("emails");
            if (emailsStr != null) {
                emailList = emailsStr.split(",");
            } else {
                emailList = new String[0];
            }

            String[] address;
            String addressAction = action.get("addresses");
            if (addressAction != null) {
                address = addressAction.split(",");
            } else {
                address = new String[0];
            }

            String company = action.get("company");
            String jobTitle = action.get("jobTitle");
            String department = action.get("department");

            String birthDay = action.get("birthday");
            String note = action.get("notes");

            // The contact is read once before any change is queued. An ID that matches nothing
            // ends the call with error 9 and leaves ops empty.
            ArrayList<ContactsInfo> queryResults = ContactsManager.getSomeContactByContactId(contentResolver, new String[]{id});
            if (queryResults.isEmpty()) {
                sendError(wasProps, 9, "_id : " + id + " maybe not exist or has been deleted before", accessView);
                return;
            }
            ContactsInfo orignalDataSheet = queryResults.get(0);
            String orignal_notes = null;
            // A failure while reading the stored note is only logged. The note then counts as
            // absent, so a note sent in the request is inserted as a new row.
            try {
                orignal_notes = orignalDataSheet.get_noteString();
            } catch (Exception e) {
                Log.error(TAG, "", e);
            }
            String orignal_nickname = orignalDataSheet.get_nickNameString(1);
            String orignal_birthday = orignalDataSheet.get_eventString(3);
            String orignal_work_company = orignalDataSheet.get_organizationString(1, 1);
            String orignal_job_title = orignalDataSheet.get_organizationString(1, 2);
            String orignal_department = orignalDataSheet.get_organizationString(1, 3);
            // Row IDs are looked up before the batch runs, so they reflect the stored state. A
            // null organizationDataID is what selects the insert branch below.
            String nameDataID = MyUtils.getDataID(contentResolver, id, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, null);
            String organizationDataID = MyUtils.getDataID(contentResolver, id, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, null);

            // Every helper below only appends to this list, so nothing changes in the provider
            // until applyBatch runs.
            ArrayList<android.content.ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

            // Passing "" as the family name clears it on every update, matching what add stores.
            updateContactName(ops, nameDataID, cname, "", prefix, middleName, suffix, fnameType, cnameType);
            updateContactBirthday(ops, id, orignal_birthday, birthDay);
            updateContactNickname(ops, id, orignal_nickname, nickname);
            updateContactNotes(ops, id, orignal_notes, note);
            // One organization row holds company, job title and department: it is deleted when none
            // is given, added when the contact has none, else its three fields are updated.
            if (company == null && jobTitle == null && department == null) {
                ContactsManager.deleteInfo(ops, contentResolver, organizationDataID);
            } else if (organizationDataID == null) {
                ContactsManager.insertInfo(ops, contentResolver, id, null, null, null, null, null, MyUtils.getOrganizationList(company, jobTitle, department), null, null);
            } else {
                ContactsManager.updateContact(ops, contentResolver, organizationDataID, "data1", company);
                ContactsManager.updateContact(ops, contentResolver, organizationDataID, "data4", jobTitle);
                ContactsManager.updateContact(ops, contentResolver, organizationDataID, "data5", department);
            }

            // Phones, addresses and emails are matched slot by slot against the stored contact's
            // lists in getArrayList order, so the position of each value in the comma list decides
            // its type.
            updateContactPhones(ops, id, orignalDataSheet, mobileList);
            updateContactAddress(ops, id, orignalDataSheet, address);
            updateContactEmal(ops, id, orignalDataSheet, emailList);

            // The queued operations are applied together in one applyBatch call, and an exception
            // there is reported as error 9. With empty ops, for example when every field matches,
            // the call still succeeds and the page gets a plain result.
            try {
                contentResolver.applyBatch(ContactsContract.AUTHORITY, ops);
                sendResult(wasProps, null, accessView);
            } catch (Exception e) {
                Log.error(TAG, "", e);
                sendError(wasProps, 9, e, accessView);
            }
        } else if ("find".equals(callbackID)) {
            final String name = action.get("name");   //联系人姓名
            final String phone = action.get("phone");  //联系人电话
            ContactPluginResult pr = new ContactPluginResult();
            ArrayList<ContactsInfo> contactRecords;
            // With neither filter the whole address book is returned. Otherwise
            // ContactsManager.queryContacts filters by whichever of name and phone was given.
            if (name == null && phone == null) {
                contactRecords = ContactsManager.queryContactsWithNoCondition(contentResolver);
            } else {
                contactRecords = ContactsManager.queryContacts(contentResolver, name, phone);
            }
            // The reply is built from raw fragments added in order: the count, a separator, then
            // each record wrapped in "record<i>:'{" and "}'". For two contacts that gives count 2,
            // ",", record0:'{...}', and record1:'{...}' with no comma after the last record.
            pr.addParam("count", "" + contactRecords.size());
            pr.addParam(",");
            for (int i = 0; i < contactRecords.size(); i++) {
                pr.addParam("record" + i + ":'{");
                long record_id = contactRecords.get(i).getContactId();
                String record_name, record_cname, record_fname, record_cnameType, record_fnameType;
                // Structured-name fields are read by position: 0 for the display name, 1 and 2 for
                // the two name parts, 3 for the middle name, 4 and 5 for the phonetic names, 7 for
                // the prefix and 8 for the suffix. Each is sent under the key the add action
                // reads.
                record_name = contactRecords.get(i).get_struNameString(0);
                record_cname = contactRecords.get(i).get_struNameString(1);
                record_fname = contactRecords.get(i).get_struNameString(2);
                record_cnameType = contactRecords.get(i).get_struNameString(4);
                record_fnameType = contactRecords.get(i).get_struNameString(5);
                String record_prefix = contactRecords.get(i).get_struNameString(7);
                String record_middleName = contactRecords.get(i).get_struNameString(3);
                String record_suffix = contactRecords.get(i).get_struNameString(8);
                String record_nickname = contactRecords.get(i).get_nickNameString(1);
                String record_birthday = contactRecords.get(i).get_eventString(3);
                // An error while reading notes is dropped and the note is sent as null, so one bad
                // record cannot stop the listing.
                String record_notes = null;
                try {
                    record_notes = contactRecords.get(i).get_noteString();
                } catch (Exception e) {
                }
                String record_work_company = contactRecords.get(i).get_organizationString(1, 1);
                String record_job_title = contactRecords.get(i).get_organizationString(1, 2);
                String record_department = contactRecords.get(i).get_organizationString(1, 3);
                pr.addParam("name", record_name);
                pr.addParam("cname", record_cname);
                pr.addParam("givenname", record_fname);
                pr.addParam("cnamePY", record_cnameType);
                pr.addParam("namePY", record_fnameType);
                pr.addParam("prefix", record_prefix);
                pr.addParam("middleName", record_middleName);
                pr.addParam("suffix", record_suffix);
                pr.addParam("id", "" + record_id);
                pr.addParam("company", record_work_company);
                pr.addParam("jobTitle", record_job_title);
                pr.addParam("department", record_department);
                pr.addParam("nickname", record_nickname);
                pr.addParam("event", record_birthday);
                pr.addParam("note", record_notes);
                // Addresses, emails and phones are sent as arrays in getArrayList order. The fixed
                // slots come first and may hold empty entries, so the same position always means
                // the same type.
                String adrArray[] = getDataArray(contactRecords.get(i), "address");
                String emailArray[] = getDataArray(contactRecords.get(i), "email");
                String mobileArray[] = getDataArray(contactRecords.get(i), "phone");
                pr.addParam("addresses", adrArray);
                pr.addParam("emails", emailArray);
                pr.addParam("phones", mobileArray);

                if (i == contactRecords.size() - 1) {
                    pr.addParam("}'");
                } else {
                    pr.addParam("}',");
                }
            }
            Log.debug("cpr", pr.toString());
            sendResult(wasProps, pr, accessView);
        }else if ("choose".equals(callbackID)) {
            // The picker mode defaults to "1" when it is missing. Any value other than "1", "2" or
            // "3" is rejected with -6 before the activity starts, which also keeps
            // Integer.parseInt below from meeting bad input.
            String mode = action.get("mode");
            if (mode == null) {
                mode = "1";
            }else{
                if(!(mode.equals("1")||mode.equals("2")||mode.equals("3"))){
                    sendError(wasProps, -6, "param invalid", accessView);
                    return;
                }
            }
            // The cast assumes the engine's activity context is an Activity, since the picker is
            // started as a separate screen from it.
            final Activity wactiv = (Activity) accessView.getWasEngine().getActivityContext();
            Intent i = new Intent(wactiv, SelectContactsActivity.class);
            i.putExtra("mode", Integer.parseInt(mode));
            // The same request code is checked in the callback, so both places must change
            // together.
            final int requestCode = 10;
            PluginViewExecutor.getInstance().startPluginView(requestCode, i, new PluginViewCallback() {

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    switch (requestCode) {
                        case 10: {
                            // On RESULT_OK the selected contacts are read as a serialized list
                            // from the "return" bundle under "contact". Any other result code,
                            // including back navigation, is reported as -1.
                            if (resultCode == Activity.RESULT_OK) {
                                Bundle bundle = data.getBundleExtra("return");
                                ArrayList<ContactInfoModle> items = (ArrayList<ContactInfoModle>) bundle.getSerializable("contact");
                                // The picked list becomes one bracketed string, sent under
                                // "contactors".
                                String cnt = convertItemToJsObject(items);
                                PluginResult pr = new PluginResult();
                                pr.addParam("contactors", cnt);
                                sendResult(wasProps, pr, accessView);
                            } else {
                                sendError(wasProps, -1, "user cancel ", accessView);
                            }
                            break;
                        }
                    }

                }
            });
        }
    }

    /**
     * Copies the list from getArrayList into an array of the same length and order, with empty
     * slots kept.
     */
    private String[] getDataArray(ContactsInfo contactsInfo, String type) {
        ArrayList<String> a = getArrayList(contactsInfo, type);
        String b[] = new String[a.size()];
        for (int i = 0; i < b.length; i++) {
            b[i] = a.get(i);
        }
        return b;

    }

    /**
     * Builds a fixed-order list for one kind of data. Each fixed type slot is added even when the
     * contact has no value for it, so position identifies the type: phones always yield at least
     * seven entries, addresses one and emails three, followed by the contact's remaining values of
     * the catch-all type. The update helpers rely on this order.
     */
    private ArrayList<String> getArrayList(ContactsInfo contactsInfo, String type) {
        if (type.equals("phone")) {
            ArrayList<String> sortedPhoneList = new ArrayList<String>();
            String mobile_mainString = contactsInfo.getPhoneNumberString(2);
            sortedPhoneList.add(mobile_mainString);
            String mobile_homeString = contactsInfo.getPhoneNumberString(1);
            sortedPhoneList.add(mobile_homeString);
            String mobile_workString = contactsInfo.getPhoneNumberString(3);
            sortedPhoneList.add(mobile_workString);

            // Slot 3 holds the type code 12; the phone update loop uses the same code for index 3.
            String mobile_Call = contactsInfo.getPhoneNumberString(12);
            sortedPhoneList.add(mobile_Call);

            String phone_home = contactsInfo.getPhoneNumberString(5);
            sortedPhoneList.add(phone_home);
            String phone_work = contactsInfo.getPhoneNumberString(4);
            sortedPhoneList.add(phone_work);
            String phone_Main = contactsInfo.getPhoneNumberString(6);
            sortedPhoneList.add(phone_Main);
            // Values of type 7 come after the seven fixed slots, so index 7 and beyond are all
            // saved with that type.
            ArrayList<String> otherPhoneList = contactsInfo.getOtherPhoneList(7);
            for (int i = 0; i < otherPhoneList.size(); i++) {
                sortedPhoneList.add(otherPhoneList.get(i));
            }
            return sortedPhoneList;
        } else if (type.equals("address")) {
            ArrayList<String> sortedAdrList = new ArrayList<String>();
            String adr_Home = contactsInfo.get_StruPostalString(1);
            sortedAdrList.add(adr_Home);
            ArrayList<String> otherAdrList = contactsInfo.getOtherAddressList(3);
            for (int i = 0; i < otherAdrList.size(); i++) {
                sortedAdrList.add(otherAdrList.get(i));
            }
            return sortedAdrList;
        } else if (type.equals("email")) {
            // Email slots hold types 1, 2 and 4 in that order, and type 3 values follow them.
            ArrayList<String> sortedEmailList = new ArrayList<String>();
            String email_Main = contactsInfo.get_EmailString(1);
            sortedEmailList.add(email_Main);
            String email_Work = contactsInfo.get_EmailString(2);
            sortedEmailList.add(email_Work);
            String email_Other = contactsInfo.get_EmailString(4);
            sortedEmailList.add(email_Other);
            ArrayList<String> otherEmailList = contactsInfo.getOtherEmailString(3);
            for (int i = 0; i < otherEmailList.size(); i++) {
                sortedEmailList.add(otherEmailList.get(i));
            }
            return sortedEmailList;
        } else {
            return null;
        }
    }

    /**
     * Queues one column update per name part on the existing structured-name row. In
     * ContactsContract's StructuredName row data2 is the given name, data3 the family name, data4
     * the prefix, data5 the middle name, data6 the suffix, data7 the phonetic given name and data9
     * the phonetic family name.
     */
    private void updateContactName(ArrayList<android.content.ContentProviderOperation> ops, String nameDataID, String cname, String fname, String prefix, String middleName, String suffix, String fnameType, String cnameType) {
        ContactsManager.updateContact(ops, contentResolver, nameDataID, "data2", cname);
        ContactsManager.updateContact(ops, contentResolver, nameDataID, "data3", fname);
        ContactsManager.updateContact(ops, contentResolver, nameDataID, "data4", prefix);
        ContactsManager.updateContact(ops, contentResolver, nameDataID, "data5", middleName);
        ContactsManager.updateContact(ops, contentResolver, nameDataID, "data6", suffix);
        ContactsManager.updateContact(ops, contentResolver, nameDataID, "data7", fnameType);
        ContactsManager.updateContact(ops, contentResolver, nameDataID, "data9", cnameType);
    }

    private void updateContactCompany(ArrayList<android.content.ContentProviderOperation> ops, String contactID, String organizationDataID, String orignal_work_company, String company, String department, String jobtitle) {
        if ((orignal_work_company != null) & (company == null) & (department == null) & (jobtitle == null)) {
            ContactsManager.deleteInfo(ops, contentResolver, organizationDataID);
            organizationDataID = null;
        }

        if ((orignal_work_company == null) & (organizationDataID == null) & (company != null)) {
            ArrayList companyList = MyUtils.getOrganizationList(company, null, null);
            ContactsManager.insertInfo(ops, contentResolver, contactID, null, companyList, null, null, null, companyList, null, null);
            MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, null);
        } else {
            ContactsManager.updateContact(ops, contentResolver, organizationDataID, "data1", company);
        }
    }

    private void updateContactJobTitle(ArrayList<android.content.ContentProviderOperation> ops, String contactID, String organizationDataID, String orignal_job_title, String job_title, String company, String department) {
        if ((company != null) & (job_title == null) & (orignal_job_title == null) & (department == null)) {
            ContactsManager.deleteInfo(ops, contentResolver, organizationDataID);
            organizationDataID = null;
        }

        if ((company == null) & (organizationDataID == null) & (job_title != null)) {
            ArrayList jobTitleList = MyUtils.getOrganizationList(null, job_title, null);
            ContactsManager.insertInfo(ops, contentResolver, contactID, null, jobTitleList, null, null, null, jobTitleList, null, null);
            MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, null);
        } else {
            ContactsManager.updateContact(ops, contentResolver, organizationDataID, "data4", job_title);
        }
    }

    private void updateContactDepartment(ArrayList<android.content.ContentProviderOperation> ops, String contactID, String organizationDataID, String orignal_department, String department, String company, String jobtitle) {
        if ((jobtitle != null) & (department == null) & (orignal_department == null) & (company == null)) {
            ContactsManager.deleteInfo(ops, contentResolver, organizationDataID);
            organizationDataID = null;
        }

        if ((jobtitle == null) & (organizationDataID == null) & (department != null)) {
            ArrayList departmentList = MyUtils.getOrganizationList(null, null, department);
            ContactsManager.insertInfo(ops, contentResolver, contactID, null, departmentList, null, null, null, departmentList, null, null);
            MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, null);
        } else {
            ContactsManager.updateContact(ops, contentResolver, organizationDataID, "data5", department);
        }
    }

    /**
     * Brings the single event row in line with the request. When both values exist its data1 is
     * updated, when only the stored one exists the row is deleted, and when only the new one
     * exists a new event row is inserted. With neither, nothing is queued.
     */
    private void updateContactBirthday(ArrayList<android.content.ContentProviderOperation> ops, String contactID, String orignal_birthday, String birthday) {
        if ((orignal_birthday != null) & (birthday != null) & (orignal_birthday != birthday)) {
            String birthDayDataID = MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, null);

            ContactsManager.updateContact(ops, contentResolver, birthDayDataID, "data1", birthday);
        }

        if ((orignal_birthday != null) & (birthday == null)) {
            String birthDayDataID = MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, null);
            ContactsManager.deleteInfo(ops, contentResolver, birthDayDataID);
        }

        if ((orignal_birthday == null) & (birthday != null)) {
            ArrayList eventList = MyUtils.getEventList(birthday);
            ContactsManager.insertInfo(ops, contentResolver, contactID, null, null, null, null, null, null, null, eventList);
        }
    }

    /**
     * Follows the same three cases as the birthday: update data1 of the existing nickname row,
     * delete it when the request has no nickname, or insert a nickname list when the contact had
     * none.
     */
    private void updateContactNickname(ArrayList<android.content.ContentProviderOperation> ops, String contactID, String orignal_nickname, String nickname) {
        if ((orignal_nickname != null) & (nickname != null) & (orignal_nickname != nickname)) {
            String nicknameDataID = MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, null);

            ContactsManager.updateContact(ops, contentResolver, nicknameDataID, "data1", nickname);
        }

        if ((orignal_nickname != null) & (nickname == null)) {
            String nicknameDataID = MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, null);
            ContactsManager.deleteInfo(ops, contentResolver, nicknameDataID);
        }

        if ((orignal_nickname == null) & (nickname != null)) {
            ArrayList nickNameList = MyUtils.getNickNameList(nickname);
            ContactsManager.insertInfo(ops, contentResolver, contactID, null, null, null, null, null, null, nickNameList, null);
        }
    }

    /**
     * Same update, delete or insert rule for the note row. When a note is added, its list is
     * passed in the insertInfo argument position the method uses for notes.
     */
    private void updateContactNotes(ArrayList<android.content.ContentProviderOperation> ops, String contactID, String orignal_notes, String notes) {
        if ((orignal_notes != null) & (notes != null) & (orignal_notes != notes)) {
            String noteDataID = MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, null);
            ContactsManager.updateContact(ops, contentResolver, noteDataID, "data1", notes);
        }

        if ((orignal_notes != null) & (notes == null)) {
            String noteDataID = MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, null);
            ContactsManager.deleteInfo(ops, contentResolver, noteDataID);
        }

        if ((orignal_notes == null) & (notes != null)) {
            ArrayList nickNameList = MyUtils.getNoteList(notes);
            ContactsManager.insertInfo(ops, contentResolver, contactID, null, nickNameList, null, null, null, null, null, null);
        }
    }

    /**
     * Aligns the request's phones with the stored ones by position before comparing them. The
     * shorter side is padded: the request with empty strings, which means delete, and the stored
     * list with nulls, which means nothing is stored yet.
     */
    private void updateContactPhones(ArrayList<android.content.ContentProviderOperation> ops, String contactID, ContactsInfo contactsInfo, String phones[]) {
        int phoneType = 2;

        String[] newPhoneList = new String[phones.length];
        for (int i = 0; i < newPhoneList.length; i++) {
            newPhoneList[i] = phones[i];
        }
        // Example: the request "111,222" against a stored list of eight slots. The request is
        // padded to eight, and slots 2 to 7 become "", so any stored number there is deleted.
        ArrayList<String> orignalPhoneArray = getArrayList(contactsInfo, "phone");
        // When the request is longer, the stored list grows with nulls instead, so every extra
        // request entry is inserted as a new row.
        if (phones.length < orignalPhoneArray.size()) {
            newPhoneList = new String[orignalPhoneArray.size()];
            for (int i = 0; i < newPhoneList.length; i++) {
                if (i >= phones.length) {
                    newPhoneList[i] = new String();
                } else {
                    newPhoneList[i] = phones[i];
                }
            }
        } else if (phones.length > orignalPhoneArray.size()) {
            // Example: nine request phones against eight stored slots add one null, giving nine
            // slots of which the last is inserted with type 7.
            int a = phones.length - orignalPhoneArray.size();
            for (int i = 0; i < a; i++) {
                orignalPhoneArray.add(null);
            }
        }

        // Each index maps to the type code getArrayList read for the same slot. That code picks
        // the data row through getDataID on updates and deletes, and the getPhoneList argument
        // position on inserts.
        for (int i = 0; i < newPhoneList.length; i++) {

            if (i == 0) {
                phoneType = 2; //mobile
            } else if (i == 1) {
                phoneType = 1; //home
            } else if (i == 2) {
                phoneType = 3; //work
            } else if (i == 3) {
                phoneType = 12;
            } else if (i == 4) {
                phoneType = 5;
            } else if (i == 5) {
                phoneType = 4;
            } else if (i == 6) {
                phoneType = 6;
            } else {
                phoneType = 7; //other
            }
            // A non-empty request value over an existing stored value queues an update of data1,
            // the number, on the row of that type.
            if (!newPhoneList[i].equals("") & orignalPhoneArray.get(i) != null & orignalPhoneArray.get(i) != newPhoneList[i]) {
                String phoneDataID = MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "" + phoneType);
                ContactsManager.updateContact(ops, contentResolver, phoneDataID, "data1", newPhoneList[i]);
            }

            // An empty request value over an existing stored value deletes the row of that type.
            if ((orignalPhoneArray.get(i) != null) & (newPhoneList[i].equals(""))) {
                String phoneDataID = MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "" + phoneType);
                ContactsManager.deleteInfo(ops, contentResolver, phoneDataID);
            }

            // A non-empty value where nothing is stored is inserted. Its index picks the
            // getPhoneList argument position, so index 7 and beyond all land in the last position.
            if ((orignalPhoneArray.get(i) == null) & (!newPhoneList[i].equals(""))) {
                ArrayList phoneList;
                switch (i) {
                    case 0:
                        phoneList = MyUtils.getPhoneList(newPhoneList[i], null, null, null, null, null, null, null);
                        break;
                    case 1:
                        phoneList = MyUtils.getPhoneList(null, newPhoneList[i], null, null, null, null, null, null);
                        break;
                    case 2:
                        phoneList = MyUtils.getPhoneList(null, null, newPhoneList[i], null, null, null, null, null);
                        break;
                    case 3:
                        phoneList = MyUtils.getPhoneList(null, null, null, newPhoneList[i], null, null, null, null);
                        break;
                    case 4:
                        phoneList = MyUtils.getPhoneList(null, null, null, null, newPhoneList[i], null, null, null);
                        break;
                    case 5:
                        phoneList = MyUtils.getPhoneList(null, null, null, null, null, newPhoneList[i], null, null);
                        break;
                    case 6:
                        phoneList = MyUtils.getPhoneList(null, null, null, null, null, null, newPhoneList[i], null);
                        break;
                    case 7:
                    default:
                        phoneList = MyUtils.getPhoneList(null, null, null, null, null, null, null, newPhoneList[i]);
                        break;
                }
                ContactsManager.insertInfo(ops, contentResolver, contactID, null, null, phoneList, null, null, null, null, null);
            }
        }
    }

    /**
     * Works like the phone update with two slot types: index 0 is type 1, every later index type
     * 3. The request is padded with empty strings or the stored list with nulls until the lengths
     * match.
     */
    private void updateContactAddress(ArrayList<android.content.ContentProviderOperation> ops, String contactID, ContactsInfo contactsInfo, String address[]) {
        String[] newAddressList = new String[address.length];
        for (int i = 0; i < newAddressList.length; i++) {
            newAddressList[i] = address[i];
        }
        // Stored addresses come from getArrayList, which always gives at least one entry for the
        // type 1 slot.
        ArrayList<String> orignalAdressArray = getArrayList(contactsInfo, "address");
        if (address.length < orignalAdressArray.size()) {
            newAddressList = new String[orignalAdressArray.size()];
            for (int i = 0; i < newAddressList.length; i++) {
                if (i >= address.length) {
                    newAddressList[i] = new String();
                } else {
                    newAddressList[i] = address[i];
                }
            }
        } else if (address.length > orignalAdressArray.size()) {
            int a = address.length - orignalAdressArray.size();
            for (int i = 0; i < a; i++) {
                orignalAdressArray.add(null);
            }
        }

        for (int i = 0; i < newAddressList.length; i++) {
            Log.debug("contactplugin+updateContactPhones", "进入遍历");
            int adrType;
            if (i == 0) {
                adrType = 1; //home

            } else {
                adrType = 3;  //other

            }
            // An existing address is rewritten through data1 of the row found for its type, or
            // deleted when the request slot is empty.
            if (!newAddressList[i].equals("") & orignalAdressArray.get(i) != null & orignalAdressArray.get(i) != newAddressList[i]) {
                String adrDataID = MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, "" + adrType);
                ContactsManager.updateContact(ops, contentResolver, adrDataID, "data1", newAddressList[i]);
            }
            if ((orignalAdressArray.get(i) != null) & (newAddressList[i].equals(""))) {
                String adrDataID = MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, "" + adrType);
                ContactsManager.deleteInfo(ops, contentResolver, adrDataID);
            }
            // Only slots with nothing stored are inserted. Index 0 fills the first
            // getStruPostalList argument and every later index the third.
            boolean empty = orignalAdressArray.get(i) == null;
            if (!newAddressList[i].equals("") & empty) {
                ArrayList addressList;
                switch (i) {
                    case 0:
                        addressList = MyUtils.getStruPostalList(newAddressList[i], null, null);
                        break;
                    default:
                        addressList = MyUtils.getStruPostalList(null, null, newAddressList[i]);
                        break;
                }
                ContactsManager.insertInfo(ops, contentResolver, contactID, null, null, null, null, addressList, null, null, null);
                Log.debug("contactplugin+insertInfo", "运行了插入信息");
            }
        }
    }

    /**
     * Applies the same slot alignment to emails, with types 1, 2 and 4 for the first three indexes
     * and 3 for the rest.
     */
    private void updateContactEmal(ArrayList<android.content.ContentProviderOperation> ops, String contactID, ContactsInfo contactsInfo, String emails[]) {

        String[] newEmailList = new String[emails.length];
        for (int i = 0; i < newEmailList.length; i++) {
            newEmailList[i] = emails[i];
        }
        ArrayList<String> orignalEmailnArray = getArrayList(contactsInfo, "email");
        if (emails.length < orignalEmailnArray.size()) {
            newEmailList = new String[orignalEmailnArray.size()];
            for (int i = 0; i < newEmailList.length; i++) {
                if (i >= emails.length) {
                    newEmailList[i] = new String();
                } else {
                    newEmailList[i] = emails[i];
                }
            }
        } else if (emails.length > orignalEmailnArray.size()) {
            int a = emails.length - orignalEmailnArray.size();
            for (int i = 0; i < a; i++) {
                orignalEmailnArray.add(null);
            }
        }
        for (int i = 0; i < newEmailList.length; i++) {
            Log.debug("contactplugin+updateContactPhones", "进入遍历");
            // Each index uses the same type code getArrayList read for that slot, so delete and
            // update target the matching row.
            int emailType = 3;
            if (i == 0) {
                emailType = 1;
            } else if (i == 1) {
                emailType = 2;
            } else if (i == 2) {
                emailType = 4;
            } else {
                emailType = 3;
            }
            if (!newEmailList[i].equals("") & orignalEmailnArray.get(i) != null & orignalEmailnArray.get(i) != newEmailList[i]) {
                String emailDataID = MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "" + emailType);
                ContactsManager.updateContact(ops, contentResolver, emailDataID, "data1", newEmailList[i]);
            }
            if ((orignalEmailnArray.get(i) != null) & (newEmailList[i].equals(""))) {
                String emailDataID = MyUtils.getDataID(contentResolver, contactID, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "" + emailType);
                ContactsManager.deleteInfo(ops, contentResolver, emailDataID);
            }
            // A new email goes into the getEmailList argument for its index; index 3 and beyond
            // all use the last argument.
            if ((orignalEmailnArray.get(i) == null) & (!newEmailList[i].equals(""))) {
                ArrayList emailList;
                switch (i) {
                    case 0:
                        emailList = MyUtils.getEmailList(newEmailList[i], null, null, null);
                        break;
                    case 1:
                        emailList = MyUtils.getEmailList(null, newEmailList[i], null, null);
                        break;
                    case 2:
                        emailList = MyUtils.getEmailList(null, null, newEmailList[i], null);
                        break;
                    case 3:
                    default:
                        emailList = MyUtils.getEmailList(null, null, null, newEmailList[i]);
                        break;
                }
                ContactsManager.insertInfo(ops, contentResolver, contactID, null, null, null, emailList, null, null, null, null);
            }
        }
    }

    /**
     * Joins the objects with commas inside brackets. Two items give "[{...},{...}]", and an empty
     * list gives "[]".
     */
    private String convertItemToJsObject(ArrayList<ContactInfoModle> items) {
        String result = null;
        for (ContactInfoModle item : items) {
            if (result == null) {
                result = buildJsObj(item);
            } else {
                result += "," + buildJsObj(item);
            }
        }
        return "[" + (result == null ? "" : result) + "]";
    }

    /**
     * Writes one object with unquoted keys id, name, phones and emails. Every string value is
     * wrapped in a backslash and double quote pair, so the result is text that can be embedded
     * inside another quoted string.
     */
    private String buildJsObj(ContactInfoModle i) {
        StringBuffer sb = new StringBuffer();
        sb.append('{'); //{
        sb.append("id:\\\"");
        sb.append(escapeJsValue(i.id)+"\\\""); //id
        sb.append(",name:\\\"");
        // The name goes through the same two rounds of fitJSON and single-quote escaping as
        // escapeJsValue, done inline, with null turned into an empty string.
        String s1 = JSONParser.fitJSON(i.name == null ? "" : i.name);
        s1 = s1.replace("'","\\'");
        s1 = JSONParser.fitJSON(s1);
        String jsname = s1.replace("'","\\'");
        sb.append(jsname); //,name:s1
        sb.append("\\\""); //"

        // The phones shape depends on the count. None gives an empty string, one gives a single
        // string, and two or more give an array; for example ["1","2"] becomes
        // phones:[\"1\",\"2\"].
        if (i.number == null || i.number.size() == 0) {
            sb.append(",phones:\\\"");
            sb.append("\\\"");
        } else if (i.number.size() == 1) {
            sb.append(",phones:\\\"");
            sb.append(escapeJsValue(i.number.get(0)));
            sb.append("\\\"");
        } else if (i.number.size() >= 2) {
            sb.append(",phones:");
            String phones = null;
            for (String s : i.number) {
                if (phones == null) {
                    phones = "\\\"" + escapeJsValue(s) + "\\\"";
                } else {
                    phones += ",\\\"" + escapeJsValue(s) + "\\\"";
                }
            }
            sb.append("[" + phones + "]");
        }

        // Emails follow the same empty, single or array shape as phones.
        if (i.emailList == null || i.emailList.size() == 0) {
            sb.append(",emails:\\\"");
            sb.append("\\\"");
        } else if (i.emailList.size() == 1) {
            sb.append(",emails:\\\"");
            sb.append(escapeJsValue(i.emailList.get(0)));
            sb.append("\\\"");
        } else if (i.emailList.size() >= 2) {
            sb.append(",emails:");
            String phones = null;
            for (String s : i.emailList) {
                if (phones == null) {
                    phones = "\\\"" + escapeJsValue(s) + "\\\"";
                } else {
                    phones += ",\\\"" + escapeJsValue(s) + "\\\"";
                }
            }
            sb.append("[" + phones + "]");
        }

        sb.append('}'); //}
        return sb.toString();
    }

    /**
     * Turns null into an empty string, then applies fitJSON and single-quote escaping twice in a
     * row, so each value carries two layers of escaping.
     */
    private String escapeJsValue(String value) {
        String s = JSONParser.fitJSON(value == null ? "" : value);
        s = s.replace("'", "\\'");
        s = JSONParser.fitJSON(s);
        return s.replace("'", "\\'");
    }
}
