/*
 * Lets an Ice out parameter return a GetDepartmentListResponse6 through the holder's value field.
 */
package KK;

public final class GetDepartmentListResponse6Holder extends Ice.Holder<GetDepartmentListResponse6>
{
    public GetDepartmentListResponse6Holder()
    {
    }

    public GetDepartmentListResponse6Holder(GetDepartmentListResponse6 value)
    {
        super(value);
    }
}
