/*
 * Client-side proxy for a remote DepartmentManager object reached over Ice, with eleven remote
 * operations, each offered as blocking calls, a family of begin_ overloads and a matching end_
 * method. Every public overload of an operation funnels into one private begin_ that checks the
 * proxy is twoway, opens an OutgoingAsync, writes the request and sends it. The end_ method waits
 * for the reply, turns a failed reply into KKException or UnknownUserException, and decodes the
 * response into a holder. Blocking calls are begin_ followed at once by end_, while functional
 * callbacks reach end_ through a static _completed method.
 */
package KK;

import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Proxy class for DepartmentManagerPrx that inherits connection, context and invocation plumbing
 * from Ice.ObjectPrxHelperBase. Instances come from the implicit no-argument constructor, as
 * __read below does, and are filled by copying another proxy's reference; there are no fields
 * besides the static constants.
 */
public final class DepartmentManagerPrxHelper extends Ice.ObjectPrxHelperBase implements DepartmentManagerPrx {
    /**
     * Operation name put on the wire and also passed to the twoway checks and to
     * OutgoingAsync.check, which uses it to match an AsyncResult to this operation; it must equal
     * the name the server dispatches on.
     */
    private static final String __getDepartmentCategoryList_name = "getDepartmentCategoryList";

    /**
     * Blocking call with no per-call context: null and explicitContext=false tell prepare that no
     * context was supplied, so the proxy's own context is used.
     */
    @Override
    public void getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            GetDepartmentCategoryListResponseHolder response) throws KKException {
        // Trace: getDepartmentCategoryList(req, holder) becomes (req, holder, null, false), which
        // in turn runs begin_(req, null, false, true, null) and then end_ on its result.
        getDepartmentCategoryList(request, response, null, false);
    }

    /**
     * Blocking call with a caller-supplied context; explicitContext=true marks the map as explicit
     * even if the caller passes null.
     */
    @Override
    public void getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            GetDepartmentCategoryListResponseHolder response, java.util.Map<String, String> context)
            throws KKException {
        getDepartmentCategoryList(request, response, context, true);
    }

    /**
     * Shared blocking path: starts the call with synchronous=true and no callback, then
     * immediately blocks in end_ on the returned result. Either the holder is filled, or
     * KKException or an Ice exception propagates straight to the caller.
     */
    private void getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            GetDepartmentCategoryListResponseHolder response, java.util.Map<String, String> context,
            boolean explicitContext) throws KKException {
        // Fails before any request is built when the proxy is oneway or datagram, because this
        // operation needs a reply to fill the holder.
        __checkTwowayOnly(__getDepartmentCategoryList_name);
        end_getDepartmentCategoryList(response,
                begin_getDepartmentCategoryList(request, context, explicitContext, true, null));
    }

    /**
     * Asynchronous form without a callback: the caller must later pass the returned AsyncResult to
     * end_getDepartmentCategoryList to obtain the response or the stored exception.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest request) {
        return begin_getDepartmentCategoryList(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            java.util.Map<String, String> context) {
        return begin_getDepartmentCategoryList(request, context, true, false, null);
    }

    /**
     * Generic Ice.Callback form; the callback is passed down unchanged as the completion callback,
     * and its own code has to call end_ to collect the result.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            Ice.Callback __cb) {
        return begin_getDepartmentCategoryList(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            java.util.Map<String, String> context, Ice.Callback __cb) {
        return begin_getDepartmentCategoryList(request, context, true, false, __cb);
    }

    /**
     * Typed callback form; the Callback_DepartmentManager_getDepartmentCategoryList object is
     * handed straight through as the completion callback, with no context supplied.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            Callback_DepartmentManager_getDepartmentCategoryList __cb) {
        return begin_getDepartmentCategoryList(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            java.util.Map<String, String> context, Callback_DepartmentManager_getDepartmentCategoryList __cb) {
        return begin_getDepartmentCategoryList(request, context, true, false, __cb);
    }

    /**
     * Functional form: __responseCb gets the decoded response, __ucb a user exception and __ecb
     * any other Ice exception; with no sent callback, null is forwarded in its place.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentCategoryList(request, null, false, false, __responseCb, __ucb, __ecb, null);
    }

    /**
     * Same as the previous overload but also forwards __sentCb, which is wrapped with the other
     * three into one callback object further down.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentCategoryList(request, null, false, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Functional form with an explicit context; explicitContext=true and synchronous=false, with
     * null in place of the sent callback.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentCategoryList(request, context, true, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentCategoryList(request, context, true, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Adapts the functional callbacks into a Functional_TwowayCallbackArg1UE so they travel the
     * same CallbackBase path as the other overloads. The wrapper's __completed delegates to the
     * static __getDepartmentCategoryList_completed, which ends the call and chooses between the
     * response and exception callbacks.
     */
    private Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous,
            IceInternal.Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentCategoryList(request, context, explicitContext, synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentCategoryListResponse>(
                __responseCb, __ucb, __ecb, __sentCb) {
            // Called once the invocation finishes; the wrapper passes itself as the typed callback
            // so the static helper can call response or exception on it.
            @Override
            public final void __completed(Ice.AsyncResult __result) {
                DepartmentManagerPrxHelper.__getDepartmentCategoryList_completed(this, __result);
            }
        });
    }

    /**
     * Core of every call form for this operation, blocking or not. It requires a twoway proxy,
     * gets an OutgoingAsync bound to this proxy, the operation name and the callback, prepares the
     * request header, writes the request parameters and sends. The OutgoingAsync it returns is the
     * AsyncResult later given to end_.
     */
    private Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous, IceInternal.CallbackBase __cb) {
        // Checked here as well because the public begin_ overloads reach this method without
        // passing through the blocking wrapper's check.
        __checkAsyncTwowayOnly(__getDepartmentCategoryList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentCategoryList_name, __cb);
        try {
            // Normal mode marks the operation as neither idempotent nor read-only, so the runtime
            // treats it as not safe to repeat. context and explicitContext choose the request
            // context, and synchronous records which path started the call.
            __result.prepare(__getDepartmentCategoryList_name, Ice.OperationMode.Normal, context, explicitContext,
                    synchronous);
            // The request writes its own fields into the stream returned by startWriteParams;
            // startWriteParams and endWriteParams must bracket that write so the parameter
            // encapsulation is opened and its size completed.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            // Sends the request; on the blocking path, end_ waits on this same result right
            // afterwards.
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // An Ice.Exception raised while preparing, writing or sending is stored on the result
            // instead of being thrown, so callers see it when ending the result or through their
            // callback. Other exceptions, such as a NullPointerException from a null request, are
            // not caught and escape from begin_.
            __result.abort(__ex);
        }
        // Returned even after abort, so the failure is reported uniformly through end_ or the
        // callback.
        return __result;
    }

    /**
     * Completes a call begun by any begin_getDepartmentCategoryList form, blocking until the reply
     * arrives. On success the holder receives a freshly decoded response; when an exception is
     * thrown, the holder is left untouched.
     */
    @Override
    public void end_getDepartmentCategoryList(GetDepartmentCategoryListResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        final Ice.AsyncResult __iresult = __result;
        // check confirms the AsyncResult was created by this proxy for this operation, so a result
        // from another operation or proxy is rejected before any waiting.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentCategoryList_name);
        try {
            // __wait blocks until completion, rethrows any exception stored by abort or raised by
            // the transport, and returns false when the server replied with a user exception
            // instead of a result.
            if (!__og.__wait()) {
                try {
                    // Unmarshals the user exception carried in the reply and throws it, so the
                    // catch clauses below can sort it by type.
                    __og.throwUserException();
                } catch (KKException ex) {
                    // KKException is the only user exception in this method's throws clause, so it
                    // passes through unchanged.
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Any other user exception cannot be declared here, so it is wrapped in the
                    // unchecked UnknownUserException, keeping the type id from ice_name() and the
                    // original as its cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reading starts only after a successful reply has been confirmed, because a failed
            // reply's payload is the exception and not the response.
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new response object is created on every call rather than reusing whatever the
            // holder already held.
            response.value = new GetDepartmentCategoryListResponse();
            response.value.__read(__is);
            // Closes the reply encapsulation after the response has read its fields.
            __og.endReadParams();
        } finally {
            // Runs on success and on every exception path alike, so the invocation's message
            // buffers are handed back for reuse.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion step for the functional callbacks, called from the wrapper built in the private
     * begin_. It ends the call through the proxy stored in the result, then invokes exactly one of
     * exception or response on the wrapper.
     */
    static public void __getDepartmentCategoryList_completed(
            Ice.TwowayCallbackArg1UE<GetDepartmentCategoryListResponse> __cb, final Ice.AsyncResult __result) {
        // The cast holds because getProxy returns the proxy that started the call, which is this
        // helper.
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx) __result.getProxy();
        // A local holder is created because the callback receives the value itself, not a holder.
        GetDepartmentCategoryListResponseHolder response = new GetDepartmentCategoryListResponseHolder();
        try {
            // end_ may throw KKException, UnknownUserException or any exception stored by abort;
            // each is routed to the callback below.
            __proxy.end_getDepartmentCategoryList(response, __result);
        } catch (Ice.UserException __ex) {
            // Separate catch clauses let overload resolution pick the exception method matching
            // each static type; a user exception, KKException included, takes this branch.
            __cb.exception(__ex);
            // Returning here keeps response from also being called after a failure.
            return;
        } catch (Ice.LocalException __ex) {
            // Local exceptions, including UnknownUserException from the wrapping in end_, take
            // this branch.
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ returned normally, so response receives a fully decoded value.
        __cb.response(response.value);
    }

    /**
     * Operation name for getDepartmentInfo, passed to the twoway checks, to prepare and to
     * OutgoingAsync.check.
     */
    private static final String __getDepartmentInfo_name = "getDepartmentInfo";

    /**
     * Blocking getDepartmentInfo without a context; forwards null with explicitContext=false.
     */
    @Override
    public void getDepartmentInfo(GetDepartmentInfoRequest request, GetDepartmentInfoResponseHolder response)
            throws KKException {
        getDepartmentInfo(request, response, null, false);
    }

    /**
     * Blocking getDepartmentInfo with a context map, which is marked explicit even when null.
     */
    @Override
    public void getDepartmentInfo(GetDepartmentInfoRequest request, GetDepartmentInfoResponseHolder response,
            java.util.Map<String, String> context) throws KKException {
        getDepartmentInfo(request, response, context, true);
    }

    /**
     * Runs begin_ with synchronous=true and no callback and then end_ on the same result, so a
     * failure surfaces here as a thrown exception rather than through a callback.
     */
    private void getDepartmentInfo(GetDepartmentInfoRequest request, GetDepartmentInfoResponseHolder response,
            java.util.Map<String, String> context, boolean explicitContext) throws KKException {
        // Rejects oneway and datagram proxies up front, since the response holder can only be
        // filled from a reply.
        __checkTwowayOnly(__getDepartmentInfo_name);
        end_getDepartmentInfo(response,
                begin_getDepartmentInfo(request, context, explicitContext, true, null));
    }

    /**
     * Fire-and-collect form: the caller owns the returned AsyncResult and must end it with
     * end_getDepartmentInfo to see the response or any error.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest request) {
        return begin_getDepartmentInfo(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context) {
        return begin_getDepartmentInfo(request, context, true, false, null);
    }

    /**
     * Ice.Callback form with no context; the callback is forwarded unchanged and is responsible
     * for calling end_getDepartmentInfo.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest request, Ice.Callback __cb) {
        return begin_getDepartmentInfo(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context, Ice.Callback __cb) {
        return begin_getDepartmentInfo(request, context, true, false, __cb);
    }

    /**
     * Typed callback form, passed through unchanged together with null context and
     * explicitContext=false.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest request,
            Callback_DepartmentManager_getDepartmentInfo __cb) {
        return begin_getDepartmentInfo(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context, Callback_DepartmentManager_getDepartmentInfo __cb) {
        return begin_getDepartmentInfo(request, context, true, false, __cb);
    }

    /**
     * Functional callbacks without a context or sent callback; null fills the sent-callback slot.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentInfo(request, null, false, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentInfo(request, null, false, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Functional callbacks with an explicit context; the four booleans and nulls passed on differ
     * from the no-context overload only in context and explicitContext.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentInfo(request, context, true, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentInfo(request, context, true, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Wraps the four functional callbacks into a single Functional_TwowayCallbackArg1UE whose
     * __completed forwards to __getDepartmentInfo_completed, so lambda callers share the
     * CallbackBase path used by the other overloads.
     */
    private Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous,
            IceInternal.Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentInfo(request, context, explicitContext, synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentInfoResponse>(
                __responseCb, __ucb, __ecb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result) {
                DepartmentManagerPrxHelper.__getDepartmentInfo_completed(this, __result);
            }
        });
    }

    /**
     * Single place where a getDepartmentInfo request is built and sent, in the order twoway check,
     * OutgoingAsync, prepare, parameter write, invoke; changing that order would write parameters
     * before the header is prepared.
     */
    private Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous, IceInternal.CallbackBase __cb) {
        // Repeats the twoway check because the public begin_ overloads do not pass through the
        // blocking wrapper.
        __checkAsyncTwowayOnly(__getDepartmentInfo_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentInfo_name, __cb);
        try {
            // Normal operation mode; context, explicitContext and synchronous come straight from
            // whichever overload was used.
            __result.prepare(__getDepartmentInfo_name, Ice.OperationMode.Normal, context, explicitContext, synchronous);
            // The request serializes itself into the parameter stream, which endWriteParams then
            // closes.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // Stores the Ice.Exception on the result so the caller meets it in
            // end_getDepartmentInfo or in the exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks until the getDepartmentInfo reply is in, then either throws or decodes a new
     * GetDepartmentInfoResponse into the holder.
     */
    @Override
    public void end_getDepartmentInfo(GetDepartmentInfoResponseHolder response, Ice.AsyncResult __result)
            throws KKException {
        final Ice.AsyncResult __iresult = __result;
        // Rejects an AsyncResult that does not belong to this proxy and this operation before
        // waiting on it.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentInfo_name);
        try {
            // A false result from __wait means the server answered with a user exception;
            // transport or aborted failures have already been thrown inside __wait.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    // Passed on as is, since KKException is declared by this method.
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Undeclared user exceptions become UnknownUserException, which keeps the
                    // original exception as its cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Starts reading the reply parameters only on a successful reply.
            IceInternal.BasicStream __is = __og.startReadParams();
            // Always a fresh object, so the caller's holder never shares a response with an
            // earlier call.
            response.value = new GetDepartmentInfoResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffers are handed back whether decoding succeeded or threw.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion hook for the functional getDepartmentInfo callbacks. It calls
     * end_getDepartmentInfo on the proxy taken from the result and reports either the decoded
     * value or the exception, never both.
     */
    static public void __getDepartmentInfo_completed(Ice.TwowayCallbackArg1UE<GetDepartmentInfoResponse> __cb,
            final Ice.AsyncResult __result) {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx) __result.getProxy();
        // Temporary holder only used to carry the value from end_ to the response callback.
        GetDepartmentInfoResponseHolder response = new GetDepartmentInfoResponseHolder();
        try {
            __proxy.end_getDepartmentInfo(response, __result);
        } catch (Ice.UserException __ex) {
            // User exceptions, KKException included, go to the user-exception overload of
            // exception.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            // Local exceptions, including UnknownUserException, go to their own overload.
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Only reached if end_ completed without throwing.
        __cb.response(response.value);
    }

    /**
     * Operation name for getDepartmentInfo6; the request type is the same as getDepartmentInfo's,
     * while the response type is GetDepartmentInfoResponse6.
     */
    private static final String __getDepartmentInfo6_name = "getDepartmentInfo6";

    /**
     * Blocking getDepartmentInfo6 without a context, forwarding null and false.
     */
    @Override
    public void getDepartmentInfo6(GetDepartmentInfoRequest request,
            GetDepartmentInfoResponse6Holder response) throws KKException {
        getDepartmentInfo6(request, response, null, false);
    }

    /**
     * Blocking getDepartmentInfo6 with a caller context marked explicit.
     */
    @Override
    public void getDepartmentInfo6(GetDepartmentInfoRequest request,
            GetDepartmentInfoResponse6Holder response, java.util.Map<String, String> context)
            throws KKException {
        getDepartmentInfo6(request, response, context, true);
    }

    /**
     * Trace: getDepartmentInfo6(req, holder, ctx) arrives as (req, holder, ctx, true), runs
     * begin_(req, ctx, true, true, null) and ends that result at once.
     */
    private void getDepartmentInfo6(GetDepartmentInfoRequest request,
            GetDepartmentInfoResponse6Holder response, java.util.Map<String, String> context,
            boolean explicitContext) throws KKException {
        // Requires a twoway proxy, as the response must come back in a reply.
        __checkTwowayOnly(__getDepartmentInfo6_name);
        end_getDepartmentInfo6(response,
                begin_getDepartmentInfo6(request, context, explicitContext, true, null));
    }

    /**
     * Returns immediately with the pending result; end_getDepartmentInfo6 must be called on it to
     * get the response.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest request) {
        return begin_getDepartmentInfo6(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context) {
        return begin_getDepartmentInfo6(request, context, true, false, null);
    }

    /**
     * Ice.Callback form; the callback is passed through and must end the call itself.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest request, Ice.Callback __cb) {
        return begin_getDepartmentInfo6(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context, Ice.Callback __cb) {
        return begin_getDepartmentInfo6(request, context, true, false, __cb);
    }

    /**
     * Typed callback for getDepartmentInfo6, passed through as the completion callback.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest request,
            Callback_DepartmentManager_getDepartmentInfo6 __cb) {
        return begin_getDepartmentInfo6(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context, Callback_DepartmentManager_getDepartmentInfo6 __cb) {
        return begin_getDepartmentInfo6(request, context, true, false, __cb);
    }

    /**
     * Lambda-style callbacks for the GetDepartmentInfoResponse6 result, with null in the
     * sent-callback slot.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentInfo6(request, null, false, false, __responseCb, __ucb, __ecb, null);
    }

    /**
     * Also forwards __sentCb alongside the three result callbacks.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentInfo6(request, null, false, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentInfo6(request, context, true, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentInfo6(request, context, true, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Bundles the functional callbacks into one Functional_TwowayCallbackArg1UE typed on
     * GetDepartmentInfoResponse6; its __completed hands off to __getDepartmentInfo6_completed.
     */
    private Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous,
            IceInternal.Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentInfo6(request, context, explicitContext, synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentInfoResponse6>(
                __responseCb, __ucb, __ecb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result) {
                DepartmentManagerPrxHelper.__getDepartmentInfo6_completed(this, __result);
            }
        });
    }

    /**
     * Builds and sends the getDepartmentInfo6 request; the returned OutgoingAsync carries the
     * reply or failure to end_getDepartmentInfo6.
     */
    private Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous, IceInternal.CallbackBase __cb) {
        // Checked here too, since asynchronous overloads do not go through the blocking wrapper.
        __checkAsyncTwowayOnly(__getDepartmentInfo6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentInfo6_name, __cb);
        try {
            // Header uses the getDepartmentInfo6 name; Normal mode treats the call as not safe to
            // repeat.
            __result.prepare(__getDepartmentInfo6_name, Ice.OperationMode.Normal, context, explicitContext, synchronous);
            // Although the request type is shared with getDepartmentInfo, the operation name
            // written in the header is what tells the two apart.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // The failure is recorded on the result, not thrown from begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the getDepartmentInfo6 reply and decodes it into the holder, or throws KKException
     * or an Ice exception.
     */
    @Override
    public void end_getDepartmentInfo6(GetDepartmentInfoResponse6Holder response, Ice.AsyncResult __result)
            throws KKException {
        final Ice.AsyncResult __iresult = __result;
        // Validates that the result was produced by this proxy for getDepartmentInfo6.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentInfo6_name);
        try {
            // False here means a user exception came back from the server.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // An undeclared user exception is turned into UnknownUserException so it can
                    // leave a method that only declares KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // The reply is decoded as GetDepartmentInfoResponse6, matching the type the server
            // side of this operation writes.
            response.value = new GetDepartmentInfoResponse6();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Message buffers are handed back for reuse on every exit path.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for the functional getDepartmentInfo6 callbacks: ends the call via the
     * result's proxy and reports one outcome.
     */
    static public void __getDepartmentInfo6_completed(Ice.TwowayCallbackArg1UE<GetDepartmentInfoResponse6> __cb,
            final Ice.AsyncResult __result) {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx) __result.getProxy();
        GetDepartmentInfoResponse6Holder response = new GetDepartmentInfoResponse6Holder();
        try {
            // Any exception from end_ is caught below and turned into an exception callback
            // instead of escaping into the Ice runtime.
            __proxy.end_getDepartmentInfo6(response, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            // Stops before response so the caller never sees both outcomes.
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // The decoded response from the holder goes to the response callback.
        __cb.response(response.value);
    }

    /**
     * Operation name for getDepartmentList, used for the twoway checks, the request header and
     * result validation.
     */
    private static final String __getDepartmentList_name = "getDepartmentList";

    /**
     * Blocking getDepartmentList without a context; explicitContext=false lets the proxy's own
     * context apply.
     */
    @Override
    public void getDepartmentList(GetDepartmentListRequest request, GetDepartmentListResponseHolder response)
            throws KKException {
        getDepartmentList(request, response, null, false);
    }

    /**
     * Blocking getDepartmentList with a caller context, flagged as explicit.
     */
    @Override
    public void getDepartmentList(GetDepartmentListRequest request, GetDepartmentListResponseHolder response,
            java.util.Map<String, String> context) throws KKException {
        getDepartmentList(request, response, context, true);
    }

    /**
     * Blocking implementation: begin_ with synchronous=true and no callback, then end_ on the same
     * result in the same thread.
     */
    private void getDepartmentList(GetDepartmentListRequest request, GetDepartmentListResponseHolder response,
            java.util.Map<String, String> context, boolean explicitContext) throws KKException {
        // A oneway or datagram proxy is refused here, since end_ needs a reply to read.
        __checkTwowayOnly(__getDepartmentList_name);
        end_getDepartmentList(response,
                begin_getDepartmentList(request, context, explicitContext, true, null));
    }

    /**
     * Asynchronous getDepartmentList; the caller keeps the AsyncResult and later ends it with
     * end_getDepartmentList.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest request) {
        return begin_getDepartmentList(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest request,
            java.util.Map<String, String> context) {
        return begin_getDepartmentList(request, context, true, false, null);
    }

    /**
     * Ice.Callback form, forwarded as the completion callback.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest request, Ice.Callback __cb) {
        return begin_getDepartmentList(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest request,
            java.util.Map<String, String> context, Ice.Callback __cb) {
        return begin_getDepartmentList(request, context, true, false, __cb);
    }

    /**
     * Typed callback form, forwarded with null context and explicitContext=false.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest request,
            Callback_DepartmentManager_getDepartmentList __cb) {
        return begin_getDepartmentList(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest request,
            java.util.Map<String, String> context, Callback_DepartmentManager_getDepartmentList __cb) {
        return begin_getDepartmentList(request, context, true, false, __cb);
    }

    /**
     * Functional callbacks typed on GetDepartmentListResponse, with no context and no sent
     * callback.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentListResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentList(request, null, false, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentListResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentList(request, null, false, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Functional callbacks with an explicit context and no sent callback.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentListResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentList(request, context, true, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentListResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentList(request, context, true, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Wraps the functional callbacks so they follow the CallbackBase path; the wrapper's
     * __completed forwards to __getDepartmentList_completed.
     */
    private Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous,
            IceInternal.Functional_GenericCallback1<GetDepartmentListResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentList(request, context, explicitContext, synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentListResponse>(
                __responseCb, __ucb, __ecb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result) {
                DepartmentManagerPrxHelper.__getDepartmentList_completed(this, __result);
            }
        });
    }

    /**
     * Builds and sends the getDepartmentList request; every public form of this operation ends up
     * here.
     */
    private Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous, IceInternal.CallbackBase __cb) {
        // Repeated twoway check for the asynchronous entry points.
        __checkAsyncTwowayOnly(__getDepartmentList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentList_name, __cb);
        try {
            // Prepares the request header with Normal mode and the chosen context.
            __result.prepare(__getDepartmentList_name, Ice.OperationMode.Normal, context, explicitContext, synchronous);
            // The request writes itself between startWriteParams and endWriteParams.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // Stores an Ice failure on the result so it appears in end_getDepartmentList or the
            // exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks for the getDepartmentList reply; the holder is written only after the reply is known
     * to be a success.
     */
    @Override
    public void end_getDepartmentList(GetDepartmentListResponseHolder response, Ice.AsyncResult __result)
            throws KKException {
        final Ice.AsyncResult __iresult = __result;
        // Rejects a result that came from a different proxy or operation.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentList_name);
        try {
            // Transport and aborted failures are thrown by __wait itself; a false return signals a
            // user exception in the reply.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Wraps user exceptions other than KKException in UnknownUserException with
                    // the original as cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // Creates a new GetDepartmentListResponse for each call and lets it read its own
            // fields.
            response.value = new GetDepartmentListResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            if (__og != null) {
                // Buffers are handed back on every exit path, including when decoding throws.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for the functional getDepartmentList callbacks; calls end_ on the result's
     * proxy and reports exactly one outcome.
     */
    static public void __getDepartmentList_completed(Ice.TwowayCallbackArg1UE<GetDepartmentListResponse> __cb,
            final Ice.AsyncResult __result) {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx) __result.getProxy();
        GetDepartmentListResponseHolder response = new GetDepartmentListResponseHolder();
        try {
            // Exceptions from end_ are routed to the callback by their static type below.
            __proxy.end_getDepartmentList(response, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            // Return keeps response from also firing.
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Passes the decoded response value to the response callback.
        __cb.response(response.value);
    }

    /**
     * Operation name for getDepartmentList6; it shares GetDepartmentListRequest with
     * getDepartmentList but decodes GetDepartmentListResponse6.
     */
    private static final String __getDepartmentList6_name = "getDepartmentList6";

    /**
     * Blocking getDepartmentList6 without a context.
     */
    @Override
    public void getDepartmentList6(GetDepartmentListRequest request,
            GetDepartmentListResponse6Holder response) throws KKException {
        getDepartmentList6(request, response, null, false);
    }

    /**
     * Blocking getDepartmentList6 with an explicit context.
     */
    @Override
    public void getDepartmentList6(GetDepartmentListRequest request,
            GetDepartmentListResponse6Holder response, java.util.Map<String, String> context)
            throws KKException {
        getDepartmentList6(request, response, context, true);
    }

    /**
     * Starts getDepartmentList6 synchronously and ends it immediately, so the holder is filled or
     * an exception is thrown before returning.
     */
    private void getDepartmentList6(GetDepartmentListRequest request,
            GetDepartmentListResponse6Holder response, java.util.Map<String, String> context,
            boolean explicitContext) throws KKException {
        // Refuses proxies that cannot receive a reply.
        __checkTwowayOnly(__getDepartmentList6_name);
        end_getDepartmentList6(response,
                begin_getDepartmentList6(request, context, explicitContext, true, null));
    }

    /**
     * Returns the pending result for a later end_getDepartmentList6.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest request) {
        return begin_getDepartmentList6(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest request,
            java.util.Map<String, String> context) {
        return begin_getDepartmentList6(request, context, true, false, null);
    }

    /**
     * Ice.Callback form, forwarded as the completion callback.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest request, Ice.Callback __cb) {
        return begin_getDepartmentList6(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest request,
            java.util.Map<String, String> context, Ice.Callback __cb) {
        return begin_getDepartmentList6(request, context, true, false, __cb);
    }

    /**
     * Typed callback form for getDepartmentList6.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest request,
            Callback_DepartmentManager_getDepartmentList6 __cb) {
        return begin_getDepartmentList6(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest request,
            java.util.Map<String, String> context, Callback_DepartmentManager_getDepartmentList6 __cb) {
        return begin_getDepartmentList6(request, context, true, false, __cb);
    }

    /**
     * Functional callbacks for GetDepartmentListResponse6, without a context or sent callback.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentList6(request, null, false, false, __responseCb, __ucb, __ecb, null);
    }

    /**
     * Same, plus a sent callback.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentList6(request, null, false, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentList6(request, context, true, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentList6(request, context, true, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Wraps the functional callbacks in a Functional_TwowayCallbackArg1UE typed on
     * GetDepartmentListResponse6; completion is forwarded to __getDepartmentList6_completed.
     */
    private Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous,
            IceInternal.Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentList6(request, context, explicitContext, synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentListResponse6>(
                __responseCb, __ucb, __ecb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result) {
                DepartmentManagerPrxHelper.__getDepartmentList6_completed(this, __result);
            }
        });
    }

    /**
     * Builds and sends the getDepartmentList6 request; the result carries the reply or stored
     * failure.
     */
    private Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous, IceInternal.CallbackBase __cb) {
        // Twoway check for the asynchronous entry points.
        __checkAsyncTwowayOnly(__getDepartmentList6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentList6_name, __cb);
        try {
            // The header carries the getDepartmentList6 name, which is what separates this call
            // from getDepartmentList with the same request type.
            __result.prepare(__getDepartmentList6_name, Ice.OperationMode.Normal, context, explicitContext, synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // Records the failure on the result instead of throwing it from begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends a getDepartmentList6 call, throwing on failure or decoding a new
     * GetDepartmentListResponse6 into the holder.
     */
    @Override
    public void end_getDepartmentList6(GetDepartmentListResponse6Holder response, Ice.AsyncResult __result)
            throws KKException {
        final Ice.AsyncResult __iresult = __result;
        // Result must belong to this proxy and to getDepartmentList6.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentList6_name);
        try {
            // A false return means a user exception is waiting in the reply.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Undeclared user exceptions become UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // Fresh response object per call, read from the reply encapsulation.
            response.value = new GetDepartmentListResponse6();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            if (__og != null) {
                // Message buffers are handed back on every path.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for the functional getDepartmentList6 callbacks: ends the call, then calls
     * response or exception, never both.
     */
    static public void __getDepartmentList6_completed(Ice.TwowayCallbackArg1UE<GetDepartmentListResponse6> __cb,
            final Ice.AsyncResult __result) {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx) __result.getProxy();
        GetDepartmentListResponse6Holder response = new GetDepartmentListResponse6Holder();
        try {
            __proxy.end_getDepartmentList6(response, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            // Return after reporting the exception so response is skipped.
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded GetDepartmentListResponse6.
        __cb.response(response.value);
    }

    /**
     * Operation name for getDepartmentMember, shared by the twoway checks, prepare and
     * OutgoingAsync.check.
     */
    private static final String __getDepartmentMember_name = "getDepartmentMember";

    /**
     * Blocking getDepartmentMember without a context.
     */
    @Override
    public void getDepartmentMember(GetDepartmentMemberRequest request,
            GetDepartmentMemberResponseHolder response) throws KKException {
        getDepartmentMember(request, response, null, false);
    }

    /**
     * Blocking getDepartmentMember with an explicit context.
     */
    @Override
    public void getDepartmentMember(GetDepartmentMemberRequest request,
            GetDepartmentMemberResponseHolder response, java.util.Map<String, String> context)
            throws KKException {
        getDepartmentMember(request, response, context, true);
    }

    /**
     * Synchronous path: begin_ with synchronous=true and no callback, followed at once by end_.
     */
    private void getDepartmentMember(GetDepartmentMemberRequest request,
            GetDepartmentMemberResponseHolder response, java.util.Map<String, String> context,
            boolean explicitContext) throws KKException {
        // The twoway requirement is checked before anything is sent.
        __checkTwowayOnly(__getDepartmentMember_name);
        end_getDepartmentMember(response,
                begin_getDepartmentMember(request, context, explicitContext, true, null));
    }

    /**
     * Asynchronous getDepartmentMember; end_getDepartmentMember must be called on the result to
     * get the outcome.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest request) {
        return begin_getDepartmentMember(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context) {
        return begin_getDepartmentMember(request, context, true, false, null);
    }

    /**
     * Ice.Callback form; the callback must end the call itself.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest request, Ice.Callback __cb) {
        return begin_getDepartmentMember(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context, Ice.Callback __cb) {
        return begin_getDepartmentMember(request, context, true, false, __cb);
    }

    /**
     * Typed callback form, forwarded unchanged.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest request,
            Callback_DepartmentManager_getDepartmentMember __cb) {
        return begin_getDepartmentMember(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context, Callback_DepartmentManager_getDepartmentMember __cb) {
        return begin_getDepartmentMember(request, context, true, false, __cb);
    }

    /**
     * Functional callbacks for GetDepartmentMemberResponse without a context or sent callback.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentMember(request, null, false, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentMember(request, null, false, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Functional callbacks with an explicit context.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentMember(request, context, true, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentMember(request, context, true, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Wraps the functional callbacks; the wrapper's __completed calls
     * __getDepartmentMember_completed to decode and dispatch.
     */
    private Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous,
            IceInternal.Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentMember(request, context, explicitContext, synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentMemberResponse>(
                __responseCb, __ucb, __ecb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result) {
                DepartmentManagerPrxHelper.__getDepartmentMember_completed(this, __result);
            }
        });
    }

    /**
     * Builds and sends the getDepartmentMember request; all public forms of this operation arrive
     * here.
     */
    private Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous, IceInternal.CallbackBase __cb) {
        // Twoway check for the asynchronous entry points.
        __checkAsyncTwowayOnly(__getDepartmentMember_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentMember_name, __cb);
        try {
            // Header for getDepartmentMember with Normal mode and the chosen context.
            __result.prepare(__getDepartmentMember_name, Ice.OperationMode.Normal, context, explicitContext, synchronous);
            // Request serialized inside the parameter encapsulation opened by startWriteParams.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // Any Ice failure so far is stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks for the getDepartmentMember reply, then throws or fills the holder with a new
     * GetDepartmentMemberResponse.
     */
    @Override
    public void end_getDepartmentMember(GetDepartmentMemberResponseHolder response, Ice.AsyncResult __result)
            throws KKException {
        final Ice.AsyncResult __iresult = __result;
        // Rejects a result from another proxy or operation.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentMember_name);
        try {
            // A false return means the server sent back a user exception.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Wraps undeclared user exceptions in UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // New response per call; it reads its own fields from the reply.
            response.value = new GetDepartmentMemberResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            if (__og != null) {
                // Buffers are handed back whatever the outcome.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for the functional getDepartmentMember callbacks.
     */
    static public void __getDepartmentMember_completed(Ice.TwowayCallbackArg1UE<GetDepartmentMemberResponse> __cb,
            final Ice.AsyncResult __result) {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx) __result.getProxy();
        GetDepartmentMemberResponseHolder response = new GetDepartmentMemberResponseHolder();
        try {
            // Exceptions from end_ are caught and routed to the callback below.
            __proxy.end_getDepartmentMember(response, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            // Prevents response from running after a failure.
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded GetDepartmentMemberResponse.
        __cb.response(response.value);
    }

    /**
     * Operation name for getDepartmentMember6, which takes GetDepartmentMemberRequest and decodes
     * GetDepartmentMemberResponse6.
     */
    private static final String __getDepartmentMember6_name = "getDepartmentMember6";

    /**
     * Blocking getDepartmentMember6 without a context.
     */
    @Override
    public void getDepartmentMember6(GetDepartmentMemberRequest request,
            GetDepartmentMemberResponse6Holder response) throws KKException {
        getDepartmentMember6(request, response, null, false);
    }

    /**
     * Blocking getDepartmentMember6 with an explicit context.
     */
    @Override
    public void getDepartmentMember6(GetDepartmentMemberRequest request,
            GetDepartmentMemberResponse6Holder response, java.util.Map<String, String> context)
            throws KKException {
        getDepartmentMember6(request, response, context, true);
    }

    /**
     * Synchronous getDepartmentMember6: begin_ then end_ on the same result in the calling thread.
     */
    private void getDepartmentMember6(GetDepartmentMemberRequest request,
            GetDepartmentMemberResponse6Holder response, java.util.Map<String, String> context,
            boolean explicitContext) throws KKException {
        // Refuses oneway and datagram proxies.
        __checkTwowayOnly(__getDepartmentMember6_name);
        end_getDepartmentMember6(response,
                begin_getDepartmentMember6(request, context, explicitContext, true, null));
    }

    /**
     * Returns the pending result for end_getDepartmentMember6.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest request) {
        return begin_getDepartmentMember6(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context) {
        return begin_getDepartmentMember6(request, context, true, false, null);
    }

    /**
     * Ice.Callback form for getDepartmentMember6.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest request, Ice.Callback __cb) {
        return begin_getDepartmentMember6(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context, Ice.Callback __cb) {
        return begin_getDepartmentMember6(request, context, true, false, __cb);
    }

    /**
     * Typed callback form for getDepartmentMember6.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest request,
            Callback_DepartmentManager_getDepartmentMember6 __cb) {
        return begin_getDepartmentMember6(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context, Callback_DepartmentManager_getDepartmentMember6 __cb) {
        return begin_getDepartmentMember6(request, context, true, false, __cb);
    }

    /**
     * Functional callbacks for GetDepartmentMemberResponse6.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentMember6(request, null, false, false, __responseCb, __ucb, __ecb, null);
    }

    /**
     * Functional callbacks plus a sent callback.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentMember6(request, null, false, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentMember6(request, context, true, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentMember6(request, context, true, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Wraps the functional callbacks; completion goes to __getDepartmentMember6_completed.
     */
    private Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous,
            IceInternal.Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentMember6(request, context, explicitContext, synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentMemberResponse6>(
                __responseCb, __ucb, __ecb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result) {
                DepartmentManagerPrxHelper.__getDepartmentMember6_completed(this, __result);
            }
        });
    }

    /**
     * Builds and sends the getDepartmentMember6 request.
     */
    private Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous, IceInternal.CallbackBase __cb) {
        // Twoway check for the asynchronous entry points.
        __checkAsyncTwowayOnly(__getDepartmentMember6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentMember6_name, __cb);
        try {
            // Header names getDepartmentMember6, which separates this call from
            // getDepartmentMember with the same request type.
            __result.prepare(__getDepartmentMember6_name, Ice.OperationMode.Normal, context, explicitContext, synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // Stores the failure on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends a getDepartmentMember6 call, throwing on failure or decoding a new
     * GetDepartmentMemberResponse6.
     */
    @Override
    public void end_getDepartmentMember6(GetDepartmentMemberResponse6Holder response, Ice.AsyncResult __result)
            throws KKException {
        final Ice.AsyncResult __iresult = __result;
        // The result must come from this proxy and this operation.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentMember6_name);
        try {
            // A false return means a user exception is in the reply.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Undeclared user exceptions become UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // Fresh GetDepartmentMemberResponse6 read from the reply.
            response.value = new GetDepartmentMemberResponse6();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            if (__og != null) {
                // Buffers are handed back on every path.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for the functional getDepartmentMember6 callbacks.
     */
    static public void __getDepartmentMember6_completed(Ice.TwowayCallbackArg1UE<GetDepartmentMemberResponse6> __cb,
            final Ice.AsyncResult __result) {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx) __result.getProxy();
        GetDepartmentMemberResponse6Holder response = new GetDepartmentMemberResponse6Holder();
        try {
            __proxy.end_getDepartmentMember6(response, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            // Return so response is skipped after an exception.
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded value.
        __cb.response(response.value);
    }

    /**
     * Operation name for getDepartmentVisible, used in checks, the header and result validation.
     */
    private static final String __getDepartmentVisible_name = "getDepartmentVisible";

    /**
     * Blocking getDepartmentVisible without a context.
     */
    @Override
    public void getDepartmentVisible(GetDepartmentVisibleRequest request,
            GetDepartmentVisibleResponseHolder response) throws KKException {
        getDepartmentVisible(request, response, null, false);
    }

    /**
     * Blocking getDepartmentVisible with an explicit context.
     */
    @Override
    public void getDepartmentVisible(GetDepartmentVisibleRequest request,
            GetDepartmentVisibleResponseHolder response, java.util.Map<String, String> context)
            throws KKException {
        getDepartmentVisible(request, response, context, true);
    }

    /**
     * Synchronous getDepartmentVisible: begin_ with synchronous=true, then end_ immediately.
     */
    private void getDepartmentVisible(GetDepartmentVisibleRequest request,
            GetDepartmentVisibleResponseHolder response, java.util.Map<String, String> context,
            boolean explicitContext) throws KKException {
        // The twoway requirement is checked first.
        __checkTwowayOnly(__getDepartmentVisible_name);
        end_getDepartmentVisible(response,
                begin_getDepartmentVisible(request, context, explicitContext, true, null));
    }

    /**
     * Asynchronous getDepartmentVisible; end_getDepartmentVisible retrieves the outcome.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest request) {
        return begin_getDepartmentVisible(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest request,
            java.util.Map<String, String> context) {
        return begin_getDepartmentVisible(request, context, true, false, null);
    }

    /**
     * Ice.Callback form.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest request, Ice.Callback __cb) {
        return begin_getDepartmentVisible(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest request,
            java.util.Map<String, String> context, Ice.Callback __cb) {
        return begin_getDepartmentVisible(request, context, true, false, __cb);
    }

    /**
     * Typed callback form.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest request,
            Callback_DepartmentManager_getDepartmentVisible __cb) {
        return begin_getDepartmentVisible(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest request,
            java.util.Map<String, String> context, Callback_DepartmentManager_getDepartmentVisible __cb) {
        return begin_getDepartmentVisible(request, context, true, false, __cb);
    }

    /**
     * Functional callbacks for GetDepartmentVisibleResponse.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentVisible(request, null, false, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest request,
            IceInternal.Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentVisible(request, null, false, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Functional callbacks with an explicit context.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getDepartmentVisible(request, context, true, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentVisible(request, context, true, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Wraps the functional callbacks; completion goes to __getDepartmentVisible_completed.
     */
    private Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous,
            IceInternal.Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getDepartmentVisible(request, context, explicitContext, synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentVisibleResponse>(
                __responseCb, __ucb, __ecb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result) {
                DepartmentManagerPrxHelper.__getDepartmentVisible_completed(this, __result);
            }
        });
    }

    /**
     * Builds and sends the getDepartmentVisible request.
     */
    private Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous, IceInternal.CallbackBase __cb) {
        // Twoway check for asynchronous callers.
        __checkAsyncTwowayOnly(__getDepartmentVisible_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentVisible_name, __cb);
        try {
            // Header for getDepartmentVisible with Normal mode.
            __result.prepare(__getDepartmentVisible_name, Ice.OperationMode.Normal, context, explicitContext, synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // Stores the failure on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends a getDepartmentVisible call, throwing or filling the holder with a new
     * GetDepartmentVisibleResponse.
     */
    @Override
    public void end_getDepartmentVisible(GetDepartmentVisibleResponseHolder response, Ice.AsyncResult __result)
            throws KKException {
        final Ice.AsyncResult __iresult = __result;
        // Result must come from this proxy and this operation.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentVisible_name);
        try {
            // A false return means a user exception came back.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Undeclared user exceptions become UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // New response per call, read from the reply.
            response.value = new GetDepartmentVisibleResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            if (__og != null) {
                // Buffers are handed back on every path.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for the functional getDepartmentVisible callbacks.
     */
    static public void __getDepartmentVisible_completed(Ice.TwowayCallbackArg1UE<GetDepartmentVisibleResponse> __cb,
            final Ice.AsyncResult __result) {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx) __result.getProxy();
        GetDepartmentVisibleResponseHolder response = new GetDepartmentVisibleResponseHolder();
        try {
            __proxy.end_getDepartmentVisible(response, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            // Return so only the exception is reported.
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded GetDepartmentVisibleResponse.
        __cb.response(response.value);
    }

    /**
     * Operation name for getUserDepartment.
     */
    private static final String __getUserDepartment_name = "getUserDepartment";

    /**
     * Blocking getUserDepartment without a context.
     */
    @Override
    public void getUserDepartment(GetUserDepartmentRequest request, GetUserDepartmentResponseHolder response)
            throws KKException {
        getUserDepartment(request, response, null, false);
    }

    /**
     * Blocking getUserDepartment with an explicit context.
     */
    @Override
    public void getUserDepartment(GetUserDepartmentRequest request, GetUserDepartmentResponseHolder response,
            java.util.Map<String, String> context) throws KKException {
        getUserDepartment(request, response, context, true);
    }

    /**
     * Synchronous getUserDepartment: begin_ and end_ back to back in the caller's thread.
     */
    private void getUserDepartment(GetUserDepartmentRequest request, GetUserDepartmentResponseHolder response,
            java.util.Map<String, String> context, boolean explicitContext) throws KKException {
        // Refuses proxies that cannot receive a reply.
        __checkTwowayOnly(__getUserDepartment_name);
        end_getUserDepartment(response,
                begin_getUserDepartment(request, context, explicitContext, true, null));
    }

    /**
     * Asynchronous getUserDepartment; end_getUserDepartment retrieves the outcome.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest request) {
        return begin_getUserDepartment(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest request,
            java.util.Map<String, String> context) {
        return begin_getUserDepartment(request, context, true, false, null);
    }

    /**
     * Ice.Callback form.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest request, Ice.Callback __cb) {
        return begin_getUserDepartment(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest request,
            java.util.Map<String, String> context, Ice.Callback __cb) {
        return begin_getUserDepartment(request, context, true, false, __cb);
    }

    /**
     * Typed callback form.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest request,
            Callback_DepartmentManager_getUserDepartment __cb) {
        return begin_getUserDepartment(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest request,
            java.util.Map<String, String> context, Callback_DepartmentManager_getUserDepartment __cb) {
        return begin_getUserDepartment(request, context, true, false, __cb);
    }

    /**
     * Functional callbacks for GetUserDepartmentResponse.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest request,
            IceInternal.Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getUserDepartment(request, null, false, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest request,
            IceInternal.Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getUserDepartment(request, null, false, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Functional callbacks with an explicit context.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getUserDepartment(request, context, true, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getUserDepartment(request, context, true, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Wraps the functional callbacks; completion goes to __getUserDepartment_completed.
     */
    private Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous,
            IceInternal.Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getUserDepartment(request, context, explicitContext, synchronous, new Functional_TwowayCallbackArg1UE<GetUserDepartmentResponse>(
                __responseCb, __ucb, __ecb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result) {
                DepartmentManagerPrxHelper.__getUserDepartment_completed(this, __result);
            }
        });
    }

    /**
     * Builds and sends the getUserDepartment request.
     */
    private Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous, IceInternal.CallbackBase __cb) {
        // Twoway check for asynchronous callers.
        __checkAsyncTwowayOnly(__getUserDepartment_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getUserDepartment_name, __cb);
        try {
            // Header for getUserDepartment with Normal mode.
            __result.prepare(__getUserDepartment_name, Ice.OperationMode.Normal, context, explicitContext, synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // Stores the failure on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends a getUserDepartment call, throwing or decoding a new GetUserDepartmentResponse into the
     * holder.
     */
    @Override
    public void end_getUserDepartment(GetUserDepartmentResponseHolder response, Ice.AsyncResult __result)
            throws KKException {
        final Ice.AsyncResult __iresult = __result;
        // Result must come from this proxy and this operation.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __getUserDepartment_name);
        try {
            // A false return means a user exception came back.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Undeclared user exceptions become UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // Fresh response read from the reply.
            response.value = new GetUserDepartmentResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            if (__og != null) {
                // Buffers are handed back on every path.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for the functional getUserDepartment callbacks.
     */
    static public void __getUserDepartment_completed(Ice.TwowayCallbackArg1UE<GetUserDepartmentResponse> __cb,
            final Ice.AsyncResult __result) {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx) __result.getProxy();
        GetUserDepartmentResponseHolder response = new GetUserDepartmentResponseHolder();
        try {
            __proxy.end_getUserDepartment(response, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            // Return so response is skipped.
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded GetUserDepartmentResponse.
        __cb.response(response.value);
    }

    /**
     * Operation name for getUserDepartment6, which takes GetUserDepartmentRequest and decodes
     * GetUserDepartmentResponse6.
     */
    private static final String __getUserDepartment6_name = "getUserDepartment6";

    /**
     * Blocking getUserDepartment6 without a context.
     */
    @Override
    public void getUserDepartment6(GetUserDepartmentRequest request,
            GetUserDepartmentResponse6Holder response) throws KKException {
        getUserDepartment6(request, response, null, false);
    }

    /**
     * Blocking getUserDepartment6 with an explicit context.
     */
    @Override
    public void getUserDepartment6(GetUserDepartmentRequest request,
            GetUserDepartmentResponse6Holder response, java.util.Map<String, String> context)
            throws KKException {
        getUserDepartment6(request, response, context, true);
    }

    /**
     * Synchronous getUserDepartment6: begin_ then end_ on the same result.
     */
    private void getUserDepartment6(GetUserDepartmentRequest request,
            GetUserDepartmentResponse6Holder response, java.util.Map<String, String> context,
            boolean explicitContext) throws KKException {
        // Twoway requirement checked first.
        __checkTwowayOnly(__getUserDepartment6_name);
        end_getUserDepartment6(response,
                begin_getUserDepartment6(request, context, explicitContext, true, null));
    }

    /**
     * Asynchronous getUserDepartment6; end_getUserDepartment6 retrieves the outcome.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest request) {
        return begin_getUserDepartment6(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest request,
            java.util.Map<String, String> context) {
        return begin_getUserDepartment6(request, context, true, false, null);
    }

    /**
     * Ice.Callback form.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest request, Ice.Callback __cb) {
        return begin_getUserDepartment6(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest request,
            java.util.Map<String, String> context, Ice.Callback __cb) {
        return begin_getUserDepartment6(request, context, true, false, __cb);
    }

    /**
     * Typed callback form.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest request,
            Callback_DepartmentManager_getUserDepartment6 __cb) {
        return begin_getUserDepartment6(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest request,
            java.util.Map<String, String> context, Callback_DepartmentManager_getUserDepartment6 __cb) {
        return begin_getUserDepartment6(request, context, true, false, __cb);
    }

    /**
     * Functional callbacks for GetUserDepartmentResponse6.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest request,
            IceInternal.Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getUserDepartment6(request, null, false, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest request,
            IceInternal.Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getUserDepartment6(request, null, false, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Functional callbacks with an explicit context.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_getUserDepartment6(request, context, true, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getUserDepartment6(request, context, true, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Wraps the functional callbacks; completion goes to __getUserDepartment6_completed.
     */
    private Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous,
            IceInternal.Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_getUserDepartment6(request, context, explicitContext, synchronous, new Functional_TwowayCallbackArg1UE<GetUserDepartmentResponse6>(
                __responseCb, __ucb, __ecb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result) {
                DepartmentManagerPrxHelper.__getUserDepartment6_completed(this, __result);
            }
        });
    }

    /**
     * Builds and sends the getUserDepartment6 request.
     */
    private Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous, IceInternal.CallbackBase __cb) {
        // Twoway check for asynchronous callers.
        __checkAsyncTwowayOnly(__getUserDepartment6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getUserDepartment6_name, __cb);
        try {
            // Header names getUserDepartment6, which separates it from getUserDepartment with the
            // same request type.
            __result.prepare(__getUserDepartment6_name, Ice.OperationMode.Normal, context, explicitContext, synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // Stores the failure on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends a getUserDepartment6 call, throwing or decoding a new GetUserDepartmentResponse6.
     */
    @Override
    public void end_getUserDepartment6(GetUserDepartmentResponse6Holder response, Ice.AsyncResult __result)
            throws KKException {
        final Ice.AsyncResult __iresult = __result;
        // Result must come from this proxy and this operation.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __getUserDepartment6_name);
        try {
            // A false return means a user exception came back.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Undeclared user exceptions become UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // Fresh GetUserDepartmentResponse6 read from the reply.
            response.value = new GetUserDepartmentResponse6();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            if (__og != null) {
                // Buffers are handed back on every path.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for the functional getUserDepartment6 callbacks.
     */
    static public void __getUserDepartment6_completed(Ice.TwowayCallbackArg1UE<GetUserDepartmentResponse6> __cb,
            final Ice.AsyncResult __result) {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx) __result.getProxy();
        GetUserDepartmentResponse6Holder response = new GetUserDepartmentResponse6Holder();
        try {
            __proxy.end_getUserDepartment6(response, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            // Return so response is skipped.
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded value.
        __cb.response(response.value);
    }

    /**
     * Operation name for syncOrgUser, the last operation; like the others it is sent in Normal
     * mode and needs a twoway proxy.
     */
    private static final String __syncOrgUser_name = "syncOrgUser";

    /**
     * Blocking syncOrgUser without a context.
     */
    @Override
    public void syncOrgUser(SyncOrgUserRequest request, SyncOrgUserResponseHolder response)
            throws KKException {
        syncOrgUser(request, response, null, false);
    }

    /**
     * Blocking syncOrgUser with an explicit context.
     */
    @Override
    public void syncOrgUser(SyncOrgUserRequest request, SyncOrgUserResponseHolder response,
            java.util.Map<String, String> context) throws KKException {
        syncOrgUser(request, response, context, true);
    }

    /**
     * Synchronous syncOrgUser: begin_ with synchronous=true, then end_ on the result in the same
     * thread.
     */
    private void syncOrgUser(SyncOrgUserRequest request, SyncOrgUserResponseHolder response,
            java.util.Map<String, String> context, boolean explicitContext) throws KKException {
        // Refuses oneway and datagram proxies, since the response comes back in a reply.
        __checkTwowayOnly(__syncOrgUser_name);
        end_syncOrgUser(response,
                begin_syncOrgUser(request, context, explicitContext, true, null));
    }

    /**
     * Asynchronous syncOrgUser; end_syncOrgUser retrieves the outcome.
     */
    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest request) {
        return begin_syncOrgUser(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest request,
            java.util.Map<String, String> context) {
        return begin_syncOrgUser(request, context, true, false, null);
    }

    /**
     * Ice.Callback form.
     */
    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest request, Ice.Callback __cb) {
        return begin_syncOrgUser(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest request,
            java.util.Map<String, String> context, Ice.Callback __cb) {
        return begin_syncOrgUser(request, context, true, false, __cb);
    }

    /**
     * Typed callback form.
     */
    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest request,
            Callback_DepartmentManager_syncOrgUser __cb) {
        return begin_syncOrgUser(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest request,
            java.util.Map<String, String> context, Callback_DepartmentManager_syncOrgUser __cb) {
        return begin_syncOrgUser(request, context, true, false, __cb);
    }

    /**
     * Functional callbacks for SyncOrgUserResponse.
     */
    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest request,
            IceInternal.Functional_GenericCallback1<SyncOrgUserResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_syncOrgUser(request, null, false, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest request,
            IceInternal.Functional_GenericCallback1<SyncOrgUserResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_syncOrgUser(request, null, false, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Functional callbacks with an explicit context.
     */
    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<SyncOrgUserResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb) {
        return begin_syncOrgUser(request, context, true, false, __responseCb, __ucb, __ecb, null);
    }

    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest request,
            java.util.Map<String, String> context,
            IceInternal.Functional_GenericCallback1<SyncOrgUserResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_syncOrgUser(request, context, true, false, __responseCb, __ucb, __ecb, __sentCb);
    }

    /**
     * Wraps the functional callbacks; completion goes to __syncOrgUser_completed.
     */
    private Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous,
            IceInternal.Functional_GenericCallback1<SyncOrgUserResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb) {
        return begin_syncOrgUser(request, context, explicitContext, synchronous, new Functional_TwowayCallbackArg1UE<SyncOrgUserResponse>(
                __responseCb, __ucb, __ecb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result) {
                DepartmentManagerPrxHelper.__syncOrgUser_completed(this, __result);
            }
        });
    }

    /**
     * Builds and sends the syncOrgUser request.
     */
    private Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest request,
            java.util.Map<String, String> context, boolean explicitContext, boolean synchronous, IceInternal.CallbackBase __cb) {
        // Twoway check for asynchronous callers.
        __checkAsyncTwowayOnly(__syncOrgUser_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__syncOrgUser_name, __cb);
        try {
            // Normal mode means the runtime does not treat the call as safe to repeat.
            __result.prepare(__syncOrgUser_name, Ice.OperationMode.Normal, context, explicitContext, synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // Stores the failure on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends a syncOrgUser call, throwing or decoding a new SyncOrgUserResponse into the holder.
     */
    @Override
    public void end_syncOrgUser(SyncOrgUserResponseHolder response, Ice.AsyncResult __result)
            throws KKException {
        final Ice.AsyncResult __iresult = __result;
        // Result must come from this proxy and this operation.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __syncOrgUser_name);
        try {
            // A false return means a user exception came back.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Undeclared user exceptions become UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // Fresh response read from the reply.
            response.value = new SyncOrgUserResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            if (__og != null) {
                // Buffers are handed back on every path.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for the functional syncOrgUser callbacks: ends the call via the result's
     * proxy and reports one outcome.
     */
    static public void __syncOrgUser_completed(Ice.TwowayCallbackArg1UE<SyncOrgUserResponse> __cb,
            final Ice.AsyncResult __result) {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx) __result.getProxy();
        SyncOrgUserResponseHolder response = new SyncOrgUserResponseHolder();
        try {
            __proxy.end_syncOrgUser(response, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            // Return so response is skipped.
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded SyncOrgUserResponse.
        __cb.response(response.value);
    }

    /**
     * Verifying downcast: checkedCastImpl asks the target whether it implements the type id from
     * ice_staticId(), which is a remote call. It returns null for a null proxy or an unsupported
     * type; otherwise it returns a proxy of this helper class.
     */
    public static DepartmentManagerPrx checkedCast(Ice.ObjectPrx __obj) {
        return checkedCastImpl(__obj, ice_staticId(), DepartmentManagerPrx.class, DepartmentManagerPrxHelper.class);
    }

    /**
     * Same verifying cast, with __ctx used as the context of the type-check call.
     */
    public static DepartmentManagerPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx) {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), DepartmentManagerPrx.class, DepartmentManagerPrxHelper.class);
    }

    /**
     * Facet form: the returned proxy targets the named facet of the same object, and the type
     * check is made against that facet.
     */
    public static DepartmentManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet) {
        return checkedCastImpl(__obj, __facet, ice_staticId(), DepartmentManagerPrx.class, DepartmentManagerPrxHelper.class);
    }

    /**
     * Facet and context form of the verifying cast.
     */
    public static DepartmentManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx) {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), DepartmentManagerPrx.class, DepartmentManagerPrxHelper.class);
    }

    /**
     * Re-types the proxy without contacting the server, so a wrong type only shows up when an
     * operation is invoked.
     */
    public static DepartmentManagerPrx uncheckedCast(Ice.ObjectPrx __obj) {
        return uncheckedCastImpl(__obj, DepartmentManagerPrx.class, DepartmentManagerPrxHelper.class);
    }

    /**
     * Facet form of the unchecked cast, likewise without a remote call.
     */
    public static DepartmentManagerPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet) {
        return uncheckedCastImpl(__obj, __facet, DepartmentManagerPrx.class, DepartmentManagerPrxHelper.class);
    }

    /**
     * Type ids for this interface, base id first; index 1 is this interface's own id, which
     * ice_staticId returns and the checked casts verify.
     */
    public static final String[] __ids = { "::Ice::Object", "::KK::DepartmentManager" };

    /**
     * Returns the last id of __ids; for example, a checkedCast compares the target against this
     * string.
     */
    public static String ice_staticId() {
        return __ids[1];
    }

    /**
     * Writes the proxy reference into an outgoing stream, for use when a DepartmentManagerPrx is
     * itself a parameter or field.
     */
    public static void __write(IceInternal.BasicStream __os, DepartmentManagerPrx v) {
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy from a stream and re-types it without contacting the server: a null proxy in
     * the stream yields null.
     */
    public static DepartmentManagerPrx __read(IceInternal.BasicStream __is) {
        Ice.ObjectPrx proxy = __is.readProxy();
        if (proxy != null) {
            // A non-null proxy is copied into a new helper so the caller gets the typed methods of
            // this class.
            DepartmentManagerPrxHelper result = new DepartmentManagerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static final long serialVersionUID = 0L;
}
