/*
 * Reply carrying a return code, a prompt type, one KanInfo and an extension map for the newest
 * unconfirmed report to show. __write sends the two ints, then lets the KanInfo marshal itself,
 * then the map; __read mirrors that order and always builds a fresh KanInfo to fill. equals
 * compares the nested KanInfo with its own equals, and clone is shallow, so the copy shares result
 * and ext with the original.
 */
package KK;

/**
 * 获取最近一条待展示的未确认报平安(安全上报)响应
 *
 **/

public class GetLastUnconfirmedKanForShowResponse implements Cloneable, java.io.Serializable
{
    /**
     * 返回码
     **/
    public int retCode;

    /**
     * 弹窗类型
     **/
    public int promptType;

    /**
     * 看信息
     **/
    public KanInfo result;

    /**
     * 扩展信息
     **/
    public java.util.Map<String, String> ext;

    public GetLastUnconfirmedKanForShowResponse()
    {
    }

    /**
     * result and ext are stored by reference, so the copy and the caller share the same KanInfo.
     */
    public GetLastUnconfirmedKanForShowResponse(int retCode, int promptType, KanInfo result, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.promptType = promptType;
        this.result = result;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r is only set when rhs is this response type; otherwise equals returns false.
        GetLastUnconfirmedKanForShowResponse _r = null;
        if(rhs instanceof GetLastUnconfirmedKanForShowResponse)
        {
            _r = (GetLastUnconfirmedKanForShowResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(promptType != _r.promptType)
            {
                return false;
            }
            // result matches when both are the same reference, including both null, or both
            // non-null and KanInfo.equals holds.
            if(result != _r.result && (result == null || _r.result == null || !result.equals(_r.result)))
            {
                return false;
            }
            // Same null-aware rule as result, applied to the extension map.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // Seeds with 5381 and the Slice type name, then folds the fields in equals order,
        // including the nested KanInfo.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetLastUnconfirmedKanForShowResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, promptType);
        __h = IceInternal.HashUtil.hashAdd(__h, result);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Cloneable is implemented, so this returns a shallow copy sharing result and ext.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(promptType);
        // result is dereferenced directly, so it must be non-null before __write is called, or a
        // NullPointerException is thrown.
        result.__write(__os);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        promptType = __is.readInt();
        // A new KanInfo is always created, so after __read result is never null and no earlier
        // object is reused.
        result = new KanInfo();
        result.__read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1277785490L;
}
