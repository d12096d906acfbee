/*
 * Bundles device and user ids, a byte voucher, a kan id, a title, an attachment and a string map,
 * and moves them through an Ice stream. __write emits the seven fields in declaration order and
 * __read takes them back in that order, using Ice.ByteSeqHelper for the voucher and ExtMapHelper
 * for the map. equals and hashCode cover all seven fields, with the voucher compared by content.
 */
package KK;

public class ModifyKanContentRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int kanID;

    public String title;

    public String attachment;

    /**
     * May be null; equals treats two null maps as equal but a null map against a non-null one as
     * unequal.
     */
    public java.util.Map<String, String> ext;

    public ModifyKanContentRequest()
    {
    }

    /**
     * Keeps the caller's array and map by reference, so later changes to them are seen here.
     */
    public ModifyKanContentRequest(int deviceID, int userID, byte[] userVoucher, int kanID, String title, String attachment, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.kanID = kanID;
        this.title = title;
        this.attachment = attachment;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ModifyKanContentRequest r = null;
        if(rhs instanceof ModifyKanContentRequest)
        {
            r = (ModifyKanContentRequest)rhs;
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
            // Arrays.equals compares voucher bytes by content; two null arrays compare equal.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.kanID != r.kanID)
            {
                return false;
            }
            // The reference check lets identical or both-null strings pass before the content
            // check.
            if(this.title != r.title)
            {
                if(this.title == null || r.title == null || !this.title.equals(r.title))
                {
                    return false;
                }
            }
            if(this.attachment != r.attachment)
            {
                if(this.attachment == null || r.attachment == null || !this.attachment.equals(r.attachment))
                {
                    return false;
                }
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

    public int hashCode()
    {
        int h_ = 5381;
        h_ = IceInternal.HashUtil.hashAdd(h_, "::KK::ModifyKanContentRequest");
        h_ = IceInternal.HashUtil.hashAdd(h_, deviceID);
        h_ = IceInternal.HashUtil.hashAdd(h_, userID);
        h_ = IceInternal.HashUtil.hashAdd(h_, userVoucher);
        h_ = IceInternal.HashUtil.hashAdd(h_, kanID);
        h_ = IceInternal.HashUtil.hashAdd(h_, title);
        h_ = IceInternal.HashUtil.hashAdd(h_, attachment);
        h_ = IceInternal.HashUtil.hashAdd(h_, ext);
        return h_;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow: voucher and ext are shared with the clone, so changing the contents of one
            // changes the other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The voucher sits between userID and kanID on the stream; __read depends on this exact
        // place.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(kanID);
        __os.writeString(title);
        __os.writeString(attachment);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Each field is replaced from the stream in write order, with ext read last.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        kanID = __is.readInt();
        title = __is.readString();
        attachment = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 2107228465L;
}
