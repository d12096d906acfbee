/*
 * Carries a result code, a KanCommentInfo array and a string map across an Ice stream. __write
 * emits them in the order retCode, list, map, and __read must consume them in that same order.
 * equals checks the array with Arrays.equals and the map with a null-aware comparison, and
 * hashCode combines the same three values. clone is shallow, so the copy shares ccList and ext
 * with the original.
 */
package KK;

public class GetKanCommentListResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public KanCommentInfo[] ccList;

    public java.util.Map<String, String> ext;

    public GetKanCommentListResponse()
    {
    }

    public GetKanCommentListResponse(int retCode, KanCommentInfo[] ccList, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.ccList = ccList;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetKanCommentListResponse _r = null;
        if(rhs instanceof GetKanCommentListResponse)
        {
            _r = (GetKanCommentListResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Element-wise comparison that calls each KanCommentInfo's equals; two null lists are
            // equal.
            if(!java.util.Arrays.equals(ccList, _r.ccList))
            {
                return false;
            }
            // Fails if exactly one map is null or if the contents differ; the same reference or
            // two nulls pass.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetKanCommentListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, ccList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone refers to the same comment array and map, so changes to them show through
            // both objects.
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
        // CommentListHelper and ExtMapHelper encode the list and the map; swapping their order
        // here without changing __read would misread the stream.
        __os.writeInt(retCode);
        CommentListHelper.write(__os, ccList);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        ccList = CommentListHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Kept fixed for Java serialization; a change makes earlier serialized instances unreadable.
     */
    public static final long serialVersionUID = -2110881335L;
}
