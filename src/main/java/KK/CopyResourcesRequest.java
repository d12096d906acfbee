/*
 * Holds a deviceID, a userID, a byte array userVoucher, a String array uris and a string-to-string
 * ext map. equals compares both arrays by content and the map by entries, and clone is shallow.
 * The stream layout is the two ints, then the byte sequence, the string sequence and the map, each
 * of the last three through its helper.
 */
package KK;

public class CopyResourcesRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String[] uris;

    public java.util.Map<String, String> ext;

    /**
     * Both ids start at 0 and every reference field starts null.
     */
    public CopyResourcesRequest()
    {
    }

    /**
     * The arrays and the map are stored by reference, not copied.
     */
    public CopyResourcesRequest(int deviceID, int userID, byte[] userVoucher, String[] uris, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.uris = uris;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CopyResourcesRequest _r = null;
        try
        {
            _r = (CopyResourcesRequest)rhs;
        }
        catch(ClassCastException ex)
        {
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
            // Arrays.equals on byte[] compares bytes. On String[] it compares elements with
            // equals, so distinct string instances with the same text match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(uris, _r.uris))
            {
                return false;
            }
            // Two null maps pass the reference test; a null map against an empty map fails.
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Seeds the hash with the type id, then adds the five fields in declaration order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CopyResourcesRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, uris);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares userVoucher, uris and ext with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * The ints go first, then the three helper-encoded values. __read depends on this exact order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.StringSeqHelper.write(__os, uris);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Reads back in the order written and replaces all five fields.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        uris = Ice.StringSeqHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Only for java.io serialization.
     */
    public static final long serialVersionUID = -153623523L;
}
