/*
 * Carries a request for session info: device and user ids, a byte voucher, an array of session ids
 * and a string-to-string ext map. equals and hashCode cover all five fields, with the map compared
 * null-safely. __write and __read move them through an Ice stream in one fixed order, with the map
 * last.
 */
package KK;

public class GetSessionInfo6eRequest implements java.lang.Cloneable, java.io.Serializable
{
    public GetSessionInfo6eRequest()
    {
    }

    /**
     * userVoucher, sessionIDList and ext are all stored by reference, so later changes to the
     * caller's arrays or map are visible here.
     */
    public GetSessionInfo6eRequest(int deviceID, int userID, byte[] userVoucher, int[] sessionIDList, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionIDList = sessionIDList;
        this.ext = ext;
    }

    /**
     * Returns false for null or another type. The arrays are compared by contents.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionInfo6eRequest _r = null;
        if(rhs instanceof GetSessionInfo6eRequest)
        {
            _r = (GetSessionInfo6eRequest)rhs;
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
            if(!java.util.Arrays.equals(this.sessionIDList, _r.sessionIDList))
            {
                return false;
            }
            // The ext check passes when both maps are the same reference, including both null. If
            // exactly one is null it fails; otherwise it defers to Map.equals, which compares
            // entries regardless of iteration order.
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
     * Hashes the type name, then every field in declaration order, including the ext map, so
     * objects that equals accepts hash alike.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionInfo6eRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionIDList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Shallow copy: the arrays and the ext map are shared with the original, so changing the
     * clone's map changes the original's too.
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
     * The ext map is written last through ExtMapHelper. __read decodes it last, so the field order
     * here and there must match exactly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, sessionIDList);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionIDList = Ice.IntSeqHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1093048328L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] sessionIDList;

    public java.util.Map<String, String> ext;
}
