// Stand-in for com.elnovex.eink.c.z of the ink engine (came without source): the transform matrix of a node.
package com.elnovex.eink.c;

public class z extends AttrValue {
    public z(android.graphics.Matrix value) {
        super(value);
    }

    public android.graphics.Matrix a() {
        return (android.graphics.Matrix) mValue;
    }
}
