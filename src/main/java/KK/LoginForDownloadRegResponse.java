/*
 * Holds a retCode and a userID as two ints. Equality and hashing cover both fields, and the
 * encoding is two ints in retCode-then-userID order.
 */
package KK;

import IceInternal.BasicStream;
import IceInternal.HashUtil;

import java.io.Serializable;

public class LoginForDownloadRegResponse implements Cloneable, Serializable
{
    public int retCode;

    public int userID;

    /**
     * Both fields start at 0 until assignment or __read.
     */
    public LoginForDownloadRegResponse()
    {
    }

    public LoginForDownloadRegResponse(int retCode, int userID)
    {
        this.retCode = retCode;
        this.userID = userID;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null rhs or an object of another class leaves response null and returns false.
        LoginForDownloadRegResponse response = null;
        if(rhs instanceof LoginForDownloadRegResponse)
        {
            response = (LoginForDownloadRegResponse)rhs;
        }

        if(response != null)
        {
            if(this.retCode != response.retCode)
            {
                return false;
            }
            if(this.userID != response.userID)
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
        // Mixes a fixed seed, the type name, retCode and userID in that order.
        int hash = 5381;
        hash = HashUtil.hashAdd(hash, "::KK::LoginForDownloadRegResponse");
        hash = HashUtil.hashAdd(hash, retCode);
        hash = HashUtil.hashAdd(hash, userID);
        return hash;
    }

    @Override
    public Object
    clone()
    {
        Object o = null;
        try
        {
            // With only int fields, the copy is fully independent of the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Positional encoding: __read must take retCode first and userID second, or the two values
     * swap.
     */
    public void
    __write(BasicStream stream)
    {
        stream.writeInt(retCode);
        stream.writeInt(userID);
    }

    public void
    __read(BasicStream stream)
    {
        retCode = stream.readInt();
        userID = stream.readInt();
    }

    /**
     * Identifies this class layout to Java serialization; changing it breaks reading previously
     * serialized instances.
     */
    public static final long serialVersionUID = 652327686L;
}
