/*
 * Ice.Holder wrapping an AppCategory as an out parameter.
 */
package KK;

public final class AppCategoryHolder extends Ice.Holder<AppCategory>
{
    public AppCategoryHolder()
    {
    }

    public AppCategoryHolder(AppCategory value)
    {
        super(value);
    }
}
