/*
 * Carries a comment submission, made up of device, user, credential bytes, a content type code,
 * the comment text and an attachment name, and moves it across an Ice stream. __write and __read
 * walk the six fields in one fixed order, two ints, the byte sequence, an int and two strings, and
 * the other side must follow that order. equals checks every field, comparing the voucher by
 * content and the strings null-safely, and hashCode mixes in the same fields.
 */
package KK;

/**
 *
 * 评论
 * 
 * 
 **/
public class SendKanCommentRequest implements Cloneable, java.io.Serializable
{
    /**
     * <code>deviceID</code> 设备ID
     */
    public int deviceID;

    /**
     * <code>userID</code> 所属用户ID
     */
    public int userID;
    
    //用户凭证
    public byte[] userVoucher;

    //评论内容类型
    public int contentType;
    
    //评论内容
    public String content;
    
    //附件名称
    public String attachmentName;

    public SendKanCommentRequest()
    {
    }

    /**
     * Stores userVoucher by reference; the caller's array is not copied.
     */
    public SendKanCommentRequest(int deviceID, int userID, byte[] userVoucher ,int contentType, String content, String attachmentName)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.contentType = contentType;
        this.content = content;
        this.attachmentName = attachmentName;
    }

    @Override
    public boolean equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendKanCommentRequest _r = null;
        if(rhs instanceof SendKanCommentRequest)
        {
            _r = (SendKanCommentRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            // Compares the voucher bytes element by element, so a separate array holding the same
            // bytes matches.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(contentType != _r.contentType)
            {
                return false;
            }
            if(content != _r.content && (content == null || _r.content == null || !content.equals(_r.content)))
            {
                return false;
            }
            // Passes if both attachmentName references match, including both null; e.g. null
            // against "x" fails.
            if(attachmentName != _r.attachmentName && (attachmentName == null || _r.attachmentName == null || !attachmentName.equals(_r.attachmentName)))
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
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::SendKanCommentRequest");
        _h = IceInternal.HashUtil.hashAdd(_h, deviceID);
        _h = IceInternal.HashUtil.hashAdd(_h, userID);
        _h = IceInternal.HashUtil.hashAdd(_h, userVoucher);
        _h = IceInternal.HashUtil.hashAdd(_h, contentType);
        _h = IceInternal.HashUtil.hashAdd(_h, content);
        _h = IceInternal.HashUtil.hashAdd(_h, attachmentName);
        return _h;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares userVoucher, while the strings are immutable, so
            // sharing them has no side effects.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Keep this sequence in step with __read; swapping contentType with one of the strings
        // would misread both.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // 编码 userVoucher
        Ice.ByteSeqHelper.write(__os, userVoucher);
        //评论内容类型
        __os.writeInt(contentType);
        // 编码 content
        __os.writeString(content);
        // 编码 attachmentName
        __os.writeString(attachmentName);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Each read replaces the current field value, so an existing instance can be reused for
        // decoding.
        deviceID = __is.readInt();
        userID = __is.readInt();
        // 解码 userVoucher
        userVoucher = Ice.ByteSeqHelper.read(__is);
        //评论内容类型
        contentType = __is.readInt();
        // 解码 content
        content = __is.readString();
        // 解码 attachmentName
        attachmentName = __is.readString();
    }

    public static final long serialVersionUID = -920419905L;
}
