/*
 * Ice servant type for P2PMessage, combining Ice.Object with both operations interfaces.
 */
package KK;

public interface P2PMessage extends Ice.Object, _P2PMessageOperations, _P2PMessageOperationsNC
{
    public static final String ice_staticId = "::KK::P2PMessage";
    public static final long serialVersionUID = -978450236L;
}
