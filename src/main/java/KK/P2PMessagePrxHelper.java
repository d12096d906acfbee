/*
 * Client proxy for the remote P2PMessage interface: each of its nine operations, named by the
 * strings in the __*_name fields, is marshalled into an Ice request, and the reply is unmarshalled
 * into a response holder. For every operation, the public blocking and begin_ overloads all lead
 * into one private begin method. That method checks the proxy can carry a reply, writes the
 * request struct and invokes. end_ waits for the reply, sorts user exceptions and reads the
 * response. A static _completed method links asynchronous completion to the functional callbacks.
 * begin must come before end, and end must get the AsyncResult from the same operation's begin.
 * Static cast helpers, type ids and stream read/write let other code obtain and marshal these
 * proxies.
 */
package KK;

import Ice.ObjectPrxHelperBase;

import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Holds no per-call state: each request is tracked by its own OutgoingAsync created in a private
 * begin method, and the only fields are static operation names and type ids.
 */
public final class P2PMessagePrxHelper extends ObjectPrxHelperBase implements P2PMessagePrx
{
    /**
     * Wire name of the addBlackList operation; the twoway check, OutgoingAsync creation, prepare
     * and the result check in end_addBlackList all read this one constant, so they cannot
     * disagree.
     */
    private static final String __addBlackList_name = "addBlackList";

    /**
     * Blocking call with no explicit context: it passes null with explicitCtx=false so prepare
     * uses the proxy's own context, and delivers the response by assigning rsp.value.
     */
    @Override
    public void addBlackList(AddBlackListRequest req, AddBlackListResponseHolder rsp)
        throws KKException
    {
        addBlackList(req, rsp, null, false);
    }

    /**
     * Blocking call with a caller-supplied context map; explicitCtx=true marks the map as the
     * caller's choice even when it is null.
     */
    @Override
    public void addBlackList(AddBlackListRequest req, AddBlackListResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        addBlackList(req, rsp, __ctx, true);
    }

    /**
     * Shared body of both blocking overloads: it starts the request with synchronous=true and no
     * callback, then waits in end_addBlackList on the calling thread, so any exception surfaces
     * directly from this call.
     */
    private void addBlackList(AddBlackListRequest req, AddBlackListResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails before anything is sent when the proxy cannot return a reply, since the response
        // holder could then never be filled.
        __checkTwowayOnly(__addBlackList_name);
        // The begin result goes straight into end, so rsp.value is assigned only after the reply
        // has been read; if end throws before that, rsp keeps whatever it held.
        end_addBlackList(rsp, begin_addBlackList(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start with neither context nor callback; the caller later passes the returned
     * AsyncResult to end_addBlackList to collect the response or the stored exception.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req)
    {
        return begin_addBlackList(req, null, false, false, null);
    }

    /**
     * Asynchronous start with an explicit context and no callback; only the explicitCtx flag
     * differs from the plain form.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_addBlackList(req, __ctx, true, false, null);
    }

    /**
     * The generic Ice.Callback is handed unchanged to the CallbackBase overload, which binds it to
     * the OutgoingAsync so it is notified on completion.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, Ice.Callback cb)
    {
        return begin_addBlackList(req, null, false, false, cb);
    }

    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> __ctx, Ice.Callback cb)
    {
        return begin_addBlackList(req, __ctx, true, false, cb);
    }

    /**
     * Typed callback form; it reaches the same CallbackBase path as the generic callback, so
     * marshalling and sending are shared.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, Callback_P2PMessage_addBlackList __cb)
    {
        return begin_addBlackList(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_addBlackList __cb)
    {
        return begin_addBlackList(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without a sent callback: null fills the sent slot, and the three handlers are
     * wrapped by the private functional overload below.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, 
                                              IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, 
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addBlackList(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Lambda form that also takes a sent callback, passed through to the wrapper with the other
     * three handlers.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, 
                                              IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, 
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                              IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addBlackList(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context and no sent callback.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> __ctx, 
                                              IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, 
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addBlackList(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Lambda form with both an explicit context and a sent callback; every argument is forwarded
     * as given.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> __ctx, 
                                              IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, 
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                              IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addBlackList(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the functional handlers into one Functional_TwowayCallbackArg1UE so the lambda
     * overloads share the CallbackBase path; sentCb may be null when the caller gave none.
     */
    private Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
                                               IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, 
                                               IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addBlackList(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<AddBlackListResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            // Completion hook the wrapper runs when the request finishes; delegating to the static
            // helper keeps unmarshalling and exception routing in one place.
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__addBlackList_completed(this, __result);
            }
        });
    }

    /**
     * Core asynchronous path for this operation: it builds an OutgoingAsync, marshals req, sends
     * it and returns the result that end_addBlackList and any callback both work from.
     */
    private Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Rejects a proxy that cannot return a reply before any OutgoingAsync is created; the
        // blocking path reaches this check too, after its own.
        __checkAsyncTwowayOnly(__addBlackList_name);
        // The callback, which may be null, is bound to the result at creation so the runtime knows
        // whom to notify when the reply or a failure arrives.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__addBlackList_name, __cb);
        try
        {
            // Mode Normal marks the operation as not idempotent; synchronous tells the result
            // whether a thread will block on it, and it is true only when reached from the
            // blocking addBlackList.
            __result.prepare(__addBlackList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request struct is written inside the parameter block opened by startWriteParams;
            // req must be non-null, and a NullPointerException here is not an Ice.Exception, so
            // the catch below does not take it.
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // The parameter block must be closed before invoke, or the request would be sent with
            // an unfinished parameter section.
            __result.endWriteParams();
            // Sends the request; an asynchronous caller gets control back without waiting for the
            // reply.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // An Ice failure while preparing, marshalling or sending is stored on the result
            // instead of being thrown, so the caller sees it from end_addBlackList or the
            // callback, the same as a failure that arrives later.
            __result.abort(ex);
        }
        // Returned even after abort, so every begin call yields a result the caller can finish
        // with end.
        return __result;
    }

    /**
     * Finishes a call begun with begin_addBlackList: it waits for the reply, then either throws or
     * fills rsp.value with a freshly read AddBlackListResponse.
     */
    @Override
    public void end_addBlackList(AddBlackListResponseHolder rsp, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Confirms the AsyncResult came from this proxy for this operation, so a result from
        // another operation's begin is rejected here instead of being misread.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __addBlackList_name);
        try
        {
            // __wait blocks until the reply is in and returns false when the reply carries a user
            // exception instead of results; local failures are thrown out of __wait itself.
            if(!__result.__wait())
            {
                try
                {
                    // Re-raises the user exception decoded from the reply so the catches below can
                    // sort it by type.
                    __result.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException is the only user exception in the throws clause, so it passes to
                    // the caller unchanged.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Any other user exception cannot pass the throws clause, so it is wrapped in
                    // the unchecked UnknownUserException, which keeps the original's type id and
                    // the original as cause.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            // Reached only on a successful reply; the results are read from the reply's parameter
            // block.
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response object is made for each call, so rsp.value never shares state with an
            // earlier reply; rsp itself must be non-null.
            rsp.value = new AddBlackListResponse();
            rsp.value.__read(__is);
            // Closes the parameter block opened by startReadParams; the two calls must stay
            // paired.
            __result.endReadParams();
        }
        finally
        {
            // Runs on success and on every exception path.
            if(__result != null)
            {
                // Hands the result's message buffers back for reuse; this happens only after the
                // reply has been read out of them.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion bridge for the functional callback: it finishes the call through
     * end_addBlackList on the proxy stored in the result and sends the outcome to exactly one of
     * the callback's exception or response methods.
     */
    static public void __addBlackList_completed(Ice.TwowayCallbackArg1UE<AddBlackListResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy comes from the result rather than an instance, which is why this method can be
        // static; the cast holds because the call was started on a P2PMessagePrx.
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        // A local holder receives the response, and it stays empty if end_addBlackList throws.
        AddBlackListResponseHolder __rsp = new AddBlackListResponseHolder();
        try
        {
            // Does not wait long here, because completion is signalled only once the reply or
            // failure is known.
            __proxy.end_addBlackList(__rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Gets KKException from the reply; other user exceptions were already wrapped by
            // end_addBlackList and arrive in the LocalException branch.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures raised by __wait land here, and so does the UnknownUserException
            // wrapper.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions go through the same exception method; each branch returns so
            // response is never called after an error.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_addBlackList returned normally, so the value passed is the
        // AddBlackListResponse read from the reply.
        __cb.response(__rsp.value);
    }

    /**
     * Wire name of addContact; every step of this operation's path refers to this one constant.
     */
    private static final String __addContact_name = "addContact";

    /**
     * Blocking addContact without a context; the reply arrives in rsp.value.
     */
    @Override
    public void addContact(AddContactRequest req, AddContactResponseHolder rsp)
        throws KKException
    {
        addContact(req, rsp, null, false);
    }

    /**
     * Blocking variant with an explicit context; passing null here still counts as explicit,
     * because explicitCtx is set to true.
     */
    @Override
    public void addContact(AddContactRequest req, AddContactResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        addContact(req, rsp, __ctx, true);
    }

    /**
     * Gives the synchronous form by pairing the private begin (synchronous=true, callback null)
     * with end_addContact on the calling thread.
     */
    private void addContact(AddContactRequest req, AddContactResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Checked before begin, so a proxy that cannot return a reply fails without creating any
        // request.
        __checkTwowayOnly(__addContact_name);
        end_addContact(rsp, begin_addContact(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Example of overload routing: begin_addContact(req) becomes begin_addContact(req, null,
     * false, false, null), meaning default context, asynchronous and no callback.
     */
    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest req)
    {
        return begin_addContact(req, null, false, false, null);
    }

    /**
     * begin_addContact(req, ctx) becomes (req, ctx, true, false, null), so the only change from
     * the plain form is the explicit-context flag.
     */
    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_addContact(req, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest req, Ice.Callback cb)
    {
        return begin_addContact(req, null, false, false, cb);
    }

    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> __ctx, Ice.Callback cb)
    {
        return begin_addContact(req, __ctx, true, false, cb);
    }

    /**
     * The typed callback and the generic Ice.Callback both reach the CallbackBase overload, so
     * they share the same marshalling and sending code.
     */
    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest req, Callback_P2PMessage_addContact __cb)
    {
        return begin_addContact(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_addContact __cb)
    {
        return begin_addContact(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without a sent callback; null is passed in that slot.
     */
    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest req, 
                                            IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addContact(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest req, 
                                            IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                            IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addContact(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> __ctx, 
                                            IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addContact(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> __ctx, 
                                            IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                            IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addContact(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Builds the functional wrapper whose __completed override forwards to __addContact_completed,
     * linking lambda handlers to the standard end_addContact logic.
     */
    private Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
                                             IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, 
                                             IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                             IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                             IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addContact(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<AddContactResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__addContact_completed(this, __result);
            }
        });
    }

    /**
     * Sends addContact: it creates an OutgoingAsync bound to the callback, writes req, invokes and
     * returns the result in all cases.
     */
    private Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__addContact_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__addContact_name, __cb);
        try
        {
            // prepare runs first because it sets up the request that the parameters are then
            // appended to; it receives the context together with the flag saying whether the
            // caller chose it.
            __result.prepare(__addContact_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // req is serialised into the parameter block in the default format.
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failures are kept on the result instead of escaping begin, so asynchronous callers
            // handle them in one place.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Collects the addContact outcome, called either by a waiting caller with the result from
     * begin_addContact or by the completion bridge below.
     */
    @Override
    public void end_addContact(AddContactResponseHolder rsp, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __addContact_name);
        try
        {
            // false means the server answered with a user exception; there are then no results to
            // read, so the method throws instead.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException ex)
                {
                    // Declared user exception, rethrown as it is.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // An undeclared user exception becomes UnknownUserException, keeping the type
                    // id from ice_name() for diagnosis.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Assigned before reading, so if __read fails partway rsp.value holds a partly filled
            // AddContactResponse.
            rsp.value = new AddContactResponse();
            rsp.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are released for reuse whether the call succeeded or threw.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Finishes an asynchronous addContact for the functional wrapper and delivers either the
     * response or the exception, never both.
     */
    static public void __addContact_completed(Ice.TwowayCallbackArg1UE<AddContactResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        AddContactResponseHolder __rsp = new AddContactResponseHolder();
        try
        {
            // Any exception here stops before response is called, so the callback sees one
            // outcome.
            __proxy.end_addContact(__rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Only successful completions reach this line.
        __cb.response(__rsp.value);
    }

    /**
     * Wire name of cancelBlackList, used for the checks, for the request and for matching results
     * in end_cancelBlackList.
     */
    private static final String __cancelBlackList_name = "cancelBlackList";

    /**
     * Blocking cancelBlackList using the proxy's default context.
     */
    @Override
    public void cancelBlackList(CancelBlackListRequest req, CancelBlackListResponseHolder rsp)
        throws KKException
    {
        cancelBlackList(req, rsp, null, false);
    }

    /**
     * Blocking cancelBlackList with a caller-chosen context map.
     */
    @Override
    public void cancelBlackList(CancelBlackListRequest req, CancelBlackListResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        cancelBlackList(req, rsp, __ctx, true);
    }

    /**
     * Blocking cancelBlackList uses the same begin/end pair as the asynchronous API, with the
     * caller waiting inside end.
     */
    private void cancelBlackList(CancelBlackListRequest req, CancelBlackListResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__cancelBlackList_name);
        // Nothing is returned: the outcome is the filled rsp.value or a thrown exception.
        end_cancelBlackList(rsp, begin_cancelBlackList(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Plain asynchronous start; with no callback, failures are only stored on the result, so they
     * show up when end_cancelBlackList is called.
     */
    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req)
    {
        return begin_cancelBlackList(req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_cancelBlackList(req, __ctx, true, false, null);
    }

    /**
     * Generic callback form using the default context.
     */
    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, Ice.Callback cb)
    {
        return begin_cancelBlackList(req, null, false, false, cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> __ctx, Ice.Callback cb)
    {
        return begin_cancelBlackList(req, __ctx, true, false, cb);
    }

    /**
     * Typed callback form using the default context.
     */
    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, Callback_P2PMessage_cancelBlackList __cb)
    {
        return begin_cancelBlackList(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_cancelBlackList __cb)
    {
        return begin_cancelBlackList(req, __ctx, true, false, __cb);
    }

    /**
     * Functional form with separate handlers for the response, for user exceptions and for other
     * exceptions.
     */
    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, 
                                                 IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelBlackList(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Adds a sent callback, given to the wrapper along with the other three handlers.
     */
    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, 
                                                 IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelBlackList(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> __ctx, 
                                                 IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelBlackList(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> __ctx, 
                                                 IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelBlackList(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambda handlers so they complete through __cancelBlackList_completed.
     */
    private Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
                                                  IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, 
                                                  IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                  IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelBlackList(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CancelBlackListResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__cancelBlackList_completed(this, __result);
            }
        });
    }

    /**
     * Starts every cancelBlackList request; each call gets its own OutgoingAsync, so requests on
     * one proxy keep separate request state.
     */
    private Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__cancelBlackList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__cancelBlackList_name, __cb);
        try
        {
            // The request is prepared as a Normal, non-idempotent operation.
            __result.prepare(__cancelBlackList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            // invoke sends the request; the reply is handled later by end_cancelBlackList.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // abort records the failure on the result, and since the result is still returned,
            // end_cancelBlackList or the callback reports it.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes cancelBlackList: waits, sorts user exceptions, then reads a
     * CancelBlackListResponse into rsp.
     */
    @Override
    public void end_cancelBlackList(CancelBlackListResponseHolder rsp, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects an AsyncResult that was not produced by this proxy's begin_cancelBlackList.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __cancelBlackList_name);
        try
        {
            // A failed local call throws here; a user-exception reply returns false and takes the
            // branch below.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Keeps the throws clause to KKException by wrapping any other user exception
                    // as unchecked.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh CancelBlackListResponse for each call; the caller's holder is only written,
            // never read.
            rsp.value = new CancelBlackListResponse();
            rsp.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are recached on every exit path, including after an exception.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for cancelBlackList lambdas, routing the end_cancelBlackList outcome to
     * the wrapper.
     */
    static public void __cancelBlackList_completed(Ice.TwowayCallbackArg1UE<CancelBlackListResponse> __cb, Ice.AsyncResult __result)
    {
        // Recovers the typed proxy that started the call from the result.
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        CancelBlackListResponseHolder __rsp = new CancelBlackListResponseHolder();
        try
        {
            // The result is already complete when this runs, so end_cancelBlackList only decodes
            // it.
            __proxy.end_cancelBlackList(__rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Passes the decoded response once no exception was raised.
        __cb.response(__rsp.value);
    }

    /**
     * Wire name of delContact, shared by every step of its request path.
     */
    private static final String __delContact_name = "delContact";

    @Override
    public void delContact(DelContactRequest req, DelContactResponseHolder rsp)
        throws KKException
    {
        delContact(req, rsp, null, false);
    }

    @Override
    public void delContact(DelContactRequest req, DelContactResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        delContact(req, rsp, __ctx, true);
    }

    /**
     * Runs a synchronous delContact as begin with synchronous=true followed at once by
     * end_delContact.
     */
    private void delContact(DelContactRequest req, DelContactResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A proxy that cannot carry a reply is refused before the request is built.
        __checkTwowayOnly(__delContact_name);
        end_delContact(rsp, begin_delContact(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous delContact with default context and no callback; finish it with end_delContact.
     */
    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest req)
    {
        return begin_delContact(req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_delContact(req, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form; the callback is bound to the OutgoingAsync in the core begin.
     */
    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest req, Ice.Callback cb)
    {
        return begin_delContact(req, null, false, false, cb);
    }

    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> __ctx, Ice.Callback cb)
    {
        return begin_delContact(req, __ctx, true, false, cb);
    }

    /**
     * Typed callback form with default context.
     */
    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest req, Callback_P2PMessage_delContact __cb)
    {
        return begin_delContact(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_delContact __cb)
    {
        return begin_delContact(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form; the response handler receives a DelContactResponse, and the two exception
     * handlers split user from other exceptions.
     */
    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest req, 
                                            IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_delContact(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest req, 
                                            IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                            IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_delContact(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> __ctx, 
                                            IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_delContact(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> __ctx, 
                                            IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                            IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_delContact(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Creates the wrapper whose completion runs __delContact_completed.
     */
    private Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
                                             IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, 
                                             IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                             IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                             IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_delContact(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<DelContactResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__delContact_completed(this, __result);
            }
        });
    }

    /**
     * Core delContact send: check, create result, prepare, write req, invoke, and on failure abort
     * instead of throwing.
     */
    private Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__delContact_name);
        // The callback, which may be null, is fixed on the result here.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__delContact_name, __cb);
        try
        {
            // explicitCtx and synchronous come from the public overload chosen, for example (true,
            // false) for begin_delContact(req, ctx).
            __result.prepare(__delContact_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Order matters: parameters go into the block opened here and must be complete before
            // it is closed.
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            // The request leaves here; later failures are reported through the result.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes delContact by waiting, sorting exceptions and decoding the DelContactResponse.
     */
    @Override
    public void end_delContact(DelContactResponseHolder rsp, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Checks the result against this proxy and the delContact name.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __delContact_name);
        try
        {
            // A false return means a user exception came back instead of results.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException keeps its type for the caller.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Other user exceptions are wrapped, because end_delContact declares only
                    // KKException.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            // Success path: opens the reply's parameter block for reading.
            IceInternal.BasicStream __is = __result.startReadParams();
            rsp.value = new DelContactResponse();
            rsp.value.__read(__is);
            // Ends the read started by startReadParams.
            __result.endReadParams();
        }
        finally
        {
            // Releases message buffers on every exit path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for delContact lambdas: decodes through end_delContact and calls exactly
     * one handler.
     */
    static public void __delContact_completed(Ice.TwowayCallbackArg1UE<DelContactResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        DelContactResponseHolder __rsp = new DelContactResponseHolder();
        try
        {
            // Any thrown exception ends the method in a catch below, before response.
            __proxy.end_delContact(__rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions here are KKException, since the others were already wrapped.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures and the UnknownUserException wrapper.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions take the same exception route.
            __cb.exception(__ex);
            return;
        }
        // The decoded DelContactResponse goes to the response handler.
        __cb.response(__rsp.value);
    }

    /**
     * Wire name of getContact, used throughout its request path.
     */
    private static final String __getContact_name = "getContact";

    @Override
    public void getContact(GetContactRequest req, GetContactResponseHolder rsp)
        throws KKException
    {
        getContact(req, rsp, null, false);
    }

    @Override
    public void getContact(GetContactRequest req, GetContactResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getContact(req, rsp, __ctx, true);
    }

    /**
     * Synchronous getContact made from the asynchronous parts, with the caller blocking in
     * end_getContact.
     */
    private void getContact(GetContactRequest req, GetContactResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Refuses proxies that cannot return a reply before anything is sent.
        __checkTwowayOnly(__getContact_name);
        // rsp.value is set only when end_getContact reads a successful reply.
        end_getContact(rsp, begin_getContact(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous getContact; the returned result carries either the reply or the stored failure.
     */
    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest req)
    {
        return begin_getContact(req, null, false, false, null);
    }

    /**
     * Context variant: explicitCtx=true, asynchronous, no callback.
     */
    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_getContact(req, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest req, Ice.Callback cb)
    {
        return begin_getContact(req, null, false, false, cb);
    }

    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> __ctx, Ice.Callback cb)
    {
        return begin_getContact(req, __ctx, true, false, cb);
    }

    /**
     * Typed callback form; it shares the CallbackBase send path.
     */
    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest req, Callback_P2PMessage_getContact __cb)
    {
        return begin_getContact(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_getContact __cb)
    {
        return begin_getContact(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form; null stands for the missing sent callback.
     */
    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest req, 
                                            IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getContact(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest req, 
                                            IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                            IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getContact(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> __ctx, 
                                            IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getContact(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> __ctx, 
                                            IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                            IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getContact(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambdas so completion reaches __getContact_completed.
     */
    private Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
                                             IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, 
                                             IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                             IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                             IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getContact(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetContactResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__getContact_completed(this, __result);
            }
        });
    }

    /**
     * Sends getContact and always returns the result, whether invoke succeeded or the failure was
     * stored by abort.
     */
    private Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getContact_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getContact_name, __cb);
        try
        {
            // Prepared as a Normal operation with the given context and the synchronous flag.
            __result.prepare(__getContact_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Writes the GetContactRequest into the parameter block.
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // The failure stays on the result for end_getContact or the callback to report.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Finishes getContact: waits for the reply, then throws or fills rsp.value.
     */
    @Override
    public void end_getContact(GetContactResponseHolder rsp, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Ensures the result belongs to this proxy's getContact call.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getContact_name);
        try
        {
            // false signals a user-exception reply, decoded by the inner try.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps user exceptions other than KKException into the unchecked
                    // UnknownUserException.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new GetContactResponse is created and then read from the reply.
            rsp.value = new GetContactResponse();
            rsp.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffer recaching runs after success or failure alike.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Bridge from getContact completion to the lambda handlers.
     */
    static public void __getContact_completed(Ice.TwowayCallbackArg1UE<GetContactResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        GetContactResponseHolder __rsp = new GetContactResponseHolder();
        try
        {
            // Decodes the finished result, throwing if the call failed.
            __proxy.end_getContact(__rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Only a decoded response reaches the response handler.
        __cb.response(__rsp.value);
    }

    /**
     * Wire name getHistoryMessage; this operation takes a GetUserMessageRequest and returns a
     * GetUserMessageResponse, type names that differ from the operation name.
     */
    private static final String __getHistoryMessage_name = "getHistoryMessage";

    @Override
    public void getHistoryMessage(GetUserMessageRequest req, GetUserMessageResponseHolder rsp)
        throws KKException
    {
        getHistoryMessage(req, rsp, null, false);
    }

    @Override
    public void getHistoryMessage(GetUserMessageRequest req, GetUserMessageResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getHistoryMessage(req, rsp, __ctx, true);
    }

    /**
     * Blocking getHistoryMessage, made from begin (synchronous=true) and end_getHistoryMessage.
     */
    private void getHistoryMessage(GetUserMessageRequest req, GetUserMessageResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Checked before the request is built.
        __checkTwowayOnly(__getHistoryMessage_name);
        end_getHistoryMessage(rsp, begin_getHistoryMessage(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous getHistoryMessage without context or callback.
     */
    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req)
    {
        return begin_getHistoryMessage(req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, null);
    }

    /**
     * Generic callback form.
     */
    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, Ice.Callback cb)
    {
        return begin_getHistoryMessage(req, null, false, false, cb);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback cb)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, cb);
    }

    /**
     * Typed callback form.
     */
    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, Callback_P2PMessage_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form; the response handler receives a GetUserMessageResponse.
     */
    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, 
                                                   IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, 
                                                   IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                   IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> __ctx, 
                                                   IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> __ctx, 
                                                   IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                   IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambdas so completion runs __getHistoryMessage_completed.
     */
    private Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
                                                    IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, 
                                                    IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                    IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserMessageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__getHistoryMessage_completed(this, __result);
            }
        });
    }

    /**
     * Core send for getHistoryMessage; the GetUserMessageRequest is written and invoked, and
     * errors are aborted into the result.
     */
    private Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getHistoryMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getHistoryMessage_name, __cb);
        try
        {
            // The wire name sent here is getHistoryMessage, not the request type's name.
            __result.prepare(__getHistoryMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure for end_getHistoryMessage to rethrow.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Decodes the getHistoryMessage reply into a GetUserMessageResponse held by rsp.
     */
    @Override
    public void end_getHistoryMessage(GetUserMessageResponseHolder rsp, Ice.AsyncResult __iresult)
        throws KKException
    {
        // The result must come from this proxy's begin_getHistoryMessage.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getHistoryMessage_name);
        try
        {
            // A user-exception reply makes __wait return false.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Undeclared user exceptions are wrapped with their type id.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // If __read throws partway, rsp.value is left holding a partly read object.
            rsp.value = new GetUserMessageResponse();
            rsp.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Recaches buffers on all exits.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge that gives the getHistoryMessage outcome to the lambda handlers.
     */
    static public void __getHistoryMessage_completed(Ice.TwowayCallbackArg1UE<GetUserMessageResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        GetUserMessageResponseHolder __rsp = new GetUserMessageResponseHolder();
        try
        {
            // Completes the decode; exceptions go to the catches.
            __proxy.end_getHistoryMessage(__rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Response delivered only after a clean decode.
        __cb.response(__rsp.value);
    }

    /**
     * Wire name of readUserMessage.
     */
    private static final String __readUserMessage_name = "readUserMessage";

    @Override
    public void readUserMessage(ReadUserMessageRequest req, ReadUserMessageResponseHolder rsp)
        throws KKException
    {
        readUserMessage(req, rsp, null, false);
    }

    @Override
    public void readUserMessage(ReadUserMessageRequest req, ReadUserMessageResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readUserMessage(req, rsp, __ctx, true);
    }

    /**
     * Blocking readUserMessage: begin with no callback, then end_readUserMessage on the same
     * thread.
     */
    private void readUserMessage(ReadUserMessageRequest req, ReadUserMessageResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Checks the proxy can return a reply.
        __checkTwowayOnly(__readUserMessage_name);
        end_readUserMessage(rsp, begin_readUserMessage(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous readUserMessage using the proxy's default context.
     */
    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req)
    {
        return begin_readUserMessage(req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_readUserMessage(req, __ctx, true, false, null);
    }

    /**
     * Generic callback form.
     */
    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, Ice.Callback cb)
    {
        return begin_readUserMessage(req, null, false, false, cb);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback cb)
    {
        return begin_readUserMessage(req, __ctx, true, false, cb);
    }

    /**
     * Typed callback form.
     */
    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, Callback_P2PMessage_readUserMessage __cb)
    {
        return begin_readUserMessage(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_readUserMessage __cb)
    {
        return begin_readUserMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with response, user-exception and exception handlers.
     */
    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, 
                                                 IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readUserMessage(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, 
                                                 IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readUserMessage(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> __ctx, 
                                                 IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readUserMessage(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> __ctx, 
                                                 IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readUserMessage(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Builds the functional wrapper for readUserMessage.
     */
    private Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
                                                  IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, 
                                                  IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                  IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readUserMessage(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<ReadUserMessageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__readUserMessage_completed(this, __result);
            }
        });
    }

    /**
     * Sends readUserMessage; one OutgoingAsync is used for each call.
     */
    private Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__readUserMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__readUserMessage_name, __cb);
        try
        {
            // Normal mode; the context and the synchronous flag come from the chosen overload.
            __result.prepare(__readUserMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Send-time failures are recorded rather than thrown.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Finishes readUserMessage and fills rsp with a ReadUserMessageResponse.
     */
    @Override
    public void end_readUserMessage(ReadUserMessageResponseHolder rsp, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates that the result matches this proxy and operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __readUserMessage_name);
        try
        {
            // A false return leads to the user-exception handling below.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Converts unexpected user exceptions into UnknownUserException.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object for each call.
            rsp.value = new ReadUserMessageResponse();
            rsp.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Releases buffers whatever the outcome.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for readUserMessage lambdas.
     */
    static public void __readUserMessage_completed(Ice.TwowayCallbackArg1UE<ReadUserMessageResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        ReadUserMessageResponseHolder __rsp = new ReadUserMessageResponseHolder();
        try
        {
            // end_readUserMessage decodes the already finished result.
            __proxy.end_readUserMessage(__rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Runs only when no exception was caught.
        __cb.response(__rsp.value);
    }

    /**
     * Wire name of sendUserMessage.
     */
    private static final String __sendUserMessage_name = "sendUserMessage";

    @Override
    public void sendUserMessage(SendUserMessageRequest req, SendUserMessageResponseHolder rsp)
        throws KKException
    {
        sendUserMessage(req, rsp, null, false);
    }

    @Override
    public void sendUserMessage(SendUserMessageRequest req, SendUserMessageResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendUserMessage(req, rsp, __ctx, true);
    }

    /**
     * Blocking sendUserMessage, the begin/end pair run back to back.
     */
    private void sendUserMessage(SendUserMessageRequest req, SendUserMessageResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A proxy that cannot return a reply is refused early.
        __checkTwowayOnly(__sendUserMessage_name);
        end_sendUserMessage(rsp, begin_sendUserMessage(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous sendUserMessage; the caller finishes it with end_sendUserMessage.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req)
    {
        return begin_sendUserMessage(req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_sendUserMessage(req, __ctx, true, false, null);
    }

    /**
     * Generic callback form.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, Ice.Callback cb)
    {
        return begin_sendUserMessage(req, null, false, false, cb);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback cb)
    {
        return begin_sendUserMessage(req, __ctx, true, false, cb);
    }

    /**
     * Typed callback form.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, Callback_P2PMessage_sendUserMessage __cb)
    {
        return begin_sendUserMessage(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_sendUserMessage __cb)
    {
        return begin_sendUserMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without a sent callback.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, 
                                                 IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendUserMessage(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Lambda form with a sent callback.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, 
                                                 IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendUserMessage(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> __ctx, 
                                                 IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendUserMessage(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> __ctx, 
                                                 IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendUserMessage(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambdas so completion reaches __sendUserMessage_completed.
     */
    private Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
                                                  IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, 
                                                  IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                  IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendUserMessage(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendUserMessageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__sendUserMessage_completed(this, __result);
            }
        });
    }

    /**
     * Core send for sendUserMessage: prepare, write, invoke, or abort on an Ice failure.
     */
    private Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__sendUserMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendUserMessage_name, __cb);
        try
        {
            // Normal mode, with the caller's context when explicitCtx is true.
            __result.prepare(__sendUserMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The SendUserMessageRequest is written between startWriteParams and endWriteParams.
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // The failure is kept on the returned result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes sendUserMessage: waits, sorts exceptions, reads a SendUserMessageResponse.
     */
    @Override
    public void end_sendUserMessage(SendUserMessageResponseHolder rsp, Ice.AsyncResult __iresult)
        throws KKException
    {
        // The result must belong to this proxy's sendUserMessage call.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __sendUserMessage_name);
        try
        {
            // false marks a user-exception reply.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Keeps the throws clause narrow by wrapping unknown user exceptions.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new SendUserMessageResponse receives the decoded reply.
            rsp.value = new SendUserMessageResponse();
            rsp.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are recached on every exit.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for sendUserMessage lambdas.
     */
    static public void __sendUserMessage_completed(Ice.TwowayCallbackArg1UE<SendUserMessageResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        SendUserMessageResponseHolder __rsp = new SendUserMessageResponseHolder();
        try
        {
            // Decodes the finished call; failures go to the catches.
            __proxy.end_sendUserMessage(__rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded response.
        __cb.response(__rsp.value);
    }

    /**
     * Wire name sendUserMessage6e, a separate operation from sendUserMessage with its own request
     * and response types.
     */
    private static final String __sendUserMessage6e_name = "sendUserMessage6e";

    @Override
    public void sendUserMessage6e(SendUserMessage6eRequest req, SendUserMessage6eResponseHolder rsp)
        throws KKException
    {
        sendUserMessage6e(req, rsp, null, false);
    }

    @Override
    public void sendUserMessage6e(SendUserMessage6eRequest req, SendUserMessage6eResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendUserMessage6e(req, rsp, __ctx, true);
    }

    /**
     * Blocking sendUserMessage6e made from begin with synchronous=true and end_sendUserMessage6e.
     */
    private void sendUserMessage6e(SendUserMessage6eRequest req, SendUserMessage6eResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Proxy capability check before anything is sent.
        __checkTwowayOnly(__sendUserMessage6e_name);
        end_sendUserMessage6e(rsp, begin_sendUserMessage6e(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous sendUserMessage6e with the default context.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req)
    {
        return begin_sendUserMessage6e(req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_sendUserMessage6e(req, __ctx, true, false, null);
    }

    /**
     * Generic callback form.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, Ice.Callback cb)
    {
        return begin_sendUserMessage6e(req, null, false, false, cb);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, java.util.Map<String, String> __ctx, Ice.Callback cb)
    {
        return begin_sendUserMessage6e(req, __ctx, true, false, cb);
    }

    /**
     * Typed callback form.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, Callback_P2PMessage_sendUserMessage6e __cb)
    {
        return begin_sendUserMessage6e(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_sendUserMessage6e __cb)
    {
        return begin_sendUserMessage6e(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form; the response handler gets a SendUserMessage6eResponse.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, 
                                                   IceInternal.Functional_GenericCallback1<SendUserMessage6eResponse> __responseCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendUserMessage6e(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, 
                                                   IceInternal.Functional_GenericCallback1<SendUserMessage6eResponse> __responseCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                   IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendUserMessage6e(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, java.util.Map<String, String> __ctx, 
                                                   IceInternal.Functional_GenericCallback1<SendUserMessage6eResponse> __responseCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendUserMessage6e(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, java.util.Map<String, String> __ctx, 
                                                   IceInternal.Functional_GenericCallback1<SendUserMessage6eResponse> __responseCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                   IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendUserMessage6e(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Builds the wrapper that completes through __sendUserMessage6e_completed.
     */
    private Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
                                                    IceInternal.Functional_GenericCallback1<SendUserMessage6eResponse> __responseCb, 
                                                    IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, 
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                                    IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendUserMessage6e(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendUserMessage6eResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__sendUserMessage6e_completed(this, __result);
            }
        });
    }

    /**
     * Sends sendUserMessage6e, aborting into the result on failure and always returning it.
     */
    private Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__sendUserMessage6e_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendUserMessage6e_name, __cb);
        try
        {
            // Prepared under the name sendUserMessage6e in Normal mode.
            __result.prepare(__sendUserMessage6e_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // The failure is reported later through end or the callback.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Finishes sendUserMessage6e and reads the reply into rsp.
     */
    @Override
    public void end_sendUserMessage6e(SendUserMessage6eResponseHolder rsp, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Confirms the result came from begin_sendUserMessage6e on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __sendUserMessage6e_name);
        try
        {
            // false indicates a user-exception reply.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh SendUserMessage6eResponse is created for the reply.
            rsp.value = new SendUserMessage6eResponse();
            rsp.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Recaches buffers after success or failure.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for sendUserMessage6e lambdas.
     */
    static public void __sendUserMessage6e_completed(Ice.TwowayCallbackArg1UE<SendUserMessage6eResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        SendUserMessage6eResponseHolder __rsp = new SendUserMessage6eResponseHolder();
        try
        {
            // Decodes the finished call, throwing on failure.
            __proxy.end_sendUserMessage6e(__rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded response after a clean completion.
        __cb.response(__rsp.value);
    }

    /**
     * Checked cast: asks the remote object whether it supports ice_staticId() before returning a
     * typed proxy, so it costs a remote call and yields null when the target is of another type.
     */
    public static P2PMessagePrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), P2PMessagePrx.class, P2PMessagePrxHelper.class);
    }

    /**
     * Same remote type check, sending the given context with the query.
     */
    public static P2PMessagePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), P2PMessagePrx.class, P2PMessagePrxHelper.class);
    }

    /**
     * Checks the named facet of the target, and the returned proxy addresses that facet.
     */
    public static P2PMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), P2PMessagePrx.class, P2PMessagePrxHelper.class);
    }

    /**
     * Facet check that also sends the given context.
     */
    public static P2PMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), P2PMessagePrx.class, P2PMessagePrxHelper.class);
    }

    /**
     * No remote call: the proxy is retyped as P2PMessagePrx without checking the target, so a type
     * mismatch only shows up when an operation is invoked.
     */
    public static P2PMessagePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, P2PMessagePrx.class, P2PMessagePrxHelper.class);
    }

    /**
     * Unchecked cast to the named facet, again without contacting the target.
     */
    public static P2PMessagePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, P2PMessagePrx.class, P2PMessagePrxHelper.class);
    }

    /**
     * Type ids of the base object interface and of this interface; ice_staticId reads index 1, so
     * the order of the entries must not change.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::P2PMessage"
    };

    /**
     * Returns "::KK::P2PMessage", the id the checked casts ask the target about.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Marshals the proxy reference onto the stream for use as a parameter or field.
     */
    public static void __write(IceInternal.BasicStream __os, P2PMessagePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Unmarshals a proxy and gives it this interface's type without any remote check.
     */
    public static P2PMessagePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy read from the stream stays null instead of becoming an empty helper.
        if(proxy != null)
        {
            P2PMessagePrxHelper result = new P2PMessagePrxHelper();
            // The new helper takes over the read proxy's state, so it addresses the same target.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Fixed Java serialization id for this class; changing it makes previously serialized
     * instances unreadable.
     */
    public static final long serialVersionUID = 0L;
}
