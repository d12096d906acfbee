package com.lorretec.easymi.portal;

public class Constants {

    public static final String DBNAME_COMMON = "portalcommon";

    public static final String DBNAME_USER = "portaluser";

    public static final String DBNAME_FAKE = "fake";

    /**
     * Ends with a slash so file names can be appended directly, as MyDBPathBuilder does.
     */
    public static final String DBDIR =  com.lorretec.easymi.Constants.ROOTDIR +"db/";

    /**
     * Organisation (contacts) database, attached to the common database as "C"; the sync builds a
     * new copy in the temp file, attached as "T" while it is switched in. SQLite keeps the -shm
     * and -wal files beside each one.
     */
    public static final String CONTACT_DB_PATH = DBDIR + "contact.db";
    public static final String CONTACT_DB_SHM_PATH = CONTACT_DB_PATH + "-shm";
    public static final String CONTACT_DB_WAL_PATH = CONTACT_DB_PATH + "-wal";

    public static final String CONTACT_TEMP_DB_PATH = DBDIR + "contact_temp.db";
    public static final String CONTACT_TEMP_DB_SHM_PATH = CONTACT_TEMP_DB_PATH + "-shm";
    public static final String CONTACT_TEMP_DB_WAL_PATH = CONTACT_TEMP_DB_PATH + "-wal";
}
