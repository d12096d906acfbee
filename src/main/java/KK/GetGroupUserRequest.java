/*
 * Holds one request record (three ints, a byte array and a long) and marshals it to and from an
 * Ice BasicStream in declaration order. Its fields and wire layout match GetGroupPersonRequest,
 * but hashCode seeds with its own type id and equals accepts only this class. equals compares all
 * five fields, the byte array by content, and clone gives a shallow copy.
 */
package KK;

public class GetGroupUserRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupID;

    public long lastUpdate;

    public GetGroupUserRequest()
    {
    }

    /**
     * userVoucher is stored by reference, so changes to the caller's array show through this
     * request.
     */
    public GetGroupUserRequest(int deviceID, int userID, byte[] userVoucher, int groupID, long lastUpdate)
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
        // r is still null for a null rhs or an object of another class, including
        // GetGroupPersonRequest, and the method then returns false.
        GetGroupUserRequest r = null;
        if(rhs instanceof GetGroupUserRequest)
        {
            r = (GetGroupUserRequest)rhs;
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
            // Two null arrays compare equal here; a null array and an empty array do not.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupUserRequest");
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
            // Shallow copy: the clone shares the userVoucher array.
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
        // lastUpdate is written as a long, and __read reads it with readLong at the same position.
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
    public static final long serialVersionUID = 1855325476L;
}
