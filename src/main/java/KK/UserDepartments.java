/*
 * Links a userID to one belongDepartmentID and an int array userDepartmentIDList, and marshals the
 * three in that order through Ice streams, with __read mirroring __write. equals compares the
 * array by content, and hashCode folds all three fields in after the type id.
 */
package KK;

public class UserDepartments implements java.lang.Cloneable, java.io.Serializable
{
    public int userID;

    public int belongDepartmentID;

    public int[] userDepartmentIDList;

    public UserDepartments()
    {
    }

    public UserDepartments(int userID, int belongDepartmentID, int[] userDepartmentIDList)
    {
        this.userID = userID;
        this.belongDepartmentID = belongDepartmentID;
        this.userDepartmentIDList = userDepartmentIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserDepartments _r = null;
        if(rhs instanceof UserDepartments)
        {
            _r = (UserDepartments)rhs;
        }

        if(_r != null)
        {
            if(userID != _r.userID)
            {
                return false;
            }
            if(belongDepartmentID != _r.belongDepartmentID)
            {
                return false;
            }
            // Compares by content: {3, 7} equals another {3, 7} array, while a null list matches
            // only another null.
            if(!java.util.Arrays.equals(userDepartmentIDList, _r.userDepartmentIDList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserDepartments");
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, belongDepartmentID);
        __h = IceInternal.HashUtil.hashAdd(__h, userDepartmentIDList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy, so the clone and the original share one department-ID array, and
            // editing its elements affects both.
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
        __os.writeInt(userID);
        __os.writeInt(belongDepartmentID);
        // The array goes last, so __read must read both ints before IntSeqHelper.read.
        Ice.IntSeqHelper.write(__os, userDepartmentIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        userID = __is.readInt();
        belongDepartmentID = __is.readInt();
        userDepartmentIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 2086728360L;
}
