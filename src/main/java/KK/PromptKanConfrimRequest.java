/*
 * Plain data struct with six fields: deviceID, userID, a byte-array userVoucher, kanID, an int
 * array unconfirmReceivers and a string map ext. Its equals, hashCode, clone and __write/__read
 * all cover every field. The two stream methods must keep the same field order so that a value
 * written by one is read back by the other.
 */
package KK;

import IceInternal.BasicStream;

/**
 * Cloneable is what lets super.clone in clone succeed, and Serializable lets Java serialization
 * carry instances too.
 */
public class PromptKanConfrimRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int kanID;

    public int[] unconfirmReceivers;

    public java.util.Map<String, String> ext;

    public PromptKanConfrimRequest()
    {
    }

    public PromptKanConfrimRequest(int deviceID, int userID, byte[] userVoucher, int kanID, int[] unconfirmReceivers, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.kanID = kanID;
        this.unconfirmReceivers = unconfirmReceivers;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        PromptKanConfrimRequest _r = null;
        if(rhs instanceof PromptKanConfrimRequest)
        {
            _r = (PromptKanConfrimRequest)rhs;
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
            // Arrays are compared by content, so equal bytes in different array objects match, and
            // two null arrays also count as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(kanID != _r.kanID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(unconfirmReceivers, _r.unconfirmReceivers))
            {
                return false;
            }
            // ext matches when both fields refer to the same map or both are null; otherwise both
            // must be non-null and Map.equals must hold.
            if(!(ext == _r.ext || ext != null && _r.ext != null && ext.equals(_r.ext)))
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
        // Mixing in the type id string first makes the hash depend on the struct type as well as
        // on the field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::PromptKanConfrimRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, kanID);
        __h = IceInternal.HashUtil.hashAdd(__h, unconfirmReceivers);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the userVoucher and unconfirmReceivers arrays and the
            // ext map, so changing their contents affects both objects.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Fields are written in declaration order with no names in the stream, so __read must consume
     * them in exactly this order.
     */
    public void __write(BasicStream __os)
    {
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        __os.writeInt(this.kanID);
        Ice.IntSeqHelper.write(__os, this.unconfirmReceivers);
        ExtMapHelper.write(__os, this.ext);
    }

    /**
     * Replaces every field, including the arrays and the map, with freshly decoded values.
     */
    public void __read(BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.kanID = __is.readInt();
        this.unconfirmReceivers = Ice.IntSeqHelper.read(__is);
        this.ext = ExtMapHelper.read(__is);
    }

    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable.
     */
    public static final long serialVersionUID = 1284345763L;
}
