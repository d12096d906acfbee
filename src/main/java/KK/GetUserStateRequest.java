/*
 * Request with deviceID, userID, a userVoucher byte array and a userList int array, moved over
 * Ice. __write sends the two ints, then the voucher as a byte sequence and the list as an int
 * sequence, and __read mirrors that order. equals and hashCode cover all four fields, with arrays
 * compared by content.
 */
package KK;

public class GetUserStateRequest
    implements Cloneable, java.io.Serializable
{
    public GetUserStateRequest()
    {
    }

    public GetUserStateRequest(int deviceID, int userID, byte[] userVoucher, int[] userList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userList = userList;
    }

    /**
     * Both arrays go through Arrays.equals. Two requests holding different int[] objects with the
     * same user ids in the same order are equal, but the same ids in another order are not.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserStateRequest _r = null;
        if (rhs instanceof GetUserStateRequest)
        {
            _r = (GetUserStateRequest)rhs;
        }

        if (_r != null)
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
            if(!java.util.Arrays.equals(userList, _r.userList))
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserStateRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userList);
        return __h;
    }

    /**
     * The copy shares userVoucher and userList with the original, so writing into either array
     * through one object changes the other.
     */
    public java.lang.Object
    clone()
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, userList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // userList is read last because __write puts it last.
        userList = Ice.IntSeqHelper.read(__is);
    }

    public int deviceID;

    public int userID;

    public byte userVoucher[];

    public int userList[];

    public static final long serialVersionUID = 1574577361L;
}
