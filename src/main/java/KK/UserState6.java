/*
 * Plain data record for a user's state that holds the same fields as UserState plus a long
 * pcOfflineTime appended at the end. It offers value equality, hashing, a shallow clone and stream
 * encoding. Because the extra field comes last on the wire, its encoding begins with the UserState
 * field layout.
 */
package KK;

public class UserState6 implements Cloneable, java.io.Serializable
{
    public int userID;

    public int pDeviceID;

    public EPresence pPresence;

    public int mDeviceID;

    public EPresence mPresence;

    public EDeviceType mdeviceType;

    public EOSPlatform mosPlatform;

    /**
     * Written as an 8-byte long after every other field.
     */
    public long pcOfflineTime;

    /**
     * Gives each enum field a constant so a default instance can be written without hitting a
     * null, and starts pcOfflineTime at zero.
     */
    public UserState6()
    {
        pPresence = KK.EPresence.Offline;
        mPresence = KK.EPresence.Offline;
        mdeviceType = KK.EDeviceType.PC;
        mosPlatform = KK.EOSPlatform.Windows;
        pcOfflineTime = 0;
    }

    public UserState6(int userID, int pDeviceID, EPresence pPresence, int mDeviceID, EPresence mPresence, EDeviceType mdeviceType, EOSPlatform mosPlatform, long pcOfflineTime)
    {
        this.userID = userID;
        this.pDeviceID = pDeviceID;
        this.pPresence = pPresence;
        this.mDeviceID = mDeviceID;
        this.mPresence = mPresence;
        this.mdeviceType = mdeviceType;
        this.mosPlatform = mosPlatform;
        this.pcOfflineTime = pcOfflineTime;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserState6 _r = null;
        if(rhs instanceof UserState6)
        {
            _r = (UserState6)rhs;
        }

        if(_r != null)
        {
            if(userID != _r.userID)
            {
                return false;
            }
            if(pDeviceID != _r.pDeviceID)
            {
                return false;
            }
            // Equal references, including both null, pass; otherwise both must be non-null and
            // equal.
            if(pPresence != _r.pPresence)
            {
                if(pPresence == null || _r.pPresence == null || !pPresence.equals(_r.pPresence))
                {
                    return false;
                }
            }
            if(mDeviceID != _r.mDeviceID)
            {
                return false;
            }
            if(mPresence != _r.mPresence)
            {
                if(mPresence == null || _r.mPresence == null || !mPresence.equals(_r.mPresence))
                {
                    return false;
                }
            }
            if(mdeviceType != _r.mdeviceType)
            {
                if(mdeviceType == null || _r.mdeviceType == null || !mdeviceType.equals(_r.mdeviceType))
                {
                    return false;
                }
            }
            if(mosPlatform != _r.mosPlatform)
            {
                if(mosPlatform == null || _r.mosPlatform == null || !mosPlatform.equals(_r.mosPlatform))
                {
                    return false;
                }
            }
            // Compared last; two states that differ only in this value are unequal.
            if(pcOfflineTime != _r.pcOfflineTime)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Uses its own type ID as a seed, so a UserState6 and a UserState with the same shared
        // fields still hash differently.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserState6");
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, pDeviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, pPresence);
        __h = IceInternal.HashUtil.hashAdd(__h, mDeviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, mPresence);
        __h = IceInternal.HashUtil.hashAdd(__h, mdeviceType);
        __h = IceInternal.HashUtil.hashAdd(__h, mosPlatform);
        __h = IceInternal.HashUtil.hashAdd(__h, pcOfflineTime);
        return __h;
    }

    /**
     * Shallow copy; every field is a primitive or an enum constant, so nothing mutable is shared.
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
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes the UserState fields in their usual order and then pcOfflineTime; __read reads back
     * in this same sequence.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(userID);
        __os.writeInt(pDeviceID);
        pPresence.__write(__os);
        __os.writeInt(mDeviceID);
        mPresence.__write(__os);
        mdeviceType.__write(__os);
        mosPlatform.__write(__os);
        __os.writeLong(pcOfflineTime);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        userID = __is.readInt();
        pDeviceID = __is.readInt();
        pPresence = EPresence.__read(__is);
        mDeviceID = __is.readInt();
        mPresence = EPresence.__read(__is);
        mdeviceType = EDeviceType.__read(__is);
        mosPlatform = EOSPlatform.__read(__is);
        // Read last to match __write; moving it would shift every field decoded after it.
        pcOfflineTime = __is.readLong();
    }

    public static final long serialVersionUID = 1620144163L;
}
