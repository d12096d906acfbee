/*
 * Ice.Holder carrying an AppBadge array through an out parameter.
 */
package KK;

public final class AppBadgeListHolder extends Ice.Holder<AppBadge[]>
{
    public AppBadgeListHolder()
    {
    }

    public AppBadgeListHolder(AppBadge[] value)
    {
        super(value);
    }
}
