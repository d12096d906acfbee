/*
 * Bundles a device ID, a user ID, voucher bytes, an int[] of confirmIds and a string map ext into
 * one request value. Equality compares the arrays by content and the map with Map.equals, and
 * clone is shallow. __write and __read carry the five fields over an Ice BasicStream as two ints,
 * a byte sequence, an int sequence and an ExtMapHelper map, in that order.
 */
package KK;

import Ice.ByteSeqHelper;
import Ice.IntSeqHelper;

public class MarkKanCommentReadStateRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher = null;

    public int[] confirmIds = null;

    public java.util.Map<String, String> ext;

    public MarkKanCommentReadStateRequest()
    {
    }

    public MarkKanCommentReadStateRequest(int deviceID, int userID, byte[] userVoucher, int[] confirmIds, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.confirmIds = confirmIds;
        this.ext = ext;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        MarkKanCommentReadStateRequest r = null;
        if(rhs instanceof MarkKanCommentReadStateRequest)
        {
            r = (MarkKanCommentReadStateRequest)rhs;
        }

        if(r != null)
        {
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.userID != r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            // confirmIds match by element and order: {3, 7} equals a separate {3, 7} but not {7,
            // 3}.
            if(!java.util.Arrays.equals(this.confirmIds, r.confirmIds))
            {
                return false;
            }
            if(this.ext != r.ext)
            {
                if(this.ext == null || r.ext == null || !this.ext.equals(r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        // Starts from 5381 and the type ID string, then adds each field in declaration order, the
        // same fields equals compares.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::MarkKanCommentReadStateRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.confirmIds);
        __h = IceInternal.HashUtil.hashAdd(__h, this.ext);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow: the voucher, confirmIds and ext are shared with the original, not copied.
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
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        ByteSeqHelper.write(__os, this.userVoucher);
        // IntSeqHelper writes confirmIds as an Ice int sequence, and __read must take it back
        // after the voucher and before ext.
        IntSeqHelper.write(__os, this.confirmIds);
        ExtMapHelper.write(__os, this.ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = ByteSeqHelper.read(__is);
        this.confirmIds = IntSeqHelper.read(__is);
        this.ext = ExtMapHelper.read(__is);
    }

    /**
     * Java serialization checks this value, and changing it breaks loading of earlier serialized
     * instances.
     */
    public static final long serialVersionUID = -1772968745L;
}
