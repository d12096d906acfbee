/*
 * Pairs a return code with a DFSFileInfo array and marshals both on an Ice stream, the int first
 * and then the list. equals compares the array by content, and clone shares it.
 */
package KK;

public class EndQuickUploadResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * Filled by FileInfoListHelper on read; equality looks at each element, so arrays with the
     * same content in different objects compare equal.
     */
    public DFSFileInfo[] lstFileChangeUri;

    public EndQuickUploadResponse()
    {
    }

    public EndQuickUploadResponse(int retCode, DFSFileInfo[] lstFileChangeUri)
    {
        this.retCode = retCode;
        this.lstFileChangeUri = lstFileChangeUri;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        EndQuickUploadResponse _r = null;
        if(rhs instanceof EndQuickUploadResponse)
        {
            _r = (EndQuickUploadResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Both null counts as equal; otherwise lengths must match and each pair must be equal
            // by DFSFileInfo.equals.
            if(!java.util.Arrays.equals(lstFileChangeUri, _r.lstFileChangeUri))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::EndQuickUploadResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lstFileChangeUri);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // __read reads in this same order, retCode before the list, so neither side can be
        // reordered alone.
        __os.writeInt(retCode);
        FileInfoListHelper.write(__os, lstFileChangeUri);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lstFileChangeUri = FileInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -1793283350L;
}
