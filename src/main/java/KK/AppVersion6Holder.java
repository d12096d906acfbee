/*
 * Holds one AppVersion6 so an Ice operation can return it through an out-parameter.
 */
package KK;

/**
 * 应用版本
 * 
 **/
public final class AppVersion6Holder extends Ice.Holder<AppVersion6>
{
    public AppVersion6Holder()
    {
    }

    public AppVersion6Holder(AppVersion6 __v)
    {
        super(__v);
    }
}
