/*
 * Servant type for the version service: Ice.Object plus both operation interfaces, identified by
 * ice_staticId.
 */
package KK;

public interface VersionManager extends Ice.Object, _VersionManagerOperations, _VersionManagerOperationsNC
{
    public final static String ice_staticId = "::KK::VersionManager";
    public final static long serialVersionUID = -663168748L;
}
