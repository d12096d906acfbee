/*
 * Carries a device ID, a user ID, a byte voucher and the list of user IDs to blacklist. It encodes
 * them to an Ice stream in a fixed field order that __read mirrors. equals compares both arrays by
 * content, and clone makes a shallow copy.
 */
package KK;

public class AddBlackListRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] userIDList;

    public
    AddBlackListRequest()
    {
    }

    public
    AddBlackListRequest(int deviceID, int userID, byte[] userVoucher, int[] userIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userIDList = userIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AddBlackListRequest _r = null;
        if(rhs instanceof AddBlackListRequest)
        {
            _r = (AddBlackListRequest)rhs;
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
            // Arrays.equals treats two null arrays as equal but a null array and an empty one as
            // unequal.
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

    public int
    hashCode()
    {
        // Starts from 5381 and folds in the Slice type id first, then each field in declaration
        // order, so different struct types with the same field values do not hash alike by
        // construction.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddBlackListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields only, so the copy shares the userVoucher and userIDList
            // arrays with this object.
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
        // The wire order is int, int, byte sequence, int sequence. Reordering __write or __read
        // alone would decode fields into the wrong members.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        userIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 912735080L;
}
