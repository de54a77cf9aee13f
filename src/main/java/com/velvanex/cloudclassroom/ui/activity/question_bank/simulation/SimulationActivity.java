/*
 * Shows the mock exams for the id passed as the "mock_id" extra, one CommSimulationFragment per
 * list entry in a ViewPager with dot indicators. initView asks SimulationPrensent for the list,
 * and the getData callback stores the share info, builds the pages and shows a no-data text when
 * the list is empty. Selecting a page copies that entry's wechat values into ACache and SpUtils. A
 * SimulationRefEvent of type 1 closes the screen. Any other type sets isRefresh and asks for the
 * list again, after which getData swaps the fragments in the existing adapter. The rl_past row
 * opens PastActivity.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.simulation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentNewPagerAdapter;
import com.velvanex.cloudclassroom.adapter.MockTimeAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.SimulationView;
import com.velvanex.cloudclassroom.mvp.modle.event.SimulationRefEvent;
import com.velvanex.cloudclassroom.mvp.modle.sat.mocklist.MockListBean;
import com.velvanex.cloudclassroom.mvp.presenter.SimulationPrensent;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.simulation.CommSimulationFragment;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.utils.thirdparty.share.ShareStringUtils;
import com.velvanex.cloudclassroom.widget.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 模拟考试
 */
public class SimulationActivity extends BaseActivity<SimulationPrensent> implements ViewPager.OnPageChangeListener, SimulationView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.vp)
    WrapContentHeightViewPager mVp;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    private BaseFragmentNewPagerAdapter mAdapter;
    private int indicatorMarge = 0;

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @BindView(R.id.cl_left)
    ConstraintLayout mClLeft;
    @BindView(R.id.cl_right)
    ConstraintLayout mClRight;
    @BindView(R.id.ll_time_other)
    LinearLayout mLlTimeOther;

    @BindView(R.id.ll_mock_award)
    LinearLayout mLlMockAward;

    @BindView(R.id.mBottom_Rcy)
    RecyclerView mBottomRcy;

    private MockTimeAdapter mMockAdapter;

    /**
     * This request code is passed to startActivityForResult for PastActivity, but onActivityResult
     * does nothing with it.
     */
    private int mReQucecode = 100;//请求code
    /**
     * Only the refresh event sets this, and nothing resets it. Once it is true, every later
     * getData takes the in-place refresh path whenever an adapter exists.
     */
    private boolean isRefresh;//是否为刷新
    private String mMockId = "";
    private List<MockListBean.mockList> mMockList;//模考列表
    private List<Fragment> fragmentList;
    private MockListBean.MockShare mMockShare;//分享

    /**
     * The key "mock_id" must match the one initView reads back.
     */
    public static Intent newInstate(Context context,String mMockId) {
        Intent intent = new Intent(context, SimulationActivity.class);
        intent.putExtra("mock_id", mMockId);
        return intent;
    }

    @Override
    protected SimulationPrensent initPresenter() {
        return new SimulationPrensent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simulation;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("模拟考试");
        mTvNoData.setText(getResources().getString(R.string.no_data_mock));
        titleBar.setRightIcon(R.drawable.ic_share_new_new);
        //请求数据
        mMockId = getIntent().getStringExtra("mock_id");
        getPresenter().getMockList(mMockId);

        // setWeChat does nothing while mMockList is still null or empty, so page 0's values are
        // only stored once a list is present.
        setWeChat(0);

        //时间类别
        mMockAdapter = new MockTimeAdapter(R.layout.activity_mock_adapter);
        mBottomRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBottomRcy.setAdapter(mMockAdapter);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);

        // Sharing needs a MockShare from an earlier getData, so before the first response a tap on
        // the right icon does only what the superclass does.
        if (mMockShare != null) {
            //打开分享
            ShareStringUtils.share(SimulationActivity.this, mMockShare.getShareUrl(), mMockShare.getShareTitle(),
                    mMockShare.getShareDesc(), mIwwapi, mWmc, mStringId);
        }
    }


    /**
     * Adds one dot per fragment, with no left margin on the first and 18dp on the others. It runs
     * only for more than one page, and a refresh clears the old dots before adding new ones.
     */
    private void setIndicatorView() {
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == 0) {
                indicatorMarge = 0;
            } else {
                indicatorMarge = Utils.dipTopx(getContext(), 18);
            }
            ImageView imageView = new ImageView(this);
            // Every dot starts with the unselected background, and onPageScrolled switches the
            // current one to the selected shape.
            imageView.setBackgroundResource(R.drawable.shape_bg_simulation_un);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.leftMargin = indicatorMarge;
            mLlContainer.addView(imageView, params);
        }

    }

    @Override
    protected void initData() {
        List<String> strList = new ArrayList<>();
        // The bottom list gets five entries, "i0" through "i4", whatever the mock data holds.
        for (int i = 0; i < 5; i++) {
            strList.add("i" + i);
        }
        mMockAdapter.setNewData(strList);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The check matches the condition under which dots were added, so a child exists at each
        // fragment index. position is the page at the left edge and is re-applied on every scroll
        // frame.
        if (fragmentList.size() > 1) {
            //设置标签样式
            for (int i = 0; i < fragmentList.size(); i++) {
                if (position == i) {
                    ImageView iv = (ImageView) mLlContainer.getChildAt(i);
                    iv.setBackgroundResource(R.drawable.shape_bg_simulation);
                } else {
                    ImageView iv = (ImageView) mLlContainer.getChildAt(i);
                    iv.setBackgroundResource(R.drawable.shape_bg_simulation_un);
                }

            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the cached wechat values in step with the page the user settles on.
        setWeChat(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setWeChat(int position){
        // Nothing is stored when the entry's wechat is null, not even its QR code. Otherwise
        // wechat goes to ACache under "wechat" and the QR code to SpUtils under "wechat_qrcode".
        if (mMockList != null && mMockList.size() > 0 && mMockList.get(position).getWechat() != null) {
            MockListBean.mockList mockList = mMockList.get(position);
            if (mockList.getWechat() != null) {
                ACache.get(getContext()).put("wechat",mockList.getWechat());
            }
            if (mockList.getWechatQrcode() != null) {
                SpUtils.setParam(this,"wechat_qrcode",mockList.getWechatQrcode());
            }
        }
    }

    @Override
    public void getData(MockListBean ent) {
        // A response without share data keeps the previous MockShare.
        if (ent.getMockShare() != null) {//分享
            mMockShare = ent.getMockShare();
        }
        if (mMockList != null) {
            mMockList.clear();
        }

        mMockList = ent.getMockList();
        // A null list becomes an empty one, so the size checks and creatView below still work and
        // the no-data text is shown.
        if (mMockList == null) {
            mMockList = new ArrayList<>();
        }

        if (mMockList.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
        }


        // A refresh only swaps the fragments in the existing adapter and rebuilds the dots. The
        // rule text, adapter, offscreen limit and page listener are set up only on the first load,
        // so they are not duplicated.
        if (isRefresh && mAdapter != null) {
            LogUtil.i("当前的值:" + mMockList.size());
            creatView();
            mAdapter.setFragments(fragmentList);
            // Old dots are removed before new ones are added, so the dot count equals the new page
            // count; for example, going from 3 pages to 1 leaves no dots.
            mLlContainer.removeAllViews();
            if (fragmentList.size() > 1) {
                setIndicatorView();
            }
        } else {
            String mockRule = ent.getMockRule();
            // This turns each literal two-character backslash-n in the rule text into a real line
            // break, so "a\nb" shows as two lines.
            String s = mockRule.replace("\\n", "\n");
            mTvContent.setText(s);

            creatView();
            mAdapter = new BaseFragmentNewPagerAdapter(getSupportFragmentManager(), fragmentList);
            mVp.setAdapter(mAdapter);
            // A limit of size minus one keeps every page alive; 4 pages give a limit of 3. With 0
            // or 1 pages the value is -1 or 0, which ViewPager raises to its default of 1.
            mVp.setOffscreenPageLimit(fragmentList.size() - 1);

            // The listener is added only on the first load, so a refresh does not register it
            // twice.
            mVp.addOnPageChangeListener(this);

            //创建标签
            if (fragmentList.size() > 1) {
                setIndicatorView();
            }
        }

    }

    private void creatView() {
        // A new list on each call means the adapter gets new fragment instances instead of a
        // changed old list.
        fragmentList = new ArrayList<>();
        LogUtil.i("当前fragmentList值:" + fragmentList.size());
        for (int i = 0; i < mMockList.size(); i++) {
            CommSimulationFragment fragment = new CommSimulationFragment();
            Bundle bundle = new Bundle();
            MockListBean.mockList mock = mMockList.get(i);
            // Each fragment receives its own entry as a Serializable under "data".
            bundle.putSerializable("data", mock);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }


    }

    /**
     * Errors are ignored, and the screen keeps its previous pages.
     */
    @Override
    public void getError(Throwable e) {

    }

    @OnClick({R.id.rl_past})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_past://往期模考
                startActivityForResult(PastActivity.newInstant(getContext()), mReQucecode);
                break;
        }
    }

    /**
     * PastActivity sends no result. It reaches this screen through SimulationRefEvent and by
     * starting a new SimulationActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Subscribe
    public void setRefreshData(SimulationRefEvent simulationRefEvent) {
        // Type 1 comes from PastActivity just before it opens a fresh instance. Any other type
        // reloads the same mMockId in place.
        if (simulationRefEvent.getType() == 1) {
            //关闭该页面
            finish();
        } else {
            //刷新数据
            isRefresh = true;
            getPresenter().getMockList(mMockId);
        }

    }
}
