/*
 * Carries a request to delete one notification by notifyId, together with the caller's device ID,
 * user ID and voucher bytes. It also holds an optional map of extra string pairs. __write and
 * __read move the five fields through an Ice stream in one shared order, and equals and hashCode
 * cover the same fields.
 */
package KK;

import Ice.ByteSeqHelper;

public class DeleteSysNofiyRequest implements java.lang.Cloneable, java.io.Serializable
{
	public int deviceID;

	public int userID;

	public byte[] userVoucher;

	/**
	 * Compared and hashed as a plain int.
	 */
	public int notifyId;

	public java.util.Map<String, String> ext;

	public DeleteSysNofiyRequest()
	{
	}

	public DeleteSysNofiyRequest(int deviceID, int userID, byte[] userVoucher, int notifyId, java.util.Map<String, String> ext)
	{
		this.deviceID = deviceID;
		this.userID = userID;
		this.userVoucher = userVoucher;
		this.notifyId = notifyId;
		this.ext = ext;
	}

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeleteSysNofiyRequest _r = null;
        if(rhs instanceof DeleteSysNofiyRequest)
        {
            _r = (DeleteSysNofiyRequest)rhs;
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
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(notifyId != _r.notifyId)
            {
                return false;
            }
            // Null-aware map check: identical references or two nulls pass; a single null or
            // differing entries fail.
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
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
        // Adds the type ID and then the five fields in the order equals checks them, so equal
        // requests produce equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteSysNofiyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyId);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy shares the userVoucher array and the ext map with the original
            // object.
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
        ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(notifyId);
        // The map comes last, after notifyId; changing this order without changing __read
        // misaligns the stream.
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        notifyId = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -254503739L;
}
