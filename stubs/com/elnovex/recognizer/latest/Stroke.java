// Stand-in for com.elnovex.recognizer.latest.Stroke of the handwriting engine (came without
// source): the points of one stroke.
package com.elnovex.recognizer.latest;

public interface Stroke {
    /** Points as flat x,y pairs. */
    float[] getPoints();
}
