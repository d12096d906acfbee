/*
 * Asks for the menu of one service, carrying device and user ids, a voucher byte array and a
 * single serviceID. The wire layout is deviceID, userID, the voucher as a byte sequence, then
 * serviceID, and __read must follow that order exactly. equals and hashCode take all four fields
 * into account, with equals comparing the voucher by content. clone shares the voucher array with
 * the copy.
 */
package KK;

public class GetServiceMenuRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int serviceID;

    public GetServiceMenuRequest()
    {
    }

    /**
     * Stores the voucher array reference as passed, so later edits by the caller show through in
     * this request.
     */
    public GetServiceMenuRequest(int deviceID, int userID, byte[] userVoucher, int serviceID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetServiceMenuRequest _r = null;
        if(rhs instanceof GetServiceMenuRequest)
        {
            _r = (GetServiceMenuRequest)rhs;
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
            if(serviceID != _r.serviceID)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceMenuRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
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
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // serviceID comes after the voucher, whose length is only known once its size prefix is
        // read, so a reader cannot jump straight to it.
        __os.writeInt(serviceID);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceID = __is.readInt();
    }

    public static final long serialVersionUID = -1280555846L;
}
