/*
 * Packs device and user ids, a voucher byte array and an int array of app ids into one Ice value,
 * streamed in that order. equals and hashCode cover all four fields, comparing both arrays by
 * content, and clone is shallow, so both arrays are shared with the copy. QueryAppInfoRequest6 has
 * the same fields and stream layout, but it is a separate type and never passes this equals check.
 */
package KK;

public class QueryAppInfoRequest
        implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] appIDList;

    public
    QueryAppInfoRequest()
    {
    }

    public
    QueryAppInfoRequest(int deviceID, int userID, byte[] userVoucher, int[] appIDList)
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
        QueryAppInfoRequest _r = null;
        if(rhs instanceof QueryAppInfoRequest)
        {
            _r = (QueryAppInfoRequest)rhs;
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
            // appIDList is compared by content: {3, 7} equals another {3, 7} but not {7, 3},
            // because order counts.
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
        // The type id goes in first, so this hash and the hash of a QueryAppInfoRequest6 with the
        // same field values start from different inputs.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppInfoRequest");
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
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not reachable: the class implements Cloneable
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // The app id array is written as an Ice int sequence after the voucher bytes, and __read
        // takes it back with IntSeqHelper in the same slot.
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

    public static final long serialVersionUID = -1745454055L;
}
