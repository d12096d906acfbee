/*
 * Mutable holder for a UserIDType value, used to pass one as an out parameter.
 */
package KK;

public final class UserIDTypeHolder extends Ice.Holder<UserIDType>
{
    public UserIDTypeHolder()
    {
    }

    public UserIDTypeHolder(UserIDType value)
    {
        super(value);
    }
}
