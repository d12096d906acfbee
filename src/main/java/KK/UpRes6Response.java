/*
 * Pairs an int retCode with a String-to-String map ext. equals, hashCode, a shallow clone and Ice
 * marshaling all cover both fields, and ExtMapHelper reads and writes the map. __read takes the
 * fields in the same order __write writes them.
 */
package KK;

public class UpRes6Response implements Cloneable, java.io.Serializable
{
    public int retCode;

    public java.util.Map<String, String> ext;

    public UpRes6Response()
    {
    }

    public UpRes6Response(int retCode, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UpRes6Response _r = null;
        if(rhs instanceof UpRes6Response)
        {
            _r = (UpRes6Response) rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The maps match if they are the same reference or both null. A null on one side only
            // makes them unequal. Otherwise Map.equals compares entries, so insertion order is
            // ignored.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpRes6Response");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone refers to the same ext map, so putting an entry through
            // either instance shows up in both.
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
        // retCode goes first and then the map; __read relies on that order.
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1428500296L;
}
