/*
 * Holds a message id, state, total and unRead counts as ints, plus a string map. The class
 * compares, hashes, shallow-clones, and reads or writes them to an Ice stream. Elements of
 * MsgReportInfoListHelper arrays are encoded through the __write and __read here.
 */
package KK;

public class MsgReportInfo implements Cloneable, java.io.Serializable
{
    public int msgID;

    public int state;

    public int total;

    public int unRead;

    public java.util.Map<String, String> ext;

    public MsgReportInfo()
    {
    }

    public MsgReportInfo(int msgID, int state, int total, int unRead, java.util.Map<String, String> ext)
    {
        this.msgID = msgID;
        this.state = state;
        this.total = total;
        this.unRead = unRead;
        this.ext = ext;
    }

    /**
     * Null or any other type leaves r null and yields false. Otherwise the four ints must match
     * one by one.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        MsgReportInfo r = null;
        if(rhs instanceof MsgReportInfo)
        {
            r = (MsgReportInfo)rhs;
        }

        if(r != null)
        {
            if(this.msgID != r.msgID)
            {
                return false;
            }
            if(this.state != r.state)
            {
                return false;
            }
            if(this.total != r.total)
            {
                return false;
            }
            if(this.unRead != r.unRead)
            {
                return false;
            }
            // The ext maps pass when they are the same reference or both non-null and equal by
            // entries.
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
        // The type name is mixed into the seed 5381 first, then the fields in equals order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::MsgReportInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, this.msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.state);
        __h = IceInternal.HashUtil.hashAdd(__h, this.total);
        __h = IceInternal.HashUtil.hashAdd(__h, this.unRead);
        __h = IceInternal.HashUtil.hashAdd(__h, this.ext);
        return __h;
    }

    /**
     * The copy shares the ext map with the original; the int fields are copied by value.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen: the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Four ints then the map, the same order __read uses. Changing either side alone misaligns
        // every later field.
        __os.writeInt(this.msgID);
        __os.writeInt(this.state);
        __os.writeInt(this.total);
        __os.writeInt(this.unRead);
        ExtMapHelper.write(__os, this.ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.msgID = __is.readInt();
        this.state = __is.readInt();
        this.total = __is.readInt();
        this.unRead = __is.readInt();
        this.ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -948563020L;
}
