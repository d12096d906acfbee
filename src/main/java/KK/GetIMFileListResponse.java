/*
 * Carries a result code, an IMFile array and a string map over an Ice stream. __write emits
 * retCode, then the list, then the map through their helpers, and __read reads them back in that
 * same order. equals compares the array element by element and accepts two null maps, but a null
 * map never equals an empty one. clone is shallow, so the copy shares fileList and ext with the
 * original.
 */
package KK;

public class GetIMFileListResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public IMFile[] fileList;

    public java.util.Map<String, String> ext;

    public GetIMFileListResponse()
    {
    }

    public GetIMFileListResponse(int retCode, IMFile[] fileList, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.fileList = fileList;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetIMFileListResponse _r = null;
        if(rhs instanceof GetIMFileListResponse)
        {
            _r = (GetIMFileListResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals on an object array calls each element's equals, so whether two lists
            // match depends on how IMFile defines equality.
            if(!java.util.Arrays.equals(fileList, _r.fileList))
            {
                return false;
            }
            // Passes when both references are the same, including both null; otherwise it fails if
            // only one side is null or the maps differ, so null versus an empty map fails.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetIMFileListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, fileList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy shares the same fileList array and ext map rather than getting copies of
            // them.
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
        // retCode must stay first, since __read takes the first int off the stream as the code
        // before decoding the list.
        __os.writeInt(retCode);
        IMFileListHelper.write(__os, fileList);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        fileList = IMFileListHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Changing this value breaks Java deserialization of instances that were serialized earlier.
     */
    public static final long serialVersionUID = 2110829658L;
}
