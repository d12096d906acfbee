/*
 * Has the same four fields and stream layout as QueryAppInfoRequest (device id, user id, voucher
 * bytes and an app id list) under its own type id. equals accepts only QueryAppInfoRequest6
 * instances and compares the arrays by content. hashCode folds in the type id and then each field.
 * clone is shallow, so both arrays stay shared, and __write and __read must agree on field order.
 */
package KK;

public class QueryAppInfoRequest6
        implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] appIDList;

    public
    QueryAppInfoRequest6()
    {
    }

    public
    QueryAppInfoRequest6(int deviceID, int userID, byte[] userVoucher, int[] appIDList)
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
        QueryAppInfoRequest6 _r = null;
        // A null rhs or an object of any other type leaves _r null, and the method falls through
        // to return false.
        if(rhs instanceof QueryAppInfoRequest6)
        {
            _r = (QueryAppInfoRequest6)rhs;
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
            // The id lists are compared by content; an empty list and a null list do not match.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppInfoRequest6");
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
            // Object.clone copies references, so edits to appIDList made through the clone also
            // show up in the original.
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
        // Reads in the order __write wrote: two ints, then the byte sequence, then the int
        // sequence.
        appIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -877373329L;
}
