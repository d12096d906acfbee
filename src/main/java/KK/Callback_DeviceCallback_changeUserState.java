package KK;

/**
 * Callback for changeUserState: the call has no result and no user exception, so the base class only reports
 * completion or a local failure.
 */
public abstract class Callback_DeviceCallback_changeUserState extends Ice.OnewayCallback
{
}
