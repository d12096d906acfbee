/*
 * Returns the departments a visibility call reports, as a status code followed by a list of int
 * IDs. __write and __read keep that order on the wire. equals, hashCode and a shallow clone make
 * the struct a comparable value.
 */
package KK;

public class GetDepartmentVisibleResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int[] departmentIDList;

    public GetDepartmentVisibleResponse()
    {
    }

    public GetDepartmentVisibleResponse(int retCode, int[] departmentIDList)
    {
        this.retCode = retCode;
        this.departmentIDList = departmentIDList;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // An int sequence goes out as its size and then 4 bytes per ID. Three IDs take 1 + 12 = 13
        // bytes, 17 with the 4-byte retCode before them.
        Ice.IntSeqHelper.write(__os, departmentIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        departmentIDList = Ice.IntSeqHelper.read(__is);
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentVisibleResponse _r = null;
        if(rhs instanceof GetDepartmentVisibleResponse)
        {
            _r = (GetDepartmentVisibleResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Compares the ID values in order, so the same IDs in a different order are unequal.
            // Two null lists are equal.
            if(!java.util.Arrays.equals(departmentIDList, _r.departmentIDList))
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
        // The type name keeps this hash apart from GetDeviceBindUsersResponse, which has the same
        // field shapes.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentVisibleResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentIDList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the departmentIDList array with this instance.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public static final long serialVersionUID = 1509579633L;
}
