/*
 * Carries a request for session info selected by type: device and user ids, a byte voucher, a
 * sessionType, a typeID and a string-to-string ext map. equals and hashCode cover all six fields,
 * comparing the voucher by contents and the map null-safely. __write and __read move the fields
 * through an Ice stream in one fixed order, with the map last.
 */
package KK;

public class GetSessionInfoNew6eRequest implements java.lang.Cloneable, java.io.Serializable
{
    public GetSessionInfoNew6eRequest()
    {
    }

    /**
     * userVoucher and ext are stored by reference; the caller's array and map stay shared with
     * this object.
     */
    public GetSessionInfoNew6eRequest(int deviceID, int userID, byte[] userVoucher, int sessionType, int typeID, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionType = sessionType;
        this.typeID = typeID;
        this.ext = ext;
    }

    /**
     * Returns false for null or another type. sessionType and typeID must both match, so a request
     * with the same typeID but a different sessionType is not equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionInfoNew6eRequest _r = null;
        if(rhs instanceof GetSessionInfoNew6eRequest)
        {
            _r = (GetSessionInfoNew6eRequest)rhs;
        }

        if(_r != null)
        {
            if(this.deviceID != _r.deviceID)
            {
                return false;
            }
            if(this.userID != _r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(this.sessionType != _r.sessionType)
            {
                return false;
            }
            if(this.typeID != _r.typeID)
            {
                return false;
            }
            // The maps pass if they are the same reference, both null included. If only one is
            // null they fail; otherwise Map.equals decides by entries.
            if(this.ext != _r.ext)
            {
                if(this.ext == null || _r.ext == null || !this.ext.equals(_r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Hashes the type name, then each field in the order equals checks them, so equal requests
     * give equal hashes.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionInfoNew6eRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionType);
        __h = IceInternal.HashUtil.hashAdd(__h, typeID);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Shallow copy: the voucher array and the ext map are shared with the original.
     */
    public java.lang.Object clone()
    {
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

    /**
     * sessionType is written before typeID. Swapping them here without the same swap in __read
     * would silently exchange the two values, because both are plain ints.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionType);
        __os.writeInt(typeID);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Must mirror __write: int, int, byte sequence, int, int, then the map.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionType = __is.readInt();
        typeID = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1097754081L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionType;

    public int typeID;

    public java.util.Map<String, String> ext;
}
