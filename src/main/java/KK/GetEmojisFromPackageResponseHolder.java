/*
 * Wraps a GetEmojisFromPackageResponse in an Ice Holder so an operation can hand one back through
 * an out parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder类，持有可写的{@link GetEmojisFromPackageResponse}数据。
 **/
public final class GetEmojisFromPackageResponseHolder extends Holder<GetEmojisFromPackageResponse>
{
    public
    GetEmojisFromPackageResponseHolder()
    {
    }

    public
    GetEmojisFromPackageResponseHolder(GetEmojisFromPackageResponse value)
    {
        super(value);
    }
}
