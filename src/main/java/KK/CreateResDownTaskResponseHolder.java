/*
 * Ice Holder box that lets a CreateResDownTaskResponse be passed as an out parameter.
 */
package KK;

@SuppressWarnings("unused")
public final class CreateResDownTaskResponseHolder extends Ice.Holder<CreateResDownTaskResponse> {
	public CreateResDownTaskResponseHolder() {
	}

	public CreateResDownTaskResponseHolder(CreateResDownTaskResponse value) {
		super(value);
	}
}
