/*
 * Client-side proxy that sends DeviceManager operations to a remote object through the Ice runtime
 * and turns the replies back into typed response objects. Every operation uses the same pipeline.
 * The public synchronous methods call a private begin_ with the synchronous flag set and then
 * block in the matching end_. The public begin_ overloads fill in defaults for the context and the
 * callback and reach one core begin_, which marshals the request struct into an OutgoingAsync and
 * invokes it. end_ waits for the reply, sorts exceptions and decodes the response struct into a
 * holder, while callback-driven calls finish in a static completion handler that calls end_
 * through the proxy stored in the result and passes the response or the exception to the callback;
 * the static casts and __read/__write turn plain Ice proxies into this typed proxy.
 */
package KK;

/**
 * Final typed proxy with no fields of its own, so all per-call state lives in the OutgoingAsync
 * created for each invocation. The base class ObjectPrxHelperBase supplies the helpers used
 * throughout: __checkTwowayOnly, __checkAsyncTwowayOnly, getOutgoingAsync, checkedCastImpl,
 * uncheckedCastImpl and __copyFrom.
 */
public final class DeviceManagerPrxHelper extends Ice.ObjectPrxHelperBase
        implements DeviceManagerPrx {
    private static final String __applyActiveCode_name = "applyActiveCode";

    /**
     * Blocking call without a context argument. It passes false for the explicit-context flag, so
     * the runtime uses the proxy's own context. On return, response.value holds a newly decoded
     * ApplyActiveCodeResponse. If the call fails before the reply is read, the holder is not
     * written and KKException or an Ice local exception propagates.
     */
    public void applyActiveCode(ApplyActiveCodeRequest request,
            ApplyActiveCodeResponseHolder response) throws KKException {
        applyActiveCode(request, response, null, false);
    }

    /**
     * Same blocking call, but with a caller-supplied context map. The explicit flag is true, so
     * prepare uses this map in place of the proxy's context.
     */
    public void applyActiveCode(ApplyActiveCodeRequest request,
            ApplyActiveCodeResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        applyActiveCode(request, response, __ctx, true);
    }

    /**
     * Shared body of both synchronous overloads. The request goes through the asynchronous core
     * with the synchronous flag set and no callback, and the returned AsyncResult goes straight to
     * end_applyActiveCode, which blocks until the reply arrives. As a result, blocking and
     * non-blocking calls marshal and unmarshal the same way.
     */
    private void applyActiveCode(ApplyActiveCodeRequest request,
            ApplyActiveCodeResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // Rejects oneway, datagram and batch proxies before anything is sent, because the
        // operation returns a response struct and only a twoway reply can fill the holder.
        __checkTwowayOnly("applyActiveCode");
        // Order matters here: begin_ must run first to produce the result that end_ waits on. The
        // callback is null because the caller itself blocks and needs no completion notice.
        end_applyActiveCode(response,
                begin_applyActiveCode(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start with no context and no callback. The caller must later pass the returned
     * AsyncResult to end_applyActiveCode to get the response, and any send failure only surfaces
     * there. Both the explicit-context and synchronous flags are false.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest request) {
        return begin_applyActiveCode(request, null, false, false, null);
    }

    /**
     * Asynchronous start with an explicit context map. The true flag makes prepare use this map
     * instead of the proxy's own context.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_applyActiveCode(request, __ctx, true, false, null);
    }

    /**
     * Start with a generic Ice.Callback. The runtime notifies it on completion, and that callback
     * then calls end_applyActiveCode itself to get the response or the exception. The callback
     * goes unchanged to the core begin_, which accepts any CallbackBase.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest request,
            Ice.Callback __cb) {
        return begin_applyActiveCode(request, null, false, false, __cb);
    }

    /**
     * Generic callback plus explicit context. The route is the same as the context-free version,
     * with the explicit flag set.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_applyActiveCode(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback overload. Callback_DeviceManager_applyActiveCode is accepted by the core
     * begin_ as a CallbackBase, so no wrapper is built.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest request,
            Callback_DeviceManager_applyActiveCode __cb) {
        return begin_applyActiveCode(request, null, false, false, __cb);
    }

    /**
     * Typed callback together with a context map. The explicit flag is true and the synchronous
     * flag is false.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_applyActiveCode __cb) {
        return begin_applyActiveCode(request, __ctx, true, false, __cb);
    }

    /**
     * Functional-style start. It takes three callbacks, typed for the response, for
     * Ice.UserException and for Ice.Exception, and fills the boolean callback slot with null. No
     * context is passed, so the explicit flag is false.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest request,
            IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_applyActiveCode(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    /**
     * Same as the overload above, but it also forwards the Functional_BoolCallback supplied by the
     * caller.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest request,
            IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_applyActiveCode(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Functional overload with an explicit context and no boolean callback, which is forwarded as
     * null.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_applyActiveCode(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    /**
     * Functional overload with both an explicit context and a boolean callback. Every argument is
     * forwarded unchanged with the explicit flag set. Example: a call with ctx and four callbacks
     * reaches the adapter below as (request, ctx, true, false, ...).
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_applyActiveCode(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Adapter between the functional overloads and the core begin_. It wraps the separate
     * callbacks in one Functional_TwowayCallbackArg1UE, so the core method only deals with a
     * single CallbackBase.
     */
    private Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        // The constructor receives the callbacks in this order: response, user exception,
        // Ice.Exception, then the boolean callback. The anonymous subclass supplies the completion
        // step.
        return begin_applyActiveCode(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<ApplyActiveCodeResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    // The runtime calls this when the invocation finishes. It passes this wrapper
                    // to the static handler as the target for either the response or the
                    // exception.
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__applyActiveCode_completed(this, __result);
                    }
                });
    }

    /**
     * Core of every applyActiveCode invocation, blocking or not. It obtains an OutgoingAsync bound
     * to this proxy and the callback, prepares the request header, marshals the request struct and
     * sends it. The OutgoingAsync is returned even when sending failed, so every failure is
     * reported the same way, through end_ or the callback.
     */
    private Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // Rejects a non-twoway proxy before any work is done. This check sits outside the try, so
        // whatever it throws reaches the caller of begin_ directly instead of being stored in a
        // result.
        __checkAsyncTwowayOnly("applyActiveCode");
        // The operation name string used here, in prepare and in OutgoingAsync.check inside
        // end_applyActiveCode must be identical; check compares the returned result against it.
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("applyActiveCode", __cb);
        try {
            // Sets the operation name, Normal mode (the runtime treats the call as not
            // idempotent), the context with its explicit flag, and whether the caller will block
            // in end_.
            __result.prepare("applyActiveCode", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Marshals the request struct into the parameter encapsulation in the default format.
            // A null request makes __write throw a NullPointerException. That is not an
            // Ice.Exception, so it escapes the catch below and reaches the caller instead of being
            // stored in the result.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Closes the parameter encapsulation. This must follow the struct write and come
            // before invoke, which sends the finished message.
            __result.endWriteParams();
            // Sends the request. On the synchronous path the reply is then awaited in
            // end_applyActiveCode; on callback paths the runtime later calls the callback's
            // __completed.
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Ice exceptions raised while preparing, marshaling or sending are stored in the
            // result instead of being thrown. The caller then sees them from end_applyActiveCode,
            // or through the exception callback, just like a failure reported by the server.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Collects the outcome of a call started by begin_applyActiveCode. It waits for completion,
     * rethrows KKException as declared, wraps any other user exception and lets Ice local
     * exceptions propagate. On success it fills the holder with a new response decoded from the
     * reply.
     */
    public void end_applyActiveCode(ApplyActiveCodeResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Checks that the result was produced by this proxy for the applyActiveCode operation. A
        // result from another operation is rejected here rather than being misread as the wrong
        // response type.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "applyActiveCode");
        try {
            // __wait blocks until the reply or failure is in. True means a normal reply whose
            // parameters can be read. False means the server raised a user exception that is still
            // encoded in the reply. A local failure recorded by abort is thrown from this call
            // instead.
            if (!__og.__wait()) {
                try {
                    // Decodes and throws the user exception held in the reply; the catch clauses
                    // below sort it by type.
                    __og.throwUserException();
                } catch (KKException ex) {
                    // KKException is the only user exception this operation declares, so it passes
                    // through unchanged.
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Any other user exception cannot leave through the KKException-only
                    // signature. It is wrapped in Ice.UnknownUserException, which carries its type
                    // id and keeps the original as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Opens the reply's parameter encapsulation for reading. This is reached only after a
            // normal reply.
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new response object is made for each call, so a holder reused across calls never
            // shares an object with an earlier reply.
            response.value = new ApplyActiveCodeResponse();
            response.value.__read(__is);
            // Closes the encapsulation once the struct has been decoded.
            __og.endReadParams();
        } finally {
            // Runs on success and on every exception path, so the message buffers are handed back
            // for reuse either way.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for the functional callback path. It recovers the typed proxy from the
     * result, calls end_applyActiveCode into a local holder, and then calls exactly one of the
     * callback's methods: exception on failure, response on success.
     */
    static public void __applyActiveCode_completed(
            Ice.TwowayCallbackArg1UE<ApplyActiveCodeResponse> __cb, Ice.AsyncResult __result) {
        // The cast holds because the result was created by begin_applyActiveCode on a
        // DeviceManagerPrx. It lets the handler reuse end_applyActiveCode instead of decoding the
        // reply a second time.
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        // Local holder: the response reaches the caller only through __cb.response.
        ApplyActiveCodeResponseHolder response = new ApplyActiveCodeResponseHolder();
        try {
            __proxy.end_applyActiveCode(response, __result);
        } catch (Ice.UserException __ex) {
            // end_applyActiveCode declares only KKException, so this branch receives KKException.
            // Other server user exceptions arrive wrapped as UnknownUserException, which is an Ice
            // local exception, and land in the next branch.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            // Local failures end up here, including those recorded by abort while sending and
            // errors raised while waiting. The early return keeps response from also being called.
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            // Ice.SystemException gets a separate catch and is passed on to the same exception
            // callback.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_applyActiveCode returned normally, so response.value is the
        // decoded reply.
        __cb.response(response.value);
    }

    private static final String __bindDevice2User_name = "bindDevice2User";

    /**
     * Blocking bindDevice2User without a context. It follows the same flow as applyActiveCode: the
     * explicit-context flag is false, so the proxy's context applies.
     */
    public void bindDevice2User(BindDevice2UserRequest request,
            BindDevice2UserResponseHolder response) throws KKException {
        bindDevice2User(request, response, null, false);
    }

    /**
     * Context-taking blocking variant. The map is marked explicit and replaces the proxy's context
     * for this one call.
     */
    public void bindDevice2User(BindDevice2UserRequest request,
            BindDevice2UserResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        bindDevice2User(request, response, __ctx, true);
    }

    /**
     * Sends through the asynchronous core with synchronous set and no callback, then blocks in
     * end_bindDevice2User on that same result. If end_ were skipped, the caller would never see
     * the reply or a send failure.
     */
    private void bindDevice2User(BindDevice2UserRequest request,
            BindDevice2UserResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // A twoway proxy is required because the reply carries a BindDevice2UserResponse that must
        // be decoded into the holder.
        __checkTwowayOnly("bindDevice2User");
        end_bindDevice2User(response,
                begin_bindDevice2User(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Start without a context or callback. The returned result must later go to
     * end_bindDevice2User, which is where a send failure or server error finally shows up.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest request) {
        return begin_bindDevice2User(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_bindDevice2User(request, __ctx, true, false, null);
    }

    /**
     * Both the Ice.Callback overloads and the Callback_DeviceManager_bindDevice2User overloads
     * pass the callback unchanged to the core begin_, since the core accepts any CallbackBase.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest request,
            Ice.Callback __cb) {
        return begin_bindDevice2User(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_bindDevice2User(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest request,
            Callback_DeviceManager_bindDevice2User __cb) {
        return begin_bindDevice2User(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_bindDevice2User __cb) {
        return begin_bindDevice2User(request, __ctx, true, false, __cb);
    }

    /**
     * Functional overloads. The explicit flag is true only in the two that take a context, and a
     * missing boolean callback is forwarded as null.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest request,
            IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_bindDevice2User(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest request,
            IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_bindDevice2User(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_bindDevice2User(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_bindDevice2User(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Bundles the three typed callbacks and the optional boolean callback into one
     * Functional_TwowayCallbackArg1UE, whose __completed hands off to __bindDevice2User_completed.
     */
    private Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_bindDevice2User(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<BindDevice2UserResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__bindDevice2User_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for bindDevice2User. It obtains an OutgoingAsync, prepares it with the literal
     * operation name and Normal mode, writes the request struct and invokes it, then returns the
     * result whether or not sending worked.
     */
    private Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // Non-twoway proxies are refused here, outside the try, so this failure is thrown straight
        // out of begin_bindDevice2User.
        __checkAsyncTwowayOnly("bindDevice2User");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("bindDevice2User", __cb);
        try {
            __result.prepare("bindDevice2User", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // A null request fails here with a NullPointerException. It bypasses the Ice.Exception
            // catch and propagates out of begin_bindDevice2User.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Deferred failure: stored in the result and raised later by end_bindDevice2User or
            // passed to the exception callback.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Reads the outcome of bindDevice2User. Example: if the server raises KKException, __wait
     * returns false, throwUserException throws it, the first catch rethrows it unchanged, and the
     * holder is never written.
     */
    public void end_bindDevice2User(BindDevice2UserResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Rejects a result that belongs to a different operation name or proxy before any
        // decoding.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "bindDevice2User");
        try {
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Unexpected user exception types become UnknownUserException, so the declared
                    // signature stays KKException-only.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new BindDevice2UserResponse is created for each call and filled from the reply
            // stream.
            response.value = new BindDevice2UserResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffer caching runs on every exit path, including when KKException is rethrown.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for bindDevice2User. It calls end_ through the proxy stored in the
     * result and forwards either the decoded response or the exception, never both.
     */
    static public void __bindDevice2User_completed(
            Ice.TwowayCallbackArg1UE<BindDevice2UserResponse> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        BindDevice2UserResponseHolder response = new BindDevice2UserResponseHolder();
        try {
            __proxy.end_bindDevice2User(response, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Success path: delivers the response that end_bindDevice2User read.
        __cb.response(response.value);
    }

    private static final String __controlDevice_name = "controlDevice";

    /**
     * Blocking controlDevice with the proxy's own context, since the explicit flag is false. The
     * holder receives a ControlDeviceResponse on success.
     */
    public void controlDevice(ControlDeviceRequest request,
            ControlDeviceResponseHolder response) throws KKException {
        controlDevice(request, response, null, false);
    }

    /**
     * Blocking controlDevice with the given context marked explicit.
     */
    public void controlDevice(ControlDeviceRequest request,
            ControlDeviceResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        controlDevice(request, response, __ctx, true);
    }

    /**
     * Synchronous path built on the asynchronous one: begin_controlDevice with synchronous true
     * and no callback, then end_controlDevice waits for and decodes the reply.
     */
    private void controlDevice(ControlDeviceRequest request,
            ControlDeviceResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // A twoway-only check is needed because a response is expected. Oneway or batch proxies
        // fail here before any message is built.
        __checkTwowayOnly("controlDevice");
        end_controlDevice(response,
                begin_controlDevice(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start. Example: begin_controlDevice(req) becomes the core call (req, null,
     * false, false, null), and the caller later passes the returned result to end_controlDevice.
     */
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest request) {
        return begin_controlDevice(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_controlDevice(request, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback start. Because Ice.Callback is a CallbackBase, it is passed to the core
     * unchanged; that callback must itself call end_controlDevice to get the response.
     */
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest request,
            Ice.Callback __cb) {
        return begin_controlDevice(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_controlDevice(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start without a context. Like the generic one, it goes straight to the core
     * begin_.
     */
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest request,
            Callback_DeviceManager_controlDevice __cb) {
        return begin_controlDevice(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_controlDevice __cb) {
        return begin_controlDevice(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start without a context or boolean callback. Null fills the boolean slot and the
     * explicit flag is false.
     */
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest request,
            IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_controlDevice(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest request,
            IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_controlDevice(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_controlDevice(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_controlDevice(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Wraps the separate functional callbacks into one two-way callback object, so the core
     * begin_controlDevice can treat every callback style the same.
     */
    private Ice.AsyncResult begin_controlDevice(ControlDeviceRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        // The anonymous subclass links this wrapper to __controlDevice_completed, which decodes
        // the reply and picks the response or exception callback.
        return begin_controlDevice(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<ControlDeviceResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__controlDevice_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for controlDevice. All begin_ overloads and the blocking path end up here with
     * their flags resolved.
     */
    private Ice.AsyncResult begin_controlDevice(ControlDeviceRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // This check is outside the try, so a non-twoway proxy makes begin_controlDevice throw
        // instead of returning a failed result.
        __checkAsyncTwowayOnly("controlDevice");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("controlDevice", __cb);
        try {
            // Normal mode and the literal operation name go into the request header. The name must
            // match the one end_controlDevice checks.
            __result.prepare("controlDevice", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Writes the ControlDeviceRequest into the parameter encapsulation. The encapsulation
            // must be closed by endWriteParams before invoke.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Ice exceptions from preparing, writing or sending are stored here and raised from
            // end_controlDevice or passed to the exception callback.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes a controlDevice call. It validates the result, waits, sorts exceptions, and on
     * success decodes a new ControlDeviceResponse into the holder.
     */
    public void end_controlDevice(ControlDeviceResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Confirms the result belongs to this proxy and to the controlDevice operation; results
        // from other operations are refused.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "controlDevice");
        try {
            // False means the server answered with a user exception, which is decoded and thrown
            // just below; true means the reply parameters follow.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // A user exception other than KKException is wrapped, keeping its type id, so
                    // only KKException leaves through the signature.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new response object is created and filled from the stream, so no earlier reply's
            // object is reused.
            response.value = new ControlDeviceResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffers are cached whether the method returns or throws.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for functional callbacks on controlDevice. It reuses end_controlDevice
     * through the proxy recovered from the result, then hands the outcome to the callback.
     */
    static public void __controlDevice_completed(
            Ice.TwowayCallbackArg1UE<ControlDeviceResponse> __cb, Ice.AsyncResult __result) {
        // The proxy comes from the result itself, so this static method needs no reference to the
        // original proxy object.
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        ControlDeviceResponseHolder response = new ControlDeviceResponseHolder();
        try {
            __proxy.end_controlDevice(response, __result);
        } catch (Ice.UserException __ex) {
            // Each failure branch calls the exception callback and returns, which keeps the
            // response callback from firing.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Only a normal return from end_controlDevice reaches this point.
        __cb.response(response.value);
    }

    private static final String __deviceLocate_name = "deviceLocate";

    /**
     * Blocking deviceLocate that uses the proxy's default context and fills the holder with a
     * DeviceLocateResponse.
     */
    public void deviceLocate(DeviceLocateRequest request,
            DeviceLocateResponseHolder response) throws KKException {
        deviceLocate(request, response, null, false);
    }

    /**
     * Blocking deviceLocate with an explicit context map for this call only.
     */
    public void deviceLocate(DeviceLocateRequest request,
            DeviceLocateResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        deviceLocate(request, response, __ctx, true);
    }

    /**
     * Starts through the core begin_deviceLocate with synchronous true and a null callback, then
     * waits in end_deviceLocate on the same result object.
     */
    private void deviceLocate(DeviceLocateRequest request,
            DeviceLocateResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // Refuses a non-twoway proxy before sending, since the response can only arrive on a
        // twoway call.
        __checkTwowayOnly("deviceLocate");
        end_deviceLocate(response,
                begin_deviceLocate(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start with no context or callback. The returned result must be completed with
     * end_deviceLocate to see the response or any error.
     */
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest request) {
        return begin_deviceLocate(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_deviceLocate(request, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback start; the callback goes unchanged to the core sender.
     */
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest request,
            Ice.Callback __cb) {
        return begin_deviceLocate(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_deviceLocate(request, __ctx, true, false, __cb);
    }

    /**
     * Typed Callback_DeviceManager_deviceLocate start; it is also passed directly as the
     * CallbackBase.
     */
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest request,
            Callback_DeviceManager_deviceLocate __cb) {
        return begin_deviceLocate(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_deviceLocate __cb) {
        return begin_deviceLocate(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start without a context; the boolean callback slot is null.
     */
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest request,
            IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_deviceLocate(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest request,
            IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_deviceLocate(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_deviceLocate(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_deviceLocate(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Wraps the typed response callback and the two exception callbacks, plus the optional boolean
     * callback, in one object that __deviceLocate_completed finishes.
     */
    private Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        // The anonymous wrapper's __completed is the only link between the runtime's completion
        // notice and the static handler.
        return begin_deviceLocate(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<DeviceLocateResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__deviceLocate_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for deviceLocate: twoway check, OutgoingAsync creation, header preparation,
     * request marshaling, invoke.
     */
    private Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // Thrown directly to the caller of begin_, because it comes before the try block.
        __checkAsyncTwowayOnly("deviceLocate");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("deviceLocate", __cb);
        try {
            // Normal mode and the literal name "deviceLocate" are recorded. end_deviceLocate
            // checks the same string when the result comes back.
            __result.prepare("deviceLocate", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // The DeviceLocateRequest struct writes itself into the started encapsulation. A null
            // request throws a NullPointerException that escapes the Ice.Exception catch.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Send-time Ice failures are stored, not thrown, so they appear when the result is
            // completed.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes deviceLocate. Failure cases: KKException is rethrown, other user exceptions are
     * wrapped, and local exceptions propagate from __wait; otherwise the holder gets the decoded
     * reply.
     */
    public void end_deviceLocate(DeviceLocateResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Refuses a result that was produced for another operation or another proxy.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "deviceLocate");
        try {
            // The boolean distinguishes a normal reply from a user-exception reply; a local
            // failure is thrown from inside __wait instead.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Non-KKException user exceptions become UnknownUserException, keeping their
                    // type id and the original as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new DeviceLocateResponse is created for each call before decoding.
            response.value = new DeviceLocateResponse();
            // Decodes the response fields from the reply stream in the order the struct defines.
            response.value.__read (__is);
            __og.endReadParams();
        } finally {
            // Buffer caching happens on every exit path.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for functional callbacks on deviceLocate. Exactly one of exception or
     * response is called on the callback.
     */
    static public void __deviceLocate_completed(
            Ice.TwowayCallbackArg1UE<DeviceLocateResponse> __cb, Ice.AsyncResult __result) {
        // Casting the stored proxy back to DeviceManagerPrx lets the handler call end_deviceLocate
        // without a reference to the original proxy.
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        DeviceLocateResponseHolder response = new DeviceLocateResponseHolder();
        try {
            __proxy.end_deviceLocate(response, __result);
        } catch (Ice.UserException __ex) {
            // The KKException branch; the local and system branches below forward in the same way
            // and also return at once.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Reached only on success; delivers the decoded DeviceLocateResponse.
        __cb.response(response.value);
    }

    private static final String __exRegisterDevice_name = "exRegisterDevice";

    /**
     * Blocking exRegisterDevice. Its request type is ExRegisterDeviceRequest, but its response and
     * holder are the RegisterDeviceResponse types also used by registerDevice, so one holder type
     * serves both operations.
     */
    public void exRegisterDevice(ExRegisterDeviceRequest request,
            RegisterDeviceResponseHolder response) throws KKException {
        exRegisterDevice(request, response, null, false);
    }

    /**
     * Context-taking variant; the map is used instead of the proxy's context.
     */
    public void exRegisterDevice(ExRegisterDeviceRequest request,
            RegisterDeviceResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        exRegisterDevice(request, response, __ctx, true);
    }

    /**
     * Blocks by calling begin_exRegisterDevice with synchronous true and then end_exRegisterDevice
     * on the result.
     */
    private void exRegisterDevice(ExRegisterDeviceRequest request,
            RegisterDeviceResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // A twoway proxy is required because a RegisterDeviceResponse comes back.
        __checkTwowayOnly("exRegisterDevice");
        end_exRegisterDevice(response,
                begin_exRegisterDevice(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start. The caller finishes the call with end_exRegisterDevice, passing a
     * RegisterDeviceResponseHolder.
     */
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest request) {
        return begin_exRegisterDevice(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_exRegisterDevice(request, __ctx, true, false, null);
    }

    /**
     * Generic callback start; the callback is passed through unchanged to the core sender.
     */
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest request,
            Ice.Callback __cb) {
        return begin_exRegisterDevice(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_exRegisterDevice(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start, specific to exRegisterDevice even though the response type is shared
     * with registerDevice.
     */
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest request,
            Callback_DeviceManager_exRegisterDevice __cb) {
        return begin_exRegisterDevice(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_exRegisterDevice __cb) {
        return begin_exRegisterDevice(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start. The response callback is typed for RegisterDeviceResponse, matching what
     * end_exRegisterDevice decodes.
     */
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest request,
            IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_exRegisterDevice(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest request,
            IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_exRegisterDevice(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_exRegisterDevice(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_exRegisterDevice(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Adapter that wraps the functional callbacks so __exRegisterDevice_completed can deliver a
     * RegisterDeviceResponse.
     */
    private Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_exRegisterDevice(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<RegisterDeviceResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__exRegisterDevice_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for exRegisterDevice. The operation string "exRegisterDevice" is what the server
     * dispatches on, so sharing response types with registerDevice does not affect which operation
     * runs.
     */
    private Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // The twoway check sits outside the try, so its failure is thrown straight out of
        // begin_exRegisterDevice.
        __checkAsyncTwowayOnly("exRegisterDevice");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("exRegisterDevice", __cb);
        try {
            // Header setup with the literal operation name, Normal mode, the context and the
            // synchronous flag.
            __result.prepare("exRegisterDevice", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Marshals the ExRegisterDeviceRequest; the encapsulation is closed right after and
            // before invoke.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Stores any Ice exception from sending so the result reports it later.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes exRegisterDevice and decodes a RegisterDeviceResponse into the holder, using the
     * same response struct as end_registerDevice.
     */
    public void end_exRegisterDevice(RegisterDeviceResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // The operation name check keeps a result from registerDevice, which has the same response
        // type, from being accepted here.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "exRegisterDevice");
        try {
            // False leads to the user-exception path; true leads to decoding the response.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Any undeclared user exception is wrapped in UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new RegisterDeviceResponse is created for each call and then filled from the
            // stream.
            response.value = new RegisterDeviceResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for exRegisterDevice. It calls end_exRegisterDevice through the
     * recovered proxy and forwards either the exception or the response.
     */
    static public void __exRegisterDevice_completed(
            Ice.TwowayCallbackArg1UE<RegisterDeviceResponse> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        // Local holder of the shared RegisterDeviceResponse type.
        RegisterDeviceResponseHolder response = new RegisterDeviceResponseHolder();
        try {
            __proxy.end_exRegisterDevice(response, __result);
        } catch (Ice.UserException __ex) {
            // Exception branches return at once, so response is called only on success.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Success: delivers the decoded RegisterDeviceResponse.
        __cb.response(response.value);
    }

    private static final String __expRegisterDevice_name = "expRegisterDevice";

    /**
     * Blocking expRegisterDevice with ExpRegisterDevice request and response types. Only the
     * operation string tells it apart from exRegisterDevice on the wire, so the exact spelling
     * must be kept.
     */
    public void expRegisterDevice(ExpRegisterDeviceRequest request,
            ExpRegisterDeviceResponseHolder response) throws KKException {
        expRegisterDevice(request, response, null, false);
    }

    /**
     * Blocking expRegisterDevice with an explicit context map.
     */
    public void expRegisterDevice(ExpRegisterDeviceRequest request,
            ExpRegisterDeviceResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        expRegisterDevice(request, response, __ctx, true);
    }

    /**
     * Runs through the core sender with synchronous true, then blocks in end_expRegisterDevice for
     * the reply.
     */
    private void expRegisterDevice(ExpRegisterDeviceRequest request,
            ExpRegisterDeviceResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // Non-twoway proxies cannot carry the ExpRegisterDeviceResponse back and are refused here.
        __checkTwowayOnly("expRegisterDevice");
        end_expRegisterDevice(response,
                begin_expRegisterDevice(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start without a context. The result must be completed with
     * end_expRegisterDevice.
     */
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest request) {
        return begin_expRegisterDevice(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_expRegisterDevice(request, __ctx, true, false, null);
    }

    /**
     * Generic callback start, forwarded directly to the core.
     */
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest request,
            Ice.Callback __cb) {
        return begin_expRegisterDevice(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_expRegisterDevice(request, __ctx, true, false, __cb);
    }

    /**
     * Typed Callback_DeviceManager_expRegisterDevice start, also forwarded directly as a
     * CallbackBase.
     */
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest request,
            Callback_DeviceManager_expRegisterDevice __cb) {
        return begin_expRegisterDevice(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_expRegisterDevice __cb) {
        return begin_expRegisterDevice(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start with a null boolean callback and no explicit context.
     */
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest request,
            IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_expRegisterDevice(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest request,
            IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_expRegisterDevice(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_expRegisterDevice(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_expRegisterDevice(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Wraps the functional callbacks so __expRegisterDevice_completed can route the outcome.
     */
    private Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_expRegisterDevice(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<ExpRegisterDeviceResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__expRegisterDevice_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for expRegisterDevice, shared by every overload.
     */
    private Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // A non-twoway proxy fails here and the exception goes straight to the caller.
        __checkAsyncTwowayOnly("expRegisterDevice");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("expRegisterDevice", __cb);
        try {
            // The literal "expRegisterDevice" here must equal the name given to
            // OutgoingAsync.check in end_expRegisterDevice.
            __result.prepare("expRegisterDevice", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Writes the request struct; a null request raises a NullPointerException that escapes
            // the catch below.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Send-time Ice exceptions are stored in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes expRegisterDevice: waits, sorts exceptions, and decodes a new
     * ExpRegisterDeviceResponse on success.
     */
    public void end_expRegisterDevice(ExpRegisterDeviceResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Validates that the result came from this proxy's expRegisterDevice call.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "expRegisterDevice");
        try {
            // __wait returns false when the reply carries a user exception; local failures are
            // thrown from it directly.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new ExpRegisterDeviceResponse is created before reading, so the holder receives a
            // new object on each call.
            response.value = new ExpRegisterDeviceResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for expRegisterDevice: reuses end_expRegisterDevice and reports the
     * outcome once.
     */
    static public void __expRegisterDevice_completed(
            Ice.TwowayCallbackArg1UE<ExpRegisterDeviceResponse> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        ExpRegisterDeviceResponseHolder response = new ExpRegisterDeviceResponseHolder();
        try {
            __proxy.end_expRegisterDevice(response, __result);
        } catch (Ice.UserException __ex) {
            // The KKException branch; the branches below handle local and system exceptions the
            // same way.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Reached only after a normal reply.
        __cb.response(response.value);
    }

    private static final String __getDeviceBindUsers_name = "getDeviceBindUsers";

    /**
     * Blocking getDeviceBindUsers using the proxy's default context; the holder receives a
     * GetDeviceBindUsersResponse.
     */
    public void getDeviceBindUsers(GetDeviceBindUsersRequest request,
            GetDeviceBindUsersResponseHolder response) throws KKException {
        getDeviceBindUsers(request, response, null, false);
    }

    /**
     * Blocking getDeviceBindUsers with an explicit per-call context.
     */
    public void getDeviceBindUsers(GetDeviceBindUsersRequest request,
            GetDeviceBindUsersResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        getDeviceBindUsers(request, response, __ctx, true);
    }

    /**
     * Synchronous call made as begin_getDeviceBindUsers with synchronous true, followed right away
     * by end_getDeviceBindUsers.
     */
    private void getDeviceBindUsers(GetDeviceBindUsersRequest request,
            GetDeviceBindUsersResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // Twoway only, since the response struct has to come back.
        __checkTwowayOnly("getDeviceBindUsers");
        end_getDeviceBindUsers(response,
                begin_getDeviceBindUsers(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; complete it with end_getDeviceBindUsers to read the result or see any
     * failure.
     */
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest request) {
        return begin_getDeviceBindUsers(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_getDeviceBindUsers(request, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback start. That callback must call end_getDeviceBindUsers itself to get the
     * response.
     */
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest request,
            Ice.Callback __cb) {
        return begin_getDeviceBindUsers(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_getDeviceBindUsers(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start, forwarded to the core without wrapping.
     */
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest request,
            Callback_DeviceManager_getDeviceBindUsers __cb) {
        return begin_getDeviceBindUsers(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceBindUsers __cb) {
        return begin_getDeviceBindUsers(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start with no context; null is forwarded for the boolean callback.
     */
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest request,
            IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_getDeviceBindUsers(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest request,
            IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_getDeviceBindUsers(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_getDeviceBindUsers(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_getDeviceBindUsers(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Wraps the functional callbacks into one object that __getDeviceBindUsers_completed finishes.
     */
    private Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_getDeviceBindUsers(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<GetDeviceBindUsersResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__getDeviceBindUsers_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender: check, create the OutgoingAsync, prepare, write the request, invoke, return the
     * result.
     */
    private Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // Outside the try block, so this failure is thrown from begin_getDeviceBindUsers rather
        // than stored.
        __checkAsyncTwowayOnly("getDeviceBindUsers");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("getDeviceBindUsers", __cb);
        try {
            // Normal mode and the literal operation name go into the header;
            // end_getDeviceBindUsers checks the same name.
            __result.prepare("getDeviceBindUsers", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Marshals the GetDeviceBindUsersRequest; endWriteParams must close the encapsulation
            // before invoke.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Ice exceptions while sending become the result's stored failure.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes getDeviceBindUsers. Example: on a normal reply __wait returns true, the
     * user-exception block is skipped, and a new GetDeviceBindUsersResponse is decoded into
     * response.value.
     */
    public void end_getDeviceBindUsers(GetDeviceBindUsersResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Refuses results from other operations or proxies.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "getDeviceBindUsers");
        try {
            // A false return means the server raised a user exception; it is thrown and sorted
            // below.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Undeclared user exceptions are wrapped so that only KKException leaves as a
                    // user exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new response object is created for each call before decoding.
            response.value = new GetDeviceBindUsersResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffers are cached on every exit path.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getDeviceBindUsers: calls end_ through the recovered proxy and
     * calls exactly one callback method.
     */
    static public void __getDeviceBindUsers_completed(
            Ice.TwowayCallbackArg1UE<GetDeviceBindUsersResponse> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        GetDeviceBindUsersResponseHolder response = new GetDeviceBindUsersResponseHolder();
        try {
            __proxy.end_getDeviceBindUsers(response, __result);
        } catch (Ice.UserException __ex) {
            // The exception is forwarded and the handler returns, so response is skipped.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Success: passes the decoded GetDeviceBindUsersResponse to the callback.
        __cb.response(response.value);
    }

    private static final String __getDeviceInfo_name = "getDeviceInfo";

    /**
     * Blocking getDeviceInfo with the proxy's default context; the holder receives a
     * GetDeviceInfoResponse.
     */
    public void getDeviceInfo(GetDeviceInfoRequest request,
            GetDeviceInfoResponseHolder response) throws KKException {
        getDeviceInfo(request, response, null, false);
    }

    /**
     * Blocking getDeviceInfo with an explicit context map.
     */
    public void getDeviceInfo(GetDeviceInfoRequest request,
            GetDeviceInfoResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        getDeviceInfo(request, response, __ctx, true);
    }

    /**
     * Builds the blocking call from begin_getDeviceInfo, with synchronous true and no callback,
     * and end_getDeviceInfo.
     */
    private void getDeviceInfo(GetDeviceInfoRequest request,
            GetDeviceInfoResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // Refuses non-twoway proxies because the response must be read from a reply.
        __checkTwowayOnly("getDeviceInfo");
        end_getDeviceInfo(response,
                begin_getDeviceInfo(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; the returned result is later passed to end_getDeviceInfo.
     */
    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest request) {
        return begin_getDeviceInfo(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_getDeviceInfo(request, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback start, passed unchanged to the core sender.
     */
    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest request,
            Ice.Callback __cb) {
        return begin_getDeviceInfo(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_getDeviceInfo(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start, also passed unchanged.
     */
    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest request,
            Callback_DeviceManager_getDeviceInfo __cb) {
        return begin_getDeviceInfo(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceInfo __cb) {
        return begin_getDeviceInfo(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start with no context; the boolean slot is null.
     */
    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest request,
            IceInternal.Functional_GenericCallback1<GetDeviceInfoResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_getDeviceInfo(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest request,
            IceInternal.Functional_GenericCallback1<GetDeviceInfoResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_getDeviceInfo(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<GetDeviceInfoResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_getDeviceInfo(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<GetDeviceInfoResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_getDeviceInfo(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Wraps the functional callbacks for __getDeviceInfo_completed.
     */
    private Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<GetDeviceInfoResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_getDeviceInfo(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<GetDeviceInfoResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__getDeviceInfo_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for getDeviceInfo, where all overloads converge.
     */
    private Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // The twoway check runs before the try, so its failure is thrown rather than stored.
        __checkAsyncTwowayOnly("getDeviceInfo");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("getDeviceInfo", __cb);
        try {
            // Records the literal "getDeviceInfo" name, Normal mode, the context and the
            // synchronous flag in the request.
            __result.prepare("getDeviceInfo", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Marshals the GetDeviceInfoRequest. A null request throws a NullPointerException that
            // is not caught by the Ice.Exception handler.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Ice failures during sending are kept in the result for end_getDeviceInfo.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes getDeviceInfo: rethrows KKException, wraps other user exceptions, lets local
     * exceptions through, and decodes the response on success.
     */
    public void end_getDeviceInfo(GetDeviceInfoResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Checks that the result matches this proxy and the getDeviceInfo operation.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "getDeviceInfo");
        try {
            // False means a user exception is encoded in the reply; true means the response
            // parameters can be read.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Other user exception types are wrapped in UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new GetDeviceInfoResponse is created and then decoded from the stream.
            response.value = new GetDeviceInfoResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffers are cached whether decoding succeeds or an exception propagates.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getDeviceInfo, routing the outcome to exactly one callback method.
     */
    static public void __getDeviceInfo_completed(
            Ice.TwowayCallbackArg1UE<GetDeviceInfoResponse> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        GetDeviceInfoResponseHolder response = new GetDeviceInfoResponseHolder();
        try {
            __proxy.end_getDeviceInfo(response, __result);
        } catch (Ice.UserException __ex) {
            // Exception branch; the return prevents a response call after it.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Only a successful end_getDeviceInfo reaches this line.
        __cb.response(response.value);
    }

    private static final String __getDeviceState_name = "getDeviceState";

    /**
     * Blocking getDeviceState with the default context; the holder receives a
     * GetDeviceStateResponse.
     */
    public void getDeviceState(GetDeviceStateRequest request,
            GetDeviceStateResponseHolder response) throws KKException {
        getDeviceState(request, response, null, false);
    }

    /**
     * Blocking getDeviceState with an explicit context.
     */
    public void getDeviceState(GetDeviceStateRequest request,
            GetDeviceStateResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        getDeviceState(request, response, __ctx, true);
    }

    /**
     * Sends through the core with synchronous true, then waits in end_getDeviceState.
     */
    private void getDeviceState(GetDeviceStateRequest request,
            GetDeviceStateResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // Twoway only, because a response is expected.
        __checkTwowayOnly("getDeviceState");
        end_getDeviceState(response,
                begin_getDeviceState(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; the caller completes it with end_getDeviceState.
     */
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest request) {
        return begin_getDeviceState(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_getDeviceState(request, __ctx, true, false, null);
    }

    /**
     * Generic callback start, forwarded directly.
     */
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest request,
            Ice.Callback __cb) {
        return begin_getDeviceState(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_getDeviceState(request, __ctx, true, false, __cb);
    }

    /**
     * Typed Callback_DeviceManager_getDeviceState start, forwarded directly.
     */
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest request,
            Callback_DeviceManager_getDeviceState __cb) {
        return begin_getDeviceState(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceState __cb) {
        return begin_getDeviceState(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start without a context or boolean callback.
     */
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest request,
            IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_getDeviceState(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest request,
            IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_getDeviceState(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_getDeviceState(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_getDeviceState(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Functional adapter; its __completed calls __getDeviceState_completed.
     */
    private Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_getDeviceState(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<GetDeviceStateResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__getDeviceState_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for getDeviceState; it uses the GetDeviceState types, distinct from those of
     * getDeviceState6.
     */
    private Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // A non-twoway proxy fails here with the exception thrown straight to the caller.
        __checkAsyncTwowayOnly("getDeviceState");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("getDeviceState", __cb);
        try {
            // The operation name "getDeviceState" must stay distinct from "getDeviceState6", since
            // the server dispatches on this string.
            __result.prepare("getDeviceState", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Writes the GetDeviceStateRequest into the parameter block.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Stores Ice exceptions raised while sending.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes getDeviceState and decodes a GetDeviceStateResponse into the holder.
     */
    public void end_getDeviceState(GetDeviceStateResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // OutgoingAsync.check compares against "getDeviceState", so a result from getDeviceState6
        // is refused here.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "getDeviceState");
        try {
            // Waits for completion; a false result leads to the user-exception handling below.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new response object is created for each call before decoding.
            response.value = new GetDeviceStateResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffer caching runs on every exit.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getDeviceState.
     */
    static public void __getDeviceState_completed(
            Ice.TwowayCallbackArg1UE<GetDeviceStateResponse> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        GetDeviceStateResponseHolder response = new GetDeviceStateResponseHolder();
        try {
            __proxy.end_getDeviceState(response, __result);
        } catch (Ice.UserException __ex) {
            // Forwards the exception and returns, so response is not called.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded response after a normal reply.
        __cb.response(response.value);
    }

    private static final String __getDeviceState6_name = "getDeviceState6";

    /**
     * Blocking getDeviceState6 with the default context; it uses the GetDeviceState6 request,
     * response and holder types.
     */
    public void getDeviceState6(GetDeviceState6Request request,
            GetDeviceState6ResponseHolder response) throws KKException {
        getDeviceState6(request, response, null, false);
    }

    /**
     * Blocking getDeviceState6 with an explicit context map.
     */
    public void getDeviceState6(GetDeviceState6Request request,
            GetDeviceState6ResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        getDeviceState6(request, response, __ctx, true);
    }

    /**
     * Blocking path: begin_getDeviceState6 with synchronous true, then end_getDeviceState6 on the
     * same result.
     */
    private void getDeviceState6(GetDeviceState6Request request,
            GetDeviceState6ResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // Twoway only, since a GetDeviceState6Response must be returned.
        __checkTwowayOnly("getDeviceState6");
        end_getDeviceState6(response,
                begin_getDeviceState6(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; complete it with end_getDeviceState6.
     */
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request request) {
        return begin_getDeviceState6(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request request,
            java.util.Map<String, String> __ctx) {
        return begin_getDeviceState6(request, __ctx, true, false, null);
    }

    /**
     * Generic callback start, forwarded unchanged.
     */
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request request,
            Ice.Callback __cb) {
        return begin_getDeviceState6(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_getDeviceState6(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start, forwarded unchanged.
     */
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request request,
            Callback_DeviceManager_getDeviceState6 __cb) {
        return begin_getDeviceState6(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceState6 __cb) {
        return begin_getDeviceState6(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start with a null boolean callback and no context.
     */
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request request,
            IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_getDeviceState6(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request request,
            IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_getDeviceState6(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_getDeviceState6(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_getDeviceState6(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Wraps the functional callbacks for __getDeviceState6_completed.
     */
    private Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_getDeviceState6(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<GetDeviceState6Response>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__getDeviceState6_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for getDeviceState6.
     */
    private Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // Refuses a non-twoway proxy outside the try block.
        __checkAsyncTwowayOnly("getDeviceState6");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("getDeviceState6", __cb);
        try {
            // Normal mode and the literal name "getDeviceState6"; end_getDeviceState6 checks the
            // same string.
            __result.prepare("getDeviceState6", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Marshals the GetDeviceState6Request; a null request raises a NullPointerException
            // that is not caught below.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Send-time Ice exceptions are stored for later reporting.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes getDeviceState6: validates, waits, sorts exceptions and decodes a new
     * GetDeviceState6Response.
     */
    public void end_getDeviceState6(GetDeviceState6ResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Refuses a result from any other operation, including getDeviceState.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "getDeviceState6");
        try {
            // False means the reply holds a user exception.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Undeclared user exceptions are wrapped in UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new response object is created for each call.
            response.value = new GetDeviceState6Response();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffers are cached on every exit path.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getDeviceState6.
     */
    static public void __getDeviceState6_completed(
            Ice.TwowayCallbackArg1UE<GetDeviceState6Response> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        GetDeviceState6ResponseHolder response = new GetDeviceState6ResponseHolder();
        try {
            __proxy.end_getDeviceState6(response, __result);
        } catch (Ice.UserException __ex) {
            // Exception branch; it returns before the response call.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Success delivery of the decoded GetDeviceState6Response.
        __cb.response(response.value);
    }

    private static final String __keepAlive_name = "keepAlive";

    /**
     * Blocking keepAlive with the default context. A response struct is still returned, so it is a
     * full twoway round trip with a KeepAliveResponse decoded into the holder.
     */
    public void keepAlive(KeepAliveRequest request,
            KeepAliveResponseHolder response) throws KKException {
        keepAlive(request, response, null, false);
    }

    /**
     * Blocking keepAlive with an explicit context.
     */
    public void keepAlive(KeepAliveRequest request,
            KeepAliveResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        keepAlive(request, response, __ctx, true);
    }

    /**
     * Blocks by pairing begin_keepAlive, with synchronous true, with end_keepAlive.
     */
    private void keepAlive(KeepAliveRequest request,
            KeepAliveResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // A oneway proxy is refused even though this is keepAlive, because the holder can only be
        // filled from a reply.
        __checkTwowayOnly("keepAlive");
        end_keepAlive(response,
                begin_keepAlive(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; the caller completes it with end_keepAlive.
     */
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest request) {
        return begin_keepAlive(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_keepAlive(request, __ctx, true, false, null);
    }

    /**
     * Generic callback start, forwarded to the core unchanged.
     */
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest request,
            Ice.Callback __cb) {
        return begin_keepAlive(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_keepAlive(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start, also forwarded unchanged.
     */
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest request,
            Callback_DeviceManager_keepAlive __cb) {
        return begin_keepAlive(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_keepAlive __cb) {
        return begin_keepAlive(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start without a context; null fills the boolean callback slot.
     */
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest request,
            IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_keepAlive(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest request,
            IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_keepAlive(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_keepAlive(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_keepAlive(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Wraps the functional callbacks so __keepAlive_completed can deliver a KeepAliveResponse.
     */
    private Ice.AsyncResult begin_keepAlive(KeepAliveRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_keepAlive(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<KeepAliveResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__keepAlive_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for keepAlive, shared by all overloads and the blocking path.
     */
    private Ice.AsyncResult begin_keepAlive(KeepAliveRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // The twoway check is outside the try, so its failure is thrown from begin_keepAlive.
        __checkAsyncTwowayOnly("keepAlive");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("keepAlive", __cb);
        try {
            // Normal mode: the runtime treats keepAlive as a non-idempotent call like the other
            // operations here.
            __result.prepare("keepAlive", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Marshals the KeepAliveRequest; the encapsulation is closed before invoke.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Ice exceptions while sending are stored in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes keepAlive and decodes the KeepAliveResponse. A connection failure surfaces here as
     * an Ice local exception thrown from __wait.
     */
    public void end_keepAlive(KeepAliveResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Refuses a result that does not belong to this proxy's keepAlive call.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "keepAlive");
        try {
            // False means a user exception was returned by the server.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new KeepAliveResponse is created for each call.
            response.value = new KeepAliveResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffers are cached on every exit path.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for keepAlive.
     */
    static public void __keepAlive_completed(
            Ice.TwowayCallbackArg1UE<KeepAliveResponse> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        KeepAliveResponseHolder response = new KeepAliveResponseHolder();
        try {
            __proxy.end_keepAlive(response, __result);
        } catch (Ice.UserException __ex) {
            // Forwards the exception and returns early.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded KeepAliveResponse.
        __cb.response(response.value);
    }

    private static final String __registerDevice_name = "registerDevice";

    /**
     * Blocking registerDevice with the default context. It shares RegisterDeviceResponse and its
     * holder with exRegisterDevice but takes its own RegisterDeviceRequest.
     */
    public void registerDevice(RegisterDeviceRequest request,
            RegisterDeviceResponseHolder response) throws KKException {
        registerDevice(request, response, null, false);
    }

    /**
     * Blocking registerDevice with an explicit context.
     */
    public void registerDevice(RegisterDeviceRequest request,
            RegisterDeviceResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        registerDevice(request, response, __ctx, true);
    }

    /**
     * Blocking path: begin_registerDevice with synchronous true, then end_registerDevice.
     */
    private void registerDevice(RegisterDeviceRequest request,
            RegisterDeviceResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // Twoway only, because a RegisterDeviceResponse comes back.
        __checkTwowayOnly("registerDevice");
        end_registerDevice(response,
                begin_registerDevice(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; the caller completes it with end_registerDevice, not
     * end_exRegisterDevice, even though the holder type is the same.
     */
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest request) {
        return begin_registerDevice(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_registerDevice(request, __ctx, true, false, null);
    }

    /**
     * Generic callback start, forwarded unchanged.
     */
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest request,
            Ice.Callback __cb) {
        return begin_registerDevice(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_registerDevice(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start, forwarded unchanged.
     */
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest request,
            Callback_DeviceManager_registerDevice __cb) {
        return begin_registerDevice(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_registerDevice __cb) {
        return begin_registerDevice(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start with no context and a null boolean callback.
     */
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest request,
            IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_registerDevice(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest request,
            IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_registerDevice(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_registerDevice(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_registerDevice(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Wraps the functional callbacks for __registerDevice_completed.
     */
    private Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_registerDevice(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<RegisterDeviceResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__registerDevice_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for registerDevice.
     */
    private Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // A non-twoway proxy fails here and the exception reaches the caller directly.
        __checkAsyncTwowayOnly("registerDevice");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("registerDevice", __cb);
        try {
            // The literal "registerDevice" name selects this operation on the server, whatever
            // response type it shares.
            __result.prepare("registerDevice", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Writes the RegisterDeviceRequest; a null request throws a NullPointerException past
            // the catch.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Stores Ice exceptions from sending.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes registerDevice and decodes a RegisterDeviceResponse into the holder.
     */
    public void end_registerDevice(RegisterDeviceResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // The name check ensures a result from exRegisterDevice is not accepted here, even though
        // the response types match.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "registerDevice");
        try {
            // False means a user exception is in the reply.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new RegisterDeviceResponse is created for each call.
            response.value = new RegisterDeviceResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffers are cached on every exit.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for registerDevice.
     */
    static public void __registerDevice_completed(
            Ice.TwowayCallbackArg1UE<RegisterDeviceResponse> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        RegisterDeviceResponseHolder response = new RegisterDeviceResponseHolder();
        try {
            __proxy.end_registerDevice(response, __result);
        } catch (Ice.UserException __ex) {
            // Exception branch; returns before the response call.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded RegisterDeviceResponse.
        __cb.response(response.value);
    }

    private static final String __registerDeviceAndBind_name = "registerDeviceAndBind";

    /**
     * Blocking registerDeviceAndBind with the default context; it uses its own
     * RegisterDeviceAndBind request and response types.
     */
    public void registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            RegisterDeviceAndBindResponseHolder response) throws KKException {
        registerDeviceAndBind(request, response, null, false);
    }

    /**
     * Blocking registerDeviceAndBind with an explicit context.
     */
    public void registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            RegisterDeviceAndBindResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        registerDeviceAndBind(request, response, __ctx, true);
    }

    /**
     * Blocking path built from begin_registerDeviceAndBind, with synchronous true, and
     * end_registerDeviceAndBind.
     */
    private void registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            RegisterDeviceAndBindResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // Twoway only, since the response is decoded from a reply.
        __checkTwowayOnly("registerDeviceAndBind");
        end_registerDeviceAndBind(response,
                begin_registerDeviceAndBind(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; complete it with end_registerDeviceAndBind.
     */
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest request) {
        return begin_registerDeviceAndBind(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_registerDeviceAndBind(request, __ctx, true, false, null);
    }

    /**
     * Generic callback start, forwarded directly.
     */
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            Ice.Callback __cb) {
        return begin_registerDeviceAndBind(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_registerDeviceAndBind(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start, forwarded directly.
     */
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            Callback_DeviceManager_registerDeviceAndBind __cb) {
        return begin_registerDeviceAndBind(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_registerDeviceAndBind __cb) {
        return begin_registerDeviceAndBind(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start with no context; null for the boolean callback.
     */
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_registerDeviceAndBind(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_registerDeviceAndBind(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_registerDeviceAndBind(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_registerDeviceAndBind(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Wraps the functional callbacks for __registerDeviceAndBind_completed.
     */
    private Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_registerDeviceAndBind(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<RegisterDeviceAndBindResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__registerDeviceAndBind_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for registerDeviceAndBind.
     */
    private Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // The twoway check fails outside the try, so the exception is thrown from begin_.
        __checkAsyncTwowayOnly("registerDeviceAndBind");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("registerDeviceAndBind", __cb);
        try {
            // Normal mode with the literal operation name; end_registerDeviceAndBind checks the
            // same string.
            __result.prepare("registerDeviceAndBind", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Marshals the RegisterDeviceAndBindRequest into the parameter block.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Ice exceptions while sending are stored in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes registerDeviceAndBind: validates, waits, sorts exceptions, decodes the response.
     */
    public void end_registerDeviceAndBind(RegisterDeviceAndBindResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Refuses results from other operations, including registerDevice and bindDevice2User.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "registerDeviceAndBind");
        try {
            // False means a user exception reply.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new RegisterDeviceAndBindResponse is created for each call.
            response.value = new RegisterDeviceAndBindResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffers are cached on every exit.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for registerDeviceAndBind.
     */
    static public void __registerDeviceAndBind_completed(
            Ice.TwowayCallbackArg1UE<RegisterDeviceAndBindResponse> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        RegisterDeviceAndBindResponseHolder response = new RegisterDeviceAndBindResponseHolder();
        try {
            __proxy.end_registerDeviceAndBind(response, __result);
        } catch (Ice.UserException __ex) {
            // Forwards the exception and returns.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded response on success.
        __cb.response(response.value);
    }

    private static final String __setApnsToken_name = "setApnsToken";

    /**
     * Blocking setApnsToken with the default context; the holder receives a SetApnsTokenResponse.
     */
    public void setApnsToken(SetApnsTokenRequest request,
            SetApnsTokenResponseHolder response) throws KKException {
        setApnsToken(request, response, null, false);
    }

    /**
     * Blocking setApnsToken with an explicit context.
     */
    public void setApnsToken(SetApnsTokenRequest request,
            SetApnsTokenResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        setApnsToken(request, response, __ctx, true);
    }

    /**
     * Blocking path: begin_setApnsToken with synchronous true, then end_setApnsToken.
     */
    private void setApnsToken(SetApnsTokenRequest request,
            SetApnsTokenResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // Twoway only, since the response must be read back.
        __checkTwowayOnly("setApnsToken");
        end_setApnsToken(response,
                begin_setApnsToken(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; complete it with end_setApnsToken.
     */
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest request) {
        return begin_setApnsToken(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_setApnsToken(request, __ctx, true, false, null);
    }

    /**
     * Generic callback start, forwarded unchanged.
     */
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest request,
            Ice.Callback __cb) {
        return begin_setApnsToken(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_setApnsToken(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start, forwarded unchanged.
     */
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest request,
            Callback_DeviceManager_setApnsToken __cb) {
        return begin_setApnsToken(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_setApnsToken __cb) {
        return begin_setApnsToken(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start without a context; null boolean callback.
     */
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest request,
            IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_setApnsToken(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest request,
            IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_setApnsToken(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_setApnsToken(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_setApnsToken(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Wraps the functional callbacks for __setApnsToken_completed.
     */
    private Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_setApnsToken(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<SetApnsTokenResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__setApnsToken_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for setApnsToken.
     */
    private Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // Refuses a non-twoway proxy before the try block.
        __checkAsyncTwowayOnly("setApnsToken");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("setApnsToken", __cb);
        try {
            // Records the literal name "setApnsToken", Normal mode and the context.
            __result.prepare("setApnsToken", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Writes the SetApnsTokenRequest; a null request throws a NullPointerException that is
            // not caught.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Stores Ice exceptions from sending.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes setApnsToken and decodes a SetApnsTokenResponse.
     */
    public void end_setApnsToken(SetApnsTokenResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Refuses a result that does not belong to setApnsToken on this proxy.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "setApnsToken");
        try {
            // False means a user exception reply.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new SetApnsTokenResponse is created for each call.
            response.value = new SetApnsTokenResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffers are cached on every exit path.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for setApnsToken.
     */
    static public void __setApnsToken_completed(
            Ice.TwowayCallbackArg1UE<SetApnsTokenResponse> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        SetApnsTokenResponseHolder response = new SetApnsTokenResponseHolder();
        try {
            __proxy.end_setApnsToken(response, __result);
        } catch (Ice.UserException __ex) {
            // Exception branch; returns early.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded SetApnsTokenResponse.
        __cb.response(response.value);
    }

    private static final String __setDeviceState6_name = "setDeviceState6";

    /**
     * Blocking setDeviceState6. Its request, response and holder types are the SetDeviceEraseBit
     * ones, while the operation string sent is "setDeviceState6"; the server dispatches on that
     * string, not on the type names.
     */
    public void setDeviceState6(SetDeviceEraseBitRequest request,
            SetDeviceEraseBitResponseHolder response) throws KKException {
        setDeviceState6(request, response, null, false);
    }

    /**
     * Blocking setDeviceState6 with an explicit context.
     */
    public void setDeviceState6(SetDeviceEraseBitRequest request,
            SetDeviceEraseBitResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        setDeviceState6(request, response, __ctx, true);
    }

    /**
     * Blocking path: begin_setDeviceState6 with synchronous true, then end_setDeviceState6
     * decoding a SetDeviceEraseBitResponse.
     */
    private void setDeviceState6(SetDeviceEraseBitRequest request,
            SetDeviceEraseBitResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // Twoway only, because a response is returned.
        __checkTwowayOnly("setDeviceState6");
        end_setDeviceState6(response,
                begin_setDeviceState6(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; complete it with end_setDeviceState6 and a
     * SetDeviceEraseBitResponseHolder.
     */
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest request) {
        return begin_setDeviceState6(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_setDeviceState6(request, __ctx, true, false, null);
    }

    /**
     * Generic callback start, forwarded unchanged.
     */
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest request,
            Ice.Callback __cb) {
        return begin_setDeviceState6(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_setDeviceState6(request, __ctx, true, false, __cb);
    }

    /**
     * Typed Callback_DeviceManager_setDeviceState6 start, forwarded unchanged.
     */
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest request,
            Callback_DeviceManager_setDeviceState6 __cb) {
        return begin_setDeviceState6(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_setDeviceState6 __cb) {
        return begin_setDeviceState6(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start; the response callback is typed for SetDeviceEraseBitResponse.
     */
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest request,
            IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_setDeviceState6(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest request,
            IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_setDeviceState6(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_setDeviceState6(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_setDeviceState6(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Wraps the functional callbacks for __setDeviceState6_completed.
     */
    private Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_setDeviceState6(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<SetDeviceEraseBitResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__setDeviceState6_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for setDeviceState6.
     */
    private Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // A non-twoway proxy is refused here and the exception reaches the caller directly.
        __checkAsyncTwowayOnly("setDeviceState6");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("setDeviceState6", __cb);
        try {
            // The operation string "setDeviceState6" must be kept as is even if the request and
            // response types are renamed, since it is what the server matches.
            __result.prepare("setDeviceState6", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Marshals the SetDeviceEraseBitRequest into the parameter block.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Stores Ice exceptions raised while sending.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes setDeviceState6 and decodes a SetDeviceEraseBitResponse into the holder.
     */
    public void end_setDeviceState6(SetDeviceEraseBitResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Checked against "setDeviceState6", the same literal used when sending.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "setDeviceState6");
        try {
            // False means a user exception reply.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new SetDeviceEraseBitResponse is created for each call.
            response.value = new SetDeviceEraseBitResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffers are cached on every exit.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for setDeviceState6.
     */
    static public void __setDeviceState6_completed(
            Ice.TwowayCallbackArg1UE<SetDeviceEraseBitResponse> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        SetDeviceEraseBitResponseHolder response = new SetDeviceEraseBitResponseHolder();
        try {
            __proxy.end_setDeviceState6(response, __result);
        } catch (Ice.UserException __ex) {
            // Forwards the exception and returns.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded SetDeviceEraseBitResponse.
        __cb.response(response.value);
    }

    private static final String __updateCert_name = "updateCert";

    /**
     * Blocking updateCert with the default context; the holder receives an UpdateCertResponse.
     */
    public void updateCert(UpdateCertRequest request,
            UpdateCertResponseHolder response) throws KKException {
        updateCert(request, response, null, false);
    }

    /**
     * Blocking updateCert with an explicit context.
     */
    public void updateCert(UpdateCertRequest request,
            UpdateCertResponseHolder response,
            java.util.Map<String, String> __ctx) throws KKException {
        updateCert(request, response, __ctx, true);
    }

    /**
     * Blocking path: begin_updateCert with synchronous true, then end_updateCert.
     */
    private void updateCert(UpdateCertRequest request,
            UpdateCertResponseHolder response,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx) throws KKException {
        // Twoway only, since the response is read from the reply.
        __checkTwowayOnly("updateCert");
        end_updateCert(response,
                begin_updateCert(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; complete it with end_updateCert.
     */
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest request) {
        return begin_updateCert(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest request,
            java.util.Map<String, String> __ctx) {
        return begin_updateCert(request, __ctx, true, false, null);
    }

    /**
     * Generic callback start, forwarded unchanged.
     */
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest request,
            Ice.Callback __cb) {
        return begin_updateCert(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest request,
            java.util.Map<String, String> __ctx, Ice.Callback __cb) {
        return begin_updateCert(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start, forwarded unchanged.
     */
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest request,
            Callback_DeviceManager_updateCert __cb) {
        return begin_updateCert(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest request,
            java.util.Map<String, String> __ctx, Callback_DeviceManager_updateCert __cb) {
        return begin_updateCert(request, __ctx, true, false, __cb);
    }

    /**
     * Functional start with no context and a null boolean callback.
     */
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest request,
            IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_updateCert(request, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest request,
            IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_updateCert(request, null, false, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb) {
        return begin_updateCert(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest request,
            java.util.Map<String, String> __ctx,
            IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_updateCert(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, __sentFlag);
    }

    /**
     * Wraps the functional callbacks for __updateCert_completed.
     */
    private Ice.AsyncResult begin_updateCert(UpdateCertRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __sentCb,
            IceInternal.Functional_BoolCallback __sentFlag) {
        return begin_updateCert(request, __ctx, __explicitCtx, __synchronous,
                new IceInternal.Functional_TwowayCallbackArg1UE<UpdateCertResponse>(__responseCb, __exceptionCb, __sentCb, __sentFlag) {
                    public final void __completed(Ice.AsyncResult __result) {
                        DeviceManagerPrxHelper.__updateCert_completed(this, __result);
                    }
                });
    }

    /**
     * Core sender for updateCert.
     */
    private Ice.AsyncResult begin_updateCert(UpdateCertRequest request,
            java.util.Map<String, String> __ctx, boolean __explicitCtx,
            boolean __synchronous, IceInternal.CallbackBase __cb) {
        // The twoway check runs before the try, so its failure is thrown directly.
        __checkAsyncTwowayOnly("updateCert");
        IceInternal.OutgoingAsync __result =
                getOutgoingAsync("updateCert", __cb);
        try {
            // Normal mode with the literal name "updateCert".
            __result.prepare("updateCert", Ice.OperationMode.Normal, __ctx,
                    __explicitCtx, __synchronous);
            // Writes the UpdateCertRequest; a null request throws a NullPointerException that
            // escapes the catch.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception ex) {
            // Stores Ice exceptions from sending.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes updateCert and decodes an UpdateCertResponse.
     */
    public void end_updateCert(UpdateCertResponseHolder response,
            Ice.AsyncResult __result) throws KKException {
        // Refuses a result from any other operation or proxy.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "updateCert");
        try {
            // False means a user exception reply.
            if (!__og.__wait()) {
                try {
                    __og.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (Ice.UserException __ex) {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new UpdateCertResponse is created for each call.
            response.value = new UpdateCertResponse();
            response.value.__read(__is);
            __og.endReadParams();
        } finally {
            // Buffers are cached on every exit.
            if (__og != null) {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for updateCert.
     */
    static public void __updateCert_completed(
            Ice.TwowayCallbackArg1UE<UpdateCertResponse> __cb, Ice.AsyncResult __result) {
        DeviceManagerPrx __proxy = (DeviceManagerPrx) __result.getProxy();
        UpdateCertResponseHolder response = new UpdateCertResponseHolder();
        try {
            __proxy.end_updateCert(response, __result);
        } catch (Ice.UserException __ex) {
            // Exception branch; returns before the response call.
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded UpdateCertResponse.
        __cb.response(response.value);
    }

    /**
     * Checked cast: makes a remote call asking the object whether it supports the type id from
     * ice_staticId. It returns a DeviceManagerPrx if so and null if not; a null __obj gives null.
     */
    public static DeviceManagerPrx checkedCast(Ice.ObjectPrx __obj) {
        return checkedCastImpl(__obj, ice_staticId(), DeviceManagerPrx.class, DeviceManagerPrxHelper.class);
    }

    /**
     * Checked cast whose remote type check carries the given context.
     */
    public static DeviceManagerPrx checkedCast(Ice.ObjectPrx __obj,
            java.util.Map<String, String> __ctx) {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), DeviceManagerPrx.class, DeviceManagerPrxHelper.class);
    }

    /**
     * Checked cast aimed at the named facet of the object behind __obj.
     */
    public static DeviceManagerPrx checkedCast(Ice.ObjectPrx __obj,
            String __facet) {
        return checkedCastImpl(__obj, __facet, ice_staticId(), DeviceManagerPrx.class, DeviceManagerPrxHelper.class);
    }

    /**
     * Checked cast on a facet, with a context for the remote type check.
     */
    public static DeviceManagerPrx checkedCast(Ice.ObjectPrx __obj,
            String __facet, java.util.Map<String, String> __ctx) {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), DeviceManagerPrx.class, DeviceManagerPrxHelper.class);
    }

    /**
     * Unchecked cast: no remote call and no type check, so a wrong target only shows up when an
     * operation is invoked on it.
     */
    public static DeviceManagerPrx uncheckedCast(Ice.ObjectPrx __obj) {
        return uncheckedCastImpl(__obj, DeviceManagerPrx.class, DeviceManagerPrxHelper.class);
    }

    /**
     * Unchecked cast to the named facet, again without contacting the server.
     */
    public static DeviceManagerPrx uncheckedCast(Ice.ObjectPrx __obj,
            String __facet) {
        return uncheckedCastImpl(__obj, __facet, DeviceManagerPrx.class, DeviceManagerPrxHelper.class);
    }

    /**
     * Type ids for this interface, with the base ::Ice::Object first and ::KK::DeviceManager at
     * index 1.
     */
    public static final String[] __ids = {
        "::Ice::Object",
        "::KK::DeviceManager"
    };

    /**
     * Returns entry 1, the interface's own type id, which the checked casts use for the remote
     * type check.
     */
    public static String ice_staticId() {
        return __ids[1];
    }

    /**
     * Marshals a DeviceManagerPrx as a proxy inside another message; a null v is written as a nil
     * proxy.
     */
    public static void __write(IceInternal.BasicStream __os, DeviceManagerPrx v) {
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy from the stream and, if it is not nil, copies its state into a new
     * DeviceManagerPrxHelper so the caller gets the typed operations; a nil proxy comes back as
     * null, mirroring __write.
     */
    public static DeviceManagerPrx __read(IceInternal.BasicStream __is) {
        Ice.ObjectPrx proxy = __is.readProxy();
        if (proxy != null) {
            DeviceManagerPrxHelper result = new DeviceManagerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static final long serialVersionUID = 0L;
}
