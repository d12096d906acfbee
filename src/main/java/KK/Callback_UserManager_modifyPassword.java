/*
 * Passes each finished modifyPassword call, with itself, to the helper's matching completion
 * method; subclasses supply only the ModifyPwdResponse handlers.
 */
package KK;

/**
 * Typed callback for modifyPassword, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_modifyPassword extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ModifyPwdResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__modifyPassword_completed(this, __result);
    }
}
