/*
 * Holds a reply record made of a return code and an array of SessionMessage elements. __write
 * emits retCode and then msgList through SessionMessageListHelper, and __read reads them in the
 * same order. equals and hashCode cover both fields, and clone gives a shallow copy.
 */
package KK;

public class GetHistoryMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public SessionMessage[] msgList;

    public GetHistoryMessageResponse()
    {
    }

    /**
     * Keeps the caller's msgList array itself rather than a copy.
     */
    public GetHistoryMessageResponse(int retCode, SessionMessage[] msgList)
    {
        this.retCode = retCode;
        this.msgList = msgList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetHistoryMessageResponse r = null;
        if(rhs instanceof GetHistoryMessageResponse)
        {
            r = (GetHistoryMessageResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Compares elements pairwise with SessionMessage.equals; null equals null, but null
            // does not equal an empty array.
            if(!java.util.Arrays.equals(this.msgList, r.msgList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetHistoryMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares msgList and its elements with this response.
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
        // msgList follows retCode on the wire, and __read relies on that order.
        SessionMessageListHelper.write(__os, msgList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        msgList = SessionMessageListHelper.read(__is);
    }

    public static final long serialVersionUID = -1499847582L;
}
