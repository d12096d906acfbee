/*
 * Lets an Ice out parameter return a GetDepartmentVisibleResponse through the holder's value
 * field.
 */
package KK;

public final class GetDepartmentVisibleResponseHolder extends Ice.Holder<GetDepartmentVisibleResponse>
{
    public GetDepartmentVisibleResponseHolder()
    {
    }

    public GetDepartmentVisibleResponseHolder(GetDepartmentVisibleResponse value)
    {
        super(value);
    }
}
