/*
 * Ice.Holder carrying an AppCategory array through an out parameter.
 */
package KK;

public final class AppCategoryListHolder extends Ice.Holder<AppCategory[]>
{
    public AppCategoryListHolder()
    {
    }

    public AppCategoryListHolder(AppCategory[] value)
    {
        super(value);
    }
}
