/*
 * Ice.Holder box whose value field lets a call return a GetDepartmentCategoryListResponse.
 */
package KK;

final public class GetDepartmentCategoryListResponseHolder extends Ice.Holder<GetDepartmentCategoryListResponse>
{
    public GetDepartmentCategoryListResponseHolder()
    {
    }

    public GetDepartmentCategoryListResponseHolder(GetDepartmentCategoryListResponse value)
    {
        super(value);
    }
}
