/*
 * Holds a reply record made of a return code and an array of GroupUser6 elements, which is stored
 * in the field personList. __write emits retCode and then the array through GroupUserListHelper,
 * and __read reads them back in that order. equals and hashCode cover both fields, and clone gives
 * a shallow copy.
 */
package KK;

public class GetGroupUserResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public GroupUser6[] personList;

    public GetGroupUserResponse()
    {
    }

    /**
     * Keeps the caller's GroupUser6 array by reference.
     */
    public GetGroupUserResponse(int retCode, GroupUser6[] personList)
    {
        this.retCode = retCode;
        this.personList = personList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupUserResponse r = null;
        if(rhs instanceof GetGroupUserResponse)
        {
            r = (GetGroupUserResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Pairwise comparison with GroupUser6.equals; null matches null, but null does not
            // match an empty array.
            if(!java.util.Arrays.equals(this.personList, r.personList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupUserResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, personList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone and this response share one personList array.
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
        __os.writeInt(retCode);
        // The array follows retCode, and __read expects that same order.
        GroupUserListHelper.write(__os, personList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        personList = GroupUserListHelper.read(__is);
    }

    public static final long serialVersionUID = 658867401L;
}
