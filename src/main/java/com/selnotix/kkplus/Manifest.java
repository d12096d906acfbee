/*
 * Defines permission name strings as constants, so code can refer to each permission by field
 * instead of by literal.
 */
package com.selnotix.kkplus;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MIPUSH_RECEIVE="com.se.kkplus.permission.MIPUSH_RECEIVE";
        public static final java.lang.String bc_secure="kk.permission.bc_secure";
        public static final java.lang.String C2D_MESSAGE="com.se.kkplus.permission.C2D_MESSAGE";
    };
}
