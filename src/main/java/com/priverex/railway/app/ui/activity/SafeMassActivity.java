/*
 * Shows two line charts and two rows of totals, all fed by AiCheckViewModel. initData creates the
 * view model and registers its four LiveData observers, configures both charts, and only then
 * sends the four requests, so every result finds an observer already listening. The two chart
 * observers pass their data to setAiChartLineData and setQuestionLineData, which turn each record
 * into points indexed by list position plus a shortened date label for the x axis. The two info
 * observers copy values straight into text views. onBindClick routes the two buttons to other
 * screens.
 */
package com.priverex.railway.app.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.AiCheckCountInfoBean;
import com.priverex.railway.app.bean.SafeQuestionCountBean;
import com.priverex.railway.app.bean.SafeQuestionInfoBean;
import com.priverex.railway.app.bean.WorkAreaItemBean;
import com.priverex.railway.app.ui.viewmodel.AiCheckViewModel;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.ChartUtil;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.weight.chart.custom.AiCheckCountFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SafeMassActivity extends BaseActivity {

    @BindView(R.id.chart_question)
    LineChart mChartQuestion;
    @BindView(R.id.chart_ai_check)
    LineChart mChartAiCheck;
    @BindView(R.id.tv_question1)
    TextView mTvQuestion1;
    @BindView(R.id.tv_question2)
    TextView mTvQuestion2;
    @BindView(R.id.tv_question3)
    TextView mTvQuestion3;
    @BindView(R.id.btn_question)
    TextView mBtnQuestion;
    @BindView(R.id.tv_safe_task1)
    TextView mTvSafeTask1;
    @BindView(R.id.tv_safe_task2)
    TextView mTvSafeTask2;
    @BindView(R.id.tv_safe_task3)
    TextView mTvSafeTask3;
    @BindView(R.id.btn_check)
    TextView mBtnCheck;

    private AiCheckViewModel mViewModel;
    private List<Integer> mBarColors = new ArrayList<>();
    private List<String> mXLabelValues = new ArrayList<>();
    /**
     * X-axis labels for the AI chart, cleared and refilled on every update;
     * mQuestionXLineLabelValues does the same for the question chart.
     */
    private List<String> mXLineLabelValues = new ArrayList<>();
    private List<String> mQuestionXLineLabelValues = new ArrayList<>();
    /**
     * Largest value plotted on the AI chart since the activity was created; it is never lowered,
     * so a later, smaller data set keeps the label count of an earlier, larger one.
     */
    private int mMaxValueAi;
    /**
     * Largest value across all three question series since creation, kept the same way as
     * mMaxValueAi.
     */
    private int mMaxValue;


    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_mass;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.title_safe_mass);
        initViewModel();
        initView();
        // Requests go out last, after the charts are configured, so the first data set lands on a
        // chart that already has its styling.
        loadData();
    }

    private void loadData() {
        //请求AI曲线图数据
        mViewModel.getAiCheckCount();
        //请求问题曲线图数据
        mViewModel.getSafeQuestionCount();
        // 请求AI安全趋势信息
        mViewModel.getAiCheckCountInfo();
        //请求问题趋势信息
        mViewModel.getSafeQuestionInfo();

    }

    private void initView() {
        initAiCheckLineChart();
        initQuestionLineChart();
    }

    private void initAiCheckLineChart() {
        ChartUtil.initAiCheckLineChart(mChartAiCheck);
        mChartAiCheck.setExtraTopOffset(10f);
    }

    private void initQuestionLineChart() {
        ChartUtil.initQuestionLineChart(mChartQuestion);
        mChartQuestion.setExtraTopOffset(10f);
    }

    private void initViewModel() {
        // ViewModelProviders.of(this) scopes the model to this activity, so the same instance
        // comes back after a configuration change; observers bound to this lifecycle only receive
        // while the screen is started.
        mViewModel = ViewModelProviders.of(this).get(AiCheckViewModel.class);
        /**
         * AI曲线图数据
         */
        mViewModel.getAiCheckCountLiveData().observe(this, new Observer<List<Map<String, Integer>>>() {
            @Override
            public void onChanged(@Nullable List<Map<String, Integer>> aiCheckCountBeans) {
                // A null or empty list is ignored, and the chart keeps whatever it last showed.
                if (!EmptyUtil.isEmpty(aiCheckCountBeans)) {
                    setAiChartLineData(aiCheckCountBeans);
                }
            }
        });
        /**
         * 安全问题图数据
         */
        mViewModel.getSafeQuestionCountLiveData().observe(this, new Observer<SafeQuestionCountBean>() {
            @Override
            public void onChanged(@Nullable SafeQuestionCountBean safeQuestionCountBean) {
                if (!EmptyUtil.isEmpty(safeQuestionCountBean)) {
                    setQuestionLineData(safeQuestionCountBean);
                }
            }
        });
        /**
         * 安全问题数据
         */
        mViewModel.getSafeQuestionInfoLiveData().observe(this, new Observer<SafeQuestionInfoBean>() {
            @Override
            public void onChanged(@Nullable SafeQuestionInfoBean safeQuestionInfoBean) {
                if (!EmptyUtil.isEmpty(safeQuestionInfoBean)) {
                    // The getters' results go straight to setText with no conversion.
                    mTvQuestion1.setText(safeQuestionInfoBean.getW());
                    mTvQuestion2.setText(safeQuestionInfoBean.getY());
                    mTvQuestion3.setText(safeQuestionInfoBean.getZ());
                }
            }
        });
        /**
         * AI检查统计数据
         */
        mViewModel.getAiCheckCountInfoLiveData().observe(this, new Observer<AiCheckCountInfoBean>() {
            @Override
            public void onChanged(@Nullable AiCheckCountInfoBean aiCheckCountInfoBean) {
                if (!EmptyUtil.isEmpty(aiCheckCountInfoBean)) {
                    mTvSafeTask1.setText(aiCheckCountInfoBean.getZS());
                    mTvSafeTask2.setText(aiCheckCountInfoBean.getZC());
                    mTvSafeTask3.setText(aiCheckCountInfoBean.getYC());
                }
            }
        });
    }

    private void updateUi(SafeQuestionCountBean safeQuestionCountBean) {
        SafeQuestionCountBean.DataBean currentBean = null;
        for (SafeQuestionCountBean.DataBean bean : safeQuestionCountBean.getData()) {
            if (bean.getTIME().equals(DateUtil.getNowDate())) {
                currentBean = bean;
                break;
            }
        }
        if (!EmptyUtil.isEmpty(currentBean)) {
            mTvQuestion1.setText(String.valueOf(currentBean.getW()));
            mTvQuestion2.setText(String.valueOf(currentBean.getY()));
            mTvQuestion3.setText(String.valueOf(currentBean.getZ()));
        }
    }

    @OnClick({R.id.btn_question, R.id.btn_check})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.btn_question:
                AppUtil.openSafeActivity(this);
                break;
            case R.id.btn_check:
                AiCheckListActivity.open(this);
                break;
        }
    }

    /**
     * Turns a list of single-date maps into one series; the chart is created on the first call and
     * only refilled on later calls.
     */
    private void setAiChartLineData(List<Map<String, Integer>> beans) {
        if (beans == null) {
            return;
        }
        mXLineLabelValues.clear();
        ArrayList<Entry> values = new ArrayList<>();
        // Each key of the i-th map adds a point at x = i, so several keys in one map share the
        // same x while the label list grows by one per key.
        for (int i = 0; i < beans.size(); i++) {
            for (String date : beans.get(i).keySet()) {
                int val = beans.get(i).get(date);
                mMaxValueAi = Math.max(mMaxValueAi, val);
                values.add(new Entry(i, val));
                // A "YYYY-MM-DD" key splits into three parts and becomes "MM-DD"; a key of any
                // other shape is used whole as the label.
                String[] str = date.split("-");
                if (!EmptyUtil.isEmpty(str) && str.length == 3) {
                    date = str[1] + "-" + str[2];
                }
                mXLineLabelValues.add(date);
            }
        }
        // The minimum x scale is the label count divided by 5 in integer division: 12 labels give
        // 2, so the chart opens zoomed to show roughly half the points.
        mChartAiCheck.setScaleMinima(mXLineLabelValues.size() / 5, 1f);
        LineDataSet set1;
        // When the chart already holds a data set, only its values are replaced, which keeps the
        // styling built in the else branch; the set, the data, then the chart are notified so
        // ranges are recomputed in that order.
        if (mChartAiCheck.getData() != null &&
                mChartAiCheck.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChartAiCheck.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            mChartAiCheck.getData().notifyDataChanged();
            ChartUtil.setLineChartXValue(this, mChartAiCheck, mXLineLabelValues);
            mChartAiCheck.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "合格率");
            set1.setDrawIcons(false);
            set1.setColor(getResources().getColor(R.color.colorPrimary));
            set1.setCircleColor(getResources().getColor(R.color.colorPrimary));
            set1.setLineWidth(1f);
            set1.setCircleRadius(1.2f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // AiCheckCountFormatter controls how values drawn beside the points are printed.
            data.setValueFormatter(new AiCheckCountFormatter());
            // set data
            mChartAiCheck.setData(data);
            ChartUtil.setLineChartXValue(this, mChartAiCheck, mXLineLabelValues);
            mChartAiCheck.notifyDataSetChanged();
        }
        YAxis leftAxis = mChartAiCheck.getAxisLeft();
        // Label count is capped at 6: a maximum of 3 gives 3 labels, a maximum of 40 gives 6;
        // false lets the library space them instead of forcing that exact count.
        leftAxis.setLabelCount(mMaxValueAi < 6 ? mMaxValueAi : 6, false);
        mChartAiCheck.invalidate();
        // Centering on the last point keeps the newest entry in view after zooming; this needs at
        // least one point in values.
        Entry entry = values.get(values.size() - 1);
        mChartAiCheck.centerViewTo(entry.getX(), entry.getY(), YAxis.AxisDependency.RIGHT);
    }

    /**
     * Builds three series from one list, with every series sharing x = list index, so the reuse
     * branch must find them at data set indexes 0, 1 and 2.
     */
    private void setQuestionLineData(SafeQuestionCountBean beans) {
        if (beans == null || EmptyUtil.isEmpty(beans.getData())) {
            return;
        }
        List<SafeQuestionCountBean.DataBean> dataList = beans.getData();

        mQuestionXLineLabelValues.clear();
        ArrayList<Entry> wValues = new ArrayList<>();
        ArrayList<Entry> yValues = new ArrayList<>();
        ArrayList<Entry> zValues = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            SafeQuestionCountBean.DataBean bean = dataList.get(i);
            wValues.add(new Entry(i, bean.getW()));
            yValues.add(new Entry(i, bean.getY()));
            zValues.add(new Entry(i, bean.getZ()));
            // The maximum is taken over all three values of each record, so the axis fits the
            // highest of the three lines.
            mMaxValue = Math.max(mMaxValue, Math.max(bean.getZ(), Math.max(bean.getW(), bean.getY())));
            String[] str = bean.getTIME().split("-");
            String date = bean.getTIME();
            if (!EmptyUtil.isEmpty(str) && str.length == 3) {
                date = str[1] + "-" + str[2];
            }
            mQuestionXLineLabelValues.add(date);
        }
        mChartQuestion.setScaleMinima(mQuestionXLineLabelValues.size() / 5, 1f);
        LineDataSet set1, set2, set3;
        if (mChartQuestion.getData() != null &&
                mChartQuestion.getData().getDataSetCount() > 0) {
            // Index order matches the else branch: W at 0, Y at 1, Z at 2.
            set1 = (LineDataSet) mChartQuestion.getData().getDataSetByIndex(0);
            set1.setValues(wValues);
            set1.notifyDataSetChanged();
            set2 = (LineDataSet) mChartQuestion.getData().getDataSetByIndex(1);
            set2.setValues(yValues);
            set2.notifyDataSetChanged();
            set3 = (LineDataSet) mChartQuestion.getData().getDataSetByIndex(2);
            set3.setValues(zValues);
            set3.notifyDataSetChanged();
            mChartQuestion.getData().notifyDataChanged();
            ChartUtil.setLineChartXValue(this, mChartQuestion, mQuestionXLineLabelValues);
            mChartQuestion.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = getQuestionChartDataSet("未解决", wValues, R.color.colorRed);
            set2 = getQuestionChartDataSet("已解决", yValues, R.color.colorGreen);
            set3 = getQuestionChartDataSet("问题总数", zValues, R.color.login_blue);
            LineData data = new LineData(set1, set2, set3);
            data.setValueFormatter(new AiCheckCountFormatter());
            mChartQuestion.setData(data);
            ChartUtil.setLineChartXValue(this, mChartQuestion, mQuestionXLineLabelValues);
            mChartQuestion.notifyDataSetChanged();
        }
        YAxis leftAxis = mChartQuestion.getAxisLeft();
        leftAxis.setLabelCount(mMaxValue < 6 ? mMaxValue : 6, false);
        mChartQuestion.invalidate();
        // The view is centered on the last point of the Z series; the early return above ensures
        // the list is not empty.
        Entry entry = zValues.get(zValues.size() - 1);
        mChartQuestion.centerViewTo(entry.getX(), entry.getY(), YAxis.AxisDependency.RIGHT);
    }

    /**
     * Applies to one question series the same line, circle and highlight styling used for the AI
     * data set, varying only the label and colour.
     */
    private LineDataSet getQuestionChartDataSet(String label, ArrayList<Entry> values, int color) {
        LineDataSet set1 = new LineDataSet(values, label);
        set1.setDrawIcons(false);
        set1.setColor(getResources().getColor(color));
        set1.setCircleColor(getResources().getColor(color));
        set1.setLineWidth(1f);
        set1.setCircleRadius(1.2f);
        set1.setDrawCircleHole(false);
        set1.setFormLineWidth(1f);
        set1.setFormSize(15.f);
        set1.setValueTextSize(9f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        return set1;
    }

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

    /**
     * Starts this screen with an intent that carries no extras; the page loads everything it needs
     * itself in initData.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, SafeMassActivity.class);
        context.startActivity(intent);
    }
}
