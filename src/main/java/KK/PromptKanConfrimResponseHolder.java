/*
 * Wraps a PromptKanConfrimResponse in Ice.Holder's value field so it can serve as an out
 * parameter.
 */
package KK;

public final class PromptKanConfrimResponseHolder extends Ice.Holder<PromptKanConfrimResponse>
{
    public
    PromptKanConfrimResponseHolder()
    {
    }

    public
    PromptKanConfrimResponseHolder(PromptKanConfrimResponse value)
    {
        super(value);
    }
}
