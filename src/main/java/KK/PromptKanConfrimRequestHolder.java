/*
 * Out-parameter box for a PromptKanConfrimRequest, which keeps the value through the Ice.Holder
 * base class.
 */
package KK;

public final class PromptKanConfrimRequestHolder extends Ice.Holder<PromptKanConfrimRequest>
{
    public PromptKanConfrimRequestHolder()
    {
    }

    public PromptKanConfrimRequestHolder(PromptKanConfrimRequest value)
    {
        super(value);
    }
}
