/*
 * Subclasses supply the GetDepartmentMemberResponse handler and the user- and local-exception
 * handlers required by TwowayCallbackArg1UE.
 */
package KK;

/**
 * Typed callback for getDepartmentMember, unpacked by the proxy helper.
 */
public abstract class Callback_DepartmentManager_getDepartmentMember extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetDepartmentMemberResponse>
{
    /**
     * Final, so completion always goes through the helper with this callback and the AsyncResult.
     */
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getDepartmentMember_completed(this, __result);
    }
}
