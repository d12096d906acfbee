/*
 * Value type for an upload: ids, voucher bytes, the content to upload, a uri and an EFileType save
 * type, with value equality, hashing, shallow cloning and stream marshalling. The field order in
 * __write and __read is the wire layout, so both must keep the same order.
 */
package KK;

import Ice.ByteSeqHelper;

public class DirectUploadRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public int appID;

    public byte[] userVoucher;

    public byte[] content;

    public String uri;

    public EFileType fileSaveType;

    public DirectUploadRequest()
    {
    }

    public DirectUploadRequest(
        int deviceID,
        int userID,
        int appID,
        byte[] userVoucher,
        byte[] content,
        String uri,
        EFileType fileSaveType)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.content = content;
        this.uri = uri;
        this.fileSaveType = fileSaveType;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DirectUploadRequest _r = null;
        if(rhs instanceof DirectUploadRequest)
        {
            _r = (DirectUploadRequest)rhs;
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
            // Both byte arrays are compared by content rather than by reference.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }
            if(uri != _r.uri)
            {
                if(uri == null || _r.uri == null || !uri.equals(_r.uri))
                {
                    return false;
                }
            }
            // The same reference, including both null, counts as equal; otherwise equals decides,
            // and a null on only one side makes the requests differ.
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

    public int hashCode()
    {
        int __h = 5381;
        // The type id goes in first, then every field that equals compares, in the same order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DirectUploadRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        __h = IceInternal.HashUtil.hashAdd(__h, fileSaveType);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the userVoucher and content arrays are shared with the clone.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(appID);
        ByteSeqHelper.write(__os, userVoucher);
        ByteSeqHelper.write(__os, content);
        __os.writeString(uri);
        // FileSaveType writes itself, so it must be non-null by this point, unlike the arrays and
        // the string, which go through stream helpers.
        fileSaveType.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        content = ByteSeqHelper.read(__is);
        uri = __is.readString();
        // EFileType.__read returns the enumerator read from the stream, which replaces the old
        // field value.
        fileSaveType = EFileType.__read(__is);
    }

    public static final long serialVersionUID = -1658205649L;
}
