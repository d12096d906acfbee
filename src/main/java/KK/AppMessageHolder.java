/*
 * Out-parameter box holding one AppMessage through the generic Ice.Holder base.
 */
package KK;

public final class AppMessageHolder extends Ice.Holder<AppMessage>
{
    public AppMessageHolder()
    {
    }

    public AppMessageHolder(AppMessage value)
    {
        super(value);
    }
}
