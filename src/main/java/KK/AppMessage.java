/*
 * Holds one message record (two ints, a title, a byte payload, a send time) and gives it value
 * equality, hashing, shallow cloning and stream encoding. __write and __read walk the same five
 * fields in the same order, and the list helper repeats that layout for each element.
 */
package KK;

public class AppMessage implements java.lang.Cloneable, java.io.Serializable
{
    public int appID;

    public int alert;

    public String title;

    public byte[] content;

    public long sendTime;

    public AppMessage()
    {
    }

    public AppMessage(int appID, int alert, String title, byte[] content, long sendTime)
    {
        this.appID = appID;
        this.alert = alert;
        this.title = title;
        this.content = content;
        this.sendTime = sendTime;
    }

    /**
     * Two null titles count as equal through the reference check. Content is compared byte by
     * byte, so two distinct arrays with equal bytes match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AppMessage _r = null;
        if(rhs instanceof AppMessage)
        {
            _r = (AppMessage)rhs;
        }

        if(_r != null)
        {
            if(appID != _r.appID)
            {
                return false;
            }
            if(alert != _r.alert)
            {
                return false;
            }
            if(title != _r.title && (title == null || _r.title == null || !title.equals(_r.title)))
            {
                return false;
            }
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }
            if(sendTime != _r.sendTime)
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
        // Mixing in the type id first ties the hash to this type, not just to the field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppMessage");
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, alert);
        __h = IceInternal.HashUtil.hashAdd(__h, title);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        return __h;
    }

    /**
     * Object.clone copies field references, so the clone shares the content array with this
     * instance, and writing into one's bytes changes the other.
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
            // cannot happen: this class is Cloneable
        }
        return o;
    }

    /**
     * This field order is the wire layout, and __read must consume the fields in exactly this
     * order on the other side.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(appID);
        __os.writeInt(alert);
        __os.writeString(title);
        Ice.ByteSeqHelper.write(__os, content);
        __os.writeLong(sendTime);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        appID = __is.readInt();
        alert = __is.readInt();
        title = __is.readString();
        content = Ice.ByteSeqHelper.read(__is);
        sendTime = __is.readLong();
    }

    public static final long serialVersionUID = 1150124644L;
}
