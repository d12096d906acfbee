/*
 * Wraps a UserState6 array so an operation can return it through an out-parameter.
 */
package KK;

public final class UserState6ListHolder extends Ice.Holder<UserState6[]>
{
    public UserState6ListHolder()
    {
    }

    public UserState6ListHolder(UserState6[] value)
    {
        super(value);
    }
}
