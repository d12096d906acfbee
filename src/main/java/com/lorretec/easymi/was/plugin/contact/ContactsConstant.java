/*
 * Holds the column projections for the platform's ContactsContract data kinds, the positions of
 * columns within rows read in those orders, and type codes for phones, addresses, emails,
 * organizations, nicknames and events. The STRU_*_FIELD values index STRU_NAME, for example 0 for
 * DISPLAY_NAME and 8 for SUFFIX. In each type-plus-value projection, TYPE_INDEX 0 is the type and
 * DATA_INDEX 1 is the value. All fields are package-private static finals.
 */
package com.lorretec.easymi.was.plugin.contact;

import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

public class ContactsConstant {
    /**
     * Each value is the position of its column in STRU_NAME, so reordering that array requires
     * renumbering these fields.
     */
    static final int STRU_DISPLAYNAME_FIELD = 0;
    static final int STRU_FAMILY_NAME_FIELD = 1;
    static final int STRU_GIVEN_NAME_FIELD = 2;
    static final int STRU_MIDDLE_NAME_FIELD = 3;
    static final int STRU_PHONETIC_FAMILY_NAME_FIELD = 4;
    static final int STRU_PHONETIC_GIVEN_NAME_FIELD = 5;
    static final int STRU_PHONETIC_MIDDLE_NAME_FIELD = 6;
    static final int STRU_PREFIX_FIELD = 7;//prefix
    static final int STRU_SUFFIX_FIELD = 8;//suffix

    /**
     * Value column in PHONENUMBER, EAMIL, STRU_POSTAL, NICKNAMES and EVENT, each of which puts its
     * type column at 0.
     */
    static final int DATA_INDEX = 1;

    /**
     * Positions in the ORGANIZATION projection, where position 0 holds Organization.TYPE.
     */
    static final int ORGANIZATION_COMPANY_FIELD = 1;//company
    static final int ORGANIZATION_TITLE_FIELD = 2; //title
    static final int ORGANIZATION_DEPARTMENT_FIELD = 3; //department

    /**
     * These codes equal the platform's Phone TYPE constants, for example 2 for mobile and 12 for
     * main.
     */
    static final int PHONE_TYPE_FAXWORK = 4;
    static final int PHONE_TYPE_FAXHOME = 5;
    static final int PHONE_TYPE_PAGER = 6;
    static final int PHONE_TYPE_OTHER = 7;
    static final int PHONE_TYPE_MIAN = 12;

    static final int PHONE_TYPE_HOME = 1;
    static final int PHONE_TYPE_MOBILE = 2;
    static final int PHONE_TYPE_WORK = 3;

    /**
     * Equal to the platform's StructuredPostal TYPE codes for home, work and other.
     */
    static final int STRUTUREDPOSTAL_TYPE_HOME = 1;
    static final int STRUTUREDPOSTAL_TYPE_WORK = 2;
    static final int STRUTUREDPOSTAL_TYPE_OTHER = 3;

    static final int ORGANIZATION_TYPE_WORK_ = 1;

    /**
     * Equal to the platform's Email TYPE codes 1 to 4.
     */
    static final int EMAIL_TYPE_HOME = 1;
    static final int EMAIL_TYPE_WORK = 2;
    static final int EMAIL_TYPE_OTHER = 3;
    static final int EMAIL_TYPE_MOBILE = 4;

    static final int NICKNAME_TYPE = 1;
    /**
     * 3 is the platform's Event birthday type.
     */
    static final int EVENT_TYPE_BIRTHDAY = 3;

    /**
     * Position 0: the first row of a ContactsInfo list, or the only column of a one-column row
     * such as NOTES.
     */
    static final int ONE_TPYE_INDEX = 0;

    static final int ONE_DATA_INDEX = 0;


    static final int TYPE_INDEX = 0;

    static final String[] STRU_NAME = new String[]{StructuredName.DISPLAY_NAME,
            StructuredName.FAMILY_NAME, StructuredName.GIVEN_NAME,
            StructuredName.MIDDLE_NAME, StructuredName.PHONETIC_FAMILY_NAME,
            StructuredName.PHONETIC_GIVEN_NAME,
            StructuredName.PHONETIC_MIDDLE_NAME,
            StructuredName.PREFIX, StructuredName.SUFFIX};

    static final String[] PHOTO = new String[]{Photo.PHOTO};

    static final String[] NOTES = new String[]{Note.NOTE};

    /**
     * Type comes first and number second, which TYPE_INDEX and DATA_INDEX rely on.
     */
    static final String[] PHONENUMBER = new String[]{Phone.TYPE,
            Phone.NUMBER};

    static final String[] EAMIL = new String[]{Email.TYPE, Email.DATA};

    static final String[] STRU_POSTAL = new String[]{
            StructuredPostal.TYPE, StructuredPostal.FORMATTED_ADDRESS};

    /**
     * Four columns: the type, then company, title and department at positions 1 to 3.
     */
    static final String[] ORGANIZATION = new String[]{Organization.TYPE,
            Organization.COMPANY, Organization.TITLE,
            Organization.DEPARTMENT};
    static final String[] NICKNAMES = new String[]{Nickname.TYPE,
            Nickname.NAME};

    static final String[] EVENT = new String[]{
            ContactsContract.CommonDataKinds.Event.TYPE,
            ContactsContract.CommonDataKinds.Event.START_DATE};
}
