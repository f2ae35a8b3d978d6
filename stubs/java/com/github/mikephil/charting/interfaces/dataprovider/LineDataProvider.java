// Stand-in for MPAndroidChart's LineDataProvider (not served): the line chart, as IFillFormatter sees it.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
