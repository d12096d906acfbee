/*
 * Lets an Ice out parameter return a GetDepartmentListRequest through the holder's value field.
 */
package KK;

public final class GetDepartmentListRequestHolder extends Ice.Holder<GetDepartmentListRequest>
{
    public GetDepartmentListRequestHolder()
    {
    }

    public GetDepartmentListRequestHolder(GetDepartmentListRequest value)
    {
        super(value);
    }
}
