/*
 * Reply to an unread-count query: a return code, the unread count and an extension map. __write
 * sends the two ints and then the map, and __read reads them back in that same order. equals and
 * hashCode cover all three fields, and clone is shallow, so the ext map is shared with the copy.
 */
package KK;

/**
 * 获取未读报平安(安全上报)数量
 *
 **/

public class GetKanReportUnreadCountResponse implements Cloneable, java.io.Serializable
{
    /**
     * 返回码
     **/
    public int retCode;

    /**
     * 未读数量
     **/
    public int unreadCount;

    /**
     * 扩展信息
     **/
    public java.util.Map<String, String> ext;

    public GetKanReportUnreadCountResponse()
    {
    }

    /**
     * The map is kept by reference, so a caller that later edits it also changes this response.
     */
    public GetKanReportUnreadCountResponse(int retCode, int unreadCount, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.unreadCount = unreadCount;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null rhs or one of another class leaves _r null and makes equals return false.
        GetKanReportUnreadCountResponse _r = null;
        if(rhs instanceof GetKanReportUnreadCountResponse)
        {
            _r = (GetKanReportUnreadCountResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(unreadCount != _r.unreadCount)
            {
                return false;
            }
            // Maps are equal when identical or both null, or else when both are non-null and
            // Map.equals holds.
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
        // Folds in the Slice type name, then the fields in the same order as equals.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetKanReportUnreadCountResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, unreadCount);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // With Cloneable implemented, super.clone returns a shallow copy and the catch does
            // not run.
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
        // retCode and unreadCount are two adjacent ints, so their order here must match __read or
        // the values swap.
        __os.writeInt(unreadCount);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Reads fields in the order __write produced them.
        unreadCount = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1336000436L;
}
