/*
 * Ice servant interface for SMS operations, identified as ::KK::SMSMessage.
 */
package KK;

public interface SMSMessage extends Ice.Object, _SMSMessageOperations, _SMSMessageOperationsNC
{
    public final static String ice_staticId = "::KK::SMSMessage";
    public final static long serialVersionUID = 0L + -872183941;
}
