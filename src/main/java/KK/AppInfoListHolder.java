/*
 * Ice.Holder wrapper whose value field carries an AppInfo array out of a call.
 */
package KK;

public final class AppInfoListHolder extends Ice.Holder<AppInfo[]>
{
    public AppInfoListHolder()
    {
    }

    public AppInfoListHolder(AppInfo[] value)
    {
        super(value);
    }
}
