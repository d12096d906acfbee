/*
 * Holds one request as a plain value object: int deviceID and userID, a byte-array userVoucher and
 * an int pkgID. equals and hashCode both cover all four fields. __write puts the fields on an Ice
 * stream in declaration order and __read takes them back in that same order, so the two methods
 * together fix the wire layout and must change together.
 */
package KK;

public class UnsubEmojiPackageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int pkgID;

    public UnsubEmojiPackageRequest()
    {
    }

    public UnsubEmojiPackageRequest(int deviceID, int userID, byte[] userVoucher, int pkgID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.pkgID = pkgID;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null rhs or one of another type leaves _r null, so the method falls through to return
        // false.
        UnsubEmojiPackageRequest _r = null;
        if(rhs instanceof UnsubEmojiPackageRequest)
        {
            _r = (UnsubEmojiPackageRequest) rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            // Arrays.equals compares the voucher bytes, not the array references, and two null
            // arrays count as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(pkgID != _r.pkgID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // Mixes the type's scoped name into the hash before any field value.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UnsubEmojiPackageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgID);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone and this instance share the same
            // userVoucher array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Three ints and one byte sequence go out in this order; __read must mirror it exactly.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(pkgID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        pkgID = __is.readInt();
    }

    public static final long serialVersionUID = 818982914L;
}
