/*
 * Ice Holder box that lets a CreateResDownTaskRequest be passed as an out parameter.
 */
package KK;

@SuppressWarnings("unused")
public final class CreateResDownTaskRequestHolder extends Ice.Holder<CreateResDownTaskRequest> {
	public CreateResDownTaskRequestHolder() {
	}

	public CreateResDownTaskRequestHolder(CreateResDownTaskRequest value) {
		super(value);
	}
}
