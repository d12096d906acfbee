/*
 * Servant type joining Ice.Object with both DeviceManager operation interfaces under type id
 * ::KK::DeviceManager.
 */
package KK;

public interface DeviceManager extends Ice.Object, _DeviceManagerOperations, _DeviceManagerOperationsNC
{
    public static final String ice_staticId = "::KK::DeviceManager";
    public static final long serialVersionUID = 1310961974L;
}
