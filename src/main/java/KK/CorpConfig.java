/*
 * Holds one named configuration entry (name, value, state and lastUpdate) and moves it to and from
 * an Ice BasicStream. __write and __read handle the four fields in one fixed order, and the two
 * methods must change together, or every field after an edit is misread by the other side. equals
 * and hashCode look at the same four fields, so instances work as keys in hash collections. clone
 * gives a shallow field copy.
 */
package KK;

public class CorpConfig implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 1535112709L;

    public CorpConfig()
    {
        configState = EState.Valid;
    }

    public CorpConfig(String configName, String configValue, EState configState, long lastUpdate)
    {
        this.configName = configName;
        this.configValue = configValue;
        this.configState = configState;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CorpConfig _r = null;
        if(rhs instanceof CorpConfig)
        {
            _r = (CorpConfig)rhs;
        }

        if(_r != null)
        {
            // Two strings match when they are the same reference, including both null, or when
            // both are non-null and String.equals holds; a null against a non-null fails.
            if(configName != _r.configName && (configName == null || _r.configName == null || !configName.equals(_r.configName)))
            {
                return false;
            }
            if(configValue != _r.configValue && (configValue == null || _r.configValue == null || !configValue.equals(_r.configValue)))
            {
                return false;
            }
            if(configState != _r.configState && (configState == null || _r.configState == null || !configState.equals(_r.configState)))
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts at 5381 and folds in the type name first, so a struct of another type with equal
        // field values is hashed from a different starting point.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CorpConfig");
        __h = IceInternal.HashUtil.hashAdd(__h, configName);
        __h = IceInternal.HashUtil.hashAdd(__h, configValue);
        __h = IceInternal.HashUtil.hashAdd(__h, configState);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies the fields shallowly, so the clone holds the same String and
            // EState references as the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(configName);
        __os.writeString(configValue);
        // configState must be non-null here because its own __write is invoked; a null state
        // throws NullPointerException.
        configState.__write(__os);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reads in exactly the order __write wrote: name, value, state, then the long lastUpdate.
        configName = __is.readString();
        configValue = __is.readString();
        configState = EState.__read(__is);
        lastUpdate = __is.readLong();
    }

    public String configName;

    public String configValue;

    public EState configState;

    public long lastUpdate;
}
