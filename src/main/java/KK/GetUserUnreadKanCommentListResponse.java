/*
 * Carries a return code, an array of KanCommentInfo entries and a string-to-string map, with
 * field-wise equality, hashing, shallow cloning and stream marshalling. __write puts retCode, the
 * list and the map on a BasicStream in that order through CommentListHelper and ExtMapHelper.
 * __read takes the three fields back in the same order, so the two methods must always change
 * together.
 */
package KK;

public class GetUserUnreadKanCommentListResponse implements java.lang.Cloneable, java.io.Serializable
{
    public GetUserUnreadKanCommentListResponse()
    {
    }

    public GetUserUnreadKanCommentListResponse(int retCode,
                                               KanCommentInfo[] resultList,
                                               java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.resultList = resultList;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserUnreadKanCommentListResponse r = null;
        if(rhs instanceof GetUserUnreadKanCommentListResponse)
        {
            r = (GetUserUnreadKanCommentListResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Arrays.equals compares the arrays element by element with each element's equals; two
            // null arrays count as equal, but a null array and an empty array do not.
            if(!java.util.Arrays.equals(this.resultList, r.resultList))
            {
                return false;
            }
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
        // The type id string is mixed in before any field, so the hash depends on the type as well
        // as on the three field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserUnreadKanCommentListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, resultList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies field references, so the clone shares the same resultList array
            // and ext map with this instance.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not reachable, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        CommentListHelper.write(__os, resultList);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        resultList = CommentListHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public int retCode;

    public KanCommentInfo[] resultList;

    public java.util.Map<String, String> ext;

    public static final long serialVersionUID = 67348568L;
}
