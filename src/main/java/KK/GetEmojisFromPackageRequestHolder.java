/*
 * Wraps a GetEmojisFromPackageRequest in an Ice Holder so that its value can be returned through
 * an out parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder类，持有可写的{@link GetEmojisFromPackageRequest}数据。
 **/
public final class GetEmojisFromPackageRequestHolder extends Holder<GetEmojisFromPackageRequest>
{
    public
    GetEmojisFromPackageRequestHolder()
    {
    }

    public
    GetEmojisFromPackageRequestHolder(GetEmojisFromPackageRequest value)
    {
        super(value);
    }
}
