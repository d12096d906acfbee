/*
 * Servant type for device sessions, adding both session operation interfaces to Glacier2.Session
 * under type id ::KK::DeviceSession.
 */
package KK;

public interface DeviceSession extends Ice.Object, _DeviceSessionOperations, _DeviceSessionOperationsNC, Glacier2.Session
{
    public static final String ice_staticId = "::KK::DeviceSession";
    public static final long serialVersionUID = 534269984L;
}
