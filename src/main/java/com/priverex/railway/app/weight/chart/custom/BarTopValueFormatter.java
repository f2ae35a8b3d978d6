/*
 * Labels bars with text taken from a list of progress beans, chosen by the entry's x index and the
 * data set.
 */
package com.priverex.railway.app.weight.chart.custom;

import com.priverex.railway.app.bean.HomeBean;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BarTopValueFormatter extends ValueFormatter {

    private List<HomeBean.ProgressBean> mValues;

    public BarTopValueFormatter(List<HomeBean.ProgressBean> values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value) {
        // The plain form appends a percent sign, so 45.5 gives "45.5%".
        return value + "%";
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        // Entry x picks the bean, so x 2.0 reads mValues.get(2); data set 1 shows the established
        // text, and set 0 and every other set show the accomplished text.
        HomeBean.ProgressBean bean = mValues.get((int) entry.getX());
        if (dataSetIndex == 0) {
            return bean.getAccomplish();
        } else if (dataSetIndex == 1) {
            return bean.getEstablished();
        } else {
            return bean.getAccomplish();
        }
    }
}
