/*
 * Holds the answer to a system configuration request, a return code, a config version and an array
 * of CorpConfig entries, and converts it to and from an Ice stream. __write emits retCode, then
 * corpConfigVersion, then the list through CorpConfigListHelper, and __read must consume them in
 * that same order. equals compares the array element by element with Arrays.equals, so two null
 * arrays match but a null and an empty array do not.
 */
package KK;

/** 获取系统配置
 **/

public class GetSystemConfigResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long corpConfigVersion;

    public CorpConfig[] systemConfig;

    public GetSystemConfigResponse()
    {
    }

    public GetSystemConfigResponse(int retCode, long corpConfigVersion, CorpConfig[] systemConfig)
    {
        this.retCode = retCode;
        this.corpConfigVersion = corpConfigVersion;
        this.systemConfig = systemConfig;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSystemConfigResponse r = null;
        if(rhs instanceof GetSystemConfigResponse)
        {
            r = (GetSystemConfigResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            if(this.corpConfigVersion != r.corpConfigVersion)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.systemConfig, r.systemConfig))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSystemConfigResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, corpConfigVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, systemConfig);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The class implements Cloneable, so the catch does not run; the copy is shallow, and
            // the clone shares the same systemConfig array with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeLong(corpConfigVersion);
        CorpConfigListHelper.write(__os, systemConfig);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        corpConfigVersion = __is.readLong();
        systemConfig = CorpConfigListHelper.read(__is);
    }

    /**
     * Changing this value stops Java serialization from reading instances written under the old
     * one.
     */
    public static final long serialVersionUID = 1991961673L;
}
