/*
 * Boxes an EndQuickUploadRequest in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EndQuickUploadRequestHolder extends Holder<EndQuickUploadRequest>
{
    public
    EndQuickUploadRequestHolder()
    {
    }

    public
    EndQuickUploadRequestHolder(EndQuickUploadRequest value)
    {
        super(value);
    }
}
