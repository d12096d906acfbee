/*
 * Device-session servant operations: Glacier2 session operations plus asynchronous setCallback.
 */
package KK;

public interface _DeviceSessionOperations extends Glacier2._SessionOperations
{
    void setCallback_async(AMD_DeviceSession_setCallback __cb, DeviceCallbackPrx callback, Ice.Current __current)
        throws KKException;
}
