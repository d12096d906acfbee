/*
 * Ice.Holder wrapper whose value field carries an AppInfo6 array out of a call.
 */
package KK;

public final class AppInfoList6Holder extends Ice.Holder<AppInfo6[]>
{
    public AppInfoList6Holder()
    {
    }

    public AppInfoList6Holder(AppInfo6[] value)
    {
        super(value);
    }
}
