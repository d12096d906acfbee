/*
 * Defines an Ice object type by joining Ice.Object with both BroadcastMessage operation
 * interfaces.
 */
package KK;

public interface BroadcastMessage extends Ice.Object, _BroadcastMessageOperations, _BroadcastMessageOperationsNC
{
    public static final long serialVersionUID = 1641149353L;

    public static final String ice_staticId = "::KK::BroadcastMessage";
}
