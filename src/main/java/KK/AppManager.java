/*
 * Combines Ice.Object with both operation interfaces under type id ::KK::AppManager.
 */
package KK;

public interface AppManager extends Ice.Object, _AppManagerOperations, _AppManagerOperationsNC
{
    final String ice_staticId = "::KK::AppManager";
    final long serialVersionUID = -812703409L;
}
