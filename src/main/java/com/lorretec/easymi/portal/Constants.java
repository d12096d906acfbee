package com.lorretec.easymi.portal;

public class Constants {

    public static final String DBNAME_COMMON = "portalcommon";

    public static final String DBNAME_USER = "portaluser";

    public static final String DBNAME_FAKE = "fake";

    /**
     * Ends with a slash so file names can be appended directly, as MyDBPathBuilder does.
     */
    public static final String DBDIR =  com.lorretec.easymi.Constants.ROOTDIR +"db/";
}
