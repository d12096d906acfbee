package KK;

/**
 * Out-parameter holder for UserConfig.
 */
public final class UserConfigHolder extends Ice.Holder<UserConfig>
{
    public
    UserConfigHolder()
    {
    }

    public
    UserConfigHolder(UserConfig value)
    {
        super(value);
    }
}
