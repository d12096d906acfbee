/*
 * Holds a device ID, user ID, voucher bytes and service ID as one value that Ice marshals through
 * __write and unmarshals through __read. Both methods walk the fields in the same fixed order, and
 * that order is the wire layout. equals and hashCode cover all four fields, and clone gives a
 * shallow copy.
 */
package KK;

import Ice.ByteSeqHelper;

import IceInternal.BasicStream;
import IceInternal.HashUtil;

import java.io.Serializable;
import java.util.Arrays;

public class CancelServiceTopRequest implements Cloneable, Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int serviceID;

    /**
     * Leaves the ints at zero and userVoucher null until the fields are set directly or __read
     * fills them.
     */
    public CancelServiceTopRequest()
    {
    }

    public CancelServiceTopRequest(int deviceID, int userID, byte[] userVoucher, int serviceID)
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
        CancelServiceTopRequest _r = null;
        if(rhs instanceof CancelServiceTopRequest)
        {
            _r = (CancelServiceTopRequest)rhs;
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
            // Arrays.equals compares the voucher bytes by content and treats two null arrays as
            // equal.
            if(!Arrays.equals(userVoucher, _r.userVoucher))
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
        // Mixing in the type ID first makes the hash depend on the struct type as well as on the
        // field values.
        __h = HashUtil.hashAdd(__h, "::KK::CancelServiceTopRequest");
        __h = HashUtil.hashAdd(__h, deviceID);
        __h = HashUtil.hashAdd(__h, userID);
        __h = HashUtil.hashAdd(__h, userVoucher);
        __h = HashUtil.hashAdd(__h, serviceID);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone shares the same userVoucher array
            // with this instance.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(BasicStream __os)
    {
        // The write order must match __read exactly; swapping any two steps would make the reader
        // assign values to the wrong fields.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(serviceID);
    }

    public void
    __read(BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        serviceID = __is.readInt();
    }

    public static final long serialVersionUID = 416061170L;
}
