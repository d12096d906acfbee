/*
 * Wraps a SendAppMessageNewRequest in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SendAppMessageNewRequestHolder extends Holder<SendAppMessageNewRequest> {
    public SendAppMessageNewRequestHolder() {
    }

    public SendAppMessageNewRequestHolder(SendAppMessageNewRequest value) {
        super(value);
    }
}
