/*
 * Holds a category made of a string ID, a display name and an int order value. It supports value
 * equality, a shallow clone, and reading and writing through an Ice stream as two strings followed
 * by an int.
 */
package KK;

public class DepartmentCategory implements java.lang.Cloneable, java.io.Serializable
{
	public String cateID;

	public String cateName;

	/**
	 * An int compared and hashed directly, after the two strings.
	 */
	public int order;

	public DepartmentCategory()
	{
	}

	public DepartmentCategory(String cateID, String cateName, int order)
	{
		this.cateID = cateID;
		this.cateName = cateName;
		this.order = order;
	}

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DepartmentCategory _r = null;
        if(rhs instanceof DepartmentCategory)
        {
            _r = (DepartmentCategory)rhs;
        }

        if(_r != null)
        {
            // Checks both strings with the same null rule: identical references or two nulls
            // match, a single null fails, and otherwise String.equals decides.
            if(cateID != _r.cateID)
            {
                if(cateID == null || _r.cateID == null || !cateID.equals(_r.cateID))
                {
                    return false;
                }
            }
            if(cateName != _r.cateName)
            {
                if(cateName == null || _r.cateName == null || !cateName.equals(_r.cateName))
                {
                    return false;
                }
            }
            if(order != _r.order)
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
        // After the type ID, mixes in cateID, cateName and order, matching the field order used by
        // equals and the stream methods.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DepartmentCategory");
        __h = IceInternal.HashUtil.hashAdd(__h, cateID);
        __h = IceInternal.HashUtil.hashAdd(__h, cateName);
        __h = IceInternal.HashUtil.hashAdd(__h, order);
        return __h;
    }

    public java.lang.Object clone()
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
        // Both strings are written before the int; __read takes cateID, cateName and order in
        // exactly this sequence.
        __os.writeString(cateID);
        __os.writeString(cateName);
        __os.writeInt(order);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        cateID = __is.readString();
        cateName = __is.readString();
        order = __is.readInt();
    }

    public static final long serialVersionUID = 674043068L;
}
