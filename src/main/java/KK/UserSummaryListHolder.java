/*
 * Out-parameter holder for a UserSummary array, stored through the Holder base.
 */
package KK;

public final class UserSummaryListHolder extends Ice.Holder<UserSummary[]>
{
    public UserSummaryListHolder()
    {
    }

    public UserSummaryListHolder(UserSummary[] value)
    {
        super(value);
    }
}
