/*
 * Carries two int fields and a string-to-string map, with value equality, hashing, shallow cloning
 * and encoding onto an Ice stream. __write and __read handle retCode, resourceID, then ext, in
 * that order. Each method must mirror the other for a written object to read back equal.
 */
package KK;

public class CreateResUpTask6Response implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int resourceID;

    public java.util.Map<String, String> ext;

    public CreateResUpTask6Response()
    {
    }

    public CreateResUpTask6Response(int retCode, int resourceID, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.resourceID = resourceID;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null when rhs is null or of another type, which falls through to return false.
        CreateResUpTask6Response _r = null;
        if(rhs instanceof CreateResUpTask6Response)
        {
            _r = (CreateResUpTask6Response)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(resourceID != _r.resourceID)
            {
                return false;
            }
            // The same reference, including both null, counts as equal. A null on one side alone
            // makes them unequal; otherwise Map.equals decides.
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // The type name is folded in before the three fields, in the same order that equals checks
        // them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateResUpTask6Response");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, resourceID);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies field for field, so the clone shares the same ext map with the
            // original.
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
        __os.writeInt(resourceID);
        // The map goes after both ints, so __read must call ExtMapHelper.read last to stay
        // aligned.
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        resourceID = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 715391953L;
}
