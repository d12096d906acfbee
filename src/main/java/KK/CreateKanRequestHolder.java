/*
 * Ice Holder box that lets a CreateKanRequest be passed as an out parameter.
 */
package KK;

@SuppressWarnings("unused")
public final class CreateKanRequestHolder extends Ice.Holder<CreateKanRequest> {
	public CreateKanRequestHolder() {
	}

	public CreateKanRequestHolder(CreateKanRequest value) {
		super(value);
	}
}
