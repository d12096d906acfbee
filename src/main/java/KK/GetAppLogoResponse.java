/*
 * Pairs an int return code with one nested AppLogo and reads or writes both through an Ice stream,
 * the nested struct marshalling its own fields after the code.
 */
package KK;

public class GetAppLogoResponse implements java.lang.Cloneable,
        java.io.Serializable {
    public int retCode;

    public AppLogo logoInfo;

    public GetAppLogoResponse() {
    }

    public GetAppLogoResponse(int retCode, AppLogo logoInfo) {
        this.retCode = retCode;
        this.logoInfo = logoInfo;
    }

    /**
     * logoInfo is compared by reference first, then by AppLogo.equals; two null values count as
     * equal, a single null does not.
     */
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetAppLogoResponse _r = null;
        if (rhs instanceof GetAppLogoResponse) {
            _r = (GetAppLogoResponse) rhs;
        }
        if (_r != null) {
            if (retCode != _r.retCode) {
                return false;
            }
            if (logoInfo != _r.logoInfo) {
                if (logoInfo == null || _r.logoInfo == null) {
                    return false;
                }
                if (!logoInfo.equals(_r.logoInfo)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppLogoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, logoInfo);
        return __h;
    }

    /**
     * Shallow: the clone refers to the same AppLogo object.
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * logoInfo must be non-null here, since its __write is called directly.
     */
    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(retCode);
        logoInfo.__write(__os);
    }

    /**
     * __read always builds a fresh AppLogo, so any AppLogo previously referenced is not modified.
     */
    public void __read(IceInternal.BasicStream __is) {
        retCode = __is.readInt();
        logoInfo = new AppLogo();
        logoInfo.__read(__is);
    }

    public static final long serialVersionUID = 669431903L;
}
