/*
 * Passes each finished fingerprintSign call, with itself, to the helper's matching completion
 * method; subclasses supply only the FingerprintSignResponse handlers.
 */
package KK;

/**
 * Typed callback for fingerprintSign, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_fingerprintSign extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<FingerprintSignResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__fingerprintSign_completed(this, __result);
    }
}
