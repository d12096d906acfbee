/*
 * Boxes an AppLogo6 array so it can be passed and reassigned through value.
 */
package KK;

public final class AppLogoList6Holder extends Ice.Holder<AppLogo6[]>
{
    public AppLogoList6Holder()
    {
    }

    public AppLogoList6Holder(AppLogo6[] value)
    {
        super(value);
    }
}
