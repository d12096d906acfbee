// Stand-in for org.achartengine.ChartFactory (AChartEngine, not served). Only the pie chart is used.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ChartFactory {

    private ChartFactory() {
    }

    /**
     * A view that draws series as a pie, one slice per item coloured by the renderer at the same
     * index.
     * @throws IllegalArgumentException when series or renderer is null
     */
    public static GraphicalView getPieChartView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
        // Unlike AChartEngine, an item count unequal to the renderer count is not rejected.
        if (dataset == null || renderer == null) {
            throw new IllegalArgumentException("Dataset and renderer should be not null");
        }
        return new GraphicalView(context, dataset, renderer);
    }
}
