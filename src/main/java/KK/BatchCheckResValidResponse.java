/*
 * Carries a return code, a string-to-Integer map and a string-to-string map back from a batch
 * check. It supports value equality, hashing, shallow cloning and Ice marshalling, with the fields
 * always in the order retCode, resExistMap, ext.
 */
package KK;

public class BatchCheckResValidResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public java.util.Map<String, Integer> resExistMap;

    public java.util.Map<String, String> ext;

    public BatchCheckResValidResponse()
    {
    }

    public BatchCheckResValidResponse(int retCode, java.util.Map<String, Integer> resExistMap, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.resExistMap = resExistMap;
        this.ext = ext;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BatchCheckResValidResponse _r = null;
        if(rhs instanceof BatchCheckResValidResponse)
        {
            _r = (BatchCheckResValidResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Each map is equal when it is the same reference or when both sides are non-null with
            // equal entries, so a null map and an empty map differ.
            if(resExistMap != _r.resExistMap && (resExistMap == null || _r.resExistMap == null ||
               !resExistMap.equals(_r.resExistMap)))
            {
                return false;
            }
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        // After the 5381 seed, the type id is mixed in first, then each field in declaration
        // order.
        int iRet = 5381;
        iRet = IceInternal.HashUtil.hashAdd(iRet, "::KK::BatchCheckResValidResponse");
        iRet = IceInternal.HashUtil.hashAdd(iRet, retCode);
        iRet = IceInternal.HashUtil.hashAdd(iRet, resExistMap);
        iRet = IceInternal.HashUtil.hashAdd(iRet, ext);
        return iRet;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone is shallow, so both maps are shared with the original.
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
        __os.writeInt(retCode);
        // __read must read ResValidMapHelper's map first and ExtMapHelper's map second, matching
        // this order.
        ResValidMapHelper.write(__os, resExistMap);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        resExistMap = ResValidMapHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1264367861L;
}
