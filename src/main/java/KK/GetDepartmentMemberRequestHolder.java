/*
 * Lets an Ice out parameter return a GetDepartmentMemberRequest through the holder's value field.
 */
package KK;

public final class GetDepartmentMemberRequestHolder extends Ice.Holder<GetDepartmentMemberRequest>
{
    public GetDepartmentMemberRequestHolder()
    {
    }

    public GetDepartmentMemberRequestHolder(GetDepartmentMemberRequest value)
    {
        super(value);
    }
}
