/*
 * Shows a subject's wrong-answer list (type 1) or favourites list (any other type), and starts a
 * random practice session from it. initView reads "subId" and "type" from the arguments and builds
 * the adapter and a type-specific empty view. initData picks which presenter request to make. The
 * presenter replies through getData, which stores the list that the random-practice click checks
 * later. getArguments() must be non-null, because both reads dereference it.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.collect_error;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CollectErrorAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.CollectErrorView;
import com.velvanex.cloudclassroom.mvp.modle.sat.CollectErrorBean;
import com.velvanex.cloudclassroom.mvp.presenter.CollectErrorPresent;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 我的错题 我的收藏
 * <p>
 */

public class CollectErrorFragment extends BaseFragmentLazy<CollectErrorPresent> implements CollectErrorView {

    /**
     * Assigned by CollectErrorFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    private CollectErrorAdapter mAdapter;
    private View notDataView;
    /**
     * Type 1 means wrong answers; any other value, including the -1 default, means favourites.
     */
    private int mType;
    /**
     * Subject id used by the adapter, both presenter requests and the practice intent; it is -1
     * when the argument is absent.
     */
    private int mSubId;

    /**
     * Last list received in getData; it stays null until the first reply, so onClick can tell "not
     * loaded" apart from "loaded but empty".
     */
    private ArrayList<CollectErrorBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_error;
    }

    @Override
    protected void initView() {
        mSubId = getArguments().getInt("subId", -1);
        mType = getArguments().getInt("type", -1);

        mAdapter = new CollectErrorAdapter(mSubId);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setFooterView(setFooterView());
        // Inflated with the RecyclerView's parent only for layout params and not attached; the
        // adapter shows it only after getData receives an empty list.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView viewById = notDataView.findViewById(R.id.tv_no_data);
        if (mType == 1) {
            viewById.setText("暂无错题");
        } else {
            viewById.setText("暂无收藏");
        }
    }

    @Override
    protected void initData() {

        if (mType == 1) {
            getPresenter().myErrorQues(mSubId);
        } else {
            getPresenter().myCollects(mSubId);
        }
    }

    @Override
    public void getData(ArrayList<CollectErrorBean> list) {
        // Stored even when empty, so a practice click can be refused with a toast instead of
        // opening an empty session.
        this.list = list;
        LogUtil.i("list:" + list.size());
        if (list.size() > 0) {
            // The beans are copied into a List<BaseNode> because setNewData takes that element
            // type.
            List<BaseNode> newData = new ArrayList<>();
            newData.addAll(list);
            mAdapter.setNewData(newData);
        } else {
            mAdapter.setEmptyView(notDataView);
        }

    }

    @Override
    public void getError(Throwable ex) {

    }

    @OnClick({R.id.ll_random})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_random:

                // A null list (no reply yet) and an empty list both give the same "no questions"
                // toast and stop here.
                if (list == null) {
                    ToastUtils.show("暂无试题");
                    return;
                }
                if (list.size() <= 0) {
                    ToastUtils.show("暂无试题");
                    return;
                }

                // A logged-out user is sent to LoginActivity, and no practice intent is built.
                if (SpUtils.isLogin(getContext())) {
                    Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
                    //进入随机练习
                    if (mType == 1) {
                        // Entrance value 8 is sent for the wrong-answer list and 7 for favourites.
                        intent.putExtra("entrance", 8);
                    } else {
                        intent.putExtra("entrance", 7);
                    }
                    // patternType 1 is passed along with the subject id so the practice screen
                    // opens for this subject.
                    intent.putExtra("patternType", 1);
                    intent.putExtra("subJectId", mSubId);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
        }
    }

    @Override
    protected CollectErrorPresent initPresenter() {
        return new CollectErrorPresent(getActivity(), this);
    }

    public View setFooterView() {
        // With a null parent the root's XML layout params are not applied; initView uses this view
        // as the adapter footer.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_20dp, null);
        return view;
    }
}
