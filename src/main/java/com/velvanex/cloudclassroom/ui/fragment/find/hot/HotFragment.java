/*
 * Backs the hot-posts page: a vertical list of FindHotAdapter rows plus an issue button. initView
 * builds the adapter and registers this fragment as its item listener, and initData fills it with
 * ten locally built rows. A row tap opens the post details screen, while the issue button opens a
 * popup anchored to itself whose items lead to the post-writing screen. The mRcy and mIvIssue
 * fields are filled in by HotFragment_ViewBinding.
 */
package com.velvanex.cloudclassroom.ui.fragment.find.hot;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.FindHotAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.modle.find.FindHotBean;
import com.velvanex.cloudclassroom.mvp.modle.find.ImageBean;
import com.velvanex.cloudclassroom.mvp.presenter.FindHotPrensent;
import com.velvanex.cloudclassroom.ui.activity.find.details.DynamicDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.find.post_message.PostMessageActivity;
import com.velvanex.cloudclassroom.widget.FindIssuetPopu;

import java.util.ArrayList;
import java.util.List;

/**
 * @Class: 热门页面
 */
public class HotFragment extends BaseFragmentLazy<FindHotPrensent> implements OnItemClickListener {
    private FindHotAdapter mAdapter;
    private List<FindHotBean> mList;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.iv_issue)
    ImageView mIvIssue;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initView() {
        // initData writes into this adapter, so it relies on initView having run first.
        mAdapter = new FindHotAdapter(R.layout.fragment_adapter_hot);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        // Routes row taps to onItemClick below.
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        // Ten rows, each carrying five ImageBean entries with the same URL and a 600 by 600 size,
        // so the adapter receives 10 × 5 = 50 image entries in all.
        mList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            FindHotBean hotBean = new FindHotBean();
            List<ImageBean> imageBeans = new ArrayList<>();
            for (int j = 0; j < 5; j++) {
                String url = "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1594459722&di=a7b91344362ee95fa660b5fa6bef7872&src=http://a3.att.hudong.com/14/75/01300000164186121366756803686.jpg";
                imageBeans.add(new ImageBean(url, 600, 600));
            }
            hotBean.setList(imageBeans);
            mList.add(hotBean);
        }
        mAdapter.setNewData(mList);
    }

    @OnClick(R.id.iv_issue)
    public void setOnclick(View view) {
        // Only iv_issue is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_issue://发布按钮
                FindIssuetPopu issuetPopu = new FindIssuetPopu(getContext());
                // Shows the popup anchored to mIvIssue with top gravity; the item listener is
                // attached after the popup is shown.
                issuetPopu.setBackground(0)
                        .setPopupGravity(Gravity.TOP)
                        .showPopupWindow(mIvIssue);
                issuetPopu.getOnclickItem(new FindIssuetPopu.OnclickItem() {
                    @Override
                    public void getOnclick(int position) {
                        // The tapped position is ignored: every popup item opens
                        // PostMessageActivity.
                        startActivity(PostMessageActivity.newInState(getContext()));
                    }
                });
                break;
        }
    }

    @Override
    protected FindHotPrensent initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row opens the same DynamicDetailsActivity; neither the position nor the row's
        // FindHotBean is passed along.
        startActivity(DynamicDetailsActivity.newInstate(getContext()));
    }
}
