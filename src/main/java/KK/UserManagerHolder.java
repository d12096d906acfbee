/*
 * Holder for a UserManager servant that is filled in when the stream delivers an object. patch
 * accepts null or a UserManager and rejects any other object type.
 */
package KK;

public final class UserManagerHolder extends Ice.ObjectHolderBase<UserManager>
{
    public
    UserManagerHolder()
    {
    }

    public
    UserManagerHolder(UserManager value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        if(v == null || v instanceof UserManager)
        {
            value = (UserManager)v;
        }
        else
        {
            // Reports the expected type ID together with the object actually received, as an
            // unexpected-object error.
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _UserManagerDisp.ice_staticId();
    }
}
