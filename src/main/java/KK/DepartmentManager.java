/*
 * Joins Ice.Object with the two operations interfaces and fixes the type id this servant type is
 * known by.
 */
package KK;

public interface DepartmentManager extends Ice.Object, _DepartmentManagerOperations, _DepartmentManagerOperationsNC 
{
    final static String ice_staticId = "::KK::DepartmentManager";

    final static long serialVersionUID = -1566005974L;
}
