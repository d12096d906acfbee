/*
 * Holds a device ID, user ID, a byte array and an int as a value struct. It is encoded on an Ice
 * stream in declaration order, with the byte array in the middle, and __read reads back in that
 * same sequence. equals compares the byte array by content, so two requests with equal bytes in
 * separate arrays are equal.
 */
package KK;

public class SetDeviceLangRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Compared byte by byte in equals; null and an empty array do not match.
     */
    public byte[] userVoucher;

    public int lang;

    public SetDeviceLangRequest()
    {
    }

    /**
     * Stores the byte array by reference rather than copying it.
     */
    public SetDeviceLangRequest(int deviceID, int userID, byte[] userVoucher, int lang)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lang = lang;
    }

    /**
     * Compares the four fields in declaration order and stops at the first difference.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetDeviceLangRequest r = null;
        if(rhs instanceof SetDeviceLangRequest)
        {
            r = (SetDeviceLangRequest)rhs;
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
            if(this.lang != r.lang)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381 and the type-name string, then mixes the four fields in declaration order.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetDeviceLangRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lang);
        return __h;
    }

    /**
     * The copy from Object.clone shares userVoucher with the original, so changing its bytes
     * through either object affects both.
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
            // impossible
        }
        return o;
    }

    /**
     * The byte array sits between userID and lang in the encoding, so reordering these writes
     * shifts how every later field is decoded.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(lang);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lang = __is.readInt();
    }

    public static final long serialVersionUID = 575323208L;
}
