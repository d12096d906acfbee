/*
 * Wraps one EndResDownTask6Response in an Ice Holder, either left unset or preset through the
 * constructor.
 */
package KK;

import Ice.Holder;

public final class EndResDownTask6ResponseHolder extends Holder<EndResDownTask6Response> {
	public EndResDownTask6ResponseHolder() {
	}
	
	public EndResDownTask6ResponseHolder(final EndResDownTask6Response value) {
		super(value);
	}
}
