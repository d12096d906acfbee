/*
 * Combines Ice.Object with both operation interfaces under one Ice type id and Java serialization
 * version.
 */
package KK;

public interface PublicService extends Ice.Object, _PublicServiceOperations, _PublicServiceOperationsNC
{
    final static String ice_staticId = "::KK::PublicService";
    final static long serialVersionUID = 1552101857L;
}
