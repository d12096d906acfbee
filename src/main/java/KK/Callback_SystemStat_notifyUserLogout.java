package KK;

/**
 * Callback for notifyUserLogout: the call has no result and no user exception, so the base class only reports
 * completion or a local failure.
 */
public abstract class Callback_SystemStat_notifyUserLogout extends Ice.OnewayCallback
{
}
