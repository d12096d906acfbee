/*
 * Boxes one AppLogo6 so it can be passed and reassigned through value.
 */
package KK;

public final class AppLogo6Holder extends Ice.Holder<AppLogo6>
{
    public AppLogo6Holder()
    {
    }

    public AppLogo6Holder(AppLogo6 value)
    {
        super(value);
    }
}
