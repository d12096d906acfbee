/*
 * Carries an AppVersion6 array as the value of an Ice out-parameter.
 */
package KK;

/**
 * 应用版本
 * 
 **/
public final class AppVersionList6Holder extends Ice.Holder<AppVersion6[]>
{
    public AppVersionList6Holder()
    {
    }

    public AppVersionList6Holder(AppVersion6[] __v)
    {
        super(__v);
    }
}
