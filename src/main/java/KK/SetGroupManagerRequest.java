/*
 * Holds a device ID, user ID, a byte array, a group ID and an int list as a value struct. __write
 * encodes them on an Ice stream in declaration order, using sequence helpers for the two arrays,
 * and __read must consume them in exactly that order. equals compares both arrays by content and
 * hashCode mixes the same five fields, so equal requests hash alike.
 */
package KK;

public class SetGroupManagerRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Compared by content in equals; a null array never equals a non-null one, even an empty
     * array.
     */
    public byte[] userVoucher;

    public int groupID;

    /**
     * Compared element by element, so the same IDs in a different order make the requests unequal.
     */
    public int[] userIDList;

    public SetGroupManagerRequest()
    {
    }

    /**
     * Both arrays are stored by reference; the caller's later edits are visible through this
     * request.
     */
    public SetGroupManagerRequest(int deviceID, int userID, byte[] userVoucher, int groupID, int[] userIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
        this.userIDList = userIDList;
    }

    /**
     * Null or a different type yields false; otherwise fields are checked in declaration order and
     * the first mismatch returns false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetGroupManagerRequest r = null;
        if(rhs instanceof SetGroupManagerRequest)
        {
            r = (SetGroupManagerRequest)rhs;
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
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.groupID != r.groupID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.userIDList, r.userIDList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts at 5381, mixes the type-name string, then the five fields in the order equals uses.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetGroupManagerRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    /**
     * Object.clone shares userVoucher and userIDList between the copy and the original.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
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
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    /**
     * Reads the fields back in the same sequence __write emits them, replacing both arrays with
     * newly read ones.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupID = __is.readInt();
        userIDList = Ice.IntSeqHelper.read(__is);
    }

    /**
     * Fixed serialization identifier; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    public static final long serialVersionUID = 191027319L;
}
