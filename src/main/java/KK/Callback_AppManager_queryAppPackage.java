/*
 * Callback base for asynchronous queryAppPackage; __completed is final, so subclasses implement
 * only the callback interface's handlers.
 */
package KK;

abstract public class Callback_AppManager_queryAppPackage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryAppPackageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppManagerPrxHelper.__queryAppPackage_completed(this, __result);
    }
}
