/*
 * Value type for a download request naming a resourceID and a startBytes to endBytes range, plus
 * ids and voucher bytes, with value equality, hashing, shallow cloning and stream marshalling. The
 * two range fields are 64-bit and are written and read as longs, so changing the order or width on
 * either side breaks the wire format.
 */
package KK;

import Ice.ByteSeqHelper;

public class DownRes6Request implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public int appID;

    public byte[] userVoucher;

    public int resourceID;

    public long startBytes;

    public long endBytes;

    public DownRes6Request()
    {
    }

    public DownRes6Request(int deviceID, int userID, int appID, byte[] userVoucher, int resourceID, long startBytes, long endBytes)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.resourceID = resourceID;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DownRes6Request _r = null;
        if(rhs instanceof DownRes6Request)
        {
            _r = (DownRes6Request)rhs;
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
            if(appID != _r.appID)
            {
                return false;
            }
            // Voucher bytes are compared by content; every other field is a primitive compared
            // directly.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(resourceID != _r.resourceID)
            {
                return false;
            }
            if(startBytes != _r.startBytes)
            {
                return false;
            }
            if(endBytes != _r.endBytes)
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
        // The type id comes first, then the same seven fields that equals compares.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownRes6Request");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, resourceID);
        __h = IceInternal.HashUtil.hashAdd(__h, startBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, endBytes);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The voucher array is shared between the clone and the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(appID);
        ByteSeqHelper.write(__os, userVoucher);
        // After the voucher come resourceID as an int and the two range bounds as longs; with
        // 4-byte ints and 8-byte longs this tail is 4 + 8 + 8 = 20 bytes.
        __os.writeInt(resourceID);
        __os.writeLong(startBytes);
        __os.writeLong(endBytes);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        resourceID = __is.readInt();
        startBytes = __is.readLong();
        // Reads follow __write's order; reading endBytes before startBytes would swap the range.
        endBytes = __is.readLong();
    }

    public static final long serialVersionUID = 1670189937L;
}
