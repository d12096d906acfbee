/*
 * Declares the client-side proxy contract for a remote session and messaging service called
 * through the ZeroC Ice runtime. It covers cancelling, reading and sending messages, session
 * lists, members, configuration and pinning, message reports, auto-reply and message switches,
 * custom emoji and emoji packages. Every operation comes in the same three shapes: a blocking call
 * that fills a caller-supplied holder, begin_ calls that return an Ice AsyncResult at once, and
 * one end_ call that turns that AsyncResult into the holder value or a thrown KKException.
 * Overloads differ only in whether an explicit per-call context map is sent and in which callback
 * style reports completion.
 */
package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrx;
import Ice.UserException;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;

/**
 * Extends ObjectPrx, so any instance also carries the target identity, endpoints and invocation
 * settings of a base Ice proxy and offers the base proxy operations. Each remote operation below
 * is declared as a group: two blocking overloads, ten begin_ overloads and one end_ method, all
 * sharing the same request and response types. Choosing the blocking or the asynchronous shape
 * changes only how the caller waits. The request sent to the server is the same either way.
 */
public interface MessageSessionPrx extends ObjectPrx
{
    /**
     * Blocking form. It sends the request, waits for the reply and stores the decoded result in
     * the response holder, because the method itself returns void. The caller must allocate the
     * holder before the call and read it only after a normal return. When KKException is thrown,
     * the server reported a declared failure. Ice runtime exceptions such as connection or timeout
     * errors are unchecked and can also escape from here, although the signature names only
     * KKException.
     */
    public void cancelMessage(CancelMessageRequest request, CancelMessageResponseHolder response)
        throws KKException;

    /**
     * Same call with an explicit request context. The map's entries travel with this one
     * invocation in place of the proxy's default context, and the server side can read them. Use
     * this overload when a single call needs extra key/value data without changing the proxy for
     * every later call.
     */
    public void cancelMessage(CancelMessageRequest request, CancelMessageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts the invocation without waiting and returns its AsyncResult at once. The caller later
     * passes that object to end_cancelMessage, which blocks if the reply has not arrived yet. Any
     * failure, including KKException, surfaces only from that end_ call, so skipping it silently
     * drops both the response and any error.
     */
    public AsyncResult begin_cancelMessage(CancelMessageRequest request);

    /**
     * Asynchronous start with an explicit per-call context. As with the plain begin_ form, the
     * result is collected only through end_cancelMessage.
     */
    public AsyncResult begin_cancelMessage(CancelMessageRequest request, java.util.Map<String, String> __ctx);

    /**
     * Generic Ice.Callback variant. When the reply or a failure arrives, the runtime calls the
     * callback's completed method with the AsyncResult. That method must itself call
     * end_cancelMessage to obtain the response or to see the exception. The callback runs on an
     * Ice thread, not on the caller's thread.
     */
    public AsyncResult begin_cancelMessage(CancelMessageRequest request, Callback __cb);

    /**
     * Generic-callback start that also sends an explicit context map. The completion handling is
     * the same as in the overload without __ctx.
     */
    public AsyncResult begin_cancelMessage(CancelMessageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed-callback variant bound to this operation through
     * Callback_MessageSession_cancelMessage. It is an alternative to the generic Callback for
     * callers that want completion routed to an operation-specific handler type.
     */
    public AsyncResult begin_cancelMessage(CancelMessageRequest request, Callback_MessageSession_cancelMessage __cb);

    public AsyncResult begin_cancelMessage(CancelMessageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelMessage __cb);

    /**
     * Lambda-friendly variant. __responseCb receives the decoded CancelMessageResponse directly,
     * with no holder involved. __ueCb receives declared user exceptions such as KKException.
     * __exceptionCb receives Ice runtime failures. These callbacks run on Ice threads, so any
     * state they touch must be safe to share with the calling thread.
     */
    public AsyncResult begin_cancelMessage(CancelMessageRequest request, Functional_GenericCallback1<CancelMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Functional-callback start with an explicit context map. Result, user-exception and
     * runtime-exception delivery work as in the overload without __ctx.
     */
    public AsyncResult begin_cancelMessage(CancelMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Adds __sentCb, which runs once the request has been handed to the transport. Its boolean
     * argument is true when the send finished synchronously in the calling thread, and false when
     * it finished later on an Ice thread. Being sent does not mean the server has processed the
     * request.
     */
    public AsyncResult begin_cancelMessage(CancelMessageRequest request, Functional_GenericCallback1<CancelMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Combines the explicit per-call context with all four functional callbacks, so context,
     * result, error and sent notification can be supplied in one call.
     */
    public AsyncResult begin_cancelMessage(CancelMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes an invocation started by a begin_cancelMessage overload. It waits if needed, then
     * either fills the response holder or throws KKException or an Ice runtime exception. __result
     * must be the AsyncResult returned by begin_cancelMessage on this proxy; the runtime rejects
     * one that belongs to another operation.
     */
    public void end_cancelMessage(CancelMessageResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a CancelMessageByAdminRequest and returns its result through
     * CancelMessageByAdminResponseHolder. These types are separate from the ones cancelMessage
     * uses, so a request built for one operation cannot be passed to the other despite the similar
     * names.
     */
    public void cancelMessageByAdmin(CancelMessageByAdminRequest request, CancelMessageByAdminResponseHolder response)
        throws KKException;

    /**
     * Adds a per-call context map to the blocking cancelMessageByAdmin call. The entries apply to
     * this invocation only.
     */
    public void cancelMessageByAdmin(CancelMessageByAdminRequest request, CancelMessageByAdminResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Non-blocking start. The returned AsyncResult must later reach end_cancelMessageByAdmin, not
     * end_cancelMessage.
     */
    public AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request);

    public AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, Callback __cb);

    public AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed-callback overload using Callback_MessageSession_cancelMessageByAdmin. That callback
     * type belongs to this operation and is not interchangeable with the one declared for
     * cancelMessage.
     */
    public AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, Callback_MessageSession_cancelMessageByAdmin __cb);

    public AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelMessageByAdmin __cb);

    /**
     * Functional form. Success delivers a CancelMessageByAdminResponse to __responseCb,
     * KKException goes to __ueCb, and transport or runtime errors go to __exceptionCb.
     */
    public AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes a begin_cancelMessageByAdmin invocation and writes the response into the holder.
     * Passing the AsyncResult of a cancelMessage call here is an operation mismatch and is
     * refused.
     */
    public void end_cancelMessageByAdmin(CancelMessageByAdminResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a CancelTopSessionRequest and fills CancelTopSessionResponseHolder.
     * It is the counterpart of setTopSession further down, with its own request and response
     * types.
     */
    public void cancelTopSession(CancelTopSessionRequest request, CancelTopSessionResponseHolder response)
        throws KKException;

    public void cancelTopSession(CancelTopSessionRequest request, CancelTopSessionResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts cancelTopSession asynchronously. Until end_cancelTopSession is called with this
     * AsyncResult, the caller cannot tell success from a KKException.
     */
    public AsyncResult begin_cancelTopSession(CancelTopSessionRequest request);

    public AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, Callback __cb);

    public AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed-callback start for cancelTopSession, bound to
     * Callback_MessageSession_cancelTopSession.
     */
    public AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, Callback_MessageSession_cancelTopSession __cb);

    public AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelTopSession __cb);

    /**
     * Functional form. __responseCb gets a CancelTopSessionResponse value, and failures are split
     * between __ueCb for declared user exceptions and __exceptionCb for runtime errors.
     */
    public AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Collects the outcome of begin_cancelTopSession. It blocks until the reply is in, then fills
     * the holder or rethrows the failure.
     */
    public void end_cancelTopSession(CancelTopSessionResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call whose request parameter is named sessionInfo and whose out holder is named
     * result, unlike the request/response naming used by most operations here. The types are still
     * ForbidAutoReplyRequest and ForbidAutoReplyResponseHolder, and a reply is delivered through
     * the holder in the usual way.
     */
    public void forbidAutoReply(ForbidAutoReplyRequest sessionInfo, ForbidAutoReplyResponseHolder result)
        throws KKException;

    /**
     * forbidAutoReply with an explicit context map, which is sent with this invocation only.
     */
    public void forbidAutoReply(ForbidAutoReplyRequest sessionInfo, ForbidAutoReplyResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of forbidAutoReply. The outcome is read later with end_forbidAutoReply
     * and this AsyncResult.
     */
    public AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo);

    public AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, java.util.Map<String, String> __ctx);

    public AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, Callback __cb);

    public AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, Callback_MessageSession_forbidAutoReply __cb);

    public AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, java.util.Map<String, String> __ctx, Callback_MessageSession_forbidAutoReply __cb);

    /**
     * Functional form. __responseCb receives a ForbidAutoReplyResponse, and KKException and
     * runtime failures go to the two exception callbacks.
     */
    public AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, Functional_GenericCallback1<ForbidAutoReplyResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ForbidAutoReplyResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Adds the sent notification for forbidAutoReply. Its boolean says whether sending completed
     * in the calling thread.
     */
    public AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, Functional_GenericCallback1<ForbidAutoReplyResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ForbidAutoReplyResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends a forbidAutoReply invocation. The holder is again named result here, while __result is
     * the AsyncResult from begin_forbidAutoReply, so the two are easy to confuse when editing.
     */
    public void end_forbidAutoReply(ForbidAutoReplyResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetCustomEmojiListRequest and returns GetCustomEmojiListResponse
     * through its holder. It is one of several custom-emoji operations in this interface,
     * alongside queryCustomEmoji, saveCustomEmoji, removeCustomEmoji and sortCustomEmoji, each
     * with distinct request and response types.
     */
    public void getCustomEmojiList(GetCustomEmojiListRequest request, GetCustomEmojiListResponseHolder response)
        throws KKException;

    public void getCustomEmojiList(GetCustomEmojiListRequest request, GetCustomEmojiListResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Non-blocking start of getCustomEmojiList. Pair it with end_getCustomEmojiList.
     */
    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, Callback __cb);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback for getCustomEmojiList via Callback_MessageSession_getCustomEmojiList.
     */
    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, Callback_MessageSession_getCustomEmojiList __cb);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getCustomEmojiList __cb);

    /**
     * Functional form. A successful reply arrives as a GetCustomEmojiListResponse in __responseCb
     * instead of through a holder.
     */
    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes getCustomEmojiList. It fills the response holder or throws KKException or an Ice
     * runtime exception.
     */
    public void end_getCustomEmojiList(GetCustomEmojiListResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetEmojiPackageRequest and fills GetEmojiPackageResponseHolder.
     * Package-level calls (getEmojiPackage, getEmojisFromPackage, subEmojiPackage,
     * unsubEmojiPackage, syncEmojiPackage) each use their own types.
     */
    public void getEmojiPackage(GetEmojiPackageRequest request, GetEmojiPackageResponseHolder response)
        throws KKException;

    public void getEmojiPackage(GetEmojiPackageRequest request, GetEmojiPackageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getEmojiPackage without blocking. The returned AsyncResult is only meaningful to
     * end_getEmojiPackage.
     */
    public AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request);

    public AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, Callback __cb);

    public AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, Callback_MessageSession_getEmojiPackage __cb);

    public AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getEmojiPackage __cb);

    /**
     * Functional form. __responseCb receives a GetEmojiPackageResponse, __ueCb receives
     * KKException, and __exceptionCb receives runtime errors.
     */
    public AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, Functional_GenericCallback1<GetEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, Functional_GenericCallback1<GetEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes a getEmojiPackage invocation and writes the decoded reply into the holder.
     */
    public void end_getEmojiPackage(GetEmojiPackageResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetEmojisFromPackageRequest and fills
     * GetEmojisFromPackageResponseHolder on success.
     */
    public void getEmojisFromPackage(GetEmojisFromPackageRequest request, GetEmojisFromPackageResponseHolder response)
        throws KKException;

    public void getEmojisFromPackage(GetEmojisFromPackageRequest request, GetEmojisFromPackageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start for getEmojisFromPackage. Collect the result with
     * end_getEmojisFromPackage.
     */
    public AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request);

    public AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, Callback __cb);

    public AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, Callback_MessageSession_getEmojisFromPackage __cb);

    public AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getEmojisFromPackage __cb);

    /**
     * Functional form. The response type delivered to __responseCb is
     * GetEmojisFromPackageResponse.
     */
    public AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, Functional_GenericCallback1<GetEmojisFromPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetEmojisFromPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, Functional_GenericCallback1<GetEmojisFromPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetEmojisFromPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Collects the getEmojisFromPackage result. It throws KKException when the server reported a
     * declared failure.
     */
    public void end_getEmojisFromPackage(GetEmojisFromPackageResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetHistoryMessageRequest and fills
     * GetHistoryMessageResponseHolder; the holder parameter is named result.
     */
    public void getHistoryMessage(GetHistoryMessageRequest request, GetHistoryMessageResponseHolder result)
        throws KKException;

    public void getHistoryMessage(GetHistoryMessageRequest request, GetHistoryMessageResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getHistoryMessage asynchronously. Any error is raised only from
     * end_getHistoryMessage.
     */
    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, Callback __cb);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed-callback start for getHistoryMessage, bound to
     * Callback_MessageSession_getHistoryMessage.
     */
    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, Callback_MessageSession_getHistoryMessage __cb);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getHistoryMessage __cb);

    /**
     * Functional form. __responseCb receives a GetHistoryMessageResponse, and the two exception
     * callbacks separate declared from runtime failures.
     */
    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends getHistoryMessage, filling the result holder or throwing.
     */
    public void end_getHistoryMessage(GetHistoryMessageResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetIMFileHisRequest and fills GetIMFileHisResponseHolder. It is
     * distinct from getIMFileList, which uses its own request and response types.
     */
    public void getIMFileHis(GetIMFileHisRequest request, GetIMFileHisResponseHolder response)
        throws KKException;

    public void getIMFileHis(GetIMFileHisRequest request, GetIMFileHisResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of getIMFileHis. Pair it with end_getIMFileHis.
     */
    public AsyncResult begin_getIMFileHis(GetIMFileHisRequest request);

    public AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, Callback __cb);

    public AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, Callback_MessageSession_getIMFileHis __cb);

    public AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getIMFileHis __cb);

    /**
     * Functional form. The success value passed to __responseCb is a GetIMFileHisResponse.
     */
    public AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, Functional_GenericCallback1<GetIMFileHisResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetIMFileHisResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, Functional_GenericCallback1<GetIMFileHisResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetIMFileHisResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes getIMFileHis with the AsyncResult from begin_getIMFileHis.
     */
    public void end_getIMFileHis(GetIMFileHisResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetIMFileListRequest and fills GetIMFileListResponseHolder.
     */
    public void getIMFileList(GetIMFileListRequest request, GetIMFileListResponseHolder response)
        throws KKException;

    public void getIMFileList(GetIMFileListRequest request, GetIMFileListResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getIMFileList without waiting. The outcome comes from end_getIMFileList.
     */
    public AsyncResult begin_getIMFileList(GetIMFileListRequest request);

    public AsyncResult begin_getIMFileList(GetIMFileListRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getIMFileList(GetIMFileListRequest request, Callback __cb);

    public AsyncResult begin_getIMFileList(GetIMFileListRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getIMFileList(GetIMFileListRequest request, Callback_MessageSession_getIMFileList __cb);

    public AsyncResult begin_getIMFileList(GetIMFileListRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getIMFileList __cb);

    /**
     * Functional form. __responseCb receives a GetIMFileListResponse.
     */
    public AsyncResult begin_getIMFileList(GetIMFileListRequest request, Functional_GenericCallback1<GetIMFileListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getIMFileList(GetIMFileListRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetIMFileListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getIMFileList(GetIMFileListRequest request, Functional_GenericCallback1<GetIMFileListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getIMFileList(GetIMFileListRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetIMFileListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes getIMFileList. The AsyncResult must come from begin_getIMFileList, not from
     * begin_getIMFileHis.
     */
    public void end_getIMFileList(GetIMFileListResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetMessageRequest and fills GetMessageResponseHolder.
     * getMessage6e below is a separate operation with different types, so the two requests are not
     * interchangeable.
     */
    public void getMessage(GetMessageRequest request, GetMessageResponseHolder result)
        throws KKException;

    public void getMessage(GetMessageRequest request, GetMessageResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of getMessage. Pair it with end_getMessage.
     */
    public AsyncResult begin_getMessage(GetMessageRequest request);

    public AsyncResult begin_getMessage(GetMessageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getMessage(GetMessageRequest request, Callback __cb);

    public AsyncResult begin_getMessage(GetMessageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getMessage(GetMessageRequest request, Callback_MessageSession_getMessage __cb);

    public AsyncResult begin_getMessage(GetMessageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessage __cb);

    /**
     * Functional form. __responseCb receives a GetMessageResponse.
     */
    public AsyncResult begin_getMessage(GetMessageRequest request, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessage(GetMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessage(GetMessageRequest request, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getMessage(GetMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes getMessage. It fills the result holder or throws KKException or an Ice runtime
     * exception.
     */
    public void end_getMessage(GetMessageResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetMessage6eRequest and fills GetMessage6eResponseHolder, types
     * distinct from those used by getMessage.
     */
    public void getMessage6e(GetMessage6eRequest request, GetMessage6eResponseHolder result)
        throws KKException;

    public void getMessage6e(GetMessage6eRequest request, GetMessage6eResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getMessage6e asynchronously. Only end_getMessage6e accepts the returned AsyncResult.
     */
    public AsyncResult begin_getMessage6e(GetMessage6eRequest request);

    public AsyncResult begin_getMessage6e(GetMessage6eRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getMessage6e(GetMessage6eRequest request, Callback __cb);

    public AsyncResult begin_getMessage6e(GetMessage6eRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getMessage6e(GetMessage6eRequest request, Callback_MessageSession_getMessage6e __cb);

    public AsyncResult begin_getMessage6e(GetMessage6eRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessage6e __cb);

    /**
     * Functional form. The success callback receives a GetMessage6eResponse.
     */
    public AsyncResult begin_getMessage6e(GetMessage6eRequest request, Functional_GenericCallback1<GetMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessage6e(GetMessage6eRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessage6e(GetMessage6eRequest request, Functional_GenericCallback1<GetMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getMessage6e(GetMessage6eRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes getMessage6e and writes the reply into its holder.
     */
    public void end_getMessage6e(GetMessage6eResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetMessageReportRequest and fills GetMessageReportResponseHolder.
     * Compare getMessageReport6, whose request and response both use the suffix 6.
     */
    public void getMessageReport(GetMessageReportRequest request, GetMessageReportResponseHolder result)
        throws KKException;

    public void getMessageReport(GetMessageReportRequest request, GetMessageReportResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of getMessageReport. Pair it with end_getMessageReport.
     */
    public AsyncResult begin_getMessageReport(GetMessageReportRequest request);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest request, Callback __cb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest request, Callback_MessageSession_getMessageReport __cb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessageReport __cb);

    /**
     * Functional form. __responseCb receives a GetMessageReportResponse.
     */
    public AsyncResult begin_getMessageReport(GetMessageReportRequest request, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest request, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes getMessageReport with the AsyncResult from begin_getMessageReport.
     */
    public void end_getMessageReport(GetMessageReportResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetMessageReportRequest6 and fills
     * GetMessageReportResponse6Holder. The suffix sits at the end of the type names here, unlike
     * the 6e types elsewhere, so both must be spelled exactly.
     */
    public void getMessageReport6(GetMessageReportRequest6 request, GetMessageReportResponse6Holder result)
        throws KKException;

    public void getMessageReport6(GetMessageReportRequest6 request, GetMessageReportResponse6Holder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getMessageReport6 without waiting. Collect the result through end_getMessageReport6.
     */
    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, Callback __cb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, Callback_MessageSession_getMessageReport6 __cb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessageReport6 __cb);

    /**
     * Functional form. The success value is a GetMessageReportResponse6, not a
     * GetMessageReportResponse.
     */
    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends getMessageReport6, filling GetMessageReportResponse6Holder or throwing.
     */
    public void end_getMessageReport6(GetMessageReportResponse6Holder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetMsgReportUnReadCountRequest and fills
     * GetMsgReportUnReadCountResponseHolder. The name uses Msg where neighbouring report
     * operations use Message.
     */
    public void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, GetMsgReportUnReadCountResponseHolder result)
        throws KKException;

    public void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, GetMsgReportUnReadCountResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of getMsgReportUnReadCount. Pair it with end_getMsgReportUnReadCount.
     */
    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, Callback __cb);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, Callback_MessageSession_getMsgReportUnReadCount __cb);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getMsgReportUnReadCount __cb);

    /**
     * Functional form. __responseCb receives a GetMsgReportUnReadCountResponse.
     */
    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes getMsgReportUnReadCount and stores the reply in the result holder.
     */
    public void end_getMsgReportUnReadCount(GetMsgReportUnReadCountResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call whose request parameter is named config: it takes a GetSessionConfigRequest
     * and fills GetSessionConfigResponseHolder. setSessionConfig is the matching write operation
     * with its own types.
     */
    public void getSessionConfig(GetSessionConfigRequest config, GetSessionConfigResponseHolder result)
        throws KKException;

    public void getSessionConfig(GetSessionConfigRequest config, GetSessionConfigResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getSessionConfig asynchronously. The result is read with end_getSessionConfig.
     */
    public AsyncResult begin_getSessionConfig(GetSessionConfigRequest config);

    public AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, Callback __cb);

    public AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, Callback_MessageSession_getSessionConfig __cb);

    public AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionConfig __cb);

    /**
     * Functional form. The success callback receives a GetSessionConfigResponse.
     */
    public AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes getSessionConfig, filling the holder or throwing KKException or a runtime
     * exception.
     */
    public void end_getSessionConfig(GetSessionConfigResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetSessionInfoRequest and fills GetSessionInfoResponseHolder.
     * getSessionInfo6, getSessionInfo6e and getSessionInfoNew6e are separate operations, each with
     * its own request and response pair.
     */
    public void getSessionInfo(GetSessionInfoRequest request, GetSessionInfoResponseHolder result)
        throws KKException;

    public void getSessionInfo(GetSessionInfoRequest request, GetSessionInfoResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of getSessionInfo. Pair it with end_getSessionInfo.
     */
    public AsyncResult begin_getSessionInfo(GetSessionInfoRequest request);

    public AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, Callback __cb);

    public AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, Callback_MessageSession_getSessionInfo __cb);

    public AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionInfo __cb);

    /**
     * Functional form. __responseCb receives a GetSessionInfoResponse.
     */
    public AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes getSessionInfo. The AsyncResult must not come from one of the suffixed
     * getSessionInfo variants.
     */
    public void end_getSessionInfo(GetSessionInfoResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetSessionInfoRequest6 and fills GetSessionInfoResponse6Holder.
     */
    public void getSessionInfo6(GetSessionInfoRequest6 request, GetSessionInfoResponse6Holder result)
        throws KKException;

    public void getSessionInfo6(GetSessionInfoRequest6 request, GetSessionInfoResponse6Holder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getSessionInfo6 without blocking. Collect the result with end_getSessionInfo6.
     */
    public AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request);

    public AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, Callback __cb);

    public AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, Callback_MessageSession_getSessionInfo6 __cb);

    public AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionInfo6 __cb);

    /**
     * Functional form. The success value is a GetSessionInfoResponse6.
     */
    public AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends getSessionInfo6 and fills GetSessionInfoResponse6Holder.
     */
    public void end_getSessionInfo6(GetSessionInfoResponse6Holder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetSessionInfo6eRequest and fills GetSessionInfo6eResponseHolder.
     */
    public void getSessionInfo6e(GetSessionInfo6eRequest request, GetSessionInfo6eResponseHolder result)
        throws KKException;

    public void getSessionInfo6e(GetSessionInfo6eRequest request, GetSessionInfo6eResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of getSessionInfo6e. Only end_getSessionInfo6e accepts its AsyncResult.
     */
    public AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request);

    public AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, Callback __cb);

    public AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, Callback_MessageSession_getSessionInfo6e __cb);

    public AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionInfo6e __cb);

    /**
     * Functional form. __responseCb receives a GetSessionInfo6eResponse.
     */
    public AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, Functional_GenericCallback1<GetSessionInfo6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionInfo6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, Functional_GenericCallback1<GetSessionInfo6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionInfo6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes getSessionInfo6e with its holder.
     */
    public void end_getSessionInfo6e(GetSessionInfo6eResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetSessionInfoNew6eRequest and fills
     * GetSessionInfoNew6eResponseHolder. Its types differ from those of getSessionInfo6e even
     * though the names share the 6e suffix.
     */
    public void getSessionInfoNew6e(GetSessionInfoNew6eRequest request, GetSessionInfoNew6eResponseHolder result)
        throws KKException;

    public void getSessionInfoNew6e(GetSessionInfoNew6eRequest request, GetSessionInfoNew6eResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getSessionInfoNew6e asynchronously. Pair it with end_getSessionInfoNew6e.
     */
    public AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request);

    public AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, Callback __cb);

    public AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, Callback_MessageSession_getSessionInfoNew6e __cb);

    public AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionInfoNew6e __cb);

    /**
     * Functional form. The success value is a GetSessionInfoNew6eResponse.
     */
    public AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, Functional_GenericCallback1<GetSessionInfoNew6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionInfoNew6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, Functional_GenericCallback1<GetSessionInfoNew6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionInfoNew6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes getSessionInfoNew6e, filling the holder or throwing.
     */
    public void end_getSessionInfoNew6e(GetSessionInfoNew6eResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetSessionListRequest and fills GetSessionListResponseHolder.
     * getSessionList2 sends the same request type but returns a different response type, and
     * getSessionListNew takes a different request type but returns this same response type.
     */
    public void getSessionList(GetSessionListRequest request, GetSessionListResponseHolder result)
        throws KKException;

    public void getSessionList(GetSessionListRequest request, GetSessionListResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of getSessionList. The outcome comes from end_getSessionList.
     */
    public AsyncResult begin_getSessionList(GetSessionListRequest request);

    public AsyncResult begin_getSessionList(GetSessionListRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionList(GetSessionListRequest request, Callback __cb);

    public AsyncResult begin_getSessionList(GetSessionListRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionList(GetSessionListRequest request, Callback_MessageSession_getSessionList __cb);

    public AsyncResult begin_getSessionList(GetSessionListRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionList __cb);

    /**
     * Functional form. __responseCb receives a GetSessionListResponse, the same type
     * getSessionListNew delivers, so one handler can serve both operations.
     */
    public AsyncResult begin_getSessionList(GetSessionListRequest request, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionList(GetSessionListRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionList(GetSessionListRequest request, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionList(GetSessionListRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes getSessionList with the AsyncResult from begin_getSessionList.
     */
    public void end_getSessionList(GetSessionListResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that reuses GetSessionListRequest but answers through
     * GetSessionListResponse2Holder. A request object built for getSessionList can therefore be
     * sent here unchanged, while the reply has a different shape.
     */
    public void getSessionList2(GetSessionListRequest request, GetSessionListResponse2Holder result)
        throws KKException;

    public void getSessionList2(GetSessionListRequest request, GetSessionListResponse2Holder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getSessionList2 without waiting. Only end_getSessionList2 can read the result.
     */
    public AsyncResult begin_getSessionList2(GetSessionListRequest request);

    public AsyncResult begin_getSessionList2(GetSessionListRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionList2(GetSessionListRequest request, Callback __cb);

    public AsyncResult begin_getSessionList2(GetSessionListRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionList2(GetSessionListRequest request, Callback_MessageSession_getSessionList2 __cb);

    public AsyncResult begin_getSessionList2(GetSessionListRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionList2 __cb);

    /**
     * Functional form. The success value is a GetSessionListResponse2, not a
     * GetSessionListResponse.
     */
    public AsyncResult begin_getSessionList2(GetSessionListRequest request, Functional_GenericCallback1<GetSessionListResponse2> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionList2(GetSessionListRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionListResponse2> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionList2(GetSessionListRequest request, Functional_GenericCallback1<GetSessionListResponse2> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionList2(GetSessionListRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionListResponse2> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends getSessionList2 and fills GetSessionListResponse2Holder.
     */
    public void end_getSessionList2(GetSessionListResponse2Holder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetSessionListRequestNew but returns the same
     * GetSessionListResponseHolder type as getSessionList. Code that consumes that holder works
     * with either operation.
     */
    public void getSessionListNew(GetSessionListRequestNew request, GetSessionListResponseHolder result)
        throws KKException;

    public void getSessionListNew(GetSessionListRequestNew request, GetSessionListResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of getSessionListNew. Pair it with end_getSessionListNew, even though its
     * holder type matches end_getSessionList.
     */
    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew request);

    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, Callback __cb);

    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, Callback_MessageSession_getSessionListNew __cb);

    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionListNew __cb);

    /**
     * Functional form. __responseCb receives a GetSessionListResponse.
     */
    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes getSessionListNew. Despite the shared holder type, an AsyncResult from
     * begin_getSessionList is an operation mismatch here.
     */
    public void end_getSessionListNew(GetSessionListResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetSessionList6eRequestNew and fills
     * GetSessionList6eResponseHolder. Unlike getSessionListNew, it does not share its response
     * type with getSessionList.
     */
    public void getSessionListNew6e(GetSessionList6eRequestNew request, GetSessionList6eResponseHolder result)
        throws KKException;

    public void getSessionListNew6e(GetSessionList6eRequestNew request, GetSessionList6eResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getSessionListNew6e asynchronously. The result is read with end_getSessionListNew6e.
     */
    public AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request);

    public AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, Callback __cb);

    public AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, Callback_MessageSession_getSessionListNew6e __cb);

    public AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionListNew6e __cb);

    /**
     * Functional form. The success value is a GetSessionList6eResponse.
     */
    public AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, Functional_GenericCallback1<GetSessionList6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionList6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, Functional_GenericCallback1<GetSessionList6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionList6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes getSessionListNew6e and fills its holder.
     */
    public void end_getSessionListNew6e(GetSessionList6eResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetSessionMemberRequest and fills GetSessionMemberResponseHolder.
     */
    public void getSessionMember(GetSessionMemberRequest request, GetSessionMemberResponseHolder result)
        throws KKException;

    public void getSessionMember(GetSessionMemberRequest request, GetSessionMemberResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of getSessionMember. Pair it with end_getSessionMember.
     */
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest request);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest request, Callback __cb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest request, Callback_MessageSession_getSessionMember __cb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMember __cb);

    /**
     * Functional form. __responseCb receives a GetSessionMemberResponse.
     */
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest request, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest request, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes getSessionMember, filling the holder or throwing KKException or a runtime
     * exception.
     */
    public void end_getSessionMember(GetSessionMemberResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetSessionMessageRequest and fills
     * GetSessionMessageResponseHolder. getSessionMessage6e and getSessionMessagePage are separate
     * operations with their own types.
     */
    public void getSessionMessage(GetSessionMessageRequest request, GetSessionMessageResponseHolder result)
        throws KKException;

    public void getSessionMessage(GetSessionMessageRequest request, GetSessionMessageResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getSessionMessage without blocking. Collect the result with end_getSessionMessage.
     */
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest request);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, Callback __cb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, Callback_MessageSession_getSessionMessage __cb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMessage __cb);

    /**
     * Functional form. The success value is a GetSessionMessageResponse.
     */
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends getSessionMessage and fills its holder.
     */
    public void end_getSessionMessage(GetSessionMessageResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetSessionMessage6eRequest and fills
     * GetSessionMessage6eResponseHolder.
     */
    public void getSessionMessage6e(GetSessionMessage6eRequest request, GetSessionMessage6eResponseHolder result)
        throws KKException;

    public void getSessionMessage6e(GetSessionMessage6eRequest request, GetSessionMessage6eResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of getSessionMessage6e. Pair it with end_getSessionMessage6e.
     */
    public AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request);

    public AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, Callback __cb);

    public AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, Callback_MessageSession_getSessionMessage6e __cb);

    public AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMessage6e __cb);

    /**
     * Functional form. __responseCb receives a GetSessionMessage6eResponse.
     */
    public AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, Functional_GenericCallback1<GetSessionMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, Functional_GenericCallback1<GetSessionMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes getSessionMessage6e with the AsyncResult from its begin_ call.
     */
    public void end_getSessionMessage6e(GetSessionMessage6eResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a GetSessionMessagePageRequest and fills
     * GetSessionMessagePageResponseHolder.
     */
    public void getSessionMessagePage(GetSessionMessagePageRequest request, GetSessionMessagePageResponseHolder result)
        throws KKException;

    public void getSessionMessagePage(GetSessionMessagePageRequest request, GetSessionMessagePageResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getSessionMessagePage asynchronously. Only end_getSessionMessagePage accepts the
     * returned AsyncResult.
     */
    public AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request);

    public AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, Callback __cb);

    public AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, Callback_MessageSession_getSessionMessagePage __cb);

    public AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMessagePage __cb);

    /**
     * Functional form. The success callback receives a GetSessionMessagePageResponse.
     */
    public AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, Functional_GenericCallback1<GetSessionMessagePageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMessagePageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, Functional_GenericCallback1<GetSessionMessagePageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMessagePageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes getSessionMessagePage, filling the holder or throwing.
     */
    public void end_getSessionMessagePage(GetSessionMessagePageResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a QueryCustomEmojiRequest and fills QueryCustomEmojiResponseHolder.
     * Its types are separate from getCustomEmojiList's.
     */
    public void queryCustomEmoji(QueryCustomEmojiRequest request, QueryCustomEmojiResponseHolder response)
        throws KKException;

    public void queryCustomEmoji(QueryCustomEmojiRequest request, QueryCustomEmojiResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of queryCustomEmoji. Pair it with end_queryCustomEmoji.
     */
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, Callback __cb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, Callback_MessageSession_queryCustomEmoji __cb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_queryCustomEmoji __cb);

    /**
     * Functional form. __responseCb receives a QueryCustomEmojiResponse.
     */
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes queryCustomEmoji and writes the reply into its holder.
     */
    public void end_queryCustomEmoji(QueryCustomEmojiResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a ReadSessionMessageRequest and fills
     * ReadSessionMessageResponseHolder. Like every blocking call here, it occupies the calling
     * thread until the reply or a failure arrives.
     */
    public void readSessionMessage(ReadSessionMessageRequest request, ReadSessionMessageResponseHolder result)
        throws KKException;

    public void readSessionMessage(ReadSessionMessageRequest request, ReadSessionMessageResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts readSessionMessage without waiting. Collect the result with end_readSessionMessage.
     */
    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request);

    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, Callback __cb);

    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, Callback_MessageSession_readSessionMessage __cb);

    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_readSessionMessage __cb);

    /**
     * Functional form. The success value is a ReadSessionMessageResponse.
     */
    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends readSessionMessage and fills its holder or throws.
     */
    public void end_readSessionMessage(ReadSessionMessageResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a RemoveCustomEmojiRequest and fills
     * RemoveCustomEmojiResponseHolder.
     */
    public void removeCustomEmoji(RemoveCustomEmojiRequest request, RemoveCustomEmojiResponseHolder response)
        throws KKException;

    public void removeCustomEmoji(RemoveCustomEmojiRequest request, RemoveCustomEmojiResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of removeCustomEmoji. Pair it with end_removeCustomEmoji.
     */
    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request);

    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, Callback __cb);

    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, Callback_MessageSession_removeCustomEmoji __cb);

    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_removeCustomEmoji __cb);

    /**
     * Functional form. __responseCb receives a RemoveCustomEmojiResponse, and failures go to
     * __ueCb or __exceptionCb.
     */
    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes removeCustomEmoji with the AsyncResult from begin_removeCustomEmoji.
     */
    public void end_removeCustomEmoji(RemoveCustomEmojiResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a ResetAutoReplyRequest and fills ResetAutoReplyResponseHolder. It
     * is separate from forbidAutoReply, which has its own request and response types.
     */
    public void resetAutoReply(ResetAutoReplyRequest request, ResetAutoReplyResponseHolder result)
        throws KKException;

    public void resetAutoReply(ResetAutoReplyRequest request, ResetAutoReplyResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts resetAutoReply asynchronously. The outcome is available only through
     * end_resetAutoReply.
     */
    public AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request);

    public AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, Callback __cb);

    public AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, Callback_MessageSession_resetAutoReply __cb);

    public AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_resetAutoReply __cb);

    /**
     * Functional form. The success value is a ResetAutoReplyResponse.
     */
    public AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, Functional_GenericCallback1<ResetAutoReplyResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ResetAutoReplyResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, Functional_GenericCallback1<ResetAutoReplyResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ResetAutoReplyResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes resetAutoReply and fills its result holder.
     */
    public void end_resetAutoReply(ResetAutoReplyResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a SaveCustomEmojiRequest and fills SaveCustomEmojiResponseHolder.
     * Here the holder parameter is named result, while the other custom-emoji calls name it
     * response.
     */
    public void saveCustomEmoji(SaveCustomEmojiRequest request, SaveCustomEmojiResponseHolder result)
        throws KKException;

    public void saveCustomEmoji(SaveCustomEmojiRequest request, SaveCustomEmojiResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of saveCustomEmoji. Pair it with end_saveCustomEmoji.
     */
    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request);

    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, Callback __cb);

    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, Callback_MessageSession_saveCustomEmoji __cb);

    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_saveCustomEmoji __cb);

    /**
     * Functional form. __responseCb receives a SaveCustomEmojiResponse.
     */
    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes saveCustomEmoji, filling the holder or throwing KKException or a runtime
     * exception.
     */
    public void end_saveCustomEmoji(SaveCustomEmojiResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a SearchMessageReportRequest and fills
     * SearchMessageReportResponseHolder.
     */
    public void searchMessageReport(SearchMessageReportRequest request, SearchMessageReportResponseHolder result)
        throws KKException;

    public void searchMessageReport(SearchMessageReportRequest request, SearchMessageReportResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts searchMessageReport without blocking. Collect the result with
     * end_searchMessageReport.
     */
    public AsyncResult begin_searchMessageReport(SearchMessageReportRequest request);

    public AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, Callback __cb);

    public AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, Callback_MessageSession_searchMessageReport __cb);

    public AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_searchMessageReport __cb);

    /**
     * Functional form. The success value is a SearchMessageReportResponse.
     */
    public AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends searchMessageReport and writes its reply into the holder.
     */
    public void end_searchMessageReport(SearchMessageReportResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a SendMessageForServerRequest and fills
     * SendMessageForServerResponseHolder.
     */
    public void sendMessageForServer(SendMessageForServerRequest request, SendMessageForServerResponseHolder result)
        throws KKException;

    public void sendMessageForServer(SendMessageForServerRequest request, SendMessageForServerResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of sendMessageForServer. A failure is raised only when
     * end_sendMessageForServer is called.
     */
    public AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request);

    public AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, Callback __cb);

    public AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, Callback_MessageSession_sendMessageForServer __cb);

    public AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_sendMessageForServer __cb);

    public AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, Functional_GenericCallback1<SendMessageForServerResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendMessageForServerResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Adds the sent notification for sendMessageForServer. __sentCb reports that the request has
     * left the client, which is earlier than __responseCb reporting the server's reply.
     */
    public AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, Functional_GenericCallback1<SendMessageForServerResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendMessageForServerResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes sendMessageForServer with the AsyncResult from begin_sendMessageForServer.
     */
    public void end_sendMessageForServer(SendMessageForServerResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a SendMessageReportRequest and fills
     * SendMessageReportResponseHolder. sendMessageReport6 accepts the same request type but
     * returns a different response type.
     */
    public void sendMessageReport(SendMessageReportRequest request, SendMessageReportResponseHolder result)
        throws KKException;

    public void sendMessageReport(SendMessageReportRequest request, SendMessageReportResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts sendMessageReport asynchronously. Pair it with end_sendMessageReport.
     */
    public AsyncResult begin_sendMessageReport(SendMessageReportRequest request);

    public AsyncResult begin_sendMessageReport(SendMessageReportRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_sendMessageReport(SendMessageReportRequest request, Callback __cb);

    public AsyncResult begin_sendMessageReport(SendMessageReportRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_sendMessageReport(SendMessageReportRequest request, Callback_MessageSession_sendMessageReport __cb);

    public AsyncResult begin_sendMessageReport(SendMessageReportRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_sendMessageReport __cb);

    /**
     * Functional form. __responseCb receives a SendMessageReportResponse.
     */
    public AsyncResult begin_sendMessageReport(SendMessageReportRequest request, Functional_GenericCallback1<SendMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendMessageReport(SendMessageReportRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendMessageReport(SendMessageReportRequest request, Functional_GenericCallback1<SendMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_sendMessageReport(SendMessageReportRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes sendMessageReport and fills SendMessageReportResponseHolder.
     */
    public void end_sendMessageReport(SendMessageReportResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that reuses SendMessageReportRequest but answers through
     * SendMessageReportResponse6Holder. The same request object can be sent to either report
     * operation, while the replies differ in type.
     */
    public void sendMessageReport6(SendMessageReportRequest request, SendMessageReportResponse6Holder result)
        throws KKException;

    public void sendMessageReport6(SendMessageReportRequest request, SendMessageReportResponse6Holder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of sendMessageReport6. Only end_sendMessageReport6 can read its result.
     */
    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest request);

    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, Callback __cb);

    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, Callback_MessageSession_sendMessageReport6 __cb);

    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_sendMessageReport6 __cb);

    /**
     * Functional form. The success value is a SendMessageReportResponse6.
     */
    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes sendMessageReport6. An AsyncResult from begin_sendMessageReport is an operation
     * mismatch here despite the shared request type.
     */
    public void end_sendMessageReport6(SendMessageReportResponse6Holder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call whose request parameter is named config: it takes a SetSessionConfigRequest
     * and fills SetSessionConfigResponseHolder. It is the write counterpart of getSessionConfig.
     */
    public void setSessionConfig(SetSessionConfigRequest config, SetSessionConfigResponseHolder result)
        throws KKException;

    public void setSessionConfig(SetSessionConfigRequest config, SetSessionConfigResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts setSessionConfig without waiting. Collect the result with end_setSessionConfig.
     */
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest config);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, java.util.Map<String, String> __ctx);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, Callback __cb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, Callback_MessageSession_setSessionConfig __cb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, java.util.Map<String, String> __ctx, Callback_MessageSession_setSessionConfig __cb);

    /**
     * Functional form. __responseCb receives a SetSessionConfigResponse.
     */
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends setSessionConfig, filling the holder or throwing.
     */
    public void end_setSessionConfig(SetSessionConfigResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a SetTopSessionRequest and fills SetTopSessionResponseHolder. It is
     * paired by name with cancelTopSession above.
     */
    public void setTopSession(SetTopSessionRequest request, SetTopSessionResponseHolder result)
        throws KKException;

    public void setTopSession(SetTopSessionRequest request, SetTopSessionResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of setTopSession. Pair it with end_setTopSession.
     */
    public AsyncResult begin_setTopSession(SetTopSessionRequest request);

    public AsyncResult begin_setTopSession(SetTopSessionRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_setTopSession(SetTopSessionRequest request, Callback __cb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest request, Callback_MessageSession_setTopSession __cb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_setTopSession __cb);

    /**
     * Functional form. The success value is a SetTopSessionResponse.
     */
    public AsyncResult begin_setTopSession(SetTopSessionRequest request, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest request, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes setTopSession with the AsyncResult from begin_setTopSession.
     */
    public void end_setTopSession(SetTopSessionResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a SortCustomEmojiRequest and fills SortCustomEmojiResponseHolder.
     */
    public void sortCustomEmoji(SortCustomEmojiRequest request, SortCustomEmojiResponseHolder response)
        throws KKException;

    public void sortCustomEmoji(SortCustomEmojiRequest request, SortCustomEmojiResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts sortCustomEmoji asynchronously. The result is read with end_sortCustomEmoji.
     */
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, Callback __cb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, Callback_MessageSession_sortCustomEmoji __cb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_sortCustomEmoji __cb);

    /**
     * Functional form. __responseCb receives a SortCustomEmojiResponse.
     */
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes sortCustomEmoji and writes the reply into its holder.
     */
    public void end_sortCustomEmoji(SortCustomEmojiResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a SubEmojiPackageRequest and fills SubEmojiPackageResponseHolder.
     * unsubEmojiPackage is declared separately with its own types.
     */
    public void subEmojiPackage(SubEmojiPackageRequest request, SubEmojiPackageResponseHolder response)
        throws KKException;

    public void subEmojiPackage(SubEmojiPackageRequest request, SubEmojiPackageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of subEmojiPackage. Pair it with end_subEmojiPackage.
     */
    public AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request);

    public AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, Callback __cb);

    public AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, Callback_MessageSession_subEmojiPackage __cb);

    public AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_subEmojiPackage __cb);

    /**
     * Functional form. The success value is a SubEmojiPackageResponse.
     */
    public AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, Functional_GenericCallback1<SubEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SubEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, Functional_GenericCallback1<SubEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SubEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes subEmojiPackage, filling the holder or throwing KKException or a runtime
     * exception.
     */
    public void end_subEmojiPackage(SubEmojiPackageResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a SwitchMessageOffRequest and fills SwitchMessageOffResponseHolder.
     * switchMessageOn is a separate operation with mirrored type names.
     */
    public void switchMessageOff(SwitchMessageOffRequest request, SwitchMessageOffResponseHolder result)
        throws KKException;

    public void switchMessageOff(SwitchMessageOffRequest request, SwitchMessageOffResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts switchMessageOff without blocking. Collect the result with end_switchMessageOff.
     */
    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, Callback __cb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, Callback_MessageSession_switchMessageOff __cb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_switchMessageOff __cb);

    /**
     * Functional form. __responseCb receives a SwitchMessageOffResponse.
     */
    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends switchMessageOff. An AsyncResult from begin_switchMessageOn does not belong here.
     */
    public void end_switchMessageOff(SwitchMessageOffResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a SwitchMessageOnRequest and fills SwitchMessageOnResponseHolder.
     */
    public void switchMessageOn(SwitchMessageOnRequest request, SwitchMessageOnResponseHolder result)
        throws KKException;

    public void switchMessageOn(SwitchMessageOnRequest request, SwitchMessageOnResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of switchMessageOn. Pair it with end_switchMessageOn.
     */
    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, Callback __cb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, Callback_MessageSession_switchMessageOn __cb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_switchMessageOn __cb);

    /**
     * Functional form. The success value is a SwitchMessageOnResponse.
     */
    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes switchMessageOn and fills its result holder.
     */
    public void end_switchMessageOn(SwitchMessageOnResponseHolder result, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes a SyncEmojiPackageRequest and fills SyncEmojiPackageResponseHolder.
     */
    public void syncEmojiPackage(SyncEmojiPackageRequest request, SyncEmojiPackageResponseHolder response)
        throws KKException;

    public void syncEmojiPackage(SyncEmojiPackageRequest request, SyncEmojiPackageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts syncEmojiPackage asynchronously. The outcome is available only through
     * end_syncEmojiPackage.
     */
    public AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request);

    public AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, Callback __cb);

    public AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, Callback_MessageSession_syncEmojiPackage __cb);

    public AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_syncEmojiPackage __cb);

    /**
     * Functional form. __responseCb receives a SyncEmojiPackageResponse.
     */
    public AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, Functional_GenericCallback1<SyncEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SyncEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, Functional_GenericCallback1<SyncEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SyncEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes syncEmojiPackage and writes the reply into its holder.
     */
    public void end_syncEmojiPackage(SyncEmojiPackageResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that takes an UnsubEmojiPackageRequest and fills
     * UnsubEmojiPackageResponseHolder.
     */
    public void unsubEmojiPackage(UnsubEmojiPackageRequest request, UnsubEmojiPackageResponseHolder response)
        throws KKException;

    public void unsubEmojiPackage(UnsubEmojiPackageRequest request, UnsubEmojiPackageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Asynchronous start of unsubEmojiPackage. Pair it with end_unsubEmojiPackage.
     */
    public AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request);

    public AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, Callback __cb);

    public AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, Callback_MessageSession_unsubEmojiPackage __cb);

    public AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_unsubEmojiPackage __cb);

    /**
     * Functional form. The success value is an UnsubEmojiPackageResponse, and KKException and
     * runtime failures go to the exception callbacks.
     */
    public AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, Functional_GenericCallback1<UnsubEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<UnsubEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Adds the sent notification for unsubEmojiPackage. Its boolean is true only when sending
     * completed in the calling thread.
     */
    public AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, Functional_GenericCallback1<UnsubEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<UnsubEmojiPackageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes unsubEmojiPackage. It blocks until the reply arrives, then fills the holder or
     * throws KKException or an Ice runtime exception.
     */
    public void end_unsubEmojiPackage(UnsubEmojiPackageResponseHolder response, AsyncResult __result)
        throws KKException;
}
