/*
 * Groups a device ID, a user ID, voucher bytes and a package ID into one value with content
 * equality, a hash, a shallow copy and Ice stream coding. Fields go to and from the stream in the
 * order int, int, byte sequence, int, so __write and __read must change together.
 */
package KK;

public class GetEmojiPackageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int pkgID;

    public GetEmojiPackageRequest()
    {
    }

    public GetEmojiPackageRequest(int deviceID, int userID, byte[] userVoucher, int pkgID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.pkgID = pkgID;
    }

    /**
     * userVoucher is compared by content with Arrays.equals. Two separate arrays holding the same
     * bytes match, and two null arrays also match, but one null and one non-null array do not.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetEmojiPackageRequest _r = null;
        if(rhs instanceof GetEmojiPackageRequest)
        {
            _r = (GetEmojiPackageRequest)rhs;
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetEmojiPackageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgID);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        // The copy shares the userVoucher array with the original, so overwriting its bytes
        // through either object affects both.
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
        // ByteSeqHelper reads the whole byte sequence as one unit before pkgID, mirroring __write.
        userVoucher = Ice.ByteSeqHelper.read(__is);
        pkgID = __is.readInt();
    }

    public static final long serialVersionUID = 490270827L;
}
