/*
 * Ice.Holder wrapping an AppBadge as an out parameter.
 */
package KK;

public final class AppBadgeHolder extends Ice.Holder<AppBadge>
{
    public AppBadgeHolder()
    {
    }

    public AppBadgeHolder(AppBadge value)
    {
        super(value);
    }
}
