/*
 * Same device-session operations without the Ice.Current parameter.
 */
package KK;

public interface _DeviceSessionOperationsNC extends Glacier2._SessionOperationsNC
{
    void setCallback_async(AMD_DeviceSession_setCallback __cb, DeviceCallbackPrx callback)
        throws KKException;
}
