/*
 * Lets an Ice out parameter return a GetDepartmentMemberResponse through the holder's value field.
 */
package KK;

public final class GetDepartmentMemberResponseHolder extends Ice.Holder<GetDepartmentMemberResponse>
{
    public GetDepartmentMemberResponseHolder()
    {
    }

    public GetDepartmentMemberResponseHolder(GetDepartmentMemberResponse value)
    {
        super(value);
    }
}
