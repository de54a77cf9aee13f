/*
 * Shows a paged list of courses for one label inside LabelsActivity, with pull-to-refresh and the
 * adapter's auto load-more. initView reads the cached first-level id, the "id" argument and the
 * host's mIsFree flag, then asks HotPresent for page 1. Every later request, from load-more or
 * refresh, reuses those three values with the current mPage. Results return through getData, which
 * replaces or appends items and advances mPage, and through getImage, which fills the header
 * image. Tapping a row opens the course details screen for that row's id.
 */
package com.velvanex.cloudclassroom.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import com.velvanex.cloudclassroom.ui.activity.home.LabelsActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.ArrayList;

public class LabelsFragment extends BaseFragmentLazy<HotPresent> implements HotView, OnItemClickListener, OnRefreshListener {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout srl;
    private HomeVerticalAdapter mAdapter;
    /**
     * First-level id from AcacheData, sent together with twomId (the "id" argument) in every list
     * request.
     */
    private int oneid;
    private int twomId;
    private ImageView mIv;
    private View headView;
    /**
     * Next page to request; it starts at 1, getData advances it after each response, and onRefresh
     * sets it back to 1.
     */
    private int mPage = 1;
    /**
     * Page size sent to the presenter, and also the threshold for the last page: a response
     * shorter than this ends load-more.
     */
    private int pageAll = 10;
    /**
     * Free flag copied from the host LabelsActivity and forwarded unchanged in each request.
     */
    private int mIsFree;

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
        LogUtil.i("我进来了");
        oneid = AcacheData.getId(getContext());
        // Arguments must be set; a missing "id" key yields 0, and a null bundle throws here.
        twomId = getArguments().getInt("id");
        // The host must be a LabelsActivity, otherwise this cast throws ClassCastException.
        LabelsActivity context = (LabelsActivity) getContext();
        mIsFree = context.mIsFree;
        int type = getArguments().getInt("type");

        headView = getPresenter().headView();
        // getImage works on the iv_head view inside the presenter's header view, not on the
        // layout's mIvHead.
        mIv = headView.findViewById(R.id.iv_head);
        mAdapter = new HomeVerticalAdapter(R.layout.fragment_home_vertical_second, 1, getContext(), 2);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        srl.setOnRefreshListener(this);
        // SmartRefresh's own load-more is off; paging is driven by the adapter's load-more module
        // set up in initLoadMore.
        srl.setEnableLoadMore(false);
        initLoadMore();
        getPresenter().getLabelsLists(oneid, twomId, mPage, pageAll,mIsFree);

    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.i("onLoadMore");
                getPresenter().getLabelsLists(oneid, twomId, mPage, pageAll,mIsFree);

            }
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Auto load-more fires when the list end is reached, but not while the loaded items don't
        // fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void getError(Throwable error) {
        // Marks the load-more footer as failed so it can be retried; mPage is untouched, since
        // only getData changes it.
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getData(ArrayList<HomeDynamicItemListBean> item) {
        LogUtil.i("mPage" + mPage);
        // Each item gets its index within this page, so numbering restarts at 0 on every page: the
        // items of page 2 are also 0 to 9.
        for (int i = 0; i < item.size(); i++) {
            item.get(i).setmPosition(i);
        }
        // Page 1 replaces the list (first load or after a refresh); later pages append, and an
        // empty later page adds nothing.
        if (mPage == 1) {
            mAdapter.setNewData(item);
        } else if (item.size() > 0) {
            mAdapter.addData(item);
        }


        // Example with pageAll 10: 10 items means more may follow, so loadMoreComplete is called;
        // 7 items means the last page, so loadMoreEnd stops further loads.
        if (item.size() < pageAll) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced after every response, so the next load-more asks for the following page.
        mPage++;

    }

    @Override
    public void getImage(ArrayList<HomeBanner> item) {
        // Only the first banner's thumb is shown, passed with 20 to displaImageCircular; an empty
        // banner list hides the image.
        if (item.size() > 0) {
            mIv.setVisibility(View.VISIBLE);
            String thumb = item.get(0).getThumb();
            GlideHelper.getInstance().displaImageCircular(thumb, mIv,20);
        } else {
            mIv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data; the cast assumes getData() returns an
        // ArrayList.
        ArrayList<HomeDynamicItemListBean> data = (ArrayList<HomeDynamicItemListBean>) adapter.getData();
        int id = data.get(position).getId();
        startActivity(CourseDetailsActivity.newInstate(getContext(), id));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the next getData replace the list instead of appending to it.
        mPage = 1;
        pageAll = 10;
        // The request goes out 500 ms later, and finishRefresh runs straight after it without
        // waiting for the response.
        refreshLayout.getLayout().postDelayed(() -> {
            getPresenter().getLabelsLists(oneid, twomId, mPage, pageAll,mIsFree);
            refreshLayout.finishRefresh();
        }, 500);
    }
}
