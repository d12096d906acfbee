/*
 * Servant type for the ::KK::UserManager interface, joining Ice.Object with both operations
 * interfaces under one static type ID.
 */
package KK;

public interface UserManager extends Ice.Object, _UserManagerOperations, _UserManagerOperationsNC
{
    public final static String ice_staticId = "::KK::UserManager";
    public final static long serialVersionUID = 1345650751L;
}
