/*
 * Builds a two-level expandable action menu for the logged-in user, or opens the login screen when
 * no user is stored. initStringRes fills parallel group and child lists from the
 * groupArr/groupIcon resource arrays and the section list in CommonData, and initListView hands
 * both lists to ActionAdapter. For groups 0, 1 and 4 there is one child per section; each child's
 * icon is looked up by a mipmap name built from a prefix plus the first run of digits in the
 * section text. Group 2 has two fixed children. A click on groups 0, 1, 2 or 4 opens that group
 * through the adapter and collapses the rest, while groups 3, 5 and 6 launch other screens.
 */
package com.priverex.railway.app.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.priverex.railway.app.App;
import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseFragment;
import com.priverex.railway.app.bean.ActionBean;
import com.priverex.railway.app.bean.LoginBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.net.api.ApiConstants;
import com.priverex.railway.app.ui.activity.AiCheckListActivity;
import com.priverex.railway.app.ui.activity.LocationActivity;
import com.priverex.railway.app.ui.activity.LoginActivity;
import com.priverex.railway.app.ui.activity.WebViewActivity;
import com.priverex.railway.app.ui.adapter.ActionAdapter;
import com.priverex.railway.app.ui.viewmodel.JianDaoViewModel;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FunctionFragment extends BaseFragment {

    /**
     * Built in initListView from mGroupList and mChildList, so initStringRes must run first or the
     * adapter gets null lists.
     */
    ActionAdapter mActionAdapter;

    List<ActionBean> mGroupList; // 一级条目集合

    /**
     * Entry i holds the children of group i; groups other than 0, 1, 2 and 4 get an empty list, so
     * the two lists always have the same size.
     */
    List<List<ActionBean>> mChildList; // 二级条目集合
    private JianDaoViewModel mJianDaoViewModel;

    /**
     * Assigned by FunctionFragment_ViewBinding when the view is bound, and cleared to null on
     * unbind.
     */
    @BindView(R.id.action_listView)
    ExpandableListView mActionListView;

    /**
     * 必须和strings解析顺序保持同步
     */
    private int[] groupArr = {R.string.action_group1, R.string.action_group2, R.string.action_group3,
            R.string.action_group4, R.string.action_group5, R.string.action_group6, R.string.action_group7};

    /**
     * 必须和groupArr解析顺序保持同步
     */
    private int[] groupIcon = new int[]{R.mipmap.ic_action1, R.mipmap.ic_action2, R.mipmap.ic_action3,
            R.mipmap.ic_action4, R.mipmap.ic_action5, R.mipmap.ic_action6, R.mipmap.ic_action7};
    private LoginBean loginBean;
    private String mUserid;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_function;
    }

    @Override
    public void initData() {
        // The list data, view model and list view are set up only when a user is stored; with no
        // user, the list view never gets an adapter.
        setTitle(R.string.action_title);
        loginBean = LoginManager.getInstance().getUserInfo();
        if (!EmptyUtil.isEmpty(loginBean)) {
            mUserid = loginBean.getUSERID();
            initStringRes();
            initViewModel();
            initListView();
        } else {
            LoginActivity.open(getContext());
        }
    }

    private void initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment. The observer opens
        // the web view on every emitted value, including null, because simpleResult is not
        // checked.
        mJianDaoViewModel = ViewModelProviders.of(this).get(JianDaoViewModel.class);
        mJianDaoViewModel.getJianDaoLoginLiveData().observe(this, new Observer<SimpleResult>() {
            @Override
            public void onChanged(@Nullable SimpleResult simpleResult) {
                WebViewActivity.open(getActivity(), getString(R.string.home_grid3),
                        "https://www.jiandaoyun.com/sso/custom/YOUR_JIANDAOYUN_SSO_ID/iss");
            }
        });
    }

    private void initStringRes() {
        // 初始化一级条目列表
        mGroupList = new ArrayList<>();
        mChildList = new ArrayList<>();
        // groupIcon is indexed with the same i, so it must be at least as long as groupArr or this
        // loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < groupArr.length; i++) {
            ActionBean actionBean = new ActionBean();
            actionBean.setContent(getActivity().getString(groupArr[i]));
            actionBean.setIcon(groupIcon[i]);
            mGroupList.add(actionBean);
            List<ActionBean> childList = new ArrayList<>();
            // Fetched once per group, but only groups 0, 1 and 4 iterate over it.
            List<String> sectionList = CommonData.getInstance().getSection();
            if (i == 0 || i == 1 || i == 4) {
                for (int j = 0; j < sectionList.size(); j++) {
                    ActionBean actionBeanSub = new ActionBean();
                    String section = sectionList.get(j);
                    actionBeanSub.setContent(section);
                    if (i == 0) {
                        // Example: a section text containing "12" and later "3" yields "12", so
                        // the name looked up is ic_action1_sub12. Text with no digits looks up the
                        // bare prefix.
                        actionBeanSub.setIcon(getResourcesId("ic_action1_sub" + getNumBySection(section)));
                    } else if (i == 1) {
                        actionBeanSub.setIcon(getResourcesId("ic_action2_sub" + getNumBySection(section)));
                    } else if (i == 4) {
                        actionBeanSub.setIcon(getResourcesId("ic_action5_sub" + getNumBySection(section)));
                    }
                    childList.add(actionBeanSub);
                }
            }
            // Group 2 ignores sections and always gets the same two children, each with a literal
            // label and a fixed icon name.
            if (i == 2) {
                ActionBean actionBeanSub = new ActionBean();
                actionBeanSub.setContent("问题管理");
                actionBeanSub.setIcon(getResourcesId("ic_" + "safe_mass_question"));
                childList.add(actionBeanSub);

                ActionBean actionBeanSub1 = new ActionBean();
                actionBeanSub1.setContent("智能巡检");
                actionBeanSub1.setIcon(getResourcesId("ic_action8"));
                childList.add(actionBeanSub1);
            }
            mChildList.add(childList);
        }
    }

    /**
     * 从section中获取的数字
     */
    Pattern pattern = Pattern.compile("\\d+");

    private String getNumBySection(String section) {
        Matcher matcher = pattern.matcher(section);
        // find() scans for the first match anywhere in the text, and group(0) returns the whole
        // matched run.
        if (matcher.find()) return matcher.group(0);
        return "";
    }

    private int getResourcesId(String name) {
        // Resources.getIdentifier returns 0 when no mipmap of that name exists in the app package,
        // and that 0 is then stored as the icon.
        return getActivity().getResources().getIdentifier(name, "mipmap", getActivity().getPackageName());
    }

    private void initListView() {
        mActionAdapter = new ActionAdapter(getActivity(), mGroupList, mChildList);
        mActionListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only the groups that have children are opened through the adapter; every other
                // group is then collapsed, so only the clicked group stays open.
                if (groupPosition == 0 || groupPosition == 1 || groupPosition == 4 || groupPosition == 2) {
                    mActionAdapter.openStyleEnable(parent, v, groupPosition, id);
                    for (int i = 0; i < mActionAdapter.getGroupCount(); i++) {
                        if (i != groupPosition) {
                            mActionListView.collapseGroup(i);
                        }
                    }
                }
                switch (groupPosition) {
                    case 3: // 在线考试
                        WebViewActivity.open(getContext(), getContext().getString(R.string.exam_test_title),
                                ApiConstants.URL_EXAM_TEST);
                        break;
                    case 5: // 定位追踪
                        LocationActivity.open(getContext());
                        break;
                    case 6:
                        // 气象天气
                        WebViewActivity.open(getContext(), App.appContext.getResources().getString(R.string.home_grid7),
                                "https://widget-page.heweather.net/h5/index.html?bg=1&md=0123456&lc=accu&key=YOUR_HEWEATHER_KEY");
                        break;
                    case 7:
                        // 智能巡检
                        AiCheckListActivity.open(getActivity());
                        break;
                    default:
                        break;
                }
                // Returning true consumes the click, so ExpandableListView does not run its own
                // expand/collapse; opening depends entirely on openStyleEnable.
                return true;
            }
        });
        mActionListView.setAdapter(mActionAdapter);
    }
}
