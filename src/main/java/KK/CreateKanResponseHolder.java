/*
 * Ice Holder box that lets a CreateKanResponse be passed as an out parameter.
 */
package KK;

@SuppressWarnings("unused")
public final class CreateKanResponseHolder extends Ice.Holder<CreateKanResponse> {
	public CreateKanResponseHolder() {
	}

	public CreateKanResponseHolder(CreateKanResponse value) {
		super(value);
	}
}
