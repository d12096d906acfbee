/*
 * Ice.Holder wrapper carrying one UserDetail6 through an out parameter.
 */
package KK;

public final class UserDetail6Holder extends Ice.Holder<UserDetail6>
{
    public
    UserDetail6Holder()
    {
    }

    public
    UserDetail6Holder(UserDetail6 value)
    {
        super(value);
    }
}
