/*
 * Client-side proxy for a remote message manager with eight operations. Each operation takes one
 * request struct, hands back one response through a holder, and declares KKException as its
 * failure. Every operation comes as a blocking call, with and without a context map. It also has
 * begin_ overloads that start the call and return an Ice.AsyncResult, and an end_ method that
 * takes that result and fills the reply holder. Callers use either the blocking form or a
 * begin_/end_ pair. The callback-based begin_ overloads deliver the outcome without the caller
 * waiting.
 */
package KK;

public interface AppMessageManagerPrx extends Ice.ObjectPrx
{
    /**
     * Blocks the calling thread for the whole round trip. On success reply carries the
     * ReadAppMessageResponse, and a KKException raised by the server is rethrown here. Ice
     * run-time failures surface as unchecked Ice exceptions.
     */
    public void readAppMessage(ReadAppMessageRequest req, ReadAppMessageResponseHolder reply) throws KKException;

    /**
     * Same call, except __ctx is sent as the request context of this one invocation instead of the
     * proxy's default context, so the server sees these per-call key/value pairs.
     */
    public void readAppMessage(ReadAppMessageRequest req, ReadAppMessageResponseHolder reply, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking readOfflineMessage: a ReadOfflineMessageRequest goes in, a
     * ReadOfflineMessageResponse comes out through the holder, and KKException signals a
     * server-side failure.
     */
    public void readOfflineMessage(ReadOfflineMessageRequest req, ReadOfflineMessageResponseHolder reply) throws KKException;

    /**
     * Context-map form of readOfflineMessage. __ctx applies to this request only.
     */
    public void readOfflineMessage(ReadOfflineMessageRequest req, ReadOfflineMessageResponseHolder reply, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking getOfflineMessage, a separate operation from readOfflineMessage, using
     * GetOfflineMessageRequest and GetOfflineMessageResponseHolder.
     */
    public void getOfflineMessage(GetOfflineMessageRequest req, GetOfflineMessageResponseHolder reply) throws KKException;

    /**
     * Adds a per-call context to getOfflineMessage.
     */
    public void getOfflineMessage(GetOfflineMessageRequest req, GetOfflineMessageResponseHolder reply, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking sendAppMessage. The reply holder receives a SendAppMessageResponse once the server
     * answers.
     */
    public void sendAppMessage(SendAppMessageRequest req, SendAppMessageResponseHolder reply) throws KKException;

    /**
     * sendAppMessage with __ctx passed alongside the request.
     */
    public void sendAppMessage(SendAppMessageRequest req, SendAppMessageResponseHolder reply, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking sendAppMessageNew, a separate remote operation from sendAppMessage with its own
     * request and response types.
     */
    public void sendAppMessageNew(SendAppMessageNewRequest req, SendAppMessageNewResponseHolder reply) throws KKException;

    /**
     * Per-call context variant of sendAppMessageNew.
     */
    public void sendAppMessageNew(SendAppMessageNewRequest req, SendAppMessageNewResponseHolder reply, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking pushAppMessage. PushAppMessageResponse comes back through reply, and KKException
     * signals a declared failure.
     */
    public void pushAppMessage(PushAppMessageRequest req, PushAppMessageResponseHolder reply) throws KKException;

    /**
     * pushAppMessage with an explicit request context.
     */
    public void pushAppMessage(PushAppMessageRequest req, PushAppMessageResponseHolder reply, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking pushUserMessage with PushUserMessageRequest and PushUserMessageResponseHolder.
     */
    public void pushUserMessage(PushUserMessageRequest req, PushUserMessageResponseHolder reply) throws KKException;

    /**
     * pushUserMessage carrying __ctx with the request.
     */
    public void pushUserMessage(PushUserMessageRequest req, PushUserMessageResponseHolder reply, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking pushAppBadge. reply receives a PushAppBadgeResponse.
     */
    public void pushAppBadge(PushAppBadgeRequest req, PushAppBadgeResponseHolder reply) throws KKException;

    /**
     * pushAppBadge with a per-call context, the last of the blocking forms.
     */
    public void pushAppBadge(PushAppBadgeRequest req, PushAppBadgeResponseHolder reply, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Sends readAppMessage and returns at once with an AsyncResult. Pass that object to
     * end_readAppMessage later to get the response or the exception; that end call blocks if the
     * reply has not arrived yet.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req);

    /**
     * As above, with __ctx sent as this request's context.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, java.util.Map<String, String> __ctx);

    /**
     * Untyped callback form: Ice.Callback is notified with the AsyncResult when the call
     * completes, and code in that notification calls end_readAppMessage to collect the outcome.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, Ice.Callback __cb);

    /**
     * Untyped callback together with a per-call context.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Operation-specific callback: the outcome is delivered to the
     * Callback_AppMessageManager_readAppMessage object, so the caller does not call
     * end_readAppMessage itself.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req,
                                                Callback_AppMessageManager_readAppMessage __cb);

    /**
     * Typed callback plus a per-call context.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, java.util.Map<String, String> __ctx,
                                                Callback_AppMessageManager_readAppMessage __cb);

    /**
     * Lambda form: __responseCb receives the ReadAppMessageResponse, __userExceptionCb receives a
     * declared user exception such as KKException, and __exceptionCb receives an Ice run-time
     * failure.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req,
                                                IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Lambda form with __ctx as the request context.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req,
                                                java.util.Map<String, String> __ctx,
                                                IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Adds __sentCb, which runs once the request has been handed to the transport. Its boolean
     * argument tells whether that happened synchronously inside this begin_ call.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req,
                                                IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Takes all the options together: the context, the three outcome callbacks and the sent
     * notification.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req,
                                                java.util.Map<String, String> __ctx,
                                                IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Finishes a begin_readAppMessage call: it waits if the reply is pending, then fills reply or
     * throws the server's KKException. __resut must come from begin_readAppMessage, because each
     * end_ method accepts only results of its own operation.
     */
    public void end_readAppMessage(ReadAppMessageResponseHolder reply, Ice.AsyncResult __resut) throws KKException;

    /**
     * Starts readOfflineMessage without blocking. With no callback, the returned AsyncResult is
     * the caller's only handle to the reply, so keep it for end_readOfflineMessage.
     */
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req);

    /**
     * Same start with __ctx attached.
     */
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, java.util.Map<String, String> __ctx);

    /**
     * The Ice.Callback learns of completion through the AsyncResult, but end_readOfflineMessage is
     * still the step that yields ReadOfflineMessageResponse or KKException.
     */
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Typed completion object for readOfflineMessage, used in place of an explicit end_ call.
     */
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req,
                                                    Callback_AppMessageManager_readOfflineMessage __cb);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, java.util.Map<String, String> __ctx,
                                                    Callback_AppMessageManager_readOfflineMessage __cb);

    /**
     * ReadOfflineMessageResponse goes to __responseCb, KKException to __userExceptionCb, and
     * run-time errors to __exceptionCb.
     */
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req,
                                                    IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req,
                                                    java.util.Map<String, String> __ctx,
                                                    IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * __sentCb reports when the request left the client, separately from when the reply arrives.
     */
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req,
                                                    IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                    IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req,
                                                    java.util.Map<String, String> __ctx,
                                                    IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                    IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Waits for the readOfflineMessage reply, then fills reply with ReadOfflineMessageResponse or
     * throws KKException.
     */
    public void end_readOfflineMessage(ReadOfflineMessageResponseHolder reply, Ice.AsyncResult __resut) throws KKException;

    /**
     * Non-blocking getOfflineMessage. Finish it with end_getOfflineMessage on this proxy.
     */
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, java.util.Map<String, String> __ctx);

    /**
     * Untyped callback: end_getOfflineMessage is called from the completion notification.
     */
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, Ice.Callback __cb);

    /**
     * Untyped callback with __ctx sent alongside the request.
     */
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * The typed getOfflineMessage callback receives the outcome directly.
     */
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req,
                                                   Callback_AppMessageManager_getOfflineMessage __cb);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, java.util.Map<String, String> __ctx,
                                                   Callback_AppMessageManager_getOfflineMessage __cb);

    /**
     * Functional overload: GetOfflineMessageResponse arrives through __responseCb.
     */
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req,
                                                   IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req,
                                                   java.util.Map<String, String> __ctx,
                                                   IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Functional overload with a sent notification through __sentCb.
     */
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req,
                                                   IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                   IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req,
                                                   java.util.Map<String, String> __ctx,
                                                   IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                   IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Turns a finished begin_getOfflineMessage into a GetOfflineMessageResponse in reply, or
     * throws the KKException it failed with.
     */
    public void end_getOfflineMessage(GetOfflineMessageResponseHolder reply, Ice.AsyncResult __resut) throws KKException;

    /**
     * Starts sendAppMessage and returns immediately. Pair it with end_sendAppMessage.
     */
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, java.util.Map<String, String> __ctx);

    /**
     * Completion is reported to the untyped Ice.Callback, which then calls end_sendAppMessage.
     */
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Typed sendAppMessage callback, so the caller makes no end_ call.
     */
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req,
                                                Callback_AppMessageManager_sendAppMessage __cb);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, java.util.Map<String, String> __ctx,
                                                Callback_AppMessageManager_sendAppMessage __cb);

    /**
     * The lambda callbacks receive a SendAppMessageResponse, a KKException or an Ice run-time
     * failure.
     */
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req,
                                                IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req,
                                                java.util.Map<String, String> __ctx,
                                                IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Same lambdas plus __sentCb for the moment the request is sent.
     */
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req,
                                                IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req,
                                                java.util.Map<String, String> __ctx,
                                                IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Yields the sendAppMessage outcome: a SendAppMessageResponse into reply, or a thrown
     * KKException.
     */
    public void end_sendAppMessage(SendAppMessageResponseHolder reply, Ice.AsyncResult __resut) throws KKException;

    /**
     * Starts sendAppMessageNew. Its AsyncResult must be finished with end_sendAppMessageNew, never
     * end_sendAppMessage, despite the similar names.
     */
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, java.util.Map<String, String> __ctx);

    /**
     * Untyped callback for sendAppMessageNew.
     */
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Typed callback specific to sendAppMessageNew.
     */
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req,
                                                   Callback_AppMessageManager_sendAppMessageNew __cb);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, java.util.Map<String, String> __ctx,
                                                   Callback_AppMessageManager_sendAppMessageNew __cb);

    /**
     * __responseCb is typed for SendAppMessageNewResponse rather than SendAppMessageResponse.
     */
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req,
                                                   IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req,
                                                   java.util.Map<String, String> __ctx,
                                                   IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req,
                                                   IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                   IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Combines the context, the outcome lambdas and the sent notification.
     */
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req,
                                                   java.util.Map<String, String> __ctx,
                                                   IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                   IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Completes sendAppMessageNew into a SendAppMessageNewResponseHolder, or throws KKException.
     */
    public void end_sendAppMessageNew(SendAppMessageNewResponseHolder reply, Ice.AsyncResult __resut) throws KKException;

    /**
     * Non-blocking pushAppMessage, returning the AsyncResult for end_pushAppMessage.
     */
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, Ice.Callback __cb);

    /**
     * Per-call context with an untyped completion callback.
     */
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * The outcome is delivered to the pushAppMessage-specific callback object.
     */
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req,
                                                Callback_AppMessageManager_pushAppMessage __cb);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, java.util.Map<String, String> __ctx,
                                                Callback_AppMessageManager_pushAppMessage __cb);

    /**
     * PushAppMessageResponse, KKException and Ice failures each reach their own lambda.
     */
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req,
                                                IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req,
                                                java.util.Map<String, String> __ctx,
                                                IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Adds the sent notification to the lambda form.
     */
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req,
                                                IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req,
                                                java.util.Map<String, String> __ctx,
                                                IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Completes pushAppMessage, filling reply or throwing KKException.
     */
    public void end_pushAppMessage(PushAppMessageResponseHolder reply, Ice.AsyncResult __resut) throws KKException;

    /**
     * Starts pushUserMessage. The reply is collected by end_pushUserMessage.
     */
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, java.util.Map<String, String> __ctx);

    /**
     * Untyped callback form for pushUserMessage.
     */
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req,
                                                 Callback_AppMessageManager_pushUserMessage __cb);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, java.util.Map<String, String> __ctx,
                                                 Callback_AppMessageManager_pushUserMessage __cb);

    /**
     * Lambda form, with PushUserMessageResponse delivered to __responseCb.
     */
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req,
                                                 IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req,
                                                 java.util.Map<String, String> __ctx,
                                                 IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Lambda form plus __sentCb.
     */
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req,
                                                 IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req,
                                                 java.util.Map<String, String> __ctx,
                                                 IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Completes pushUserMessage into a PushUserMessageResponse, or throws KKException.
     */
    public void end_pushUserMessage(PushUserMessageResponseHolder reply, Ice.AsyncResult __resut) throws KKException;

    /**
     * Starts pushAppBadge. The returned AsyncResult goes to end_pushAppBadge.
     */
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, java.util.Map<String, String> __ctx);

    /**
     * Untyped completion callback for pushAppBadge.
     */
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req,
                                              Callback_AppMessageManager_pushAppBadge __cb);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, java.util.Map<String, String> __ctx,
                                              Callback_AppMessageManager_pushAppBadge __cb);

    /**
     * Lambda form delivering PushAppBadgeResponse to __responseCb.
     */
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req,
                                              IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req,
                                              java.util.Map<String, String> __ctx,
                                              IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req,
                                              IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Takes every option at once: the context, the three outcome lambdas and __sentCb.
     */
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req,
                                              java.util.Map<String, String> __ctx,
                                              IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Completes pushAppBadge, filling reply with a PushAppBadgeResponse or throwing KKException.
     */
    public void end_pushAppBadge(PushAppBadgeResponseHolder reply, Ice.AsyncResult __resut) throws KKException;
}
