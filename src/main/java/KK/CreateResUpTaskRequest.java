/*
 * Bundles three ids, a byte voucher, a byte total and an EFileType for one call, with value
 * equality, hashing, shallow cloning and Ice stream encoding. Arrays are compared by content, so
 * two requests holding separately built but equal userVoucher arrays are equal. __write and __read
 * walk the six fields in declaration order, and nothing in the stream marks which field is which.
 * Any change to the order in one method must be made in the other.
 */
package KK;

public class CreateResUpTaskRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public int appID;

    public byte[] userVoucher;

    public int totalBytes;

    public EFileType fileSaveType;

    public CreateResUpTaskRequest()
    {
    }

    public CreateResUpTaskRequest(int deviceID, int userID, int appID, byte[] userVoucher, int totalBytes, EFileType fileSaveType)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.totalBytes = totalBytes;
        this.fileSaveType = fileSaveType;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CreateResUpTaskRequest _r = null;
        if(rhs instanceof CreateResUpTaskRequest)
        {
            _r = (CreateResUpTaskRequest)rhs;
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
            if(appID != _r.appID)
            {
                return false;
            }
            // Arrays.equals compares contents and treats two null arrays as equal; for example,
            // {1,2} and a separately allocated {1,2} pass.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(totalBytes != _r.totalBytes)
            {
                return false;
            }
            // Identical or both-null values pass; a null on only one side fails.
            if(fileSaveType != _r.fileSaveType)
            {
                if(fileSaveType == null || _r.fileSaveType == null || !fileSaveType.equals(_r.fileSaveType))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateResUpTaskRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, totalBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, fileSaveType);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares userVoucher with the original and
            // changing the array's bytes changes both.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(appID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(totalBytes);
        // This calls a method on fileSaveType, so the field must be set before writing; the
        // default constructor leaves it null.
        fileSaveType.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        // Reads the byte sequence written by Ice.ByteSeqHelper.write, in the same slot between
        // appID and totalBytes.
        userVoucher = Ice.ByteSeqHelper.read(__is);
        totalBytes = __is.readInt();
        fileSaveType = EFileType.__read(__is);
    }

    public static final long serialVersionUID = -587376270L;
}
