/*
 * Returns the result of a comment submission, made up of a return code, a KanCommentInfo and a
 * string extension map, and converts it to and from an Ice stream. The nested KanCommentInfo
 * encodes itself between retCode and the map, so __write and __read must call it at the same
 * point. equals and hashCode compare all three fields, null-safely for the object and the map.
 */
package KK;

/**
 *
 * 评论
 * 
 * 
 **/
public class SendKanCommentResponse implements Cloneable, java.io.Serializable
{
    /**
     * <code>retCode</code> 返回码
     */
    public int retCode;

    //操作结果内容
    public KanCommentInfo resultInfo;
    
    /**
     * <code>ext</code> 扩展字段
     */
    public java.util.Map<String, String> ext;

    public SendKanCommentResponse()
    {
    }

    public SendKanCommentResponse(int retCode, KanCommentInfo resultInfo, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.resultInfo = resultInfo;
        this.ext = ext;
        
    }

    @Override
    public boolean equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendKanCommentResponse _r = null;
        if(rhs instanceof SendKanCommentResponse)
        {
            _r = (SendKanCommentResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // KanCommentInfo.equals decides when both sides are non-null and are distinct objects.
            if(resultInfo != _r.resultInfo && (resultInfo == null || _r.resultInfo == null || !resultInfo.equals(_r.resultInfo)))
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
    public int hashCode()
    {
        int _h = 5381;
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::SendKanCommentResponse");
        _h = IceInternal.HashUtil.hashAdd(_h, retCode);
        _h = IceInternal.HashUtil.hashAdd(_h, resultInfo);
        _h = IceInternal.HashUtil.hashAdd(_h, ext);
        return _h;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // The clone shares resultInfo and ext with the original; changing either through one
            // object is visible through the other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * resultInfo must be non-null before writing, because its own __write is called on it.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // 编码 resultInfo
        resultInfo.__write(__os);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // 解码 resultInfo
        resultInfo = new KanCommentInfo();
        // The map is read only after resultInfo has consumed its bytes, mirroring the order in
        // __write.
        resultInfo.__read(__is);
        ext = KK.ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 2130527652L;
}
