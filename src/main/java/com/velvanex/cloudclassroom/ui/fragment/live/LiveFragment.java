/*
 * Shows a vertical list of live items for a status passed in the fragment's arguments, and opens
 * course details when an item is tapped. initView wires the list and click listener, then asks the
 * presenter for data, which comes back through getData.
 */
package com.velvanex.cloudclassroom.ui.fragment.live;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.LiveAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.LiveView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.presenter.LivePresenter;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;

import java.util.List;

public class LiveFragment extends BaseFragmentLazy<LivePresenter> implements LiveView, OnItemClickListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private LiveAdapter mLiveAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected LivePresenter initPresenter() {
        return new LivePresenter(getActivity(), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mLiveAdapter = new LiveAdapter(R.layout.fragment_live_adapter);
        mRcy.setAdapter(mLiveAdapter);

        // Arguments must be set before the view is built; status falls back to 1 when the key is
        // absent.
        int status = getArguments().getInt("status", 1);
        mLiveAdapter.setOnItemClickListener(this);
        // Results are delivered asynchronously to getData or getError.
        getPresenter().getSearchColleges(1, status);


    }


    /**
     * Failures are ignored, so the list keeps whatever it showed before.
     */
    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getData(List<HomeDynamicItemListBean> homeDynamicItemListBeans) {
        // A null result leaves the adapter untouched.
        if (homeDynamicItemListBeans == null) return;
        // Each item learns the list size and whether it is last; for three items, indexes 0 and 1
        // get false, index 2 gets true, and all get quantity 3.
        int quantity = homeDynamicItemListBeans.size();
        for (int i = 0; i < homeDynamicItemListBeans.size(); i++) {
            HomeDynamicItemListBean homeDynamicItemListBean = homeDynamicItemListBeans.get(i);
            if (i == quantity - 1) {
                homeDynamicItemListBean.setBotView(true);
            } else {
                homeDynamicItemListBean.setBotView(false);
            }
            homeDynamicItemListBean.setQuantity(quantity);
        }
        mLiveAdapter.setNewData(homeDynamicItemListBeans);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current data, which is the list last passed in getData.
        HomeDynamicItemListBean homeDynamicItemListBean= (HomeDynamicItemListBean) adapter.getData().get(position);
        startActivity(CourseDetailsActivity.newInstate(getContext(),homeDynamicItemListBean.getId(),homeDynamicItemListBean.getVideoId()));
    }
}
