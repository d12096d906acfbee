/*
 * Lets an Ice out parameter return a GetDepartmentListResponse through the holder's value field.
 */
package KK;

public final class GetDepartmentListResponseHolder extends Ice.Holder<GetDepartmentListResponse>
{
    public GetDepartmentListResponseHolder()
    {
    }

    public GetDepartmentListResponseHolder(GetDepartmentListResponse value)
    {
        super(value);
    }
}
