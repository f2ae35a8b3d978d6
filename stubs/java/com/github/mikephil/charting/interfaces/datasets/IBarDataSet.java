// Stand-in for MPAndroidChart's IBarDataSet (not served): the type of BarData's data sets.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
