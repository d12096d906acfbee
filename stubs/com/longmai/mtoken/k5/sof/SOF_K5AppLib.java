// Stand-in for com.longmai.mtoken.k5.sof.SOF_K5AppLib (Longmai mToken K5 USB-key SDK, not served).
// The PDF signing code only passes an instance through to its signer; no key device exists here,
// so an instance is never connected to one.
package com.longmai.mtoken.k5.sof;

public class SOF_K5AppLib {
}
