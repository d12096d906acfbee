/*
 * Holds one request record (three ints, a byte array and a long) and marshals it to and from an
 * Ice BasicStream. __write emits the fields in declaration order and __read refills a blank
 * instance in the same order, so the two methods must change together. equals and hashCode treat
 * all five fields as one value, comparing the byte array by content; clone gives a shallow copy.
 */
package KK;

public class GetGroupPersonRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupID;

    public long lastUpdate;

    public GetGroupPersonRequest()
    {
    }

    /**
     * userVoucher is kept by reference, so the caller's array and this request share storage.
     */
    public GetGroupPersonRequest(int deviceID, int userID, byte[] userVoucher, int groupID, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null rhs or one of another class leaves r null and leads to the false at the end.
        GetGroupPersonRequest r = null;
        if(rhs instanceof GetGroupPersonRequest)
        {
            r = (GetGroupPersonRequest)rhs;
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
            if(this.groupID != r.groupID)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupPersonRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the userVoucher array with this request.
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
        __os.writeInt(groupID);
        // lastUpdate goes out as an 8-byte long, unlike the other numeric fields, so __read must
        // use readLong at the same point.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupID = __is.readInt();
        lastUpdate = __is.readLong();
    }

    /**
     * Fixed identifier for Java serialization; changing it breaks deserialization of previously
     * serialized instances.
     */
    public static final long serialVersionUID = 876017856L;
}
