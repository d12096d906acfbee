/*
 * Describes the start of a quick upload: a device ID, a user ID, voucher bytes and a list of
 * DFSFileInfo entries. equals, hashCode and clone treat the object as a value. __write and __read
 * put the four fields on an Ice stream in one fixed order.
 */
package KK;

public class BeginQuickUploadRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public DFSFileInfo[] lstFileInfo;

    public BeginQuickUploadRequest()
    {
    }

    public BeginQuickUploadRequest(int deviceID, int userID, byte[] userVoucher, DFSFileInfo[] lstFileInfo)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lstFileInfo = lstFileInfo;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BeginQuickUploadRequest _r = null;
        if(rhs instanceof BeginQuickUploadRequest)
        {
            _r = (BeginQuickUploadRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            // Arrays.equals compares the voucher bytes by content, so two distinct arrays holding
            // the same bytes are equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // lstFileInfo is compared element by element through DFSFileInfo.equals, and arrays of
            // different lengths are unequal.
            if(!java.util.Arrays.equals(lstFileInfo, _r.lstFileInfo))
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
        // Every field that equals compares is also fed in here, which keeps the hashes of equal
        // objects equal.
        int iRet = 5381;
        iRet = IceInternal.HashUtil.hashAdd(iRet, "::KK::BeginQuickUploadRequest");
        iRet = IceInternal.HashUtil.hashAdd(iRet, deviceID);
        iRet = IceInternal.HashUtil.hashAdd(iRet, userID);
        iRet = IceInternal.HashUtil.hashAdd(iRet, userVoucher);
        iRet = IceInternal.HashUtil.hashAdd(iRet, lstFileInfo);
        return iRet;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy shares userVoucher and lstFileInfo with the original.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        FileInfoListHelper.write(__os, lstFileInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lstFileInfo = FileInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -876035088L;
}
