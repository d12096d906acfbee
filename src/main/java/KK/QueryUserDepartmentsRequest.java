/*
 * Carries a device id, the caller's user id, voucher bytes and a list of user ids, with
 * content-based equals and hashCode and Ice stream encoding. Fields go out and come back in the
 * order deviceID, userID, userVoucher, userIDList, and both ends must keep that order because the
 * stream holds values without names.
 */
package KK;

public class QueryUserDepartmentsRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] userIDList;

    public QueryUserDepartmentsRequest()
    {
    }

    public QueryUserDepartmentsRequest(int deviceID, int userID, byte[] userVoucher, int[] userIDList)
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
        // instanceof rejects null and other types, leaving _r null so the method returns false.
        QueryUserDepartmentsRequest _r = null;
        if(rhs instanceof QueryUserDepartmentsRequest)
        {
            _r = (QueryUserDepartmentsRequest)rhs;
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
            // The voucher and userIDList are compared by content, so separate arrays holding equal
            // ids, such as {10, 20} twice, still match.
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
        int __h = 5381;
        // Mixing in the type name first separates this hash from other structs with identical
        // field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryUserDepartmentsRequest");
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
            // Object.clone is shallow, so the copy shares both arrays, and changing an element
            // through one shows in the other.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // Each sequence is written as an element count followed by its elements.
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // This must be the last read, mirroring __write, or the earlier values would be decoded
        // into the wrong fields.
        userIDList = Ice.IntSeqHelper.read(__is);
    }

    /**
     * Java serialization compares this value, so changing it breaks earlier serialized instances.
     */
    public static final long serialVersionUID = 1757179360L;
}
