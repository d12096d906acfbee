/*
 * Returns the outcome of a department-list call in the DepartmentSummary6 form, as a status code
 * followed by the summaries. __write and __read move the two fields in the same order. equals,
 * hashCode and clone give the struct value semantics.
 */
package KK;

public class GetDepartmentListResponse6 implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public DepartmentSummary6[] departmentList;

    public GetDepartmentListResponse6()
    {
    }

    public GetDepartmentListResponse6(int retCode, DepartmentSummary6[] departmentList)
    {
        this.retCode = retCode;
        this.departmentList = departmentList;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // Uses the List6 helper, not the plain one. The peer must expect DepartmentSummary6
        // elements here, or the stream after retCode is decoded wrongly.
        DepartmentSummaryList6Helper.write(__os, departmentList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        departmentList = DepartmentSummaryList6Helper.read(__is);
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentListResponse6 _r = null;
        if(rhs instanceof GetDepartmentListResponse6)
        {
            _r = (GetDepartmentListResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Compares element by element through DepartmentSummary6.equals. A null list equals
            // only another null list.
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
        // Hashing the type name keeps this struct from colliding with GetDepartmentListResponse
        // when the field values match.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentListResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, and the departmentList array stays shared with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public static final long serialVersionUID = -600058010L;
}
