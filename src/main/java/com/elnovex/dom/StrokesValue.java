package com.elnovex.dom;

import com.elnovex.epen.Strokes;

public final class StrokesValue extends ObjectValue {
    
    public StrokesValue(Strokes strokes) {
        super(strokes);
    }
    
    /**
     * Points are stored as flat x,y pairs, so point i is at 2*i and 2*i+1; pressure and time use
     * index i.
     */
    public String toString() {
        Strokes strokes = (Strokes) mValue;
        StringBuilder sb = new StringBuilder();
        if (strokes != null) {
            int psize = strokes.getPointCount();
            float[] points = strokes.getPoints();
            float[] pressures = strokes.getPressures();
            long[] timestamps = strokes.getEventTimes();
            sb.append("[" + strokes.getPointCount() + ": ");
            for (int i = 0; i < psize; i++) {
                sb.append("(");
                sb.append(points[2 * i]);
                sb.append(", ");
                sb.append(points[2 * i + 1]);
                sb.append(", ");
                sb.append(pressures[i]);
                // Timestamps are optional and are printed only when present.
                if (timestamps != null && timestamps.length > 0) {
                    sb.append(", ");
                    sb.append(timestamps[i]);
                }
                sb.append("), ");
            }
            sb.append("]");
        }
        return sb.toString();
    }
    
    @Override
    public int getType() {
        // Type code 5 identifies stroke values.
        return 5;
    }
}
