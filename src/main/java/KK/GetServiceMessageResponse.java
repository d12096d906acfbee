/*
 * Carries the reply to a service-message request: a return code, a highest message index and an
 * array of SessionMessage entries. equals, hashCode, clone and stream marshaling all cover these
 * three fields in the same order.
 */
package KK;

public class GetServiceMessageResponse implements java.lang.Cloneable, java.io.Serializable
{
    public GetServiceMessageResponse()
    {
    }

    /**
     * Keeps the given messageList array by reference rather than copying it.
     */
    public GetServiceMessageResponse(int retCode, int maxMsgIdx, SessionMessage[] messageList)
    {
        this.retCode = retCode;
        this.maxMsgIdx = maxMsgIdx;
        this.messageList = messageList;
    }

    /**
     * Arrays.equals treats two null lists as equal. Non-null lists must have the same length and
     * pairwise equal elements under SessionMessage.equals, so a null list never equals an empty
     * one.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetServiceMessageResponse _r = null;
        if(rhs instanceof GetServiceMessageResponse)
        {
            _r = (GetServiceMessageResponse)rhs;
        }

        if(_r != null)
        {
            if(this.retCode != _r.retCode)
            {
                return false;
            }
            if(this.maxMsgIdx != _r.maxMsgIdx)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.messageList, _r.messageList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, messageList);
        return __h;
    }

    /**
     * Shallow: the clone shares the messageList array, and with it the same SessionMessage
     * elements.
     */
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

    /**
     * retCode and maxMsgIdx go out before the list, and __read takes them back in that same order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(maxMsgIdx);
        SessionMessageListHelper.write(__os, messageList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        maxMsgIdx = __is.readInt();
        messageList = SessionMessageListHelper.read(__is);
    }

    public static final long serialVersionUID = -1616123664L;

    public int retCode;

    public int maxMsgIdx;

    public SessionMessage[] messageList;
}
