/*
 * Wraps a GetEmojiPackageRequest in an Ice Holder so its value can be passed back through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder类，持有可写的{@link GetEmojiPackageRequest}数据。
 **/
public final class GetEmojiPackageRequestHolder extends Holder<GetEmojiPackageRequest>
{
    public
    GetEmojiPackageRequestHolder()
    {
    }

    public
    GetEmojiPackageRequestHolder(GetEmojiPackageRequest value)
    {
        super(value);
    }
}
