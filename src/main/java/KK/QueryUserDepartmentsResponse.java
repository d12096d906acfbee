/*
 * Carries a return code and an array of UserDepartments records, with value equality, hashing,
 * shallow cloning and marshalling through an Ice BasicStream. __write emits retCode and then the
 * list through UserDepartmentsListHelper, and __read consumes them in that same order, so the two
 * methods must always change together.
 */
package KK;

public class QueryUserDepartmentsResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public UserDepartments[] resultList;

    public QueryUserDepartmentsResponse()
    {
    }

    public QueryUserDepartmentsResponse(int retCode, UserDepartments[] resultList)
    {
        this.retCode = retCode;
        this.resultList = resultList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryUserDepartmentsResponse r = null;
        if(rhs instanceof QueryUserDepartmentsResponse)
        {
            r = (QueryUserDepartmentsResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Arrays.equals compares the arrays element by element using each element's equals,
            // and treats two null lists as equal.
            if(!java.util.Arrays.equals(this.resultList, r.resultList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Seeds the hash with the type's scoped name, then folds in each field in the order equals
        // checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryUserDepartmentsResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.resultList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone shares the same resultList array
            // with this object.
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
        __os.writeInt(this.retCode);
        UserDepartmentsListHelper.write(__os, this.resultList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
        this.resultList = UserDepartmentsListHelper.read(__is);
    }

    public static final long serialVersionUID = -673531039L;
}
