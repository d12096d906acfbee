/*
 * Ice.Holder box whose value field lets a call return a GetDepartmentCategoryListRequest.
 */
package KK;

final public class GetDepartmentCategoryListRequestHolder extends Ice.Holder<GetDepartmentCategoryListRequest>
{
    public GetDepartmentCategoryListRequestHolder()
    {
    }

    public GetDepartmentCategoryListRequestHolder(GetDepartmentCategoryListRequest value)
    {
        super(value);
    }
}
