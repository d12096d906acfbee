/*
 * Declares the client-side Ice proxy for a remote ResourceTransfer object, so callers can run its
 * operations on a server without holding the servant. Each operation appears twice. The first form
 * is a blocking call that writes the reply into a holder argument. The second is a begin_/end_
 * pair: begin_ sends the request and returns an AsyncResult at once, and end_ later takes that
 * AsyncResult to fill the same kind of holder. The caller supplies the request object, the holder
 * and any context map, and the interface keeps no state between calls. These signatures express no
 * order between operations, such as a create-task call before its end-task call.
 */
package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrx;
import Ice.UserException;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;

import java.util.Map;

/**
 * Extending Ice.ObjectPrx makes every method below a remote invocation on the object this proxy
 * addresses. It also brings in the standard proxy operations, such as ice_ping and the ice_
 * methods that derive a proxy with other settings.
 */
public interface ResourceTransferPrx extends ObjectPrx {
   /**
    * Blocks the calling thread until the server replies. The reply goes into the holder rather
    * than a return value, so the caller creates the holder before the call and reads it only after
    * a normal return. KKException is the declared server-side failure; transport and protocol
    * failures surface as unchecked Ice exceptions instead.
    */
   void BeginQuickUpload(BeginQuickUploadRequest req, BeginQuickUploadResponseHolder response) throws KKException;

   /**
    * Same call as the two-argument form, but ctx is sent with this one request as its Ice request
    * context, in place of any context configured on the proxy. An empty map sends no entries.
    */
   void BeginQuickUpload(BeginQuickUploadRequest req, BeginQuickUploadResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * The signature carries no link to an earlier BeginQuickUpload call. Whatever ties the two
    * together has to travel inside the EndQuickUploadRequest the caller builds.
    */
   void EndQuickUpload(EndQuickUploadRequest req, EndQuickUploadResponseHolder response) throws KKException;

   /**
    * The context entries are plain string pairs that reach the server alongside the request. They
    * are separate from EndQuickUploadRequest and are not part of the operation's declared
    * parameters.
    */
   void EndQuickUpload(EndQuickUploadRequest req, EndQuickUploadResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Takes one CheckResValidRequest and fills one CheckResValidResponseHolder. batchCheckResValid
    * below uses its own request and response types, so the two calls cannot be swapped at compile
    * time.
    */
   void checkResValid(CheckResValidRequest request, CheckResValidResponseHolder response) throws KKException;

   /**
    * Context-carrying form of checkResValid, with the same blocking behaviour and the same holder
    * contract as the form above.
    */
   void checkResValid(CheckResValidRequest request, CheckResValidResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * One round trip for whatever BatchCheckResValidRequest carries. If KKException or an Ice
    * exception is thrown, the reply was not delivered, so the holder's contents should not be
    * read.
    */
   void batchCheckResValid(BatchCheckResValidRequest request, BatchCheckResValidResponseHolder response) throws KKException;

   /**
    * Adds a per-call context map to batchCheckResValid. The map is read when the request is sent,
    * so it must be fully populated before the call.
    */
   void batchCheckResValid(BatchCheckResValidRequest request, BatchCheckResValidResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Synchronous uploadRes. It pairs UpResRequest with UpResResponseHolder, and neither type is
    * shared with uploadRes6.
    */
   void uploadRes(UpResRequest request, UpResResponseHolder response) throws KKException;

   /**
    * Context-carrying form of uploadRes; apart from ctx it behaves exactly like the two-argument
    * form.
    */
   void uploadRes(UpResRequest request, UpResResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Separate operation with its own UpRes6Request and UpRes6ResponseHolder types. Code moving
    * from uploadRes to this call has to build both a new request and a new holder.
    */
   void uploadRes6(UpRes6Request request, UpRes6ResponseHolder response) throws KKException;

   /**
    * Context-carrying form of uploadRes6.
    */
   void uploadRes6(UpRes6Request request, UpRes6ResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Synchronous downRes. It pairs DownResRequest with DownResResponseHolder and blocks until the
    * reply or an exception arrives.
    */
   void downRes(DownResRequest request, DownResResponseHolder response) throws KKException;

   /**
    * Context-carrying form of downRes.
    */
   void downRes(DownResRequest request, DownResResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Has its own DownRes6Request and DownRes6ResponseHolder, distinct from downRes. The two
    * operations share neither input nor output types.
    */
   void downRes6(DownRes6Request request, DownRes6ResponseHolder response) throws KKException;

   /**
    * Context-carrying form of downRes6.
    */
   void downRes6(DownRes6Request request, DownRes6ResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Synchronous copyResources. Like every blocking call here, it returns only after the server
    * replies or the call fails.
    */
   void copyResources(CopyResourcesRequest request, CopyResourcesResponseHolder response) throws KKException;

   /**
    * Context-carrying form of copyResources.
    */
   void copyResources(CopyResourcesRequest request, CopyResourcesResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Synchronous getFileServerInfo. The result is read from the holder after return, not from a
    * return value.
    */
   void getFileServerInfo(GetFileServerInfoRequest request, GetFileServerInfoResponseHolder response) throws KKException;

   /**
    * Context-carrying form of getFileServerInfo.
    */
   void getFileServerInfo(GetFileServerInfoRequest request, GetFileServerInfoResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Synchronous createResUpTask, taking a CreateResUpTaskRequest and filling a
    * CreateResUpTaskResponseHolder.
    */
   void createResUpTask(CreateResUpTaskRequest request, CreateResUpTaskResponseHolder response) throws KKException;

   /**
    * Context-carrying form of createResUpTask.
    */
   void createResUpTask(CreateResUpTaskRequest request, CreateResUpTaskResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Unlike the download-side variant further down, this one has its own CreateResUpTask6Request
    * type. Callers cannot reuse a CreateResUpTaskRequest here.
    */
   void createResUpTask6(CreateResUpTask6Request request, CreateResUpTask6ResponseHolder response) throws KKException;

   /**
    * Context-carrying form of createResUpTask6.
    */
   void createResUpTask6(CreateResUpTask6Request request, CreateResUpTask6ResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Synchronous endResUpTask. Nothing in the signature refers back to a createResUpTask call.
    */
   void endResUpTask(EndResUpTaskRequest request, EndResUpTaskResponseHolder response) throws KKException;

   /**
    * Context-carrying form of endResUpTask.
    */
   void endResUpTask(EndResUpTaskRequest request, EndResUpTaskResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Takes the same EndResUpTaskRequest type as endResUpTask but fills an
    * EndResUpTask6ResponseHolder. One request type can be sent to either operation, while the
    * replies differ in type.
    */
   void endResUpTask6(EndResUpTaskRequest request, EndResUpTask6ResponseHolder response) throws KKException;

   /**
    * Context-carrying form of endResUpTask6.
    */
   void endResUpTask6(EndResUpTaskRequest request, EndResUpTask6ResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Synchronous createResDownTask, taking a CreateResDownTaskRequest.
    */
   void createResDownTask(CreateResDownTaskRequest request, CreateResDownTaskResponseHolder response) throws KKException;

   /**
    * Context-carrying form of createResDownTask.
    */
   void createResDownTask(CreateResDownTaskRequest request, CreateResDownTaskResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Shares CreateResDownTaskRequest with createResDownTask but fills a
    * CreateResDownTask6ResponseHolder. The upload-side createResUpTask6, by contrast, has a
    * request type of its own.
    */
   void createResDownTask6(CreateResDownTaskRequest request, CreateResDownTask6ResponseHolder response) throws KKException;

   /**
    * Context-carrying form of createResDownTask6.
    */
   void createResDownTask6(CreateResDownTaskRequest request, CreateResDownTask6ResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Synchronous endResDownTask, taking an EndResDownTaskRequest and filling an
    * EndResDownTaskResponseHolder.
    */
   void endResDownTask(EndResDownTaskRequest request, EndResDownTaskResponseHolder response) throws KKException;

   /**
    * Context-carrying form of endResDownTask.
    */
   void endResDownTask(EndResDownTaskRequest request, EndResDownTaskResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Reuses EndResDownTaskRequest but fills an EndResDownTask6ResponseHolder, mirroring the
    * arrangement of endResUpTask6.
    */
   void endResDownTask6(EndResDownTaskRequest request, EndResDownTask6ResponseHolder response) throws KKException;

   /**
    * Context-carrying form of endResDownTask6.
    */
   void endResDownTask6(EndResDownTaskRequest request, EndResDownTask6ResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Synchronous directUpload, with its own DirectUploadRequest and DirectUploadResponseHolder
    * types.
    */
   void directUpload(DirectUploadRequest request, DirectUploadResponseHolder response) throws KKException;

   /**
    * Context-carrying form of directUpload.
    */
   void directUpload(DirectUploadRequest request, DirectUploadResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Synchronous directDownload, the last of the blocking calls; its asynchronous pair closes the
    * interface.
    */
   void directDownload(DirectDownloadRequest request, DirectDownloadResponseHolder response) throws KKException;

   /**
    * Context-carrying form of directDownload.
    */
   void directDownload(DirectDownloadRequest request, DirectDownloadResponseHolder response, Map<String, String> ctx) throws KKException;

   /**
    * Starts checkResValid without waiting for the reply and returns an AsyncResult that tracks the
    * call. With no callback, the caller must pass this AsyncResult to end_checkResValid to receive
    * the reply or the KKException. A failure stays unobserved until end_ is called.
    */
   AsyncResult begin_checkResValid(CheckResValidRequest request);

   /**
    * Takes a generic Ice.Callback, which Ice invokes once the call completes. Inside that callback
    * the caller still has to call end_checkResValid with the AsyncResult it receives to obtain the
    * reply or the exception.
    */
   AsyncResult begin_checkResValid(CheckResValidRequest request, Callback _cb);

   /**
    * Takes a callback type specific to this operation instead of the generic Ice.Callback, so the
    * handling code is tied to checkResValid's reply type.
    */
   AsyncResult begin_checkResValid(CheckResValidRequest request, Callback_ResourceTransfer_checkResValid _cb);

   /**
    * Lambda-friendly form. On success, responseCb receives the CheckResValidResponse object itself
    * rather than a holder. A KKException reaches userExceptionCb as a UserException, and local
    * failures such as a lost connection reach exceptionCb.
    */
   AsyncResult begin_checkResValid(CheckResValidRequest request, Functional_GenericCallback1<CheckResValidResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   /**
    * Adds sentCb, which Ice calls once the request has been written out. Its boolean is true when
    * the send completed within this begin_ call rather than later.
    */
   AsyncResult begin_checkResValid(CheckResValidRequest request, Functional_GenericCallback1<CheckResValidResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Asynchronous start with a per-call context and no callback, so end_checkResValid is the only
    * way to collect the outcome.
    */
   AsyncResult begin_checkResValid(CheckResValidRequest request, Map<String, String> ctx);

   /**
    * Combines the context map with the generic Ice.Callback; end_checkResValid is still required
    * inside that callback.
    */
   AsyncResult begin_checkResValid(CheckResValidRequest request, Map<String, String> ctx, Callback _cb);

   /**
    * Combines the context map with the operation-specific callback type.
    */
   AsyncResult begin_checkResValid(CheckResValidRequest request, Map<String, String> ctx, Callback_ResourceTransfer_checkResValid _cb);

   /**
    * Combines the context map with the three functional callbacks, which split the outcome into
    * success, declared failure and local failure.
    */
   AsyncResult begin_checkResValid(CheckResValidRequest request, Map<String, String> ctx, Functional_GenericCallback1<CheckResValidResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   /**
    * The fullest overload: a context map, the three outcome callbacks and the sent notification
    * together.
    */
   AsyncResult begin_checkResValid(CheckResValidRequest request, Map<String, String> ctx, Functional_GenericCallback1<CheckResValidResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Blocks until the call started by begin_checkResValid finishes, then fills the holder or
    * throws KKException. The AsyncResult passed in has to be the one returned by a
    * begin_checkResValid call on this kind of proxy.
    */
   void end_checkResValid(CheckResValidResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous BeginQuickUpload; the parameter keeps the name req, unlike most operations,
    * which use request.
    */
   AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req);

   AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, Callback _cb);

   AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, Callback_ResourceTransfer_BeginQuickUpload _cb);

   /**
    * With the functional overloads, the BeginQuickUploadResponse arrives directly in responseCb,
    * so no BeginQuickUploadResponseHolder is needed on this path.
    */
   AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Passing ctx here has the same effect as in the blocking BeginQuickUpload overload that takes
    * a context.
    */
   AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, Map<String, String> ctx);

   AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, Map<String, String> ctx, Callback_ResourceTransfer_BeginQuickUpload _cb);

   AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, Map<String, String> ctx, Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, Map<String, String> ctx, Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Collects the outcome of begin_BeginQuickUpload into the holder. It is unrelated to the
    * separate EndQuickUpload operation, despite the similar name.
    */
   void end_BeginQuickUpload(BeginQuickUploadResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous EndQuickUpload. As in the blocking form, nothing in the signature references an
    * earlier BeginQuickUpload result.
    */
   AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req);

   AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, Callback _cb);

   AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, Callback_ResourceTransfer_EndQuickUpload _cb);

   /**
    * EndQuickUploadResponse is delivered straight to responseCb. A KKException from the server
    * reaches userExceptionCb rather than being thrown to the caller.
    */
   AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, Functional_GenericCallback1<EndQuickUploadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, Functional_GenericCallback1<EndQuickUploadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, Map<String, String> ctx);

   AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, Map<String, String> ctx, Callback_ResourceTransfer_EndQuickUpload _cb);

   AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, Map<String, String> ctx, Functional_GenericCallback1<EndQuickUploadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, Map<String, String> ctx, Functional_GenericCallback1<EndQuickUploadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Waits for the EndQuickUpload call tracked by the AsyncResult, then fills the holder or throws
    * KKException.
    */
   void end_EndQuickUpload(EndQuickUploadResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous batchCheckResValid; the returned AsyncResult must reach end_batchCheckResValid
    * unless one of the callback overloads is used.
    */
   AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest request);

   AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest request, Callback _cb);

   AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest request, Callback_ResourceTransfer_batchCheckResValid _cb);

   /**
    * BatchCheckResValidResponse goes to responseCb; the user-exception and local-exception
    * callbacks receive failures instead.
    */
   AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest request, Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest request, Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest request, Map<String, String> ctx);

   AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest request, Map<String, String> ctx, Callback_ResourceTransfer_batchCheckResValid _cb);

   AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest request, Map<String, String> ctx, Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest request, Map<String, String> ctx, Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Completes the batchCheckResValid call tracked by the AsyncResult, filling the holder or
    * throwing KKException.
    */
   void end_batchCheckResValid(BatchCheckResValidResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous uploadRes; the calling thread continues while the request is in flight.
    */
   AsyncResult begin_uploadRes(UpResRequest request);

   AsyncResult begin_uploadRes(UpResRequest request, Callback _cb);

   AsyncResult begin_uploadRes(UpResRequest request, Callback_ResourceTransfer_uploadRes _cb);

   /**
    * On success, responseCb receives the UpResResponse; the holder type used by the blocking form
    * plays no part here.
    */
   AsyncResult begin_uploadRes(UpResRequest request, Functional_GenericCallback1<UpResResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_uploadRes(UpResRequest request, Functional_GenericCallback1<UpResResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_uploadRes(UpResRequest request, Map<String, String> ctx);

   AsyncResult begin_uploadRes(UpResRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_uploadRes(UpResRequest request, Map<String, String> ctx, Callback_ResourceTransfer_uploadRes _cb);

   AsyncResult begin_uploadRes(UpResRequest request, Map<String, String> ctx, Functional_GenericCallback1<UpResResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_uploadRes(UpResRequest request, Map<String, String> ctx, Functional_GenericCallback1<UpResResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Blocking completion for begin_uploadRes; the holder is filled only when the call succeeded.
    */
   void end_uploadRes(UpResResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous uploadRes6, with its own request type, callback type and response type, separate
    * from uploadRes.
    */
   AsyncResult begin_uploadRes6(UpRes6Request request);

   AsyncResult begin_uploadRes6(UpRes6Request request, Callback _cb);

   AsyncResult begin_uploadRes6(UpRes6Request request, Callback_ResourceTransfer_uploadRes6 _cb);

   AsyncResult begin_uploadRes6(UpRes6Request request, Functional_GenericCallback1<UpRes6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   /**
    * Adds the sent notification to the functional form of uploadRes6; the other three callbacks
    * behave as in the checkResValid overloads above.
    */
   AsyncResult begin_uploadRes6(UpRes6Request request, Functional_GenericCallback1<UpRes6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_uploadRes6(UpRes6Request request, Map<String, String> ctx);

   AsyncResult begin_uploadRes6(UpRes6Request request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_uploadRes6(UpRes6Request request, Map<String, String> ctx, Callback_ResourceTransfer_uploadRes6 _cb);

   AsyncResult begin_uploadRes6(UpRes6Request request, Map<String, String> ctx, Functional_GenericCallback1<UpRes6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_uploadRes6(UpRes6Request request, Map<String, String> ctx, Functional_GenericCallback1<UpRes6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Completes a begin_uploadRes6 call; the AsyncResult from a begin_uploadRes call belongs to a
    * different operation and does not fit here.
    */
   void end_uploadRes6(UpRes6ResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous downRes, taking a DownResRequest and returning the AsyncResult that tracks it.
    */
   AsyncResult begin_downRes(DownResRequest request);

   AsyncResult begin_downRes(DownResRequest request, Callback _cb);

   AsyncResult begin_downRes(DownResRequest request, Callback_ResourceTransfer_downRes _cb);

   /**
    * DownResResponse arrives in responseCb when the call succeeds.
    */
   AsyncResult begin_downRes(DownResRequest request, Functional_GenericCallback1<DownResResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_downRes(DownResRequest request, Functional_GenericCallback1<DownResResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_downRes(DownResRequest request, Map<String, String> ctx);

   AsyncResult begin_downRes(DownResRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_downRes(DownResRequest request, Map<String, String> ctx, Callback_ResourceTransfer_downRes _cb);

   AsyncResult begin_downRes(DownResRequest request, Map<String, String> ctx, Functional_GenericCallback1<DownResResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_downRes(DownResRequest request, Map<String, String> ctx, Functional_GenericCallback1<DownResResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Collects the outcome of begin_downRes into a DownResResponseHolder, blocking if the reply has
    * not yet arrived.
    */
   void end_downRes(DownResResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous downRes6, which uses DownRes6Request rather than DownResRequest.
    */
   AsyncResult begin_downRes6(DownRes6Request request);

   AsyncResult begin_downRes6(DownRes6Request request, Callback _cb);

   AsyncResult begin_downRes6(DownRes6Request request, Callback_ResourceTransfer_downRes6 _cb);

   /**
    * On success, responseCb receives a DownRes6Response.
    */
   AsyncResult begin_downRes6(DownRes6Request request, Functional_GenericCallback1<DownRes6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_downRes6(DownRes6Request request, Functional_GenericCallback1<DownRes6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_downRes6(DownRes6Request request, Map<String, String> ctx);

   AsyncResult begin_downRes6(DownRes6Request request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_downRes6(DownRes6Request request, Map<String, String> ctx, Callback_ResourceTransfer_downRes6 _cb);

   AsyncResult begin_downRes6(DownRes6Request request, Map<String, String> ctx, Functional_GenericCallback1<DownRes6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_downRes6(DownRes6Request request, Map<String, String> ctx, Functional_GenericCallback1<DownRes6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Completes begin_downRes6 into a DownRes6ResponseHolder or throws KKException.
    */
   void end_downRes6(DownRes6ResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous copyResources; without a callback, the outcome is available only through
    * end_copyResources.
    */
   AsyncResult begin_copyResources(CopyResourcesRequest request);

   AsyncResult begin_copyResources(CopyResourcesRequest request, Callback _cb);

   AsyncResult begin_copyResources(CopyResourcesRequest request, Callback_ResourceTransfer_copyResources _cb);

   /**
    * CopyResourcesResponse is delivered to responseCb; failures are split between the two
    * exception callbacks.
    */
   AsyncResult begin_copyResources(CopyResourcesRequest request, Functional_GenericCallback1<CopyResourcesResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_copyResources(CopyResourcesRequest request, Functional_GenericCallback1<CopyResourcesResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_copyResources(CopyResourcesRequest request, Map<String, String> ctx);

   AsyncResult begin_copyResources(CopyResourcesRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_copyResources(CopyResourcesRequest request, Map<String, String> ctx, Callback_ResourceTransfer_copyResources _cb);

   AsyncResult begin_copyResources(CopyResourcesRequest request, Map<String, String> ctx, Functional_GenericCallback1<CopyResourcesResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_copyResources(CopyResourcesRequest request, Map<String, String> ctx, Functional_GenericCallback1<CopyResourcesResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Blocking completion for begin_copyResources.
    */
   void end_copyResources(CopyResourcesResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous getFileServerInfo, returning before the server has replied.
    */
   AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest request);

   AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest request, Callback _cb);

   AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest request, Callback_ResourceTransfer_getFileServerInfo _cb);

   /**
    * GetFileServerInfoResponse goes to responseCb on success.
    */
   AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest request, Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest request, Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest request, Map<String, String> ctx);

   AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest request, Map<String, String> ctx, Callback_ResourceTransfer_getFileServerInfo _cb);

   AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest request, Map<String, String> ctx, Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest request, Map<String, String> ctx, Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Fills a GetFileServerInfoResponseHolder from the finished call or throws KKException.
    */
   void end_getFileServerInfo(GetFileServerInfoResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous createResUpTask.
    */
   AsyncResult begin_createResUpTask(CreateResUpTaskRequest request);

   AsyncResult begin_createResUpTask(CreateResUpTaskRequest request, Callback _cb);

   AsyncResult begin_createResUpTask(CreateResUpTaskRequest request, Callback_ResourceTransfer_createResUpTask _cb);

   /**
    * CreateResUpTaskResponse is passed to responseCb once the reply arrives.
    */
   AsyncResult begin_createResUpTask(CreateResUpTaskRequest request, Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_createResUpTask(CreateResUpTaskRequest request, Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_createResUpTask(CreateResUpTaskRequest request, Map<String, String> ctx);

   AsyncResult begin_createResUpTask(CreateResUpTaskRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_createResUpTask(CreateResUpTaskRequest request, Map<String, String> ctx, Callback_ResourceTransfer_createResUpTask _cb);

   AsyncResult begin_createResUpTask(CreateResUpTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_createResUpTask(CreateResUpTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Completes begin_createResUpTask into its holder.
    */
   void end_createResUpTask(CreateResUpTaskResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous createResUpTask6, which takes a CreateResUpTask6Request, the upload-side variant
    * with a request type of its own.
    */
   AsyncResult begin_createResUpTask6(CreateResUpTask6Request request);

   AsyncResult begin_createResUpTask6(CreateResUpTask6Request request, Callback _cb);

   AsyncResult begin_createResUpTask6(CreateResUpTask6Request request, Callback_ResourceTransfer_createResUpTask6 _cb);

   /**
    * CreateResUpTask6Response is delivered to responseCb.
    */
   AsyncResult begin_createResUpTask6(CreateResUpTask6Request request, Functional_GenericCallback1<CreateResUpTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_createResUpTask6(CreateResUpTask6Request request, Functional_GenericCallback1<CreateResUpTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_createResUpTask6(CreateResUpTask6Request request, Map<String, String> ctx);

   AsyncResult begin_createResUpTask6(CreateResUpTask6Request request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_createResUpTask6(CreateResUpTask6Request request, Map<String, String> ctx, Callback_ResourceTransfer_createResUpTask6 _cb);

   AsyncResult begin_createResUpTask6(CreateResUpTask6Request request, Map<String, String> ctx, Functional_GenericCallback1<CreateResUpTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_createResUpTask6(CreateResUpTask6Request request, Map<String, String> ctx, Functional_GenericCallback1<CreateResUpTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Completes begin_createResUpTask6 into a CreateResUpTask6ResponseHolder.
    */
   void end_createResUpTask6(CreateResUpTask6ResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous endResUpTask, taking an EndResUpTaskRequest.
    */
   AsyncResult begin_endResUpTask(EndResUpTaskRequest request);

   AsyncResult begin_endResUpTask(EndResUpTaskRequest request, Callback _cb);

   AsyncResult begin_endResUpTask(EndResUpTaskRequest request, Callback_ResourceTransfer_endResUpTask _cb);

   /**
    * EndResUpTaskResponse goes to responseCb on success.
    */
   AsyncResult begin_endResUpTask(EndResUpTaskRequest request, Functional_GenericCallback1<EndResUpTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_endResUpTask(EndResUpTaskRequest request, Functional_GenericCallback1<EndResUpTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_endResUpTask(EndResUpTaskRequest request, Map<String, String> ctx);

   AsyncResult begin_endResUpTask(EndResUpTaskRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_endResUpTask(EndResUpTaskRequest request, Map<String, String> ctx, Callback_ResourceTransfer_endResUpTask _cb);

   AsyncResult begin_endResUpTask(EndResUpTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<EndResUpTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_endResUpTask(EndResUpTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<EndResUpTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Completes begin_endResUpTask into an EndResUpTaskResponseHolder.
    */
   void end_endResUpTask(EndResUpTaskResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous endResUpTask6. It takes the same EndResUpTaskRequest as endResUpTask, while the
    * reply type differs.
    */
   AsyncResult begin_endResUpTask6(EndResUpTaskRequest request);

   AsyncResult begin_endResUpTask6(EndResUpTaskRequest request, Callback _cb);

   AsyncResult begin_endResUpTask6(EndResUpTaskRequest request, Callback_ResourceTransfer_endResUpTask6 _cb);

   /**
    * responseCb here is typed for EndResUpTask6Response, not EndResUpTaskResponse, even though the
    * request type is the same as for endResUpTask.
    */
   AsyncResult begin_endResUpTask6(EndResUpTaskRequest request, Functional_GenericCallback1<EndResUpTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_endResUpTask6(EndResUpTaskRequest request, Functional_GenericCallback1<EndResUpTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_endResUpTask6(EndResUpTaskRequest request, Map<String, String> ctx);

   AsyncResult begin_endResUpTask6(EndResUpTaskRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_endResUpTask6(EndResUpTaskRequest request, Map<String, String> ctx, Callback_ResourceTransfer_endResUpTask6 _cb);

   AsyncResult begin_endResUpTask6(EndResUpTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<EndResUpTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_endResUpTask6(EndResUpTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<EndResUpTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Completes begin_endResUpTask6 into an EndResUpTask6ResponseHolder.
    */
   void end_endResUpTask6(EndResUpTask6ResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous createResDownTask.
    */
   AsyncResult begin_createResDownTask(CreateResDownTaskRequest request);

   AsyncResult begin_createResDownTask(CreateResDownTaskRequest request, Callback _cb);

   AsyncResult begin_createResDownTask(CreateResDownTaskRequest request, Callback_ResourceTransfer_createResDownTask _cb);

   /**
    * CreateResDownTaskResponse is delivered to responseCb.
    */
   AsyncResult begin_createResDownTask(CreateResDownTaskRequest request, Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_createResDownTask(CreateResDownTaskRequest request, Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_createResDownTask(CreateResDownTaskRequest request, Map<String, String> ctx);

   AsyncResult begin_createResDownTask(CreateResDownTaskRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_createResDownTask(CreateResDownTaskRequest request, Map<String, String> ctx, Callback_ResourceTransfer_createResDownTask _cb);

   AsyncResult begin_createResDownTask(CreateResDownTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_createResDownTask(CreateResDownTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Completes begin_createResDownTask into its holder or throws KKException.
    */
   void end_createResDownTask(CreateResDownTaskResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous createResDownTask6, which reuses CreateResDownTaskRequest as its input.
    */
   AsyncResult begin_createResDownTask6(CreateResDownTaskRequest request);

   AsyncResult begin_createResDownTask6(CreateResDownTaskRequest request, Callback _cb);

   AsyncResult begin_createResDownTask6(CreateResDownTaskRequest request, Callback_ResourceTransfer_createResDownTask6 _cb);

   /**
    * responseCb receives a CreateResDownTask6Response; the shared request type does not imply a
    * shared reply type.
    */
   AsyncResult begin_createResDownTask6(CreateResDownTaskRequest request, Functional_GenericCallback1<CreateResDownTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_createResDownTask6(CreateResDownTaskRequest request, Functional_GenericCallback1<CreateResDownTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_createResDownTask6(CreateResDownTaskRequest request, Map<String, String> ctx);

   AsyncResult begin_createResDownTask6(CreateResDownTaskRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_createResDownTask6(CreateResDownTaskRequest request, Map<String, String> ctx, Callback_ResourceTransfer_createResDownTask6 _cb);

   AsyncResult begin_createResDownTask6(CreateResDownTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<CreateResDownTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_createResDownTask6(CreateResDownTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<CreateResDownTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Completes begin_createResDownTask6 into a CreateResDownTask6ResponseHolder.
    */
   void end_createResDownTask6(CreateResDownTask6ResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous endResDownTask.
    */
   AsyncResult begin_endResDownTask(EndResDownTaskRequest request);

   AsyncResult begin_endResDownTask(EndResDownTaskRequest request, Callback _cb);

   AsyncResult begin_endResDownTask(EndResDownTaskRequest request, Callback_ResourceTransfer_endResDownTask _cb);

   /**
    * EndResDownTaskResponse arrives in responseCb on success.
    */
   AsyncResult begin_endResDownTask(EndResDownTaskRequest request, Functional_GenericCallback1<EndResDownTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_endResDownTask(EndResDownTaskRequest request, Functional_GenericCallback1<EndResDownTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_endResDownTask(EndResDownTaskRequest request, Map<String, String> ctx);

   AsyncResult begin_endResDownTask(EndResDownTaskRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_endResDownTask(EndResDownTaskRequest request, Map<String, String> ctx, Callback_ResourceTransfer_endResDownTask _cb);

   AsyncResult begin_endResDownTask(EndResDownTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<EndResDownTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_endResDownTask(EndResDownTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<EndResDownTaskResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Completes begin_endResDownTask into an EndResDownTaskResponseHolder.
    */
   void end_endResDownTask(EndResDownTaskResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous endResDownTask6, taking the same EndResDownTaskRequest as endResDownTask.
    */
   AsyncResult begin_endResDownTask6(EndResDownTaskRequest request);

   AsyncResult begin_endResDownTask6(EndResDownTaskRequest request, Callback _cb);

   AsyncResult begin_endResDownTask6(EndResDownTaskRequest request, Callback_ResourceTransfer_endResDownTask6 _cb);

   /**
    * responseCb is typed for EndResDownTask6Response.
    */
   AsyncResult begin_endResDownTask6(EndResDownTaskRequest request, Functional_GenericCallback1<EndResDownTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_endResDownTask6(EndResDownTaskRequest request, Functional_GenericCallback1<EndResDownTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_endResDownTask6(EndResDownTaskRequest request, Map<String, String> ctx);

   AsyncResult begin_endResDownTask6(EndResDownTaskRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_endResDownTask6(EndResDownTaskRequest request, Map<String, String> ctx, Callback_ResourceTransfer_endResDownTask6 _cb);

   AsyncResult begin_endResDownTask6(EndResDownTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<EndResDownTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_endResDownTask6(EndResDownTaskRequest request, Map<String, String> ctx, Functional_GenericCallback1<EndResDownTask6Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Completes begin_endResDownTask6 into an EndResDownTask6ResponseHolder.
    */
   void end_endResDownTask6(EndResDownTask6ResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous directUpload.
    */
   AsyncResult begin_directUpload(DirectUploadRequest request);

   AsyncResult begin_directUpload(DirectUploadRequest request, Callback _cb);

   AsyncResult begin_directUpload(DirectUploadRequest request, Callback_ResourceTransfer_directUpload _cb);

   /**
    * DirectUploadResponse is handed to responseCb when the call succeeds.
    */
   AsyncResult begin_directUpload(DirectUploadRequest request, Functional_GenericCallback1<DirectUploadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_directUpload(DirectUploadRequest request, Functional_GenericCallback1<DirectUploadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_directUpload(DirectUploadRequest request, Map<String, String> ctx);

   AsyncResult begin_directUpload(DirectUploadRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_directUpload(DirectUploadRequest request, Map<String, String> ctx, Callback_ResourceTransfer_directUpload _cb);

   AsyncResult begin_directUpload(DirectUploadRequest request, Map<String, String> ctx, Functional_GenericCallback1<DirectUploadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_directUpload(DirectUploadRequest request, Map<String, String> ctx, Functional_GenericCallback1<DirectUploadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Completes begin_directUpload into a DirectUploadResponseHolder or throws KKException.
    */
   void end_directUpload(DirectUploadResponseHolder response, AsyncResult _result) throws KKException;

   /**
    * Asynchronous directDownload, the last operation in the interface.
    */
   AsyncResult begin_directDownload(DirectDownloadRequest request);

   AsyncResult begin_directDownload(DirectDownloadRequest request, Callback _cb);

   AsyncResult begin_directDownload(DirectDownloadRequest request, Callback_ResourceTransfer_directDownload _cb);

   /**
    * DirectDownloadResponse goes to responseCb; UserException and Ice.Exception failures go to
    * their own callbacks.
    */
   AsyncResult begin_directDownload(DirectDownloadRequest request, Functional_GenericCallback1<DirectDownloadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   AsyncResult begin_directDownload(DirectDownloadRequest request, Functional_GenericCallback1<DirectDownloadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   AsyncResult begin_directDownload(DirectDownloadRequest request, Map<String, String> ctx);

   AsyncResult begin_directDownload(DirectDownloadRequest request, Map<String, String> ctx, Callback _cb);

   AsyncResult begin_directDownload(DirectDownloadRequest request, Map<String, String> ctx, Callback_ResourceTransfer_directDownload _cb);

   AsyncResult begin_directDownload(DirectDownloadRequest request, Map<String, String> ctx, Functional_GenericCallback1<DirectDownloadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

   /**
    * Fullest directDownload overload, combining the context map, the three outcome callbacks and
    * the sent notification.
    */
   AsyncResult begin_directDownload(DirectDownloadRequest request, Map<String, String> ctx, Functional_GenericCallback1<DirectDownloadResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

   /**
    * Blocking completion for begin_directDownload; the AsyncResult passed in must come from a
    * begin_directDownload call.
    */
   void end_directDownload(DirectDownloadResponseHolder response, AsyncResult _result) throws KKException;
}
