/*
 * Carries a request for an activation code, made up of a device MAC address, a corporation ID and
 * a staff number, and encodes it on an Ice stream as string, int, string. __write and __read share
 * that order; equals and hashCode cover the same three fields, and clone copies them shallowly.
 */
package KK;

/**
 * 申请激活码
 * 
 **/
public class ApplyActiveCodeRequest implements Cloneable, java.io.Serializable
{
    /** 安装的手机MAC地址 MacAddr **/
    public String macAddr;

    /** 企业ID **/
    public int corpID;

    /** 员工编号 **/
    public String staffNo;

    /**
     * Leaves both strings null and corpID at zero.
     */
    public ApplyActiveCodeRequest()
    {
    }

    public ApplyActiveCodeRequest(String macAddr, int corpID, String staffNo)
    {
        this.macAddr = macAddr;
        this.corpID = corpID;
        this.staffNo = staffNo;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        ApplyActiveCodeRequest _r = null;
        try
        {
            _r = (ApplyActiveCodeRequest) rhs;
        }
        catch (ClassCastException ex)
        {
        }

        if (_r != null)
        {
            // Null-safe string comparison: two nulls match, one null does not.
            if (macAddr != _r.macAddr && (macAddr == null || _r.macAddr == null || !macAddr.equals(_r.macAddr)))
            {
                return false;
            }
            if (corpID != _r.corpID)
            {
                return false;
            }
            if (staffNo != _r.staffNo && (staffNo == null || _r.staffNo == null || !staffNo.equals(_r.staffNo)))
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
        // Seeds the hash with the type name before folding in the three fields, in equals order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ApplyActiveCodeRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, macAddr);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, staffNo);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Cannot throw, since the class is Cloneable; the copy shares the immutable strings.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The int sits between the two strings; __read must read in this same order.
        __os.writeString(macAddr);
        __os.writeInt(corpID);
        __os.writeString(staffNo);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        macAddr = __is.readString();
        corpID = __is.readInt();
        staffNo = __is.readString();
    }

    /**
     * Java serialization version tag; changing it breaks earlier serialized forms.
     */
    public static final long serialVersionUID = -697533040L;
}
