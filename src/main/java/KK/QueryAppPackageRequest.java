/*
 * Carries a device id, a user id, voucher bytes and a list of app ids, with content-based equals
 * and hashCode and Ice stream encoding. The write and read methods process deviceID, userID,
 * userVoucher and appIDList in that same order, since the stream holds values without names, and
 * reordering one side alone would misread the rest.
 */
package KK;

public class QueryAppPackageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] appIDList;

    public QueryAppPackageRequest()
    {
    }

    public QueryAppPackageRequest(int deviceID, int userID, byte[] userVoucher, int[] appIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.appIDList = appIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryAppPackageRequest _r = null;
        // A null or foreign-typed rhs fails instanceof and falls through to false.
        if(rhs instanceof QueryAppPackageRequest)
        {
            _r = (QueryAppPackageRequest)rhs;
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
            // Compares contents rather than references, so two requests whose vouchers are
            // separate arrays both holding {1, 2} still count as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(appIDList, _r.appIDList))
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
        // Mixing in the type name first keeps this hash apart from other structs with matching
        // field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppPackageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, appIDList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone is shallow, so the copy shares the userVoucher and appIDList arrays,
            // and an element changed through one shows in the other.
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
        // Each Ice sequence goes on the wire as an element count followed by the elements.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, appIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        appIDList = Ice.IntSeqHelper.read(__is);
    }

    /**
     * Java serialization checks this number, and changing it breaks reading instances serialized
     * before.
     */
    public static final long serialVersionUID = 745335757L;
}
