package KK;

/**
 * Reply value holding an int retCode and two byte arrays, privateKey and deviceCert. equals
 * compares both arrays by content and hashCode covers all three fields. __write and __read marshal
 * the fields over an Ice stream in declaration order, so both methods must keep the same sequence.
 */
public class UpdateCertResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public byte[] privateKey;

    public byte[] deviceCert;

    public UpdateCertResponse()
    {
    }

    public UpdateCertResponse(int retCode, byte[] privateKey, byte[] deviceCert)
    {
        this.retCode = retCode;
        this.privateKey = privateKey;
        this.deviceCert = deviceCert;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UpdateCertResponse _r = null;
        if(rhs instanceof UpdateCertResponse)
        {
            _r = (UpdateCertResponse) rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares the bytes, not the references; two null arrays count as
            // equal.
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

    public int hashCode()
    {
        int __h = 5381;
        // The type's scoped name seeds the hash, ahead of retCode and the two arrays.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateCertResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, privateKey);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceCert);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone is shallow, so the clone shares the privateKey and deviceCert arrays
            // with this instance.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // retCode first, then privateKey, then deviceCert; swapping the two sequences here without
        // changing __read would hand each array to the other field.
        __os.writeInt(retCode);
        Ice.ByteSeqHelper.write(__os, privateKey);
        Ice.ByteSeqHelper.write(__os, deviceCert);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        privateKey = Ice.ByteSeqHelper.read(__is);
        deviceCert = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 2040982578L;
}
