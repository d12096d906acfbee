/*
 * Returns the users bound to a device, as a status code followed by their int IDs. __write and
 * __read move the two fields over Ice in the same order. equals, hashCode and clone treat it as a
 * value.
 */
package KK;

public class GetDeviceBindUsersResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int[] userIDList;

    public GetDeviceBindUsersResponse()
    {
    }

    public GetDeviceBindUsersResponse(int retCode, int[] userIDList)
    {
        this.retCode = retCode;
        this.userIDList = userIDList;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The ID sequence is a size followed by 4 bytes per entry, so five IDs take 1 + 20 = 21
        // bytes after retCode.
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        userIDList = Ice.IntSeqHelper.read(__is);
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDeviceBindUsersResponse _r = null;
        if(rhs instanceof GetDeviceBindUsersResponse)
        {
            _r = (GetDeviceBindUsersResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Compares the IDs position by position, so order matters, and two null lists count as
            // equal.
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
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
        // Mixing in the type name separates this hash from other int-plus-list structs.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDeviceBindUsersResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, and userIDList is shared between the original and the clone.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public static final long serialVersionUID = -1425106891L;
}
