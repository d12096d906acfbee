/*
 * Subclasses supply the GetUserDepartmentResponse6 handler and the user- and local-exception
 * handlers required by TwowayCallbackArg1UE.
 */
package KK;

/**
 * Typed callback for getUserDepartment6, unpacked by the proxy helper.
 */
public abstract class Callback_DepartmentManager_getUserDepartment6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserDepartmentResponse6>
{
    /**
     * Final, so completion always goes through the helper with this callback and the AsyncResult.
     */
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getUserDepartment6_completed(this, __result);
    }
}
