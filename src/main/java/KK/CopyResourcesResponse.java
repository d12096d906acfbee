/*
 * Holds an int retCode and two string-to-string maps, uriMap and ext. equals compares retCode by
 * value and the maps by entries, and clone is shallow. __write/__read encode retCode, then uriMap
 * through ResUriMapHelper, then ext through ExtMapHelper.
 */
package KK;

public class CopyResourcesResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public java.util.Map<String, String> uriMap;

    public java.util.Map<String, String> ext;

    /**
     * retCode is 0 and both maps are null.
     */
    public CopyResourcesResponse()
    {
    }

    /**
     * Keeps the given map instances, so the caller's later edits to them are visible here.
     */
    public CopyResourcesResponse(int retCode, java.util.Map<String, String> uriMap, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.uriMap = uriMap;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CopyResourcesResponse _r = null;
        try
        {
            _r = (CopyResourcesResponse)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Each map passes by identity, including both null. Otherwise both must be non-null
            // with the same entries.
            if(uriMap != _r.uriMap)
            {
                if(uriMap == null || _r.uriMap == null || !uriMap.equals(_r.uriMap))
                {
                    return false;
                }
            }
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
        // Adds the type id and then retCode, uriMap and ext to the seed in that order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CopyResourcesResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, uriMap);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy points at the same two maps as the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * uriMap and ext use different helpers, so swapping these two lines alters the encoding.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        ResUriMapHelper.write(__os, uriMap);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Must match __write: retCode, then uriMap, then ext.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        uriMap = ResUriMapHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Java serialization version; the stream encoding ignores it.
     */
    public static final long serialVersionUID = 1292361126L;
}
