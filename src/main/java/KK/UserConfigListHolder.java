/*
 * Ice.Holder wrapper carrying a UserConfig array through an out parameter.
 */
package KK;

public final class UserConfigListHolder extends Ice.Holder<UserConfig[]>
{
    public
    UserConfigListHolder()
    {
    }

    public
    UserConfigListHolder(UserConfig[] value)
    {
        super(value);
    }
}
