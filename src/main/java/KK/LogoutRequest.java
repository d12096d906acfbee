/*
 * Identifies a session to end by device ID, user ID and voucher bytes. It has content-based
 * equality, a shallow clone, and __write/__read that move the three fields over an Ice BasicStream
 * in one fixed order.
 */
package KK;

import Ice.ByteSeqHelper;

public class LogoutRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher = null;

    public LogoutRequest()
    {
    }

    public LogoutRequest(int deviceID, int userID, byte[] userVoucher)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        LogoutRequest r = null;
        if(rhs instanceof LogoutRequest)
        {
            r = (LogoutRequest)rhs;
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
            // Compares voucher bytes by content; a null voucher matches only another null.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::LogoutRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow: the clone and the original share one voucher array.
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
        // This field order is the wire format, so __read must take deviceID, then userID, then the
        // voucher.
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        ByteSeqHelper.write(__os, this.userVoucher);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = ByteSeqHelper.read(__is);
    }

    /**
     * Java serialization checks this ID, and changing it makes earlier serialized forms fail to
     * load.
     */
    public static final long serialVersionUID = 1948684383L;
}
