/*
 * Holds a device id, a user id, a byte-array voucher, and old and new password strings. The class
 * compares, hashes, shallow-clones, and reads or writes them to an Ice stream. The five fields are
 * always handled in the same fixed order, which is also the wire layout.
 */
package KK;

public class ModifyPwdRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String passwordOld;

    public String passwordNew;

    public ModifyPwdRequest()
    {
    }

    /**
     * Assigns the arguments without copying, so the voucher array stays shared with the caller.
     */
    public ModifyPwdRequest(int deviceID, int userID, byte[] userVoucher, String passwordOld, String passwordNew)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.passwordOld = passwordOld;
        this.passwordNew = passwordNew;
    }

    /**
     * Returns false for null or any other type, since r is only set when rhs is a
     * ModifyPwdRequest.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ModifyPwdRequest r = null;
        if(rhs instanceof ModifyPwdRequest)
        {
            r = (ModifyPwdRequest)rhs;
        }

        if(r != null)
        {
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.userID != r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            // Each password matches if both references are the same or both are non-null and equal
            // by content. One null against one non-null fails.
            if(this.passwordOld != r.passwordOld)
            {
                if(this.passwordOld == null || r.passwordOld == null || !this.passwordOld.equals(r.passwordOld))
                {
                    return false;
                }
            }
            if(this.passwordNew != r.passwordNew)
            {
                if(this.passwordNew == null || r.passwordNew == null || !this.passwordNew.equals(r.passwordNew))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ModifyPwdRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.passwordOld);
        __h = IceInternal.HashUtil.hashAdd(__h, this.passwordNew);
        return __h;
    }

    public java.lang.Object clone()
    {
        // Shallow copy: the voucher array is shared with the original, while the strings are
        // immutable.
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen: the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The order deviceID, userID, voucher, old password, new password must match __read.
        // Swapping the two strings would silently exchange them on decoding.
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        __os.writeString(this.passwordOld);
        __os.writeString(this.passwordNew);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.passwordOld = __is.readString();
        this.passwordNew = __is.readString();
    }

    public static final long serialVersionUID = -299657603L;
}
