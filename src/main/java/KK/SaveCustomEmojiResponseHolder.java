/*
 * Wraps a SaveCustomEmojiResponse in an Ice Holder so a callee can fill it in as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SaveCustomEmojiResponseHolder extends Holder<SaveCustomEmojiResponse> {
    public SaveCustomEmojiResponseHolder() {
    }

    public SaveCustomEmojiResponseHolder(SaveCustomEmojiResponse value) {
        super(value);
    }
}
