/*
 * Lets an Ice out parameter return a GetDepartmentVisibleRequest through the holder's value field.
 */
package KK;

public final class GetDepartmentVisibleRequestHolder extends Ice.Holder<GetDepartmentVisibleRequest>
{
    public GetDepartmentVisibleRequestHolder()
    {
    }

    public GetDepartmentVisibleRequestHolder(GetDepartmentVisibleRequest value)
    {
        super(value);
    }
}
