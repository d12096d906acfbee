/*
 * Plain data record of a device ID, a user ID, voucher bytes and a list of user IDs, with value
 * equality, hashing, shallow cloning and Ice stream marshalling. __write and __read handle the
 * four fields in one fixed order, so both ends of the stream must agree on that order. equals and
 * hashCode cover the same four fields.
 */
package KK;

public class CancelBlackListRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] userIDList;

    public CancelBlackListRequest()
    {
    }

    public CancelBlackListRequest(int deviceID, int userID, byte[] userVoucher, int[] userIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userIDList = userIDList;
    }

    /**
     * Arrays are compared by content, so two requests holding separate userIDList arrays of {7, 9}
     * are equal. A null argument or another type fails the instanceof test and yields false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelBlackListRequest _r = null;
        if(rhs instanceof CancelBlackListRequest)
        {
            _r = (CancelBlackListRequest)rhs;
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
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts from 5381 and mixes in the type ID string before the fields, so the type ID
        // contributes to every hash.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CancelBlackListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies field references, so the clone shares the userVoucher and
            // userIDList arrays with this object.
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
        // The order deviceID, userID, userVoucher, userIDList must match __read exactly, or the
        // fields are decoded from the wrong stream positions.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        userIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -1445655441L;
}
