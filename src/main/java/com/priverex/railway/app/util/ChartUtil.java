/*
 * Configures MPAndroidChart bar and line charts for the app's screens. Each public init method
 * first runs initChart for the shared look and then installs a left-axis value formatter chosen
 * per chart. The shared look is no description text, the legend on or off, and the x-axis at the
 * bottom. The x-axis setters are separate calls that wrap a label list in a formatter, some also
 * setting a label count, so they can run again whenever labels change. getDefaultColor hands out
 * series colors from a fixed palette.
 */
package com.priverex.railway.app.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.priverex.railway.app.weight.chart.custom.AiCheckCountFormatter;
import com.priverex.railway.app.weight.chart.custom.CommonValueFormatter;
import com.priverex.railway.app.weight.chart.custom.CommonYFormatter;
import com.priverex.railway.app.weight.chart.custom.ExtraValueFormatter;
import com.priverex.railway.app.weight.chart.custom.PeopleCountFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表设置
 */
public class ChartUtil {

    /**
     * Palette cycled by getDefaultColor; it has six entries, so a seventh series reuses the first
     * color.
     */
    private static final int[] DEFAULT_COLORS = {
            Color.rgb(72, 130, 198), Color.rgb(220, 170, 79), Color.rgb(134, 186, 142),
            Color.rgb(192, 213, 239), Color.rgb(162, 216, 201), Color.rgb(230, 120, 110)};

    /**
     * 进度柱状图 (首页、智慧进度)
     */
    public static void initBarChartProgress(BarChart barChart) {
        initChart(barChart, false);
        barChart.getAxisLeft().setValueFormatter(new CommonYFormatter("%"));
    }

    /**
     * 工种人数柱状图
     */
    public static void initBarChart(BarChart barChart) {
        initChart(barChart, false);
        barChart.getAxisLeft().setValueFormatter(new PeopleCountFormatter());
    }

    /**
     * 月度人数折线图
     */
    public static void initLineChart(LineChart lineChart) {
        initChart(lineChart, false);
        lineChart.getAxisLeft().setValueFormatter(new PeopleCountFormatter());
    }

    /**
     * AI巡检折线图
     */
    public static void initAiCheckLineChart(LineChart lineChart) {
        // Passes true, so this chart, like initQuestionLineChart, shows its legend; the other init
        // methods hide it.
        initChart(lineChart, true);
        lineChart.getAxisLeft().setValueFormatter(new AiCheckCountFormatter());
    }

    /**
     * 安全问题折线图
     */
    public static void initQuestionLineChart(LineChart lineChart) {
        initChart(lineChart, true);
        lineChart.getAxisLeft().setValueFormatter(new AiCheckCountFormatter());
    }

    /**
     * Takes BarLineChartBase so one method serves both BarChart and LineChart.
     */
    private static void initChart(BarLineChartBase<?> chart, boolean showLegend) {
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(showLegend);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * x轴标签 "名称,数量" 分两行显示, 最多 count 个
     */
    public static void setBarChartXValueFormatter(Context context, BarChart barChart, List<String> labels, int count) {
        // Each comma becomes a line break, so "Crew,12" is drawn as "Crew" over "12"; a label with
        // two commas gives three lines.
        List<String> values = new ArrayList<>();
        for (String label : labels) {
            values.add(label.replace(",", "\n"));
        }
        // force is false, so count is the wished-for number of labels and the library may draw a
        // different number to keep even intervals.
        barChart.getXAxis().setLabelCount(count, false);
        barChart.getXAxis().setValueFormatter(new ExtraValueFormatter(values));
    }

    /**
     * Like the four-argument overload, but the labels are kept as given with no line split, and
     * the axis label count is left untouched.
     */
    public static void setBarChartXValueFormatter(Context context, BarChart barChart, List<String> labels) {
        barChart.getXAxis().setValueFormatter(new CommonValueFormatter(labels));
    }

    public static void setLineChartXValueFormatter(Context context, LineChart lineChart, List<String> labels, int count) {
        lineChart.getXAxis().setLabelCount(count, false);
        lineChart.getXAxis().setValueFormatter(new CommonValueFormatter(labels));
    }

    public static void setLineChartXValue(Context context, LineChart lineChart, List<String> labels) {
        lineChart.getXAxis().setValueFormatter(new CommonValueFormatter(labels));
    }

    /**
     * Wraps around the palette: index 7 gives 7 % 6 = 1, the second color; index must not be
     * negative, since Java's % then yields a negative array index.
     */
    public static int getDefaultColor(int index) {
        return DEFAULT_COLORS[index % DEFAULT_COLORS.length];
    }
}
