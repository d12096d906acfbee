/*
 * Out-parameter box for an AppMessage array, built on the generic Ice.Holder.
 */
package KK;

public final class AppMessageListHolder extends Ice.Holder<AppMessage[]>
{
    public AppMessageListHolder()
    {
    }

    public AppMessageListHolder(AppMessage[] value)
    {
        super(value);
    }
}
