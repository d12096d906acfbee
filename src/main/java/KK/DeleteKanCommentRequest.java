/*
 * Carries a request to delete one comment from a kan. The request holds the caller's device ID,
 * user ID and voucher bytes, the kanID, a cmtIndex, and an optional map of extra string pairs.
 * __write and __read move all six fields through an Ice stream in one fixed order. equals and
 * hashCode use the same six fields.
 */
package KK;

import Ice.ByteSeqHelper;

public class DeleteKanCommentRequest implements java.lang.Cloneable, java.io.Serializable
{
	public int deviceID;

	public int userID;

	public byte[] userVoucher;

	public int kanID;

	public int cmtIndex;

	/**
	 * An extra key-value map; equals treats two nulls as equal and one null as unequal, and
	 * otherwise uses Map.equals, which ignores entry order.
	 */
	public java.util.Map<String, String> ext;

	public DeleteKanCommentRequest()
	{
	}

	public DeleteKanCommentRequest(int deviceID, int userID, byte[] userVoucher, int kanID, int cmtIndex, java.util.Map<String, String> ext)
	{
		this.deviceID = deviceID;
		this.userID = userID;
		this.userVoucher = userVoucher;
		this.kanID = kanID;
		this.cmtIndex = cmtIndex;
		this.ext = ext;
	}

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeleteKanCommentRequest _r = null;
        if(rhs instanceof DeleteKanCommentRequest)
        {
            _r = (DeleteKanCommentRequest)rhs;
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
            if(kanID != _r.kanID)
            {
                return false;
            }
            if(cmtIndex != _r.cmtIndex)
            {
                return false;
            }
            // The reference test lets two nulls, or the same map, pass without calling equals; a
            // null on only one side returns false.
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
        int __h = 5381;
        // Mixes the six fields in after the type ID, in the same order that equals compares them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteKanCommentRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, kanID);
        __h = IceInternal.HashUtil.hashAdd(__h, cmtIndex);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares both the voucher array and the ext map with the original, so
            // changing either one in place shows through both objects.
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
        __os.writeInt(kanID);
        __os.writeInt(cmtIndex);
        // ExtMapHelper writes the map last, after the two ints; __read calls ExtMapHelper.read at
        // the same point so the two stay aligned.
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        kanID = __is.readInt();
        cmtIndex = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -2142495272L;
}
