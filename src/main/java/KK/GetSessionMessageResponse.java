/*
 * Pairs retCode and maxMsgIdx with an array of SessionMessage entries, and gives them equality,
 * hashing, shallow cloning and Ice stream encoding. __write sends the two ints and then the array
 * through SessionMessageListHelper. __read takes the three items back in the same order, so the
 * two methods must change together.
 */
package KK;

public class GetSessionMessageResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public SessionMessage[] messageList;

    public GetSessionMessageResponse()
    {
    }

    public GetSessionMessageResponse(int retCode, int maxMsgIdx, SessionMessage[] messageList)
    {
        this.retCode = retCode;
        this.maxMsgIdx = maxMsgIdx;
        this.messageList = messageList;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionMessageResponse r = null;
        if(rhs instanceof GetSessionMessageResponse)
        {
            r = (GetSessionMessageResponse)rhs;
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
            // Compares element by element with each SessionMessage's equals. Two null arrays are
            // equal; a null array and an empty one are not.
            if(!java.util.Arrays.equals(this.messageList, r.messageList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        int __h = 5381;
        // The type ID string is folded in before retCode, maxMsgIdx and messageList.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, messageList);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares messageList and its elements, because Object.clone copies fields
            // shallowly.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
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

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        maxMsgIdx = __is.readInt();
        messageList = SessionMessageListHelper.read(__is);
    }

    public static final long serialVersionUID = -551314797L;
}
