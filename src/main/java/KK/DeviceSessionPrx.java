/*
 * Client proxy for a device session that extends Glacier2 SessionPrx with one operation,
 * setCallback, which hands the session a DeviceCallbackPrx. The blocking forms return once the
 * call completes or throw KKException. Each begin_setCallback form starts the same call
 * asynchronously and returns an AsyncResult, and end_setCallback takes that result to finish the
 * call and surface KKException.
 */
package KK;

import Glacier2.SessionPrx;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.UserException;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_VoidCallback;

import java.util.Map;

public interface DeviceSessionPrx extends SessionPrx
{
    void setCallback(DeviceCallbackPrx device_callback) throws KKException;

    /**
     * The ctx map travels with the request as its Ice context.
     */
    void setCallback(DeviceCallbackPrx device_callback, Map<String, String> ctx) throws KKException;

    AsyncResult begin_setCallback(DeviceCallbackPrx device_callback);

    AsyncResult begin_setCallback(DeviceCallbackPrx device_callback, Map<String, String> ctx);

    AsyncResult begin_setCallback(DeviceCallbackPrx device_callback, Callback cb);

    AsyncResult begin_setCallback(DeviceCallbackPrx device_callback, Map<String, String> ctx, Callback cb);

    /**
     * Takes the callback type made for this operation in place of the generic Ice.Callback.
     */
    AsyncResult begin_setCallback(DeviceCallbackPrx device_callback, Callback_DeviceSession_setCallback cb);

    AsyncResult begin_setCallback(DeviceCallbackPrx device_callback, Map<String, String> ctx, Callback_DeviceSession_setCallback cb);

    /**
     * The functional forms split the outcome into a response handler, a user-exception handler and
     * a local Ice exception handler; the overloads with sent also take a handler for when the
     * request is sent.
     */
    AsyncResult begin_setCallback(DeviceCallbackPrx device_callback, Functional_VoidCallback response, Functional_GenericCallback1<UserException> userException, Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_setCallback(DeviceCallbackPrx device_callback, Functional_VoidCallback response, Functional_GenericCallback1<UserException> userException, Functional_GenericCallback1<Ice.Exception> exception, Functional_BoolCallback sent);

    AsyncResult begin_setCallback(DeviceCallbackPrx device_callback, Map<String, String> ctx, Functional_VoidCallback response, Functional_GenericCallback1<UserException> userException, Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_setCallback(DeviceCallbackPrx device_callback, Map<String, String> ctx, Functional_VoidCallback response, Functional_GenericCallback1<UserException> userException, Functional_GenericCallback1<Ice.Exception> exception, Functional_BoolCallback sent);

    void end_setCallback(AsyncResult result) throws KKException;
}
