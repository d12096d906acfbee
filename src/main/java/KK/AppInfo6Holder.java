/*
 * Ice.Holder wrapper whose value field carries an AppInfo6 out of a call.
 */
package KK;

public final class AppInfo6Holder extends Ice.Holder<AppInfo6>
{
    public AppInfo6Holder()
    {
    }

    public AppInfo6Holder(AppInfo6 value)
    {
        super(value);
    }
}
