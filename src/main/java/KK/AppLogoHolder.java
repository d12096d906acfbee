/*
 * Boxes one AppLogo so it can be passed and reassigned through value.
 */
package KK;

public final class AppLogoHolder extends Ice.Holder<AppLogo>
{
    public AppLogoHolder()
    {
    }

    public AppLogoHolder(AppLogo value)
    {
        super(value);
    }
}
