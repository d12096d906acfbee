package KK;

/**
 * The same SMSMessage operations without an Ice.Current. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _SMSMessageOperationsNC
{
    void readSmsMessage_async(AMD_SMSMessage_readSmsMessage __cb, ReadSmsMessageRequest request)
        throws KKException;

    void reciveSms_async(AMD_SMSMessage_reciveSms __cb, ReciveSmsRequest request)
        throws KKException;

    void sendSms_async(AMD_SMSMessage_sendSms __cb, SendSmsRequest request)
        throws KKException;
}
