/*
 * Ice.Holder box whose value field lets a call return a GetDepartmentInfoRequest.
 */
package KK;

final public class GetDepartmentInfoRequestHolder extends Ice.Holder<GetDepartmentInfoRequest>
{
    public GetDepartmentInfoRequestHolder()
    {
    }

    public GetDepartmentInfoRequestHolder(GetDepartmentInfoRequest value)
    {
        super(value);
    }
}
