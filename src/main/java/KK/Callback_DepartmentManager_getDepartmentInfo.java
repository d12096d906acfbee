/*
 * Subclasses supply the GetDepartmentInfoResponse handler and the user- and local-exception
 * handlers required by TwowayCallbackArg1UE.
 */
package KK;

/**
 * Typed callback for getDepartmentInfo, unpacked by the proxy helper.
 */
public abstract class Callback_DepartmentManager_getDepartmentInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetDepartmentInfoResponse>
{
    /**
     * Final, so completion always goes through the helper with this callback and the AsyncResult.
     */
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getDepartmentInfo_completed(this, __result);
    }
}
