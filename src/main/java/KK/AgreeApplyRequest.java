/*
 * Holds a request made of two int identifiers, a byte voucher, an int notifyId, a comment string
 * and a string map, with value equality and Ice stream marshalling. __write emits the fields in
 * declaration order and __read restores them in that same order, so any added or moved field must
 * be mirrored in both. hashCode folds in the same six fields that equals compares, so equal
 * objects always get equal hashes.
 */
package KK;

public class AgreeApplyRequest implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * Serialization version; objects serialized under a different value will not deserialize into
     * this class.
     */
    public static final long serialVersionUID = -562149626L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int notifyId;

    public String comment;

    public java.util.Map<String, String> ext;

    public AgreeApplyRequest()
    {
    }

    public AgreeApplyRequest(int deviceID, int userID, byte[] userVoucher, int notifyId, String comment, java.util.Map<String, String> ext)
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
        AgreeApplyRequest _r = null;
        if(rhs instanceof AgreeApplyRequest)
        {
            _r = (AgreeApplyRequest)rhs;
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
            // Compares voucher bytes by content, so a clone or a fresh array with the same bytes
            // still matches.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(notifyId != _r.notifyId)
            {
                return false;
            }
            // Null-tolerant string check: null against null passes, but null against "" fails
            // because only one side is null.
            if(comment != _r.comment && (comment == null || _r.comment == null || !comment.equals(_r.comment)))
            {
                return false;
            }
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        // The type name is hashed first, so two types that hold identical fields still hash
        // differently.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AgreeApplyRequest");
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
            // Shallow copy: the clone shares the voucher array and the ext map, so editing one
            // object's map changes the other's.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not thrown: this class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The voucher is written as a sized byte sequence, followed by notifyId, comment and the
        // map.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(notifyId);
        __os.writeString(comment);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        // Reads int, int, bytes, int, string, map, which is the exact sequence __write produces.
        userVoucher = Ice.ByteSeqHelper.read(__is);
        notifyId = __is.readInt();
        comment = __is.readString();
        ext = ExtMapHelper.read(__is);
    }
}
