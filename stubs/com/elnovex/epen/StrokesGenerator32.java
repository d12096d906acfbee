// Stand-in for com.elnovex.epen.StrokesGenerator32 of the pen engine (the 32-bit native
// generator; came without source). The work is done in Java by StrokesGeneratorJava.
package com.elnovex.epen;

class StrokesGenerator32 extends StrokesGeneratorJava {
    StrokesGenerator32(float width, int pentip, float precision) {
        super(width, pentip, precision);
    }
}
