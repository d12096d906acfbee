/*
 * Joins Ice.Object with two operation interfaces and fixes the type id.
 */
package KK;

public interface SystemStat extends Ice.Object, _SystemStatOperations, _SystemStatOperationsNC
{
    public final static String ice_staticId = "::KK::SystemStat";
    public static final long serialVersionUID = 694720874L;
}
