/*
 * Extends the online-user report with a totalNum alongside retCode, mobileNum and pcNum, all plain
 * ints. totalNum is stored as given; nothing here derives it from the other two counts, so a
 * sender may set it to any value. __write and __read move the four ints in declaration order,
 * sixteen bytes in all. equals and hashCode use all four fields.
 */
package KK;

public class GetOnlineUserResponse2 implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int mobileNum;

    public int pcNum;

    public int totalNum;

    public GetOnlineUserResponse2()
    {
    }

    /**
     * Takes the values in the same order as the fields; for example, (0, 3, 5, 8) gives retCode 0,
     * mobileNum 3, pcNum 5 and totalNum 8.
     */
    public GetOnlineUserResponse2(int retCode, int mobileNum, int pcNum, int totalNum)
    {
        this.retCode = retCode;
        this.mobileNum = mobileNum;
        this.pcNum = pcNum;
        this.totalNum = totalNum;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetOnlineUserResponse2 _r = null;
        if(rhs instanceof GetOnlineUserResponse2)
        {
            _r = (GetOnlineUserResponse2)rhs;
        }
        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(mobileNum != _r.mobileNum)
            {
                return false;
            }
            if(pcNum != _r.pcNum)
            {
                return false;
            }
            // totalNum takes part in equality, so two objects with matching per-device counts but
            // different totals are unequal.
            if(totalNum != _r.totalNum)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetOnlineUserResponse2");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, mobileNum);
        __h = IceInternal.HashUtil.hashAdd(__h, pcNum);
        __h = IceInternal.HashUtil.hashAdd(__h, totalNum);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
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
        __os.writeInt(retCode);
        __os.writeInt(mobileNum);
        __os.writeInt(pcNum);
        __os.writeInt(totalNum);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        mobileNum = __is.readInt();
        pcNum = __is.readInt();
        totalNum = __is.readInt();
    }

    public static final long serialVersionUID = 1242188283L;
}
