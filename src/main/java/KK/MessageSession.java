/*
 * Combines Ice.Object with both operation interfaces under the type id ::KK::MessageSession.
 */
package KK;

public interface MessageSession extends Ice.Object, _MessageSessionOperations, _MessageSessionOperationsNC
{
    final static String ice_staticId = "::KK::MessageSession";
    final static long serialVersionUID = -951974872L;
}
