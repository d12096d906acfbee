package KK;

/**
 * Callback for notifyUserLogin: the call has no result and no user exception, so the base class only reports
 * completion or a local failure.
 */
public abstract class Callback_SystemStat_notifyUserLogin extends Ice.OnewayCallback
{
}
