package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Server skeleton for SMSMessage. It decodes each request and hands it to the servant; operations that
 * can fail with KKException are dispatched asynchronously and reply through their AMD callback.
 */
public abstract class _SMSMessageDisp extends Ice.ObjectImpl implements SMSMessage
{
    public static final long serialVersionUID = 0L;

    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::SMSMessage"
    };

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public final void readSmsMessage_async(AMD_SMSMessage_readSmsMessage __cb, ReadSmsMessageRequest request)
        throws KKException
    {
        readSmsMessage_async(__cb, request, null);
    }

    public final void reciveSms_async(AMD_SMSMessage_reciveSms __cb, ReciveSmsRequest request)
        throws KKException
    {
        reciveSms_async(__cb, request, null);
    }

    public final void sendSms_async(AMD_SMSMessage_sendSms __cb, SendSmsRequest request)
        throws KKException
    {
        sendSms_async(__cb, request, null);
    }

    public static DispatchStatus ___readSmsMessage(SMSMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadSmsMessageRequest request;
        request = new ReadSmsMessageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_SMSMessage_readSmsMessage __cb = new _AMD_SMSMessage_readSmsMessage(__inS);
        try
        {
            __obj.readSmsMessage_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___reciveSms(SMSMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReciveSmsRequest request;
        request = new ReciveSmsRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_SMSMessage_reciveSms __cb = new _AMD_SMSMessage_reciveSms(__inS);
        try
        {
            __obj.reciveSms_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___sendSms(SMSMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendSmsRequest request;
        request = new SendSmsRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_SMSMessage_sendSms __cb = new _AMD_SMSMessage_sendSms(__inS);
        try
        {
            __obj.sendSms_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    private static final String[] __all =
    {
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "readSmsMessage",
        "reciveSms",
        "sendSms"
    };

    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___ice_id(this, in, __current);
            }
            case 1:
            {
                return ___ice_ids(this, in, __current);
            }
            case 2:
            {
                return ___ice_isA(this, in, __current);
            }
            case 3:
            {
                return ___ice_ping(this, in, __current);
            }
            case 4:
            {
                return ___readSmsMessage(this, in, __current);
            }
            case 5:
            {
                return ___reciveSms(this, in, __current);
            }
            case 6:
            {
                return ___sendSms(this, in, __current);
            }
        }

        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
