/*
 * Defines the SystemRouter servant type, joining Ice.Object with both operations interfaces under
 * one type id.
 */
package KK;

public interface SystemRouter extends Ice.Object, _SystemRouterOperations, _SystemRouterOperationsNC
{
    public final static String ice_staticId = "::KK::SystemRouter";

    public final static long serialVersionUID = -1689127373L;
}
