/*
 * Wraps a GetFileServerInfoResponse in an Ice Holder so an operation can return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder类，持有可写的{@link GetFileServerInfoResponse}数据。
 **/
public final class GetFileServerInfoResponseHolder extends Holder<GetFileServerInfoResponse>
{
    public
    GetFileServerInfoResponseHolder()
    {
    }

    public
    GetFileServerInfoResponseHolder(GetFileServerInfoResponse value)
    {
        super(value);
    }
}
