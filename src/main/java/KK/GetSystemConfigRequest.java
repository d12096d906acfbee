/*
 * Carries a request for the system configuration as two fields, a corporation id and the config
 * version the caller already holds, and moves them to and from an Ice stream. __write and __read
 * must handle the fields in the same order, int then long, so that one side's output can be parsed
 * by the other. equals and hashCode look at the same two fields, so equal requests hash alike.
 */
package KK;

/** 获取系统配置
 **/

public class GetSystemConfigRequest implements Cloneable, java.io.Serializable
{
    public int corpID;

    public long corpConfigVersion;

    public GetSystemConfigRequest()
    {
    }

    public GetSystemConfigRequest(int corpID, long corpConfigVersion)
    {
        this.corpID = corpID;
        this.corpConfigVersion = corpConfigVersion;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null rhs or one of another class leaves r null, so the method falls through to return
        // false.
        GetSystemConfigRequest r = null;
        if(rhs instanceof GetSystemConfigRequest)
        {
            r = (GetSystemConfigRequest)rhs;
        }

        if(r != null)
        {
            if(this.corpID != r.corpID)
            {
                return false;
            }
            if(this.corpConfigVersion != r.corpConfigVersion)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSystemConfigRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, corpConfigVersion);
        return __h;
    }

    public java.lang.Object clone()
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(corpID);
        __os.writeLong(corpConfigVersion);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
        corpConfigVersion = __is.readLong();
    }

    public static final long serialVersionUID = -41679522L;
}
