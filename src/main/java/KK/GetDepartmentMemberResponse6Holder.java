/*
 * Lets an Ice out parameter return a GetDepartmentMemberResponse6 through the holder's value
 * field.
 */
package KK;

public final class GetDepartmentMemberResponse6Holder extends Ice.Holder<GetDepartmentMemberResponse6>
{
    public GetDepartmentMemberResponse6Holder()
    {
    }

    public GetDepartmentMemberResponse6Holder(GetDepartmentMemberResponse6 value)
    {
        super(value);
    }
}
