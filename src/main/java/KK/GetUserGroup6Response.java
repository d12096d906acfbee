/*
 * Carries a retCode and an array of GroupInfo6 entries as an Ice value. __write puts retCode and
 * then the list onto a BasicStream, and __read takes them back in the same order, so the two
 * methods must change together. equals and hashCode use both fields, and clone gives a shallow
 * copy that shares the array.
 */
package KK;

public class GetUserGroup6Response
    implements Cloneable, java.io.Serializable
{
    public GetUserGroup6Response()
    {
    }

    public GetUserGroup6Response(int retCode, GroupInfo6[] groupList)
    {
        this.retCode = retCode;
        this.groupList = groupList;
    }

    /**
     * Two responses are equal when retCode matches and Arrays.equals holds for groupList. Two null
     * lists count as equal, but a null list and an empty array do not.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserGroup6Response _r = null;
        if (rhs instanceof GetUserGroup6Response)
        {
            _r = (GetUserGroup6Response)rhs;
        }

        if (_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(groupList, _r.groupList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        // Seeds with 5381 and mixes in the type id before the fields, so the hash depends on this
        // struct's identity as well as on its contents.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserGroup6Response");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, groupList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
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
        __os.writeInt(retCode);
        GroupInfo6ListHelper.write(__os, groupList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        groupList = GroupInfo6ListHelper.read(__is);
    }

    public int retCode;

    public GroupInfo6 groupList[];

    public static final long serialVersionUID = 1422731509L;
}
