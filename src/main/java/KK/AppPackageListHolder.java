/*
 * Carries an AppPackage array as the value of an Ice out-parameter.
 */
package KK;

/**
 * 应用程序信息
 * 
 **/
public final class AppPackageListHolder extends Ice.Holder<AppPackage[]>
{
    public AppPackageListHolder()
    {
    }

    public AppPackageListHolder(AppPackage[] __v)
    {
        super(__v);
    }
}
