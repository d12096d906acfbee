/*
 * Returns a code plus two DFSFileInfo lists from the start of a quick upload: one for files that
 * exist and one for files that do not. Both lists are marshalled through FileInfoListHelper after
 * the code.
 */
package KK;

public class BeginQuickUploadResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public DFSFileInfo[] lstFileExist;

    public DFSFileInfo[] lstFileUnexist;

    public BeginQuickUploadResponse()
    {
    }

    public BeginQuickUploadResponse(int retCode, DFSFileInfo[] lstFileExist, DFSFileInfo[] lstFileUnexist)
    {
        this.retCode = retCode;
        this.lstFileExist = lstFileExist;
        this.lstFileUnexist = lstFileUnexist;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BeginQuickUploadResponse _r = null;
        if(rhs instanceof BeginQuickUploadResponse)
        {
            _r = (BeginQuickUploadResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Both lists are compared by content and position, so the same entries in a different
            // order make two responses unequal.
            if(!java.util.Arrays.equals(lstFileExist, _r.lstFileExist))
            {
                return false;
            }
            if(!java.util.Arrays.equals(lstFileUnexist, _r.lstFileUnexist))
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
        int iRet = 5381;
        iRet = IceInternal.HashUtil.hashAdd(iRet, "::KK::BeginQuickUploadResponse");
        iRet = IceInternal.HashUtil.hashAdd(iRet, retCode);
        iRet = IceInternal.HashUtil.hashAdd(iRet, lstFileExist);
        iRet = IceInternal.HashUtil.hashAdd(iRet, lstFileUnexist);
        return iRet;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies only the references, so the clone shares both arrays.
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
        // lstFileExist comes before lstFileUnexist on the wire. Both use the same helper, so
        // swapping them on only one side would raise no error but would silently swap the two
        // lists.
        FileInfoListHelper.write(__os, lstFileExist);
        FileInfoListHelper.write(__os, lstFileUnexist);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lstFileExist = FileInfoListHelper.read(__is);
        lstFileUnexist = FileInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = 1929865627L;
}
