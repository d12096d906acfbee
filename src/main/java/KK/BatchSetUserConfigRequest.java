/*
 * Pairs an int array of user IDs with an array of UserConfig values. It compares, hashes, clones
 * and marshals both arrays, always in that order.
 */
package KK;

public class BatchSetUserConfigRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int[] userList;

    public UserConfig[] userConfig;

    public BatchSetUserConfigRequest()
    {
    }

    public BatchSetUserConfigRequest(int[] userList, UserConfig[] userConfig)
    {
        this.userList = userList;
        this.userConfig = userConfig;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BatchSetUserConfigRequest _r = null;
        if(rhs instanceof BatchSetUserConfigRequest)
        {
            _r = (BatchSetUserConfigRequest)rhs;
        }

        if(_r != null)
        {
            // For userConfig, Arrays.equals compares the arrays element by element using each
            // UserConfig's equals, and two null arrays count as equal.
            if(!java.util.Arrays.equals(userList, _r.userList))
            {
                return false;
            }
            if(!java.util.Arrays.equals(userConfig, _r.userConfig))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        int iRet = 5381;
        iRet = IceInternal.HashUtil.hashAdd(iRet, "::KK::BatchSetUserConfigRequest");
        iRet = IceInternal.HashUtil.hashAdd(iRet, userList);
        iRet = IceInternal.HashUtil.hashAdd(iRet, userConfig);
        return iRet;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: the clone shares both arrays, so editing an element of
            // userConfig through either object changes both.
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
        // userList is written first and read first, so reordering only one side would misread the
        // stream.
        Ice.IntSeqHelper.write(__os, userList);
        UserConfigListHelper.write(__os, userConfig);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        userList = Ice.IntSeqHelper.read(__is);
        userConfig = UserConfigListHelper.read(__is);
    }

    public static final long serialVersionUID = -1069102953L;
}
