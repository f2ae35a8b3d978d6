/*
 * Keeps app-wide state in one lazily created instance: the section list, the current section and a
 * filtered list derived from it, work areas, home data, progress entries sorted into four slots,
 * and fixed lookup lists and a name map. Callers fill it through setHomeBean, setProgressList,
 * setSectionList and setWorkAreaList, then read it back through getters, some of which prune or
 * build their result on demand. getSection relies on setSectionList having run first, and clear
 * resets the section state so that the next getSection call rebuilds it.
 */
package com.priverex.railway.app.data;

import com.priverex.railway.app.bean.HomeBean;
import com.priverex.railway.app.bean.WorkAreaItemBean;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonData {

    private static final String TAG = "CommonData";

    /**
     * volatile makes sure a thread that sees a non-null instance also sees its fully run
     * constructor, which the double-checked lock in getInstance depends on.
     */
    private static volatile CommonData instance = null;

    private HomeBean mHomeBean;

    public List<String> mSectionList = null;

    public String mCurrentSection;

    /**
     * Cache for getSection; while it holds any entry it is returned unchanged, even if
     * mCurrentSection changes afterwards.
     */
    public List<String> mCurrentSectionList = null;

    public List<WorkAreaItemBean> mWorkAreaList;

    public List<HomeBean.ProgressBean> mProgressList;

    /**
     * Keys are fixed integers filled by initDailyMap; values can repeat, as keys 39 and 46 both
     * map to the same name.
     */
    public Map<Integer, String> mDailyReportMap;
    public String[] mMainParentArr = new String[]{"桥梁", "路基", "梁场","桥上附属","桥梁附属"};
    public String[] mMainChildArr1 = new String[]{"沅江特大桥","向阳河特大桥","太子庙河特大桥","汉寿南站走行线大桥"};
    public String[] mMainChildArr2 = new String[]{"DK037+443.195-550","DK043+943.43-DK044+019","DK037+550-DK038+607","G2DK000+350-800"};
    public String[] mMainChildArr3 = new String[]{"架设箱梁","预制简支梁"};

    /**
     * Arrays.asList returns a fixed-size view backed by the array: set writes through to
     * mMainParentArr, and add or remove throw UnsupportedOperationException.
     */
    public List<String> getMainParentList() {
        return Arrays.asList(mMainParentArr);
    }

    public List<String> getMainChildList1() {
        return Arrays.asList(mMainChildArr1);
    }

    public List<String> getMainChildList2() {
        return Arrays.asList(mMainChildArr2);
    }

    public List<String> getMainChildList3() {
        return Arrays.asList(mMainChildArr3);
    }

    /**
     * Private, so the only way to get an instance is getInstance, and init runs once for that
     * single instance.
     */
    private CommonData() {
        init();
    }

    private void init() {
        mSectionList = new ArrayList<>();
        mProgressList = new ArrayList<>();
        mDailyReportMap = new HashMap<>();
        initDailyMap();
    }

    private void initDailyMap() {
        mDailyReportMap.put(1, "沅江特大桥");
        mDailyReportMap.put(11, "向阳河特大桥");
        mDailyReportMap.put(23, "太子庙河特大桥");
        mDailyReportMap.put(31, "汉寿南站走行线大桥");
        mDailyReportMap.put(39, "梁场");
        mDailyReportMap.put(41, "桥上附属");
        mDailyReportMap.put(45, "桥梁附属");
        mDailyReportMap.put(46, "梁场");
        mDailyReportMap.put(48, "路基");
    }

    public static CommonData getInstance() {
        if (instance == null) {
            synchronized (CommonData.class) {
                if (instance == null) {
                    instance = new CommonData();
                }
            }
        }
        return instance;
    }

    public HomeBean getHomeBean() {
        return mHomeBean;
    }

    public void setHomeBean(HomeBean mHomeBean) {
        this.mHomeBean = mHomeBean;
    }

    /**
     * Replaces the contents with the seven fixed section names; clearing first means repeated
     * calls never duplicate entries.
     */
    public void setSectionList() {
        mSectionList.clear();
        mSectionList.add("CYCZQ-1标");
        mSectionList.add("CYCZQ-2标");
        mSectionList.add("CYCZQ-3标");
        mSectionList.add("CYCZQ-4标");
        mSectionList.add("CYCZQ-5标1");
        mSectionList.add("CYCZQ-5标2");
        mSectionList.add("CYCZQ-6标");
    }

    private void setSectionList(List<String> mSectionList) {
        this.mSectionList = mSectionList;
    }

    public void setWorkAreaList(List<WorkAreaItemBean> workAreaList) {
        this.mWorkAreaList = workAreaList;
    }

    /**
     * Built from getWorkAreaList, so items with an empty bean or an empty WORKAREA are already
     * removed and never show up as names.
     */
    public List<String> getWorkAreaNameList() {
        List<String> result = new ArrayList<>();
        List<WorkAreaItemBean> list = getWorkAreaList();
        for (WorkAreaItemBean bean : list) {
            result.add(bean.getWORKAREA());
        }
        return result;
    }

    /**
     * setWorkAreaList stores the caller's list itself, so removals here change that same list
     * object, not a copy.
     */
    public List<WorkAreaItemBean> getWorkAreaList() {
        if (mWorkAreaList == null) {
            mWorkAreaList = new ArrayList<>();
        }
        if (!EmptyUtil.isEmpty(mWorkAreaList)) {
            for (int i = 0; i < mWorkAreaList.size(); i++) {
                WorkAreaItemBean bean = mWorkAreaList.get(i);
                if (EmptyUtil.isEmpty(bean) || EmptyUtil.isEmpty(bean.getWORKAREA())) {
                    mWorkAreaList.remove(i);
                    // stay on this index, the next item has moved into it
                    i--;
                }
            }
        }
        return mWorkAreaList;
    }

    /**
     * Example: with mSectionList filled and mCurrentSection "CYCZQ-2标", the result is a
     * one-element list; with a section that matches none, it is all seven. If mSectionList is
     * empty the result is empty, and since an empty cache is not reused, every later call rebuilds
     * it.
     */
    public List<String> getSection() {
        if (!EmptyUtil.isEmpty(mCurrentSectionList)) {
            return mCurrentSectionList;
        }
        mCurrentSectionList = new ArrayList<>();
        if (EmptyUtil.isEmpty(mCurrentSection)) {
            mCurrentSection = LoginManager.getInstance().getSection();
        }
        // The first exact match ends the search, so duplicates in mSectionList still give a single
        // entry.
        for (String section : mSectionList) {
            if (mCurrentSection.equals(section)) {
                mCurrentSectionList.add(section);
                return mCurrentSectionList;
            }
        }
        // Nothing matched, so every section is offered instead.
        mCurrentSectionList.clear();
        mCurrentSectionList.addAll(mSectionList);
        return mCurrentSectionList;
    }

    public boolean isAdmin() {
        return LoginManager.getInstance().isAdmin();
    }

    /**
     * A null home bean or an empty progress list returns early and leaves the previous slots
     * unchanged.
     */
    public void setProgressList(HomeBean homeBean) {
        if (EmptyUtil.isEmpty(homeBean) || EmptyUtil.isEmpty(homeBean.getProgress())) {
            return;
        }
        mProgressList.clear();
        // Four null slots are put in first so that set can place each entry by name at a fixed
        // index; a slot with no matching name stays null, and a later entry with the same name
        // overwrites an earlier one.
        mProgressList.add(0, null);
        mProgressList.add(1, null);
        mProgressList.add(2, null);
        mProgressList.add(3, null);
        for (HomeBean.ProgressBean bean : homeBean.getProgress()) {
            if ("梁".equals(bean.getName())) {
                mProgressList.set(0, bean);
            } else if ("桩".equals(bean.getName())) {
                mProgressList.set(1, bean);
            } else if ("承台".equals(bean.getName())) {
                mProgressList.set(2, bean);
            } else if ("墩台".equals(bean.getName())) {
                mProgressList.set(3, bean);
            }
        }
    }

    public List<HomeBean.ProgressBean> getProgressList() {
        return mProgressList;
    }

    /**
     * Resets only the section state; the home bean, work areas, progress slots and name map are
     * kept. The section list is left empty, so setSectionList must run again before getSection can
     * return anything.
     */
    public void clear() {
        if (!EmptyUtil.isEmpty(mSectionList)) {
            mSectionList.clear();
        }
        if (!EmptyUtil.isEmpty(mCurrentSectionList)) {
            mCurrentSectionList.clear();
        }
        mCurrentSection = null;
    }
}
