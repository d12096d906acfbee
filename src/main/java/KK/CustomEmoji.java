/*
 * Describes one emoji entry by two strings, two longs, four ints and a string map, with value
 * equality, hashing, shallow cloning and Ice stream encoding. CustomEmojiListHelper creates each
 * array element with the no-argument constructor and then calls __read, so __read must fill every
 * field on its own. __write and __read follow one fixed order: identify, uri, collectionTime,
 * size, width, height, sortId, lastUpdate, ext. Changing the order in one method without the other
 * misaligns every later field.
 */
package KK;

public class CustomEmoji implements java.lang.Cloneable, java.io.Serializable
{
    public String identify;

    public String uri;

    public long collectionTime;

    public int size;

    public int width;

    public int height;

    public int sortId;

    public long lastUpdate;

    public java.util.Map<String, String> ext;

    public CustomEmoji()
    {
    }

    public CustomEmoji(String identify, String uri, long collectionTime, int size, int width, int height, int sortId, long lastUpdate, java.util.Map<String, String> ext)
    {
        this.identify = identify;
        this.uri = uri;
        this.collectionTime = collectionTime;
        this.size = size;
        this.width = width;
        this.height = height;
        this.sortId = sortId;
        this.lastUpdate = lastUpdate;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CustomEmoji _r = null;
        if(rhs instanceof CustomEmoji)
        {
            _r = (CustomEmoji)rhs;
        }

        if(_r != null)
        {
            // Both strings and the map follow the same rule. The same reference or both null
            // passes, a null on one side fails, and otherwise equals decides.
            if(identify != _r.identify)
            {
                if(identify == null || _r.identify == null || !identify.equals(_r.identify))
                {
                    return false;
                }
            }
            if(uri != _r.uri)
            {
                if(uri == null || _r.uri == null || !uri.equals(_r.uri))
                {
                    return false;
                }
            }
            // The remaining primitives compare directly, and the first field that differs ends the
            // check with false.
            if(collectionTime != _r.collectionTime)
            {
                return false;
            }
            if(size != _r.size)
            {
                return false;
            }
            if(width != _r.width)
            {
                return false;
            }
            if(height != _r.height)
            {
                return false;
            }
            if(sortId != _r.sortId)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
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

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // Fields are folded in declaration order after the type name, covering the same fields
        // that equals compares.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CustomEmoji");
        __h = IceInternal.HashUtil.hashAdd(__h, identify);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        __h = IceInternal.HashUtil.hashAdd(__h, collectionTime);
        __h = IceInternal.HashUtil.hashAdd(__h, size);
        __h = IceInternal.HashUtil.hashAdd(__h, width);
        __h = IceInternal.HashUtil.hashAdd(__h, height);
        __h = IceInternal.HashUtil.hashAdd(__h, sortId);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a field-by-field copy, so the clone shares the ext map with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(identify);
        __os.writeString(uri);
        __os.writeLong(collectionTime);
        __os.writeInt(size);
        __os.writeInt(width);
        __os.writeInt(height);
        __os.writeInt(sortId);
        __os.writeLong(lastUpdate);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Every field is assigned here, so an instance fresh from the default constructor comes
        // out fully set.
        identify = __is.readString();
        uri = __is.readString();
        collectionTime = __is.readLong();
        size = __is.readInt();
        width = __is.readInt();
        height = __is.readInt();
        sortId = __is.readInt();
        lastUpdate = __is.readLong();
        // ext is replaced with whatever ExtMapHelper.read returns, discarding any map the instance
        // held before.
        ext = ExtMapHelper.read(__is);
    }

    /**
     * This is the fixed id for java.io serialization; changing it breaks reading back instances
     * serialized earlier.
     */
    public static final long serialVersionUID = 2095260203L;
}
