/*
 * Carries a request for session configuration: device and user ids, a byte voucher and an array of
 * session ids. Both arrays are compared by contents in equals and folded into hashCode. __write
 * and __read move the four fields through an Ice stream in the same order.
 */
package KK;

public class GetSessionConfigRequest implements java.lang.Cloneable, java.io.Serializable
{
    public GetSessionConfigRequest()
    {
    }

    /**
     * Both userVoucher and sessionIDList are kept by reference, so the caller's arrays stay shared
     * with this object.
     */
    public GetSessionConfigRequest(int deviceID, int userID, byte[] userVoucher, int[] sessionIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionIDList = sessionIDList;
    }

    /**
     * Returns false for null or another type. sessionIDList is compared element by element in
     * order, so {1, 2} and {2, 1} are not equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionConfigRequest _r = null;
        if(rhs instanceof GetSessionConfigRequest)
        {
            _r = (GetSessionConfigRequest)rhs;
        }

        if(_r != null)
        {
            if(this.deviceID != _r.deviceID)
            {
                return false;
            }
            if(this.userID != _r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.sessionIDList, _r.sessionIDList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * The type name is hashed first, then each field in declaration order; the two arrays are
     * hashed as values, as equals compares them.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionConfigRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionIDList);
        return __h;
    }

    /**
     * Shallow copy: both arrays are shared with the original.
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
     * The session ids follow the voucher on the wire. __read must take the int sequence last, or
     * it will decode the wrong bytes.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, sessionIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 560435745L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] sessionIDList;
}
