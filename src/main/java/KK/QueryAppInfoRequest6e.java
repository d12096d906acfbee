/*
 * Another value with a device id, user id, voucher bytes and app id list, laid out like
 * QueryAppInfoRequest6 but with its own type and type id, so the two never compare equal. equals
 * and hashCode both cover all four fields, and clone shares the arrays. __write and __read stream
 * the fields as two ints, a byte sequence and an int sequence.
 */
package KK;

public class QueryAppInfoRequest6e
        implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] appIDList;

    public
    QueryAppInfoRequest6e()
    {
    }

    public
    QueryAppInfoRequest6e(int deviceID, int userID, byte[] userVoucher, int[] appIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.appIDList = appIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        // Identity short-cut: the same object is equal to itself without any field being compared.
        if(this == rhs)
        {
            return true;
        }
        QueryAppInfoRequest6e _r = null;
        if(rhs instanceof QueryAppInfoRequest6e)
        {
            _r = (QueryAppInfoRequest6e)rhs;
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
            // The voucher bytes are compared element by element, and two nulls also count as a
            // match.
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
        // The hash seed is 5381, followed by this type id, then deviceID, userID, userVoucher and
        // appIDList in that order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppInfoRequest6e");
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
        Ice.IntSeqHelper.write(__os, appIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // Mirrors __write; any reordering here would make a stream from a peer decode into the
        // wrong fields.
        appIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -1365584822L;
}
