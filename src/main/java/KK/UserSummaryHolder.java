/*
 * Out-parameter holder for one UserSummary, kept in the Holder base class's value.
 */
package KK;

public final class UserSummaryHolder extends Ice.Holder<UserSummary>
{
    public UserSummaryHolder()
    {
    }

    public UserSummaryHolder(UserSummary value)
    {
        super(value);
    }
}
