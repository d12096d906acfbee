/*
 * Holds one AppVersion so an Ice operation can return it through an out-parameter.
 */
package KK;

/**
 * 应用版本
 * 
 **/
public final class AppVersionHolder extends Ice.Holder<AppVersion>
{
    public AppVersionHolder()
    {
    }

    public AppVersionHolder(AppVersion __v)
    {
        super(__v);
    }
}
