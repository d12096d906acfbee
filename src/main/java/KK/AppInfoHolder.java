/*
 * Ice.Holder wrapper whose value field carries an AppInfo out of a call.
 */
package KK;

public final class AppInfoHolder extends Ice.Holder<AppInfo>
{
    public AppInfoHolder()
    {
    }

    public AppInfoHolder(AppInfo value)
    {
        super(value);
    }
}
