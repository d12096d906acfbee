/*
 * Carries a result code, a KanInfo array and a string map over an Ice stream, in the order
 * retCode, list, map, for both __write and __read. equals compares the array with Arrays.equals,
 * which calls each KanInfo's equals, and treats the map as equal when both are null or equal by
 * contents. hashCode mixes in the same three values. clone is shallow, so the copy shares the
 * array and the map.
 */
package KK;

public class GetKanListByIdsResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public KanInfo[] kanByIdsList;

    public java.util.Map<String, String> ext;

    public GetKanListByIdsResponse()
    {
    }

    public GetKanListByIdsResponse(int retCode, KanInfo[] kanByIdsList, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.kanByIdsList = kanByIdsList;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetKanListByIdsResponse _r = null;
        if(rhs instanceof GetKanListByIdsResponse)
        {
            _r = (GetKanListByIdsResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Element-wise comparison that relies on KanInfo's equals; two null arrays match, and
            // a null array never equals an empty one.
            if(!java.util.Arrays.equals(kanByIdsList, _r.kanByIdsList))
            {
                return false;
            }
            // Same reference or both null passes; a null map against an empty one counts as
            // different.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetKanListByIdsResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, kanByIdsList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // kanByIdsList and ext are shared with the source rather than copied.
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
        // This order is the layout __read relies on; the list and map helpers must stay paired
        // with their read calls at the same positions.
        __os.writeInt(retCode);
        KanInfoListHelper.write(__os, kanByIdsList);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        kanByIdsList = KanInfoListHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Java serialization compares this value, so editing it breaks reading older serialized data.
     */
    public static final long serialVersionUID = -1502664706L;
}
