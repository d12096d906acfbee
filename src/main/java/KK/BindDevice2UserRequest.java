/*
 * Pairs one device ID with an int array of user IDs, and gives both value equality, hashing,
 * shallow cloning and Ice marshalling.
 */
package KK;

public class BindDevice2UserRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int[] userIDList;

    public BindDevice2UserRequest()
    {
    }

    public BindDevice2UserRequest(int deviceID, int[] userIDList)
    {
        this.deviceID = deviceID;
        this.userIDList = userIDList;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BindDevice2UserRequest _r = null;
        if(rhs instanceof BindDevice2UserRequest)
        {
            _r = (BindDevice2UserRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            // For example, deviceID 7 with {1,2} equals another 7 with {1,2}, but not 7 with
            // {2,1}, because Arrays.equals is order-sensitive.
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        int iRet = 5381;
        iRet = IceInternal.HashUtil.hashAdd(iRet, "::KK::BindDevice2UserRequest");
        iRet = IceInternal.HashUtil.hashAdd(iRet, deviceID);
        iRet = IceInternal.HashUtil.hashAdd(iRet, userIDList);
        return iRet;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares userIDList with the original instead of copying it.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // deviceID goes first as a plain int, then the user IDs as an Ice int sequence, and __read
        // reads them in the same order.
        __os.writeInt(deviceID);
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userIDList = Ice.IntSeqHelper.read(__is);
    }

    /**
     * Changing serialVersionUID makes instances serialized earlier with Java serialization fail to
     * deserialize.
     */
    public static final long serialVersionUID = 732476651L;
}
