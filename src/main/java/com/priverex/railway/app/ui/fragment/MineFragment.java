/*
 * Shows the signed-in user's profile page. On setup it reads the stored login record, copies it
 * into a PeopleFaceDetailBean.InfoBean, and fills the avatar, name and work type from that copy;
 * if no record is stored it opens the login screen instead. The header and tab4 clicks pass that
 * same copy to the person detail screen, and a null copy sends those clicks to login. A
 * JianDaoViewModel observer opens a web page whenever its login LiveData emits. The remaining
 * clicks open fixed screens or the privacy page, or log out.
 */
package com.priverex.railway.app.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseFragment;
import com.priverex.railway.app.bean.LoginBean;
import com.priverex.railway.app.bean.PeopleFaceDetailBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.net.api.ApiConstants;
import com.priverex.railway.app.ui.activity.AboutActivity;
import com.priverex.railway.app.ui.activity.LoginActivity;
import com.priverex.railway.app.ui.activity.PeopleDetailActivity;
import com.priverex.railway.app.ui.activity.WebViewActivity;
import com.priverex.railway.app.ui.viewmodel.JianDaoViewModel;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.GlideUtil;

public class MineFragment extends BaseFragment {

	@BindView(R.id.iv_header) ImageView mIvHeader;
	@BindView(R.id.tv_name) TextView mTvName;
	@BindView(R.id.tv_work_type) TextView mTvWorkType;
	@BindView(R.id.layout_title_bar) RelativeLayout mLayoutTitleBar;

	/**
	 * Built once in initData from loginBean. It stays null when no user was stored, and
	 * onBindClick treats null as logged out.
	 */
	private PeopleFaceDetailBean.InfoBean infoBean;
	private LoginBean loginBean;

	private JianDaoViewModel mJianDaoViewModel;

	@Override
	public int setLayoutId() {
		return R.layout.fragment_mine;
	}

	@Override
	public void initData() {
		setTitle(R.string.my_title);
		mLayoutTitleBar.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));

		loginBean = LoginManager.getInstance().getUserInfo();
		// No stored user, so the header is left unfilled and login opens, but initViewModel below
		// still runs in both branches.
		if(EmptyUtil.isEmpty(loginBean)){
			LoginActivity.open(getContext());
		}else{
			infoBean = transToInfoBean();
			GlideUtil.loadCircleCropTransformImage(getContext(), AppUtil.getImageUrl(infoBean.getPhotourl()),mIvHeader);
			mTvName.setText(infoBean.getExamname());
			mTvWorkType.setText(infoBean.getWorktype());
		}
		initViewModel();
	}

	private void initViewModel(){
		mJianDaoViewModel = ViewModelProviders.of(this).get(JianDaoViewModel.class);
		// Fires on every emission, including null, whatever the SimpleResult holds. The observer
		// is tied to this fragment's lifecycle, so it stops delivering once the fragment is
		// destroyed.
		mJianDaoViewModel.getJianDaoLoginLiveData().observe(this, new Observer<SimpleResult>() {
			@Override
			public void onChanged(@Nullable SimpleResult simpleResult) {
				WebViewActivity.open(getActivity(),getString(R.string.home_grid3),"https://www.jiandaoyun.com/sso/custom/YOUR_APP_ID/iss");
			}
		});
	}

	/**
	 * Copies the login record field by field. The entry and quit dates go through
	 * DateUtil.transToTimestamp instead of being copied as-is. When loginBean is empty, the
	 * existing infoBean field is returned unchanged, so the result can be null.
	 */
	private PeopleFaceDetailBean.InfoBean transToInfoBean(){
		if(!EmptyUtil.isEmpty(loginBean)){
			infoBean = new PeopleFaceDetailBean.InfoBean();
			infoBean.setExamname(loginBean.getEXAMNAME());
			infoBean.setWorktype(loginBean.getWORKTYPE());
			infoBean.setBidsection(loginBean.getBIDSECTION());
			infoBean.setWorkarea(loginBean.getWORKAREA());
			infoBean.setCompany(loginBean.getCOMPANY());
			infoBean.setTelephone(loginBean.getTELEPHONE());
			infoBean.setCertnumbr(loginBean.getCERTNUMBR());
			infoBean.setLeaderuser(loginBean.getLEADERUSER());
			infoBean.setLeadertelephone(loginBean.getLEADERTELEPHONE());
			infoBean.setEntrydate(DateUtil.transToTimestamp(loginBean.getENTRYDATE()));
			infoBean.setQuitdate(DateUtil.transToTimestamp(loginBean.getQUITDATE()));
			infoBean.setPhotourl(loginBean.getPHOTOURL());
		}
		return infoBean;
	}

	@OnClick({R.id.action_header, R.id.mine_tab1,
			R.id.mine_tab2, R.id.mine_tab3,
			R.id.mine_tab4, R.id.mine_tab5,
			R.id.btn_login_out, R.id.btn_private})
	public void onBindClick(View view) {
		switch (view.getId()) {
			case R.id.action_header:
			// The header and tab4 share one branch, and both open the detail screen with the
			// copied profile.
			case R.id.mine_tab4:
				if(!EmptyUtil.isEmpty(infoBean)){
					PeopleDetailActivity.open(getContext(),infoBean);
				}else{
					LoginActivity.open(getContext());
				}
				break;
			case R.id.mine_tab1:
				AppUtil.openSafeActivity(getContext(),getContext().getResources().getString(R.string.mine_tab1));
				break;
			case R.id.mine_tab2:
				AppUtil.openSafeActivity(getContext(),getContext().getResources().getString(R.string.mine_tab2));
				break;
			case R.id.mine_tab3:
				AppUtil.openSafeActivity(getContext(),getContext().getResources().getString(R.string.mine_tab3));
				break;
			case R.id.mine_tab5:
				AboutActivity.open(getContext());
				break;
			// Clears the session, opens login and finishes the host activity, so Back does not
			// return to this profile.
			case R.id.btn_login_out:
				LoginManager.getInstance().logout();
				LoginActivity.open(getContext());
				getActivity().finish();
				break;
			case R.id.btn_private:
				WebViewActivity.open(getContext(),getString(R.string.app_private),ApiConstants.APP_PRIVATE);
				break;
		}
	}
}
