/*
 * Carries an AppVersion array as the value of an Ice out-parameter.
 */
package KK;

/**
 * 应用版本
 * 
 **/
public final class AppVersionListHolder extends Ice.Holder<AppVersion[]>
{
    public AppVersionListHolder()
    {
    }

    public AppVersionListHolder(AppVersion[] __v)
    {
        super(__v);
    }
}
