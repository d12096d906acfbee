/*
 * Wraps one AppPackage so an Ice out-parameter can hand a value back.
 */
package KK;

/**
 * 应用程序信息
 * 
 **/
public final class AppPackageHolder extends Ice.Holder<AppPackage>
{
    public AppPackageHolder()
    {
    }

    public AppPackageHolder(AppPackage __v)
    {
        super(__v);
    }
}
