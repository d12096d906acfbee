/*
 * Response of a retCode, a maxMsgIdx int and an array of SessionMessage, carried over Ice. __write
 * emits the two ints and then the list through SessionMessageListHelper, and __read restores them
 * in the same order. equals and hashCode use all three fields.
 */
package KK;

public class GetUserMessageResponse
    implements Cloneable, java.io.Serializable
{
    public GetUserMessageResponse()
    {
    }

    public GetUserMessageResponse(int retCode, int maxMsgIdx, SessionMessage[] messageList)
    {
        this.retCode = retCode;
        this.maxMsgIdx = maxMsgIdx;
        this.messageList = messageList;
    }

    /**
     * messageList is compared with Arrays.equals, which calls equals on each pair of
     * SessionMessage elements. Equality of two responses therefore depends on SessionMessage's own
     * equals.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserMessageResponse _r = null;
        if (rhs instanceof GetUserMessageResponse)
        {
            _r = (GetUserMessageResponse)rhs;
        }

        if (_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(maxMsgIdx != _r.maxMsgIdx)
            {
                return false;
            }
            if(!java.util.Arrays.equals(messageList, _r.messageList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        // The hash chain runs 5381, type id, retCode, maxMsgIdx, messageList. This matches the
        // fields equals checks, so equal objects hash alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, messageList);
        return __h;
    }

    public java.lang.Object
    clone()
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
        __os.writeInt(maxMsgIdx);
        SessionMessageListHelper.write(__os, messageList);
    }

    /**
     * Reads into this instance and overwrites any earlier field values rather than merging with
     * them.
     */
    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        maxMsgIdx = __is.readInt();
        messageList = SessionMessageListHelper.read(__is);
    }

    public int retCode;

    public int maxMsgIdx;

    public SessionMessage messageList[];

    public static final long serialVersionUID = 239429084L;
}
