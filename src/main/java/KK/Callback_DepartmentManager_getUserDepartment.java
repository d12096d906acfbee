/*
 * Subclasses supply the GetUserDepartmentResponse handler and the user- and local-exception
 * handlers required by TwowayCallbackArg1UE.
 */
package KK;

/**
 * Typed callback for getUserDepartment, unpacked by the proxy helper.
 */
public abstract class Callback_DepartmentManager_getUserDepartment extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserDepartmentResponse>
{
    /**
     * Final, so completion always goes through the helper with this callback and the AsyncResult.
     */
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getUserDepartment_completed(this, __result);
    }
}
