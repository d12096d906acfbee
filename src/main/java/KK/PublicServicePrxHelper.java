/*
 * Client-side proxy for the remote ::KK::PublicService interface, built on the Ice runtime. Every
 * operation follows one path: a public blocking or begin_ overload fills in defaults and reaches a
 * private core begin_ method, which marshals the request struct into an OutgoingAsync and invokes
 * it. The matching end_ method waits for the reply, turns a server-side user exception into
 * KKException or UnknownUserException, and reads the response struct into a holder. Blocking calls
 * are begin_ with the synchronous flag set, followed at once by end_ on the same result.
 * Functional-callback overloads wrap their handlers in an anonymous callback whose completion hook
 * calls a static _completed method, which calls end_ through the proxy stored in the AsyncResult;
 * the static casts and stream helpers at the end convert between generic proxies and this type.
 */
package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.LocalException;
import Ice.ObjectPrx;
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
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

import java.util.Map;

/**
 * Implements PublicServicePrx on top of ObjectPrxHelperBase, which supplies the mode checks,
 * OutgoingAsync creation and the cast helpers used throughout. Instances are normally obtained
 * through checkedCast, uncheckedCast or __read rather than built directly, because a proxy only
 * becomes usable once a reference has been copied into it.
 */
public final class PublicServicePrxHelper extends ObjectPrxHelperBase implements PublicServicePrx {
   /**
    * Operation name as it appears on the wire. The methods below spell the same text as literals
    * when they check the proxy mode, fetch the OutgoingAsync, prepare the request and check the
    * result, so a rename must change all of those places together.
    */
   private static final String __cancelServiceMessage_name = "cancelServiceMessage";

   /**
    * Blocking call with no context argument: it passes null with explicitCtx false, so the proxy's
    * own default context is sent. On return the holder's value holds the decoded response; on
    * failure the holder is left as it was and the exception propagates.
    */
   @Override
   public void cancelServiceMessage(CancelServiceMessageRequest args, CancelServiceMessageResponseHolder requestId) throws KKException {
      this.cancelServiceMessage(args, requestId, (Map)null, false);
   }

   /**
    * Blocking call with a caller-supplied context: explicitCtx true makes this map replace the
    * proxy's default context for this one request, even when the map is empty.
    */
   @Override
   public void cancelServiceMessage(CancelServiceMessageRequest args, CancelServiceMessageResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.cancelServiceMessage(args, requestId, __ctx, true);
   }

   /**
    * Shared body of both blocking overloads. It reuses the asynchronous machinery instead of a
    * separate synchronous path: begin starts the request with synchronous set to true and no
    * callback, and end blocks on that same AsyncResult until the reply or a failure arrives, so
    * the two steps must run in this order on one result.
    */
   private void cancelServiceMessage(CancelServiceMessageRequest args, CancelServiceMessageResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      // A reply is needed to fill the holder, so the Ice runtime rejects a oneway or datagram
      // proxy here with an exception before anything is built or sent.
      this.__checkTwowayOnly("cancelServiceMessage");
      // synchronous true lets the runtime treat the invocation as a blocking one; the null
      // CallbackBase means completion is observed only through the end call below.
      AsyncResult __result = this.begin_cancelServiceMessage(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      // Blocks until the call is done; a KKException from the server surfaces here as the declared
      // exception, other failures as unchecked Ice exceptions.
      this.end_cancelServiceMessage(requestId, __result);
   }

   /**
    * Non-blocking variant: it returns at once with an AsyncResult that the caller later passes to
    * end_cancelServiceMessage to obtain the response or the failure. No context is given, so the
    * proxy default applies.
    */
   @Override
   public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest args) {
      return this.begin_cancelServiceMessage(args, (Map)null, false, false, (CallbackBase)null);
   }

   /**
    * Same as the plain begin, but the given context replaces the proxy default for this request
    * (explicitCtx true).
    */
   @Override
   public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest args, Map<String, String> __ctx) {
      return this.begin_cancelServiceMessage(args, __ctx, true, false, (CallbackBase)null);
   }

   /**
    * Takes a generic Ice.Callback; the runtime notifies it when the request completes, and that
    * callback then calls end_cancelServiceMessage on the result to collect the outcome.
    */
   @Override
   public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest args, Callback __cb) {
      return this.begin_cancelServiceMessage(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_cancelServiceMessage(args, __ctx, true, false, __cb);
   }

   /**
    * Typed-callback overload; like the other context-free overloads it defaults ctx to null and
    * explicitCtx to false, and hands the callback down in the same CallbackBase slot as the
    * generic one.
    */
   @Override
   public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest args, Callback_PublicService_cancelServiceMessage __cb) {
      return this.begin_cancelServiceMessage(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest args, Map<String, String> __ctx, Callback_PublicService_cancelServiceMessage __cb) {
      return this.begin_cancelServiceMessage(args, __ctx, true, false, __cb);
   }

   /**
    * Handler-style overload: separate handlers for the response, for a user exception such as
    * KKException, and for Ice local or system exceptions. No sent handler is given, so null is
    * passed in its place.
    */
   @Override
   public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest args, Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_cancelServiceMessage(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   /**
    * Adds __sentCb, a boolean handler the runtime calls once the request has been sent; the other
    * three handlers behave as in the shorter overload.
    */
   @Override
   public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest args, Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_cancelServiceMessage(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest args, Map<String, String> __ctx, Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_cancelServiceMessage(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest args, Map<String, String> __ctx, Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_cancelServiceMessage(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Bridges the handler-style overloads to the core begin: it packs up to four handlers into an
    * anonymous Functional_TwowayCallbackArg1UE, whose only added behaviour is the __completed hook
    * below.
    */
   private AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_cancelServiceMessage(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CancelServiceMessageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         // Runs when the invocation finishes; it hands itself and the result to the static
         // decoder, so the same unmarshalling code in end_cancelServiceMessage serves both this
         // handler path and direct end_ callers.
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__cancelServiceMessage_completed(this, __result);
         }
      });
   }

   /**
    * Core of every asynchronous and blocking cancelServiceMessage call. Ice failures raised while
    * preparing, marshalling or sending are stored in the returned result instead of thrown, so
    * callers always get an AsyncResult and see the error at end_ or in their callback. Example:
    * begin_cancelServiceMessage(req) arrives here with ctx null, explicitCtx false, synchronous
    * false and cb null.
    */
   private AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      // Checked before any request object exists, so a violation of the two-way rule is thrown
      // straight to the caller of begin and is not deferred into the result.
      this.__checkAsyncTwowayOnly("cancelServiceMessage");
      // Obtains the outgoing-request object for this operation, bound to the callback (possibly
      // null) that it will notify on completion; the same object is returned as the AsyncResult.
      OutgoingAsync __result = this.getOutgoingAsync("cancelServiceMessage", __cb);

      try {
         // prepare sets up the request with operation name, mode and context, and must run before
         // the parameters are written. OperationMode.Normal marks the operation as neither
         // idempotent nor read-only for the runtime's retry decisions.
         __result.prepare("cancelServiceMessage", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         // Opens the parameter encapsulation; only the request struct is written, so everything
         // args.__write emits lies between this call and endWriteParams.
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         // Marshals the request struct. A null args throws NullPointerException, which is not an
         // Ice.Exception and so escapes from begin rather than being recorded in the result.
         args.__write(__os);
         // Closes the encapsulation so its size is known; this has to happen before invoke sends
         // the message.
         __result.endWriteParams();
         // Hands the marshalled request to the runtime to send.
         __result.invoke();
      } catch (Ice.Exception ex) {
         // Records the exception on the result so that end_ rethrows it or the callback's
         // exception handler receives it.
         __result.abort(ex);
      }

      // Returned both on success and after abort; the caller cannot tell the two apart until end_
      // or the callback runs.
      return __result;
   }

   /**
    * Finishes a call started by any begin_cancelServiceMessage overload on this proxy. It blocks
    * until completion, then either throws or stores a fresh response in __result.value; the holder
    * is written only when the reply is a success.
    */
   @Override
   public void end_cancelServiceMessage(CancelServiceMessageResponseHolder __result, AsyncResult __iresult) throws KKException {
      // Verifies the AsyncResult came from this proxy and from the cancelServiceMessage operation,
      // rejecting a result from another operation before any waiting happens.
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "cancelServiceMessage");

      try {
         // Waits for completion. It returns false when the server answered with a user exception;
         // local failures such as a lost connection or a timeout are thrown from here instead.
         if (!__og.__wait()) {
            try {
               // Rethrows the server's user exception so the two catch clauses below can sort it.
               __og.throwUserException();
            } catch (KKException ex) {
               // KKException is the only user exception this operation declares, so it is rethrown
               // unchanged.
               throw ex;
            } catch (UserException ex) {
               // Any other user exception lies outside the declared contract; it is wrapped in
               // UnknownUserException carrying the exception's Ice type name, which is unchecked,
               // so the throws clause stays KKException only.
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         // Reached only on success; opens the reply's parameter encapsulation.
         BasicStream __is = __og.startReadParams();
         // A new response object is created for every call, so a holder reused across calls never
         // shares state with an earlier result.
         __result.value = new CancelServiceMessageResponse();
         // Fills the response from the stream in the order the server wrote its fields.
         __result.value.__read(__is);
         // Closes the reply encapsulation; reading has to finish here before the buffers are
         // released in the finally block.
         __og.endReadParams();
      } finally {
         // Runs on success and on every exception path, returning the message buffers to the
         // runtime for reuse.
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Static completion handler used by the handler-style wrapper. It calls end_ through the proxy
    * recorded in the result, so a decoding failure is reported the same way as a server failure,
    * and for the three caught exception kinds exactly one of exception or response is invoked.
    * Trace: a server that raises KKException makes end_ throw it, the first catch passes it to
    * __cb.exception, and response is never called.
    */
   public static void __cancelServiceMessage_completed(TwowayCallbackArg1UE<CancelServiceMessageResponse> __cb, AsyncResult __result) {
      // The result stores the proxy that began the call; the cast relies on that proxy being of
      // this interface, which holds when the call was started by a method of this class.
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      // Fresh holder whose value is set only if end_ succeeds.
      CancelServiceMessageResponseHolder __ret = new CancelServiceMessageResponseHolder();

      try {
         __proxy.end_cancelServiceMessage(__ret, __result);
      } catch (UserException ex) {
         // The three catch blocks look alike but are all needed, because the static type of ex
         // picks which overload of exception runs; this one takes the user-exception overload.
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         // LocalException, which includes the UnknownUserException produced by end_ for undeclared
         // user exceptions, goes to the local-exception overload.
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         // SystemException covers runtime-internal failures; returning after each handler keeps
         // response from also being called.
         __cb.exception(ex);
         return;
      }

      // Reached only when end_ returned normally, so the value is the freshly read response.
      __cb.response(__ret.value);
   }

   /**
    * Wire name for cancelTopSession, which sends a CancelServiceTopRequest and answers with a
    * CancelServiceTopResponse; it matches the literals used in the methods below.
    */
   private static final String __cancelTopSession_name = "cancelTopSession";

   /**
    * Blocking form without context; the holder passed as requestId receives a new
    * CancelServiceTopResponse when the call succeeds.
    */
   @Override
   public void cancelTopSession(CancelServiceTopRequest args, CancelServiceTopResponseHolder requestId) throws KKException {
      this.cancelTopSession(args, requestId, (Map)null, false);
   }

   /**
    * Blocking form with a context; explicitCtx true sends exactly this map instead of the proxy's
    * default context.
    */
   @Override
   public void cancelTopSession(CancelServiceTopRequest args, CancelServiceTopResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.cancelTopSession(args, requestId, __ctx, true);
   }

   /**
    * Same two-step shape as the other blocking bodies: begin with synchronous true and no
    * callback, then end on that result. Without the end call the method would return before the
    * reply and the holder would stay untouched.
    */
   private void cancelTopSession(CancelServiceTopRequest args, CancelServiceTopResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("cancelTopSession");
      AsyncResult __result = this.begin_cancelTopSession(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_cancelTopSession(requestId, __result);
   }

   /**
    * Starts the request and returns immediately; the caller keeps the returned AsyncResult and
    * must pass it to end_cancelTopSession on this same proxy, because the check in end_ compares
    * proxies.
    */
   @Override
   public AsyncResult begin_cancelTopSession(CancelServiceTopRequest args) {
      return this.begin_cancelTopSession(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_cancelTopSession(CancelServiceTopRequest args, Map<String, String> __ctx) {
      return this.begin_cancelTopSession(args, __ctx, true, false, (CallbackBase)null);
   }

   /**
    * Ice.Callback overload; ctx null and explicitCtx false, so the proxy's default context
    * applies.
    */
   @Override
   public AsyncResult begin_cancelTopSession(CancelServiceTopRequest args, Callback __cb) {
      return this.begin_cancelTopSession(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_cancelTopSession(CancelServiceTopRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_cancelTopSession(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_cancelTopSession(CancelServiceTopRequest args, Callback_PublicService_cancelTopSession __cb) {
      return this.begin_cancelTopSession(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_cancelTopSession(CancelServiceTopRequest args, Map<String, String> __ctx, Callback_PublicService_cancelTopSession __cb) {
      return this.begin_cancelTopSession(args, __ctx, true, false, __cb);
   }

   /**
    * Handler-style overload without a sent handler; it forwards null for __sentCb so only
    * completion is reported.
    */
   @Override
   public AsyncResult begin_cancelTopSession(CancelServiceTopRequest args, Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_cancelTopSession(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_cancelTopSession(CancelServiceTopRequest args, Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_cancelTopSession(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_cancelTopSession(CancelServiceTopRequest args, Map<String, String> __ctx, Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_cancelTopSession(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_cancelTopSession(CancelServiceTopRequest args, Map<String, String> __ctx, Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_cancelTopSession(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wraps the handlers so that completion is decoded by __cancelTopSession_completed.
    */
   private AsyncResult begin_cancelTopSession(CancelServiceTopRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_cancelTopSession(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CancelServiceTopResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__cancelTopSession_completed(this, __result);
         }
      });
   }

   /**
    * Core request path for cancelTopSession; Ice exceptions between prepare and invoke are routed
    * into the result by abort rather than thrown. Example: cancelTopSession(req, holder, ctx)
    * arrives here with explicitCtx true, synchronous true and a null callback.
    */
   private AsyncResult begin_cancelTopSession(CancelServiceTopRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("cancelTopSession");
      OutgoingAsync __result = this.getOutgoingAsync("cancelTopSession", __cb);

      try {
         __result.prepare("cancelTopSession", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         // Only the request struct is marshalled; the operation has no other in-parameters.
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes a cancelTopSession call; on success __result.value is replaced by a newly read
    * CancelServiceTopResponse, and on failure the holder keeps whatever value it had.
    */
   @Override
   public void end_cancelTopSession(CancelServiceTopResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "cancelTopSession");

      try {
         // false means the reply carried a user exception instead of out-parameters.
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               // Undeclared user exception: wrapped so that callers only have to handle
               // KKException as a checked type.
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new CancelServiceTopResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         // Buffer caching runs even when an exception leaves this method.
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Decodes a finished cancelTopSession call for a callback: success goes to response, each
    * failure kind to the matching exception overload, and the method returns after the first
    * handler so the two never both run.
    */
   public static void __cancelTopSession_completed(TwowayCallbackArg1UE<CancelServiceTopResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      CancelServiceTopResponseHolder __ret = new CancelServiceTopResponseHolder();

      try {
         __proxy.end_cancelTopSession(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Wire name for getHistoryMessage; its request type is GetServiceMessageRequest and its reply
    * type GetServiceMessageResponse.
    */
   private static final String __getHistoryMessage_name = "getHistoryMessage";

   /**
    * Blocking history call that uses the proxy's default context.
    */
   @Override
   public void getHistoryMessage(GetServiceMessageRequest args, GetServiceMessageResponseHolder requestId) throws KKException {
      this.getHistoryMessage(args, requestId, (Map)null, false);
   }

   /**
    * Same call with a per-call context; explicitCtx true sends exactly this map.
    */
   @Override
   public void getHistoryMessage(GetServiceMessageRequest args, GetServiceMessageResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.getHistoryMessage(args, requestId, __ctx, true);
   }

   /**
    * Blocking body; __checkTwowayOnly runs first, so a oneway proxy fails before any request is
    * built.
    */
   private void getHistoryMessage(GetServiceMessageRequest args, GetServiceMessageResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("getHistoryMessage");
      AsyncResult __result = this.begin_getHistoryMessage(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_getHistoryMessage(requestId, __result);
   }

   /**
    * Non-blocking history call; the result is later retrieved with end_getHistoryMessage.
    */
   @Override
   public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest args) {
      return this.begin_getHistoryMessage(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest args, Map<String, String> __ctx) {
      return this.begin_getHistoryMessage(args, __ctx, true, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest args, Callback __cb) {
      return this.begin_getHistoryMessage(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_getHistoryMessage(args, __ctx, true, false, __cb);
   }

   /**
    * Typed-callback form; it reaches the core path as its CallbackBase.
    */
   @Override
   public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest args, Callback_PublicService_getHistoryMessage __cb) {
      return this.begin_getHistoryMessage(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest args, Map<String, String> __ctx, Callback_PublicService_getHistoryMessage __cb) {
      return this.begin_getHistoryMessage(args, __ctx, true, false, __cb);
   }

   /**
    * Path of this overload: private handler overload with ctx null, explicitCtx false, synchronous
    * false and sent null, then the wrapped callback, then the core begin.
    */
   @Override
   public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest args, Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_getHistoryMessage(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest args, Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getHistoryMessage(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest args, Map<String, String> __ctx, Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_getHistoryMessage(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest args, Map<String, String> __ctx, Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getHistoryMessage(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Handler wrapper; its __completed forwards to __getHistoryMessage_completed.
    */
   private AsyncResult begin_getHistoryMessage(GetServiceMessageRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getHistoryMessage(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetServiceMessageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__getHistoryMessage_completed(this, __result);
         }
      });
   }

   /**
    * Marshals a GetServiceMessageRequest and sends it as getHistoryMessage.
    */
   private AsyncResult begin_getHistoryMessage(GetServiceMessageRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("getHistoryMessage");
      OutgoingAsync __result = this.getOutgoingAsync("getHistoryMessage", __cb);

      try {
         // prepare sets up the request the parameters follow, so it has to run before
         // startWriteParams.
         __result.prepare("getHistoryMessage", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Waits for and decodes the getHistoryMessage reply into a new GetServiceMessageResponse.
    */
   @Override
   public void end_getHistoryMessage(GetServiceMessageResponseHolder __result, AsyncResult __iresult) throws KKException {
      // A result from another operation, for example one returned by begin_getServiceDetail, is
      // rejected here because the operation names differ.
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "getHistoryMessage");

      try {
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         // The holder is assigned before reading, so if __read throws, the holder already refers
         // to this new, partly filled object.
         __result.value = new GetServiceMessageResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Completion decoder for getHistoryMessage.
    */
   public static void __getHistoryMessage_completed(TwowayCallbackArg1UE<GetServiceMessageResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      GetServiceMessageResponseHolder __ret = new GetServiceMessageResponseHolder();

      try {
         // end_ is called through the interface obtained from the result rather than through an
         // instance of this class, which is why this method can be static.
         __proxy.end_getHistoryMessage(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Wire name for getServiceDetail, sending a GetServiceDetailRequest and expecting a
    * GetServiceDetailResponse.
    */
   private static final String __getServiceDetail_name = "getServiceDetail";

   /**
    * Blocking call; fills the holder with a GetServiceDetailResponse.
    */
   @Override
   public void getServiceDetail(GetServiceDetailRequest args, GetServiceDetailResponseHolder requestId) throws KKException {
      this.getServiceDetail(args, requestId, (Map)null, false);
   }

   @Override
   public void getServiceDetail(GetServiceDetailRequest args, GetServiceDetailResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.getServiceDetail(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for getServiceDetail; the begin and end steps share one AsyncResult.
    */
   private void getServiceDetail(GetServiceDetailRequest args, GetServiceDetailResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("getServiceDetail");
      AsyncResult __result = this.begin_getServiceDetail(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_getServiceDetail(requestId, __result);
   }

   /**
    * Asynchronous call with no context or callback; the caller blocks on or collects the result
    * later via end_getServiceDetail.
    */
   @Override
   public AsyncResult begin_getServiceDetail(GetServiceDetailRequest args) {
      return this.begin_getServiceDetail(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_getServiceDetail(GetServiceDetailRequest args, Map<String, String> __ctx) {
      return this.begin_getServiceDetail(args, __ctx, true, false, (CallbackBase)null);
   }

   /**
    * Generic callback; completion is reported through the CallbackBase passed to getOutgoingAsync.
    */
   @Override
   public AsyncResult begin_getServiceDetail(GetServiceDetailRequest args, Callback __cb) {
      return this.begin_getServiceDetail(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_getServiceDetail(GetServiceDetailRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_getServiceDetail(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_getServiceDetail(GetServiceDetailRequest args, Callback_PublicService_getServiceDetail __cb) {
      return this.begin_getServiceDetail(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_getServiceDetail(GetServiceDetailRequest args, Map<String, String> __ctx, Callback_PublicService_getServiceDetail __cb) {
      return this.begin_getServiceDetail(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_getServiceDetail(GetServiceDetailRequest args, Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_getServiceDetail(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   /**
    * Includes a sent handler alongside the three completion handlers.
    */
   @Override
   public AsyncResult begin_getServiceDetail(GetServiceDetailRequest args, Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getServiceDetail(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_getServiceDetail(GetServiceDetailRequest args, Map<String, String> __ctx, Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_getServiceDetail(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_getServiceDetail(GetServiceDetailRequest args, Map<String, String> __ctx, Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getServiceDetail(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Packs the handlers; completion goes to __getServiceDetail_completed.
    */
   private AsyncResult begin_getServiceDetail(GetServiceDetailRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getServiceDetail(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetServiceDetailResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__getServiceDetail_completed(this, __result);
         }
      });
   }

   /**
    * Core path for getServiceDetail; every begin overload and the blocking form end up here,
    * differing only in ctx, explicitCtx, synchronous and the callback.
    */
   private AsyncResult begin_getServiceDetail(GetServiceDetailRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("getServiceDetail");
      OutgoingAsync __result = this.getOutgoingAsync("getServiceDetail", __cb);

      try {
         __result.prepare("getServiceDetail", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         // After abort the result is already complete with this exception, so end_getServiceDetail
         // rethrows it.
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes getServiceDetail and reads the reply into the holder.
    */
   @Override
   public void end_getServiceDetail(GetServiceDetailResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "getServiceDetail");

      try {
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               // The declared exception passes through untouched so callers can catch KKException.
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new GetServiceDetailResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback-side decoder for getServiceDetail.
    */
   public static void __getServiceDetail_completed(TwowayCallbackArg1UE<GetServiceDetailResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      GetServiceDetailResponseHolder __ret = new GetServiceDetailResponseHolder();

      try {
         __proxy.end_getServiceDetail(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      // Delivers the decoded response to the callback.
      __cb.response(__ret.value);
   }

   /**
    * Wire name for getServiceMenu; request GetServiceMenuRequest, reply GetServiceMenuResponse.
    */
   private static final String __getServiceMenu_name = "getServiceMenu";

   /**
    * Blocking form without context; example: getServiceMenu(req, holder) reaches the private body
    * with ctx null and explicitCtx false.
    */
   @Override
   public void getServiceMenu(GetServiceMenuRequest args, GetServiceMenuResponseHolder requestId) throws KKException {
      this.getServiceMenu(args, requestId, (Map)null, false);
   }

   /**
    * Blocking form with a context that overrides the proxy default for this call only.
    */
   @Override
   public void getServiceMenu(GetServiceMenuRequest args, GetServiceMenuResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.getServiceMenu(args, requestId, __ctx, true);
   }

   /**
    * Blocking body: mode check, begin with synchronous true, then end on the same result.
    */
   private void getServiceMenu(GetServiceMenuRequest args, GetServiceMenuResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("getServiceMenu");
      AsyncResult __result = this.begin_getServiceMenu(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_getServiceMenu(requestId, __result);
   }

   /**
    * Non-blocking form; any Ice failure while sending is kept in the returned result instead of
    * being thrown here.
    */
   @Override
   public AsyncResult begin_getServiceMenu(GetServiceMenuRequest args) {
      return this.begin_getServiceMenu(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_getServiceMenu(GetServiceMenuRequest args, Map<String, String> __ctx) {
      return this.begin_getServiceMenu(args, __ctx, true, false, (CallbackBase)null);
   }

   /**
    * Generic-callback form using the proxy's default context.
    */
   @Override
   public AsyncResult begin_getServiceMenu(GetServiceMenuRequest args, Callback __cb) {
      return this.begin_getServiceMenu(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_getServiceMenu(GetServiceMenuRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_getServiceMenu(args, __ctx, true, false, __cb);
   }

   /**
    * Typed-callback form; the callback is stored in the OutgoingAsync created in the core begin.
    */
   @Override
   public AsyncResult begin_getServiceMenu(GetServiceMenuRequest args, Callback_PublicService_getServiceMenu __cb) {
      return this.begin_getServiceMenu(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_getServiceMenu(GetServiceMenuRequest args, Map<String, String> __ctx, Callback_PublicService_getServiceMenu __cb) {
      return this.begin_getServiceMenu(args, __ctx, true, false, __cb);
   }

   /**
    * Handler-style form; null stands in for the sent handler.
    */
   @Override
   public AsyncResult begin_getServiceMenu(GetServiceMenuRequest args, Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_getServiceMenu(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_getServiceMenu(GetServiceMenuRequest args, Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getServiceMenu(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_getServiceMenu(GetServiceMenuRequest args, Map<String, String> __ctx, Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_getServiceMenu(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_getServiceMenu(GetServiceMenuRequest args, Map<String, String> __ctx, Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getServiceMenu(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wraps the handlers; __completed routes to __getServiceMenu_completed.
    */
   private AsyncResult begin_getServiceMenu(GetServiceMenuRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getServiceMenu(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetServiceMenuResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__getServiceMenu_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for getServiceMenu: check, create, prepare, write, invoke, with abort on any
    * Ice.Exception.
    */
   private AsyncResult begin_getServiceMenu(GetServiceMenuRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("getServiceMenu");
      OutgoingAsync __result = this.getOutgoingAsync("getServiceMenu", __cb);

      try {
         // Normal mode, as for every operation of this proxy.
         __result.prepare("getServiceMenu", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes getServiceMenu; a KKException propagates, while other user exceptions become
    * UnknownUserException.
    */
   @Override
   public void end_getServiceMenu(GetServiceMenuResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "getServiceMenu");

      try {
         // __wait blocks the calling thread until the reply arrives, even if the call was started
         // asynchronously.
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               // The wrapped exception keeps the original as its cause together with its Ice type
               // name.
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new GetServiceMenuResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Completion decoder for getServiceMenu; it creates its own holder so the callback never sees a
    * caller-owned one.
    */
   public static void __getServiceMenu_completed(TwowayCallbackArg1UE<GetServiceMenuResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      GetServiceMenuResponseHolder __ret = new GetServiceMenuResponseHolder();

      try {
         __proxy.end_getServiceMenu(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      // Response path, reached only without an exception.
      __cb.response(__ret.value);
   }

   /**
    * Wire name for getServiceSessionList; request GetServiceSessionListRequest, reply
    * GetServiceSessionListResponse.
    */
   private static final String __getServiceSessionList_name = "getServiceSessionList";

   /**
    * Blocking list call using the default context.
    */
   @Override
   public void getServiceSessionList(GetServiceSessionListRequest args, GetServiceSessionListResponseHolder requestId) throws KKException {
      this.getServiceSessionList(args, requestId, (Map)null, false);
   }

   /**
    * Blocking list call with an explicit context.
    */
   @Override
   public void getServiceSessionList(GetServiceSessionListRequest args, GetServiceSessionListResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.getServiceSessionList(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for getServiceSessionList: the mode check, then begin and end on one result.
    */
   private void getServiceSessionList(GetServiceSessionListRequest args, GetServiceSessionListResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("getServiceSessionList");
      AsyncResult __result = this.begin_getServiceSessionList(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_getServiceSessionList(requestId, __result);
   }

   /**
    * Starts the list call without blocking; end_getServiceSessionList delivers the outcome.
    */
   @Override
   public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest args) {
      return this.begin_getServiceSessionList(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest args, Map<String, String> __ctx) {
      return this.begin_getServiceSessionList(args, __ctx, true, false, (CallbackBase)null);
   }

   /**
    * Generic callback; with ctx null, the proxy default context is sent.
    */
   @Override
   public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest args, Callback __cb) {
      return this.begin_getServiceSessionList(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_getServiceSessionList(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest args, Callback_PublicService_getServiceSessionList __cb) {
      return this.begin_getServiceSessionList(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest args, Map<String, String> __ctx, Callback_PublicService_getServiceSessionList __cb) {
      return this.begin_getServiceSessionList(args, __ctx, true, false, __cb);
   }

   /**
    * Handler-style overload; each handler receives one outcome kind.
    */
   @Override
   public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest args, Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_getServiceSessionList(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest args, Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getServiceSessionList(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest args, Map<String, String> __ctx, Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_getServiceSessionList(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest args, Map<String, String> __ctx, Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getServiceSessionList(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper whose __completed hook calls __getServiceSessionList_completed.
    */
   private AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getServiceSessionList(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetServiceSessionListResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__getServiceSessionList_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for getServiceSessionList; it returns the OutgoingAsync both when sending worked
    * and when it was aborted.
    */
   private AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("getServiceSessionList");
      OutgoingAsync __result = this.getOutgoingAsync("getServiceSessionList", __cb);

      try {
         // The synchronous flag passed through here is true only for the blocking overloads.
         __result.prepare("getServiceSessionList", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes getServiceSessionList and reads a GetServiceSessionListResponse into the holder.
    */
   @Override
   public void end_getServiceSessionList(GetServiceSessionListResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "getServiceSessionList");

      try {
         // A true result means a normal reply whose out-parameters are read below.
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new GetServiceSessionListResponse();
         // Reads the list response fields from the reply stream.
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         // Releases the buffers whether or not the read succeeded.
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for getServiceSessionList.
    */
   public static void __getServiceSessionList_completed(TwowayCallbackArg1UE<GetServiceSessionListResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      GetServiceSessionListResponseHolder __ret = new GetServiceSessionListResponseHolder();

      try {
         __proxy.end_getServiceSessionList(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      // Hands the new response to the callback.
      __cb.response(__ret.value);
   }

   /**
    * Wire name for getSubService; request GetSubServiceRequest, reply GetSubServiceResponse.
    */
   private static final String __getSubService_name = "getSubService";

   /**
    * Blocking call with the default context.
    */
   @Override
   public void getSubService(GetSubServiceRequest args, GetSubServiceResponseHolder requestId) throws KKException {
      this.getSubService(args, requestId, (Map)null, false);
   }

   /**
    * Blocking call with an explicit context.
    */
   @Override
   public void getSubService(GetSubServiceRequest args, GetSubServiceResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.getSubService(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for getSubService; a failure in begin is surfaced by the end call, not by
    * begin.
    */
   private void getSubService(GetSubServiceRequest args, GetSubServiceResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("getSubService");
      AsyncResult __result = this.begin_getSubService(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_getSubService(requestId, __result);
   }

   /**
    * Non-blocking call; the caller must later call end_getSubService with this result to obtain
    * the response.
    */
   @Override
   public AsyncResult begin_getSubService(GetSubServiceRequest args) {
      return this.begin_getSubService(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_getSubService(GetSubServiceRequest args, Map<String, String> __ctx) {
      return this.begin_getSubService(args, __ctx, true, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_getSubService(GetSubServiceRequest args, Callback __cb) {
      return this.begin_getSubService(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_getSubService(GetSubServiceRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_getSubService(args, __ctx, true, false, __cb);
   }

   /**
    * Typed callback with the default context.
    */
   @Override
   public AsyncResult begin_getSubService(GetSubServiceRequest args, Callback_PublicService_getSubService __cb) {
      return this.begin_getSubService(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_getSubService(GetSubServiceRequest args, Map<String, String> __ctx, Callback_PublicService_getSubService __cb) {
      return this.begin_getSubService(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_getSubService(GetSubServiceRequest args, Functional_GenericCallback1<GetSubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_getSubService(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   /**
    * Handler overload with a sent handler and no context.
    */
   @Override
   public AsyncResult begin_getSubService(GetSubServiceRequest args, Functional_GenericCallback1<GetSubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getSubService(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_getSubService(GetSubServiceRequest args, Map<String, String> __ctx, Functional_GenericCallback1<GetSubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_getSubService(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_getSubService(GetSubServiceRequest args, Map<String, String> __ctx, Functional_GenericCallback1<GetSubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getSubService(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper whose completion hook calls __getSubService_completed.
    */
   private AsyncResult begin_getSubService(GetSubServiceRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetSubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_getSubService(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetSubServiceResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__getSubService_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for getSubService.
    */
   private AsyncResult begin_getSubService(GetSubServiceRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("getSubService");
      OutgoingAsync __result = this.getOutgoingAsync("getSubService", __cb);

      try {
         __result.prepare("getSubService", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         // Ice exceptions during send end up here; the result then reports them at
         // end_getSubService.
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes getSubService; the holder value is replaced only on success.
    */
   @Override
   public void end_getSubService(GetSubServiceResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "getSubService");

      try {
         // false: the reply carries a user exception, which is thrown below.
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               // Other user exceptions are reported as UnknownUserException.
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new GetSubServiceResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for getSubService.
    */
   public static void __getSubService_completed(TwowayCallbackArg1UE<GetSubServiceResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      GetSubServiceResponseHolder __ret = new GetSubServiceResponseHolder();

      try {
         __proxy.end_getSubService(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Wire name for pushServiceMessage; request PushServiceMessageRequest, reply
    * PushServiceMessageResponse.
    */
   private static final String __pushServiceMessage_name = "pushServiceMessage";

   /**
    * Blocking push call; the holder receives the server's PushServiceMessageResponse.
    */
   @Override
   public void pushServiceMessage(PushServiceMessageRequest args, PushServiceMessageResponseHolder requestId) throws KKException {
      this.pushServiceMessage(args, requestId, (Map)null, false);
   }

   @Override
   public void pushServiceMessage(PushServiceMessageRequest args, PushServiceMessageResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.pushServiceMessage(args, requestId, __ctx, true);
   }

   /**
    * Blocking body: the two-way check, begin with synchronous true, then end.
    */
   private void pushServiceMessage(PushServiceMessageRequest args, PushServiceMessageResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("pushServiceMessage");
      AsyncResult __result = this.begin_pushServiceMessage(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_pushServiceMessage(requestId, __result);
   }

   /**
    * Non-blocking push; completion is checked later with end_pushServiceMessage.
    */
   @Override
   public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest args) {
      return this.begin_pushServiceMessage(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest args, Map<String, String> __ctx) {
      return this.begin_pushServiceMessage(args, __ctx, true, false, (CallbackBase)null);
   }

   /**
    * Generic-callback push with the proxy default context.
    */
   @Override
   public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest args, Callback __cb) {
      return this.begin_pushServiceMessage(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_pushServiceMessage(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest args, Callback_PublicService_pushServiceMessage __cb) {
      return this.begin_pushServiceMessage(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest args, Map<String, String> __ctx, Callback_PublicService_pushServiceMessage __cb) {
      return this.begin_pushServiceMessage(args, __ctx, true, false, __cb);
   }

   /**
    * Handler-style push; only the three completion handlers are set.
    */
   @Override
   public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest args, Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_pushServiceMessage(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest args, Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_pushServiceMessage(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest args, Map<String, String> __ctx, Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_pushServiceMessage(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest args, Map<String, String> __ctx, Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_pushServiceMessage(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper that routes completion to __pushServiceMessage_completed.
    */
   private AsyncResult begin_pushServiceMessage(PushServiceMessageRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_pushServiceMessage(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<PushServiceMessageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__pushServiceMessage_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for pushServiceMessage; marshals the request struct after prepare and before
    * invoke.
    */
   private AsyncResult begin_pushServiceMessage(PushServiceMessageRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("pushServiceMessage");
      OutgoingAsync __result = this.getOutgoingAsync("pushServiceMessage", __cb);

      try {
         __result.prepare("pushServiceMessage", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         // The request struct writes itself; any change to its fields changes the wire format the
         // server expects.
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes pushServiceMessage.
    */
   @Override
   public void end_pushServiceMessage(PushServiceMessageResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "pushServiceMessage");

      try {
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               // KKException rethrown as declared.
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         // A new response object is made for each call.
         __result.value = new PushServiceMessageResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for pushServiceMessage; separate catch blocks select separate exception
    * overloads.
    */
   public static void __pushServiceMessage_completed(TwowayCallbackArg1UE<PushServiceMessageResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      PushServiceMessageResponseHolder __ret = new PushServiceMessageResponseHolder();

      try {
         __proxy.end_pushServiceMessage(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Wire name for pushServiceMessage6e; request PushServiceMessage6eRequest, reply
    * PushServiceMessage6eResponse.
    */
   private static final String __pushServiceMessage6e_name = "pushServiceMessage6e";

   /**
    * Blocking call with default context.
    */
   @Override
   public void pushServiceMessage6e(PushServiceMessage6eRequest args, PushServiceMessage6eResponseHolder requestId) throws KKException {
      this.pushServiceMessage6e(args, requestId, (Map)null, false);
   }

   /**
    * Blocking call with explicit context.
    */
   @Override
   public void pushServiceMessage6e(PushServiceMessage6eRequest args, PushServiceMessage6eResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.pushServiceMessage6e(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for pushServiceMessage6e.
    */
   private void pushServiceMessage6e(PushServiceMessage6eRequest args, PushServiceMessage6eResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("pushServiceMessage6e");
      AsyncResult __result = this.begin_pushServiceMessage6e(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_pushServiceMessage6e(requestId, __result);
   }

   /**
    * Non-blocking call; pair it with end_pushServiceMessage6e on the same proxy.
    */
   @Override
   public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest args) {
      return this.begin_pushServiceMessage6e(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest args, Map<String, String> __ctx) {
      return this.begin_pushServiceMessage6e(args, __ctx, true, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest args, Callback __cb) {
      return this.begin_pushServiceMessage6e(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_pushServiceMessage6e(args, __ctx, true, false, __cb);
   }

   /**
    * Typed callback with default context.
    */
   @Override
   public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest args, Callback_PublicService_pushServiceMessage6e __cb) {
      return this.begin_pushServiceMessage6e(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest args, Map<String, String> __ctx, Callback_PublicService_pushServiceMessage6e __cb) {
      return this.begin_pushServiceMessage6e(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest args, Functional_GenericCallback1<PushServiceMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_pushServiceMessage6e(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   /**
    * Handler overload with a sent handler and no context.
    */
   @Override
   public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest args, Functional_GenericCallback1<PushServiceMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_pushServiceMessage6e(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest args, Map<String, String> __ctx, Functional_GenericCallback1<PushServiceMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_pushServiceMessage6e(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest args, Map<String, String> __ctx, Functional_GenericCallback1<PushServiceMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_pushServiceMessage6e(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper whose completion hook calls __pushServiceMessage6e_completed.
    */
   private AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<PushServiceMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_pushServiceMessage6e(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<PushServiceMessage6eResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__pushServiceMessage6e_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for pushServiceMessage6e; the operation literal here must match the one checked in
    * end_pushServiceMessage6e, or that check rejects the result.
    */
   private AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("pushServiceMessage6e");
      OutgoingAsync __result = this.getOutgoingAsync("pushServiceMessage6e", __cb);

      try {
         __result.prepare("pushServiceMessage6e", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes pushServiceMessage6e and reads the reply into the holder.
    */
   @Override
   public void end_pushServiceMessage6e(PushServiceMessage6eResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "pushServiceMessage6e");

      try {
         // __wait returns false only for a user-exception reply.
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         // The new response is stored before it is read.
         __result.value = new PushServiceMessage6eResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for pushServiceMessage6e.
    */
   public static void __pushServiceMessage6e_completed(TwowayCallbackArg1UE<PushServiceMessage6eResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      PushServiceMessage6eResponseHolder __ret = new PushServiceMessage6eResponseHolder();

      try {
         __proxy.end_pushServiceMessage6e(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Wire name for queryServiceSession; request QueryServiceSessionRequest, reply
    * QueryServiceSessionResponse.
    */
   private static final String __queryServiceSession_name = "queryServiceSession";

   /**
    * Blocking query with the default context.
    */
   @Override
   public void queryServiceSession(QueryServiceSessionRequest args, QueryServiceSessionResponseHolder requestId) throws KKException {
      this.queryServiceSession(args, requestId, (Map)null, false);
   }

   @Override
   public void queryServiceSession(QueryServiceSessionRequest args, QueryServiceSessionResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.queryServiceSession(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for queryServiceSession.
    */
   private void queryServiceSession(QueryServiceSessionRequest args, QueryServiceSessionResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("queryServiceSession");
      AsyncResult __result = this.begin_queryServiceSession(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_queryServiceSession(requestId, __result);
   }

   /**
    * Non-blocking query returning the AsyncResult.
    */
   @Override
   public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest args) {
      return this.begin_queryServiceSession(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest args, Map<String, String> __ctx) {
      return this.begin_queryServiceSession(args, __ctx, true, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest args, Callback __cb) {
      return this.begin_queryServiceSession(args, (Map)null, false, false, __cb);
   }

   /**
    * Generic callback with an explicit context; both ctx and explicitCtx true are passed on.
    */
   @Override
   public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_queryServiceSession(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest args, Callback_PublicService_queryServiceSession __cb) {
      return this.begin_queryServiceSession(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest args, Map<String, String> __ctx, Callback_PublicService_queryServiceSession __cb) {
      return this.begin_queryServiceSession(args, __ctx, true, false, __cb);
   }

   /**
    * Handler overload; the sent handler defaults to null.
    */
   @Override
   public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest args, Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_queryServiceSession(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest args, Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_queryServiceSession(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest args, Map<String, String> __ctx, Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_queryServiceSession(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest args, Map<String, String> __ctx, Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_queryServiceSession(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper that calls __queryServiceSession_completed on completion.
    */
   private AsyncResult begin_queryServiceSession(QueryServiceSessionRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_queryServiceSession(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QueryServiceSessionResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__queryServiceSession_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for queryServiceSession.
    */
   private AsyncResult begin_queryServiceSession(QueryServiceSessionRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("queryServiceSession");
      OutgoingAsync __result = this.getOutgoingAsync("queryServiceSession", __cb);

      try {
         __result.prepare("queryServiceSession", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         // Sends the prepared request.
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes queryServiceSession.
    */
   @Override
   public void end_queryServiceSession(QueryServiceSessionResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "queryServiceSession");

      try {
         // Local failures are thrown by __wait itself, so they bypass the user-exception branch
         // and still reach the finally block.
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               // Wraps undeclared user exceptions.
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new QueryServiceSessionResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for queryServiceSession.
    */
   public static void __queryServiceSession_completed(TwowayCallbackArg1UE<QueryServiceSessionResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      QueryServiceSessionResponseHolder __ret = new QueryServiceSessionResponseHolder();

      try {
         __proxy.end_queryServiceSession(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      // Response delivered only after a successful end_queryServiceSession.
      __cb.response(__ret.value);
   }

   /**
    * Wire name for readServiceMessage; request ReadServiceMessageRequest, reply
    * ReadServiceMessageResponse.
    */
   private static final String __readServiceMessage_name = "readServiceMessage";

   /**
    * Blocking call with the default context.
    */
   @Override
   public void readServiceMessage(ReadServiceMessageRequest args, ReadServiceMessageResponseHolder requestId) throws KKException {
      this.readServiceMessage(args, requestId, (Map)null, false);
   }

   @Override
   public void readServiceMessage(ReadServiceMessageRequest args, ReadServiceMessageResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.readServiceMessage(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for readServiceMessage.
    */
   private void readServiceMessage(ReadServiceMessageRequest args, ReadServiceMessageResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("readServiceMessage");
      AsyncResult __result = this.begin_readServiceMessage(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_readServiceMessage(requestId, __result);
   }

   /**
    * Non-blocking call; the AsyncResult must be finished with end_readServiceMessage.
    */
   @Override
   public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest args) {
      return this.begin_readServiceMessage(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest args, Map<String, String> __ctx) {
      return this.begin_readServiceMessage(args, __ctx, true, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest args, Callback __cb) {
      return this.begin_readServiceMessage(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_readServiceMessage(args, __ctx, true, false, __cb);
   }

   /**
    * Typed callback overload.
    */
   @Override
   public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest args, Callback_PublicService_readServiceMessage __cb) {
      return this.begin_readServiceMessage(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest args, Map<String, String> __ctx, Callback_PublicService_readServiceMessage __cb) {
      return this.begin_readServiceMessage(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest args, Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_readServiceMessage(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   /**
    * Handler overload with a sent handler.
    */
   @Override
   public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest args, Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_readServiceMessage(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest args, Map<String, String> __ctx, Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_readServiceMessage(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest args, Map<String, String> __ctx, Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_readServiceMessage(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper whose completion hook calls __readServiceMessage_completed.
    */
   private AsyncResult begin_readServiceMessage(ReadServiceMessageRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_readServiceMessage(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<ReadServiceMessageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__readServiceMessage_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for readServiceMessage.
    */
   private AsyncResult begin_readServiceMessage(ReadServiceMessageRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("readServiceMessage");
      OutgoingAsync __result = this.getOutgoingAsync("readServiceMessage", __cb);

      try {
         // Normal mode, even though the name suggests a read; the runtime treats it as
         // non-idempotent.
         __result.prepare("readServiceMessage", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes readServiceMessage.
    */
   @Override
   public void end_readServiceMessage(ReadServiceMessageResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "readServiceMessage");

      try {
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         // Fresh response per call.
         __result.value = new ReadServiceMessageResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for readServiceMessage.
    */
   public static void __readServiceMessage_completed(TwowayCallbackArg1UE<ReadServiceMessageResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      ReadServiceMessageResponseHolder __ret = new ReadServiceMessageResponseHolder();

      try {
         __proxy.end_readServiceMessage(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Wire name for sendServiceMessage; request SendServiceMessageRequest, reply
    * SendServiceMessageResponse.
    */
   private static final String __sendServiceMessage_name = "sendServiceMessage";

   /**
    * Blocking send with the default context.
    */
   @Override
   public void sendServiceMessage(SendServiceMessageRequest args, SendServiceMessageResponseHolder requestId) throws KKException {
      this.sendServiceMessage(args, requestId, (Map)null, false);
   }

   /**
    * Blocking send with an explicit context.
    */
   @Override
   public void sendServiceMessage(SendServiceMessageRequest args, SendServiceMessageResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.sendServiceMessage(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for sendServiceMessage.
    */
   private void sendServiceMessage(SendServiceMessageRequest args, SendServiceMessageResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("sendServiceMessage");
      AsyncResult __result = this.begin_sendServiceMessage(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_sendServiceMessage(requestId, __result);
   }

   /**
    * Non-blocking send.
    */
   @Override
   public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest args) {
      return this.begin_sendServiceMessage(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest args, Map<String, String> __ctx) {
      return this.begin_sendServiceMessage(args, __ctx, true, false, (CallbackBase)null);
   }

   /**
    * Generic callback send.
    */
   @Override
   public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest args, Callback __cb) {
      return this.begin_sendServiceMessage(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_sendServiceMessage(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest args, Callback_PublicService_sendServiceMessage __cb) {
      return this.begin_sendServiceMessage(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest args, Map<String, String> __ctx, Callback_PublicService_sendServiceMessage __cb) {
      return this.begin_sendServiceMessage(args, __ctx, true, false, __cb);
   }

   /**
    * Handler overload without a sent handler.
    */
   @Override
   public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest args, Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_sendServiceMessage(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest args, Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_sendServiceMessage(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest args, Map<String, String> __ctx, Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_sendServiceMessage(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest args, Map<String, String> __ctx, Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_sendServiceMessage(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper whose completion hook calls __sendServiceMessage_completed.
    */
   private AsyncResult begin_sendServiceMessage(SendServiceMessageRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_sendServiceMessage(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendServiceMessageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__sendServiceMessage_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for sendServiceMessage; a NullPointerException from a null request escapes here
    * unrecorded, since only Ice.Exception is caught.
    */
   private AsyncResult begin_sendServiceMessage(SendServiceMessageRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("sendServiceMessage");
      OutgoingAsync __result = this.getOutgoingAsync("sendServiceMessage", __cb);

      try {
         __result.prepare("sendServiceMessage", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes sendServiceMessage.
    */
   @Override
   public void end_sendServiceMessage(SendServiceMessageResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "sendServiceMessage");

      try {
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               // Rethrows the declared exception.
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new SendServiceMessageResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for sendServiceMessage.
    */
   public static void __sendServiceMessage_completed(TwowayCallbackArg1UE<SendServiceMessageResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      SendServiceMessageResponseHolder __ret = new SendServiceMessageResponseHolder();

      try {
         __proxy.end_sendServiceMessage(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Wire name for sendServiceMessage6e; request SendServiceMessage6eRequest, reply
    * SendServiceMessage6eResponse.
    */
   private static final String __sendServiceMessage6e_name = "sendServiceMessage6e";

   /**
    * Blocking call with the default context.
    */
   @Override
   public void sendServiceMessage6e(SendServiceMessage6eRequest args, SendServiceMessage6eResponseHolder requestId) throws KKException {
      this.sendServiceMessage6e(args, requestId, (Map)null, false);
   }

   @Override
   public void sendServiceMessage6e(SendServiceMessage6eRequest args, SendServiceMessage6eResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.sendServiceMessage6e(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for sendServiceMessage6e.
    */
   private void sendServiceMessage6e(SendServiceMessage6eRequest args, SendServiceMessage6eResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("sendServiceMessage6e");
      AsyncResult __result = this.begin_sendServiceMessage6e(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_sendServiceMessage6e(requestId, __result);
   }

   /**
    * Non-blocking call.
    */
   @Override
   public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest args) {
      return this.begin_sendServiceMessage6e(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest args, Map<String, String> __ctx) {
      return this.begin_sendServiceMessage6e(args, __ctx, true, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest args, Callback __cb) {
      return this.begin_sendServiceMessage6e(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_sendServiceMessage6e(args, __ctx, true, false, __cb);
   }

   /**
    * Typed callback overload.
    */
   @Override
   public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest args, Callback_PublicService_sendServiceMessage6e __cb) {
      return this.begin_sendServiceMessage6e(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest args, Map<String, String> __ctx, Callback_PublicService_sendServiceMessage6e __cb) {
      return this.begin_sendServiceMessage6e(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest args, Functional_GenericCallback1<SendServiceMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_sendServiceMessage6e(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest args, Functional_GenericCallback1<SendServiceMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_sendServiceMessage6e(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest args, Map<String, String> __ctx, Functional_GenericCallback1<SendServiceMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_sendServiceMessage6e(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest args, Map<String, String> __ctx, Functional_GenericCallback1<SendServiceMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_sendServiceMessage6e(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper whose completion hook calls __sendServiceMessage6e_completed.
    */
   private AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SendServiceMessage6eResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_sendServiceMessage6e(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendServiceMessage6eResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__sendServiceMessage6e_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for sendServiceMessage6e.
    */
   private AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("sendServiceMessage6e");
      OutgoingAsync __result = this.getOutgoingAsync("sendServiceMessage6e", __cb);

      try {
         __result.prepare("sendServiceMessage6e", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes sendServiceMessage6e.
    */
   @Override
   public void end_sendServiceMessage6e(SendServiceMessage6eResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "sendServiceMessage6e");

      try {
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new SendServiceMessage6eResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for sendServiceMessage6e.
    */
   public static void __sendServiceMessage6e_completed(TwowayCallbackArg1UE<SendServiceMessage6eResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      SendServiceMessage6eResponseHolder __ret = new SendServiceMessage6eResponseHolder();

      try {
         __proxy.end_sendServiceMessage6e(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Wire name for setMessageSwitch; request SetMessageSwitchRequest, reply
    * SetMessageSwitchResponse.
    */
   private static final String __setMessageSwitch_name = "setMessageSwitch";

   /**
    * Blocking call with the default context.
    */
   @Override
   public void setMessageSwitch(SetMessageSwitchRequest args, SetMessageSwitchResponseHolder requestId) throws KKException {
      this.setMessageSwitch(args, requestId, (Map)null, false);
   }

   @Override
   public void setMessageSwitch(SetMessageSwitchRequest args, SetMessageSwitchResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.setMessageSwitch(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for setMessageSwitch.
    */
   private void setMessageSwitch(SetMessageSwitchRequest args, SetMessageSwitchResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("setMessageSwitch");
      AsyncResult __result = this.begin_setMessageSwitch(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_setMessageSwitch(requestId, __result);
   }

   /**
    * Non-blocking call.
    */
   @Override
   public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest args) {
      return this.begin_setMessageSwitch(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest args, Map<String, String> __ctx) {
      return this.begin_setMessageSwitch(args, __ctx, true, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest args, Callback __cb) {
      return this.begin_setMessageSwitch(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_setMessageSwitch(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest args, Callback_PublicService_setMessageSwitch __cb) {
      return this.begin_setMessageSwitch(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest args, Map<String, String> __ctx, Callback_PublicService_setMessageSwitch __cb) {
      return this.begin_setMessageSwitch(args, __ctx, true, false, __cb);
   }

   /**
    * Handler overload.
    */
   @Override
   public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest args, Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_setMessageSwitch(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest args, Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_setMessageSwitch(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest args, Map<String, String> __ctx, Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_setMessageSwitch(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest args, Map<String, String> __ctx, Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_setMessageSwitch(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper whose completion hook calls __setMessageSwitch_completed.
    */
   private AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_setMessageSwitch(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetMessageSwitchResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__setMessageSwitch_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for setMessageSwitch.
    */
   private AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("setMessageSwitch");
      OutgoingAsync __result = this.getOutgoingAsync("setMessageSwitch", __cb);

      try {
         __result.prepare("setMessageSwitch", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes setMessageSwitch.
    */
   @Override
   public void end_setMessageSwitch(SetMessageSwitchResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "setMessageSwitch");

      try {
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new SetMessageSwitchResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for setMessageSwitch.
    */
   public static void __setMessageSwitch_completed(TwowayCallbackArg1UE<SetMessageSwitchResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      SetMessageSwitchResponseHolder __ret = new SetMessageSwitchResponseHolder();

      try {
         __proxy.end_setMessageSwitch(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Wire name for setTopSession; request SetServiceTopRequest, reply SetServiceTopResponse.
    */
   private static final String __setTopSession_name = "setTopSession";

   /**
    * Blocking call with the default context.
    */
   @Override
   public void setTopSession(SetServiceTopRequest args, SetServiceTopResponseHolder requestId) throws KKException {
      this.setTopSession(args, requestId, (Map)null, false);
   }

   @Override
   public void setTopSession(SetServiceTopRequest args, SetServiceTopResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.setTopSession(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for setTopSession.
    */
   private void setTopSession(SetServiceTopRequest args, SetServiceTopResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("setTopSession");
      AsyncResult __result = this.begin_setTopSession(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_setTopSession(requestId, __result);
   }

   /**
    * Non-blocking call.
    */
   @Override
   public AsyncResult begin_setTopSession(SetServiceTopRequest args) {
      return this.begin_setTopSession(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_setTopSession(SetServiceTopRequest args, Map<String, String> __ctx) {
      return this.begin_setTopSession(args, __ctx, true, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_setTopSession(SetServiceTopRequest args, Callback __cb) {
      return this.begin_setTopSession(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_setTopSession(SetServiceTopRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_setTopSession(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_setTopSession(SetServiceTopRequest args, Callback_PublicService_setTopSession __cb) {
      return this.begin_setTopSession(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_setTopSession(SetServiceTopRequest args, Map<String, String> __ctx, Callback_PublicService_setTopSession __cb) {
      return this.begin_setTopSession(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_setTopSession(SetServiceTopRequest args, Functional_GenericCallback1<SetServiceTopResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_setTopSession(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_setTopSession(SetServiceTopRequest args, Functional_GenericCallback1<SetServiceTopResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_setTopSession(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_setTopSession(SetServiceTopRequest args, Map<String, String> __ctx, Functional_GenericCallback1<SetServiceTopResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_setTopSession(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_setTopSession(SetServiceTopRequest args, Map<String, String> __ctx, Functional_GenericCallback1<SetServiceTopResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_setTopSession(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper whose completion hook calls __setTopSession_completed.
    */
   private AsyncResult begin_setTopSession(SetServiceTopRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SetServiceTopResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_setTopSession(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetServiceTopResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__setTopSession_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for setTopSession.
    */
   private AsyncResult begin_setTopSession(SetServiceTopRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("setTopSession");
      OutgoingAsync __result = this.getOutgoingAsync("setTopSession", __cb);

      try {
         __result.prepare("setTopSession", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes setTopSession.
    */
   @Override
   public void end_setTopSession(SetServiceTopResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "setTopSession");

      try {
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new SetServiceTopResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for setTopSession.
    */
   public static void __setTopSession_completed(TwowayCallbackArg1UE<SetServiceTopResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      SetServiceTopResponseHolder __ret = new SetServiceTopResponseHolder();

      try {
         __proxy.end_setTopSession(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Wire name for subService; request SubServiceRequest, reply SubServiceResponse.
    */
   private static final String __subService_name = "subService";

   /**
    * Blocking call with the default context.
    */
   @Override
   public void subService(SubServiceRequest args, SubServiceResponseHolder requestId) throws KKException {
      this.subService(args, requestId, (Map)null, false);
   }

   @Override
   public void subService(SubServiceRequest args, SubServiceResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.subService(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for subService.
    */
   private void subService(SubServiceRequest args, SubServiceResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("subService");
      AsyncResult __result = this.begin_subService(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_subService(requestId, __result);
   }

   /**
    * Non-blocking call.
    */
   @Override
   public AsyncResult begin_subService(SubServiceRequest args) {
      return this.begin_subService(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_subService(SubServiceRequest args, Map<String, String> __ctx) {
      return this.begin_subService(args, __ctx, true, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_subService(SubServiceRequest args, Callback __cb) {
      return this.begin_subService(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_subService(SubServiceRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_subService(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_subService(SubServiceRequest args, Callback_PublicService_subService __cb) {
      return this.begin_subService(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_subService(SubServiceRequest args, Map<String, String> __ctx, Callback_PublicService_subService __cb) {
      return this.begin_subService(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_subService(SubServiceRequest args, Functional_GenericCallback1<SubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_subService(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_subService(SubServiceRequest args, Functional_GenericCallback1<SubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_subService(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_subService(SubServiceRequest args, Map<String, String> __ctx, Functional_GenericCallback1<SubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_subService(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_subService(SubServiceRequest args, Map<String, String> __ctx, Functional_GenericCallback1<SubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_subService(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper whose completion hook calls __subService_completed.
    */
   private AsyncResult begin_subService(SubServiceRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_subService(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SubServiceResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__subService_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for subService.
    */
   private AsyncResult begin_subService(SubServiceRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("subService");
      OutgoingAsync __result = this.getOutgoingAsync("subService", __cb);

      try {
         __result.prepare("subService", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes subService.
    */
   @Override
   public void end_subService(SubServiceResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "subService");

      try {
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new SubServiceResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for subService.
    */
   public static void __subService_completed(TwowayCallbackArg1UE<SubServiceResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      SubServiceResponseHolder __ret = new SubServiceResponseHolder();

      try {
         __proxy.end_subService(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Wire name for syncService; request SyncServiceRequest, reply SyncServiceResponse.
    */
   private static final String __syncService_name = "syncService";

   /**
    * Blocking call with the default context.
    */
   @Override
   public void syncService(SyncServiceRequest args, SyncServiceResponseHolder requestId) throws KKException {
      this.syncService(args, requestId, (Map)null, false);
   }

   @Override
   public void syncService(SyncServiceRequest args, SyncServiceResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.syncService(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for syncService.
    */
   private void syncService(SyncServiceRequest args, SyncServiceResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("syncService");
      AsyncResult __result = this.begin_syncService(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_syncService(requestId, __result);
   }

   /**
    * Non-blocking call.
    */
   @Override
   public AsyncResult begin_syncService(SyncServiceRequest args) {
      return this.begin_syncService(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_syncService(SyncServiceRequest args, Map<String, String> __ctx) {
      return this.begin_syncService(args, __ctx, true, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_syncService(SyncServiceRequest args, Callback __cb) {
      return this.begin_syncService(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_syncService(SyncServiceRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_syncService(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_syncService(SyncServiceRequest args, Callback_PublicService_syncService __cb) {
      return this.begin_syncService(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_syncService(SyncServiceRequest args, Map<String, String> __ctx, Callback_PublicService_syncService __cb) {
      return this.begin_syncService(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_syncService(SyncServiceRequest args, Functional_GenericCallback1<SyncServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_syncService(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_syncService(SyncServiceRequest args, Functional_GenericCallback1<SyncServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_syncService(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_syncService(SyncServiceRequest args, Map<String, String> __ctx, Functional_GenericCallback1<SyncServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_syncService(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_syncService(SyncServiceRequest args, Map<String, String> __ctx, Functional_GenericCallback1<SyncServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_syncService(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper whose completion hook calls __syncService_completed.
    */
   private AsyncResult begin_syncService(SyncServiceRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SyncServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_syncService(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SyncServiceResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__syncService_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for syncService.
    */
   private AsyncResult begin_syncService(SyncServiceRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("syncService");
      OutgoingAsync __result = this.getOutgoingAsync("syncService", __cb);

      try {
         __result.prepare("syncService", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes syncService.
    */
   @Override
   public void end_syncService(SyncServiceResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "syncService");

      try {
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new SyncServiceResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for syncService.
    */
   public static void __syncService_completed(TwowayCallbackArg1UE<SyncServiceResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      SyncServiceResponseHolder __ret = new SyncServiceResponseHolder();

      try {
         __proxy.end_syncService(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Wire name for unSubService; request UnSubServiceRequest, reply UnSubServiceResponse.
    */
   private static final String __unSubService_name = "unSubService";

   /**
    * Blocking call with the default context.
    */
   @Override
   public void unSubService(UnSubServiceRequest args, UnSubServiceResponseHolder requestId) throws KKException {
      this.unSubService(args, requestId, (Map)null, false);
   }

   @Override
   public void unSubService(UnSubServiceRequest args, UnSubServiceResponseHolder requestId, Map<String, String> __ctx) throws KKException {
      this.unSubService(args, requestId, __ctx, true);
   }

   /**
    * Blocking body for unSubService.
    */
   private void unSubService(UnSubServiceRequest args, UnSubServiceResponseHolder requestId, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
      this.__checkTwowayOnly("unSubService");
      AsyncResult __result = this.begin_unSubService(args, __ctx, __explicitCtx, true, (CallbackBase)null);
      this.end_unSubService(requestId, __result);
   }

   /**
    * Non-blocking call.
    */
   @Override
   public AsyncResult begin_unSubService(UnSubServiceRequest args) {
      return this.begin_unSubService(args, (Map)null, false, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_unSubService(UnSubServiceRequest args, Map<String, String> __ctx) {
      return this.begin_unSubService(args, __ctx, true, false, (CallbackBase)null);
   }

   @Override
   public AsyncResult begin_unSubService(UnSubServiceRequest args, Callback __cb) {
      return this.begin_unSubService(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_unSubService(UnSubServiceRequest args, Map<String, String> __ctx, Callback __cb) {
      return this.begin_unSubService(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_unSubService(UnSubServiceRequest args, Callback_PublicService_unSubService __cb) {
      return this.begin_unSubService(args, (Map)null, false, false, __cb);
   }

   @Override
   public AsyncResult begin_unSubService(UnSubServiceRequest args, Map<String, String> __ctx, Callback_PublicService_unSubService __cb) {
      return this.begin_unSubService(args, __ctx, true, false, __cb);
   }

   @Override
   public AsyncResult begin_unSubService(UnSubServiceRequest args, Functional_GenericCallback1<UnSubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_unSubService(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_unSubService(UnSubServiceRequest args, Functional_GenericCallback1<UnSubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_unSubService(args, (Map)null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   @Override
   public AsyncResult begin_unSubService(UnSubServiceRequest args, Map<String, String> __ctx, Functional_GenericCallback1<UnSubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
      return this.begin_unSubService(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, (Functional_BoolCallback)null);
   }

   @Override
   public AsyncResult begin_unSubService(UnSubServiceRequest args, Map<String, String> __ctx, Functional_GenericCallback1<UnSubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_unSubService(args, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
   }

   /**
    * Wrapper whose completion hook calls __unSubService_completed.
    */
   private AsyncResult begin_unSubService(UnSubServiceRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<UnSubServiceResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
      return this.begin_unSubService(args, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<UnSubServiceResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
         @Override
         public final void __completed(AsyncResult __result) {
            PublicServicePrxHelper.__unSubService_completed(this, __result);
         }
      });
   }

   /**
    * Core begin for unSubService.
    */
   private AsyncResult begin_unSubService(UnSubServiceRequest args, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
      this.__checkAsyncTwowayOnly("unSubService");
      OutgoingAsync __result = this.getOutgoingAsync("unSubService", __cb);

      try {
         __result.prepare("unSubService", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
         BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
         args.__write(__os);
         __result.endWriteParams();
         __result.invoke();
      } catch (Ice.Exception ex) {
         __result.abort(ex);
      }

      return __result;
   }

   /**
    * Completes unSubService.
    */
   @Override
   public void end_unSubService(UnSubServiceResponseHolder __result, AsyncResult __iresult) throws KKException {
      OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "unSubService");

      try {
         if (!__og.__wait()) {
            try {
               __og.throwUserException();
            } catch (KKException ex) {
               throw ex;
            } catch (UserException ex) {
               throw new UnknownUserException(ex.ice_name(), ex);
            }
         }

         BasicStream __is = __og.startReadParams();
         __result.value = new UnSubServiceResponse();
         __result.value.__read(__is);
         __og.endReadParams();
      } finally {
         if (__og != null) {
            __og.cacheMessageBuffers();
         }

      }

   }

   /**
    * Callback decoder for unSubService.
    */
   public static void __unSubService_completed(TwowayCallbackArg1UE<UnSubServiceResponse> __cb, AsyncResult __result) {
      PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
      UnSubServiceResponseHolder __ret = new UnSubServiceResponseHolder();

      try {
         __proxy.end_unSubService(__ret, __result);
      } catch (UserException ex) {
         __cb.exception(ex);
         return;
      } catch (LocalException ex) {
         __cb.exception(ex);
         return;
      } catch (SystemException ex) {
         __cb.exception(ex);
         return;
      }

      __cb.response(__ret.value);
   }

   /**
    * Remote-checked cast: asks the target object whether it supports the type id from
    * ice_staticId, and returns a proxy of this type only if it does, otherwise null. Unlike
    * uncheckedCast, this makes a network call.
    */
   public static PublicServicePrx checkedCast(ObjectPrx __obj) {
      return checkedCastImpl(__obj, ice_staticId(), PublicServicePrx.class, PublicServicePrxHelper.class);
   }

   /**
    * Checked cast whose type query carries the given context.
    */
   public static PublicServicePrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx) {
      return checkedCastImpl(__obj, __ctx, ice_staticId(), PublicServicePrx.class, PublicServicePrxHelper.class);
   }

   /**
    * Checked cast aimed at the named facet of the target object rather than its default facet.
    */
   public static PublicServicePrx checkedCast(ObjectPrx __obj, String __facet) {
      return checkedCastImpl(__obj, __facet, ice_staticId(), PublicServicePrx.class, PublicServicePrxHelper.class);
   }

   /**
    * Checked cast on a facet, with a context for the type query.
    */
   public static PublicServicePrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx) {
      return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), PublicServicePrx.class, PublicServicePrxHelper.class);
   }

   /**
    * Wraps the proxy as this type without contacting the server; a wrong type only shows up when
    * an operation is later called.
    */
   public static PublicServicePrx uncheckedCast(ObjectPrx __obj) {
      return uncheckedCastImpl(__obj, PublicServicePrx.class, PublicServicePrxHelper.class);
   }

   /**
    * Unchecked cast onto the named facet.
    */
   public static PublicServicePrx uncheckedCast(ObjectPrx __obj, String __facet) {
      return uncheckedCastImpl(__obj, __facet, PublicServicePrx.class, PublicServicePrxHelper.class);
   }

   /**
    * Returns the type id this proxy represents.
    */
   public static String ice_staticId() {
      // Index 1 depends on the order of __ids, where index 0 holds the base object id; reordering
      // that array would change what this returns and what checkedCast checks for.
      return __ids[1];
   }

   /**
    * Marshals this proxy into a stream, so proxies can be passed as parameters.
    */
   public static void __write(BasicStream __os, PublicServicePrx v) {
      __os.writeProxy(v);
   }

   /**
    * Unmarshals a proxy from a stream as this type, without any remote type check.
    */
   public static PublicServicePrx __read(BasicStream __is) {
      // readProxy yields null when the stream holds a null proxy.
      ObjectPrx proxy = __is.readProxy();
      if (proxy != null) {
         PublicServicePrxHelper result = new PublicServicePrxHelper();
         // Copies the reference into a fresh helper so the result is a full PublicServicePrx.
         result.__copyFrom(proxy);
         return result;
      } else {
         // A null proxy on the wire maps to null.
         return null;
      }
   }

   /**
    * Type ids for the interface and its base; ice_staticId reads index 1.
    */
   public static final String[] __ids = new String[]{"::Ice::Object", "::KK::PublicService"};

   /**
    * Serialization version for this proxy class.
    */
   public static final long serialVersionUID = 0L;
}
