/*
 * Holds a user and password pair of strings, compared by content and hashed over both. It is
 * encoded as two strings, in user-then-password order.
 */
package KK;

import IceInternal.BasicStream;
import IceInternal.HashUtil;

import java.io.Serializable;

public class LoginForDownloadRegRequest implements Cloneable, Serializable
{
    public String user;

    public String password;

    /**
     * Both strings stay null until assignment or __read.
     */
    public LoginForDownloadRegRequest()
    {
    }

    public LoginForDownloadRegRequest(String user, String password)
    {
        this.user = user;
        this.password = password;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        LoginForDownloadRegRequest request = null;
        if(rhs instanceof LoginForDownloadRegRequest)
        {
            request = (LoginForDownloadRegRequest)rhs;
        }

        if(request != null)
        {
            // A field matches when both sides are the same reference, both null included, or equal
            // strings; one null side alone makes them differ.
            if(this.user != request.user)
            {
                if(this.user == null || request.user == null || !this.user.equals(request.user))
                {
                    return false;
                }
            }
            if(this.password != request.password)
            {
                if(this.password == null || request.password == null || !this.password.equals(request.password))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        // A fixed seed and the type name come first, then user and password in that order,
        // matching the fields equals compares.
        int hash = 5381;
        hash = HashUtil.hashAdd(hash, "::KK::LoginForDownloadRegRequest");
        hash = HashUtil.hashAdd(hash, user);
        hash = HashUtil.hashAdd(hash, password);
        return hash;
    }

    @Override
    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares both strings, which cannot change since String is
            // immutable.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * The order here is the wire format; swapping the two writes would make a reader take the
     * password as the user.
     */
    public void
    __write(BasicStream stream)
    {
        stream.writeString(user);
        stream.writeString(password);
    }

    public void
    __read(BasicStream stream)
    {
        user = stream.readString();
        password = stream.readString();
    }

    /**
     * Identifies this class layout to Java serialization; changing it breaks reading previously
     * serialized instances.
     */
    public static final long serialVersionUID = -837680408L;
}
