/*
 * Same shape as RegisterDeviceAndBindResponse: return code, device id and two byte arrays,
 * privateKey and deviceCert. __write sends the ints and then each array as a byte sequence, and
 * __read reads them back in that order. equals compares the arrays by content, and hashCode mixes
 * all four fields.
 */
package KK;

public class RegisterDeviceResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int deviceID;

    /**
     * Stored by reference; the constructor and clone share the array rather than copying it.
     */
    public byte[] privateKey;

    /**
     * Also stored by reference, so changes to its bytes show in every object that holds it.
     */
    public byte[] deviceCert;

    public RegisterDeviceResponse()
    {
    }

    public RegisterDeviceResponse(int retCode, int deviceID, byte[] privateKey, byte[] deviceCert)
    {
        this.retCode = retCode;
        this.deviceID = deviceID;
        this.privateKey = privateKey;
        this.deviceCert = deviceCert;
    }

    /**
     * The arrays are compared with Arrays.equals: two nulls are equal, null against an array is
     * not, and otherwise byte by byte.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        RegisterDeviceResponse _r = null;
        if(rhs instanceof RegisterDeviceResponse)
        {
            _r = (RegisterDeviceResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(privateKey, _r.privateKey))
            {
                return false;
            }
            if(!java.util.Arrays.equals(deviceCert, _r.deviceCert))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from 5381 and the type id, then folds in the four fields in declaration order.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::RegisterDeviceResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, privateKey);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceCert);
        return __h;
    }

    /**
     * Shallow copy by Object.clone; both byte arrays stay shared with the original.
     */
    public Object clone() 
    {
        Object o = null;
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
     * Order is retCode, deviceID, privateKey, deviceCert, and __read must match it.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(deviceID);
        Ice.ByteSeqHelper.write(__os, privateKey);
        Ice.ByteSeqHelper.write(__os, deviceCert);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        deviceID = __is.readInt();
        privateKey = Ice.ByteSeqHelper.read(__is);
        deviceCert = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Java serialization id; changing it breaks deserialization of earlier instances.
     */
    public static final long serialVersionUID = 1327714272L;
}
