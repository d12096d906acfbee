/*
 * Ice servant interface with type id ::KK::ResourceTransfer that combines both ResourceTransfer
 * operation interfaces with Ice.Object.
 */
package KK;

public interface ResourceTransfer extends Ice.Object, _ResourceTransferOperations, _ResourceTransferOperationsNC
{
    public final static String ice_staticId = "::KK::ResourceTransfer";
    public final static long serialVersionUID = 0L + 1318551964;
}
