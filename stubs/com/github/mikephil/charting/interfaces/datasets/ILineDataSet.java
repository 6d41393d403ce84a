// Stand-in for com.github.PhilJay:MPAndroidChart (interfaces.datasets.ILineDataSet), which no served registry has.
// The members the app and the stand-in LineChart use.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    boolean addEntry(Entry e);

    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    String getLabel();

    int getColor();

    float getLineWidth();

    LineDataSet.Mode getMode();

    YAxis.AxisDependency getAxisDependency();

    boolean isDrawCirclesEnabled();

    boolean isDrawValuesEnabled();

    boolean isVisible();
}
