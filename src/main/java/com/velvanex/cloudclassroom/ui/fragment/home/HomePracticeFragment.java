/*
 * Shows the practice tab of the home screen: a vertical list of dynamic items under a header view
 * that the presenter builds, with pull-to-refresh and no load-more. initView reads the cached id,
 * asks HomeGraduatePresenter for the banner and the item list with group 2, and wires up the
 * adapter. Results come back through the HomeView callbacks, and only getHomeData changes the
 * screen. Two EventBus events and a pull-to-refresh each repeat the request, and each takes its id
 * from a different source.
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
import com.velvanex.cloudclassroom.mvp.modle.event.SubjectZyEvent;
import com.velvanex.cloudclassroom.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeBanner;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.velvanex.cloudclassroom.mvp.presenter.HomeGraduatePresenter;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.widget.HorizontalView;
import com.youyan.gear.utils.LogUtilsApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Group number 2 is passed to every presenter and adapter call here, and it is also the only
 * itemGroup the SubCutEvent handler accepts.
 */
public class HomePracticeFragment extends BaseFragmentLazy<HomeGraduatePresenter> implements HorizontalView.GetOnItemsOnclick, OnTitleBarListener, HomeView, OnRefreshListener {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Id read from AcacheData in initView and again on each refresh; the event handlers use the id
     * carried by the event and don't store it here.
     */
    private int mId;
    /**
     * Empty list the adapter starts with; getHomeData swaps in a new list rather than filling this
     * one.
     */
    private List<HomeDynamicItemBean> listType;
    private HomeGraduaHeadAdapter mAdapter;
    private View mHeadview;

    public static HomePracticeFragment newInstance(){
        return new HomePracticeFragment();
    }
    @Override
    protected HomeGraduatePresenter initPresenter() {
        return new HomeGraduatePresenter(getActivity(),this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        listType = new ArrayList<>();
        mId = AcacheData.getId(getContext());
        getPresenter().getBanner(mId);
        getPresenter().getDataList(mId,2);
        // The presenter builds the header for group 2; it is added through addHeaderView below,
        // while the 15dp bottom layout becomes the footer.
        mHeadview = getPresenter().setHeadData(getContext(),2);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new HomeGraduaHeadAdapter(listType,getContext(),2);
        // Inflated with no parent, so the footer root's XML layout params are not resolved against
        // a parent here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp,null);
        mAdapter.setFooterView(view);
        mRcy.setAdapter(mAdapter);
        mAdapter.addHeaderView(mHeadview);
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is on; the whole list arrives in a single getHomeData call.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void getOnclickItems(int i, View view) {
        LogUtilsApp.i("当前的position"+i);
    }

    @Override
    public void getHomeData(ArrayList<HomeDynamicItemBean> list) {
        // Replaces the whole list with the response, so a refresh or an event reload never appends
        // duplicates.
        mAdapter.setNewData(list);
    }

    @Override
    public void getSubJectData(ArrayList<HomeSubject> list) {

    }

    @Override
    public void getexamLeftTime(ExamLeftTimeBean datas) {

    }

    @Override
    public void getError(Throwable error) {

    }
    @Override
    public void getBanner(ArrayList<HomeBanner> item) {

    }
    @Subscribe
    public void getSubIdEvent(SubjectZyEvent state){
        int subId = state.getSubId();
        getPresenter().getDataList(subId,2);
    }
    @Subscribe
    public void getEvent(SubCutEvent state){
        int itemGroup = state.getItemGroup();
        // Example: itemGroup 1 is ignored, while itemGroup 2 reloads both the banner and the list
        // for the event's id.
        if (itemGroup == 2){
            int id = state.getId();
            getPresenter().getBanner(id);
            getPresenter().getDataList(id,2);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The request is posted 1000 ms later, and finishRefresh runs right after issuing it, so
        // the header closes without waiting for the response.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-reads the cached id, so a refresh uses the stored id, not one delivered by an
                // earlier event.
                mId = AcacheData.getId(getContext());
                getPresenter().getBanner(mId);
                getPresenter().getDataList(mId,2);
                refreshLayout.finishRefresh();
            }
        },1000);
    }
}
