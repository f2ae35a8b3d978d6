/*
 * Builds a one-group expandable list for video scheduling: a single video-monitoring group whose
 * children are the sections from CommonData, each with an icon chosen by the digits in its name.
 * The adapter receives the group list and a parallel list of child lists. Group clicks are handed
 * to the adapter's openStyleEnable, and the group is expanded on start.
 */
package com.priverex.railway.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.ActionBean;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.ui.adapter.ActionVideoAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 视频调度：按标段进入视频监控
 */
public class VideoActionActivity extends BaseActivity {

    @BindView(R.id.action_listView)
    ExpandableListView mActionListView;

    private ActionVideoAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_action;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.home_grid6);
        // 一级：视频监控；二级：各标段
        List<ActionBean> groupList = new ArrayList<>();
        ActionBean group = new ActionBean();
        group.setContent(getString(R.string.action_group5));
        group.setIcon(R.mipmap.ic_action5);
        groupList.add(group);

        List<ActionBean> childList = new ArrayList<>();
        // The first run of digits in each section name picks the icon. A section named 标段3 looks
        // up the mipmap ic_action5_sub3, and a name without digits looks up ic_action5_sub.
        // getIdentifier returns 0 when no such resource exists.
        Pattern pattern = Pattern.compile("\\d+");
        for (String section : CommonData.getInstance().getSection()) {
            ActionBean child = new ActionBean();
            child.setContent(section);
            Matcher matcher = pattern.matcher(section);
            child.setIcon(getResources().getIdentifier("ic_action5_sub" + (matcher.find() ? matcher.group(0) : ""), "mipmap", getPackageName()));
            childList.add(child);
        }
        List<List<ActionBean>> itemList = new ArrayList<>();
        // Child lists are indexed by group position, so this list needs one entry per group in
        // groupList.
        itemList.add(childList);

        mAdapter = new ActionVideoAdapter(this, groupList, itemList);
        mActionListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                mAdapter.openStyleEnable(parent, v, groupPosition, id);
                // Returning true consumes the click, so the list does not expand or collapse the
                // group by itself.
                return true;
            }
        });
        mActionListView.setAdapter(mAdapter);
        // Group 0 is the only group; expanding it after setAdapter shows the section rows without
        // a tap.
        mActionListView.expandGroup(0);
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, VideoActionActivity.class);
        context.startActivity(intent);
    }
}
