/*
 * Ice.Holder box whose value field lets a call return a GetDepartmentInfoResponse.
 */
package KK;

final public class GetDepartmentInfoResponseHolder extends Ice.Holder<GetDepartmentInfoResponse>
{
    public GetDepartmentInfoResponseHolder()
    {
    }

    public GetDepartmentInfoResponseHolder(GetDepartmentInfoResponse value)
    {
        super(value);
    }
}
