/*
 * Ice.Holder wrapper carrying one UserDetail through an out parameter.
 */
package KK;

public final class UserDetailHolder extends Ice.Holder<UserDetail>
{
    public
    UserDetailHolder()
    {
    }

    public
    UserDetailHolder(UserDetail value)
    {
        super(value);
    }
}
