/*
 * Wraps a GetEmojiPackageResponse in an Ice Holder so an operation can return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder类，持有可写的{@link GetEmojiPackageResponse}数据。
 **/
public final class GetEmojiPackageResponseHolder extends Holder<GetEmojiPackageResponse>
{
    public
    GetEmojiPackageResponseHolder()
    {
    }

    public
    GetEmojiPackageResponseHolder(GetEmojiPackageResponse value)
    {
        super(value);
    }
}
