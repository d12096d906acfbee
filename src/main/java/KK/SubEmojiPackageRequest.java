/*
 * Holds a request to subscribe a user to an emoji package: a device ID, a user ID, a voucher byte
 * sequence and the package ID. It crosses an Ice stream in the order deviceID, userID,
 * userVoucher, pkgID, and __read must read the fields in that same order. equals compares the
 * voucher by content and the ints by value. hashCode folds the same fields in after the type ID,
 * so equal requests give equal hashes. clone is shallow, so the copy shares the voucher array with
 * the original.
 */
package KK;

public class SubEmojiPackageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int pkgID;

    public SubEmojiPackageRequest()
    {
    }

    public SubEmojiPackageRequest(int deviceID, int userID, byte[] userVoucher, int pkgID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.pkgID = pkgID;
    }

    public boolean equals(java.lang.Object rhsO)
    {
        if(this == rhsO)
        {
            return true;
        }
        SubEmojiPackageRequest _r = null;
        if(rhsO instanceof SubEmojiPackageRequest)
        {
            _r = (SubEmojiPackageRequest)rhsO;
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
            // Byte-by-byte comparison; two null vouchers count as equal, while a null voucher and
            // an empty one do not.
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
        // The type ID goes in first, so the hash depends on the type as well as the field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SubEmojiPackageRequest");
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
            // The voucher array is shared, not copied, so writing into it through the clone
            // changes this object too.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The voucher is written through the byte-sequence helper, which puts its length before
        // its bytes, so pkgID is found after the bytes when reading.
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

    public static final long serialVersionUID = -424429767L;
}
