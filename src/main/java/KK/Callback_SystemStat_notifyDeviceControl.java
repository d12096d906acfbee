package KK;

/**
 * Callback for notifyDeviceControl: the call has no result and no user exception, so the base class only reports
 * completion or a local failure.
 */
public abstract class Callback_SystemStat_notifyDeviceControl extends Ice.OnewayCallback
{
}
