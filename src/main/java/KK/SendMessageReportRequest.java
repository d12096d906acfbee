/*
 * Holds a request that lists message ids together with a device id, a user id and a byte voucher.
 * It is marshalled to and from an Ice stream by __write and __read in one fixed field order.
 * equals and hashCode cover all four fields, and clone gives a shallow copy that shares both
 * arrays with the original.
 */
package KK;

public class SendMessageReportRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] msgIDList;

    public SendMessageReportRequest()
    {
    }

    /**
     * Keeps the voucher and id arrays by reference rather than copying them.
     */
    public SendMessageReportRequest(int deviceID, int userID, byte[] userVoucher, int[] msgIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.msgIDList = msgIDList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendMessageReportRequest _r = null;
        if(rhs instanceof SendMessageReportRequest)
        {
            _r = (SendMessageReportRequest)rhs;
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
            // Both arrays are compared by content, so separately built arrays with the same
            // elements are equal. A null array equals only another null array.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(msgIDList, _r.msgIDList))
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
        // The scoped type name is mixed in first, so this hash differs from other types that have
        // the same field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendMessageReportRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIDList);
        return __h;
    }

    /**
     * Object.clone does not throw for a Cloneable class, so the catch is not reached. Both arrays
     * stay shared with the copy.
     */
    public java.lang.Object clone()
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

    /**
     * The wire order is deviceID, userID, voucher and then the id list. __read must follow this
     * same order, since the stream has no field tags.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, msgIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        msgIDList = Ice.IntSeqHelper.read(__is);
    }

    /**
     * Changing this value breaks Java deserialization of instances saved earlier.
     */
    public static final long serialVersionUID = -710967523L;
}
