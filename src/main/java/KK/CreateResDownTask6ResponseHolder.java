/*
 * Ice Holder box that lets a CreateResDownTask6Response be passed as an out parameter.
 */
package KK;

@SuppressWarnings("unused")
public final class CreateResDownTask6ResponseHolder extends Ice.Holder<CreateResDownTask6Response> {
	public CreateResDownTask6ResponseHolder() {
	}

	public CreateResDownTask6ResponseHolder(CreateResDownTask6Response value) {
		super(value);
	}
}
