/*
 * Carries one emoji package's metadata and moves it across Ice streams: names in three languages,
 * image links, state, counters, timestamps and a string extension map. __write and __read handle
 * the fields in the same fixed order, so the two must change together or decoding shifts values
 * onto the wrong fields. equals and hashCode both cover every field. clone gives a shallow copy,
 * so a clone shares the ext map with its source.
 */
package KK;

/**
 *
 * 表情包.</p>
 *
 **/
public class EmojiPackage implements Cloneable, java.io.Serializable
{
    public int pkgID;

    public String name;

    public String nameEN;

    public String nameTC;

    public String desc;

    public String icon;

    public String cover;

    public String previewUrl;

    /**
     * Must be non-null when written, since __write calls its own __write method.
     */
    public EState state;

    public int count;

    public int priority;

    public int subState;

    public long createTime;

    public long subTime;

    public long lastUpdate;

    public java.util.Map<String, String> ext;

    public EmojiPackage()
    {
        // This is the only default set: a new package is Valid, so it can be written without
        // assigning state first, while the strings and ext start out null.
        this.state = EState.Valid;
    }

    /**
     * Stores every argument as given, so the ext map is shared with the caller rather than copied.
     */
    public EmojiPackage(int pkgID, String name, String nameEN, String nameTC, String desc, String icon, String cover, String previewUrl, EState state, int count, int priority, int subState, long createTime, long subTime, long lastUpdate, java.util.Map<String, String> ext)
    {
        this.pkgID = pkgID;
        this.name = name;
        this.nameEN = nameEN;
        this.nameTC = nameTC;
        this.desc = desc;
        this.icon = icon;
        this.cover = cover;
        this.previewUrl = previewUrl;
        this.state = state;
        this.count = count;
        this.priority = priority;
        this.subState = subState;
        this.createTime = createTime;
        this.subTime = subTime;
        this.lastUpdate = lastUpdate;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        EmojiPackage _r = null;
        if(rhs instanceof EmojiPackage)
        {
            _r = (EmojiPackage)rhs;
        }

        if(_r != null)
        {
            if(pkgID != _r.pkgID)
            {
                return false;
            }
            // Treats two nulls as equal and a single null as unequal, and otherwise compares with
            // String.equals; the same pattern follows for each reference field.
            if(name != _r.name && (name == null || _r.name == null || !name.equals(_r.name)))
            {
                return false;
            }
            if(nameEN != _r.nameEN && (nameEN == null || _r.nameEN == null || !nameEN.equals(_r.nameEN)))
            {
                return false;
            }
            if(nameTC != _r.nameTC && (nameTC == null || _r.nameTC == null || !nameTC.equals(_r.nameTC)))
            {
                return false;
            }
            if(desc != _r.desc && (desc == null || _r.desc == null || !desc.equals(_r.desc)))
            {
                return false;
            }
            if(icon != _r.icon && (icon == null || _r.icon == null || !icon.equals(_r.icon)))
            {
                return false;
            }
            if(cover != _r.cover && (cover == null || _r.cover == null || !cover.equals(_r.cover)))
            {
                return false;
            }
            if(previewUrl != _r.previewUrl && (previewUrl == null || _r.previewUrl == null || !previewUrl.equals(_r.previewUrl)))
            {
                return false;
            }
            // Enum constants are singletons, so the reference test alone settles this; the rest
            // only adds the null cases.
            if(state != _r.state && (state == null || _r.state == null || !state.equals(_r.state)))
            {
                return false;
            }
            if(count != _r.count)
            {
                return false;
            }
            if(priority != _r.priority)
            {
                return false;
            }
            if(subState != _r.subState)
            {
                return false;
            }
            if(createTime != _r.createTime)
            {
                return false;
            }
            if(subTime != _r.subTime)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        // An rhs that is null or not an EmojiPackage ends here.
        return false;
    }

    public int hashCode()
    {
        // Starts from 5381 and folds in the type id string before any field, then adds every field
        // that equals compares, in the same order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::EmojiPackage");
        __h = IceInternal.HashUtil.hashAdd(__h, pkgID);
        __h = IceInternal.HashUtil.hashAdd(__h, name);
        __h = IceInternal.HashUtil.hashAdd(__h, nameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, nameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, desc);
        __h = IceInternal.HashUtil.hashAdd(__h, icon);
        __h = IceInternal.HashUtil.hashAdd(__h, cover);
        __h = IceInternal.HashUtil.hashAdd(__h, previewUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        __h = IceInternal.HashUtil.hashAdd(__h, priority);
        __h = IceInternal.HashUtil.hashAdd(__h, subState);
        __h = IceInternal.HashUtil.hashAdd(__h, createTime);
        __h = IceInternal.HashUtil.hashAdd(__h, subTime);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields one by one, so the strings, state and ext map are shared
            // with the copy.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The order here defines the wire layout: an int, seven strings, state, three ints, three
        // longs, then ext; __read must mirror it.
        __os.writeInt(pkgID);
        __os.writeString(name);
        __os.writeString(nameEN);
        __os.writeString(nameTC);
        __os.writeString(desc);
        __os.writeString(icon);
        __os.writeString(cover);
        __os.writeString(previewUrl);
        state.__write(__os);
        __os.writeInt(count);
        __os.writeInt(priority);
        __os.writeInt(subState);
        __os.writeLong(createTime);
        __os.writeLong(subTime);
        __os.writeLong(lastUpdate);
        ExtMapHelper.write(__os, this.ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        pkgID = __is.readInt();
        name = __is.readString();
        nameEN = __is.readString();
        nameTC = __is.readString();
        desc = __is.readString();
        icon = __is.readString();
        cover = __is.readString();
        previewUrl = __is.readString();
        // Goes through EState.__read, so a state number outside 0 to 2 throws MarshalException and
        // aborts the whole read, leaving the fields before it already set.
        state = EState.__read(__is);
        count = __is.readInt();
        priority = __is.readInt();
        subState = __is.readInt();
        createTime = __is.readLong();
        subTime = __is.readLong();
        lastUpdate = __is.readLong();
        this.ext = ExtMapHelper.read(__is);
    }

    /**
     * Identifies the class version for java.io.Serializable.
     */
    public static final long serialVersionUID = 1723440974L;
}
