/*
 * Wraps one EndResDownTaskResponse in an Ice Holder, either left unset or preset through the
 * constructor.
 */
package KK;

import Ice.Holder;

public final class EndResDownTaskResponseHolder extends Holder<EndResDownTaskResponse> {
	public EndResDownTaskResponseHolder() {
	}
	
	public EndResDownTaskResponseHolder(final EndResDownTaskResponse value) {
		super(value);
	}
}
