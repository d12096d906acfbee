/*
 * Servant type for device callbacks, joining Ice.Object with both callback operation interfaces
 * under type id ::KK::DeviceCallback.
 */
package KK;

public interface DeviceCallback extends Ice.Object, _DeviceCallbackOperations, _DeviceCallbackOperationsNC
{
    public static final String ice_staticId = "::KK::DeviceCallback";
    public static final long serialVersionUID = -907452884L;
}
