/*
 * Holds the reply to a user configuration request, a return code and an array of UserConfig
 * entries, and converts it to and from an Ice stream. __write emits retCode and then the array
 * through UserConfigListHelper, and __read reads them back in that same order. equals compares the
 * array element by element with Arrays.equals, so null matches only null.
 */
package KK;

/**
 * 获取用户配置
 */

public class GetUserConfigResponse implements Cloneable, java.io.Serializable {
    public int retCode;

    public UserConfig[] userConfig;

    public GetUserConfigResponse() {
    }

    public GetUserConfigResponse(int retCode, UserConfig[] userConfig) {
        this.retCode = retCode;
        this.userConfig = userConfig;
    }

    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetUserConfigResponse r = null;
        if (rhs instanceof GetUserConfigResponse) {
            r = (GetUserConfigResponse) rhs;
        }

        if (r != null) {
            if (this.retCode != r.retCode) {
                return false;
            }
            if (!java.util.Arrays.equals(this.userConfig, r.userConfig)) {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserConfigResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, userConfig);
        return __h;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Cloneable is implemented, so the empty catch does not run; the copy is shallow and
            // shares the userConfig array.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(retCode);
        UserConfigListHelper.write(__os, userConfig);
    }

    public void __read(IceInternal.BasicStream __is) {
        retCode = __is.readInt();
        userConfig = UserConfigListHelper.read(__is);
    }

    public static final long serialVersionUID = -710403536L;
}
