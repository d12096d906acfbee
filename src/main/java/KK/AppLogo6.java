/*
 * Pairs an app id with the same three byte-array logos as AppLogo, so a logo set is tied to one
 * app. It compares, hashes, copies and encodes like AppLogo, with appID written first as an int.
 */
package KK;

public class AppLogo6 implements java.lang.Cloneable, java.io.Serializable
{
    public int appID;

    public byte[] smallLogo;

    public byte[] middleLogo;

    public byte[] largeLogo;

    public AppLogo6()
    {
    }

    public AppLogo6(int appID, byte[] smallLogo, byte[] middleLogo, byte[] largeLogo)
    {
        this.appID = appID;
        this.smallLogo = smallLogo;
        this.middleLogo = middleLogo;
        this.largeLogo = largeLogo;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AppLogo6 _r = null;
        if(rhs instanceof AppLogo6)
        {
            _r = (AppLogo6)rhs;
        }

        // Equality needs the same appID and byte-for-byte equal arrays; for example, identical
        // logos under ids 3 and 4 are unequal.
        if(_r != null)
        {
            if(appID != _r.appID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(smallLogo, _r.smallLogo))
            {
                return false;
            }
            if(!java.util.Arrays.equals(middleLogo, _r.middleLogo))
            {
                return false;
            }
            if(!java.util.Arrays.equals(largeLogo, _r.largeLogo))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Mixes in the type name, then appID and the three arrays, in the order equals tests them.
     */
    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppLogo6");
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, smallLogo);
        __h = IceInternal.HashUtil.hashAdd(__h, middleLogo);
        __h = IceInternal.HashUtil.hashAdd(__h, largeLogo);
        return __h;
    }

    /**
     * Shallow copy: the three logo arrays are shared between the clone and the original.
     */
    @Override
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

    /**
     * The int appID precedes the three byte sequences, and __read consumes them in the same order;
     * AppLogo bytes, which lack the leading int, therefore do not decode as AppLogo6.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(appID);
        Ice.ByteSeqHelper.write(__os, smallLogo);
        Ice.ByteSeqHelper.write(__os, middleLogo);
        Ice.ByteSeqHelper.write(__os, largeLogo);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        appID = __is.readInt();
        smallLogo = Ice.ByteSeqHelper.read(__is);
        middleLogo = Ice.ByteSeqHelper.read(__is);
        largeLogo = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * java.io serialization refuses objects stored under a different value.
     */
    public static final long serialVersionUID = 1101624895L;
}
