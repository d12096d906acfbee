/*
 * Defines the client-side handle for a remote department service reached through ZeroC Ice, with
 * eleven operations that each take one request object and produce one response object. Every
 * operation comes in two forms: a blocking call that writes the reply into a caller-supplied
 * holder, and a begin_/end_ pair. In the pair, begin_ returns an Ice.AsyncResult at once and end_
 * later waits on that handle and fills the holder. Asynchronous replies can also go to a generic
 * Ice.Callback, an operation-specific callback type or functional callbacks instead of being
 * collected with end_. Any call may carry an explicit request-context map, and KKException is the
 * one checked error the operations declare.
 */
package KK;

import Ice.ObjectPrx;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;

/**
 * Inheriting Ice.ObjectPrx gives every instance the standard proxy facilities, such as ice_ping,
 * identity, timeout and default-context settings. The methods here add the department operations
 * on top of them.
 */
public interface DepartmentManagerPrx extends ObjectPrx
{
    /**
     * Sends a getDepartmentCategoryList request and returns without waiting for the reply. The
     * handle can be polled with isCompleted() or blocked on with waitForCompleted(). The response
     * itself can only be reached by passing that handle to end_getDepartmentCategoryList, so the
     * caller must keep it until then.
     */
    Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest req);
    /**
     * __ctx is a per-call map of string entries sent along with the request. When it is given, it
     * replaces the proxy's default context rather than merging with it, so a caller who needs both
     * must combine them into one map first.
     */
    Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest req, java.util.Map<String, String> __ctx);
    /**
     * With an Ice.Callback, the runtime invokes its completion method once the call finishes, on
     * an Ice run-time thread rather than the caller's. That method still has to call
     * end_getDepartmentCategoryList on the AsyncResult it receives to get the response or the
     * exception.
     */
    Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest req, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    /**
     * With the typed Callback_DepartmentManager_getDepartmentCategoryList, the runtime performs
     * the end_ step itself and hands the callback the decoded response or the failure, so user
     * code makes no end_ call for these invocations.
     */
    Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest req, Callback_DepartmentManager_getDepartmentCategoryList __cb);
    Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest req, java.util.Map<String, String> __ctx, Callback_DepartmentManager_getDepartmentCategoryList __cb);
    /**
     * In the functional form, __responseCb gets the GetDepartmentCategoryListResponse object
     * directly, not a holder. __exceptionCb gets a user exception raised by the server, such as
     * KKException, and __iceExceptionCb gets run-time failures such as a lost connection or a
     * timeout. Only one of the three is called for a given invocation.
     */
    Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest req, Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    /**
     * __sentCb adds a notification that the request has been handed to the transport. Its boolean
     * is true when the request was written out synchronously inside begin_ itself, and false when
     * it was queued and sent later.
     */
    Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest req, Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    /**
     * Waits until the call behind __result completes, then writes the decoded reply into resp or
     * throws. It throws KKException for a server-side error, or an unchecked Ice.LocalException
     * for transport or protocol failures. Ice rejects a handle started by a different operation
     * with IllegalArgumentException, so __result must come from begin_getDepartmentCategoryList.
     */
    void end_getDepartmentCategoryList(GetDepartmentCategoryListResponseHolder resp, Ice.AsyncResult __result) throws KKException;

    /**
     * The ten begin_getDepartmentInfo overloads follow the category-list set in the same order:
     * plain, with context, Ice.Callback, typed callback, three functional callbacks, then the same
     * with __sentCb. Only the request and response types change.
     */
    Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest req);
    Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest req, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest req, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest req, Callback_DepartmentManager_getDepartmentInfo __cb);
    Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest req, java.util.Map<String, String> __ctx, Callback_DepartmentManager_getDepartmentInfo __cb);
    /**
     * Here __responseCb receives a GetDepartmentInfoResponse. The sibling getDepartmentInfo6 takes
     * the same request class but replies with a different type, so the callback's generic argument
     * is what separates the two at compile time.
     */
    Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest req, Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest req, Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    /**
     * Fills a GetDepartmentInfoResponseHolder. A handle from begin_getDepartmentInfo6 cannot be
     * finished here, even though both calls were built from the same GetDepartmentInfoRequest,
     * because the handle records which operation it belongs to.
     */
    void end_getDepartmentInfo(GetDepartmentInfoResponseHolder resp, Ice.AsyncResult __result) throws KKException;

    /**
     * getDepartmentInfo6 is a separate remote operation that accepts the same
     * GetDepartmentInfoRequest as getDepartmentInfo but answers with GetDepartmentInfoResponse6.
     * One request object can be sent to either, and the method chosen alone decides which reply
     * type comes back.
     */
    Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest req);
    Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest req, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest req, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest req, Callback_DepartmentManager_getDepartmentInfo6 __cb);
    Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest req, java.util.Map<String, String> __ctx, Callback_DepartmentManager_getDepartmentInfo6 __cb);
    /**
     * These functional overloads pass a GetDepartmentInfoResponse6 to __responseCb. As with the
     * other operations, the overloads with __sentCb differ only by that extra sent notification.
     */
    Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest req, Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest req, Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    /**
     * Expects a GetDepartmentInfoResponse6Holder and a handle from begin_getDepartmentInfo6.
     * KKException and run-time failures surface here in the same way as for end_getDepartmentInfo.
     */
    void end_getDepartmentInfo6(GetDepartmentInfoResponse6Holder resp, Ice.AsyncResult __result) throws KKException;

    /**
     * Begins getDepartmentList with a GetDepartmentListRequest, the same request class that
     * getDepartmentList6 accepts. Because begin_ returns immediately, several of these calls can
     * be in flight on one proxy before any end_ is called.
     */
    Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest req);
    Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest req, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest req, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest req, Callback_DepartmentManager_getDepartmentList __cb);
    Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest req, java.util.Map<String, String> __ctx, Callback_DepartmentManager_getDepartmentList __cb);
    /**
     * __responseCb receives a GetDepartmentListResponse. Callbacks run on an Ice run-time thread,
     * so a blocking call on this proxy made from inside one can hold up delivery of other replies.
     */
    Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest req, Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest req, Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    /**
     * Collects the getDepartmentList reply into a GetDepartmentListResponseHolder. Calling it
     * before the reply has arrived blocks the current thread until the reply comes or the call
     * fails.
     */
    void end_getDepartmentList(GetDepartmentListResponseHolder resp, Ice.AsyncResult __result) throws KKException;

    /**
     * getDepartmentList6 takes the same GetDepartmentListRequest as getDepartmentList, but it is
     * its own remote operation and its reply type is GetDepartmentListResponse6.
     */
    Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest req);
    Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest req, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest req, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest req, Callback_DepartmentManager_getDepartmentList6 __cb);
    Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest req, java.util.Map<String, String> __ctx, Callback_DepartmentManager_getDepartmentList6 __cb);
    /**
     * The functional response callback here is typed on GetDepartmentListResponse6, so a lambda
     * written for getDepartmentList's response will not compile against these overloads.
     */
    Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest req, Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest req, Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    /**
     * Needs a GetDepartmentListResponse6Holder and a handle from begin_getDepartmentList6, not one
     * from begin_getDepartmentList.
     */
    void end_getDepartmentList6(GetDepartmentListResponse6Holder resp, Ice.AsyncResult __result) throws KKException;

    /**
     * Begins getDepartmentMember with a GetDepartmentMemberRequest, a request class shared with
     * getDepartmentMember6. The overload set and its order match the operations above.
     */
    Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest req);
    Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest req, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest req, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest req, Callback_DepartmentManager_getDepartmentMember __cb);
    Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest req, java.util.Map<String, String> __ctx, Callback_DepartmentManager_getDepartmentMember __cb);
    /**
     * These overloads deliver a GetDepartmentMemberResponse to __responseCb. A KKException from
     * the server arrives through __exceptionCb typed as Ice.UserException and has to be cast
     * before it can be used as a KKException.
     */
    Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest req, Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest req, Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    /**
     * Writes the getDepartmentMember reply into a GetDepartmentMemberResponseHolder, which the
     * caller creates beforehand and reads once this returns without an exception.
     */
    void end_getDepartmentMember(GetDepartmentMemberResponseHolder resp, Ice.AsyncResult __result) throws KKException;

    /**
     * getDepartmentMember6 reuses GetDepartmentMemberRequest but is answered with
     * GetDepartmentMemberResponse6, a type separate from the getDepartmentMember reply.
     */
    Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest req);
    Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest req, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest req, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest req, Callback_DepartmentManager_getDepartmentMember6 __cb);
    Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest req, java.util.Map<String, String> __ctx, Callback_DepartmentManager_getDepartmentMember6 __cb);
    Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest req, Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest req, Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    /**
     * Completes getDepartmentMember6 into a GetDepartmentMemberResponse6Holder. The handle must
     * come from begin_getDepartmentMember6.
     */
    void end_getDepartmentMember6(GetDepartmentMemberResponse6Holder resp, Ice.AsyncResult __result) throws KKException;

    /**
     * Begins getDepartmentVisible with a GetDepartmentVisibleRequest and a
     * GetDepartmentVisibleResponse reply. Like getDepartmentCategoryList and syncOrgUser, it has
     * no 6-suffixed sibling in this interface.
     */
    Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest req);
    Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest req, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest req, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest req, Callback_DepartmentManager_getDepartmentVisible __cb);
    Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest req, java.util.Map<String, String> __ctx, Callback_DepartmentManager_getDepartmentVisible __cb);
    /**
     * Even when only completion matters, __responseCb still receives the full
     * GetDepartmentVisibleResponse, because every functional overload here requires a response
     * callback.
     */
    Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest req, Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest req, Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    /**
     * Throws KKException only for a declared server-side error. Everything else, including a
     * cancelled or timed-out call, arrives as an unchecked Ice exception, which callers must catch
     * separately if they want to handle it.
     */
    void end_getDepartmentVisible(GetDepartmentVisibleResponseHolder resp, Ice.AsyncResult __result) throws KKException;

    /**
     * Begins getUserDepartment with a GetUserDepartmentRequest, a request type that
     * getUserDepartment6 also accepts.
     */
    Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest req);
    Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest req, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest req, Ice.Callback __cb);
    Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest req, Callback_DepartmentManager_getUserDepartment __cb);
    Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest req, java.util.Map<String, String> __ctx, Callback_DepartmentManager_getUserDepartment __cb);
    Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest req, Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest req, Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    /**
     * Completes getUserDepartment, writing its reply into a GetUserDepartmentResponseHolder.
     */
    void end_getUserDepartment(GetUserDepartmentResponseHolder resp, Ice.AsyncResult __result) throws KKException;

    /**
     * getUserDepartment6 is the remote operation whose reply type is GetUserDepartmentResponse6.
     * It can be sent the same request object as getUserDepartment.
     */
    Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest req);
    Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest req, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest req, Ice.Callback __cb);
    Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest req, Callback_DepartmentManager_getUserDepartment6 __cb);
    Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest req, java.util.Map<String, String> __ctx, Callback_DepartmentManager_getUserDepartment6 __cb);
    Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest req, Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest req, Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    /**
     * Needs a GetUserDepartmentResponse6Holder. A handle from begin_getUserDepartment is rejected
     * here.
     */
    void end_getUserDepartment6(GetUserDepartmentResponse6Holder resp, Ice.AsyncResult __result) throws KKException;

    /**
     * Begins syncOrgUser with a SyncOrgUserRequest and a SyncOrgUserResponse reply. Like the
     * others, it declares KKException as its only user-level failure.
     */
    Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest req);
    Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest req, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest req, Ice.Callback __cb);
    Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest req, Callback_DepartmentManager_syncOrgUser __cb);
    Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest req, java.util.Map<String, String> __ctx, Callback_DepartmentManager_syncOrgUser __cb);
    /**
     * The functional forms deliver a SyncOrgUserResponse. The overloads without __sentCb give no
     * notice of when the request actually left the client.
     */
    Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest req, Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb);
    Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest req, Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __iceExceptionCb, Functional_BoolCallback __sentCb);
    /**
     * Waits for the syncOrgUser reply and decodes it into a SyncOrgUserResponseHolder.
     */
    void end_syncOrgUser(SyncOrgUserResponseHolder resp, Ice.AsyncResult __result) throws KKException;

    /**
     * Each blocking pair runs the same remote operation as its begin_/end_ methods. It holds the
     * calling thread until the reply or a failure arrives, then writes the result into resp.
     */
    void getDepartmentCategoryList(GetDepartmentCategoryListRequest req, GetDepartmentCategoryListResponseHolder resp) throws KKException;
    /**
     * The context-taking overload sends __ctx for this call instead of the proxy's default
     * context, the same rule the asynchronous overloads follow.
     */
    void getDepartmentCategoryList(GetDepartmentCategoryListRequest req, GetDepartmentCategoryListResponseHolder resp, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking getDepartmentInfo. When it returns without an exception, resp holds a
     * GetDepartmentInfoResponse.
     */
    void getDepartmentInfo(GetDepartmentInfoRequest req, GetDepartmentInfoResponseHolder resp) throws KKException;
    void getDepartmentInfo(GetDepartmentInfoRequest req, GetDepartmentInfoResponseHolder resp, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking getDepartmentInfo6 uses the same request class as getDepartmentInfo, but resp must
     * be a GetDepartmentInfoResponse6Holder.
     */
    void getDepartmentInfo6(GetDepartmentInfoRequest req, GetDepartmentInfoResponse6Holder resp) throws KKException;
    void getDepartmentInfo6(GetDepartmentInfoRequest req, GetDepartmentInfoResponse6Holder resp, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking getDepartmentList. An invocation timeout set on the proxy ends the wait with an
     * unchecked exception instead of blocking indefinitely.
     */
    void getDepartmentList(GetDepartmentListRequest req, GetDepartmentListResponseHolder resp) throws KKException;
    void getDepartmentList(GetDepartmentListRequest req, GetDepartmentListResponseHolder resp, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking getDepartmentList6, which writes a GetDepartmentListResponse6 into resp.
     */
    void getDepartmentList6(GetDepartmentListRequest req, GetDepartmentListResponse6Holder resp) throws KKException;
    void getDepartmentList6(GetDepartmentListRequest req, GetDepartmentListResponse6Holder resp, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking getDepartmentMember, which fills a GetDepartmentMemberResponseHolder.
     */
    void getDepartmentMember(GetDepartmentMemberRequest req, GetDepartmentMemberResponseHolder resp) throws KKException;
    void getDepartmentMember(GetDepartmentMemberRequest req, GetDepartmentMemberResponseHolder resp, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking getDepartmentMember6 shares its request class with getDepartmentMember but not its
     * holder.
     */
    void getDepartmentMember6(GetDepartmentMemberRequest req, GetDepartmentMemberResponse6Holder resp) throws KKException;
    void getDepartmentMember6(GetDepartmentMemberRequest req, GetDepartmentMemberResponse6Holder resp, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking getDepartmentVisible is the synchronous equivalent of the
     * begin_getDepartmentVisible and end_getDepartmentVisible pair.
     */
    void getDepartmentVisible(GetDepartmentVisibleRequest req, GetDepartmentVisibleResponseHolder resp) throws KKException;
    void getDepartmentVisible(GetDepartmentVisibleRequest req, GetDepartmentVisibleResponseHolder resp, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking getUserDepartment, which writes into a GetUserDepartmentResponseHolder.
     */
    void getUserDepartment(GetUserDepartmentRequest req, GetUserDepartmentResponseHolder resp) throws KKException;
    void getUserDepartment(GetUserDepartmentRequest req, GetUserDepartmentResponseHolder resp, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking getUserDepartment6, which writes into a GetUserDepartmentResponse6Holder.
     */
    void getUserDepartment6(GetUserDepartmentRequest req, GetUserDepartmentResponse6Holder resp) throws KKException;
    void getUserDepartment6(GetUserDepartmentRequest req, GetUserDepartmentResponse6Holder resp, java.util.Map<String, String> __ctx) throws KKException;

    /**
     * Blocking syncOrgUser. As with every blocking method here, KKException and unchecked Ice
     * run-time exceptions propagate directly to the caller.
     */
    void syncOrgUser(SyncOrgUserRequest req, SyncOrgUserResponseHolder resp) throws KKException;
    void syncOrgUser(SyncOrgUserRequest req, SyncOrgUserResponseHolder resp, java.util.Map<String, String> __ctx) throws KKException;
}
