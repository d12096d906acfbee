/*
 * Holds a reply record made of a return code and an array of GroupPerson elements. __write emits
 * retCode and then the array through GroupPersonListHelper, and __read reads them back in that
 * order. equals and hashCode cover both fields, and clone gives a shallow copy.
 */
package KK;

public class GetGroupPersonResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public GroupPerson[] personList;

    public GetGroupPersonResponse()
    {
    }

    /**
     * Keeps the caller's personList array itself, not a copy.
     */
    public GetGroupPersonResponse(int retCode, GroupPerson[] personList)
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
        GetGroupPersonResponse r = null;
        if(rhs instanceof GetGroupPersonResponse)
        {
            r = (GetGroupPersonResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Compares elements pairwise with GroupPerson.equals; two null arrays are equal, but a
            // null array and an empty one are not.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupPersonResponse");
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
        // The array follows retCode on the wire, and __read depends on that order.
        GroupPersonListHelper.write(__os, personList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        personList = GroupPersonListHelper.read(__is);
    }

    public static final long serialVersionUID = 38297197L;
}
