/*
 * Wraps a SyncEmojiPackageResponse so an Ice operation can hand one back through a holder.
 */
package KK;

final public class SyncEmojiPackageResponseHolder extends Ice.Holder<SyncEmojiPackageResponse>
{
    public
    SyncEmojiPackageResponseHolder()
    {
    }

    public
    SyncEmojiPackageResponseHolder(SyncEmojiPackageResponse value)
    {
        super(value);
    }
}
