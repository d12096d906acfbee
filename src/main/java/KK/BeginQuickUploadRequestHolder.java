/*
 * Holds one BeginQuickUploadRequest in Ice's holder slot so it can pass as an out parameter.
 */
package KK;

public final class BeginQuickUploadRequestHolder extends Ice.Holder<BeginQuickUploadRequest>
{
    public
    BeginQuickUploadRequestHolder()
    {
    }

    public
    BeginQuickUploadRequestHolder(BeginQuickUploadRequest value)
    {
        super(value);
    }
}
