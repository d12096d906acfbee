/*
 * Holds one request as a value object: int deviceID, userID and appID, a byte-array userVoucher,
 * an int resourceID, int startBytes and endBytes, and a byte-array content. equals and hashCode
 * cover all eight fields, and clone copies them shallowly. __write and __read move the fields to
 * and from an Ice stream in declaration order, and that order is the wire layout. UpRes6Request
 * carries the same fields but widens startBytes and endBytes to long, so its stream layout differs
 * by 8 bytes.
 */
package KK;

public class UpResRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public int appID;

    public byte[] userVoucher;

    public int resourceID;

    /**
     * An int, so the largest value it can hold is 2147483647; a larger value has to go through
     * UpRes6Request's long fields.
     */
    public int startBytes;

    public int endBytes;

    public byte[] content;

    public UpResRequest()
    {
    }

    public UpResRequest(int deviceID, int userID, int appID, byte[] userVoucher, int resourceID, int startBytes, int endBytes, byte[] content)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.resourceID = resourceID;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.content = content;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UpResRequest _r = null;
        if(rhs instanceof UpResRequest)
        {
            _r = (UpResRequest) rhs;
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
            if(appID != _r.appID)
            {
                return false;
            }
            // Voucher bytes are compared by content, and two null arrays count as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(resourceID != _r.resourceID)
            {
                return false;
            }
            if(startBytes != _r.startBytes)
            {
                return false;
            }
            if(endBytes != _r.endBytes)
            {
                return false;
            }
            // content is compared element by element, so equals costs time proportional to the
            // array length.
            if(!java.util.Arrays.equals(content, _r.content))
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
        // The type's scoped name seeds the hash, and the fields follow in declaration order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpResRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, resourceID);
        __h = IceInternal.HashUtil.hashAdd(__h, startBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, endBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy shares both byte arrays with the original.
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
        // Wire order: three ints, the voucher sequence, then resourceID, startBytes and endBytes
        // as 4-byte ints, then the content sequence.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(appID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(resourceID);
        __os.writeInt(startBytes);
        __os.writeInt(endBytes);
        Ice.ByteSeqHelper.write(__os, content);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reads fields in the exact order __write wrote them; any mismatch shifts every later
        // field.
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        resourceID = __is.readInt();
        startBytes = __is.readInt();
        endBytes = __is.readInt();
        content = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -1787359298L;
}
