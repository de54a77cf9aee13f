/*
 * Shows a tabbed pager of label categories. newInState packs the type, free flag and title into an
 * Intent, and initView reads them back and asks LabelsPresenter for the labels. The presenter
 * answers through getDataList, which builds one LabelsFragment per label and links the pager to
 * the tab strip. The type and each label's id reach the fragments through their argument Bundles,
 * while the free flag is kept in a static field.
 */
package com.velvanex.cloudclassroom.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ViewpagerAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.LabelsView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomelabelstBean;
import com.velvanex.cloudclassroom.mvp.presenter.LabelsPresenter;
import com.velvanex.cloudclassroom.ui.fragment.home.LabelsFragment;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LabelsActivity extends BaseActivity<LabelsPresenter> implements LabelsView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.id_tab)
    SlidingTabLayout idTab;
    @BindView(R.id.id_vp)
    ViewPager midVp;


    /**
     * Label type from the launching Intent, or -1 when the extra is absent; it is copied into
     * every fragment's arguments.
     */
    private int mType;
    /**
     * Static, so it holds the value from the most recently opened instance of this screen, not a
     * per-instance value.
     */
    public static int mIsFree;
    private List<Fragment> mList;
    /**
     * Tab titles, kept index-aligned with the fragments in mList.
     */
    private String[] mData;
    private ViewpagerAdapter mAdapter;


    /**
     * The extra keys must match the ones initView reads back.
     */
    public static Intent newInState(Context context, int type, int isFree, String title) {
        Intent intent = new Intent(context, LabelsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isFree", isFree);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_labels;
    }

    @Override
    protected LabelsPresenter initPresenter() {
        return new LabelsPresenter(this, this);
    }

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("type", -1);
        mIsFree = getIntent().getIntExtra("isFree", -1);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            titleBar.setTitle(title);
        }
        // Created before the request so that getDataList has a list to fill when the presenter
        // answers.
        mList = new ArrayList<>();
        getPresenter().getLabels(0);
    }

    @Override
    protected void initData() {

    }

    //获取标签列表
    @Override
    public void getDataList(ArrayList<HomelabelstBean> home) {
        LogUtil.i("数据" + home.size());
        // Three labels, for example, give fragments with keys 0, 1 and 2, with titles at the same
        // indexes in mData.
        mData = new String[home.size()];
        for (int i = 0; i < home.size(); i++) {
            LabelsFragment fragment = new LabelsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key", i);
            bundle.putInt("type", mType);
            bundle.putInt("id", home.get(i).getId());
            fragment.setArguments(bundle);
            mList.add(fragment);
            mData[i] = home.get(i).getName();
        }
        mAdapter = new ViewpagerAdapter(getSupportFragmentManager(), mList, mData);
        // A limit of size minus one keeps every page alive: with three labels it is 2, so from any
        // tab the other two stay built.
        midVp.setOffscreenPageLimit(home.size() - 1);
        midVp.setAdapter(mAdapter);
        // Runs after setAdapter so the tab strip can read the pages and titles from the pager's
        // adapter.
        idTab.setViewPager(midVp);

    }

    @Override
    public void getData(ArrayList<HomeDynamicItemListBean> home) {

    }

    @Override
    public void getError(Throwable e) {

    }
}
