/*
 * Boxes an EndQuickUploadResponse in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EndQuickUploadResponseHolder extends Holder<EndQuickUploadResponse>
{
    public
    EndQuickUploadResponseHolder()
    {
    }

    public
    EndQuickUploadResponseHolder(EndQuickUploadResponse value)
    {
        super(value);
    }
}
