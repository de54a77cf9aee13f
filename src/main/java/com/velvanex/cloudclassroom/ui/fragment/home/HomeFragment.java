/*
 * Shows the group-1 home feed: a vertical list whose header view comes from the presenter, with a
 * footer spacer and pull-to-refresh. initView binds the adapter to an initially empty list and
 * then asks HomeGraduatePresenter for nav blocks, tags, banner and the page-1 list, keyed by the
 * id cached in AcacheData. Results arrive through the HomeView callbacks, and only getHomeData
 * updates the screen. Subject-change events reload the list, and the refresh handler reloads
 * everything and posts a TimeEvent.
 */
package com.velvanex.cloudclassroom.ui.fragment.home;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.HomeGraduaHeadAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.HomeView;
import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.SubjectEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.TimeEvent;
import com.velvanex.cloudclassroom.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeBanner;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.velvanex.cloudclassroom.mvp.presenter.HomeGraduatePresenter;
import com.velvanex.cloudclassroom.support.AcacheData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description:首页
 */
public class HomeFragment extends BaseFragmentLazy<HomeGraduatePresenter>   implements OnTitleBarListener, HomeView, OnRefreshListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSr;

    private View mHeadView;
    /**
     * Empty list handed to the adapter at construction; later results replace it through
     * setNewData instead of being appended here.
     */
    private List<HomeDynamicItemBean> listType;
    private  HomeGraduaHeadAdapter mAdapter;
    /**
     * Id read from AcacheData and used as the group id for banner and list requests; it is read
     * again on each pull-to-refresh so a changed selection is picked up.
     */
    private int mId;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected HomeGraduatePresenter initPresenter() {
        return new HomeGraduatePresenter(getActivity(),this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {

        listType = new ArrayList<>();
        mId = AcacheData.getId(getContext());

        //适配器
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new HomeGraduaHeadAdapter(listType, getContext(), 1);
        mRcy.setAdapter(mAdapter);
        //底部添加
        View mFootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        mAdapter.setFooterView(mFootView);

        //头部管理
        mHeadView = getPresenter().setHeadData(getContext(),1);
        // The header view is built by the presenter and must exist before it is attached, so the
        // presenter is already available here.
        mAdapter.addHeaderView(mHeadView, 1);
        //刷新和加载
        mSr.setOnRefreshListener(this);
        // Only pull-down refresh is offered; every list request asks for page 1, so there is no
        // paging to continue.
        mSr.setEnableLoadMore(false);
        getPresenter().fastNavBlock();
        // The adapter itself is passed in, so the presenter can fill the adapter directly, outside
        // the HomeView callbacks.
        getPresenter().getDataPlace(mAdapter);

        getPresenter().fastNavTags();
        getPresenter().getBanner(mId);
        getPresenter().getDataList(mId,1);


    }

    @Subscribe
    public void getSubIdEvent(SubjectEvent event) {
        // Reloads only the list for the event's subject id; the banner and mId stay as they were.
        int groupId = event.getSubId();

        getPresenter().getDataList(groupId,1);

    }


    @Subscribe
    public void  getEvent(SubCutEvent event){
        int itemGroup = event.getItemGroup();
        // Only itemGroup 1 is handled, because HomeFragmentNew shows this feed (through
        // HomeFragmentRevision) only for group 1; other groups leave the data untouched.
        if(itemGroup==1){
            int id = event.getId();
            getPresenter().getBanner(id);
            getPresenter().getDataList(id,1);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void getHomeData(ArrayList<HomeDynamicItemBean> listData) {

        // Replaces the whole list with the new page.
        mAdapter.setNewData(listData);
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

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Work runs 1000 ms after the pull. finishRefresh is called right after the requests are
        // issued, so the spinner stops before any response arrives. The TimeEvent makes
        // HomeFragmentNew fetch the exam countdown again.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                mId = AcacheData.getId(getContext());
                getPresenter().getDataList(mId,1);
                getPresenter().getBanner(mId);
                getPresenter().fastNavTags();
                getPresenter().fastNavBlock();
                refreshLayout.finishRefresh();
                EventBus.getDefault().post(new TimeEvent());
            }
        }, 1000);
    }

}
