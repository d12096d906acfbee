/*
 * Plain data record for one user's state: a user ID plus two device IDs, each with a presence
 * value, and a device type and OS platform. It supports value equality, hashing, a shallow clone,
 * and stream encoding in which each enum field writes itself between the int fields.
 */
package KK;

public class UserState implements Cloneable, java.io.Serializable
{
    public int userID;

    public int pDeviceID;

    public EPresence pPresence;

    public int mDeviceID;

    public EPresence mPresence;

    public EDeviceType mdeviceType;

    public EOSPlatform mosPlatform;

    /**
     * Fills every enum field with a concrete constant. Without this, __write on a freshly built
     * instance would call __write on null and fail.
     */
    public UserState()
    {
        pPresence = KK.EPresence.Offline;
        mPresence = KK.EPresence.Offline;
        mdeviceType = KK.EDeviceType.PC;
        mosPlatform = KK.EOSPlatform.Windows;
    }

    /**
     * Takes the enum arguments as given; a null passed here later makes __write fail on that
     * field.
     */
    public UserState(int userID, int pDeviceID, EPresence pPresence, int mDeviceID, EPresence mPresence, EDeviceType mdeviceType, EOSPlatform mosPlatform)
    {
        this.userID = userID;
        this.pDeviceID = pDeviceID;
        this.pPresence = pPresence;
        this.mDeviceID = mDeviceID;
        this.mPresence = mPresence;
        this.mdeviceType = mdeviceType;
        this.mosPlatform = mosPlatform;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserState _r = null;
        if(rhs instanceof UserState)
        {
            _r = (UserState)rhs;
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
            // Reference inequality is enough to detect different constants; the null checks only
            // matter when one side holds null.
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

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Enum fields are folded into the hash along with the ints, in the same order equals uses.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserState");
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, pDeviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, pPresence);
        __h = IceInternal.HashUtil.hashAdd(__h, mDeviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, mPresence);
        __h = IceInternal.HashUtil.hashAdd(__h, mdeviceType);
        __h = IceInternal.HashUtil.hashAdd(__h, mosPlatform);
        return __h;
    }

    /**
     * Shallow copy; the fields are ints and enum constants, so the copy shares nothing mutable
     * with the original.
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
     * Order is userID, pDeviceID, pPresence, mDeviceID, mPresence, mdeviceType, mosPlatform;
     * __read must mirror it exactly.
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
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Each enum is decoded through its own __read, which can throw if the stream holds a code
        // the enum does not define.
        userID = __is.readInt();
        pDeviceID = __is.readInt();
        pPresence = EPresence.__read(__is);
        mDeviceID = __is.readInt();
        mPresence = EPresence.__read(__is);
        mdeviceType = EDeviceType.__read(__is);
        mosPlatform = EOSPlatform.__read(__is);
    }

    public static final long serialVersionUID = 262401461L;
}
