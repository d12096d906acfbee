/*
 * Holds one request as a value object: int deviceID, userID and appID, a byte-array userVoucher,
 * an int resourceID, two long fields startBytes and endBytes, and a byte-array content. equals and
 * hashCode cover all eight fields, and clone copies them shallowly. __write and __read move the
 * fields to and from an Ice stream in declaration order, and that shared order is the wire layout.
 * UpResRequest declares the same fields with int instead of long for startBytes and endBytes, so
 * the two types are not interchangeable on the wire.
 */
package KK;

public class UpRes6Request implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public int appID;

    public byte[] userVoucher;

    public int resourceID;

    /**
     * Declared and marshaled as a long, so values above 2147483647 fit here, unlike the int field
     * of the same name in UpResRequest.
     */
    public long startBytes;

    public long endBytes;

    public byte[] content;

    public UpRes6Request()
    {
    }

    public UpRes6Request(int deviceID, int userID, int appID, byte[] userVoucher, int resourceID, long startBytes, long endBytes, byte[] content)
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
        UpRes6Request _r = null;
        if(rhs instanceof UpRes6Request)
        {
            _r = (UpRes6Request) rhs;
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
            // Voucher bytes are compared by content; two null arrays are treated as equal.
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
            // content is compared element by element, so the cost of equals grows with the length
            // of the content array.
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
        // Seeds the hash with the type's scoped name, then folds in each field in declaration
        // order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpRes6Request");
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
            // The copy is shallow, so the clone shares the userVoucher and content arrays, and
            // writing into a clone's content array changes the original's too.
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
        // Wire order: three ints, the voucher sequence, resourceID, two longs, then the content
        // sequence; a reader using any other order misreads every later field.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(appID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(resourceID);
        // writeLong puts 8 bytes on the stream for each of startBytes and endBytes, where
        // UpResRequest writes 4.
        __os.writeLong(startBytes);
        __os.writeLong(endBytes);
        Ice.ByteSeqHelper.write(__os, content);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Must consume fields in exactly the order __write produced them.
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        resourceID = __is.readInt();
        startBytes = __is.readLong();
        endBytes = __is.readLong();
        content = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 1578531176L;
}
