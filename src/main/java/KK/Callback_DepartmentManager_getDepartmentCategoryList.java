/*
 * Subclasses supply the GetDepartmentCategoryListResponse handler and the user- and
 * local-exception handlers that TwowayCallbackArg1UE requires.
 */
package KK;

/**
 * Typed callback for getDepartmentCategoryList, unpacked by the proxy helper.
 */
public abstract class Callback_DepartmentManager_getDepartmentCategoryList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetDepartmentCategoryListResponse>
{
    /**
     * Final, so completion always goes through the helper with this callback and the AsyncResult.
     */
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getDepartmentCategoryList_completed(this, __result);
    }
}
