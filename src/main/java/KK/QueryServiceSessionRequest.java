/*
 * Carries a device id, a user id, voucher bytes and a list of service ids, with content-based
 * equals and hashCode and Ice stream encoding. __write sends deviceID, userID, userVoucher and
 * serviceIDList in that order, and __read must consume them identically, because the stream holds
 * bare values and any reordering would misplace each later field.
 */
package KK;

public class QueryServiceSessionRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] serviceIDList;

    public QueryServiceSessionRequest()
    {
    }

    public QueryServiceSessionRequest(int deviceID, int userID, byte[] userVoucher, int[] serviceIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceIDList = serviceIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or foreign rhs fails instanceof and ends in false.
        QueryServiceSessionRequest _r = null;
        if(rhs instanceof QueryServiceSessionRequest)
        {
            _r = (QueryServiceSessionRequest)rhs;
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
            // Both arrays are compared by content, so distinct arrays holding equal values, such
            // as {3, 7} and a new {3, 7}, still match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(serviceIDList, _r.serviceIDList))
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
        // Starting from the type name keeps this hash apart from other structs with the same field
        // values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryServiceSessionRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceIDList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone is shallow, so the copy shares the userVoucher and serviceIDList
            // arrays, and editing an element in one shows in the other.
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
        // An Ice sequence is written as its element count followed by the elements.
        Ice.IntSeqHelper.write(__os, serviceIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceIDList = Ice.IntSeqHelper.read(__is);
    }

    /**
     * Java serialization checks this value, and changing it breaks earlier serialized instances.
     */
    public static final long serialVersionUID = -465904759L;
}
