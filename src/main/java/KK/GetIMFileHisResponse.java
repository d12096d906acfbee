/*
 * Holds a reply record made of a return code, an array of IMFileHis elements and a
 * string-to-string map, and moves it through an Ice stream. __write emits retCode, then the array
 * through IMFileHisListHelper, then the map through ExtMapHelper, and __read reads them back in
 * that order. equals compares the array element-wise and the map with Map.equals, and clone gives
 * a shallow copy that shares both.
 */
package KK;

public class GetIMFileHisResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public IMFileHis[] fileHisList;

    public java.util.Map<String, String> ext;

    public GetIMFileHisResponse()
    {
    }

    /**
     * Keeps the caller's array and map by reference, so later changes to either show through.
     */
    public GetIMFileHisResponse(int retCode, IMFileHis[] fileHisList, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.fileHisList = fileHisList;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetIMFileHisResponse r = null;
        if(rhs instanceof GetIMFileHisResponse)
        {
            r = (GetIMFileHisResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Pairwise comparison with IMFileHis.equals; null matches null, but null does not
            // match an empty array.
            if(!java.util.Arrays.equals(this.fileHisList, r.fileHisList))
            {
                return false;
            }
            // The same map reference, including both fields being null, counts as equal; if only
            // one side is null they differ; otherwise Map.equals compares the entries.
            if(this.ext != r.ext)
            {
                if(this.ext == null || r.ext == null || !this.ext.equals(r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetIMFileHisResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, fileHisList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares fileHisList and the ext map, so changing the map
            // through one object shows in the other.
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
        IMFileHisListHelper.write(__os, fileHisList);
        // The map is written last and __read reads it last; moving it would misalign the array
        // data.
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        fileHisList = IMFileHisListHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 2110472856L;
}
