/*
 * Record of a category: an int id, three name strings, an int poritity and a long lastUpdate. It
 * is marshalled to and from an Ice stream in declaration order and compared by value across all
 * six fields. hashCode mixes the same fields into a seed after the type name, so equal objects
 * hash alike.
 */
package KK;

public class AppCategory implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * Java serialization version; changing it stops previously serialized instances from
     * deserializing.
     */
    public static final long serialVersionUID = -557688477L;

    public int categoryID;

    public String categoryName;

    public String categoryNameEN;

    public String categoryNameTC;

    public int poritity;

    public long lastUpdate;

    public AppCategory()
    {
    }

    /**
     * Assigns all six fields directly with no checks; any of the name strings may be null.
     */
    public AppCategory(int categoryID, String categoryName, String categoryNameEN, String categoryNameTC, int poritity, long lastUpdate)
    {
        this.categoryID = categoryID;
        this.categoryName = categoryName;
        this.categoryNameEN = categoryNameEN;
        this.categoryNameTC = categoryNameTC;
        this.poritity = poritity;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AppCategory _r = null;
        if(rhs instanceof AppCategory)
        {
            _r = (AppCategory)rhs;
        }

        if(_r != null)
        {
            if(categoryID != _r.categoryID)
            {
                return false;
            }
            // The three name strings all use the same null rule: both null match, one null fails,
            // otherwise String.equals.
            if(categoryName != _r.categoryName && (categoryName == null || _r.categoryName == null || !categoryName.equals(_r.categoryName)))
            {
                return false;
            }
            if(categoryNameEN != _r.categoryNameEN && (categoryNameEN == null || _r.categoryNameEN == null || !categoryNameEN.equals(_r.categoryNameEN)))
            {
                return false;
            }
            if(categoryNameTC != _r.categoryNameTC && (categoryNameTC == null || _r.categoryNameTC == null || !categoryNameTC.equals(_r.categoryNameTC)))
            {
                return false;
            }
            if(poritity != _r.poritity)
            {
                return false;
            }
            // lastUpdate is compared as a full long, so values that differ only in their high bits
            // still count as unequal.
            if(lastUpdate != _r.lastUpdate)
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
        // Starting from the type name keeps this hash separate from other types that hold equal
        // fields.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppCategory");
        __h = IceInternal.HashUtil.hashAdd(__h, categoryID);
        __h = IceInternal.HashUtil.hashAdd(__h, categoryName);
        __h = IceInternal.HashUtil.hashAdd(__h, categoryNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, categoryNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, poritity);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The fields are ints, a long and immutable strings, so the shallow copy shares
            // nothing mutable.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not thrown: this class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Wire layout: int, three strings, int, long. __read mirrors it, and
        // AppCategoryListHelper's size check assumes it.
        __os.writeInt(categoryID);
        __os.writeString(categoryName);
        __os.writeString(categoryNameEN);
        __os.writeString(categoryNameTC);
        __os.writeInt(poritity);
        // The long takes 8 bytes, the largest single field in the record.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        categoryID = __is.readInt();
        categoryName = __is.readString();
        categoryNameEN = __is.readString();
        categoryNameTC = __is.readString();
        poritity = __is.readInt();
        lastUpdate = __is.readLong();
    }
}
