/*
 * Hosts the home screen's top bar and swaps the body between two child fragments according to the
 * cached exam group: HomeFragmentRevision for group 1 and HomePracticeFragment for group 2. The
 * group is applied on start and again on each SubCutEvent. The exam-days countdown is loaded
 * through HomeNewPresenter on start and on each TimeEvent; its callback also refreshes the
 * selected-name label and re-positions the arrow icon under it.
 */
package com.velvanex.cloudclassroom.ui.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.HomeView;
import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.TimeEvent;
import com.velvanex.cloudclassroom.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeBanner;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.velvanex.cloudclassroom.mvp.presenter.HomeNewPresenter;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.ui.activity.calenderview.PeeCalendarActivity;
import com.velvanex.cloudclassroom.ui.activity.cut.CutActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * description:首页
 */
public class HomeFragmentNew extends BaseFragmentLazy<HomeNewPresenter>  implements  HomeView {

    @BindView(R.id.fl)
    FrameLayout mFl;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_select_name)
    TextView mTvSelectName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_calendar)
    LinearLayout mLlCalendar;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    /**
     * Child that is visible now; it stays null until the first selectSubject call picks one, which
     * is what triggers the restore scan.
     */
    private Fragment currentFragment;
    private HomePracticeFragment homeFragmentPractice;
    private HomeFragmentRevision homeFragment;

    public static HomeFragmentNew newInstance() {
        return new HomeFragmentNew();
    }

    @Override
    protected HomeNewPresenter initPresenter() {
        return new HomeNewPresenter(getActivity(),this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_more;
    }

    @Override
    protected void initView() {

        setViewHeight(mLlTop);
        selectSubject(AcacheData.getitemGroup(getContext()));

        getPresenter().getExamLeftTime();


    }


    //切换考试类型了
    @Subscribe
    public void  getEvent(SubCutEvent event){
        int itemGroup = event.getItemGroup();
        selectSubject(itemGroup);
        extracted();


    }


    //刷新时间
    @Subscribe
    public void  getEvent(TimeEvent event){
        getPresenter().getExamLeftTime();
    }


    /**
     * Values other than 1 or 2 change nothing: no child is hidden or shown and the calendar keeps
     * its visibility.
     */
    public void selectSubject(int itemGroup){

        // Runs only before any child has been chosen. It adopts restored children into the two
        // fields and hides them, so a later show or add does not leave two children visible in
        // R.id.fl.
        if (currentFragment == null) {
            // After recreation the fragment manager may already hold restored children.
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f instanceof HomeFragmentRevision) {
                    homeFragment = (HomeFragmentRevision) f;
                } else if (f instanceof HomePracticeFragment) {
                    homeFragmentPractice = (HomePracticeFragment) f;
                } else {
                    // Unrelated child fragments are neither adopted nor hidden.
                    continue;
                }
                // commitAllowingStateLoss lets the transaction commit even after the state has
                // been saved, when a plain commit would throw.
                getChildFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
            }
        }

        // The calendar entry is shown only for group 1 and is hidden for group 2.
        if (itemGroup==1){
            mLlCalendar.setVisibility(View.VISIBLE);
            if (currentFragment != null) {
                getChildFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            }
            // Each child is created once and added; later switches only hide and show it, so its
            // state and loaded data survive switching.
            if (homeFragment == null) {
                homeFragment = new HomeFragmentRevision();
                getChildFragmentManager().beginTransaction().add(R.id.fl, homeFragment).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().show(homeFragment).commitAllowingStateLoss();
            }
            currentFragment = homeFragment;

        }else if(itemGroup==2){
            mLlCalendar.setVisibility(View.GONE);
            if (currentFragment != null) {
                getChildFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            }
            if (homeFragmentPractice == null) {
                homeFragmentPractice = new HomePracticeFragment();
                getChildFragmentManager().beginTransaction().add(R.id.fl, homeFragmentPractice).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().show(homeFragmentPractice).commitAllowingStateLoss();
            }
            currentFragment = homeFragmentPractice;

        }
    }

    @OnClick({R.id.rl_category, R.id.ll_calendar})
    public void onclick(View view) {

        // The category row opens CutActivity. The calendar opens only when the cached id is 1, and
        // then either the calendar or the login screen depending on the login flag; with any other
        // id the tap does nothing.
        switch (view.getId()) {
            case R.id.rl_category:
                startActivity(CutActivity.newInState(getContext(), false));
                break;
            case R.id.ll_calendar:
                int isTry = AcacheData.getId(getContext());
                if (isTry==1){
                    if (SpUtils.isLogin(getContext())) {
                        startActivity(PeeCalendarActivity.newInstate(getContext()));
                    } else {
                        startActivity(LoginActivity.newInState(getContext()));
                    }
                }


                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("切换的Id"+AcacheData.getId(getContext()));
    }

    @Override
    protected void initData() {


    }




    @Override
    public void getHomeData(ArrayList<HomeDynamicItemBean> listData) {


    }

    @Override
    public void getSubJectData(ArrayList<HomeSubject> listData) {

    }

    @Override
    public void getBanner(ArrayList<HomeBanner> data) {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getexamLeftTime(ExamLeftTimeBean bean) {
        // The label is refreshed first, so it updates even when bean is null.
        extracted();
        if (bean != null) {
            // Stores the time of this fetch under "countDown" and the day count under "homeTime"
            // in preferences, next to showing the days.
            SpUtils.setParam(getContext(), "countDown", Utils.getTime());
            SpUtils.setParam(getContext(), "homeTime",bean.getExamDays());
            int days = bean.getExamDays();
            // The empty-string concatenation turns the int into text; passing an int straight to
            // setText would be read as a resource id.
            mTvTime.setText("" + days);
        }

    }

    /**
     * Sets the label to the cached name, then moves the arrow so its centre sits 10 dp left of the
     * label's right edge.
     */
    private void extracted() {
        String stingName = AcacheData.getStingName(getContext());
        if (mTvSelectName == null) {
            return;
        }
        if (stingName != null) {
            mTvSelectName.setText(stingName);
        }
        // A width of 0 means the label has not been laid out yet, so the arrow is not moved on
        // that call.
        if(mTvSelectName.getWidth()==0){
            return;
        }
        // The 500 ms delay lets the label measure its new text before widths are read; the null
        // checks cover views unbound or a detached fragment in the meantime.
        mTvSelectName.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mTvSelectName == null || mIvSelect == null || getContext() == null) {
                    return;
                }
                int tvNameWidth = mTvSelectName.getWidth();
                int ivWidth = mIvSelect.getWidth();
                LogUtil.i("tvNameWidth:" + tvNameWidth + "图片一半:" + mIvSelect.getWidth());
                RelativeLayout.LayoutParams layoutPa = (RelativeLayout.LayoutParams) mIvSelect.getLayoutParams();//获得layout_parames
                // Left margin = label width − half the icon width − 10 dp. For example, a 200 px
                // label, a 40 px icon and 10 dp = 20 px give 200 − 20 − 20 = 160 px.
                layoutPa.setMargins(tvNameWidth - ivWidth / 2 - Utils.dipTopx(getContext(), 10), 0, 0, 0);
                mIvSelect.setLayoutParams(layoutPa);
            }
        }, 500);

    }
}
