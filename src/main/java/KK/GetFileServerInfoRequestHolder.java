/*
 * Wraps a GetFileServerInfoRequest in an Ice Holder so its value can be passed back through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder类，持有可写的{@link GetFileServerInfoRequest}数据。
 **/
public final class GetFileServerInfoRequestHolder extends Holder<GetFileServerInfoRequest>
{
    public
    GetFileServerInfoRequestHolder()
    {
    }

    public
    GetFileServerInfoRequestHolder(GetFileServerInfoRequest value)
    {
        super(value);
    }
}
