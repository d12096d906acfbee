/*
 * Subclasses supply the GetDepartmentListResponse6 handler and the user- and local-exception
 * handlers required by TwowayCallbackArg1UE.
 */
package KK;

/**
 * Typed callback for getDepartmentList6, unpacked by the proxy helper.
 */
public abstract class Callback_DepartmentManager_getDepartmentList6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetDepartmentListResponse6>
{
    /**
     * Final, so completion always goes through the helper with this callback and the AsyncResult.
     */
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getDepartmentList6_completed(this, __result);
    }
}
