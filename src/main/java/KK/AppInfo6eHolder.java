/*
 * Ice.Holder wrapper whose value field carries an AppInfo6e out of a call.
 */
package KK;

public final class AppInfo6eHolder extends Ice.Holder<AppInfo6e>
{
    public AppInfo6eHolder()
    {
    }

    public AppInfo6eHolder(AppInfo6e value)
    {
        super(value);
    }
}
