/*
 * Shows staff statistics for a chosen section, work area and year: a current-versus-total
 * headcount bar, a bar chart of people per work type and a line chart of people per month. Two
 * filter views pick the section and the work area. Picking a section asks SmartProgressModel for
 * that section's work areas, and when that list arrives the headcount and work-type data are
 * requested from StatisticsViewModel for the section and area. The monthly chart depends only on
 * section and year, so it is reloaded when either of them changes. Each LiveData observer then
 * redraws only its own view.
 */
package com.priverex.railway.app.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseFragment;
import com.priverex.railway.app.bean.MonthPeopleNumberBean;
import com.priverex.railway.app.bean.UserTypeNumberBean;
import com.priverex.railway.app.bean.WorkAreaItemBean;
import com.priverex.railway.app.bean.WorkUserNumberBean;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.ui.dialog.YearSelectDialog;
import com.priverex.railway.app.ui.viewmodel.SmartProgressModel;
import com.priverex.railway.app.ui.viewmodel.StatisticsViewModel;
import com.priverex.railway.app.util.ChartUtil;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.weight.FilterTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 统计Fragment
 * <p>
 * 输出图表界面
 */
public class StatisticsFragment extends BaseFragment implements OnChartValueSelectedListener {

    @BindView(R.id.tv_option1)
    FilterTextView mOption1Text;
    @BindView(R.id.tv_option2)
    FilterTextView mOption2Text;
    @BindView(R.id.tv_people_current)
    TextView mTvPeopleCurrent;
    @BindView(R.id.tv_people_count)
    TextView mTvPeopleCount;
    @BindView(R.id.progress_people)
    ProgressBar mPbPeople;
    @BindView(R.id.chart_worker_type)
    BarChart mBarChart;
    @BindView(R.id.chart_worker_change)
    LineChart mLineChart;
    @BindView(R.id.tv_year)
    TextView mTvYear;

    /**
     * Section picked in the first filter; while it is empty, setCurrentYear requests no monthly
     * data.
     */
    private String mOption1Str = "";
    /**
     * Work area picked in the second filter. It is cleared whenever the section changes and passed
     * as-is to the headcount and work-type requests.
     */
    private String mOption2Str = "";
    /**
     * Displayed year as a decimal string. initView sets it to the current year before any button
     * click can parse it.
     */
    private String mYear = "";
    private YearSelectDialog mYearDialog;
    private SmartProgressModel mProgressViewModel;
    private StatisticsViewModel mViewModel;
    /**
     * Rebuilt on each bar update with one color and one label per work type, in the same order as
     * the bar entries.
     */
    private List<Integer> mBarColors = new ArrayList<>();
    private List<String> mXLabelValues = new ArrayList<>();
    /**
     * Month labels for the line chart, one per returned month even when that month gets no point.
     */
    private List<String> mXLineLabelValues = new ArrayList<>();
    private boolean isAddValues;//首月人数为0时，人数为0的月份以-1绘制

    /**
     * Section and area taken from the arguments; an empty string means nothing is preselected.
     */
    private String mSection = "";
    private String mArea = "";

    public static final String EXTRA_SECTION = "extra_section";
    public static final String EXTRA_AREA = "extra_area";

    /**
     * Uses empty strings rather than null, so the emptiness checks in initView treat section and
     * area as unset.
     */
    public static StatisticsFragment newInstance() {
        return newInstance("");
    }

    public static StatisticsFragment newInstance(String section) {
        return newInstance(section, "");
    }

    /**
     * Both values go into the arguments bundle and are read back in initData.
     */
    public static StatisticsFragment newInstance(String section, String area) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_SECTION, section);
        bundle.putString(EXTRA_AREA, area);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        mSection = bundle.getString(EXTRA_SECTION);
        mArea = bundle.getString(EXTRA_AREA);
        // View models must exist before initView, because setCurrentYear at the end of initView
        // requests monthly data only when mViewModel is set.
        initViewModel();
        initView();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }
    @Override
    public void onNothingSelected() {

    }

    private void initView() {
        // Index -1 is skipped. Any other choice stores the new section, drops the work-area choice
        // and reloads the work areas and the monthly data.
        mOption1Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String text) {
                if (index != -1) {
                    mOption1Str = text;
                    mOption2Str = "";
                    loadOptionData(mOption1Str);
                }
            }
        });
        List<String> sectionList = new ArrayList<>();
        sectionList.addAll(CommonData.getInstance().getSection());
        mOption1Text.setData(sectionList);

        // A section from the arguments is shown as preselected. With an area as well, the second
        // filter shows that area; otherwise it shows the all-areas text and has no choices until a
        // work-area list arrives.
        if (!EmptyUtil.isEmpty(mSection)) {
            mOption1Str = mSection;
            mOption1Text.setText(mOption1Str);
        }
        if (!EmptyUtil.isEmpty(mArea)) {
            mOption2Str = mArea;
            mOption2Text.setBaseText(mOption2Str,false);
        }else{
            mOption2Text.setBaseText(R.string.work_area_all);
            mOption2Text.setData(null);
        }
        // Every area choice, index -1 included, reloads the headcount and work-type data for the
        // current section.
        mOption2Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String text) {
                mOption2Str = text;
                loadListData(mOption1Str,mOption2Str);
            }
        });
        initChartView();
        // Starts on the current year; this also requests monthly data when a section was
        // preselected.
        setCurrentYear("" + DateUtil.getNowYear());
    }

    private void initChartView(){
        initBarChart();
        initLineChart();
    }

    @OnClick({R.id.tv_year, R.id.btn_left, R.id.btn_right})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Going back has no lower limit. Going forward stops at the current year: from the
                // current year minus one, one step right reaches the current year and a further
                // step is ignored.
                setCurrentYear(String.valueOf(Integer.parseInt(mYear) - 1));
                break;
            case R.id.btn_right:
                int year = Integer.parseInt(mYear);
                if (year < DateUtil.getNowYear()) {
                    setCurrentYear(String.valueOf(Integer.parseInt(mYear) + 1));
                }
                break;
            case R.id.tv_year:
                showYearDialog();
                break;
            default:
                break;
        }
    }

    private void initBarChart() {
        mBarChart.setOnChartValueSelectedListener(this);
        ChartUtil.initBarChart(mBarChart);
        mBarChart.setExtraBottomOffset(10f);
    }

    private void initLineChart() {
        mLineChart.setOnChartValueSelectedListener(this);
        ChartUtil.initLineChart(mLineChart);
        mLineChart.setExtraBottomOffset(10f);
    }

    private void initViewModel() {
        mProgressViewModel = ViewModelProviders.of(this).get(SmartProgressModel.class);
        // After a section change, the headcount and work-type requests are issued from here rather
        // than from loadOptionData, once the area choices have been replaced.
        mProgressViewModel.getWorkAreaLiveData().observe(this, new Observer<List<WorkAreaItemBean>>() {
            @Override
            public void onChanged(@Nullable List<WorkAreaItemBean> result) {
                mOption2Text.setData(dataTransform(result));
                loadListData(mOption1Str, mOption2Str);
            }
        });

        mViewModel = ViewModelProviders.of(this).get(StatisticsViewModel.class);
        mViewModel.getWorkUserNumberMutableLiveData().observe(this, new Observer<WorkUserNumberBean>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onChanged(@Nullable WorkUserNumberBean workUserNumberBean) {
                // Both counts arrive as strings. The text views show them directly, while the
                // progress bar parses them as decimal integers, with the total as max and the
                // current count as progress; for example, 12 of 40 fills 30%.
                if (!EmptyUtil.isEmpty(workUserNumberBean)) {
                    mTvPeopleCurrent.setText(workUserNumberBean.getUserNumber());
                    mTvPeopleCount.setText(workUserNumberBean.getAllUserNumber() + "人");
                    mPbPeople.setMax(Integer.parseInt(workUserNumberBean.getAllUserNumber()));
                    mPbPeople.setProgress(Integer.parseInt(workUserNumberBean.getUserNumber()));
                }
            }
        });

        mViewModel.getUserTypeNumberLiveData().observe(this, new Observer<List<UserTypeNumberBean>>() {
            @Override
            public void onChanged(@Nullable List<UserTypeNumberBean> userTypeNumberBeans) {
                // A null list becomes an empty one, so the chart is rebuilt with no bars instead
                // of keeping the previous ones.
                List<UserTypeNumberBean> datas = new ArrayList<>();
                if (userTypeNumberBeans != null) {
                    datas = userTypeNumberBeans;
                }
                setBarData(datas);
                mBarChart.animateY(500);
                mBarChart.invalidate();
            }
        });
        mViewModel.getMonthPeopleNumberLiveData().observe(this, new Observer<List<MonthPeopleNumberBean>>() {
            @Override
            public void onChanged(@Nullable List<MonthPeopleNumberBean> monthPeopleNumberBeans) {
                // A null or empty result clears the line chart rather than leaving the previous
                // line on screen.
                if (!EmptyUtil.isEmpty(monthPeopleNumberBeans)) {
                    setLineData(monthPeopleNumberBeans);
                    mLineChart.animateY(500);
                    mLineChart.invalidate();
                } else {
                    mLineChart.clear();
                }
            }
        });
    }

    /**
     * Does nothing before the view models exist. The monthly request uses mOption1Str rather than
     * name and is skipped while no year is set.
     */
    private void loadOptionData(String name){
        if(mProgressViewModel == null){
            return;
        }
        mProgressViewModel.getWorkAreaBySection(name);
        if (!EmptyUtil.isEmpty(mYear)) {
            mViewModel.getMonthPeopleNumber(mOption1Str, mYear);
        }
    }

    /**
     * Results come back through the observers set up in initViewModel.
     */
    private void loadListData(String name,String workSite) {
        mViewModel.getWorkUserNumber(name,workSite);
        mViewModel.getUserTypeNumber(name,workSite);
    }


    private void showYearDialog() {
        // The dialog is built once and reused; later openings only move it to the current year. A
        // year picked there goes through setCurrentYear, just like the arrow buttons.
        if (mYearDialog == null) {
            mYearDialog = new YearSelectDialog(getContext(), mYear);
            mYearDialog.setOnDateSelectChangeListener(new YearSelectDialog.OnDateSelectChangeListener() {
                @Override
                public void onDataChange(String date) {
                    setCurrentYear(date);
                }
            });
        } else {
            mYearDialog.setCurrentDate(mYear);
        }
        mYearDialog.show();
    }

    private void setCurrentYear(String year) {
        mYear = year;
        mTvYear.setText(mYear);
        // Monthly data needs both a section and the view model; until both exist, only the label
        // changes.
        if (!EmptyUtil.isEmpty(mOption1Str)&&!EmptyUtil.isEmpty(mViewModel)) {
            mViewModel.getMonthPeopleNumber(mOption1Str, mYear);
        }
    }

    private void setBarData(List<UserTypeNumberBean> beans) {
        mBarColors.clear();
        mXLabelValues.clear();

        // Bar i gets entry x = i, color ChartUtil.getDefaultColor(i) and the WORKTYPE of bean i as
        // its label.
        int size = beans.size();
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int val = beans.get(i).getCOUNT();
            values.add(new BarEntry(i, val));
            mBarColors.add(ChartUtil.getDefaultColor(i));
            mXLabelValues.add(beans.get(i).getWORKTYPE());
        }

        BarData data;
        // If the chart already has a data set, only its values and the bar width are updated in
        // place. Colors, value text size and the x-label formatter are set only when the data set
        // is first created.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            data = mBarChart.getData();
            data.setBarWidth(getScaleBar(values.size()));
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "工种");
            set1.setDrawIcons(false);
            set1.setColors(mBarColors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            data = new BarData(dataSets);
            data.setBarWidth(getScaleBar(values.size()));
            data.setValueTextSize(10f);
            mBarChart.setData(data);
            ChartUtil.setBarChartXValueFormatter(getContext(), mBarChart, mXLabelValues);
        }
    }

    /**
     * Bar width grows by a tenth per bar and is capped at half: 3 bars give 0.3, 8 bars give 0.5,
     * and an empty list gives 0.
     */
    private float getScaleBar(int size) {
        float ratio = size / 10f;
        if (size > 0) {
            if (ratio <= 0) {
                ratio = 0.1f;
            } else if (ratio > 0.5f) {
                ratio = 0.5f;
            }
        }
        return ratio;
    }

    private void setLineData(List<MonthPeopleNumberBean> beans) {
        if (beans == null) {
            return;
        }
        mXLineLabelValues.clear();
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            int val = beans.get(i).getPeopleNumber();

            // The first month sets the mode for the whole list. For example, counts 0, 5, 0 give
            // points (0,-1), (1,5), (2,-1), while counts 3, 0, 4 give (0,3) and (2,4), with the
            // zero month left as a gap.
            if (i == 0) {
                if (val == 0) {
                    isAddValues = true;
                } else {
                    isAddValues = false;
                }
            }

            if (isAddValues) {
                if (val != 0) {
                    values.add(new Entry(i, val));
                } else {
                    values.add(new Entry(i, -1f));
                }
            } else {
                if (val != 0) {
                    values.add(new Entry(i, val));
                }
            }
            // Every month gets a label, even one without a point, so label i always stays matched
            // to month i.
            mXLineLabelValues.add(beans.get(i).getMonth());
        }

        // This is the same reuse as in the bar chart: an existing data set only gets new values
        // and a new label formatter, and the styling below runs once.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();

            mLineChart.getData().notifyDataChanged();
            // The formatter receives the point count, which is smaller than the label count when
            // zero months were skipped.
            ChartUtil.setLineChartXValueFormatter(getContext(), mLineChart, mXLineLabelValues, values.size());
            mLineChart.notifyDataSetChanged();
        } else {
            // create a dataset
            LineDataSet set1 = new LineDataSet(values, "月份");
            set1.setDrawIcons(false);

            // draw dashed line
            set1.enableDashedLine(10f, 5f, 0f);

            // line and point color
            set1.setColor(getContext().getResources().getColor(R.color.colorPrimary));
            set1.setCircleColor(getContext().getResources().getColor(R.color.colorPrimary));

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);

            // draw points as circles with a hole
            set1.setDrawCircleHole(true);

            // customize legend entry
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            // text size of values
            set1.setValueTextSize(9f);

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            // set the filled area
            set1.setDrawFilled(true);
            // The fill runs down to the left axis's current minimum rather than to zero.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mLineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.line_chart_fade_blue);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mLineChart.setData(data);
            ChartUtil.setLineChartXValueFormatter(getContext(), mLineChart, mXLineLabelValues, values.size());
            mLineChart.notifyDataSetChanged();
        }
    }

    private final RectF onValueSelectedRectF = new RectF();

    /**
     * Keeps only the non-empty WORKAREA names, in their given order. A null or empty input returns
     * null, which setData then receives, as in the all-areas case of initView.
     */
    private List<String> dataTransform(List<WorkAreaItemBean> list) {
        List<String> resultLis = new ArrayList<>();
        if (!EmptyUtil.isEmpty(list)) {
            for (WorkAreaItemBean bean : list) {
                if (!EmptyUtil.isEmpty(bean.getWORKAREA())) {
                    resultLis.add(bean.getWORKAREA());
                }
            }
            return resultLis;
        }
        return null;
    }
}
