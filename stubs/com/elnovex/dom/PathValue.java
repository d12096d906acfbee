// Stand-in for com.elnovex.dom.PathValue of the ink engine's document model (came without
// source): a value holding an outline path.
package com.elnovex.dom;

import android.graphics.Path;

public final class PathValue extends ObjectValue {
    public PathValue(Path path) {
        super(path);
    }

    @Override
    public int getType() {
        // Type code 6 identifies path values.
        return 6;
    }
}
