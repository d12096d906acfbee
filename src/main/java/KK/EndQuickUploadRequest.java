/*
 * Bundles a device id, a user id, voucher bytes and a DFSFileInfo array and marshals them on an
 * Ice stream in a fixed order. __read restores them in that same order. equals compares both
 * arrays by content, while hashCode starts from the type id and adds each field.
 */
package KK;

import Ice.ByteSeqHelper;

/**
 *
 * 结束快速上传文件请求包.</p>
 *
 **/
public class EndQuickUploadRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public DFSFileInfo[] lstFileInfo;

    /**
     * Leaves both arrays null.
     */
    public EndQuickUploadRequest()
    {
    }

    public EndQuickUploadRequest(int deviceID, int userID, byte[] userVoucher, DFSFileInfo[] lstFileInfo)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lstFileInfo = lstFileInfo;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        EndQuickUploadRequest _r = null;
        if(rhs instanceof EndQuickUploadRequest)
        {
            _r = (EndQuickUploadRequest)rhs;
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
            // Arrays.equals compares the bytes, so two requests holding equal but separate voucher
            // arrays are equal, and two nulls also match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Compares element by element with DFSFileInfo.equals, and both arrays null counts as
            // equal.
            if(!java.util.Arrays.equals(lstFileInfo, _r.lstFileInfo))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::EndQuickUploadRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lstFileInfo);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Makes a shallow copy: the clone shares the voucher and file info arrays, so changing
            // an element in one shows in the other.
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
        // Field order here must match __read: two ints, the voucher bytes, then the file list.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        ByteSeqHelper.write(__os, userVoucher);
        FileInfoListHelper.write(__os, lstFileInfo);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        lstFileInfo = FileInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = 2135617528L;
}
