/*
 * Wraps a SyncEmojiPackageRequest so an Ice operation can pass one through a holder.
 */
package KK;

final public class SyncEmojiPackageRequestHolder extends Ice.Holder<SyncEmojiPackageRequest>
{
    public
    SyncEmojiPackageRequestHolder()
    {
    }

    public
    SyncEmojiPackageRequestHolder(SyncEmojiPackageRequest value)
    {
        super(value);
    }
}
