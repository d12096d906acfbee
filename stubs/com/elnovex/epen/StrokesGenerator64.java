// Stand-in for com.elnovex.epen.StrokesGenerator64 of the pen engine (the 64-bit native
// generator; came without source). The work is done in Java by StrokesGeneratorJava.
package com.elnovex.epen;

class StrokesGenerator64 extends StrokesGeneratorJava {
    StrokesGenerator64(float width, int pentip, float precision) {
        super(width, pentip, precision);
    }
}
