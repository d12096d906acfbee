/*
 * Holds a request for details of several services: device and user ids, a voucher byte array, and
 * an int array of service ids. __write puts the two ints first, then the voucher and the id list
 * as size-prefixed sequences through the Ice helpers, and __read reads the same four items in the
 * same order. Both arrays take part in equals by content. clone copies only references, so
 * changing serviceIDList on a clone also changes the original.
 */
package KK;

public class GetServiceDetailRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] serviceIDList;

    public GetServiceDetailRequest()
    {
    }

    public GetServiceDetailRequest(int deviceID, int userID, byte[] userVoucher, int[] serviceIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceIDList = serviceIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetServiceDetailRequest _r = null;
        if(rhs instanceof GetServiceDetailRequest)
        {
            _r = (GetServiceDetailRequest)rhs;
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
            // For example, {1, 2} and {1, 2} in distinct arrays match, but {2, 1} does not, since
            // Arrays.equals is order-sensitive.
            if(!java.util.Arrays.equals(serviceIDList, _r.serviceIDList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceDetailRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceIDList);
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
        // The service id list follows the voucher on the wire, so __read must decode the voucher
        // first.
        Ice.IntSeqHelper.write(__os, serviceIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 1423194362L;
}
