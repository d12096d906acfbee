/*
 * Returns the outcome of a department-list call over Ice as a status code followed by the
 * department summaries. __write sends them and __read rebuilds them in that order. Equality,
 * hashing and shallow cloning treat the struct as a value.
 */
package KK;

public class GetDepartmentListResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public DepartmentSummary[] departmentList;

    public GetDepartmentListResponse()
    {
    }

    public GetDepartmentListResponse(int retCode, DepartmentSummary[] departmentList)
    {
        this.retCode = retCode;
        this.departmentList = departmentList;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The list goes right after retCode. __read must call the matching helper at the same
        // position, or every later byte is misread.
        DepartmentSummaryListHelper.write(__os, departmentList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        departmentList = DepartmentSummaryListHelper.read(__is);
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentListResponse _r = null;
        if(rhs instanceof GetDepartmentListResponse)
        {
            _r = (GetDepartmentListResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares the two lists element by element using each summary's equals,
            // and two null lists count as equal.
            if(!java.util.Arrays.equals(departmentList, _r.departmentList))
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
        // The type name keeps this hash apart from other structs with an int and a list.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the departmentList array with the original, so changing an element
            // through one shows through the other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public static final long serialVersionUID = -16731536L;
}
