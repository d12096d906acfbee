/*
 * Pairs an int return code with an array of AppLogo6 entries and marshals them through an Ice
 * stream, the code first and then the array through AppLogoList6Helper, with __read mirroring that
 * order.
 */
package KK;

public class GetAppLogoBatchResponse
        implements java.lang.Cloneable, java.io.Serializable {
    public int retCode;

    public AppLogo6[] logos;

    public GetAppLogoBatchResponse() {
    }

    public GetAppLogoBatchResponse(int retCode, AppLogo6[] logos) {
        this.retCode = retCode;
        this.logos = logos;
    }

    /**
     * Equality compares retCode and then the logos arrays element by element with each AppLogo6's
     * equals.
     */
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetAppLogoBatchResponse _r = null;
        if (rhs instanceof GetAppLogoBatchResponse) {
            _r = (GetAppLogoBatchResponse) rhs;
        }
        if (_r != null) {
            if (retCode != _r.retCode) {
                return false;
            }
            if (!java.util.Arrays.equals(logos, _r.logos)) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * The type ID string is hashed first so that structs of other types holding the same field
     * values are less likely to collide.
     */
    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppLogoBatchResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, logos);
        return __h;
    }

    /**
     * The clone is shallow and shares the same logos array and its elements.
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(retCode);
        AppLogoList6Helper.write(__os, logos);
    }

    public void __read(IceInternal.BasicStream __is) {
        retCode = __is.readInt();
        logos = AppLogoList6Helper.read(__is);
    }

    public static final long serialVersionUID = 331556670L;
}
