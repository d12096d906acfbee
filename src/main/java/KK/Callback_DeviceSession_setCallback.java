/*
 * Signals completion of an asynchronous setCallback call that returns no value; final __completed
 * passes the AsyncResult to DeviceSessionPrxHelper, subclasses implement void response and
 * exceptions.
 */
package KK;

/**
 * Typed callback for setCallback, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceSession_setCallback extends IceInternal.TwowayCallback implements Ice.TwowayCallbackVoidUE
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceSessionPrxHelper.__setCallback_completed(this, __result);
    }
}
