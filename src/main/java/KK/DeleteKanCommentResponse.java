/*
 * Carries the result of a comment deletion: a return code plus a map of extra string pairs. It is
 * written as an int followed by the map, and equals and hashCode cover both fields.
 */
package KK;

public class DeleteKanCommentResponse implements java.lang.Cloneable, java.io.Serializable
{
	public int retCode;

	/**
	 * Compared with Map.equals when both sides are non-null; a clone shares this same map
	 * instance.
	 */
	public java.util.Map<String, String> ext;

	public DeleteKanCommentResponse()
	{
	}

	public DeleteKanCommentResponse(int retCode, java.util.Map<String, String> ext)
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
        DeleteKanCommentResponse _r = null;
        if(rhs instanceof DeleteKanCommentResponse)
        {
            _r = (DeleteKanCommentResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Two null maps count as equal, and a null on only one side makes the responses
            // unequal.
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

    public int hashCode()
    {
        // Starts from 5381, then adds the type ID, retCode and ext in that order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteKanCommentResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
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
        // The map follows retCode on the stream; __read decodes them in this same order.
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1994737761L;
}
