/*
 * Ice.Holder wrapper whose value field carries an AppInfo6e array out of a call.
 */
package KK;

public final class AppInfoList6eHolder extends Ice.Holder<AppInfo6e[]>
{
    public AppInfoList6eHolder()
    {
    }

    public AppInfoList6eHolder(AppInfo6e[] value)
    {
        super(value);
    }
}
