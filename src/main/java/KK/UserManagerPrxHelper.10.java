package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.LocalException;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.SystemException;
import Ice.TwowayCallbackArg1UE;
import Ice.UnknownUserException;
import Ice.UserException;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.OutgoingAsync;

public final class UserManagerPrxHelper extends ObjectPrxHelperBase
        implements UserManagerPrx
{
    /**
     * Common begin path for queryUserInfoByloginName6. It checks that the proxy can make a two-way
     * call, marshals the request and sends it. Errors raised while sending are stored in the
     * returned result and are not thrown here.
     */
    private AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_request,
                                                        java.util.Map<String, String> context,
                                                        boolean explicitContext,
                                                        boolean synchronous,
                                                        CallbackBase del)
    {
        // A reply value is expected, so oneway and datagram proxies are rejected here, before any
        // request is built.
        __checkAsyncTwowayOnly("queryUserInfoByloginName6");
        OutgoingAsync __result = getOutgoingAsync("queryUserInfoByloginName6", del);
        try
        {
            // The explicitContext flag tells Ice whether the context was passed in by the caller.
            // A null context with false means the proxy's default context is used.
            __result.prepare("queryUserInfoByloginName6", OperationMode.Normal, context, explicitContext,
                             synchronous);
            // Parameters are written between startWriteParams and endWriteParams; writing outside
            // that pair would leave the parameter encapsulation incomplete.
            iceP_request.__write(__result.startWriteParams(FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Local failures during prepare, marshal or invoke are stored in the result by abort.
            // Callers therefore see them at the end call or in their callback, in the same way as
            // reply errors.
            __result.abort(__ex);
        }
        // The result is returned even after abort, so every caller always gets an AsyncResult to
        // finish with the matching end call.
        return __result;
    }

    @Override
    public void end_queryUserInfoByloginName6(QueryUserInfoResponse6Holder result, AsyncResult __result)
            throws KKException
    {
        // OutgoingAsync.check confirms the result came from this proxy and from
        // queryUserInfoByloginName6; a result from another operation or proxy is rejected before
        // anything is read.
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "queryUserInfoByloginName6");
        try
        {
            // A false return from __wait means the reply holds a user exception, not a return
            // value; only then is the exception decoded and thrown, and the normal read path is
            // skipped.
            if(!__og.__wait())
            {
                try
                {
                    // throwUserException decodes the user exception carried in the reply and
                    // throws it, so one of the catch clauses below always handles it.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this method declares, so it passes to
                    // the caller unchanged.
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    // Any other user exception is outside this method's throws clause, so it is
                    // wrapped in UnknownUserException with its Ice name kept. The caller still
                    // sees which exception was sent without the signature widening.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // On success the reply body is read in the same order it was written: start, read the
            // response struct, end. The holder only gets a value once the wait has succeeded.
            BasicStream __is = __og.startReadParams();
            // A fresh response object is made for each call, so a holder reused across calls never
            // keeps fields from an earlier reply.
            result.value = new QueryUserInfoResponse6();
            result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // This guard cannot fail here, because __og is assigned before the try block begins.
            if(__og != null)
            {
                // The finally block runs on success and on every throw, so message buffers are
                // handed back even when decoding fails or a user exception is raised.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for typed callbacks. It runs the end call and sends exactly one outcome
     * to the callback: either response or exception, never both.
     */
    public static void __queryUserInfoByloginName6_completed(TwowayCallbackArg1UE<QueryUserInfoResponse6> __cb,
                                                             AsyncResult __result)
    {
        // The proxy is read back from the result, because this static method holds no proxy of its
        // own.
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        QueryUserInfoResponse6Holder __result_prx = new QueryUserInfoResponse6Holder();
        try
        {
            __proxy.end_queryUserInfoByloginName6(__result_prx, __result);
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        // This is reached only when end returned normally, so the holder is sure to carry a
        // decoded value.
        __cb.response(__result_prx.value);
    }

    /**
     * Synchronous call with no context. A false explicitContext lets the proxy's default context
     * apply.
     */
    @Override
    public void searchUser(SearchUserRequest iceP_request,
                           SearchUserResponseHolder result) throws KKException
    {
        searchUser(iceP_request, result, null, false);
    }

    /**
     * Synchronous call with a caller-supplied context. Passing true means this map is used in
     * place of the proxy's default context.
     */
    @Override
    public void searchUser(SearchUserRequest iceP_request,
                           SearchUserResponseHolder result,
                           java.util.Map<String, String> context) throws KKException
    {
        searchUser(iceP_request, result, context, true);
    }

    /**
     * The synchronous form is a begin followed at once by an end, with synchronous set true and no
     * callback. The calling thread blocks inside end until the reply arrives.
     */
    private void searchUser(SearchUserRequest iceP_request,
                            SearchUserResponseHolder result,
                            java.util.Map<String, String> context,
                            boolean explicitContext) throws KKException
    {
        // This two-way check is made before begin is called, so a oneway proxy fails at once.
        __checkTwowayOnly("searchUser");
        end_searchUser(result, begin_searchUser(iceP_request, context, explicitContext, true, null));
    }

    /**
     * The begin overloads differ only in the context and callback they pass. Those without a
     * context pass null with explicitContext false; those with one pass true. All of them are
     * asynchronous.
     */
    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request)
    {
        return begin_searchUser(iceP_request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        java.util.Map<String, String> context)
    {
        return begin_searchUser(iceP_request, context, true, false, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        Callback cb)
    {
        return begin_searchUser(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        java.util.Map<String, String> context,
                                        Callback cb)
    {
        return begin_searchUser(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        Callback_UserManager_searchUser cb)
    {
        return begin_searchUser(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        java.util.Map<String, String> context,
                                        Callback_UserManager_searchUser cb)
    {
        return begin_searchUser(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        Functional_GenericCallback1<SearchUserResponse> responseCb,
                                        Functional_GenericCallback1<UserException> userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_searchUser(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        Functional_GenericCallback1<SearchUserResponse> responseCb,
                                        Functional_GenericCallback1<UserException> userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                        Functional_BoolCallback sentCb)
    {
        return begin_searchUser(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        java.util.Map<String, String> context,
                                        Functional_GenericCallback1<SearchUserResponse> responseCb,
                                        Functional_GenericCallback1<UserException> userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_searchUser(iceP_request, context, true, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        java.util.Map<String, String> context,
                                        Functional_GenericCallback1<SearchUserResponse> responseCb,
                                        Functional_GenericCallback1<UserException> userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                        Functional_BoolCallback sentCb)
    {
        return begin_searchUser(iceP_request, context, true, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

    /**
     * Wraps the separate functional callbacks in one two-way callback object. When the reply
     * arrives, that object sends it through __searchUser_completed, so the lambdas see the same
     * exception mapping as the other callback kinds.
     */
    private AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         boolean explicitContext,
                                         boolean synchronous,
                                         Functional_GenericCallback1<SearchUserResponse> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                         Functional_BoolCallback sentCb)
    {
        return begin_searchUser(iceP_request, context, explicitContext, synchronous,
                                new IceInternal.Functional_TwowayCallbackArg1UE<SearchUserResponse>(responseCb,
                                                                                                    userExceptionCb,
                                                                                                    exceptionCb,
                                                                                                    sentCb)
                                {
                                    @Override
                                    public final void __completed(AsyncResult __result)
                                    {
                                        // The completion hook sends this wrapper back into the
                                        // shared static handler, so the response, user exception
                                        // and local exception paths are each written once.
                                        UserManagerPrxHelper.__searchUser_completed(this, __result);
                                    }
                                });
    }

    /**
     * This is the same send sequence as the other operations, with "searchUser" as the operation
     * name. The name passed to the check, to getOutgoingAsync and to prepare must match the name
     * checked in end_searchUser.
     */
    private AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         boolean explicitContext,
                                         boolean synchronous,
                                         CallbackBase del)
    {
        __checkAsyncTwowayOnly("searchUser");
        OutgoingAsync __result = getOutgoingAsync("searchUser", del);
        try
        {
            __result.prepare("searchUser", OperationMode.Normal, context, explicitContext, synchronous);
            iceP_request.__write(__result.startWriteParams(FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the searchUser reply and decodes it into the holder. A user exception is thrown as
     * it is when it is a KKException, and is otherwise wrapped.
     */
    @Override
    public void end_searchUser(SearchUserResponseHolder result,
                               AsyncResult __result) throws KKException
    {
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "searchUser");
        try
        {
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            result.value = new SearchUserResponse();
            result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Shared completion handler for searchUser. Exactly one of the callback's response or
     * exception methods is called for each result.
     */
    public static void __searchUser_completed(TwowayCallbackArg1UE<SearchUserResponse> __cb,
                                              AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        SearchUserResponseHolder __result_prx = new SearchUserResponseHolder();
        try
        {
            __proxy.end_searchUser(__result_prx, __result);
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        __cb.response(__result_prx.value);
    }

    /**
     * The searchUser6 methods take the same SearchUserRequest as searchUser but decode a
     * SearchUserResponse6 reply. The operation name alone picks which reply type the server sends.
     */
    @Override
    public void searchUser6(SearchUserRequest iceP_request,
                            SearchUserResponse6Holder result) throws KKException
    {
        searchUser6(iceP_request, result, null, false);
    }

    @Override
    public void searchUser6(SearchUserRequest iceP_request,
                            SearchUserResponse6Holder result,
                            java.util.Map<String, String> context) throws KKException
    {
        searchUser6(iceP_request, result, context, true);
    }

    /**
     * A blocking call built from begin and end. KKException reaches the caller directly.
     */
    private void searchUser6(SearchUserRequest iceP_request,
                             SearchUserResponse6Holder result,
                             java.util.Map<String, String> context,
                             boolean explicitContext) throws KKException
    {
        __checkTwowayOnly("searchUser6");
        end_searchUser6(result, begin_searchUser6(iceP_request, context, explicitContext, true, null));
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request)
    {
        return begin_searchUser6(iceP_request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context)
    {
        return begin_searchUser6(iceP_request, context, true, false, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         Callback cb)
    {
        return begin_searchUser6(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Callback cb)
    {
        return begin_searchUser6(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         Callback_UserManager_searchUser6 cb)
    {
        return begin_searchUser6(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Callback_UserManager_searchUser6 cb)
    {
        return begin_searchUser6(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         Functional_GenericCallback1<SearchUserResponse6> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_searchUser6(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         Functional_GenericCallback1<SearchUserResponse6> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                         Functional_BoolCallback sentCb)
    {
        return begin_searchUser6(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Functional_GenericCallback1<SearchUserResponse6> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_searchUser6(iceP_request, context, true, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Functional_GenericCallback1<SearchUserResponse6> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                         Functional_BoolCallback sentCb)
    {
        return begin_searchUser6(iceP_request, context, true, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

    /**
     * Adapts the functional callbacks for searchUser6 through __searchUser6_completed.
     */
    private AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                          java.util.Map<String, String> context,
                                          boolean explicitContext,
                                          boolean synchronous,
                                          Functional_GenericCallback1<SearchUserResponse6> responseCb,
                                          Functional_GenericCallback1<UserException> userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                          Functional_BoolCallback sentCb)
    {
        return begin_searchUser6(iceP_request, context, explicitContext, synchronous,
                                 new IceInternal.Functional_TwowayCallbackArg1UE<SearchUserResponse6>(responseCb,
                                                                                                      userExceptionCb,
                                                                                                      exceptionCb,
                                                                                                      sentCb)
                                 {
                                     @Override
                                     public final void __completed(AsyncResult __result)
                                     {
                                         UserManagerPrxHelper.__searchUser6_completed(this, __result);
                                     }
                                 });
    }

    /**
     * Send path for searchUser6. A send failure is stored in the result and is not thrown.
     */
    private AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                          java.util.Map<String, String> context,
                                          boolean explicitContext,
                                          boolean synchronous,
                                          CallbackBase del)
    {
        __checkAsyncTwowayOnly("searchUser6");
        OutgoingAsync __result = getOutgoingAsync("searchUser6", del);
        try
        {
            __result.prepare("searchUser6", OperationMode.Normal, context, explicitContext, synchronous);
            iceP_request.__write(__result.startWriteParams(FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Decodes the searchUser6 reply. This end must be paired with a result that begin_searchUser6
     * created on this proxy.
     */
    @Override
    public void end_searchUser6(SearchUserResponse6Holder result,
                                AsyncResult __result) throws KKException
    {
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "searchUser6");
        try
        {
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            result.value = new SearchUserResponse6();
            result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for searchUser6. Every exception ends in the callback's exception method.
     */
    public static void __searchUser6_completed(TwowayCallbackArg1UE<SearchUserResponse6> __cb,
                                               AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        SearchUserResponse6Holder __result_prx = new SearchUserResponse6Holder();
        try
        {
            __proxy.end_searchUser6(__result_prx, __result);
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        __cb.response(__result_prx.value);
    }

    /**
     * The sendCommand methods follow the same pattern: synchronous forms block in end, and begin
     * forms return at once.
     */
    @Override
    public void sendCommand(SendCommandRequest iceP_request,
                            SendCommandResponseHolder result) throws KKException
    {
        sendCommand(iceP_request, result, null, false);
    }

    @Override
    public void sendCommand(SendCommandRequest iceP_request,
                            SendCommandResponseHolder result,
                            java.util.Map<String, String> context) throws KKException
    {
        sendCommand(iceP_request, result, context, true);
    }

    /**
     * The two-way check comes first, then a blocking begin and end with no callback.
     */
    private void sendCommand(SendCommandRequest iceP_request,
                             SendCommandResponseHolder result,
                             java.util.Map<String, String> context,
                             boolean explicitContext) throws KKException
    {
        __checkTwowayOnly("sendCommand");
        end_sendCommand(result, begin_sendCommand(iceP_request, context, explicitContext, true, null));
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request)
    {
        return begin_sendCommand(iceP_request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         java.util.Map<String, String> context)
    {
        return begin_sendCommand(iceP_request, context, true, false, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         Callback cb)
    {
        return begin_sendCommand(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Callback cb)
    {
        return begin_sendCommand(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         Callback_UserManager_sendCommand cb)
    {
        return begin_sendCommand(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Callback_UserManager_sendCommand cb)
    {
        return begin_sendCommand(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         Functional_GenericCallback1<SendCommandResponse> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_sendCommand(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         Functional_GenericCallback1<SendCommandResponse> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                         Functional_BoolCallback sentCb)
    {
        return begin_sendCommand(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Functional_GenericCallback1<SendCommandResponse> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_sendCommand(iceP_request, context, true, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Functional_GenericCallback1<SendCommandResponse> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                         Functional_BoolCallback sentCb)
    {
        return begin_sendCommand(iceP_request, context, true, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

    /**
     * Wraps the functional callbacks for sendCommand and routes completion to
     * __sendCommand_completed.
     */
    private AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                          java.util.Map<String, String> context,
                                          boolean explicitContext,
                                          boolean synchronous,
                                          Functional_GenericCallback1<SendCommandResponse> responseCb,
                                          Functional_GenericCallback1<UserException> userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                          Functional_BoolCallback sentCb)
    {
        return begin_sendCommand(iceP_request, context, explicitContext, synchronous,
                                 new IceInternal.Functional_TwowayCallbackArg1UE<SendCommandResponse>(responseCb,
                                                                                                      userExceptionCb,
                                                                                                      exceptionCb,
                                                                                                      sentCb)
                                 {
                                     @Override
                                     public final void __completed(AsyncResult __result)
                                     {
                                         UserManagerPrxHelper.__sendCommand_completed(this, __result);
                                     }
                                 });
    }

    /**
     * Send path for sendCommand. Marshal and invoke errors are kept in the returned result.
     */
    private AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                          java.util.Map<String, String> context,
                                          boolean explicitContext,
                                          boolean synchronous,
                                          CallbackBase del)
    {
        __checkAsyncTwowayOnly("sendCommand");
        OutgoingAsync __result = getOutgoingAsync("sendCommand", del);
        try
        {
            __result.prepare("sendCommand", OperationMode.Normal, context, explicitContext, synchronous);
            iceP_request.__write(__result.startWriteParams(FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Decodes the sendCommand reply into the holder once the wait succeeds. The buffers are cached
     * afterwards in every case.
     */
    @Override
    public void end_sendCommand(SendCommandResponseHolder result,
                                AsyncResult __result) throws KKException
    {
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "sendCommand");
        try
        {
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            result.value = new SendCommandResponse();
            result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for sendCommand. Exceptions short-circuit, so response is called only
     * after a successful decode.
     */
    public static void __sendCommand_completed(TwowayCallbackArg1UE<SendCommandResponse> __cb,
                                               AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        SendCommandResponseHolder __result_prx = new SendCommandResponseHolder();
        try
        {
            __proxy.end_sendCommand(__result_prx, __result);
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        __cb.response(__result_prx.value);
    }

    /**
     * The sendCommandForServer methods use their own request and response types, in the same call
     * pattern as the others.
     */
    @Override
    public void sendCommandForServer(SendCommandForServerRequest iceP_request,
                                     SendCommandForServerResponseHolder result) throws KKException
    {
        sendCommandForServer(iceP_request, result, null, false);
    }

    @Override
    public void sendCommandForServer(SendCommandForServerRequest iceP_request,
                                     SendCommandForServerResponseHolder result,
                                     java.util.Map<String, String> context) throws KKException
    {
        sendCommandForServer(iceP_request, result, context, true);
    }

    /**
     * A blocking sendCommandForServer that goes through the same begin and end pair as the
     * asynchronous forms.
     */
    private void sendCommandForServer(SendCommandForServerRequest iceP_request,
                                      SendCommandForServerResponseHolder result,
                                      java.util.Map<String, String> context,
                                      boolean explicitContext) throws KKException
    {
        __checkTwowayOnly("sendCommandForServer");
        end_sendCommandForServer(result, begin_sendCommandForServer(iceP_request, context, explicitContext, true, null));
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request)
    {
        return begin_sendCommandForServer(iceP_request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  java.util.Map<String, String> context)
    {
        return begin_sendCommandForServer(iceP_request, context, true, false, null);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  Callback cb)
    {
        return begin_sendCommandForServer(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  java.util.Map<String, String> context,
                                                  Callback cb)
    {
        return begin_sendCommandForServer(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  Callback_UserManager_sendCommandForServer cb)
    {
        return begin_sendCommandForServer(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  java.util.Map<String, String> context,
                                                  Callback_UserManager_sendCommandForServer cb)
    {
        return begin_sendCommandForServer(iceP_request, context, true, false, cb);
    }

    /**
     * Functional overloads without a context pass null with explicitContext false. Those without
     * sentCb pass null, so no sent notification is given.
     */
    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  Functional_GenericCallback1<SendCommandForServerResponse> responseCb,
                                                  Functional_GenericCallback1<UserException> userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_sendCommandForServer(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  Functional_GenericCallback1<SendCommandForServerResponse> responseCb,
                                                  Functional_GenericCallback1<UserException> userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                                  Functional_BoolCallback sentCb)
    {
        return begin_sendCommandForServer(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

}
