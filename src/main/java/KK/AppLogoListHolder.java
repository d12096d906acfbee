/*
 * Boxes an AppLogo array so it can be passed and reassigned through value.
 */
package KK;

public final class AppLogoListHolder extends Ice.Holder<AppLogo[]>
{
    public AppLogoListHolder()
    {
    }

    public AppLogoListHolder(AppLogo[] value)
    {
        super(value);
    }
}
