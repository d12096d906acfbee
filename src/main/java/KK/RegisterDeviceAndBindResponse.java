/*
 * A return code, a device id and two byte arrays, privateKey and deviceCert, carried as one value
 * over an Ice stream. __write emits the two ints and then each array as a byte sequence, and
 * __read consumes them in the same order. equals compares the arrays by content, and hashCode
 * folds in all four fields.
 */
package KK;

public class RegisterDeviceAndBindResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int deviceID;

    /**
     * Held by reference: the constructor stores the caller's array and clone shares it, so edits
     * made through either object show in both.
     */
    public byte[] privateKey;

    public byte[] deviceCert;

    public RegisterDeviceAndBindResponse()
    {
    }

    public RegisterDeviceAndBindResponse(int retCode, int deviceID, byte[] privateKey, byte[] deviceCert)
    {
        this.retCode = retCode;
        this.deviceID = deviceID;
        this.privateKey = privateKey;
        this.deviceCert = deviceCert;
    }

    /**
     * Both arrays are compared by content with Arrays.equals, where two nulls count as equal and
     * null against an array does not.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        RegisterDeviceAndBindResponse _r = null;
        if(rhs instanceof RegisterDeviceAndBindResponse)
        {
            _r = (RegisterDeviceAndBindResponse)rhs;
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
     * Seeds with 5381 and the type id, then mixes the four fields in declaration order.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::RegisterDeviceAndBindResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, privateKey);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceCert);
        return __h;
    }

    /**
     * Shallow copy via Object.clone; the copy shares both byte arrays with the original.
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
     * Order is retCode, deviceID, privateKey, deviceCert, and __read expects exactly this order.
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
     * Java serialization id; changing it makes older serialized instances unreadable.
     */
    public static final long serialVersionUID = 1818439018L;
}
