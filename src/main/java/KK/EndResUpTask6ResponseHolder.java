/*
 * Wraps one EndResUpTask6Response in an Ice Holder, either left unset or preset through the
 * constructor.
 */
package KK;

import Ice.Holder;

public final class EndResUpTask6ResponseHolder extends Holder<EndResUpTask6Response> {
	public EndResUpTask6ResponseHolder() {
	}
	
	public EndResUpTask6ResponseHolder(final EndResUpTask6Response value) {
		super(value);
	}
}
