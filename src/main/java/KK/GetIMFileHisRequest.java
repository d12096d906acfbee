/*
 * Holds one request record (three ints, a byte array and a long) and marshals it to and from an
 * Ice BasicStream in declaration order: int, int, byte sequence, int, long. __write and __read
 * must keep that same order. equals and hashCode treat all five fields as one value, comparing the
 * byte array by content, and clone gives a shallow copy that shares the array.
 */
package KK;

public class GetIMFileHisRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int fileId;

    public long lastUpdate;

    public GetIMFileHisRequest()
    {
    }

    /**
     * userVoucher is kept by reference, so later changes to the caller's array show through.
     */
    public GetIMFileHisRequest(int deviceID, int userID, byte[] userVoucher, int fileId, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.fileId = fileId;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // r stays null for a null rhs or one of another class, and the method then returns false.
        GetIMFileHisRequest r = null;
        if(rhs instanceof GetIMFileHisRequest)
        {
            r = (GetIMFileHisRequest)rhs;
        }

        if(r != null)
        {
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.userID != r.userID)
            {
                return false;
            }
            // Content comparison: two null arrays are equal, but a null array and an empty one are
            // not.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.fileId != r.fileId)
            {
                return false;
            }
            if(this.lastUpdate != r.lastUpdate)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetIMFileHisRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, fileId);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone and this request share the userVoucher array.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(fileId);
        // lastUpdate is the only 8-byte field and is written last, so __read must finish with
        // readLong.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        fileId = __is.readInt();
        lastUpdate = __is.readLong();
    }

    /**
     * Fixed identifier for Java serialization; changing it breaks deserialization of previously
     * serialized instances.
     */
    public static final long serialVersionUID = 610471747L;
}
