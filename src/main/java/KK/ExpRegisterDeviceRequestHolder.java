/*
 * Wraps one ExpRegisterDeviceRequest in an Ice Holder, either left unset or preset through the
 * constructor.
 */
package KK;

import Ice.Holder;

public final class ExpRegisterDeviceRequestHolder extends Holder<ExpRegisterDeviceRequest> {
	public ExpRegisterDeviceRequestHolder() {
	}
	
	public ExpRegisterDeviceRequestHolder(final ExpRegisterDeviceRequest value) {
		super(value);
	}
}
