/*
 * Holds an EControlType action, an int array eraseBit and a string-to-string ext map, with equals,
 * hashCode, shallow clone and BasicStream encoding in that field order. Unlike
 * ControlDeviceRequest it carries no deviceID. It adds the ext map, which is written through
 * ExtMapHelper.
 */
package KK;

public class ControlDevice6Request implements java.lang.Cloneable, java.io.Serializable
{
    public EControlType action;

    public int[] eraseBit;

    public java.util.Map<String, String> ext;

    /**
     * Defaults action to DeviceLock; eraseBit and ext stay null.
     */
    public ControlDevice6Request()
    {
        this.action = KK.EControlType.DeviceLock;
    }

    /**
     * Stores the array and map references, not copies, so later changes by the caller show through
     * this object.
     */
    public ControlDevice6Request(EControlType action, int[] eraseBit, java.util.Map<String, String> ext)
    {
        this.action = action;
        this.eraseBit = eraseBit;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ControlDevice6Request _r = null;
        try
        {
            _r = (ControlDevice6Request)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(action != _r.action)
            {
                if(action == null || _r.action == null || !action.equals(_r.action))
                {
                    return false;
                }
            }
            // Arrays.equals compares contents and treats two nulls as equal. It treats null and an
            // empty array as different.
            if(!java.util.Arrays.equals(eraseBit, _r.eraseBit))
            {
                return false;
            }
            // Map.equals compares entries regardless of the implementation class, so a HashMap and
            // a TreeMap with the same pairs match.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ControlDevice6Request");
        __h = IceInternal.HashUtil.hashAdd(__h, action);
        __h = IceInternal.HashUtil.hashAdd(__h, eraseBit);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // A shallow copy: the clone shares the same eraseBit array and ext map, so a change
            // through one is visible through the other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // action.__write is invoked on the field itself, so action must be set before writing.
        action.__write(__os);
        Ice.IntSeqHelper.write(__os, eraseBit);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        action = EControlType.__read(__is);
        eraseBit = Ice.IntSeqHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Used by Java serialization only.
     */
    public static final long serialVersionUID = 1325551004L;
}
