/*
 * Holds a return code and an array of AppCategory entries as one Ice value. equals compares
 * retCode and then the array element by element, and hashCode mixes in both fields after the type
 * id. clone shares the array with its source. __write and __read stream retCode first and then the
 * list through AppCategoryListHelper, and both must keep that order.
 */
package KK;

public class QueryAppCategoryResponse
        implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public AppCategory[] categoryInfo;

    public
    QueryAppCategoryResponse()
    {
    }

    public
    QueryAppCategoryResponse(int retCode, AppCategory[] categoryInfo)
    {
        this.retCode = retCode;
        this.categoryInfo = categoryInfo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryAppCategoryResponse _r = null;
        if(rhs instanceof QueryAppCategoryResponse)
        {
            _r = (QueryAppCategoryResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals on an object array calls equals on each pair of elements, so the
            // lengths and every entry must match; two null arrays also match.
            if(!java.util.Arrays.equals(categoryInfo, _r.categoryInfo))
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppCategoryResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, categoryInfo);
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
            // not reachable: the class implements Cloneable
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        AppCategoryListHelper.write(__os, categoryInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // The list is read after retCode, matching the order __write used.
        categoryInfo = AppCategoryListHelper.read(__is);
    }

    public static final long serialVersionUID = 1938869635L;
}
