/*
 * Carries a request for service messages: a device id, a user id, a byte voucher, a service id, a
 * starting message index and a count. equals and hashCode cover all six fields. __write and __read
 * move the same fields through an Ice stream in one fixed order, so an object read back on the
 * other side holds the values that were written.
 */
package KK;

public class GetServiceMessageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public GetServiceMessageRequest()
    {
    }

    /**
     * Stores the caller's userVoucher array by reference, so later changes to that array show
     * through this object.
     */
    public GetServiceMessageRequest(int deviceID, int userID, byte[] userVoucher, int serviceID, int msgIdx, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
        this.msgIdx = msgIdx;
        this.count = count;
    }

    /**
     * Null or any other type fails the instanceof test and returns false. userVoucher is compared
     * by byte contents through Arrays.equals, so two requests whose vouchers are distinct arrays
     * with the same bytes are equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetServiceMessageRequest _r = null;
        if(rhs instanceof GetServiceMessageRequest)
        {
            _r = (GetServiceMessageRequest)rhs;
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
            if(this.serviceID != _r.serviceID)
            {
                return false;
            }
            if(this.msgIdx != _r.msgIdx)
            {
                return false;
            }
            if(this.count != _r.count)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Hashes the type name first and then each field in declaration order. Objects that equals
     * accepts feed identical inputs here, so they get equal hashes.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    /**
     * Shallow copy: the clone shares the userVoucher array with the original. Because the class
     * implements Cloneable, the catch is not reached and null is not returned.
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
     * The field order here is the wire layout. __read must consume fields in exactly this order,
     * or every later field is misread.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(serviceID);
        __os.writeInt(msgIdx);
        __os.writeInt(count);
    }

    /**
     * Overwrites every field, and userVoucher takes whatever array ByteSeqHelper decodes.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceID = __is.readInt();
        msgIdx = __is.readInt();
        count = __is.readInt();
    }

    public static final long serialVersionUID = 618568493L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int serviceID;

    public int msgIdx;

    public int count;
}
