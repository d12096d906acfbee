package KK;

import Ice.Holder;

/**
 * Holder for passing the response as an out parameter.
 */
public final class EndResUpTaskResponseHolder extends Holder<EndResUpTaskResponse> {
	public EndResUpTaskResponseHolder() {
	}
	
	public EndResUpTaskResponseHolder(final EndResUpTaskResponse value) {
		super(value);
	}
}
