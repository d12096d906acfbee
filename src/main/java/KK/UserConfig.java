/*
 * A config entry with a name, a value, an EState and a long lastUpdate, marshalled by Ice streams
 * in that field order by both __write and __read. equals treats a null string or state as equal
 * only to null, and hashCode folds in the same four fields after the type id.
 */
package KK;

public class UserConfig implements java.lang.Cloneable, java.io.Serializable
{
    public String configName;

    public String configValue;

    public EState configState;

    public long lastUpdate;

    public UserConfig()
    {
        // Defaulting to Valid means __write, which calls configState.__write directly, has a
        // non-null state even if the caller never sets one.
        this.configState = EState.Valid;
    }

    public UserConfig(String configName, String configValue, EState configState, long lastUpdate)
    {
        this.configName = configName;
        this.configValue = configValue;
        this.configState = configState;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserConfig _r = null;
        if(rhs instanceof UserConfig)
        {
            _r = (UserConfig)rhs;
        }

        if(_r != null)
        {
            // The reference check covers identical strings and two nulls; otherwise both must be
            // non-null and equal by content.
            if(configName != _r.configName)
            {
                if(configName == null || _r.configName == null || !configName.equals(_r.configName))
                {
                    return false;
                }
            }
            if(configValue != _r.configValue)
            {
                if(configValue == null || _r.configValue == null || !configValue.equals(_r.configValue))
                {
                    return false;
                }
            }
            // A null state on one side and a non-null state on the other makes the configs
            // unequal.
            if(configState != _r.configState)
            {
                if(configState == null || _r.configState == null || !configState.equals(_r.configState))
                {
                    return false;
                }
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserConfig");
        __h = IceInternal.HashUtil.hashAdd(__h, configName);
        __h = IceInternal.HashUtil.hashAdd(__h, configValue);
        __h = IceInternal.HashUtil.hashAdd(__h, configState);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy, so the new config shares the same String and EState references.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeString(configName);
        __os.writeString(configValue);
        // configState must be non-null here, while the strings are handed to writeString as they
        // are.
        configState.__write(__os);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        configName = __is.readString();
        configValue = __is.readString();
        // EState.__read supplies the state from the stream, at the same position between the
        // strings and lastUpdate that __write used.
        configState = EState.__read(__is);
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -1165925126L;
}
