/*
 * Carries a request that sets a message switch for one service: device and user IDs, a byte
 * voucher, a service ID and an EState flag. __write puts the fields onto an Ice stream and __read
 * takes them back in the same order, so the two methods must change together. equals compares all
 * five fields, the voucher by content, and hashCode folds them into a hash seeded with the type's
 * scoped name.
 */
package KK;

public class SetMessageSwitchRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int serviceID;

    public EState msgOffFlag;

    /**
     * Starts msgOffFlag at EState.InValid rather than null, so a default-built request can go
     * straight to __write, which calls a method on the flag. The ints stay 0 and userVoucher stays
     * null.
     */
    public SetMessageSwitchRequest()
    {
        this.msgOffFlag = EState.InValid;
    }

    public SetMessageSwitchRequest(int deviceID, int userID, byte[] userVoucher, int serviceID, EState msgOffFlag)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
        this.msgOffFlag = msgOffFlag;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetMessageSwitchRequest _r = null;
        // A null rhs or an object of another class fails instanceof and leaves _r null, so the
        // method falls through to return false.
        if(rhs instanceof SetMessageSwitchRequest)
        {
            _r = (SetMessageSwitchRequest)rhs;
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
            // Equal references, including two nulls, pass. Otherwise a null on either side means
            // the requests are not equal.
            if(msgOffFlag != _r.msgOffFlag)
            {
                if(msgOffFlag == null || _r.msgOffFlag == null || !msgOffFlag.equals(_r.msgOffFlag))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetMessageSwitchRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgOffFlag);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone cannot throw here because the class implements Cloneable, so o is not
            // left null. The copy is shallow and shares the userVoucher array with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * @param __os Output stream to be written.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        // The wire order is deviceID, userID, voucher, serviceID, flag. Reordering a line here
        // without the same change in __read would misalign every later field for the reader.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(serviceID);
        msgOffFlag.__write(__os);
    }

    /**
     * @param __is Input stream to receive data.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceID = __is.readInt();
        msgOffFlag = EState.__read(__is);
    }

    /**
     * Fixed so Java serialization keeps matching streams written with this value; changing it
     * makes earlier serialized instances fail to load.
     */
    public static final long serialVersionUID = -1106171356L;
}
