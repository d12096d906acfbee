/*
 * Callback base for asynchronous queryAppCategory; __completed is final and delegates the finished
 * result to AppManagerPrxHelper.
 */
package KK;

abstract public class Callback_AppManager_queryAppCategory extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryAppCategoryResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppManagerPrxHelper.__queryAppCategory_completed(this, __result);
    }
}
