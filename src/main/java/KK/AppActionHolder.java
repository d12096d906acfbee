/*
 * Ice.Holder that carries an AppAction through an out parameter.
 */
package KK;

public final class AppActionHolder extends Ice.Holder<AppAction>
{
    public AppActionHolder()
    {
    }

    public AppActionHolder(AppAction value)
    {
        super(value);
    }
}
