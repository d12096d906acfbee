package KK;

/**
 * Callback for notifyUserMsg6e: the call has no result and no user exception, so the base class only reports
 * completion or a local failure.
 */
public abstract class Callback_DeviceCallback_notifyUserMsg6e extends Ice.OnewayCallback
{
}
