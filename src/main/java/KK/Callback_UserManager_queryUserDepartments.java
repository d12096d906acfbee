/*
 * Passes each finished queryUserDepartments call, with itself, to the helper's matching completion
 * method; subclasses supply only the QueryUserDepartmentsResponse handlers.
 */
package KK;

/**
 * Typed callback for queryUserDepartments, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_queryUserDepartments extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryUserDepartmentsResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__queryUserDepartments_completed(this, __result);
    }
}
