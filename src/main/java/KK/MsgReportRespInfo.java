/*
 * Holds a message id, a state and a string map. The class compares, hashes, shallow-clones, and
 * reads or writes them to an Ice stream in that order. MsgReportRespInfoListHelper calls the
 * __write and __read here for each array element.
 */
package KK;

public class MsgReportRespInfo implements Cloneable, java.io.Serializable
{
    public int msgID;

    public int state;

    public java.util.Map<String, String> ext;

    public MsgReportRespInfo()
    {
    }

    public MsgReportRespInfo(int msgID, int state, java.util.Map<String, String> ext)
    {
        this.msgID = msgID;
        this.state = state;
        this.ext = ext;
    }

    /**
     * Returns false for null or any other type. Otherwise msgID and state must match first.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        MsgReportRespInfo r = null;
        if(rhs instanceof MsgReportRespInfo)
        {
            r = (MsgReportRespInfo)rhs;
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
            // Maps pass when they are the same reference, both null included, or both non-null
            // with equal entries.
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::MsgReportRespInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, this.msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.state);
        __h = IceInternal.HashUtil.hashAdd(__h, this.ext);
        return __h;
    }

    /**
     * Object.clone copies the two ints by value and shares the ext map with the original.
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
        // The order msgID, state, ext is the wire layout and must match __read.
        __os.writeInt(this.msgID);
        __os.writeInt(this.state);
        ExtMapHelper.write(__os, this.ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.msgID = __is.readInt();
        this.state = __is.readInt();
        this.ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 535134315L;
}
