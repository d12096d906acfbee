/*
 * Mutable holder for an int array of user IDs, used to pass one as an out parameter.
 */
package KK;

public final class UserIDListHolder extends Ice.Holder<int[]>
{
    public UserIDListHolder()
    {
    }

    public UserIDListHolder(int[] value)
    {
        super(value);
    }
}
