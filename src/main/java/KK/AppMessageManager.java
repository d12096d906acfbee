/*
 * Servant-side type joining Ice.Object with both operations interfaces under the type id
 * ice_staticId.
 */
package KK;

public interface AppMessageManager extends Ice.Object, _AppMessageManagerOperations, _AppMessageManagerOperationsNC
{
    public static final String ice_staticId = "::KK::AppMessageManager";

    public static final long serialVersionUID = -132895644L;
}
