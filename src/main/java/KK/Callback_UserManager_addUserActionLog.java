/*
 * Passes each finished addUserActionLog call, with itself, to the helper's matching completion
 * method; subclasses supply only the AddUserActionLogResponse handlers.
 */
package KK;

/**
 * Typed callback for addUserActionLog, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_addUserActionLog extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<AddUserActionLogResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__addUserActionLog_completed(this, __result);
    }
}
