/*
 * Builds the home screen as one RecyclerView list: a banner with eight shortcut tiles, an overall
 * progress card, one card per output section, a combined card with filters, a bar chart, progress
 * rows, news rows and headcount figures, then one card per headcount section. The fragment pushes
 * data in through the set methods. Each setter replaces a backing list and calls
 * notifyDataSetChanged, so every card is rebound. getItemViewType and onBindViewHolder both take
 * positions from mType1List's size, so the section cards and the combined card move together when
 * that list changes. The combined card's filters keep the section, project name and date range in
 * adapter fields and pass all four to HomeFragment.loadHomeProgressData on every change.
 */
package com.priverex.railway.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.railway.app.R;
import com.priverex.railway.app.bean.BannerBean;
import com.priverex.railway.app.bean.DailyNewsBean;
import com.priverex.railway.app.bean.HomeBean;
import com.priverex.railway.app.bean.HomeQuestionBean;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.net.api.ApiConstants;
import com.priverex.railway.app.ui.activity.DailyInfoActivity;
import com.priverex.railway.app.ui.activity.FaceRecognitionActivity;
import com.priverex.railway.app.ui.activity.LocationActivity;
import com.priverex.railway.app.ui.activity.SafeMassActivity;
import com.priverex.railway.app.ui.activity.SmartProgressActivity;
import com.priverex.railway.app.ui.activity.StatisticsActivity;
import com.priverex.railway.app.ui.activity.VideoActionActivity;
import com.priverex.railway.app.ui.activity.WebViewActivity;
import com.priverex.railway.app.ui.fragment.HomeFragment;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.BigDecimalUtil;
import com.priverex.railway.app.util.ChartUtil;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.GlideUtil;
import com.priverex.railway.app.weight.CircularProgressView;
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
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeAdapter extends RecyclerView.Adapter {

    private final String TAG = this.getClass().getSimpleName();

    private Context mContext;
    private HomeFragment mFragment;
    private LinearLayoutManager mManager;
    private HomeBean mHomeBean;
    private List<BannerBean> mBannerList;
    /**
     * Output rows for the per-section cards. Its size fixes where the combined card and the
     * headcount cards sit in the list.
     */
    private List<HomeBean.OutPutBean> mType1List;
    private List<HomeBean.PeopleNumberBean> mType2List;
    /**
     * Rows shared by the bar chart and the progress rows in the combined card. It is filled in
     * place by setHomeProgressList.
     */
    private List<HomeBean.ProgressBean> mHomeProgressList;
    private List<DailyNewsBean> mDailyNewsList;
    private HomeQuestionBean mHomeQuestionBean;
    /**
     * Filled lazily with five colours on the first setBarData call. The chart reuses these colours
     * for every later bar.
     */
    private List<Integer> mBarColors = new ArrayList<>();
    private List<Integer> mBarTextColors = new ArrayList<>();
    /**
     * X-axis labels, rebuilt on each setBarData call. Each label has the form "name,gross", for
     * example "<multi-line name>,1200" for a gross of "1200,m".
     */
    private List<String> mXLabelValues = new ArrayList<>();
    private List<String> mXLineLabelValues = new ArrayList<>();
    /**
     * Section filter value. It stays null until the user picks a section, and is passed as is to
     * the fragment's load call.
     */
    private String mSection;
    private String mStartTime;
    private String mEndTime;
    private String mProjectName;
    /**
     * Index picked in the second filter. The third filter uses it to choose a default project name
     * from the main parent list when its own text is empty.
     */
    private int parentType;
    /**
     * Guards the one-time setup of the chart and the filter lists, so later rebinds of the
     * combined card keep the filter values the user chose.
     */
    private boolean isFirst = true;
    /**
     * View id of the date option last checked in the filter popup. It stays View.NO_ID until the
     * user picks one, and is handed back to each new popup so the popup opens with that option
     * checked.
     */
    private int mCheckBoxId = View.NO_ID;

    public HomeAdapter(HomeFragment fragment) {
        // The fragment must already be attached, since its context is read once here and used for
        // every inflate and every activity launch.
        mContext = fragment.getContext();
        mFragment = fragment;
        mHomeBean = new HomeBean();
        mBannerList = new ArrayList<>();
        mType1List = new ArrayList<>();
        mType2List = new ArrayList<>();
        mHomeProgressList = new ArrayList<>();
        mDailyNewsList = new ArrayList<>();
        // The date range starts open at the front (empty start) and ends today; those are the
        // values sent with the first filter-driven load.
        mStartTime = "";
        mEndTime = DateUtil.getNowDate(DateUtil.ONLY_DAY);
        // Needs the first child list in CommonData to hold at least one entry, or get(0) throws
        // when the adapter is built.
        mProjectName = CommonData.getInstance().getMainChildList1().get(0);
    }

    public void setBannerData(List<BannerBean> list) {
        // A null or empty list is ignored, so the banner keeps its previous pages instead of going
        // blank.
        if (!EmptyUtil.isEmpty(list)) {
            mBannerList.clear();
            mBannerList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setHomeQuestionData(HomeQuestionBean homeQuestionBean) {
        // A null bean is ignored; the three question counts then keep their last values, or stay
        // unset if none has arrived.
        if (homeQuestionBean != null) {
            mHomeQuestionBean = homeQuestionBean;
            notifyDataSetChanged();
        }
    }

    public void setListData(HomeBean bean) {
        if (bean == null) {
            return;
        }
        // Replaced before any list check, so the progress card and the headcount figures always
        // show the newest bean, even when its sub-lists are empty.
        mHomeBean = bean;

        // The same bean is also handed to the shared CommonData store, so screens outside this
        // adapter can read its progress data.
        CommonData.getInstance().setProgressList(bean);
        List<HomeBean.OutPutBean> outPutList = bean.getOutPut();
        // An empty output list leaves the old section cards in place. Item count and positions
        // therefore change only when real data arrives.
        if (!EmptyUtil.isEmpty(outPutList)) {
            mType1List.clear();
            mType1List.addAll(outPutList);
        }
        //安全台账
        List<HomeBean.PeopleNumberBean> peopleNumberBeanList = bean.getPeopleNumber();
        if (!EmptyUtil.isEmpty(peopleNumberBeanList)) {
            mType2List.clear();
            mType2List.addAll(peopleNumberBeanList);
        }
        // A full refresh is needed because a change to mType1List's size moves the combined card
        // and every headcount card.
        notifyDataSetChanged();
    }

    public void setHomeProgressList(List<HomeBean.ProgressBean> list) {
        // Empty input is ignored, which is also why the progress rows in the combined card are
        // never cleared to nothing.
        if (!EmptyUtil.isEmpty(list)) {
            mHomeProgressList.clear();
            mHomeProgressList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setDailyNewsList(List<DailyNewsBean> list) {
        // Unlike the other setters this one has no emptiness check: an empty list clears the news
        // block.
        mDailyNewsList.clear();
        mDailyNewsList.addAll(list);
        notifyDataSetChanged();
    }

    public void setManager(LinearLayoutManager manager) {
        mManager = manager;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder;
        if (type == ItemType.TYPE_ITEM_BANNER) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, viewGroup, false);
            viewHolder = new ItemBannerViewHolder(itemView);
        } else if (type == ItemType.TYPE_ITEM_PROGRESS) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_progress, viewGroup, false);
            viewHolder = new ItemProgressViewHolder(itemView);
        } else if (type == ItemType.TYPE_ITEM_TYPE1) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type1, viewGroup, false);
            viewHolder = new ItemType1ViewHolder(itemView);
        } else if (type == ItemType.TYPE_ITEM_PERSON) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_person, viewGroup, false);
            viewHolder = new ItemPersonViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type2, viewGroup, false);
            viewHolder = new ItemType2ViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemBannerViewHolder) {
            final ItemBannerViewHolder holder = (ItemBannerViewHolder) viewHolder;
            // Pages are reset on every bind, and start() then begins auto-scroll again with the
            // current mBannerList.
            holder.mBannerView.setPages(mBannerList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            holder.mBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {

                }
            });
            // The only padding applied is 10 at the bottom, which lifts the page indicator off the
            // banner's lower edge.
            holder.mBannerView.setIndicatorPadding(0, 0, 0, 10);
            holder.mBannerView.start();

            //智慧进度
            holder.mGrid1View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SmartProgressActivity.open(mContext);
                }
            });
            //安全统计
            holder.mGrid2View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsActivity.open(mContext);
                }
            });
            //安全检查大频次登记
            holder.mGrid3View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SafeMassActivity.open(mContext);
                }
            });
            //考试系统
            holder.mGrid4View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.open(mContext, mContext.getString(R.string.exam_test_title), ApiConstants.URL_EXAM_TEST);
                }
            });
            //地图
            holder.mGrid5View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocationActivity.open(mContext);
                }
            });
            //视频调度
            holder.mGrid6View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoActionActivity.open(mContext);
                }
            });
            //天气预报
            holder.mGrid7View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The widget page opens in the shared web view with the weather tile's title
                    // from resources.
                    WebViewActivity.open(mContext, mContext.getResources().getString(R.string.home_grid7), "https://widget-page.heweather.net/h5/index.html?bg=1&md=0123456&lc=accu&key=YOUR_API_KEY");
                }
            });
            //考勤
            holder.mGrid8View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FaceRecognitionActivity.open(mContext);
                }
            });
        } else if (viewHolder instanceof ItemProgressViewHolder && position == 1) {
            ItemProgressViewHolder holder = (ItemProgressViewHolder) viewHolder;
            // Card-wide totals read from mHomeBean. Before setListData runs this is the empty bean
            // made in the constructor, so the card shows whatever AppUtil makes of missing values.
            holder.mProgressText.setText(AppUtil.dealPercent(mHomeBean.getPercentCompleted()));
            holder.mProgressPlanText.setText(AppUtil.dealNum(mHomeBean.getTargetAdvancePercentage()));
            holder.mOutputText.setText(AppUtil.dealNum(mHomeBean.getCompletedOutputValue()));
            holder.mOutputAllText.setText(AppUtil.dealNum(mHomeBean.getGrossOutput()));
            holder.mDayText.setText(AppUtil.dealNum(mHomeBean.getDay()));
            holder.mSumDayText.setText(AppUtil.dealNum(mHomeBean.getSumDay()));
            holder.mProjectText.setText(AppUtil.dealNum(mHomeBean.getAreProject()));
            holder.mProjectAllText.setText(AppUtil.dealNum(mHomeBean.getProjectAll()));

            // The first two bars take their percentages straight from the bean. The next two
            // derive them as done over total: for example, 350 of 1000 gives 0.35 after div with
            // 2, then 35 after mul by 100 with 0.
            AppUtil.setProgress(mHomeBean.getPercentCompleted(), holder.mHome1Bar);
            AppUtil.setProgress(mHomeBean.getTargetAdvancePercentage(), holder.mHome2Bar);
            AppUtil.setProgress(BigDecimalUtil.mul(BigDecimalUtil.div(AppUtil.dealNum(mHomeBean.getCompletedOutputValue()), AppUtil.dealNum(mHomeBean.getGrossOutput()), 2), "100", 0), holder.mHome3Bar);
            AppUtil.setProgress(BigDecimalUtil.mul(BigDecimalUtil.div(AppUtil.dealNum(mHomeBean.getDay()), AppUtil.dealNum(mHomeBean.getSumDay()), 2), "100", 0), holder.mHome4Bar);

            holder.mProgressBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入智慧进度
                    SmartProgressActivity.open(mContext);
                }
            });
        } else if (viewHolder instanceof ItemType1ViewHolder && (position > 1 && position <= mType1List.size() + 1)) {
            ItemType1ViewHolder holder = (ItemType1ViewHolder) viewHolder;
            HomeBean.OutPutBean bean = mType1List.get(position - 2);
            holder.mSectionText.setText(bean.getSection());
            holder.mOutputText.setText(AppUtil.dealNum(bean.getCompletedOutputValue()));
            holder.mOutputAllText.setText(AppUtil.dealNum(bean.getGrossOutput()));
            holder.mProjectText.setText(AppUtil.dealNum(bean.getAreProject()));
            holder.mProjectAllText.setText(AppUtil.dealNum(bean.getProjectAll()));
            holder.mPercentComplete.setText(AppUtil.dealPercent(bean.getPercentCompleted()));

            AppUtil.setProgress(bean.getPercentCompleted(), holder.mItem1Bar);
            AppUtil.setProgress(BigDecimalUtil.mul(BigDecimalUtil.div(AppUtil.dealNum(bean.getCompletedOutputValue()), AppUtil.dealNum(bean.getGrossOutput()), 2), "100", 0), holder.mItem2Bar);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the progress screen already narrowed to this card's section, whereas
                    // the tile and button above open it without a section.
                    SmartProgressActivity.open(mContext, bean.getSection());
                }
            });
        } else if (viewHolder instanceof ItemPersonViewHolder) {
            final ItemPersonViewHolder holder = (ItemPersonViewHolder) viewHolder;
            holder.mOption1Text.setSmall(true);
            // Any section change reloads progress with the current project name and date range.
            // The first two filters do not reset each other.
            holder.mOption1Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
                @Override
                public void onFilterTextChange(int position, String text) {
                    mSection = text;
                    mFragment.loadHomeProgressData(mSection, mProjectName, mStartTime, mEndTime);
                }
            });

            holder.mOption2Text.setSmall(true);
            holder.mOption2Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
                @Override
                public void onFilterTextChange(int position, String text) {
                    parentType = position;
                    switch (parentType) {
                        case 0:
                            holder.mOption3Text.setBaseText(R.string.bridge_all);
                            holder.mOption3Text.setData(CommonData.getInstance().getMainChildList1());
                            break;
                        case 1:
                            holder.mOption3Text.setBaseText(R.string.road_all);
                            holder.mOption3Text.setData(CommonData.getInstance().getMainChildList2());
                            break;
                        case 2:
                            holder.mOption3Text.setBaseText(R.string.liang_all);
                            holder.mOption3Text.setData(CommonData.getInstance().getMainChildList3());
                            break;
                        case 3:
                        // Categories 3 and 4 share one heading and get no child entries, so the
                        // third filter has nothing to list.
                        case 4:
                            holder.mOption3Text.setBaseText(R.string.other_all);
                            holder.mOption3Text.setData(new ArrayList<String>());
                            break;
                    }
                }
            });

            holder.mOption3Text.setSmall(true);
            holder.mOption3Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
                @Override
                public void onFilterTextChange(int position, String text) {
                    //当不选择具体分类名时，使用默认选择的数据
                    if (EmptyUtil.isEmpty(text)) {
                        // An empty pick means "all of this category". The project name then
                        // becomes the category name at parentType, e.g. index 1 reads entry 1 of
                        // the main parent list.
                        text = CommonData.getInstance().getMainParentList().get(parentType);
                    }
                    mProjectName = text;
                    mFragment.loadHomeProgressData(mSection, mProjectName, mStartTime, mEndTime);
                }
            });

            // Chart styling and the filter lists are set up only on the first bind. If they were
            // set again, a later rebind would reset the filters the user already chose.
            if (isFirst) {
                initBarChart(holder.mChartProgress);
                holder.mOption1Text.setBaseText(R.string.section_all);
                holder.mOption1Text.setData(CommonData.getInstance().getSection());
                // The section filter starts on the logged-in user's section. No reload is fired
                // here, so mSection keeps its last value until the user picks.
                holder.mOption1Text.setText(LoginManager.getInstance().getSection());

                holder.mOption2Text.setData(CommonData.getInstance().getMainParentList());
                holder.mOption3Text.setBaseText(R.string.bridge_all);
                holder.mOption3Text.setData(CommonData.getInstance().getMainChildList1());
                isFirst = false;
            }

            // Until the user confirms a date option, the label shows the cumulative default, which
            // matches the open start date set in the constructor.
            if (mCheckBoxId == View.NO_ID) {
                //默认显示为累计完成
                holder.mOptionDateText.setText("累计完成");
            }
            holder.mOptionDateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is built on each tap and seeded with the current option id and
                    // dates, so it reopens in the last confirmed state.
                    HomeProgressFilterPopupWindow popupWindow = new HomeProgressFilterPopupWindow(mContext, mCheckBoxId, mStartTime, mEndTime);
                    popupWindow.showPopupWindow(holder.mOption1Text);
                    popupWindow.setOnFilterListener(new HomeProgressFilterPopupWindow.OnFilterListener() {
                        @Override
                        public void onConfirm(String startTime, String endTime) {
                            mStartTime = startTime;
                            mEndTime = endTime;
                            mFragment.loadHomeProgressData(mSection, mProjectName, mStartTime, mEndTime);
                        }

                        @Override
                        public void onCallback(String text, int id) {
                            holder.mOptionDateText.setText(text);
                            mCheckBoxId = id;
                            // Maps the checked option to the chart's caption. An id outside the
                            // five date options updates the label but leaves the caption
                            // unchanged.
                            switch (mCheckBoxId) {
                                case R.id.cb_date1:
                                    holder.mHint2Text.setText("开累");
                                    break;
                                case R.id.cb_date2:
                                    holder.mHint2Text.setText("今日完成");
                                    break;
                                case R.id.cb_date3:
                                    holder.mHint2Text.setText("本周完成");
                                    break;
                                case R.id.cb_date4:
                                    holder.mHint2Text.setText("本月完成");
                                    break;
                                case R.id.cb_date5:
                                    //自定义
                                    holder.mHint2Text.setText("自定义");
                                    break;
                            }
                        }
                    });
                }
            });

            // The chart is rebuilt from mHomeProgressList on every bind and then redrawn with a
            // 500 ms rise along the y axis.
            setBarData(holder.mChartProgress, mHomeProgressList);
            holder.mChartProgress.animateY(500);
            holder.mChartProgress.invalidate();

            //进度
            if (!EmptyUtil.isEmpty(mHomeProgressList)) {
                // Old rows are removed before inflating, so rebinding does not stack duplicates.
                // The inflate passes no parent, which means the row layout's own root layout
                // params are not applied.
                holder.mProgressContentView.removeAllViews();
                for (int i = 0; i < mHomeProgressList.size(); i++) {
                    View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_child_progress, null);

                    TextView nameText = (TextView) v.findViewById(R.id.tv_name);
                    TextView allNumText = (TextView) v.findViewById(R.id.tv_all_num);
                    TextView completeNumText = (TextView) v.findViewById(R.id.tv_complete_num);
                    TextView percentText = (TextView) v.findViewById(R.id.tv_percent);

                    HomeBean.ProgressBean bean = mHomeProgressList.get(i);
                    String all_num = bean.getGross();
                    String complete_num = bean.getAccomplish();
                    nameText.setText(bean.getName());
                    // Values holding a comma, such as "1200,m", are styled by
                    // AppUtil.getSpannable; plain values are shown as they are.
                    if (all_num.contains(",")) {
                        allNumText.setText(AppUtil.getSpannable(mContext, all_num));
                    } else {
                        allNumText.setText(all_num);
                    }
                    if (complete_num.contains(",")) {
                        completeNumText.setText(AppUtil.getSpannable(mContext, complete_num));
                    } else {
                        completeNumText.setText(complete_num);
                    }
                    percentText.setText(bean.getPercent() + "%");

                    holder.mProgressContentView.addView(v);
                }
            }

            //今日信息
            if (mDailyNewsList != null) {
                holder.mMessageContentView.removeAllViews();
                for (int i = 0; i < mDailyNewsList.size(); i++) {
                    View v = LayoutInflater.from(mContext).inflate(R.layout.item_today_message, null);
                    TextView messageTitleText = (TextView) v.findViewById(R.id.tv_message_title);
                    TextView messageDateText = (TextView) v.findViewById(R.id.tv_message_date);
                    TextView messageContentText = (TextView) v.findViewById(R.id.tv_message_content);

                    View lineTop = v.findViewById(R.id.line_top);
                    View lineBottom = v.findViewById(R.id.line_bottom);
                    // Rows are joined by a timeline line: the first row hides its top half and the
                    // last row hides its bottom half. With three rows, row 0 shows bottom only,
                    // row 1 shows both and row 2 shows top only; a single row shows neither.
                    if (i == 0) {
                        lineTop.setVisibility(View.INVISIBLE);
                        lineBottom.setVisibility(mDailyNewsList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
                    } else if (i == mDailyNewsList.size() - 1) {
                        lineTop.setVisibility(View.VISIBLE);
                        lineBottom.setVisibility(View.INVISIBLE);
                    } else {
                        lineTop.setVisibility(View.VISIBLE);
                        lineBottom.setVisibility(View.VISIBLE);
                    }

                    DailyNewsBean bean = mDailyNewsList.get(i);
                    messageTitleText.setText(bean.getBD());
                    // The timestamp is reformatted with the full date-time pattern before display.
                    messageDateText.setText(AppUtil.switchTime(DateUtil.ALL_TIME, bean.getTBSJ()));
                    messageContentText.setText(bean.getBZ());
                    holder.mMessageContentView.addView(v);
                }
            }
            holder.mMoreMessageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //今日信息
                    DailyInfoActivity.open(mContext);
                }
            });
            holder.mMoreMessageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //今日信息
                    DailyInfoActivity.open(mContext);
                }
            });

            //实名制
            holder.mPersonText.setText(AppUtil.dealNum(mHomeBean.getHeadcount()));
            holder.mPersonAllText.setText(AppUtil.dealNum(mHomeBean.getHeadcountOnJob()));
            holder.mPassRateText.setText(AppUtil.dealNum(mHomeBean.getPassRate()));
            // Share of on-job staff counted, as a fraction first. For example, 45 of 60 gives
            // 0.75, which becomes 75 after mul by 100, and that value drives the ring.
            String percent1 = BigDecimalUtil.div(AppUtil.dealNum(mHomeBean.getHeadcount()), AppUtil.dealNum(mHomeBean.getHeadcountOnJob()), 2);
            holder.mItem1Bar.setProgress(AppUtil.dealCircularProgress(BigDecimalUtil.mul(percent1, "100", 0)));
            holder.mItem2Bar.setProgress(AppUtil.dealCircularProgress(mHomeBean.getPassRate()));

            // The question counts are filled only once setHomeQuestionData has supplied a bean;
            // until then the views keep their layout defaults.
            if (mHomeQuestionBean != null) {
                holder.mQuestion1Text.setText(mHomeQuestionBean.getDb());
                holder.mQuestion2Text.setText(mHomeQuestionBean.getAq());
                holder.mQuestion3Text.setText(mHomeQuestionBean.getZl());
            }
            holder.mQuestionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入安全大频次登记
                    AppUtil.openSafeActivity(mContext);
                }
            });
        } else if (viewHolder instanceof ItemType2ViewHolder && position > mType1List.size() + 1 + 1) {
            ItemType2ViewHolder holder = (ItemType2ViewHolder) viewHolder;
            HomeBean.PeopleNumberBean bean = mType2List.get(position - (mType1List.size() + 1 + 1 + 1));
            holder.mSectionText.setText(bean.getSection());
            holder.mPersonText.setText(AppUtil.dealNum(bean.getHeadcount()));
            holder.mPersonAllText.setText(AppUtil.dealNum(bean.getHeadcountOnJob()));
            holder.mPercentText.setText(AppUtil.dealPercent(bean.getPassRate()));

            // Same done-over-total method as the progress card, here using counted heads over
            // heads on the job.
            AppUtil.setProgress(BigDecimalUtil.mul(BigDecimalUtil.div(AppUtil.dealNum(bean.getHeadcount()), AppUtil.dealNum(bean.getHeadcountOnJob()), 2), "100", 0), holder.mItem1Bar);
            AppUtil.setProgress(bean.getPassRate(), holder.mItem2Bar);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入安全统计页面
                    String section = LoginManager.getInstance().getSection();
                    String type = "";
                    if (!LoginManager.getInstance().isAdmin()) {
                        type = bean.getSection();
                    }
                    StatisticsActivity.open(mContext, section, type);
                }
            });
        }
    }

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder. The numbers only need
     * to be distinct.
     */
    public static class ItemType {
        public static final int TYPE_ITEM_BANNER = 0;//banner
        public static final int TYPE_ITEM_PROGRESS = 1;//进度
        public static final int TYPE_ITEM_TYPE1 = 2;//分类
        public static final int TYPE_ITEM_PERSON = 3;//实名制
        public static final int TYPE_ITEM_TYPE2 = 4;//安全台账
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed slots 0 and 1, then n section cards, then the combined card, then the headcount
        // cards. For example, with n = 2: positions 2 and 3 are sections, 4 is the combined card
        // and 5 onward are headcount cards.
        if (position == 0) {
            return ItemType.TYPE_ITEM_BANNER;
        } else if (position == 1) {
            return ItemType.TYPE_ITEM_PROGRESS;
        } else if (position > 1 && position <= mType1List.size() + 1) {
            return ItemType.TYPE_ITEM_TYPE1;
        } else if (position == mType1List.size() + 1 + 1) {
            return ItemType.TYPE_ITEM_PERSON;
        } else {
            return ItemType.TYPE_ITEM_TYPE2;
        }
    }

    @Override
    public int getItemCount() {
        // Three fixed cards (banner, progress, combined) plus both lists, so with empty lists the
        // screen still shows those three cards.
        return 2 + 1 + mType1List.size() + mType2List.size();
    }

    /**
     * ButterKnife binds each annotated field to the view with that id in the banner layout. There
     * is one tile view per shortcut opened in onBindViewHolder.
     */
    public class ItemBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        MZBannerView mBannerView;
        @BindView(R.id.tv_home_grid1)
        TextView mGrid1View;
        @BindView(R.id.tv_home_grid2)
        TextView mGrid2View;
        @BindView(R.id.tv_home_grid3)
        TextView mGrid3View;
        @BindView(R.id.tv_home_grid4)
        TextView mGrid4View;
        @BindView(R.id.tv_home_grid5)
        TextView mGrid5View;
        @BindView(R.id.tv_home_grid6)
        TextView mGrid6View;
        @BindView(R.id.tv_home_grid7)
        TextView mGrid7View;
        @BindView(R.id.tv_home_grid8)
        TextView mGrid8View;

        public ItemBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for the overall progress card. The four bars pair with the four number rows that
     * onBindViewHolder fills.
     */
    public class ItemProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_progress)
        TextView mProgressText;
        @BindView(R.id.tv_progress_plan)
        TextView mProgressPlanText;
        @BindView(R.id.tv_output_all)
        TextView mOutputAllText;
        @BindView(R.id.tv_output)
        TextView mOutputText;
        @BindView(R.id.tv_day)
        TextView mDayText;
        @BindView(R.id.tv_sum_day)
        TextView mSumDayText;
        @BindView(R.id.tv_project)
        TextView mProjectText;
        @BindView(R.id.tv_project_all)
        TextView mProjectAllText;

        @BindView(R.id.pb_home1)
        ProgressBar mHome1Bar;
        @BindView(R.id.pb_home2)
        ProgressBar mHome2Bar;
        @BindView(R.id.pb_home3)
        ProgressBar mHome3Bar;
        @BindView(R.id.pb_home4)
        ProgressBar mHome4Bar;
        @BindView(R.id.btn_progress)
        View mProgressBtn;

        public ItemProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for one output section card. The pass-rate id here holds the section's completion
     * percent.
     */
    public class ItemType1ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_section)
        TextView mSectionText;
        @BindView(R.id.tv_output_all)
        TextView mOutputAllText;
        @BindView(R.id.tv_output)
        TextView mOutputText;
        @BindView(R.id.tv_project)
        TextView mProjectText;
        @BindView(R.id.tv_project_all)
        TextView mProjectAllText;
        @BindView(R.id.tv_pass_rate)
        TextView mPercentComplete;
        @BindView(R.id.pb_item1)
        ProgressBar mItem1Bar;
        @BindView(R.id.pb_item2)
        ProgressBar mItem2Bar;

        public ItemType1ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 实名制及安全大频次登记风险列表
     */
    public class ItemPersonViewHolder extends RecyclerView.ViewHolder {
        //筛选条件
        @BindView(R.id.tv_option1)
        FilterTextView mOption1Text;
        /**
         * The second filter picks a category, and its position drives which child list the third
         * filter shows.
         */
        @BindView(R.id.tv_option2)
        FilterTextView mOption2Text;
        @BindView(R.id.tv_option3)
        FilterTextView mOption3Text;
        //日期筛选
        @BindView(R.id.touch_home_layout)
        View mOptionDateLayout;
        @BindView(R.id.tv_option)
        TextView mOptionDateText;

        @BindView(R.id.tv_progress_hint2)
        TextView mHint2Text;
        /**
         * Set up once in initBarChart and refilled by setBarData on every bind.
         */
        @BindView(R.id.chart_progress)
        BarChart mChartProgress;

        /**
         * Containers emptied and refilled with inflated rows on each bind of the combined card.
         */
        @BindView(R.id.ll_progress_content)
        LinearLayout mProgressContentView;
        @BindView(R.id.ll_message_content)
        LinearLayout mMessageContentView;
        @BindView(R.id.tv_more_message)
        View mMoreMessageText;
        @BindView(R.id.btn_more_message)
        View mMoreMessageBtn;

        @BindView(R.id.tv_person)
        TextView mPersonText;
        @BindView(R.id.tv_person_all)
        TextView mPersonAllText;
        @BindView(R.id.tv_pass_rate)
        TextView mPassRateText;
        /**
         * These two rings share ids with the section cards' bars, but here they are circular views
         * fed with dealCircularProgress values.
         */
        @BindView(R.id.pb_item1)
        CircularProgressView mItem1Bar;
        @BindView(R.id.pb_item2)
        CircularProgressView mItem2Bar;

        @BindView(R.id.ll_question)
        View mQuestionView;
        @BindView(R.id.tv_question1)
        TextView mQuestion1Text;
        @BindView(R.id.tv_question2)
        TextView mQuestion2Text;
        @BindView(R.id.tv_question3)
        TextView mQuestion3Text;

        public ItemPersonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for one headcount section card, bound from a PeopleNumberBean.
     */
    public class ItemType2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_section)
        TextView mSectionText;
        @BindView(R.id.tv_person)
        TextView mPersonText;
        @BindView(R.id.tv_person_all)
        TextView mPersonAllText;
        @BindView(R.id.tv_percent_test)
        TextView mPercentText;
        @BindView(R.id.pb_item1)
        ProgressBar mItem1Bar;
        @BindView(R.id.pb_item2)
        ProgressBar mItem2Bar;

        public ItemType2ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Attaches a selection listener that ignores all taps, applies the shared progress-chart
     * styling from ChartUtil, and adds 10 units of bottom offset below the chart.
     */
    private void initBarChart(BarChart barChart) {
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        ChartUtil.initBarChartProgress(barChart);
        barChart.setExtraBottomOffset(10f);
    }

    /**
     * Rebuilds the chart's entries and x labels from list, where bar i takes its height from entry
     * i's percent. The data set is created once; later calls only swap its values and refresh the
     * chart.
     */
    public void setBarData(BarChart barChart, List<HomeBean.ProgressBean> list) {
        if (EmptyUtil.isEmpty(mBarColors)) {
            initBarColors();
            initTextBarColors();
        }
        mXLabelValues.clear();
        ArrayList<IBarDataSet> dataSets = null;
        int size = list.size();
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            HomeBean.ProgressBean bean = list.get(i);
            String percent = bean.getPercent();
            // A blank or "NaN" percent becomes 0 before parsing; any other text must be a number,
            // because Float.parseFloat throws on anything else.
            if (EmptyUtil.isEmpty(percent)) {
                percent = "0";
            } else {
                if (percent.equals("NaN")) {
                    percent = "0";
                }
            }
            float val = Float.parseFloat(percent);
            values.add(new BarEntry(i, val));
            String gross_num;
            // Only the part before the first comma goes into the label, so "1200,m" adds "1200".
            if (bean.getGross().contains(",")) {
                gross_num = bean.getGross().split(",")[0];
            } else {
                gross_num = bean.getGross();
            }
            mXLabelValues.add(AppUtil.getMoreLines(list.get(i).getName()) + "," + gross_num);
        }

        // When a data set already exists, colours and the value formatter stay as they were first
        // set, and only the bar values, width and refresh change.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().setBarWidth(0.3f);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColors(mBarColors);
            set1.setValueTextColors(mBarTextColors);

            // The top-of-bar text comes from BarTopValueFormatter, built with the list given when
            // the data set is first created.
            set1.setValueFormatter(new BarTopValueFormatter(list));
            dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setBarWidth(0.3f);
            data.setValueTextSize(10f);
            barChart.setData(data);
        }
        barChart.getXAxis().setTextSize(10f);
        // Sets the x labels from mXLabelValues with the parameter 4, which ChartUtil interprets.
        ChartUtil.setBarChartXValueFormatter(mContext, barChart, mXLabelValues, 4);
    }

    /**
     * Five bar colours that the data set reuses in order, so a sixth bar takes the first colour
     * again.
     */
    private void initBarColors() {
        mBarColors.add(Color.rgb(220, 170, 79));
        mBarColors.add(Color.rgb(192, 213, 239));
        mBarColors.add(Color.rgb(72, 130, 198));
        mBarColors.add(Color.rgb(134, 186, 142));
        mBarColors.add(Color.rgb(162, 216, 201));
    }

    /**
     * Same five colours for the value text, so each label above a bar matches its bar.
     */
    private void initTextBarColors() {
        mBarTextColors.add(Color.rgb(220, 170, 79));
        mBarTextColors.add(Color.rgb(192, 213, 239));
        mBarTextColors.add(Color.rgb(72, 130, 198));
        mBarTextColors.add(Color.rgb(134, 186, 142));
        mBarTextColors.add(Color.rgb(162, 216, 201));
    }

    /**
     * Matches the whole string against "[0-9]*", so only unsigned whole numbers of ASCII digits
     * pass; "12.5" and "-3" fail, and a null argument throws.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Page view for the banner. MZBannerView calls createView to inflate the page and then onBind
     * for each item.
     */
    public static class BannerViewHolder implements MZViewHolder<BannerBean> {
        private Context mContext;
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // The context is kept so onBind can hand it to GlideUtil along with the image view
            // created here.
            mContext = context;
            // 返回View
            View view = LayoutInflater.from(context).inflate(R.layout.layout_home_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.iv_banner_item);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean data) {
            // 数据绑定
            if (data == null) {
                return;
            }
            GlideUtil.loadImage(mContext, data.getPHOTOURL(), mImageView);
        }
    }

    /**
     * Banner page for one progress item: the small ring shows done over total and the big ring
     * shows made over total.
     */
    public static class InstallProgressBannerViewHolder implements MZViewHolder<HomeBean.ProgressBean> {
        private Context mContext;
        private TextView mNameText;
        private TextView mAllNumText;
        private TextView mEstablishedText;
        private TextView mAccomplishText;
        private CircularProgressView mSmallProgressBar;
        private CircularProgressView mBigProgressBar;
        private View mBigProgressView;

        @Override
        public View createView(Context context) {
            mContext = context;
            // 返回View
            View view = LayoutInflater.from(context).inflate(R.layout.layout_install_progress, null);
            mNameText = (TextView) view.findViewById(R.id.tv_name);
            mAllNumText = (TextView) view.findViewById(R.id.tv_all_num);
            mBigProgressBar = (CircularProgressView) view.findViewById(R.id.pb_big);
            mSmallProgressBar = (CircularProgressView) view.findViewById(R.id.pb_small);
            mAccomplishText = (TextView) view.findViewById(R.id.tv_accomplish);
            mEstablishedText = (TextView) view.findViewById(R.id.tv_established);
            mBigProgressView = view.findViewById(R.id.fl_big);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeBean.ProgressBean item) {
            // 数据绑定
            if (item == null) {
                return;
            }
            // Both texts and both rings use AppUtil.dealNum on the raw strings, so missing values
            // are formatted the same way as on the home cards.
            mNameText.setText(item.getName() + "总量");
            mAllNumText.setText(AppUtil.dealNum(item.getGross()));
            mEstablishedText.setText("已制作 " + AppUtil.dealNum(item.getEstablished()));

            //完成量/总量
            String percent = BigDecimalUtil.div(AppUtil.dealNum(item.getAccomplish()), AppUtil.dealNum(item.getGross()), 2);
            mSmallProgressBar.setProgress(AppUtil.dealCircularProgress(BigDecimalUtil.mul(percent, "100", 0)));

            //制作量/总量
            String percent2 = BigDecimalUtil.div(AppUtil.dealNum(item.getEstablished()), AppUtil.dealNum(item.getGross()), 2);
            mBigProgressBar.setProgress(AppUtil.dealCircularProgress(BigDecimalUtil.mul(percent2, "100", 0)));

            // Only the item named "梁" shows the big ring and the installed wording; every other
            // item hides the ring and says completed.
            if ("梁".equals(item.getName())) {
                mBigProgressView.setVisibility(View.VISIBLE);
                mAccomplishText.setText("已安装 " + AppUtil.dealNum(item.getAccomplish()));
            } else {
                mBigProgressView.setVisibility(View.GONE);
                mAccomplishText.setText("已完成 " + AppUtil.dealNum(item.getAccomplish()));
            }
        }
    }
}
