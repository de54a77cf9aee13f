/*
 * Shows a paged list of courses with a header image, and turns the course ids it receives into
 * push tags. initView reads the account id from AcacheData and the "id" argument, asks HotPresent
 * for page 1 of 10 rows, and wires up the adapter, the empty view and pull-to-refresh. The
 * presenter answers through getData, getImage and getError. The field page is shared state:
 * onRefresh resets it to 1, onLoadMore advances it before each delayed request, and getData reads
 * it to choose between replacing and appending rows. Tapping a row opens CourseDetailsActivity for
 * that row's course id.
 */
package com.velvanex.cloudclassroom.ui.fragment.my.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mob.pushsdk.MobPush;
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
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的界面
 */
public class CourseFragment extends BaseFragmentLazy<HotPresent> implements HotView, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout srl;
    /**
     * Page number sent to the presenter, counted from 1; getData treats page 1 as a fresh list
     * rather than a continuation.
     */
    private int page = 1;
    /**
     * Rows requested per call; onRefresh sets it back to 10 each time.
     */
    private int pageAll = 10;
    private int oneid;
    private int twomId;
    private View notDataView;
    private View headView;
    private ImageView mIv;
    private HomeVerticalAdapter mAdapter;

    @Override
    protected HotPresent initPresenter() {
        return new HotPresent(getActivity(), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // getArguments() must not be null here; an absent "id" reads as 0, which is the value that
        // makes getData register push tags.
        oneid = AcacheData.getId(getContext());
        twomId = getArguments().getInt("id");
        getPresenter().myCourseList(oneid, twomId, page, pageAll);
        getArguments().getInt("type");
        // The header view comes from the presenter, and getImage later loads the banner into the
        // iv_head image found inside it.
        headView = getPresenter().headView();
        mIv = headView.findViewById(R.id.iv_head);
        mAdapter = new HomeVerticalAdapter(R.layout.fragment_home_vertical_second, 1, getContext(), 100);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener(this);
        mRcy.setAdapter(mAdapter);
        // Passing the RecyclerView's parent with attachToRoot false gives the empty view proper
        // layout params without adding it anywhere; the adapter shows it only after getData sets
        // it.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.tv_no_data)).setText("暂无课程");
        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);
        // Pull-up loading on the refresh layout is switched off, so pull-down refresh is the
        // gesture left active on it.
        srl.setEnableLoadMore(false);
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getPresenter().myCourseList(oneid, twomId, page, pageAll);
            }
        });
        // Auto load fires the request when the end of the list comes into view; with the
        // not-full-page option off, it does not fire while the first page is too short to fill the
        // screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void getError(Throwable e) {
        // The adapter's load-more footer is re-enabled before being marked failed, so the failure
        // state can actually be shown.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * An empty reply shows the "no courses" view; on page 1 it clears the rows, on later pages it
     * leaves any rows already loaded in place.
     */
    @Override
    public void getData(ArrayList<HomeDynamicItemListBean> list) {
        if (list.size() <= 0) {
            mAdapter.setEmptyView(notDataView);
            if (page == 1) {
                mAdapter.setNewData(list);
            }
        } else {
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        }

        String[] ss=new String[list.size()];
        // When twomId is 0, each course id becomes a tag of the form "my_course_<id>", so ids 5
        // and 9 give [my_course_5, my_course_9]; an empty reply gives an empty array, which skips
        // MobPush.addTags.
        if(twomId==0){
            for (int i = 0; i < list.size(); i++) {
                ss[i]="my_course_"+list.get(i).getId();
            }
            LogUtil.i("my_courseId:"+ Arrays.toString(ss));
        if(ss.length>0){
            MobPush.addTags(ss);}
        }
    }

    @Override
    public void getImage(ArrayList<HomeBanner> list) {
        // Only the first banner's thumb is used; an empty list leaves the header image unchanged.
        if (list.size() > 0) {
            String thumb = list.get(0).getThumb();
            GlideHelper.getInstance().displaImage(thumb, mIv);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_labels;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Position i indexes the adapter's current data, which holds page 1 plus every page
        // appended after it.
        ArrayList<HomeDynamicItemListBean> datas = (ArrayList<HomeDynamicItemListBean>) adapter.getData();
        int id = datas.get(i).getId();
        startActivity(CourseDetailsActivity.newInstate(getContext(), id));
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the next getData replace the rows instead of appending to
        // them.
        page = 1;
        pageAll = 10;
        // The request runs 1000 ms later on the layout's view; finishRefresh is called right after
        // the request is issued, so the spinner stops before the reply arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().myCourseList(oneid, twomId, page, pageAll);
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        // page advances before the delayed call, so starting from page 1 the request asks for page
        // 2, and getData then appends those rows.
        page++;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().myCourseList(oneid, twomId, page, pageAll);
                refreshLayout.finishLoadMore();
            }
        }, 1000);
    }
}
