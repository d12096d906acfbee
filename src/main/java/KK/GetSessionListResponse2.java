/*
 * Holds a return code and an array of SessionInfo2 entries, and gives them value equality,
 * hashing, shallow cloning and Ice stream encoding. __write puts retCode as an int and then the
 * array through SessionInfoList2Helper. __read takes the same two items back in the same order, so
 * the two methods must change together or reads will misalign. equals and hashCode both cover
 * exactly these two fields, so equal objects get equal hashes.
 */
package KK;

public class GetSessionListResponse2 implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public SessionInfo2[] sessionList;

    public GetSessionListResponse2()
    {
    }

    public GetSessionListResponse2(int retCode, SessionInfo2[] sessionList)
    {
        this.retCode = retCode;
        this.sessionList = sessionList;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionListResponse2 r = null;
        if(rhs instanceof GetSessionListResponse2)
        {
            r = (GetSessionListResponse2)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Arrays.equals compares element by element with each element's equals, and treats two
            // null arrays as equal.
            if(!java.util.Arrays.equals(this.sessionList, r.sessionList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionListResponse2");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionList);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone shares the sessionList array with
            // the original.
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
        SessionInfoList2Helper.write(__os, sessionList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        sessionList = SessionInfoList2Helper.read(__is);
    }

    public static final long serialVersionUID = -1342207646L;
}
