/*
 * Combines a device ID, a user ID, voucher bytes and a package ID into a value with content
 * equality, a hash, a shallow copy and Ice stream coding. Its fields and stream order match
 * GetEmojiPackageRequest, but it is a separate type. Its hash is seeded with a different scoped
 * name, and equals rejects instances of that other class because of the instanceof test.
 */
package KK;

public class GetEmojisFromPackageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int pkgID;

    public GetEmojisFromPackageRequest()
    {
    }

    public GetEmojisFromPackageRequest(int deviceID, int userID, byte[] userVoucher, int pkgID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.pkgID = pkgID;
    }

    /**
     * The ints are compared directly and userVoucher by content, so a request built with a new
     * array holding the same bytes still equals the original.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetEmojisFromPackageRequest _r = null;
        if(rhs instanceof GetEmojisFromPackageRequest)
        {
            _r = (GetEmojisFromPackageRequest)rhs;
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

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetEmojisFromPackageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgID);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        // The clone and the original share one userVoucher array, so changing a byte in either one
        // is visible in both.
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(pkgID);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        // The voucher is read third, between userID and pkgID, exactly where __write put it.
        userVoucher = Ice.ByteSeqHelper.read(__is);
        pkgID = __is.readInt();
    }

    public static final long serialVersionUID = 448768526L;
}
