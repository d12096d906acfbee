/*
 * Carries a request to deny the application tied to a notifyId. It includes the caller's device
 * ID, user ID and voucher bytes, a free-text comment, and an optional map of extra string pairs.
 * __write and __read move the six fields through an Ice stream in one fixed order. equals and
 * hashCode cover the same fields.
 */
package KK;

import Ice.ByteSeqHelper;

public class DenyApplyRequest implements java.lang.Cloneable, java.io.Serializable
{
	public int deviceID;

	public int userID;

	public byte[] userVoucher;

	public int notifyId;

	/**
	 * Compared with String.equals when both sides are non-null; two null strings count as equal.
	 */
	public String comment;

	public java.util.Map<String, String> ext;

	public DenyApplyRequest()
	{
	}

	public DenyApplyRequest(int deviceID, int userID, byte[] userVoucher, int notifyId, String comment, java.util.Map<String, String> ext)
	{
		this.deviceID = deviceID;
		this.userID = userID;
		this.userVoucher = userVoucher;
		this.notifyId = notifyId;
		this.comment = comment;
		this.ext = ext;
	}

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DenyApplyRequest _r = null;
        if(rhs instanceof DenyApplyRequest)
        {
            _r = (DenyApplyRequest)rhs;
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
            // The reference test lets two nulls, or the same string, pass; a null on only one side
            // returns false.
            if(comment != _r.comment)
            {
                if(comment == null || _r.comment == null || !comment.equals(_r.comment))
                {
                    return false;
                }
            }
            // Uses the same null rules as comment, but compares with Map.equals, so entry order
            // does not matter.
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
        // Mixes in the type ID, then deviceID, userID, userVoucher, notifyId, comment and ext, the
        // same order equals uses.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DenyApplyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyId);
        __h = IceInternal.HashUtil.hashAdd(__h, comment);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Strings are immutable, so sharing comment is harmless, but the voucher array and ext
            // map are shared with the copy.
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
        // The string sits between notifyId and the map; __read reads it at the same point with
        // readString.
        __os.writeString(comment);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        notifyId = __is.readInt();
        comment = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -476174108L;
}
