/*
 * Declares the client proxy contract, on the Ice runtime, for one remote object offering
 * thirty-one operations named for groups, members, admins, join applications and group messages.
 * Each operation has thirteen methods: two blocking calls, ten begin_ methods that start the call
 * without waiting, and one end_ method that finishes it. A request object always goes out. The
 * reply comes back in a caller-supplied holder or, with functional callbacks, as a plain response
 * value. A call started with begin_ and no functional callbacks yields its outcome through the
 * matching end_ method, called with the returned AsyncResult; that method fills the holder or
 * throws KKException.
 */
package KK;

import Ice.UserException;

/**
 * Extending Ice.ObjectPrx gives every GroupMessagePrx the runtime's base proxy methods as well,
 * such as pinging the target or deriving a proxy with other settings. The declarations below only
 * add the operations of this one remote interface on top of that.
 */
public interface GroupMessagePrx extends Ice.ObjectPrx
{
    /**
     * Blocks the calling thread until the reply to the CreateGroupRequest arrives, then leaves the
     * CreateGroupResponse in the holder the caller created beforehand. A KKException raised for
     * this operation is thrown here. Transport and runtime failures surface as unchecked Ice
     * exceptions instead, so catching KKException alone does not cover a lost connection or a
     * timeout.
     */
    public void createGroup(CreateGroupRequest request, CreateGroupResponseHolder response) throws KKException;
    /**
     * Same blocking call, but the string map is sent with this request as its request context, in
     * place of the proxy's default context for this call only. Later calls made without a map are
     * unaffected by it.
     */
    public void createGroup(CreateGroupRequest request, CreateGroupResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Starts the call and returns at once with an AsyncResult; no KKException is declared because
     * the outcome is not known yet. The caller must later pass this AsyncResult to
     * end_createGroup, which blocks until the reply arrives and then fills the holder or throws.
     */
    public Ice.AsyncResult begin_createGroup(CreateGroupRequest request);

    public Ice.AsyncResult begin_createGroup(CreateGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    /**
     * With the generic Ice.Callback, the runtime reports completion to the callback. That callback
     * code has to call end_createGroup with the AsyncResult it receives; otherwise the response
     * and any KKException are never observed.
     */
    public Ice.AsyncResult begin_createGroup(CreateGroupRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_createGroup(CreateGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * Functional form: on success the first callback receives the CreateGroupResponse itself, so
     * no holder is used. A user exception raised by the operation goes to the second callback, and
     * any other Ice.Exception, such as a connection failure, goes to the third. These callbacks
     * run on an Ice runtime thread, not on the caller's thread.
     */
    public Ice.AsyncResult begin_createGroup(CreateGroupRequest request, IceInternal.Functional_GenericCallback1<CreateGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_createGroup(CreateGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<CreateGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * The extra Functional_BoolCallback runs once the request has been sent. Its argument is true
     * when sending finished inside the begin_createGroup call itself; in that case the callback
     * may already have run on the calling thread before begin_createGroup returns.
     */
    public Ice.AsyncResult begin_createGroup(CreateGroupRequest request, IceInternal.Functional_GenericCallback1<CreateGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_createGroup(CreateGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<CreateGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Accepts only Callback_GroupMessage_createGroup, a callback type tied to this operation by
     * name. The compiler therefore rejects a callback object meant for another operation, for
     * example the one for createGroup6.
     */
    public Ice.AsyncResult begin_createGroup(CreateGroupRequest request, Callback_GroupMessage_createGroup __cb);

    public Ice.AsyncResult begin_createGroup(CreateGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_createGroup __cb);

    /**
     * Finishes any begin_createGroup call: blocks if the reply is still pending, then stores the
     * response in the holder or throws KKException. The AsyncResult has to come from
     * begin_createGroup; the runtime rejects one returned by another operation's begin_ method.
     */
    public void end_createGroup(CreateGroupResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking addGroupAdmin: the AddGroupAdminRequest goes out and the AddGroupAdminResponse is
     * placed in the caller's AddGroupAdminResponseHolder. Read the holder only after a normal
     * return; when an exception is thrown, this call produced no response to read.
     */
    public void addGroupAdmin(AddGroupAdminRequest request, AddGroupAdminResponseHolder response) throws KKException;
    public void addGroupAdmin(AddGroupAdminRequest request, AddGroupAdminResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Returns before the reply exists, so the AddGroupAdminResponse and any KKException can only
     * be reached through end_addGroupAdmin. An AsyncResult that is never ended leaves a failure of
     * this call unreported.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest request);

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * The runtime invokes these three callbacks on one of its own threads after completion. State
     * they share with the code that issued begin_addGroupAdmin needs its own synchronization, and
     * long work inside them delays other replies handled by the same thread pool.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest request, IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest request, IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest request, Callback_GroupMessage_addGroupAdmin __cb);

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_addGroupAdmin __cb);

    /**
     * Takes the holder first and the AsyncResult second. What ends up in the holder, and when
     * KKException is thrown, follow the same rules as the blocking addGroupAdmin.
     */
    public void end_addGroupAdmin(AddGroupAdminResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking addGroupMember with an AddGroupMemberRequest in and an AddGroupMemberResponseHolder
     * out. The wait lasts the whole round trip and is bounded only by the invocation timeout set
     * on this proxy, if one is set.
     */
    public void addGroupMember(AddGroupMemberRequest request, AddGroupMemberResponseHolder response) throws KKException;
    public void addGroupMember(AddGroupMemberRequest request, AddGroupMemberResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Simplest asynchronous form, with no context and no callback. The caller keeps the
     * AsyncResult and can check isCompleted before calling end_addGroupMember, which otherwise
     * waits for the reply.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest request);

    /**
     * A bare null as the second argument matches this Map overload, the Ice.Callback overload and
     * the Callback_GroupMessage_addGroupMember overload at once, so it does not compile. Cast null
     * to the intended type.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest request, IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * The sent callback reports when the request left the client, independently of when the
     * AddGroupMemberResponse arrives. The two events come through different callbacks and can be
     * far apart in time.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest request, IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest request, Callback_GroupMessage_addGroupMember __cb);

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_addGroupMember __cb);

    /**
     * Ends an addGroupMember call and may be called from any thread that holds the AsyncResult,
     * not only the one that began the call; it blocks there until the call completes.
     */
    public void end_addGroupMember(AddGroupMemberResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking applyJoinGroup: ApplyJoinGroupRequest in, ApplyJoinGroupResponseHolder out. Nothing
     * in this interface ties it to agreeApply or denyApply. Each is a separate remote call, and
     * any order among them is left to the caller and the remote side.
     */
    public void applyJoinGroup(ApplyJoinGroupRequest request, ApplyJoinGroupResponseHolder response) throws KKException;
    public void applyJoinGroup(ApplyJoinGroupRequest request, ApplyJoinGroupResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest request);

    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    /**
     * With a generic Ice.Callback, the completion code receives an AsyncResult rather than a typed
     * response. It must call end_applyJoinGroup itself to find out whether the call succeeded or
     * threw KKException.
     */
    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest request, IceInternal.Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest request, IceInternal.Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Combines a per-call context with all four functional callbacks. The returned AsyncResult
     * still allows checks such as isSent or isCompleted while the callbacks deal with the outcome.
     */
    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest request, Callback_GroupMessage_applyJoinGroup __cb);

    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_applyJoinGroup __cb);

    /**
     * Ends an applyJoinGroup call only; an AsyncResult from another operation, for example from
     * begin_agreeApply, is rejected before any holder is touched.
     */
    public void end_applyJoinGroup(ApplyJoinGroupResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking cancelGroupAdmin: the CancelGroupAdminResponse ends up in the
     * CancelGroupAdminResponseHolder. The declared KKException is the only checked failure the
     * caller is forced to handle; runtime failures remain unchecked.
     */
    public void cancelGroupAdmin(CancelGroupAdminRequest request, CancelGroupAdminResponseHolder response) throws KKException;
    public void cancelGroupAdmin(CancelGroupAdminRequest request, CancelGroupAdminResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Several calls may be outstanding on one proxy at the same time. Each begin_cancelGroupAdmin
     * yields its own AsyncResult, the calls may complete in any order, and each result needs its
     * own end_cancelGroupAdmin.
     */
    public Ice.AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest request);

    public Ice.AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * Functional form without a context. The response callback receives the
     * CancelGroupAdminResponse value directly, so no CancelGroupAdminResponseHolder is needed on
     * this path.
     */
    public Ice.AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest request, IceInternal.Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest request, IceInternal.Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Typed callback for cancelGroupAdmin alone; a callback object built for addGroupAdmin or
     * setGroupManager does not type-check here.
     */
    public Ice.AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest request, Callback_GroupMessage_cancelGroupAdmin __cb);

    public Ice.AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_cancelGroupAdmin __cb);

    /**
     * Waits until the cancelGroupAdmin call has completed, then fills the holder or throws
     * KKException. An already completed call returns without waiting.
     */
    public void end_cancelGroupAdmin(CancelGroupAdminResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking getGroupMember with a GetGroupMemberRequest. The GetGroupMemberResponse is in the
     * holder only once the method returns without an exception.
     */
    public void getGroupMember(GetGroupMemberRequest request, GetGroupMemberResponseHolder response) throws KKException;
    public void getGroupMember(GetGroupMemberRequest request, GetGroupMemberResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Starting the call this way keeps the calling thread free. The returned AsyncResult is the
     * only handle to the GetGroupMemberResponse, which end_getGroupMember extracts.
     */
    public Ice.AsyncResult begin_getGroupMember(GetGroupMemberRequest request);

    public Ice.AsyncResult begin_getGroupMember(GetGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getGroupMember(GetGroupMemberRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupMember(GetGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupMember(GetGroupMemberRequest request, IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Context plus the three functional callbacks, without a sent callback. The map goes with this
     * request only, and completion is reported solely through the callbacks.
     */
    public Ice.AsyncResult begin_getGroupMember(GetGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getGroupMember(GetGroupMemberRequest request, IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getGroupMember(GetGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Callback_GroupMessage_getGroupMember is the typed callback for this operation alone. The
     * compiler will not accept the ones for getGroupUser or getGroupPerson here.
     */
    public Ice.AsyncResult begin_getGroupMember(GetGroupMemberRequest request, Callback_GroupMessage_getGroupMember __cb);

    public Ice.AsyncResult begin_getGroupMember(GetGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_getGroupMember __cb);

    /**
     * Finishes a call started by any begin_getGroupMember overload. It blocks while the reply is
     * outstanding and then stores the response or throws KKException.
     */
    public void end_getGroupMember(GetGroupMemberResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking agreeApply: AgreeApplyRequest in, AgreeApplyResponseHolder out. It shares no types
     * with denyApply, so the compiler catches a request or holder meant for the other call.
     */
    public void agreeApply(AgreeApplyRequest request, AgreeApplyResponseHolder response) throws KKException;
    public void agreeApply(AgreeApplyRequest request, AgreeApplyResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest request);

    /**
     * Adds a request context to the asynchronous start. The map goes with this request only, and
     * the call still has to be finished with end_agreeApply.
     */
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * A user exception from the remote agreeApply goes to the second callback. Runtime failures
     * such as a timeout reach the third callback as an Ice.Exception, so a caller needs handlers
     * for both kinds.
     */
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest request, IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest request, IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest request, Callback_GroupMessage_agreeApply __cb);

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_agreeApply __cb);

    /**
     * Rejects an AsyncResult from any other begin_ method, including begin_denyApply and
     * begin_applyJoinGroup, even though their names are related.
     */
    public void end_agreeApply(AgreeApplyResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking deleteGroupMember: the DeleteGroupMemberResponse comes back through the
     * DeleteGroupMemberResponseHolder. That holder type is distinct from the one deleteGroup uses.
     */
    public void deleteGroupMember(DeleteGroupMemberRequest request, DeleteGroupMemberResponseHolder response) throws KKException;
    public void deleteGroupMember(DeleteGroupMemberRequest request, DeleteGroupMemberResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * The call proceeds in the background. end_deleteGroupMember must be called with this
     * AsyncResult to learn whether it succeeded or threw KKException.
     */
    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest request);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest request, IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest request, IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Context, functional callbacks and sent callback together. The sent callback's argument tells
     * whether the request had already been sent by the time begin_deleteGroupMember returned.
     */
    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest request, Callback_GroupMessage_deleteGroupMember __cb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_deleteGroupMember __cb);

    /**
     * Completes a deleteGroupMember call, waiting if the reply has not yet arrived. A KKException
     * from the remote side is thrown from here, not from begin_deleteGroupMember.
     */
    public void end_deleteGroupMember(DeleteGroupMemberResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking createOrModifyGroupForConsole with its own request and holder types. These are
     * separate from the ones used by createGroup, createGroup6 and modifyGroupInfo, so none of
     * those can be passed here.
     */
    public void createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest request, CreateOrModifyGroupForConsoleResponseHolder response) throws KKException;
    public void createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest request, CreateOrModifyGroupForConsoleResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest request);

    /**
     * Asynchronous start with a request context. The map applies to this one request, and the
     * AsyncResult must be passed to end_createOrModifyGroupForConsole.
     */
    public Ice.AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * Functional form whose response callback receives a CreateOrModifyGroupForConsoleResponse.
     * With these callbacks the caller does not call end_createOrModifyGroupForConsole itself.
     */
    public Ice.AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest request, IceInternal.Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest request, IceInternal.Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest request, Callback_GroupMessage_createOrModifyGroupForConsole __cb);

    public Ice.AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_createOrModifyGroupForConsole __cb);

    /**
     * Waits for the call to finish, then fills the CreateOrModifyGroupForConsoleResponseHolder or
     * throws KKException.
     */
    public void end_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking getGroupMessagePage: GetGroupMessagePageRequest in,
     * GetGroupMessagePageResponseHolder out. Its types differ from those of getHistoryMessage and
     * readGroupMessage.
     */
    public void getGroupMessagePage(GetGroupMessagePageRequest request, GetGroupMessagePageResponseHolder response) throws KKException;
    public void getGroupMessagePage(GetGroupMessagePageRequest request, GetGroupMessagePageResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest request);

    public Ice.AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    /**
     * Generic Ice.Callback form. The callback's completion code must call end_getGroupMessagePage
     * with the AsyncResult it is given.
     */
    public Ice.AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest request, IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Functional callbacks plus a sent callback, with no context. The response callback gets the
     * GetGroupMessagePageResponse value directly.
     */
    public Ice.AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest request, IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest request, Callback_GroupMessage_getGroupMessagePage __cb);

    public Ice.AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_getGroupMessagePage __cb);

    /**
     * Accepts only the AsyncResult of a begin_getGroupMessagePage call. It puts the response in
     * the holder or throws KKException.
     */
    public void end_getGroupMessagePage(GetGroupMessagePageResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking getGroupPerson with a GetGroupPersonRequest. The calling thread stays blocked for
     * the whole round trip, so a thread that must stay responsive should use a
     * begin_getGroupPerson overload instead.
     */
    public void getGroupPerson(GetGroupPersonRequest request, GetGroupPersonResponseHolder response) throws KKException;
    public void getGroupPerson(GetGroupPersonRequest request, GetGroupPersonResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Returns at once. Until end_getGroupPerson is called with the AsyncResult, any KKException
     * raised by this call stays unobserved.
     */
    public Ice.AsyncResult begin_getGroupPerson(GetGroupPersonRequest request);

    public Ice.AsyncResult begin_getGroupPerson(GetGroupPersonRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getGroupPerson(GetGroupPersonRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupPerson(GetGroupPersonRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupPerson(GetGroupPersonRequest request, IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Context plus three functional callbacks. The GetGroupPersonResponse arrives in the first
     * callback, so no holder is involved.
     */
    public Ice.AsyncResult begin_getGroupPerson(GetGroupPersonRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getGroupPerson(GetGroupPersonRequest request, IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getGroupPerson(GetGroupPersonRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getGroupPerson(GetGroupPersonRequest request, Callback_GroupMessage_getGroupPerson __cb);

    public Ice.AsyncResult begin_getGroupPerson(GetGroupPersonRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_getGroupPerson __cb);

    /**
     * Fills the GetGroupPersonResponseHolder once the matching begin_getGroupPerson call
     * completes, or throws KKException; it waits if the reply is still pending.
     */
    public void end_getGroupPerson(GetGroupPersonResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking searchGroup: SearchGroupRequest in, SearchGroupResponseHolder out, with KKException
     * as the declared remote failure.
     */
    public void searchGroup(SearchGroupRequest request, SearchGroupResponseHolder response) throws KKException;
    public void searchGroup(SearchGroupRequest request, SearchGroupResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest request);

    /**
     * Request-context variant of the asynchronous start. The AsyncResult must later go to
     * end_searchGroup.
     */
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * Several searchGroup calls started through these callbacks can be in flight at once and may
     * complete in any order. Each response callback should rely on the response it is handed
     * rather than on the order in which calls were started.
     */
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest request, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest request, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest request, Callback_GroupMessage_searchGroup __cb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_searchGroup __cb);

    /**
     * Blocks until the searchGroup call is done; a holder passed here is meant to be read only
     * after this method returns normally.
     */
    public void end_searchGroup(SearchGroupResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking deleteGroup with a DeleteGroupRequest and a DeleteGroupResponseHolder. These types
     * are distinct from those of deleteGroupMember.
     */
    public void deleteGroup(DeleteGroupRequest request, DeleteGroupResponseHolder response) throws KKException;
    public void deleteGroup(DeleteGroupRequest request, DeleteGroupResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest request);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    /**
     * With a generic Ice.Callback the callback receives only the AsyncResult. Its completion code
     * has to call end_deleteGroup to see whether the call threw KKException.
     */
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest request, IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Adds a sent callback to the functional form. Its argument is true when the request was sent
     * inside begin_deleteGroup itself.
     */
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest request, IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest request, Callback_GroupMessage_deleteGroup __cb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_deleteGroup __cb);

    /**
     * Completes a deleteGroup call and fills the holder or throws KKException; an AsyncResult from
     * begin_deleteGroupMember is not accepted.
     */
    public void end_deleteGroup(DeleteGroupResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking getGroupUser: GetGroupUserRequest in, GetGroupUserResponseHolder out. Its types
     * differ from those of getGroupMember and getGroupPerson.
     */
    public void getGroupUser(GetGroupUserRequest request, GetGroupUserResponseHolder response) throws KKException;
    public void getGroupUser(GetGroupUserRequest request, GetGroupUserResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Asynchronous start with neither context nor callback. The caller owns the AsyncResult and
     * must end it with end_getGroupUser.
     */
    public Ice.AsyncResult begin_getGroupUser(GetGroupUserRequest request);

    public Ice.AsyncResult begin_getGroupUser(GetGroupUserRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getGroupUser(GetGroupUserRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupUser(GetGroupUserRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupUser(GetGroupUserRequest request, IceInternal.Functional_GenericCallback1<GetGroupUserResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Context plus functional callbacks. A user exception from the operation reaches the second
     * callback, and runtime failures reach the third.
     */
    public Ice.AsyncResult begin_getGroupUser(GetGroupUserRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupUserResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getGroupUser(GetGroupUserRequest request, IceInternal.Functional_GenericCallback1<GetGroupUserResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getGroupUser(GetGroupUserRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupUserResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getGroupUser(GetGroupUserRequest request, Callback_GroupMessage_getGroupUser __cb);

    public Ice.AsyncResult begin_getGroupUser(GetGroupUserRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_getGroupUser __cb);

    /**
     * Waits for the getGroupUser reply and then either stores it or throws KKException.
     */
    public void end_getGroupUser(GetGroupUserResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * The operation is named getHistoryMessage, but its types are GetGroupMessageRequest and
     * GetGroupMessageResponseHolder. Code searching by type name finds it under GetGroupMessage.
     */
    public void getHistoryMessage(GetGroupMessageRequest request, GetGroupMessageResponseHolder response) throws KKException;
    public void getHistoryMessage(GetGroupMessageRequest request, GetGroupMessageResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_getHistoryMessage(GetGroupMessageRequest request);

    /**
     * Context variant of the asynchronous start; it is finished with end_getHistoryMessage.
     */
    public Ice.AsyncResult begin_getHistoryMessage(GetGroupMessageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getHistoryMessage(GetGroupMessageRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_getHistoryMessage(GetGroupMessageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * The response callback is typed on GetGroupMessageResponse, the same response type the holder
     * of the blocking form carries.
     */
    public Ice.AsyncResult begin_getHistoryMessage(GetGroupMessageRequest request, IceInternal.Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getHistoryMessage(GetGroupMessageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getHistoryMessage(GetGroupMessageRequest request, IceInternal.Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getHistoryMessage(GetGroupMessageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getHistoryMessage(GetGroupMessageRequest request, Callback_GroupMessage_getHistoryMessage __cb);

    public Ice.AsyncResult begin_getHistoryMessage(GetGroupMessageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_getHistoryMessage __cb);

    /**
     * Takes a GetGroupMessageResponseHolder and an AsyncResult from begin_getHistoryMessage. It
     * fills the holder or throws KKException.
     */
    public void end_getHistoryMessage(GetGroupMessageResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking denyApply: DenyApplyRequest in, DenyApplyResponseHolder out. It is a separate call
     * from agreeApply and shares no types with it.
     */
    public void denyApply(DenyApplyRequest request, DenyApplyResponseHolder response) throws KKException;
    public void denyApply(DenyApplyRequest request, DenyApplyResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest request);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    /**
     * Generic Ice.Callback form. The completion code must call end_denyApply to learn the result.
     */
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest request, IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest request, IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Full form with context, three functional callbacks and a sent callback, for callers that
     * need the send event as well as the outcome.
     */
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest request, Callback_GroupMessage_denyApply __cb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_denyApply __cb);

    /**
     * Finishes a denyApply call, waiting if needed; it does not accept results from
     * begin_agreeApply.
     */
    public void end_denyApply(DenyApplyResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking userQuitGroup: UserQuitGroupRequest in, UserQuitGroupResponseHolder out.
     */
    public void userQuitGroup(UserQuitGroupRequest request, UserQuitGroupResponseHolder response) throws KKException;
    public void userQuitGroup(UserQuitGroupRequest request, UserQuitGroupResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Starting userQuitGroup and userJoinGroup asynchronously back to back does not fix the order
     * in which they complete. When the order matters, wait for one to finish before starting the
     * other.
     */
    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest request);

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * Functional form without context. The first callback receives the UserQuitGroupResponse.
     */
    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest request, IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest request, IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest request, Callback_GroupMessage_userQuitGroup __cb);

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_userQuitGroup __cb);

    /**
     * Completes a userQuitGroup call and fills the holder or throws KKException.
     */
    public void end_userQuitGroup(UserQuitGroupResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking userJoinGroup with its own request and holder types. It shares none of them with
     * applyJoinGroup.
     */
    public void userJoinGroup(UserJoinGroupRequest request, UserJoinGroupResponseHolder response) throws KKException;
    public void userJoinGroup(UserJoinGroupRequest request, UserJoinGroupResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest request);

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    /**
     * Generic Ice.Callback form. The completion code must call end_userJoinGroup with the
     * AsyncResult it receives.
     */
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest request, IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest request, IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Combines a context, the functional callbacks and a sent callback for one userJoinGroup call.
     */
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest request, Callback_GroupMessage_userJoinGroup __cb);

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_userJoinGroup __cb);

    /**
     * Waits for completion, then fills the UserJoinGroupResponseHolder or throws KKException.
     */
    public void end_userJoinGroup(UserJoinGroupResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking getGroupInfo6: GetGroupInfo6Request in, GetGroupInfo6ResponseHolder out. These
     * types are separate from those of getGroupInfo, so a GetGroupInfoRequest cannot be sent here.
     */
    public void getGroupInfo6(GetGroupInfo6Request request, GetGroupInfo6ResponseHolder response) throws KKException;
    public void getGroupInfo6(GetGroupInfo6Request request, GetGroupInfo6ResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Returns an AsyncResult immediately; end_getGroupInfo6 extracts the response from it.
     */
    public Ice.AsyncResult begin_getGroupInfo6(GetGroupInfo6Request request);

    public Ice.AsyncResult begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getGroupInfo6(GetGroupInfo6Request request, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupInfo6(GetGroupInfo6Request request, IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Functional form with a sent callback and no context. The response callback is typed on
     * GetGroupInfo6Response.
     */
    public Ice.AsyncResult begin_getGroupInfo6(GetGroupInfo6Request request, IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getGroupInfo6(GetGroupInfo6Request request, Callback_GroupMessage_getGroupInfo6 __cb);

    public Ice.AsyncResult begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_getGroupInfo6 __cb);

    /**
     * Finishes only a begin_getGroupInfo6 call, not a begin_getGroupInfo one, even though the
     * names differ by a single character.
     */
    public void end_getGroupInfo6(GetGroupInfo6ResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking getUserGroup. The same GetUserGroupRequest type is also accepted by getUserGroup6,
     * but this call answers with a GetUserGroupResponse in a GetUserGroupResponseHolder.
     */
    public void getUserGroup(GetUserGroupRequest request, GetUserGroupResponseHolder response) throws KKException;
    public void getUserGroup(GetUserGroupRequest request, GetUserGroupResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest request);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    /**
     * Generic Ice.Callback form; it is finished with end_getUserGroup. An AsyncResult from
     * begin_getUserGroup6 cannot be ended here even though the request type is shared.
     */
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest request, IceInternal.Functional_GenericCallback1<GetUserGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Context plus functional callbacks. The response callback receives GetUserGroupResponse, not
     * GetUserGroup6Response.
     */
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetUserGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest request, IceInternal.Functional_GenericCallback1<GetUserGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetUserGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest request, Callback_GroupMessage_getUserGroup __cb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_getUserGroup __cb);

    /**
     * Completes a getUserGroup call and fills the holder or throws KKException.
     */
    public void end_getUserGroup(GetUserGroupResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking updateGroupInfo with UpdateGroupInfoRequest and UpdateGroupInfoResponseHolder. Its
     * types are separate from those of modifyGroupInfo and modifyGroupInfo6.
     */
    public void updateGroupInfo(UpdateGroupInfoRequest request, UpdateGroupInfoResponseHolder response) throws KKException;
    public void updateGroupInfo(UpdateGroupInfoRequest request, UpdateGroupInfoResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest request);

    /**
     * Context variant of the asynchronous start. The AsyncResult goes to end_updateGroupInfo.
     */
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * Functional form without context. A user exception from updateGroupInfo reaches the second
     * callback.
     */
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest request, IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest request, IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest request, Callback_GroupMessage_updateGroupInfo __cb);

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_updateGroupInfo __cb);

    /**
     * Waits for completion and fills the holder or throws KKException.
     */
    public void end_updateGroupInfo(UpdateGroupInfoResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Takes a CreateGroup6Request but answers with the same CreateGroupResponseHolder type as
     * createGroup, so one holder type serves both operations.
     */
    public void createGroup6(CreateGroup6Request request, CreateGroupResponseHolder response) throws KKException;
    public void createGroup6(CreateGroup6Request request, CreateGroupResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Asynchronous start. The AsyncResult must go to end_createGroup6, not end_createGroup, even
     * though both fill the same holder type.
     */
    public Ice.AsyncResult begin_createGroup6(CreateGroup6Request request);

    public Ice.AsyncResult begin_createGroup6(CreateGroup6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_createGroup6(CreateGroup6Request request, Ice.Callback __cb);

    public Ice.AsyncResult begin_createGroup6(CreateGroup6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * The response callback is typed on CreateGroupResponse, the same response type createGroup
     * uses.
     */
    public Ice.AsyncResult begin_createGroup6(CreateGroup6Request request, IceInternal.Functional_GenericCallback1<CreateGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_createGroup6(CreateGroup6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<CreateGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_createGroup6(CreateGroup6Request request, IceInternal.Functional_GenericCallback1<CreateGroupResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_createGroup6(CreateGroup6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<CreateGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_createGroup6(CreateGroup6Request request, Callback_GroupMessage_createGroup6 __cb);

    public Ice.AsyncResult begin_createGroup6(CreateGroup6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_createGroup6 __cb);

    /**
     * Finishes a createGroup6 call: fills the CreateGroupResponseHolder or throws KKException.
     */
    public void end_createGroup6(CreateGroupResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking sendGroupMsg: SendGroupMsgRequest in, SendGroupMsgResponseHolder out. Issuing
     * several sends one after another through this form means each completes before the next one
     * starts.
     */
    public void sendGroupMsg(SendGroupMsgRequest request, SendGroupMsgResponseHolder response) throws KKException;
    public void sendGroupMsg(SendGroupMsgRequest request, SendGroupMsgResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Two begin_sendGroupMsg calls may complete in either order. Code that needs the first handled
     * before the second should wait for the first call's end_sendGroupMsg before starting the
     * next.
     */
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest request);

    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest request, IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * The sent callback fires when the request has been sent. That event is separate from, and
     * earlier than, the response callback that receives the SendGroupMsgResponse.
     */
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest request, IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest request, Callback_GroupMessage_sendGroupMsg __cb);

    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_sendGroupMsg __cb);

    /**
     * Completes a sendGroupMsg call and fills the holder or throws KKException.
     */
    public void end_sendGroupMsg(SendGroupMsgResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking sendGroupMsg6e with its own SendGroupMsg6eRequest and SendGroupMsg6eResponseHolder.
     * It shares no types with sendGroupMsg.
     */
    public void sendGroupMsg6e(SendGroupMsg6eRequest request, SendGroupMsg6eResponseHolder response) throws KKException;
    public void sendGroupMsg6e(SendGroupMsg6eRequest request, SendGroupMsg6eResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest request);

    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    /**
     * Generic Ice.Callback form. The completion code must call end_sendGroupMsg6e.
     */
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest request, IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest request, IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Full form with context, three functional callbacks and a sent callback.
     */
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest request, Callback_GroupMessage_sendGroupMsg6e __cb);

    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_sendGroupMsg6e __cb);

    /**
     * Finishes a sendGroupMsg6e call only; a result from begin_sendGroupMsg is rejected.
     */
    public void end_sendGroupMsg6e(SendGroupMsg6eResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking readGroupMessage: ReadGroupMessageRequest in, ReadGroupMessageResponseHolder out.
     */
    public void readGroupMessage(ReadGroupMessageRequest request, ReadGroupMessageResponseHolder response) throws KKException;
    public void readGroupMessage(ReadGroupMessageRequest request, ReadGroupMessageResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest request);

    /**
     * Context variant; the map goes with this one request.
     */
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * Functional form. The response callback gets the ReadGroupMessageResponse, and runtime
     * failures go to the third callback as an Ice.Exception.
     */
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest request, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest request, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest request, Callback_GroupMessage_readGroupMessage __cb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_readGroupMessage __cb);

    /**
     * Completes a readGroupMessage call and fills the holder or throws KKException.
     */
    public void end_readGroupMessage(ReadGroupMessageResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking getGroupInfoByBiz with GetGroupInfoByBizRequest and
     * GetGroupInfoByBizResponseHolder. These types are separate from those of getGroupInfo and
     * getGroupInfo6.
     */
    public void getGroupInfoByBiz(GetGroupInfoByBizRequest request, GetGroupInfoByBizResponseHolder response) throws KKException;
    public void getGroupInfoByBiz(GetGroupInfoByBizRequest request, GetGroupInfoByBizResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Asynchronous start. The AsyncResult must be ended with end_getGroupInfoByBiz.
     */
    public Ice.AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request);

    public Ice.AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, IceInternal.Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, IceInternal.Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Context, functional callbacks and sent callback together.
     */
    public Ice.AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, Callback_GroupMessage_getGroupInfoByBiz __cb);

    public Ice.AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_getGroupInfoByBiz __cb);

    /**
     * Waits, then fills the holder or throws KKException.
     */
    public void end_getGroupInfoByBiz(GetGroupInfoByBizResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Takes the same GetUserGroupRequest as getUserGroup but returns a GetUserGroup6Response
     * through a GetUserGroup6ResponseHolder. One request object can be sent to either operation,
     * while the reply types differ.
     */
    public void getUserGroup6(GetUserGroupRequest request, GetUserGroup6ResponseHolder response) throws KKException;
    public void getUserGroup6(GetUserGroupRequest request, GetUserGroup6ResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest request);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    /**
     * Generic Ice.Callback form. The completion code must call end_getUserGroup6.
     */
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * The response callback is typed on GetUserGroup6Response.
     */
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest request, IceInternal.Functional_GenericCallback1<GetUserGroup6Response> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetUserGroup6Response> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest request, IceInternal.Functional_GenericCallback1<GetUserGroup6Response> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetUserGroup6Response> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest request, Callback_GroupMessage_getUserGroup6 __cb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_getUserGroup6 __cb);

    /**
     * Finishes only a begin_getUserGroup6 call.
     */
    public void end_getUserGroup6(GetUserGroup6ResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking getGroupInfo with GetGroupInfoRequest and GetGroupInfoResponseHolder.
     */
    public void getGroupInfo(GetGroupInfoRequest request, GetGroupInfoResponseHolder response) throws KKException;
    public void getGroupInfo(GetGroupInfoRequest request, GetGroupInfoResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_getGroupInfo(GetGroupInfoRequest request);

    /**
     * Context variant of the asynchronous start.
     */
    public Ice.AsyncResult begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getGroupInfo(GetGroupInfoRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getGroupInfo(GetGroupInfoRequest request, IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getGroupInfo(GetGroupInfoRequest request, IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Full form with context and a sent callback.
     */
    public Ice.AsyncResult begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getGroupInfo(GetGroupInfoRequest request, Callback_GroupMessage_getGroupInfo __cb);

    public Ice.AsyncResult begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_getGroupInfo __cb);

    /**
     * Completes getGroupInfo. An AsyncResult from begin_getGroupInfo6 or begin_getGroupInfoByBiz
     * is rejected.
     */
    public void end_getGroupInfo(GetGroupInfoResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking modifyGroupInfo: ModifyGroupInfoRequest in, ModifyGroupInfoResponseHolder out.
     */
    public void modifyGroupInfo(ModifyGroupInfoRequest request, ModifyGroupInfoResponseHolder response) throws KKException;
    public void modifyGroupInfo(ModifyGroupInfoRequest request, ModifyGroupInfoResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest request);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    /**
     * Generic Ice.Callback form; it is finished with end_modifyGroupInfo.
     */
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest request, IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Functional form with a sent callback and no context.
     */
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest request, IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest request, Callback_GroupMessage_modifyGroupInfo __cb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_modifyGroupInfo __cb);

    /**
     * Fills the ModifyGroupInfoResponseHolder or throws KKException.
     */
    public void end_modifyGroupInfo(ModifyGroupInfoResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking setGroupManager with SetGroupManagerRequest and SetGroupManagerResponseHolder. It
     * shares no types with addGroupAdmin or cancelGroupAdmin.
     */
    public void setGroupManager(SetGroupManagerRequest request, SetGroupManagerResponseHolder response) throws KKException;
    public void setGroupManager(SetGroupManagerRequest request, SetGroupManagerResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    /**
     * Asynchronous start; it is ended with end_setGroupManager.
     */
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest request);

    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest request, IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Context plus functional callbacks.
     */
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest request, IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest request, Callback_GroupMessage_setGroupManager __cb);

    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_setGroupManager __cb);

    /**
     * Completes a setGroupManager call.
     */
    public void end_setGroupManager(SetGroupManagerResponseHolder response, Ice.AsyncResult __result) throws KKException;

    /**
     * Blocking modifyGroupInfo6 with ModifyGroupInfo6Request and ModifyGroupInfo6ResponseHolder.
     * These are separate from the types modifyGroupInfo uses.
     */
    public void modifyGroupInfo6(ModifyGroupInfo6Request request, ModifyGroupInfo6ResponseHolder response) throws KKException;
    public void modifyGroupInfo6(ModifyGroupInfo6Request request, ModifyGroupInfo6ResponseHolder response, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request request);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx);

    /**
     * Generic Ice.Callback form. The completion code must call end_modifyGroupInfo6.
     */
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request request, Ice.Callback __cb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request request, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request request, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, 
									IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb
										, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Full form with context, functional callbacks and a sent callback.
     */
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx, 
									IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, 
										IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request request, Callback_GroupMessage_modifyGroupInfo6 __cb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_modifyGroupInfo6 __cb);

    /**
     * Finishes a modifyGroupInfo6 call, filling the holder or throwing KKException.
     */
    public void end_modifyGroupInfo6(ModifyGroupInfo6ResponseHolder response, Ice.AsyncResult __result) throws KKException;
}
