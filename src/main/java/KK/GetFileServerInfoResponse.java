/*
 * Holds a return code, a server type code, a user token string and an array of FileServerInfo
 * entries as one value with equality, a hash, a shallow copy and Ice stream coding. The fields are
 * written as int, int and string, and then the list through FileServerInfoListHelper. __read
 * follows the same sequence, so the two methods must be edited together.
 */
package KK;

public class GetFileServerInfoResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int fileServerType;

    public String userToken;

    public FileServerInfo[] lstFileServerInfo;

    public GetFileServerInfoResponse()
    {
    }

    public GetFileServerInfoResponse(int retCode, int fileServerType, String userToken, FileServerInfo[] lstFileServerInfo)
    {
        this.retCode = retCode;
        this.fileServerType = fileServerType;
        this.userToken = userToken;
        this.lstFileServerInfo = lstFileServerInfo;
    }

    /**
     * The token uses a null-aware string test and the list uses Arrays.equals. Two responses with
     * null tokens, null lists and equal ints are therefore equal.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetFileServerInfoResponse _r = null;
        if(rhs instanceof GetFileServerInfoResponse)
        {
            _r = (GetFileServerInfoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(fileServerType != _r.fileServerType)
            {
                return false;
            }
            if(userToken != _r.userToken && (userToken == null || _r.userToken == null || !userToken.equals(_r.userToken)))
            {
                return false;
            }
            if(!java.util.Arrays.equals(lstFileServerInfo, _r.lstFileServerInfo))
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetFileServerInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, fileServerType);
        __h = IceInternal.HashUtil.hashAdd(__h, userToken);
        __h = IceInternal.HashUtil.hashAdd(__h, lstFileServerInfo);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        // The clone shares lstFileServerInfo with the original, so swapping an array element
        // through one object shows up through the other.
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
        __os.writeInt(fileServerType);
        __os.writeString(userToken);
        KK.FileServerInfoListHelper.write(__os, lstFileServerInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        fileServerType = __is.readInt();
        // userToken is read after both ints and before the list, matching its slot in __write.
        userToken = __is.readString();
        lstFileServerInfo = KK.FileServerInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -444627830L;
}
