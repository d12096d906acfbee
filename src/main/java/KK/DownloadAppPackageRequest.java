/*
 * Holds one request's device and user IDs, a voucher byte array, a package ID and an int start and
 * end position. __write sends these fields on an Ice stream and __read restores them in the same
 * order, so the two methods must change together. equals compares the voucher by content, and
 * hashCode mixes every field, so equal requests can serve as keys.
 */
package KK;

public class DownloadAppPackageRequest implements Cloneable, java.io.Serializable
{
    /**
     * Fixed so that Java serialization of stored instances stays compatible.
     */
    public static final long serialVersionUID = -873416765L;

    public int deviceID;

    public int userID;

    /**
     * May be null; clone shares this array instead of copying it.
     */
    public byte[] userVoucher;

    public int pkgID;

    /**
     * startByte and endByte are 32-bit ints, limiting both to 2147483647.
     */
    public int startByte;

    public int endByte;

    public DownloadAppPackageRequest()
    {
    }

    public DownloadAppPackageRequest(int deviceID, int userID, byte[] userVoucher, int pkgID, int startByte, int endByte)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.pkgID = pkgID;
        this.startByte = startByte;
        this.endByte = endByte;
    }

    /**
     * Null or a non-DownloadAppPackageRequest gives false; otherwise fields are compared in
     * declaration order and the first mismatch returns false.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DownloadAppPackageRequest _r = null;
        if(rhs instanceof DownloadAppPackageRequest)
        {
            _r = (DownloadAppPackageRequest)rhs;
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
            if(startByte != _r.startByte)
            {
                return false;
            }
            if(endByte != _r.endByte)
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
        // Starts at 5381, adds the scoped type name, then the six fields in equals order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownloadAppPackageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgID);
        __h = IceInternal.HashUtil.hashAdd(__h, startByte);
        __h = IceInternal.HashUtil.hashAdd(__h, endByte);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: userVoucher is shared between the clone and the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The voucher goes third, between userID and pkgID; __read expects exactly this layout.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(pkgID);
        __os.writeInt(startByte);
        __os.writeInt(endByte);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Replaces all six fields in the order __write wrote them.
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        pkgID = __is.readInt();
        startByte = __is.readInt();
        endByte = __is.readInt();
    }
}
