/*
 * Holder for a UserManager proxy, exposing it as a public field so it can be passed as an out
 * parameter.
 */
package KK;

public final class UserManagerPrxHolder
{
    public
    UserManagerPrxHolder()
    {
    }

    public
    UserManagerPrxHolder(UserManagerPrx value)
    {
        this.value = value;
    }

    public UserManagerPrx value;
}
