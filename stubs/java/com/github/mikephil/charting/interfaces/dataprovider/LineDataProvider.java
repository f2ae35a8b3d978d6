// Stand-in for MPAndroidChart's LineDataProvider (not served): only the type of IFillFormatter's parameter.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
