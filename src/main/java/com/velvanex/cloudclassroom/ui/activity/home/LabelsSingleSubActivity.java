/*
 * Lists the courses of one second-level category in pages, with an optional advert header above
 * them. initView takes the category id from the Intent and the first-level id from AcacheData,
 * then requests page mPage and the advert. HotPresent replies through getData, getImage or
 * getError. Paging runs through the adapter's load-more module, and pull-to-refresh resets mPage
 * to 1 and fetches both again. mPage is shared state: getData uses it to choose between replacing
 * and appending, then advances it.
 */
package com.velvanex.cloudclassroom.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.HomeVerticalAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.HotView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeBanner;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.presenter.HotPresent;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;

import java.util.ArrayList;

/**
 * 描述：分类二级界面
 */
public class LabelsSingleSubActivity extends BaseActivity<HotPresent> implements HotView, OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.view_show)
    View viewShow;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout srl;

    private HomeVerticalAdapter mAdapter;

    private View headView;
    private ImageView mIv;
    /**
     * First-level category id, read from the cache rather than the Intent.
     */
    private int mOneid;
    private int mTwomId;
    /**
     * Next page to request, starting at 1; pageAll is the page size, also used to detect the last
     * page.
     */
    private int mPage = 1;
    private int pageAll = 10;

    /**
     * The extra keys must match the ones initView reads back.
     */
    public static Intent newInstate(Context context, int twoId, String name) {
        Intent intent = new Intent(context, LabelsSingleSubActivity.class);
        intent.putExtra("twoId", twoId);
        intent.putExtra("name", name);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_labels;
    }

    @Override
    protected HotPresent initPresenter() {
        return new HotPresent(this, this);
    }

    @Override
    protected void initView() {

        mOneid = AcacheData.getId(getContext());
        mTwomId = getIntent().getIntExtra("twoId", -1);
        String name = getIntent().getStringExtra("name");
        titleBar.setTitle(name);
        titleBar.setVisibility(View.VISIBLE);
        viewShow.setVisibility(View.VISIBLE);
        getPresenter().getLabelsLists(mOneid, mTwomId, mPage, pageAll, 0);
        getPresenter().getAdvert(mOneid, mTwomId);
        // mIv is the image inside this header view, and it is what getImage fills; the bound
        // mIvHead field is a different view.
        headView = getPresenter().headView();
        mIv = headView.findViewById(R.id.iv_head);

        mAdapter = new HomeVerticalAdapter(R.layout.fragment_home_vertical, 1, getContext(), 2);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);
        // Pull-up loading on the refresh layout is off, so next pages are requested through the
        // adapter's load-more module in initLoadMore.
        srl.setEnableLoadMore(false);
        initLoadMore();
    }

    private void initLoadMore() {
        //开启自动加载功能（非必须）
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {//加载更多回调
                getPresenter().getLabelsLists(mOneid, mTwomId, mPage, pageAll, 0);
            }
        });
        // Fires the listener when the end of the list scrolls into view.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    //失败
    @Override
    public void getError(Throwable e) {
        // Load-more is re-enabled so the failed state can be retried; mPage was not advanced, so a
        // retry asks for the same page.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    //    获取下一页数据
    @Override
    public void getData(ArrayList<HomeDynamicItemListBean> HomeDynamic) {

        // The first page replaces the list, and later pages append to it; an empty later page adds
        // nothing.
        if (mPage == 1) {
            mAdapter.setNewData(HomeDynamic);
        } else {
            if (HomeDynamic.size() > 0) {
                mAdapter.addData(HomeDynamic);
            }
        }
        // A short page marks the end: 7 items against a page size of 10 stops loading, while
        // exactly 10 leaves load-more open.
        if (HomeDynamic.size() < pageAll) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced after every reply, so the next load-more asks for the following page.
        mPage++;
    }

    //    获取广告图
    @Override
    public void getImage(ArrayList<HomeBanner> home) {

        // Only the first banner is shown. The header is added only while it is detached, because a
        // refresh calls getImage again and adding a view that already has a parent would throw.
        if (home.size() > 0) {
            String thumb = home.get(0).getThumb();
            GlideHelper.getInstance().displaImage(thumb, mIv);
            mIv.setVisibility(View.VISIBLE);
            if (headView.getParent() == null) {
                mAdapter.addHeaderView(headView);
            }
        } else {
            // With no banner, the image is hidden but an already attached header stays in place.
            mIv.setVisibility(View.GONE);
        }

    }

    @Override  //    点击
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<HomeDynamicItemListBean> mdata = (ArrayList<HomeDynamicItemListBean>) adapter.getData();
        // position indexes the adapter's data list, so the clicked course id comes from the same
        // list the pages were added to.
        int courseId = mdata.get(position).getId();
        startActivity(CourseDetailsActivity.newInstate(getContext(), courseId));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getLabelsLists(mOneid, mTwomId, mPage, pageAll, 0);
                refreshLayout.finishLoadMore();
            }
        }, 500);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the next getData replace the list instead of appending; both
        // requests run after a 500 ms delay.
        mPage = 1;
        pageAll = 10;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getAdvert(mOneid, mTwomId);
                getPresenter().getLabelsLists(mOneid, mTwomId, mPage, pageAll, 0);
                refreshLayout.finishRefresh();
            }
        }, 500);

    }

}
