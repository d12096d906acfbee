package KK;

/**
 * Servant-side SMSMessage operations, each receiving the Ice.Current of the call. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _SMSMessageOperations
{
    void readSmsMessage_async(AMD_SMSMessage_readSmsMessage __cb, ReadSmsMessageRequest request, Ice.Current __current)
        throws KKException;

    void reciveSms_async(AMD_SMSMessage_reciveSms __cb, ReciveSmsRequest request, Ice.Current __current)
        throws KKException;

    void sendSms_async(AMD_SMSMessage_sendSms __cb, SendSmsRequest request, Ice.Current __current)
        throws KKException;
}
