/*
 * Screen that shows progress for one section: summary figures and four progress bars, a bar chart
 * and row list of per-item progress filtered by section, category, item and date range, and a list
 * of today's daily news entries. User choices in the radio group, the three filter views and the
 * date popup update the shared filter fields and call loadData or loadHomeProgressData. Those
 * calls ask the view models for data, and the LiveData observers registered in initViewModel
 * redraw the screen through updateUi or initProgressUi. Section lists, item lists and the home
 * bean are read from the CommonData singleton, so it must already be filled before the screen
 * opens. initData wires the view models before the views, then starts the first loads.
 */
package com.priverex.railway.app.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.DailyNewsBean;
import com.priverex.railway.app.bean.HomeBean;
import com.priverex.railway.app.bean.ProgressBean;
import com.priverex.railway.app.bean.WorkAreaItemBean;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.viewmodel.DailyViewModel;
import com.priverex.railway.app.ui.viewmodel.HomeViewModel;
import com.priverex.railway.app.ui.viewmodel.SmartProgressModel;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.BigDecimalUtil;
import com.priverex.railway.app.util.ChartUtil;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.LogUtil;
import com.priverex.railway.app.util.ToastUtil;
import com.priverex.railway.app.weight.FilterTextView;
import com.priverex.railway.app.weight.HomeProgressFilterPopupWindow;
import com.priverex.railway.app.weight.chart.custom.BarTopValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SmartProgressActivity extends BaseActivity {
    /**
     * Intent key for the optional section passed by open; a missing value makes initView preselect
     * the first configured section.
     */
    private static final String EXTRA_SECTION = "extra_section";

    @BindView(R.id.ll_progress_content)
    LinearLayout mProgressContentView;
    @BindView(R.id.ll_message_content)
    LinearLayout mMessageContentView;
    @BindView(R.id.rg_section)
    RadioGroup mSectionGroup;
    @BindView(R.id.chart_progress)
    BarChart mChartProgress;
    @BindView(R.id.tv_output)
    TextView mOutputText;
    @BindView(R.id.tv_output_all)
    TextView mOutputAllText;
    @BindView(R.id.tv_project)
    TextView mProjectText;
    @BindView(R.id.tv_project_all)
    TextView mProjectAllText;
    @BindView(R.id.tv_progress_hint2)
    TextView mHint2Text;
    @BindView(R.id.pb_home1)
    ProgressBar mHome1Bar;
    @BindView(R.id.pb_home2)
    ProgressBar mHome2Bar;
    @BindView(R.id.pb_home3)
    ProgressBar mHome3Bar;
    @BindView(R.id.pb_home4)
    ProgressBar mHome4Bar;
    @BindView(R.id.tv_option1)
    FilterTextView mOption1Text;
    @BindView(R.id.tv_option2)
    FilterTextView mOption2Text;
    @BindView(R.id.tv_option3)
    FilterTextView mOption3Text;
    @BindView(R.id.touch_home_layout)
    View mOptionDateLayout;
    @BindView(R.id.tv_option)
    TextView mOptionDateText;
    @BindView(R.id.tv_progress)
    TextView mProgressText;
    @BindView(R.id.tv_progress_plan)
    TextView mProgressPlanText;
    @BindView(R.id.btn_more_message)
    View mMoreMessageBtn;
    @BindView(R.id.tv_more_message)
    View mMoreMessageText;
    @BindView(R.id.tv_day)
    TextView mDayText;
    @BindView(R.id.tv_sum_day)
    TextView mSumDayText;

    private final String TAG = getClass().getSimpleName();
    /**
     * Section used for the summary figures, the daily news request and the navigation buttons; the
     * radio group changes it.
     */
    private String mSection;
    /**
     * Index of the category picked in the second filter; it starts at 0, which matches the first
     * child list shown by default, and is used to name the category when no item is picked.
     */
    private int parentType;
    /**
     * ViewModelProviders returns one instance per class for this activity, so this and
     * mProgressModel refer to the same SmartProgressModel.
     */
    private SmartProgressModel mModel;
    private HomeViewModel mHomeModel;
    private SmartProgressModel mProgressModel;
    private DailyViewModel mDailyViewModel;
    private HomeBean mHomeBean;

    // 首页分标段、专业显示（在进度详情页面使用）
    private String mChartSection;                    // 标段
    /**
     * Item name sent with every chart request; it starts as the first entry of the first child
     * list.
     */
    private String mProjectName;                    // 专业

    // 首页柱状图相关变量
    private List<Integer> mBarColors = new ArrayList<>();
    private List<Integer> mBarTextColors = new ArrayList<>();
    /**
     * Axis labels rebuilt on each setBarData call, one per bar, in the form name,gross.
     */
    private List<String> mXLabelValues = new ArrayList<>();

    //日报日志数据
    private List<DailyNewsBean> mDailyNewsList = new ArrayList<>();
    /**
     * Start and end of the date range sent with every chart request, whichever filter triggers it;
     * the date popup replaces both.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * NO_ID until the date popup reports a choice; while it is NO_ID the date label shows the
     * default text, and the value is handed back to the popup each time it opens.
     */
    private int mCheckBoxId = View.NO_ID;
    /**
     * Holds the last non-empty chart result, so an empty response leaves the previous chart and
     * rows on screen.
     */
    private List<HomeBean.ProgressBean> mHomeProgressList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_progress;
    }

    @Override
    public void initData() {
        // The extra may be null when the screen is opened without a section.
        mSection = getIntent().getStringExtra(EXTRA_SECTION);
        // Requires the first child list to have at least one entry, since get(0) is called without
        // a check.
        mProjectName = CommonData.getInstance().getMainChildList1().get(0);  // 首页获取默认显示第一个项
        mChartSection = LoginManager.getInstance().getSection();
        // View models must exist before initView, whose listeners and defaults lead to load calls
        // on them.
        initViewModel();
        initView();

        // 首页数据
        initProgressUi();
        // mSection has been defaulted by initView here, so the summary and today's news load for
        // the checked section.
        loadData(mSection);
        mDailyViewModel.getDailyNews(mSection, DateUtil.getNowDate());
        // Admins start the chart on the first configured section, other users on the section from
        // their login; either way the value replaces the one shown in the first filter.
        if (LoginManager.getInstance().isAdmin()) {
            mChartSection = CommonData.getInstance().getSection().get(0);
            loadHomeProgressData(mChartSection, mProjectName, mStartTime, mEndTime);
        } else {
            mChartSection = LoginManager.getInstance().getSection();
            loadHomeProgressData(mChartSection, mProjectName, mStartTime, mEndTime);
        }
    }

    private void initView() {
        setPageTitle(R.string.home_grid1);

        // An empty start with today's end date is the default range, paired with the default date
        // label used while mCheckBoxId is NO_ID.
        mStartTime = "";
        mEndTime = DateUtil.getNowDate(DateUtil.ONLY_DAY);

        List<String> sectionList = CommonData.getInstance().getSection();
        LogUtil.d(TAG, "" + sectionList.toString());
        // Section buttons are rebuilt from CommonData each time, one radio button per configured
        // section.
        mSectionGroup.removeAllViews();
        for (int i = 0; i < sectionList.size(); i++) {
            String s = sectionList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_progress_section, null);
            RadioButton button = (RadioButton) view.findViewById(R.id.rb_section);
            // Each button gets a distinct id from a fixed base plus its index, because the
            // RadioGroup tracks the checked button by id.
            button.setId(0x66666 + i);
            button.setText(s);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(20, 0, 20, 0);
            // Without a passed section the first button is checked; otherwise only the button
            // whose text equals the section is checked, so a section missing from the list leaves
            // none checked.
            if (EmptyUtil.isEmpty(mSection)) {
                if (i == 0) {
                    button.setChecked(true);
                } else {
                    button.setChecked(false);
                }
            } else {
                if (!EmptyUtil.isEmpty(mSection) && mSection.equals(s)) {
                    button.setChecked(true);
                } else {
                    button.setChecked(false);
                }
            }
            mSectionGroup.addView(view, layoutParams);
        }
        // Registered after the buttons are added, so checking buttons during setup does not fire
        // loads. A change reads the section from the checked button's text and reloads the summary
        // and today's news.
        mSectionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                mSection = radioButton.getText().toString().trim();
                loadData(mSection);
                mDailyViewModel.getDailyNews(mSection, DateUtil.getNowDate());
            }
        });

        // Defaults the section to the first configured one when none was passed and the list is
        // not empty.
        if (EmptyUtil.isEmpty(mSection)) {
            if (sectionList.size() > 0) {
                mSection = sectionList.get(0);
            }
        }


        initBarChart(mChartProgress);

        mOption1Text.setSmall(true);
        mOption1Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String text) {
                // Picking a section in the first filter changes only the chart section; the
                // summary keeps using mSection.
                mChartSection = text;
                loadHomeProgressData(mChartSection, mProjectName, mStartTime, mEndTime);
            }
        });
        mOption1Text.setText(mChartSection);

        mOption2Text.setSmall(true);
        mOption2Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String text) {
                // The category index picks which item list the third filter offers; indexes 3 and
                // 4 get an empty list. This only refills the third filter and sends no request.
                parentType = index;
                switch (parentType) {
                    case 0:
                        mOption3Text.setBaseText(R.string.bridge_all);
                        mOption3Text.setData(CommonData.getInstance().getMainChildList1());
                        break;
                    case 1:
                        mOption3Text.setBaseText(R.string.road_all);
                        mOption3Text.setData(CommonData.getInstance().getMainChildList2());
                        break;
                    case 2:
                        mOption3Text.setBaseText(R.string.liang_all);
                        mOption3Text.setData(CommonData.getInstance().getMainChildList3());
                        break;
                    case 3:
                    case 4:
                        mOption3Text.setBaseText(R.string.other_all);
                        mOption3Text.setData(new ArrayList<String>());
                        break;
                }
            }
        });

        mOption3Text.setSmall(true);
        mOption3Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String text) {
                String s;
                // Empty text falls back to the category name at parentType, so the chart request
                // then names the category instead of a single item.
                if (EmptyUtil.isEmpty(text)) {
                    s = CommonData.getInstance().getMainParentList().get(parentType);
                } else {
                    s = text;
                }
                mProjectName = s;
                loadHomeProgressData(mChartSection, mProjectName, mStartTime, mEndTime);
            }
        });

        // Initial third-filter data matches the parentType default of 0.
        mOption2Text.setData(CommonData.getInstance().getMainParentList());
        mOption3Text.setBaseText(R.string.bridge_all);
        mOption3Text.setData(CommonData.getInstance().getMainChildList1());


        // Base text and data are set after setText, with the section list the admin branch also
        // reads from.
        mOption1Text.setBaseText(R.string.section_all);
        mOption1Text.setData(CommonData.getInstance().getSection());

        mMoreMessageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DailyInfoActivity.open(SmartProgressActivity.this);
            }
        });
        mMoreMessageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DailyInfoActivity.open(SmartProgressActivity.this);
            }
        });
    }

    private void initViewModel() {
        mModel = ViewModelProviders.of(this).get(SmartProgressModel.class);
        mModel.getProgressLiveData().observe(this, new Observer<ProgressBean>() {
            @Override
            public void onChanged(@Nullable ProgressBean result) {
                // Empty results are ignored, so the previous figures stay visible.
                if (EmptyUtil.isEmpty(result)) {
                    return;
                }
                LogUtil.d(TAG, "ProgressBean result: " + result.toString());
                updateUi(result);
            }
        });
        mHomeModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mHomeModel.getHomeProgressLiveData().observe(this, new Observer<List<HomeBean.ProgressBean>>() {
            @Override
            public void onChanged(@Nullable List<HomeBean.ProgressBean> result) {
                if (EmptyUtil.isEmpty(result)) {
                    return;
                }
                mHomeProgressList.clear();
                mHomeProgressList.addAll(result);
                initProgressUi();
            }
        });
        mProgressModel = ViewModelProviders.of(this).get(SmartProgressModel.class);
        mProgressModel.getWorkAreaLiveData().observe(this, new Observer<List<WorkAreaItemBean>>() {
            @Override
            public void onChanged(@Nullable List<WorkAreaItemBean> result) {
                // The list is stored in CommonData before the empty check, so an empty or null
                // result still replaces the stored work areas.
                CommonData.getInstance().setWorkAreaList(result);
                if (EmptyUtil.isEmpty(result)) {
                    return;
                }
                // A non-empty work-area result clears the chart section and reloads the chart with
                // an empty section.
                mChartSection = "";
                loadHomeProgressData(mChartSection, mProjectName, mStartTime, mEndTime);
            }
        });
        mDailyViewModel = ViewModelProviders.of(this).get(DailyViewModel.class);
        mDailyViewModel.getDailyNewsLiveData().observe(this, new Observer<List<DailyNewsBean>>() {
            @Override
            public void onChanged(@Nullable List<DailyNewsBean> result) {
                // Only null is skipped; an empty list still clears the news rows when
                // initProgressUi runs.
                if (result != null) {
                    mDailyNewsList.clear();
                    mDailyNewsList.addAll(result);
                    initProgressUi();
                }
            }
        });
    }

    /**
     * Redraws the date filter, the chart with its rows, and the news list from the current fields.
     * It runs once at start and again after each chart or news result, so a missing home bean can
     * close the screen at any of those points.
     */
    private void initProgressUi() {
        // 首页数据
        mHomeBean = CommonData.getInstance().getHomeBean();
        if (EmptyUtil.isEmpty(mHomeBean)) {
            ToastUtil.showShort("首页数据为空，请刷新后重试");
            finish();
            return;
        }

        if (mCheckBoxId == View.NO_ID) {
            mOptionDateText.setText("累计完成");
        }

        // The listener is set again on each redraw, replacing the previous one; each tap creates a
        // new popup seeded with the current choice and range.
        mOptionDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeProgressFilterPopupWindow home = new HomeProgressFilterPopupWindow(SmartProgressActivity.this, mCheckBoxId, mStartTime, mEndTime);
                home.showPopupWindow(mOption1Text);
                home.setOnFilterListener(new HomeProgressFilterPopupWindow.OnFilterListener() {
                    @Override
                    public void onConfirm(String startDate, String endDate) {
                        // Confirmed dates become the range for all later chart requests, not just
                        // this one.
                        mStartTime = startDate;
                        mEndTime = endDate;
                        loadHomeProgressData(mChartSection, mProjectName, startDate, endDate);
                    }

                    @Override
                    public void onCallback(String result, int checkBoxId) {
                        // Updates the date label and the second hint text to match the chosen
                        // checkbox; an id not in the switch leaves the hint unchanged.
                        mOptionDateText.setText(result);
                        mCheckBoxId = checkBoxId;
                        switch (mCheckBoxId) {
                            case R.id.cb_date1:
                                mHint2Text.setText("开累");
                                break;
                            case R.id.cb_date2:
                                mHint2Text.setText("今日完成");
                                break;
                            case R.id.cb_date3:
                                mHint2Text.setText("本周完成");
                                break;
                            case R.id.cb_date4:
                                mHint2Text.setText("本月完成");
                                break;
                            case R.id.cb_date5:
                                mHint2Text.setText("自定义");
                                break;
                        }
                    }
                });
            }
        });

        //进度柱状图
        if (!EmptyUtil.isEmpty(mHomeProgressList)) {
            // Chart and rows are only redrawn when there is data, so an empty list keeps the old
            // chart.
            setBarData(mChartProgress, mHomeProgressList);
            mChartProgress.animateY(500);
            mChartProgress.invalidate();

            //进度
            mProgressContentView.removeAllViews();
            for (int i = 0; i < mHomeProgressList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_home_child_progress, null);
                TextView nameText = (TextView) view.findViewById(R.id.tv_name);
                TextView allNumText = (TextView) view.findViewById(R.id.tv_all_num);
                TextView completeNumText = (TextView) view.findViewById(R.id.tv_complete_num);
                TextView percentText = (TextView) view.findViewById(R.id.tv_percent);
                HomeBean.ProgressBean progressBean = mHomeProgressList.get(i);
                String allNum = progressBean.getGross();
                String completeNum = progressBean.getAccomplish();
                nameText.setText(progressBean.getName());
                // Values containing a comma go through AppUtil.getSpannable; values without one
                // are shown as is.
                if (allNum.contains(",")) {
                    allNumText.setText(AppUtil.getSpannable(this, allNum));
                } else {
                    allNumText.setText(allNum);
                }
                if (completeNum.contains(",")) {
                    completeNumText.setText(AppUtil.getSpannable(this, completeNum));
                } else {
                    completeNumText.setText(completeNum);
                }
                percentText.setText(progressBean.getPercent() + "%");
                mProgressContentView.addView(view);
            }
        }

        //今日动态
        if (mDailyNewsList != null) {
            // Rows are cleared first so each redraw does not add duplicates.
            mMessageContentView.removeAllViews();
            for (int i = 0; i < mDailyNewsList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_today_message, null);
                TextView titleText = (TextView) view.findViewById(R.id.tv_message_title);
                TextView dateText = (TextView) view.findViewById(R.id.tv_message_date);
                TextView contentText = (TextView) view.findViewById(R.id.tv_message_content);
                View lineTop = view.findViewById(R.id.line_top);
                View lineBottom = view.findViewById(R.id.line_bottom);

                // The top connector is hidden on the first row and the bottom one on the last, so
                // the lines only join neighbours; with three rows, row 0 shows only bottom, row 1
                // both and row 2 only top, and a single row shows neither.
                if (i == 0) {
                    lineTop.setVisibility(View.INVISIBLE);
                    lineBottom.setVisibility(mDailyNewsList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
                } else if (i == (mDailyNewsList.size() - 1)) {
                    lineTop.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.INVISIBLE);
                } else {
                    lineTop.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.VISIBLE);
                }

                DailyNewsBean dailyNewsBean = mDailyNewsList.get(i);
                titleText.setText(dailyNewsBean.getBD());
                // The report time is converted with the full date-time pattern before display.
                dateText.setText(AppUtil.switchTime(DateUtil.ALL_TIME, dailyNewsBean.getTBSJ()));
                contentText.setText(dailyNewsBean.getBZ());
                mMessageContentView.addView(view);
            }
        }
    }

    /**
     * Handles the three navigation buttons; the progress list needs a non-empty section and stops
     * with a toast otherwise.
     */
    @OnClick({R.id.btn_progress, R.id.btn_create_daily, R.id.ll_delay_project})
    public void onBindClick(View view){
        switch (view.getId()){
            //进入项目进度列表
            case R.id.btn_progress:
                if(EmptyUtil.isEmpty(mSection)){
                    ToastUtil.showShort("标段为空，请刷新首页重新获取");
                    return;
                }
                ProgressListActivity.open(SmartProgressActivity.this, mSection);
                break;
            case R.id.btn_create_daily:
                DailyListActivity.open(SmartProgressActivity.this);
                break;
            case R.id.ll_delay_project:
                // The delay list is opened with mSection even when it is empty.
                DelayProjectActivity.open(SmartProgressActivity.this, mSection);
                break;
        }
    }
    /**
     * Asks for the section summary; the result arrives in the progress observer and reaches
     * updateUi.
     */
    private void loadData(String section) {
        mModel.getProgressData(section);
    }

    /**
     * Asks for per-item chart data; the result arrives in the home progress observer, which
     * redraws through initProgressUi.
     */
    public void loadHomeProgressData(String section, String projectName, String startTime, String endTime) {
        mHomeModel.getHomeItemProgress(section, projectName, startTime, endTime);
    }

    /**
     * Fills the summary texts and bars. Bars 1 and 2 use the percentages as given; bars 3 and 4
     * are derived ratios.
     */
    private void updateUi(ProgressBean result) {
        mProgressText.setText(AppUtil.dealPercent(result.getPercentCompleted()));
        mProgressPlanText.setText(AppUtil.dealNum(result.getTargetAdvancePercentage()));
        mOutputText.setText(AppUtil.dealNum(result.getCompletedOutputValue()));
        mOutputAllText.setText(AppUtil.dealNum(result.getGrossOutput()));
        mDayText.setText(AppUtil.dealNum(result.getDay()));
        mSumDayText.setText(AppUtil.dealNum(result.getSumDay()));

        AppUtil.setProgress(result.getPercentCompleted(), mHome1Bar);
        AppUtil.setProgress(result.getTargetAdvancePercentage(), mHome2Bar);

        // Output share is completed over gross rounded to 2 decimals, then times 100 with no
        // decimals; 30 over 120 gives 0.25, then 25. Rounding first loses detail: 1 over 3 gives
        // 0.33, then 33.
        String output = BigDecimalUtil.div(AppUtil.dealNum(result.getCompletedOutputValue()), AppUtil.dealNum(result.getGrossOutput()), 2);
        output = BigDecimalUtil.mul(output, "100", 0);
        AppUtil.setProgress(output, mHome3Bar);

        // Elapsed days over total days, computed the same way; 45 over 180 gives 0.25, then 25.
        String day = BigDecimalUtil.div(AppUtil.dealNum(result.getDay()), AppUtil.dealNum(result.getSumDay()), 2);
        day = BigDecimalUtil.mul(day, "100", 0);
        AppUtil.setProgress(day, mHome4Bar);

        mProjectText.setText(AppUtil.dealNum(result.getAreProject()));
        mProjectAllText.setText(AppUtil.dealNum(result.getProjectAll()));
    }

    /**
     * 初始化柱状图
     */
    private void initBarChart(BarChart barChart) {
        // The selection listener has empty bodies, so tapping a bar has no effect here.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });

        ChartUtil.initBarChartProgress(barChart);
        // Extra bottom space leaves room for the axis labels, which can span several lines.
        barChart.setExtraBottomOffset(10f);

    }

    /**
     * 首页 设置柱状图属性
     *
     * @param barChart
     */
    public void setBarData(BarChart barChart, List<HomeBean.ProgressBean> mProgressListBeans) {
        // Colour lists are built only on the first call.
        if (EmptyUtil.isEmpty(mBarColors)) {
            initBarColors();
            initTextBarColors();
        }
        mXLabelValues.clear();
        int count = mProgressListBeans.size();
        ArrayList<BarEntry> entries = new ArrayList<>();
        float val;
        for (int i = 0; i < count; i++) {
            HomeBean.ProgressBean bean = mProgressListBeans.get(i);
            String percent = bean.getPercent();
            // A missing or "NaN" percent is charted as 0; any other value is parsed as a float, so
            // "45.5" gives a bar of 45.5.
            if (EmptyUtil.isEmpty(percent)) {
                percent = "0";
            } else {
                if (percent.equals("NaN")) {
                    percent = "0";
                }
            }
            val = Float.parseFloat(percent);
            BarEntry barEntry = new BarEntry(i, val);
            entries.add(barEntry);
            String gross;
            // Only the part before the first comma is used in the label; a gross of "12,5" puts
            // "12" after the name.
            if (bean.getGross().contains(",")) {
                gross = bean.getGross().split(",")[0];
            } else {
                gross = bean.getGross();
            }
            mXLabelValues.add(AppUtil.getMoreLines(mProgressListBeans.get(i).getName()) + "," + gross);
        }
        // Later calls swap only the values into the existing data set and notify both data and
        // chart so ranges are recomputed; colours and the value formatter from the first call are
        // kept.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(entries);
            barChart.getData().setBarWidth(0.3f);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet;
            //得到BarDataSet
            barDataSet = new BarDataSet(entries, "");
            //没有图标
            barDataSet.setDrawIcons(false);
            //设置label
            barDataSet.setStackLabels(new String[]{"", ""});
            //设置颜色
            barDataSet.setColors(mBarColors);
            barDataSet.setValueTextColors(mBarTextColors);
            //数据显示格式
            barDataSet.setValueFormatter(new BarTopValueFormatter(mProgressListBeans));
            List<IBarDataSet> sets = new ArrayList<>();
            sets.add(barDataSet);
            BarData data = new BarData(sets);
            //设置柱宽和数值文字大小
            data.setBarWidth(0.30f);
            data.setValueTextSize(10f);
            barChart.setData(data);
        }
        barChart.getXAxis().setTextSize(10);
        //设置x轴值格式化
        ChartUtil.setBarChartXValueFormatter(this, barChart, mXLabelValues, 4);
    }

    /**
     * 柱状图颜色数组
     */
    private void initBarColors() {
        // Five bar colours; MPAndroidChart picks a colour by bar index modulo the list size, so
        // the sixth bar reuses the first.
        mBarColors.add(Color.rgb(220, 170, 79));
        mBarColors.add(Color.rgb(192, 213, 239));
        mBarColors.add(Color.rgb(72, 130, 198));
        mBarColors.add(Color.rgb(134, 186, 142));
        mBarColors.add(Color.rgb(162, 216, 201));
    }

    /**
     * The same five colours shifted by one place, so each bar's value text differs in colour from
     * its bar.
     */
    private void initTextBarColors(){
        mBarTextColors.add(Color.rgb(192, 213, 239));
        mBarTextColors.add(Color.rgb(72, 130, 198));
        mBarTextColors.add(Color.rgb(134, 186, 142));
        mBarTextColors.add(Color.rgb(162, 216, 201));
        mBarTextColors.add(Color.rgb(220, 170, 79));
    }

    /**
     * Opens without a section, so the first configured section is preselected.
     */
    public static void open(Context context){
        open(context, null);
    }

    /**
     * Starts the screen with a section to preselect; null is allowed.
     */
    public static void open(Context context, String section){
        Intent intent = new Intent(context, SmartProgressActivity.class);
        intent.putExtra(EXTRA_SECTION, section);
        context.startActivity(intent);
    }
}
