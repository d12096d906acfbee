/*
 * Holds the reply to an org user sync: a return code and a list of org user file entries, carried
 * over an Ice stream. __write emits retCode, then the list through OrgUserFileInfoListHelper, and
 * __read reads them back in that order into an existing instance. equals and hashCode use both
 * fields, and clone is shallow.
 */
package KK;

public class SyncOrgUserResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * Arrays.equals compares the lengths and then each pair of entries with their own equals, so
     * the entry type's equals decides list equality. Clones share this array.
     */
    public OrgUserFileInfo[] orgFileInfoList;

    public SyncOrgUserResponse()
    {
    }

    public SyncOrgUserResponse(int retCode, OrgUserFileInfo[] orgFileInfoList)
    {
        this.retCode = retCode;
        this.orgFileInfoList = orgFileInfoList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SyncOrgUserResponse _r = null;
        if(rhs instanceof SyncOrgUserResponse)
        {
            _r = (SyncOrgUserResponse)rhs;
        }

        if(_r != null)
        {
            // A differing return code ends the check before the list is compared.
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(orgFileInfoList, _r.orgFileInfoList))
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
        // The type id follows the fixed seed, then retCode and the list, the same fields equals
        // checks.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SyncOrgUserResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, orgFileInfoList);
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
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        OrgUserFileInfoListHelper.write(__os, orgFileInfoList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Mirrors the write order; the list helper reads the remainder of this value after the
        // int.
        retCode = __is.readInt();
        orgFileInfoList = OrgUserFileInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = 2112688058L;
}
