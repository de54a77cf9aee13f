/*
 * Shows the same paged course list for one label as a standalone sub screen, using the
 * fragment_labels layout with its title bar and view_show hidden. initView takes the cached
 * first-level id and the "twoId" argument, then requests page 1 from HotPresent with a free flag
 * of 0. Later requests come from the adapter's load-more module, from SmartRefresh's onLoadMore,
 * or from a pull-to-refresh, all with the same ids and the current mPage. getData replaces or
 * appends items and advances mPage, getImage shows the first banner, and a row tap opens that
 * course's details.
 */
package com.velvanex.cloudclassroom.ui.fragment.home;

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
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.HotView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeBanner;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.presenter.HotPresent;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.home.LabelsSingleSubActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;

import java.util.ArrayList;

/**
 * Implements SmartRefresh's OnLoadMoreListener, so the adapter's listener in initLoadMore has to
 * be written with its full package name.
 */
public class LabelsSingleSubFragment extends BaseFragmentLazy<HotPresent> implements HotView, OnItemClickListener, OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout srl;
    @BindView(R.id.view_show)
    View viewShow;
    private HomeVerticalAdapter mAdapter;
    private int mOneid;
    /**
     * Label id from the "twoId" argument, or -1 when the key is absent; it is sent with mOneid in
     * every list request.
     */
    private int mTwomId;
    private ImageView mIv;
    private View headView;
    /**
     * Next page to request; getData advances it after each response, onLoadMore also advances it
     * before its request, and onRefresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Page size, and also the size below which a response counts as the last page.
     */
    private int pageAll = 10;

    /**
     * Opens the same label list as a screen of its own, LabelsSingleSubActivity, which reads
     * "twoId" and "name".
     */
    public static Intent newInstate(Context context, int twolevel, String sign) {

        Intent intent = new Intent(context, LabelsSingleSubActivity.class);
        intent.putExtra("twoId", twolevel);
        intent.putExtra("name", sign);
        return intent;
    }

    @Override
    protected HotPresent initPresenter() {
        return new HotPresent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_labels;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mOneid = AcacheData.getId(getContext());
        // An arguments bundle is required; -1 is used when "twoId" is absent.
        mTwomId = getArguments().getInt("twoId", -1);
        // The title bar and the view_show view are hidden, so only the list and the header image
        // show.
        titleBar.setVisibility(View.GONE);
        viewShow.setVisibility(View.GONE);

        headView = getPresenter().headView();
        mIv = headView.findViewById(R.id.iv_head);
        mAdapter = new HomeVerticalAdapter(R.layout.fragment_home_vertical_second, 1, getContext(), 2);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);
        // SmartRefresh load-more is registered but disabled; paging runs through the adapter's
        // load-more module set up below.
        srl.setEnableLoadMore(false);
        initLoadMore();
        // The free flag is 0 in every request on this screen, unlike LabelsFragment, which
        // forwards the host's value.
        getPresenter().getLabelsLists(mOneid, mTwomId, mPage, pageAll, 0);

    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getPresenter().getLabelsLists(mOneid, mTwomId, mPage, pageAll, 0);

            }
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void getError(Throwable error) {
        // Re-enables the adapter's load-more before marking it failed, so the footer can show the
        // failed state and retry.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getData(ArrayList<HomeDynamicItemListBean> item) {
        // Page 1 replaces the list and later non-empty pages append; an empty later page changes
        // nothing but still ends load-more below.
        if (mPage == 1) {
            mAdapter.setNewData(item);
        } else if (item.size() > 0) {
            mAdapter.addData(item);
        }
        // With pageAll 10, a 4-item response calls loadMoreEnd and stops paging, while a full 10
        // calls loadMoreComplete so the next scroll loads again.
        if (item.size() < pageAll) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced after each response, so the next adapter load-more asks for the following page.
        mPage++;
    }

    @Override
    public void getImage(ArrayList<HomeBanner> item) {
        // Uses the first banner only; unlike LabelsFragment it loads the plain image and makes the
        // view visible after starting the load.
        if (item.size() > 0) {
            String thumb = item.get(0).getThumb();
            GlideHelper.getInstance().displaImage(thumb, mIv);
            mIv.setVisibility(View.VISIBLE);
        } else {
            mIv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds an ArrayList; position indexes that list.
        ArrayList<HomeDynamicItemListBean> data = (ArrayList<HomeDynamicItemListBean>) adapter.getData();
        int id = data.get(position).getId();
        startActivity(CourseDetailsActivity.newInstate(getContext(), id));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Bumps mPage before the delayed request; finishLoadMore closes the footer right after the
        // request is sent.
        mPage++;
        refreshLayout.getLayout().postDelayed(() -> {
            getPresenter().getLabelsLists(mOneid, mTwomId, mPage, pageAll, 0);
            refreshLayout.finishLoadMore();
        }, 500);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1 so the response replaces the list; the request goes out 500 ms later and
        // finishRefresh follows at once.
        mPage = 1;
        pageAll = 10;
        refreshLayout.getLayout().postDelayed(() -> {
            getPresenter().getLabelsLists(mOneid, mTwomId, mPage, pageAll, 0);
            refreshLayout.finishRefresh();
        }, 500);
    }
}
