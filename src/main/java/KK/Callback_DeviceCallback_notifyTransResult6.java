package KK;

/**
 * Callback for notifyTransResult6: the call has no result and no user exception, so the base class only reports
 * completion or a local failure.
 */
public abstract class Callback_DeviceCallback_notifyTransResult6 extends Ice.OnewayCallback
{
}
