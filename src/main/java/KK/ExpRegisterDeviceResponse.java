/*
 * Carries a result code, a device id and two byte arrays between Ice peers, with value equality,
 * hashing, shallow cloning and stream marshalling. __write puts the four fields on a BasicStream
 * in declaration order, and __read takes them back in that same order. The stream holds no field
 * names, so the two methods must change together or every later field is misread. equals and
 * hashCode look at the same four fields, and equals compares the byte arrays by content.
 */
package KK;

public class ExpRegisterDeviceResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int deviceID;

    public byte[] privateKey;

    public byte[] deviceCert;

    public ExpRegisterDeviceResponse()
    {
    }

    public ExpRegisterDeviceResponse(int retCode, int deviceID, byte[] privateKey, byte[] deviceCert)
    {
        this.retCode = retCode;
        this.deviceID = deviceID;
        this.privateKey = privateKey;
        this.deviceCert = deviceCert;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // An rhs that is null or of another type leaves _r null and falls through to false.
        ExpRegisterDeviceResponse _r = null;
        if(rhs instanceof ExpRegisterDeviceResponse)
        {
            _r = (ExpRegisterDeviceResponse)rhs;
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
            // Arrays.equals compares contents, so two distinct arrays holding the same bytes
            // match, and two null arrays also match.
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

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // The type id string is folded in first, then each field in the order equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ExpRegisterDeviceResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, privateKey);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceCert);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies field values shallowly, so the clone shares the privateKey and
            // deviceCert arrays with this object.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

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
     * Changing this value makes java.io deserialization fail for instances serialized with the old
     * value.
     */
    public static final long serialVersionUID = -425459059L;
}
