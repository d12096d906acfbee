/*
 * Ice.Holder box whose value field lets a call return a GetDepartmentInfoResponse6.
 */
package KK;

final public class GetDepartmentInfoResponse6Holder extends Ice.Holder<GetDepartmentInfoResponse6>
{
    public GetDepartmentInfoResponse6Holder()
    {
    }

    public GetDepartmentInfoResponse6Holder(GetDepartmentInfoResponse6 value)
    {
        super(value);
    }
}
