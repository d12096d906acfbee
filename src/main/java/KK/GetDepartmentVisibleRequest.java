/*
 * Carries a device ID, a user ID and a voucher for a call that asks which departments are visible.
 * __write and __read move the three fields over Ice in a fixed order. equals, hashCode and clone
 * give the struct value semantics.
 */
package KK;

public class GetDepartmentVisibleRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public GetDepartmentVisibleRequest()
    {
    }

    public GetDepartmentVisibleRequest(int deviceID, int userID, byte[] userVoucher)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
    }

    /**
     * The body is two 4-byte ints followed by the voucher's size and bytes. A 20-byte voucher
     * gives 8 + 1 + 20 = 29 bytes. __read must follow the same order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentVisibleRequest _r = null;
        if(rhs instanceof GetDepartmentVisibleRequest)
        {
            _r = (GetDepartmentVisibleRequest)rhs;
        }

        // Reached with a non-null _r only when rhs is a GetDepartmentVisibleRequest. A null rhs
        // skips this block and returns false.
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
            // Compares the voucher contents, and two null vouchers are equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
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
        // The type name separates this hash from other structs with the same field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentVisibleRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the userVoucher array with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public static final long serialVersionUID = -107295863L;
}
