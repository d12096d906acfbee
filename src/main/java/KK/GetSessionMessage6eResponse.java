/*
 * Pairs retCode and maxMsgIdx with an array of SessionMessage6e entries, and gives them equality,
 * hashing, shallow cloning and Ice stream encoding. __write sends the two ints and then the array
 * through SessionMessage6eListHelper. __read takes the three items back in the same order, so both
 * methods must change together.
 */
package KK;

public class GetSessionMessage6eResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public SessionMessage6e[] messageList;

    public GetSessionMessage6eResponse()
    {
    }

    public GetSessionMessage6eResponse(int retCode, int maxMsgIdx, SessionMessage6e[] messageList)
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
        GetSessionMessage6eResponse r = null;
        if(rhs instanceof GetSessionMessage6eResponse)
        {
            r = (GetSessionMessage6eResponse)rhs;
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
            // Compares element by element with each SessionMessage6e's equals. Two null arrays
            // count as equal; a null array and an empty one do not.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionMessage6eResponse");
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
            // The clone shares messageList, and so every element in it, with the original.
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
        SessionMessage6eListHelper.write(__os, messageList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        maxMsgIdx = __is.readInt();
        messageList = SessionMessage6eListHelper.read(__is);
    }

    public static final long serialVersionUID = -1939895968L;
}
