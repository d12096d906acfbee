/*
 * Carries a result code, a KanInfo array and a string map over an Ice stream. __write and __read
 * both follow the order retCode, list, map, and the list uses the same KanInfoListHelper as the
 * by-ids response. equals compares the array element by element and the map null-aware, and
 * hashCode combines the same three fields. clone is shallow, so the copy shares kanList and ext.
 */
package KK;

public class GetKanListResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public KanInfo[] kanList;

    public java.util.Map<String, String> ext;

    public GetKanListResponse()
    {
    }

    public GetKanListResponse(int retCode, KanInfo[] kanList, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.kanList = kanList;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetKanListResponse _r = null;
        if(rhs instanceof GetKanListResponse)
        {
            _r = (GetKanListResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Calls KanInfo's equals on each pair of elements; arrays of different lengths are
            // never equal.
            if(!java.util.Arrays.equals(kanList, _r.kanList))
            {
                return false;
            }
            // Two nulls or the same map pass, while one null side fails even against an empty map.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetKanListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, kanList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy shares kanList and ext with this object.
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
        // The write order must match __read, since fields are restored by position alone.
        __os.writeInt(retCode);
        KanInfoListHelper.write(__os, kanList);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        kanList = KanInfoListHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Changing this invalidates earlier Java-serialized instances.
     */
    public static final long serialVersionUID = -1548963138L;
}
