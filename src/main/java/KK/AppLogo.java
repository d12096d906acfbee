/*
 * Bundles three logo images, small, middle and large, as raw byte arrays. They can be compared by
 * content, hashed, shallow-copied and encoded to an Ice BasicStream, where each array is written
 * as a byte sequence by Ice.ByteSeqHelper in that fixed order.
 */
package KK;

public class AppLogo implements java.lang.Cloneable, java.io.Serializable
{
    public byte[] smallLogo;

    public byte[] middleLogo;

    public byte[] largeLogo;

    public AppLogo()
    {
    }

    public AppLogo(byte[] smallLogo, byte[] middleLogo, byte[] largeLogo)
    {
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
        AppLogo _r = null;
        if(rhs instanceof AppLogo)
        {
            _r = (AppLogo)rhs;
        }

        if(_r != null)
        {
            // Arrays.equals compares bytes, not references: two distinct arrays {1,2} and {1,2}
            // match, while null matches only null.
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

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppLogo");
        __h = IceInternal.HashUtil.hashAdd(__h, smallLogo);
        __h = IceInternal.HashUtil.hashAdd(__h, middleLogo);
        __h = IceInternal.HashUtil.hashAdd(__h, largeLogo);
        return __h;
    }

    /**
     * Shallow copy: the clone shares all three arrays, so editing bytes in one changes the other.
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
     * __read must consume small, middle and large in this same order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        Ice.ByteSeqHelper.write(__os, smallLogo);
        Ice.ByteSeqHelper.write(__os, middleLogo);
        Ice.ByteSeqHelper.write(__os, largeLogo);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        smallLogo = Ice.ByteSeqHelper.read(__is);
        middleLogo = Ice.ByteSeqHelper.read(__is);
        largeLogo = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Changing it breaks java.io deserialization of objects stored under the old value.
     */
    public static final long serialVersionUID = -127452510L;
}
