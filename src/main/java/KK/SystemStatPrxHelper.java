/*
 * Client-side Ice proxy that turns calls on SystemStatPrx into remote requests for the
 * "::KK::SystemStat" interface and decodes the replies. For each of the thirteen operations, the
 * blocking methods, every begin_ overload and the lambda overloads all narrow to one private
 * begin_ that marshals the arguments into an OutgoingAsync and invokes it; a blocking call then
 * hands that result straight to the matching end_, which waits, rethrows errors and reads the
 * reply. Seven operations send a request struct, fill a response holder, run only over two-way
 * proxies and may raise KKException. The six notify operations send plain arguments, return
 * nothing and finish through the base-class __end. Static helpers cast untyped proxies to this
 * interface and move proxies through an Ice stream.
 */
package KK;

import Ice.UserException;

import IceInternal.Functional_OnewayCallback;
import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Final proxy class whose invocation plumbing (getOutgoingAsync, __checkTwowayOnly, __end, the
 * cast implementations) comes from Ice.ObjectPrxHelperBase. Instances are made by __read below or
 * by the cast helpers, which are given SystemStatPrxHelper.class to build them. The class holds no
 * per-call state of its own, so one proxy can carry several calls at once.
 */
public final class SystemStatPrxHelper extends Ice.ObjectPrxHelperBase implements SystemStatPrx
{
    /**
     * Blocking call that uses the proxy's own context. Trace: clearSysNofiy(p, r) goes to
     * clearSysNofiy(p, r, null, false), then to begin_clearSysNofiy(p, null, false, true, null),
     * and end_clearSysNofiy fills r.value from the reply.
     */
    @Override
    public void clearSysNofiy(ClearSysNofiyRequest param, ClearSysNofiyResponseHolder resp) throws KKException
    {
        clearSysNofiy(param, resp, null, false);
    }

    /**
     * Passing a map sets explicitCtx to true, so prepare takes this map as the request context in
     * place of the proxy's default one.
     */
    @Override
    public void clearSysNofiy(ClearSysNofiyRequest param, ClearSysNofiyResponseHolder resp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        clearSysNofiy(param, resp, __ctx, true);
    }

    /**
     * Shared body of both blocking overloads. It starts the request with synchronous set to true
     * and no callback, then waits on it at once in end_, so the caller's thread is held until a
     * reply arrives or an exception is thrown.
     */
    private void
    clearSysNofiy(ClearSysNofiyRequest param, ClearSysNofiyResponseHolder resp, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KKException
    {
        // A reply is needed to fill resp, so a proxy configured for one-way or datagram use is
        // rejected here, before any request is built or sent.
        __checkTwowayOnly(__clearSysNofiy_name);
        // The begin_ call stores any Ice exception from marshalling or sending in the result
        // instead of throwing it, so such failures reach the caller from end_clearSysNofiy on this
        // line.
        end_clearSysNofiy(resp, begin_clearSysNofiy(param, __ctx, explicitCtx, true, null));
    }

    /**
     * Non-blocking start with no context and no callback. The caller must later pass the returned
     * AsyncResult to end_clearSysNofiy to get the response or the exception.
     */
    @Override
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest param)
    {
        return begin_clearSysNofiy(param, null, false, false, null);
    }

    /**
     * Same as the one-argument form, but the given map becomes the request context (explicitCtx
     * true); nothing else changes.
     */
    @Override
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest param, java.util.Map<String, String> __ctx)
    {
        return begin_clearSysNofiy(param, __ctx, true, false, null);
    }

    /**
     * With a generic Ice.Callback the caller is only told that the call has finished; the callback
     * is expected to call end_clearSysNofiy itself to read the response.
     */
    @Override
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest param, Ice.Callback __cb)
    {
        return begin_clearSysNofiy(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest param, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_clearSysNofiy(param, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant: the Callback_SystemStat_clearSysNofiy object is passed down as the
     * IceInternal.CallbackBase that the OutgoingAsync notifies on completion.
     */
    @Override
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest param, Callback_SystemStat_clearSysNofiy __cb)
    {
        return begin_clearSysNofiy(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest param, java.util.Map<String, String> __ctx, Callback_SystemStat_clearSysNofiy __cb)
    {
        return begin_clearSysNofiy(param, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant: separate handlers for the decoded response, a user exception and an Ice
     * exception; no sent handler is given, so null is passed for it.
     */
    @Override
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest param,
                                               IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_clearSysNofiy(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Adds a sent handler, which the Ice runtime calls with a boolean once the request has been
     * handed to the transport, before the reply is known.
     */
    @Override
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest param,
                                               IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_clearSysNofiy(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Context plus lambdas: explicitCtx is true here, unlike the two overloads above, so the
     * supplied map replaces the proxy's default context.
     */
    @Override
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest param, java.util.Map<String, String> __ctx,
                                               IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_clearSysNofiy(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest param, java.util.Map<String, String> __ctx,
                                               IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_clearSysNofiy(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Converts the lambda handlers into one CallbackBase: an anonymous
     * Functional_TwowayCallbackArg1UE holds them, and its __completed delegates to
     * __clearSysNofiy_completed, which runs end_clearSysNofiy and calls the matching handler.
     */
    private Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest param, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_clearSysNofiy(param, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<ClearSysNofiyResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                // Called by the Ice runtime when the request finishes; reading the reply is left
                // to the static helper so the same decoding path is shared with end_clearSysNofiy.
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__clearSysNofiy_completed(this, __result);
                }
            });
    }

    /**
     * Core of every clearSysNofiy entry point. Steps in order: reject non-two-way proxies, take an
     * OutgoingAsync bound to the callback, prepare the header, write the request inside an
     * encapsulation, close it and invoke. The same OutgoingAsync is returned as the AsyncResult.
     */
    private Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest param, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        // This check runs outside the try block, so its exception leaves begin_ directly and no
        // callback is ever run for that case.
        __checkAsyncTwowayOnly(__clearSysNofiy_name);
        // The callback (null for blocking and plain async calls) is attached now so that
        // completion, including completion by abort, can notify it.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__clearSysNofiy_name, __cb);
        try
        {
            // OperationMode.Normal marks the call as not idempotent, so the Ice runtime does not
            // retry it automatically once the request may have reached the server.
            __result.prepare(__clearSysNofiy_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            // The request struct writes its own fields into the encapsulation opened by
            // startWriteParams; a null param throws NullPointerException here, which the catch
            // below does not handle, so it leaves begin_ directly.
            param.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // endWriteParams must close the encapsulation before invoke; the encapsulation size is
            // only known once all parameters are written.
            __result.endWriteParams();
            // Sends the request, or queues it if the connection is not ready; the reply is handled
            // later by the OutgoingAsync, not on this line.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // abort completes the result with the exception and notifies any callback, so begin_
            // still returns normally and the error is seen later, from end_ or from the callback.
            __result.abort(ex);
        }
        // Returned even after an abort, because the failure is recorded inside it.
        return __result;
    }

    /**
     * Finishes a clearSysNofiy call: waits for completion, rethrows failures, then decodes the
     * reply into resp.value. A null holder would throw NullPointerException once the reply is
     * read.
     */
    @Override
    public void end_clearSysNofiy(ClearSysNofiyResponseHolder resp, Ice.AsyncResult __result) throws KKException
    {
        // check rejects an AsyncResult that was made by another proxy or for another operation, so
        // results cannot be mixed up between calls.
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, __clearSysNofiy_name);
        try
        {
            // __wait blocks until the call completes and throws any Ice local exception itself; it
            // returns false only when the reply carries a user exception.
            if(!__outAsync.__wait())
            {
                try
                {
                    // throwUserException unmarshals that user exception from the reply and throws
                    // it, so one of the two catches below always runs.
                    __outAsync.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException is the user exception this operation declares, so it reaches the
                    // caller unchanged.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Any other user exception is not in the signature, so it is wrapped in
                    // Ice.UnknownUserException with its type id and kept as the cause.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            // Positions the stream at the start of the reply's encapsulation; only reached on a
            // normal reply.
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // A new response object is created for every call, so no data from an earlier reply
            // stays in the holder.
            resp.value = new ClearSysNofiyResponse();
            // The response struct reads its own fields in the same order the server wrote them.
            resp.value.__read(__is);
            // Closes the reply encapsulation, after every field has been read.
            __outAsync.endReadParams();
        }
        finally
        {
            // Runs in finally, so the message buffers are handed back for reuse on success and on
            // every exception path alike.
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion path for the lambda overloads. It repeats end_clearSysNofiy through the proxy
     * held in the result and turns its outcome into exactly one call on the callback: exception on
     * failure, response otherwise.
     */
    public static void __clearSysNofiy_completed(Ice.TwowayCallbackArg1UE<ClearSysNofiyResponse> __cb, Ice.AsyncResult __result)
    {
        // The result was created by this class's begin_clearSysNofiy on this proxy, so the proxy
        // it returns is a SystemStatPrx.
        SystemStatPrx __proxy = (SystemStatPrx)__result.getProxy();
        // A local holder receives the decoded response, which is passed on below.
        ClearSysNofiyResponseHolder resp = new ClearSysNofiyResponseHolder();
        try
        {
            // Throws the same exceptions a direct end_clearSysNofiy caller would see; each catch
            // below forwards one kind.
            __proxy.end_clearSysNofiy(resp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions, KKException or the wrapped UnknownUserException, go to the callback
            // and stop here so response is not called as well.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Ice local exceptions such as a failed connection or a timeout are forwarded the same
            // way.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // Remaining system exceptions also go to the exception handler; the return keeps
            // response from running.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_clearSysNofiy returned normally, so resp.value holds the decoded
        // ClearSysNofiyResponse.
        __cb.response(resp.value);
    }

    /**
     * Blocking deleteSysNofiy with the proxy's default context: the flags are (null, false), so
     * prepare does not treat the missing map as an explicit one.
     */
    @Override
    public void deleteSysNofiy(DeleteSysNofiyRequest param, DeleteSysNofiyResponseHolder resp) throws KKException
    {
        deleteSysNofiy(param, resp, null, false);
    }

    /**
     * Explicit-context variant; the supplied map is sent with the request in place of the proxy's
     * own context.
     */
    @Override
    public void deleteSysNofiy(DeleteSysNofiyRequest param, DeleteSysNofiyResponseHolder resp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        deleteSysNofiy(param, resp, __ctx, true);
    }

    /**
     * Starts a synchronous request and waits on it in end_deleteSysNofiy; resp is filled only when
     * that returns without an exception.
     */
    private void
    deleteSysNofiy(DeleteSysNofiyRequest param, DeleteSysNofiyResponseHolder resp, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KKException
    {
        // A one-way or datagram proxy cannot bring back the DeleteSysNofiyResponse, so it is
        // refused before anything is marshalled.
        __checkTwowayOnly(__deleteSysNofiy_name);
        // Errors caught in begin_deleteSysNofiy are stored in the result, so they are rethrown by
        // end_deleteSysNofiy here rather than by begin_.
        end_deleteSysNofiy(resp, begin_deleteSysNofiy(param, __ctx, explicitCtx, true, null));
    }

    /**
     * Asynchronous start without context or callback; the caller keeps the AsyncResult and passes
     * it to end_deleteSysNofiy to collect the outcome.
     */
    @Override
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest param)
    {
        return begin_deleteSysNofiy(param, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest param, java.util.Map<String, String> __ctx)
    {
        return begin_deleteSysNofiy(param, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest param, Ice.Callback __cb)
    {
        return begin_deleteSysNofiy(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest param, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deleteSysNofiy(param, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form; the callback object becomes the CallbackBase the OutgoingAsync notifies
     * when the reply or failure arrives.
     */
    @Override
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest param, Callback_SystemStat_deleteSysNofiy __cb)
    {
        return begin_deleteSysNofiy(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest param, java.util.Map<String, String> __ctx, Callback_SystemStat_deleteSysNofiy __cb)
    {
        return begin_deleteSysNofiy(param, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with response, user-exception and exception handlers; the sent handler is null
     * and the proxy context is used.
     */
    @Override
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest param,
                                                IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteSysNofiy(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest param,
                                                IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deleteSysNofiy(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest param, java.util.Map<String, String> __ctx,
                                                IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteSysNofiy(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest param, java.util.Map<String, String> __ctx,
                                                IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deleteSysNofiy(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambda handlers in an anonymous two-way callback whose __completed calls
     * __deleteSysNofiy_completed, so decoding stays in end_deleteSysNofiy.
     */
    private Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest param, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                 IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb,
                                                 IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deleteSysNofiy(param, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<DeleteSysNofiyResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__deleteSysNofiy_completed(this, __result);
                }
            });
    }

    /**
     * Common path for deleteSysNofiy: two-way check, OutgoingAsync for the callback, prepare,
     * marshal the request, close, invoke, and return the result whatever happened inside the try.
     */
    private Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest param, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        // Thrown outside the try, so a wrong proxy mode reaches the begin_ caller at once instead
        // of through the result.
        __checkAsyncTwowayOnly(__deleteSysNofiy_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__deleteSysNofiy_name, __cb);
        try
        {
            __result.prepare(__deleteSysNofiy_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            // The DeleteSysNofiyRequest serializes itself into the freshly opened parameter
            // encapsulation; a null request throws NullPointerException, which is not an
            // Ice.Exception and escapes begin_.
            param.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        // Callers get the result even after an abort; the stored exception appears when
        // end_deleteSysNofiy or the callback runs.
        return __result;
    }

    /**
     * Waits for the deleteSysNofiy reply, maps user exceptions, then reads a fresh
     * DeleteSysNofiyResponse into resp.value.
     */
    @Override
    public void end_deleteSysNofiy(DeleteSysNofiyResponseHolder resp, Ice.AsyncResult __result) throws KKException
    {
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, __deleteSysNofiy_name);
        try
        {
            // False here means the server answered with a user exception; local failures are
            // thrown by __wait itself and skip the branch.
            if(!__outAsync.__wait())
            {
                try
                {
                    __outAsync.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // An undeclared user exception cannot be thrown through this signature, so it
                    // becomes UnknownUserException carrying its Ice type id.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // Each reply gets its own response object, so the holder never keeps fields from an
            // earlier reply.
            resp.value = new DeleteSysNofiyResponse();
            resp.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            // Buffers are released in finally, on both the success and the exception path.
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }

    /**
     * Turns a finished deleteSysNofiy result into a callback call: end_deleteSysNofiy runs through
     * the proxy stored in the result, and its exception or response is routed to the handler.
     */
    public static void __deleteSysNofiy_completed(Ice.TwowayCallbackArg1UE<DeleteSysNofiyResponse> __cb, Ice.AsyncResult __result)
    {
        SystemStatPrx __proxy = (SystemStatPrx)__result.getProxy();
        DeleteSysNofiyResponseHolder resp = new DeleteSysNofiyResponseHolder();
        try
        {
            // If this throws, one of the catches forwards the exception and returns, so the
            // callback never sees both an exception and a response.
            __proxy.end_deleteSysNofiy(resp, __result);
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
        // Only a normal end_deleteSysNofiy gets this far, so resp.value is the decoded response.
        __cb.response(resp.value);
    }

    /**
     * Blocking getOnlineUser with the proxy's own context; the reply is stored in resp.value.
     */
    @Override
    public void getOnlineUser(GetOnlineUserRequest param, GetOnlineUserResponseHolder resp) throws KKException
    {
        getOnlineUser(param, resp, null, false);
    }

    @Override
    public void getOnlineUser(GetOnlineUserRequest param, GetOnlineUserResponseHolder resp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getOnlineUser(param, resp, __ctx, true);
    }

    /**
     * Issues the request as synchronous and waits in end_getOnlineUser straight away; the calling
     * thread stays blocked until the reply or an error.
     */
    private void
    getOnlineUser(GetOnlineUserRequest param, GetOnlineUserResponseHolder resp, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KKException
    {
        // The GetOnlineUserResponse can only come back over a two-way proxy, so other modes fail
        // here first.
        __checkTwowayOnly(__getOnlineUser_name);
        end_getOnlineUser(resp, begin_getOnlineUser(param, __ctx, explicitCtx, true, null));
    }

    /**
     * Starts getOnlineUser without blocking; the result must be passed to end_getOnlineUser to get
     * the response or rethrow the failure.
     */
    @Override
    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest param)
    {
        return begin_getOnlineUser(param, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest param, java.util.Map<String, String> __ctx)
    {
        return begin_getOnlineUser(param, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form: the callback learns of completion and must call end_getOnlineUser
     * itself to get the data.
     */
    @Override
    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest param, Ice.Callback __cb)
    {
        return begin_getOnlineUser(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest param, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getOnlineUser(param, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest param, Callback_SystemStat_getOnlineUser __cb)
    {
        return begin_getOnlineUser(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest param, java.util.Map<String, String> __ctx, Callback_SystemStat_getOnlineUser __cb)
    {
        return begin_getOnlineUser(param, __ctx, true, false, __cb);
    }

    /**
     * Lambda form; the response handler receives the GetOnlineUserResponse decoded by
     * __getOnlineUser_completed, and null is passed as the sent handler.
     */
    @Override
    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest param,
                                               IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getOnlineUser(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest param,
                                               IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOnlineUser(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest param, java.util.Map<String, String> __ctx,
                                               IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getOnlineUser(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest param, java.util.Map<String, String> __ctx,
                                               IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOnlineUser(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Builds the anonymous two-way callback from the lambda handlers; its __completed forwards to
     * __getOnlineUser_completed.
     */
    private Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest param, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOnlineUser(param, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<GetOnlineUserResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__getOnlineUser_completed(this, __result);
                }
            });
    }

    /**
     * Core for getOnlineUser: same order as the other request-response operations, with the
     * GetOnlineUserRequest as the only parameter.
     */
    private Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest param, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getOnlineUser_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getOnlineUser_name, __cb);
        try
        {
            // Not marked idempotent, so the runtime will not resend the request on its own after a
            // failure that may have happened once the server had it.
            __result.prepare(__getOnlineUser_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            // The request struct writes its fields into the parameter encapsulation; the server
            // must read them in the same order.
            param.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes a getOnlineUser call: waits, sorts out user exceptions, reads the reply, and
     * releases buffers in finally.
     */
    @Override
    public void end_getOnlineUser(GetOnlineUserResponseHolder resp, Ice.AsyncResult __result) throws KKException
    {
        // Passing a result from another operation, such as one from begin_getOnlineUser2, is
        // rejected by this check.
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, __getOnlineUser_name);
        try
        {
            if(!__outAsync.__wait())
            {
                try
                {
                    // Only runs on the user-exception path and always throws, so control never
                    // falls through to reading the response.
                    __outAsync.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // A new GetOnlineUserResponse is filled from the stream for every reply.
            resp.value = new GetOnlineUserResponse();
            resp.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback bridge for getOnlineUser lambdas: decodes through end_getOnlineUser and calls
     * either exception or response on the callback, never both.
     */
    public static void __getOnlineUser_completed(Ice.TwowayCallbackArg1UE<GetOnlineUserResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result instead of a captured reference, because the method
        // is static.
        SystemStatPrx __proxy = (SystemStatPrx)__result.getProxy();
        GetOnlineUserResponseHolder resp = new GetOnlineUserResponseHolder();
        try
        {
            __proxy.end_getOnlineUser(resp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Returning after the exception handler keeps the response handler from running with
            // an unset holder.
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
        __cb.response(resp.value);
    }

    /**
     * Blocking getOnlineUser2. It takes the same GetOnlineUserRequest as getOnlineUser but is
     * decoded as a GetOnlineUserResponse2, under its own operation name.
     */
    @Override
    public void getOnlineUser2(GetOnlineUserRequest param, GetOnlineUserResponse2Holder resp) throws KKException
    {
        getOnlineUser2(param, resp, null, false);
    }

    @Override
    public void getOnlineUser2(GetOnlineUserRequest param, GetOnlineUserResponse2Holder resp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getOnlineUser2(param, resp, __ctx, true);
    }

    /**
     * Synchronous body: starts the request with synchronous true and no callback, then collects it
     * through end_getOnlineUser2.
     */
    private void
    getOnlineUser2(GetOnlineUserRequest param, GetOnlineUserResponse2Holder resp, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KKException
    {
        // Refuses non-two-way proxies, since a GetOnlineUserResponse2 has to come back.
        __checkTwowayOnly(__getOnlineUser2_name);
        end_getOnlineUser2(resp, begin_getOnlineUser2(param, __ctx, explicitCtx, true, null));
    }

    /**
     * Non-blocking start; the result is finished with end_getOnlineUser2, not end_getOnlineUser,
     * because each result is checked against its operation name.
     */
    @Override
    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest param)
    {
        return begin_getOnlineUser2(param, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest param, java.util.Map<String, String> __ctx)
    {
        return begin_getOnlineUser2(param, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest param, Ice.Callback __cb)
    {
        return begin_getOnlineUser2(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest param, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getOnlineUser2(param, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest param, Callback_SystemStat_getOnlineUser2 __cb)
    {
        return begin_getOnlineUser2(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest param, java.util.Map<String, String> __ctx, Callback_SystemStat_getOnlineUser2 __cb)
    {
        return begin_getOnlineUser2(param, __ctx, true, false, __cb);
    }

    /**
     * Lambda form whose response handler takes GetOnlineUserResponse2; no context map and no sent
     * handler.
     */
    @Override
    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest param,
                                                IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb,
                                                IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getOnlineUser2(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest param,
                                                IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb,
                                                IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOnlineUser2(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest param, java.util.Map<String, String> __ctx,
                                                IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb,
                                                IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getOnlineUser2(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest param, java.util.Map<String, String> __ctx,
                                                IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb,
                                                IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOnlineUser2(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers so that completion runs __getOnlineUser2_completed, which performs the
     * decoding.
     */
    private Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest param, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                 IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb,
                                                 IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOnlineUser2(param, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<GetOnlineUserResponse2>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__getOnlineUser2_completed(this, __result);
                }
            });
    }

    /**
     * Core for getOnlineUser2; the wire request differs from getOnlineUser only by the operation
     * name given to prepare.
     */
    private Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest param, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getOnlineUser2_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getOnlineUser2_name, __cb);
        try
        {
            __result.prepare(__getOnlineUser2_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            // Writes the shared request type into the encapsulation, in the same way as
            // getOnlineUser.
            param.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Waits for the getOnlineUser2 reply and reads it as GetOnlineUserResponse2, so the server
     * must answer this operation with that layout.
     */
    @Override
    public void end_getOnlineUser2(GetOnlineUserResponse2Holder resp, Ice.AsyncResult __result) throws KKException
    {
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, __getOnlineUser2_name);
        try
        {
            // A false return means a user exception reply; it is then rethrown as KKException or
            // wrapped as UnknownUserException.
            if(!__outAsync.__wait())
            {
                try
                {
                    __outAsync.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // Fresh response object per call; its __read consumes the reply fields in order.
            resp.value = new GetOnlineUserResponse2();
            resp.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }

    /**
     * Bridges getOnlineUser2 completion to the lambda callback with the same catch order as the
     * other operations.
     */
    public static void __getOnlineUser2_completed(Ice.TwowayCallbackArg1UE<GetOnlineUserResponse2> __cb, Ice.AsyncResult __result)
    {
        SystemStatPrx __proxy = (SystemStatPrx)__result.getProxy();
        GetOnlineUserResponse2Holder resp = new GetOnlineUserResponse2Holder();
        try
        {
            __proxy.end_getOnlineUser2(resp, __result);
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
        // Only reached when no exception was caught, so the decoded GetOnlineUserResponse2 is
        // passed on.
        __cb.response(resp.value);
    }

    /**
     * Blocking getSysNotify using the proxy's default context; the GetSysNotifyResponse ends up in
     * resp.value.
     */
    @Override
    public void getSysNotify(GetSysNotifyRequest param, GetSysNotifyResponseHolder resp) throws KKException
    {
        getSysNotify(param, resp, null, false);
    }

    @Override
    public void getSysNotify(GetSysNotifyRequest param, GetSysNotifyResponseHolder resp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSysNotify(param, resp, __ctx, true);
    }

    /**
     * Synchronous path: two-way check, then begin_ with synchronous true, then end_getSysNotify at
     * once.
     */
    private void
    getSysNotify(GetSysNotifyRequest param, GetSysNotifyResponseHolder resp, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSysNotify_name);
        end_getSysNotify(resp, begin_getSysNotify(param, __ctx, explicitCtx, true, null));
    }

    /**
     * Asynchronous getSysNotify with no context or callback; completion must be collected through
     * end_getSysNotify.
     */
    @Override
    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest param)
    {
        return begin_getSysNotify(param, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest param, java.util.Map<String, String> __ctx)
    {
        return begin_getSysNotify(param, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest param, Ice.Callback __cb)
    {
        return begin_getSysNotify(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest param, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSysNotify(param, __ctx, true, false, __cb);
    }

    /**
     * Typed callback overload; the callback is stored in the OutgoingAsync and notified when the
     * call finishes.
     */
    @Override
    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest param, Callback_SystemStat_getSysNotify __cb)
    {
        return begin_getSysNotify(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest param, java.util.Map<String, String> __ctx, Callback_SystemStat_getSysNotify __cb)
    {
        return begin_getSysNotify(param, __ctx, true, false, __cb);
    }

    /**
     * Lambda overload for getSysNotify; errors go to one of the two exception handlers, the
     * decoded reply to the response handler.
     */
    @Override
    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest param,
                                              IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSysNotify(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest param,
                                              IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSysNotify(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest param, java.util.Map<String, String> __ctx,
                                              IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSysNotify(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest param, java.util.Map<String, String> __ctx,
                                              IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSysNotify(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Creates the two-way functional callback whose completion calls __getSysNotify_completed.
     */
    private Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest param, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                               IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSysNotify(param, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<GetSysNotifyResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__getSysNotify_completed(this, __result);
                }
            });
    }

    /**
     * Shared request path for getSysNotify: validate the mode, prepare, write the
     * GetSysNotifyRequest, invoke, and turn any Ice exception into an aborted result.
     */
    private Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest param, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        // A proxy that is not two-way makes begin_getSysNotify throw directly instead of returning
        // a result.
        __checkAsyncTwowayOnly(__getSysNotify_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSysNotify_name, __cb);
        try
        {
            __result.prepare(__getSysNotify_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            param.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Finishes getSysNotify: blocks on the result, rethrows KKException or a wrapped user
     * exception, then decodes the reply.
     */
    @Override
    public void end_getSysNotify(GetSysNotifyResponseHolder resp, Ice.AsyncResult __result) throws KKException
    {
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, __getSysNotify_name);
        try
        {
            // __wait returns only after completion; a false value selects the user-exception
            // branch.
            if(!__outAsync.__wait())
            {
                try
                {
                    __outAsync.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // The reply is read into a new GetSysNotifyResponse, replacing whatever the holder
            // contained.
            resp.value = new GetSysNotifyResponse();
            resp.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }

    /**
     * Turns the end_getSysNotify outcome into a single callback call for the lambda overloads.
     */
    public static void __getSysNotify_completed(Ice.TwowayCallbackArg1UE<GetSysNotifyResponse> __cb, Ice.AsyncResult __result)
    {
        SystemStatPrx __proxy = (SystemStatPrx)__result.getProxy();
        GetSysNotifyResponseHolder resp = new GetSysNotifyResponseHolder();
        try
        {
            __proxy.end_getSysNotify(resp, __result);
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
        // Reached only when end_getSysNotify returned normally.
        __cb.response(resp.value);
    }

    /**
     * Blocking getSysNotifyUnRead with the proxy context; returns its data through the
     * GetSysNotifyUnReadResponseHolder.
     */
    @Override
    public void getSysNotifyUnRead(GetSysNotifyUnReadRequest param, GetSysNotifyUnReadResponseHolder resp) throws KKException
    {
        getSysNotifyUnRead(param, resp, null, false);
    }

    @Override
    public void getSysNotifyUnRead(GetSysNotifyUnReadRequest param, GetSysNotifyUnReadResponseHolder resp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSysNotifyUnRead(param, resp, __ctx, true);
    }

    /**
     * Synchronous body: rejects non-two-way proxies, starts with synchronous true, waits in
     * end_getSysNotifyUnRead.
     */
    private void
    getSysNotifyUnRead(GetSysNotifyUnReadRequest param, GetSysNotifyUnReadResponseHolder resp, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSysNotifyUnRead_name);
        end_getSysNotifyUnRead(resp, begin_getSysNotifyUnRead(param, __ctx, explicitCtx, true, null));
    }

    /**
     * Asynchronous start; the AsyncResult must go back to end_getSysNotifyUnRead to read the
     * response or get the error.
     */
    @Override
    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest param)
    {
        return begin_getSysNotifyUnRead(param, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest param, java.util.Map<String, String> __ctx)
    {
        return begin_getSysNotifyUnRead(param, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest param, Ice.Callback __cb)
    {
        return begin_getSysNotifyUnRead(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest param, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSysNotifyUnRead(param, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest param, Callback_SystemStat_getSysNotifyUnRead __cb)
    {
        return begin_getSysNotifyUnRead(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest param, java.util.Map<String, String> __ctx, Callback_SystemStat_getSysNotifyUnRead __cb)
    {
        return begin_getSysNotifyUnRead(param, __ctx, true, false, __cb);
    }

    /**
     * Lambda overload; the response handler receives GetSysNotifyUnReadResponse, and the sent
     * handler is null.
     */
    @Override
    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest param,
                                                    IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSysNotifyUnRead(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest param,
                                                    IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                    IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSysNotifyUnRead(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest param, java.util.Map<String, String> __ctx,
                                                    IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSysNotifyUnRead(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest param, java.util.Map<String, String> __ctx,
                                                    IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                    IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSysNotifyUnRead(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambda handlers in a two-way callback that defers to
     * __getSysNotifyUnRead_completed.
     */
    private Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest param, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                     IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb,
                                                     IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                     IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                     IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSysNotifyUnRead(param, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<GetSysNotifyUnReadResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__getSysNotifyUnRead_completed(this, __result);
                }
            });
    }

    /**
     * Request path for getSysNotifyUnRead, in the same steps and order as the other
     * request-response operations.
     */
    private Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest param, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSysNotifyUnRead_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSysNotifyUnRead_name, __cb);
        try
        {
            __result.prepare(__getSysNotifyUnRead_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            param.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes getSysNotifyUnRead: waits, maps user exceptions, reads a new response, and
     * releases buffers in finally.
     */
    @Override
    public void end_getSysNotifyUnRead(GetSysNotifyUnReadResponseHolder resp, Ice.AsyncResult __result) throws KKException
    {
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, __getSysNotifyUnRead_name);
        try
        {
            if(!__outAsync.__wait())
            {
                try
                {
                    __outAsync.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // New object each time, so a failed or partial read leaves the holder without stale
            // fields from an earlier reply.
            resp.value = new GetSysNotifyUnReadResponse();
            resp.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static bridge from a finished getSysNotifyUnRead result to the lambda callback; exceptions
     * and the response are mutually exclusive.
     */
    public static void __getSysNotifyUnRead_completed(Ice.TwowayCallbackArg1UE<GetSysNotifyUnReadResponse> __cb, Ice.AsyncResult __result)
    {
        SystemStatPrx __proxy = (SystemStatPrx)__result.getProxy();
        GetSysNotifyUnReadResponseHolder resp = new GetSysNotifyUnReadResponseHolder();
        try
        {
            __proxy.end_getSysNotifyUnRead(resp, __result);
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
        // Passed on only after end_getSysNotifyUnRead succeeded.
        __cb.response(resp.value);
    }

    /**
     * Blocking notifyAppAction with the proxy context. It has no return value and declares no user
     * exception, so it throws only unchecked Ice exceptions.
     */
    @Override
    public void notifyAppAction(String userId, AppAction action, int version)
    {
        notifyAppAction(userId, action, version, null, false);
    }

    /**
     * Explicit-context variant; the map given replaces the proxy's default context for this
     * request.
     */
    @Override
    public void notifyAppAction(String userId, AppAction action, int version, java.util.Map<String, String> __ctx)
    {
        notifyAppAction(userId, action, version, __ctx, true);
    }

    /**
     * Unlike the request-response operations, this path has no two-way check, so it also runs over
     * one-way proxies.
     */
    private void
    notifyAppAction(String userId, AppAction action, int version, java.util.Map<String, String> __ctx, boolean explicitCtx)
    {
        // The blocking call still goes through begin_ and end_; end_notifyAppAction waits on the
        // result and rethrows any stored exception.
        end_notifyAppAction(begin_notifyAppAction(userId, action, version, __ctx, explicitCtx, true, null));
    }

    /**
     * Non-blocking start; calling end_notifyAppAction with the result is how the caller sees a
     * failure.
     */
    @Override
    public Ice.AsyncResult begin_notifyAppAction(String userId, AppAction action, int version)
    {
        return begin_notifyAppAction(userId, action, version, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppAction(String userId, AppAction action, int version, java.util.Map<String, String> __ctx)
    {
        return begin_notifyAppAction(userId, action, version, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form: the callback is notified on completion and may call
     * end_notifyAppAction to surface errors.
     */
    @Override
    public Ice.AsyncResult begin_notifyAppAction(String userId, AppAction action, int version, Ice.Callback __cb)
    {
        return begin_notifyAppAction(userId, action, version, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppAction(String userId, AppAction action, int version, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyAppAction(userId, action, version, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppAction(String userId, AppAction action, int version, Callback_SystemStat_notifyAppAction __cb)
    {
        return begin_notifyAppAction(userId, action, version, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppAction(String userId, AppAction action, int version, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyAppAction __cb)
    {
        return begin_notifyAppAction(userId, action, version, __ctx, true, false, __cb);
    }

    /**
     * Lambda form for a void operation: a response handler with no argument and an exception
     * handler, with no user-exception handler because none is declared.
     */
    @Override
    public Ice.AsyncResult begin_notifyAppAction(String userId, AppAction action, int version,
                                                 IceInternal.Functional_VoidCallback __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyAppAction(userId, action, version, null, false, false, __responseCb, __exceptionCb, null);
    }

    /**
     * Adds a sent handler, which is useful with one-way proxies where no reply ever arrives.
     */
    @Override
    public Ice.AsyncResult begin_notifyAppAction(String userId, AppAction action, int version,
                                                 IceInternal.Functional_VoidCallback __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyAppAction(userId, action, version, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppAction(String userId, AppAction action, int version, java.util.Map<String, String> __ctx,
                                                 IceInternal.Functional_VoidCallback __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyAppAction(userId, action, version, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppAction(String userId, AppAction action, int version, java.util.Map<String, String> __ctx,
                                                 IceInternal.Functional_VoidCallback __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyAppAction(userId, action, version, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the void handlers in a Functional_OnewayCallback; completion needs no decoding here,
     * so no static completion helper is involved.
     */
    private Ice.AsyncResult begin_notifyAppAction(String userId, AppAction action, int version, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                  IceInternal.Functional_VoidCallback __responseCb,
                                                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                  IceInternal.Functional_BoolCallback __sentCb)
    {
        // The sent handler is passed along with the other two and may be null.
        return begin_notifyAppAction(userId, action, version, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Core of notifyAppAction: prepares the request, writes userId, action and version in that
     * order, invokes, and records any Ice exception in the result.
     */
    private Ice.AsyncResult begin_notifyAppAction(String userId, AppAction action, int version, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        // There is no two-way check before this call, so any proxy mode is accepted.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyAppAction_name, __cb);
        try
        {
            // Normal mode: the operation is not idempotent, so it is not retried automatically
            // after the request may already have been delivered.
            __result.prepare(__notifyAppAction_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            // The arguments are written one by one into the parameter encapsulation instead of as
            // a single request struct.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Written first; the server reads the parameters in this same order, so the order of
            // these writes must not change.
            __os.writeString(userId);
            // A null action throws NullPointerException here; it is not an Ice.Exception, so it
            // leaves begin_ instead of aborting the result.
            action.__write(__os);
            // Written last as a 32-bit integer after the action.
            __os.writeInt(version);
            __result.endWriteParams();
            // Sends or queues the request; with a one-way proxy the result completes once the
            // request is sent.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // abort stores the failure and completes the result, so it is seen by
            // end_notifyAppAction or the exception handler.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Finishes notifyAppAction through the base-class __end, which validates the result against
     * the operation name and rethrows any local failure; there is no reply to decode.
     */
    @Override
    public void end_notifyAppAction(Ice.AsyncResult __result)
    {
        // The operation name lets __end reject a result that belongs to another operation.
        __end(__result, __notifyAppAction_name);
    }

    /**
     * Blocking notifyDeviceControl with the proxy context; sends a user id and a DeviceAction and
     * returns nothing.
     */
    @Override
    public void notifyDeviceControl(String userId, DeviceAction action)
    {
        notifyDeviceControl(userId, action, null, false);
    }

    @Override
    public void notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> __ctx)
    {
        notifyDeviceControl(userId, action, __ctx, true);
    }

    /**
     * Synchronous path without a two-way check; begin_ runs as synchronous and
     * end_notifyDeviceControl waits on the result at once.
     */
    private void
    notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> __ctx, boolean explicitCtx)
    {
        // Failures recorded during begin_ are rethrown by end_notifyDeviceControl on this line.
        end_notifyDeviceControl(begin_notifyDeviceControl(userId, action, __ctx, explicitCtx, true, null));
    }

    /**
     * Asynchronous start without context or callback; the result should later be passed to
     * end_notifyDeviceControl.
     */
    @Override
    public Ice.AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action)
    {
        return begin_notifyDeviceControl(userId, action, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> __ctx)
    {
        return begin_notifyDeviceControl(userId, action, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, Ice.Callback __cb)
    {
        return begin_notifyDeviceControl(userId, action, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyDeviceControl(userId, action, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, Callback_SystemStat_notifyDeviceControl __cb)
    {
        return begin_notifyDeviceControl(userId, action, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyDeviceControl __cb)
    {
        return begin_notifyDeviceControl(userId, action, __ctx, true, false, __cb);
    }

    /**
     * Void lambda form: response and exception handlers only; the sent handler is null.
     */
    @Override
    public Ice.AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action,
                                                     IceInternal.Functional_VoidCallback __responseCb,
                                                     IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyDeviceControl(userId, action, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action,
                                                     IceInternal.Functional_VoidCallback __responseCb,
                                                     IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                     IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyDeviceControl(userId, action, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> __ctx,
                                                     IceInternal.Functional_VoidCallback __responseCb,
                                                     IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyDeviceControl(userId, action, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> __ctx,
                                                     IceInternal.Functional_VoidCallback __responseCb,
                                                     IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                     IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyDeviceControl(userId, action, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers in a Functional_OnewayCallback, the void-operation counterpart of the
     * two-way callback used by the request-response operations.
     */
    private Ice.AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                      IceInternal.Functional_VoidCallback __responseCb,
                                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                      IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyDeviceControl(userId, action, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Core for notifyDeviceControl: prepare, write userId then action, close the encapsulation,
     * invoke, abort on an Ice exception.
     */
    private Ice.AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyDeviceControl_name, __cb);
        try
        {
            __result.prepare(__notifyDeviceControl_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            // Parameters go straight into the stream; there is no request struct for this
            // operation.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeString(userId);
            // The DeviceAction writes itself after userId; a null action throws
            // NullPointerException, which escapes begin_.
            action.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes notifyDeviceControl via __end; nothing is read from a reply.
     */
    @Override
    public void end_notifyDeviceControl(Ice.AsyncResult __result)
    {
        __end(__result, __notifyDeviceControl_name);
    }

    /**
     * Blocking notifyMsgPush with the proxy context; sends a user id and an integer type, with no
     * return value.
     */
    @Override
    public void notifyMsgPush(String userId, int type)
    {
        notifyMsgPush(userId, type, null, false);
    }

    @Override
    public void notifyMsgPush(String userId, int type, java.util.Map<String, String> __ctx)
    {
        notifyMsgPush(userId, type, __ctx, true);
    }

    /**
     * Synchronous body: begin_notifyMsgPush with synchronous true and no callback, then
     * end_notifyMsgPush straight away.
     */
    private void
    notifyMsgPush(String userId, int type, java.util.Map<String, String> __ctx, boolean explicitCtx)
    {
        end_notifyMsgPush(begin_notifyMsgPush(userId, type, __ctx, explicitCtx, true, null));
    }

    /**
     * Asynchronous form without context or callback; end_notifyMsgPush collects any failure from
     * the returned result.
     */
    @Override
    public Ice.AsyncResult begin_notifyMsgPush(String userId, int type)
    {
        return begin_notifyMsgPush(userId, type, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgPush(String userId, int type, java.util.Map<String, String> __ctx)
    {
        return begin_notifyMsgPush(userId, type, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgPush(String userId, int type, Ice.Callback __cb)
    {
        return begin_notifyMsgPush(userId, type, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgPush(String userId, int type, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyMsgPush(userId, type, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgPush(String userId, int type, Callback_SystemStat_notifyMsgPush __cb)
    {
        return begin_notifyMsgPush(userId, type, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgPush(String userId, int type, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyMsgPush __cb)
    {
        return begin_notifyMsgPush(userId, type, __ctx, true, false, __cb);
    }

    /**
     * Lambda form for notifyMsgPush with a no-argument response handler and an exception handler.
     */
    @Override
    public Ice.AsyncResult begin_notifyMsgPush(String userId, int type,
                                               IceInternal.Functional_VoidCallback __responseCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyMsgPush(userId, type, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgPush(String userId, int type,
                                               IceInternal.Functional_VoidCallback __responseCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgPush(userId, type, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgPush(String userId, int type, java.util.Map<String, String> __ctx,
                                               IceInternal.Functional_VoidCallback __responseCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyMsgPush(userId, type, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgPush(String userId, int type, java.util.Map<String, String> __ctx,
                                               IceInternal.Functional_VoidCallback __responseCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgPush(userId, type, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Builds the Functional_OnewayCallback from the handlers and continues with the common request
     * path.
     */
    private Ice.AsyncResult begin_notifyMsgPush(String userId, int type, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                IceInternal.Functional_VoidCallback __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgPush(userId, type, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Core for notifyMsgPush: prepares the request and writes userId then type before invoking.
     */
    private Ice.AsyncResult begin_notifyMsgPush(String userId, int type, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyMsgPush_name, __cb);
        try
        {
            __result.prepare(__notifyMsgPush_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // userId comes first; the server expects this order.
            __os.writeString(userId);
            // type is written as a 32-bit integer; the value is sent unchanged.
            __os.writeInt(type);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Finishes notifyMsgPush through __end, which waits and rethrows a stored local exception.
     */
    @Override
    public void end_notifyMsgPush(Ice.AsyncResult __result)
    {
        __end(__result, __notifyMsgPush_name);
    }

    /**
     * Blocking notifyMsgReport with the proxy context; sends a user id, an AcceptType and a
     * version, and returns nothing.
     */
    @Override
    public void notifyMsgReport(String userId, AcceptType type, int version)
    {
        notifyMsgReport(userId, type, version, null, false);
    }

    @Override
    public void notifyMsgReport(String userId, AcceptType type, int version, java.util.Map<String, String> __ctx)
    {
        notifyMsgReport(userId, type, version, __ctx, true);
    }

    /**
     * Synchronous path: no two-way check, synchronous begin_, then end_notifyMsgReport waits at
     * once.
     */
    private void
    notifyMsgReport(String userId, AcceptType type, int version, java.util.Map<String, String> __ctx, boolean explicitCtx)
    {
        end_notifyMsgReport(begin_notifyMsgReport(userId, type, version, __ctx, explicitCtx, true, null));
    }

    /**
     * Non-blocking start; the result is handed to end_notifyMsgReport to surface errors.
     */
    @Override
    public Ice.AsyncResult begin_notifyMsgReport(String userId, AcceptType type, int version)
    {
        return begin_notifyMsgReport(userId, type, version, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgReport(String userId, AcceptType type, int version, java.util.Map<String, String> __ctx)
    {
        return begin_notifyMsgReport(userId, type, version, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgReport(String userId, AcceptType type, int version, Ice.Callback __cb)
    {
        return begin_notifyMsgReport(userId, type, version, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgReport(String userId, AcceptType type, int version, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyMsgReport(userId, type, version, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgReport(String userId, AcceptType type, int version, Callback_SystemStat_notifyMsgReport __cb)
    {
        return begin_notifyMsgReport(userId, type, version, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgReport(String userId, AcceptType type, int version, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyMsgReport __cb)
    {
        return begin_notifyMsgReport(userId, type, version, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with response and exception handlers; no user-exception handler because the
     * operation declares none.
     */
    @Override
    public Ice.AsyncResult begin_notifyMsgReport(String userId, AcceptType type, int version,
                                                 IceInternal.Functional_VoidCallback __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyMsgReport(userId, type, version, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgReport(String userId, AcceptType type, int version,
                                                 IceInternal.Functional_VoidCallback __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgReport(userId, type, version, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgReport(String userId, AcceptType type, int version, java.util.Map<String, String> __ctx,
                                                 IceInternal.Functional_VoidCallback __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyMsgReport(userId, type, version, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgReport(String userId, AcceptType type, int version, java.util.Map<String, String> __ctx,
                                                 IceInternal.Functional_VoidCallback __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgReport(userId, type, version, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers in a Functional_OnewayCallback before reaching the request core.
     */
    private Ice.AsyncResult begin_notifyMsgReport(String userId, AcceptType type, int version, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                  IceInternal.Functional_VoidCallback __responseCb,
                                                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                  IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgReport(userId, type, version, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Core for notifyMsgReport: writes userId, type and version in that order, invokes, and aborts
     * the result on an Ice exception.
     */
    private Ice.AsyncResult begin_notifyMsgReport(String userId, AcceptType type, int version, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyMsgReport_name, __cb);
        try
        {
            __result.prepare(__notifyMsgReport_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeString(userId);
            // The AcceptType writes itself between userId and version; a null type throws
            // NullPointerException out of begin_.
            type.__write(__os);
            __os.writeInt(version);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes notifyMsgReport with __end; there are no out-parameters to read.
     */
    @Override
    public void end_notifyMsgReport(Ice.AsyncResult __result)
    {
        __end(__result, __notifyMsgReport_name);
    }

    /**
     * Blocking notifyUserLogin with the proxy context; sends only a user id.
     */
    @Override
    public void notifyUserLogin(String userId)
    {
        notifyUserLogin(userId, null, false);
    }

    @Override
    public void notifyUserLogin(String userId, java.util.Map<String, String> __ctx)
    {
        notifyUserLogin(userId, __ctx, true);
    }

    /**
     * Synchronous body: begin_notifyUserLogin as synchronous with no callback, then
     * end_notifyUserLogin.
     */
    private void
    notifyUserLogin(String userId, java.util.Map<String, String> __ctx, boolean explicitCtx)
    {
        end_notifyUserLogin(begin_notifyUserLogin(userId, __ctx, explicitCtx, true, null));
    }

    /**
     * Asynchronous start; pass the returned result to end_notifyUserLogin to observe a failure.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserLogin(String userId)
    {
        return begin_notifyUserLogin(userId, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogin(String userId, java.util.Map<String, String> __ctx)
    {
        return begin_notifyUserLogin(userId, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogin(String userId, Ice.Callback __cb)
    {
        return begin_notifyUserLogin(userId, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogin(String userId, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyUserLogin(userId, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogin(String userId, Callback_SystemStat_notifyUserLogin __cb)
    {
        return begin_notifyUserLogin(userId, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogin(String userId, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyUserLogin __cb)
    {
        return begin_notifyUserLogin(userId, __ctx, true, false, __cb);
    }

    /**
     * Void lambda form for notifyUserLogin; the sent handler is null.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserLogin(String userId,
                                                 IceInternal.Functional_VoidCallback __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserLogin(userId, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogin(String userId,
                                                 IceInternal.Functional_VoidCallback __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserLogin(userId, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogin(String userId, java.util.Map<String, String> __ctx,
                                                 IceInternal.Functional_VoidCallback __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserLogin(userId, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogin(String userId, java.util.Map<String, String> __ctx,
                                                 IceInternal.Functional_VoidCallback __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserLogin(userId, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Turns the handlers into a Functional_OnewayCallback for the request core.
     */
    private Ice.AsyncResult begin_notifyUserLogin(String userId, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                  IceInternal.Functional_VoidCallback __responseCb,
                                                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                  IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserLogin(userId, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Core for notifyUserLogin: prepare, write the single string argument, close, invoke, and
     * abort on an Ice exception.
     */
    private Ice.AsyncResult begin_notifyUserLogin(String userId, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyUserLogin_name, __cb);
        try
        {
            __result.prepare(__notifyUserLogin_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The only parameter; the encapsulation holds just this string.
            __os.writeString(userId);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Finishes notifyUserLogin through __end.
     */
    @Override
    public void end_notifyUserLogin(Ice.AsyncResult __result)
    {
        __end(__result, __notifyUserLogin_name);
    }

    /**
     * Blocking notifyUserLogout with the proxy context; mirrors notifyUserLogin apart from the
     * operation name.
     */
    @Override
    public void notifyUserLogout(String userId)
    {
        notifyUserLogout(userId, null, false);
    }

    @Override
    public void notifyUserLogout(String userId, java.util.Map<String, String> __ctx)
    {
        notifyUserLogout(userId, __ctx, true);
    }

    /**
     * Synchronous path: synchronous begin_ with no callback, followed at once by
     * end_notifyUserLogout.
     */
    private void
    notifyUserLogout(String userId, java.util.Map<String, String> __ctx, boolean explicitCtx)
    {
        end_notifyUserLogout(begin_notifyUserLogout(userId, __ctx, explicitCtx, true, null));
    }

    /**
     * Non-blocking start; end_notifyUserLogout must be called with the result to see errors.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserLogout(String userId)
    {
        return begin_notifyUserLogout(userId, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogout(String userId, java.util.Map<String, String> __ctx)
    {
        return begin_notifyUserLogout(userId, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogout(String userId, Ice.Callback __cb)
    {
        return begin_notifyUserLogout(userId, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogout(String userId, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyUserLogout(userId, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogout(String userId, Callback_SystemStat_notifyUserLogout __cb)
    {
        return begin_notifyUserLogout(userId, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogout(String userId, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyUserLogout __cb)
    {
        return begin_notifyUserLogout(userId, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with void response and exception handlers; no sent handler.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserLogout(String userId,
                                                  IceInternal.Functional_VoidCallback __responseCb,
                                                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserLogout(userId, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogout(String userId,
                                                  IceInternal.Functional_VoidCallback __responseCb,
                                                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                  IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserLogout(userId, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogout(String userId, java.util.Map<String, String> __ctx,
                                                  IceInternal.Functional_VoidCallback __responseCb,
                                                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserLogout(userId, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserLogout(String userId, java.util.Map<String, String> __ctx,
                                                  IceInternal.Functional_VoidCallback __responseCb,
                                                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                  IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserLogout(userId, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers in a Functional_OnewayCallback and forwards to the request core.
     */
    private Ice.AsyncResult begin_notifyUserLogout(String userId, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                   IceInternal.Functional_VoidCallback __responseCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                   IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserLogout(userId, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Core for notifyUserLogout: same steps as notifyUserLogin, under the notifyUserLogout
     * operation name.
     */
    private Ice.AsyncResult begin_notifyUserLogout(String userId, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyUserLogout_name, __cb);
        try
        {
            __result.prepare(__notifyUserLogout_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The single user id argument; the encapsulation contains nothing else.
            __os.writeString(userId);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes notifyUserLogout through __end, validating the result against this operation's
     * name.
     */
    @Override
    public void end_notifyUserLogout(Ice.AsyncResult __result)
    {
        __end(__result, __notifyUserLogout_name);
    }

    /**
     * Blocking readSysNotify with the proxy context; the ReadSysNotifyResponse is stored in
     * resp.value.
     */
    @Override
    public void readSysNotify(ReadSysNotifyRequest param, ReadSysNotifyResponseHolder resp) throws KKException
    {
        readSysNotify(param, resp, null, false);
    }

    @Override
    public void readSysNotify(ReadSysNotifyRequest param, ReadSysNotifyResponseHolder resp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readSysNotify(param, resp, __ctx, true);
    }

    /**
     * Synchronous body: two-way check, synchronous begin_ with no callback, then end_readSysNotify
     * at once.
     */
    private void
    readSysNotify(ReadSysNotifyRequest param, ReadSysNotifyResponseHolder resp, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KKException
    {
        // A one-way or datagram proxy is rejected because the response holder must be filled from
        // a reply.
        __checkTwowayOnly(__readSysNotify_name);
        end_readSysNotify(resp, begin_readSysNotify(param, __ctx, explicitCtx, true, null));
    }

    /**
     * Asynchronous readSysNotify; the returned result is completed with end_readSysNotify.
     */
    @Override
    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest param)
    {
        return begin_readSysNotify(param, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest param, java.util.Map<String, String> __ctx)
    {
        return begin_readSysNotify(param, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest param, Ice.Callback __cb)
    {
        return begin_readSysNotify(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest param, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readSysNotify(param, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest param, Callback_SystemStat_readSysNotify __cb)
    {
        return begin_readSysNotify(param, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest param, java.util.Map<String, String> __ctx, Callback_SystemStat_readSysNotify __cb)
    {
        return begin_readSysNotify(param, __ctx, true, false, __cb);
    }

    /**
     * Lambda form; responses, user exceptions and other Ice exceptions go to separate handlers,
     * and the sent handler is null.
     */
    @Override
    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest param,
                                               IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readSysNotify(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest param,
                                               IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readSysNotify(param, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest param, java.util.Map<String, String> __ctx,
                                               IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readSysNotify(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest param, java.util.Map<String, String> __ctx,
                                               IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readSysNotify(param, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Builds the two-way functional callback whose __completed calls __readSysNotify_completed.
     */
    private Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest param, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readSysNotify(param, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<ReadSysNotifyResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__readSysNotify_completed(this, __result);
                }
            });
    }

    /**
     * Request path for readSysNotify: two-way check outside the try, then prepare, marshal,
     * invoke, with abort on an Ice exception.
     */
    private Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest param, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__readSysNotify_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__readSysNotify_name, __cb);
        try
        {
            __result.prepare(__readSysNotify_name, Ice.OperationMode.Normal, __ctx, explicitCtx, synchronous);
            // The ReadSysNotifyRequest writes itself into the encapsulation returned by
            // startWriteParams.
            param.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Finishes readSysNotify: waits, maps user exceptions, reads a new response, and caches the
     * buffers in finally.
     */
    @Override
    public void end_readSysNotify(ReadSysNotifyResponseHolder resp, Ice.AsyncResult __result) throws KKException
    {
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, __readSysNotify_name);
        try
        {
            // Local failures are thrown by __wait; only a user-exception reply takes this branch.
            if(!__outAsync.__wait())
            {
                try
                {
                    __outAsync.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps undeclared user exceptions so that only KKException passes through as
                    // a checked exception.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // Fresh ReadSysNotifyResponse per reply, filled by its own __read.
            resp.value = new ReadSysNotifyResponse();
            resp.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            // Buffers are released whether decoding succeeded or threw.
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }

    /**
     * Bridge from a finished readSysNotify result to the lambda callback; the catch order matches
     * the other request-response operations.
     */
    public static void __readSysNotify_completed(Ice.TwowayCallbackArg1UE<ReadSysNotifyResponse> __cb, Ice.AsyncResult __result)
    {
        SystemStatPrx __proxy = (SystemStatPrx)__result.getProxy();
        ReadSysNotifyResponseHolder resp = new ReadSysNotifyResponseHolder();
        try
        {
            __proxy.end_readSysNotify(resp, __result);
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
        // Only a normal end_readSysNotify reaches this response call.
        __cb.response(resp.value);
    }

    /**
     * Checked cast: asks the remote object whether it supports ice_staticId() and returns a
     * SystemStatPrx only if it does, otherwise null; this makes a remote call.
     */
    public static SystemStatPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), SystemStatPrx.class, SystemStatPrxHelper.class);
    }

    /**
     * Same remote check, sending the given context with the type query.
     */
    public static SystemStatPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), SystemStatPrx.class, SystemStatPrxHelper.class);
    }

    /**
     * Checked cast on the named facet of the target object instead of its default facet.
     */
    public static SystemStatPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), SystemStatPrx.class, SystemStatPrxHelper.class);
    }

    /**
     * Facet plus context variant of the remote type check.
     */
    public static SystemStatPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), SystemStatPrx.class, SystemStatPrxHelper.class);
    }

    /**
     * Unchecked cast: builds a SystemStatPrx without contacting the server, so a wrong type only
     * shows up when an operation is called.
     */
    public static SystemStatPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, SystemStatPrx.class, SystemStatPrxHelper.class);
    }

    /**
     * Unchecked cast to the named facet; again no remote call is made.
     */
    public static SystemStatPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, SystemStatPrx.class, SystemStatPrxHelper.class);
    }

    /**
     * Type id used by checkedCast and by ice_isA checks on this interface.
     */
    public static String ice_staticId()
    {
        // Index 1 of __ids is "::KK::SystemStat"; index 0 is the base "::Ice::Object".
        return __ids[1];
    }

    /**
     * Marshals a SystemStatPrx as a generic proxy, so the receiver sees only the proxy, not this
     * concrete class.
     */
    public static void __write(IceInternal.BasicStream __os, SystemStatPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy from the stream and re-wraps it as this class; no type check against the
     * server is made, as with uncheckedCast.
     */
    public static SystemStatPrx __read(IceInternal.BasicStream __is)
    {
        // readProxy returns null when the stream holds a null proxy, which is passed back to the
        // caller unchanged.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // A new helper is created for each proxy read from the stream.
            SystemStatPrxHelper result = new SystemStatPrxHelper();
            // __copyFrom copies the proxy's state from the untyped proxy into the new typed one.
            result.__copyFrom(proxy);
            return result;
        }
        // Null on the wire gives a null SystemStatPrx, not an empty proxy.
        return null;
    }

    /**
     * Operation name sent on the wire and used to check results in end_; the server dispatches on
     * this exact string, so it must match the server's operation name.
     */
    private static final String __clearSysNofiy_name = "clearSysNofiy";

    /**
     * Wire name for deleteSysNofiy; also passed to the two-way checks and to OutgoingAsync.check.
     */
    private static final String __deleteSysNofiy_name = "deleteSysNofiy";

    /**
     * Wire name for getOnlineUser.
     */
    private static final String __getOnlineUser_name = "getOnlineUser";

    /**
     * Wire name for getOnlineUser2, which keeps its results apart from getOnlineUser in the check
     * calls.
     */
    private static final String __getOnlineUser2_name = "getOnlineUser2";

    /**
     * Wire name for getSysNotify.
     */
    private static final String __getSysNotify_name = "getSysNotify";

    /**
     * Wire name for getSysNotifyUnRead.
     */
    private static final String __getSysNotifyUnRead_name = "getSysNotifyUnRead";

    /**
     * Wire name for notifyAppAction; also given to __end to validate results.
     */
    private static final String __notifyAppAction_name = "notifyAppAction";

    /**
     * Wire name for notifyDeviceControl.
     */
    private static final String __notifyDeviceControl_name = "notifyDeviceControl";

    /**
     * Wire name for notifyMsgPush.
     */
    private static final String __notifyMsgPush_name = "notifyMsgPush";

    /**
     * Wire name for notifyMsgReport.
     */
    private static final String __notifyMsgReport_name = "notifyMsgReport";

    /**
     * Wire name for notifyUserLogin.
     */
    private static final String __notifyUserLogin_name = "notifyUserLogin";

    /**
     * Wire name for notifyUserLogout.
     */
    private static final String __notifyUserLogout_name = "notifyUserLogout";

    /**
     * Wire name for readSysNotify.
     */
    private static final String __readSysNotify_name = "readSysNotify";

    /**
     * Java serialization version of this proxy class, fixed at 0L.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Type ids this proxy reports; ice_staticId reads entry 1, so that entry must stay the
     * interface's own id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::SystemStat"
    };
}
