/*
 * Holds a reply record made of a return code, a maxMsgIdx value and an array of SessionMessage
 * elements, and moves it through an Ice stream. __write emits the two ints and then the list
 * through SessionMessageListHelper, and __read consumes them in the same order. equals compares
 * all three fields, hashCode mixes them after the type id, and clone copies them shallowly.
 */
package KK;

public class GetGroupMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public SessionMessage[] messageList;

    public GetGroupMessageResponse()
    {
    }

    /**
     * Keeps the caller's messageList array itself rather than a copy.
     */
    public GetGroupMessageResponse(int retCode, int maxMsgIdx, SessionMessage[] messageList)
    {
        this.retCode = retCode;
        this.maxMsgIdx = maxMsgIdx;
        this.messageList = messageList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupMessageResponse r = null;
        if(rhs instanceof GetGroupMessageResponse)
        {
            r = (GetGroupMessageResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            if(this.maxMsgIdx != r.maxMsgIdx)
            {
                return false;
            }
            // Arrays.equals compares element by element using SessionMessage.equals; two null
            // lists match, but a null list and an empty one do not.
            if(!java.util.Arrays.equals(this.messageList, r.messageList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, messageList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the same messageList array and the elements in it.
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
        __os.writeInt(retCode);
        __os.writeInt(maxMsgIdx);
        // The list is written last, after both ints, so __read must read it at that same position.
        SessionMessageListHelper.write(__os, messageList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        maxMsgIdx = __is.readInt();
        messageList = SessionMessageListHelper.read(__is);
    }

    public static final long serialVersionUID = 1372256274L;
}
