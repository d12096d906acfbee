/*
 * Holds one system notification and moves it over an Ice stream. __write sends id, four strings,
 * notifyRead, lastUpdate as a long, and the ext map through ExtMapHelper, and __read restores them
 * in that order into an existing instance, so both methods and the peer share one layout. equals
 * treats each string and the map as null-safe values, hashCode mixes in the same eight fields, and
 * clone is shallow, leaving the map shared.
 */
package KK;

public class SysNotify implements java.lang.Cloneable, java.io.Serializable
{
    public int id;

    public String category;

    public String cmd;

    public String content;

    public String action;

    public int notifyRead;

    public long lastUpdate;

    /**
     * Compared with Map.equals, so two maps with the same entries match whatever their
     * implementation classes. A clone shares this map object with its source, so changes through
     * one show in the other.
     */
    public java.util.Map<String, String> ext;

    public SysNotify()
    {
    }

    public SysNotify(int id, String category, String cmd, String content, String action, int notifyRead, long lastUpdate, java.util.Map<String, String> ext)
    {
        this.id = id;
        this.category = category;
        this.cmd = cmd;
        this.content = content;
        this.action = action;
        this.notifyRead = notifyRead;
        this.lastUpdate = lastUpdate;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SysNotify _r = null;
        if(rhs instanceof SysNotify)
        {
            _r = (SysNotify)rhs;
        }

        if(_r != null)
        {
            if(id != _r.id)
            {
                return false;
            }
            // Same reference, including both null, counts as equal; otherwise both must be
            // non-null and equal by content. For example, null and "" differ, while two separate
            // "x" strings match.
            if(category != _r.category)
            {
                if(category == null || _r.category == null || !category.equals(_r.category))
                {
                    return false;
                }
            }
            if(cmd != _r.cmd)
            {
                if(cmd == null || _r.cmd == null || !cmd.equals(_r.cmd))
                {
                    return false;
                }
            }
            if(content != _r.content)
            {
                if(content == null || _r.content == null || !content.equals(_r.content))
                {
                    return false;
                }
            }
            if(action != _r.action)
            {
                if(action == null || _r.action == null || !action.equals(_r.action))
                {
                    return false;
                }
            }
            // An int flag compared by value; any two different numbers mismatch, so 0 and 2 differ
            // even if both are read as a truth value elsewhere.
            if(notifyRead != _r.notifyRead)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            // Same null-safe pattern as the strings: both null match, one null does not, otherwise
            // entries are compared.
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

    public int
    hashCode()
    {
        // The type id follows the fixed seed, then every field in the order equals checks them, so
        // equal notifications hash alike provided hashAdd treats equal strings and maps alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SysNotify");
        __h = IceInternal.HashUtil.hashAdd(__h, id);
        __h = IceInternal.HashUtil.hashAdd(__h, category);
        __h = IceInternal.HashUtil.hashAdd(__h, cmd);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, action);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyRead);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Copies references only: the strings are immutable, but the ext map is the same
            // object in both copies.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The order here is the wire layout; the four strings go out back to back, so swapping two
        // of them would still parse but would put each text in the wrong field on the other side.
        __os.writeInt(id);
        __os.writeString(category);
        __os.writeString(cmd);
        __os.writeString(content);
        __os.writeString(action);
        __os.writeInt(notifyRead);
        __os.writeLong(lastUpdate);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Reads in the order __write writes; lastUpdate must be read as a long before the map
        // helper takes the rest.
        id = __is.readInt();
        category = __is.readString();
        cmd = __is.readString();
        content = __is.readString();
        action = __is.readString();
        notifyRead = __is.readInt();
        lastUpdate = __is.readLong();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1178337326L;
}
