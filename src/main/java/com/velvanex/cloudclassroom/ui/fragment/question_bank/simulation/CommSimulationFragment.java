/*
 * Shows one mock exam: a header with image, title, sign-up count, price and a buy or sign-up
 * label, followed by a list of its sub-papers. initView reads the exam from the "data" argument
 * and stores its free and bought flags, which gate every later tap. Tapping a row either opens
 * course details, fetches results through the presenter (which answers in getSatData and opens the
 * result screen), or starts the exercise screen. The header button either signs up through the
 * presenter, which answers in applySuccess, or opens the order screen. Users who are not logged in
 * are sent to the login screen.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.simulation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CommSimulationAdapter;
import com.velvanex.cloudclassroom.base.BaseFragment;
import com.velvanex.cloudclassroom.mvp.interfaces.CommSimulationView;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.mocklist.MockListBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;
import com.velvanex.cloudclassroom.mvp.presenter.CommSimulationPrensent;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.ApplyActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.result.CorrectResultActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;

import java.util.List;

/**
 * 模考子试卷列表
 */
public class CommSimulationFragment extends BaseFragment<CommSimulationPrensent> implements OnItemChildClickListener, CommSimulationView {
    /**
     * CommSimulationFragment_ViewBinding fills these views and sets them back to null in its
     * unbind, so they are usable only while the binding is live.
     */
    @BindView(R.id.cardview)
    CardView mCardView;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_is_free)
    TextView mTvIsFree;
    @BindView(R.id.tv_go_buy)
    TextView mTvGoBuy;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private CommSimulationAdapter mAdapter;
    /**
     * Passed as the "entrance" extra to both the exercise and the result screens; nothing in this
     * class changes it.
     */
    private int paperType = 2;
    /**
     * The row tapped most recently. gotoMakeQuestion and the later getSatData callback both read
     * it, so it must still hold the tapped row when they run.
     */
    private MockListBean.paperList mPaperList;
    /**
     * 当前模考试卷ID
     */
    private int mItemId;
    /**
     * 分类id
     */
    private int mCategoryId;
    private MockListBean.mockList mData;
    private MockListBean.course mCourse;
    /**
     * 课程id
     */
    private int mId;

    /**
     * Both values stay 0 until initView copies them from mData. mFree == 0 marks a free exam, and
     * mIsBuy == 0 marks one that has not been signed up for or bought.
     */
    private int mFree;
    private int mIsBuy;

    @Override
    protected CommSimulationPrensent initPresenter() {
        return new CommSimulationPrensent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comm_simulation;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Without a "data" argument the method returns here, leaving the adapter unset and both
        // flags at 0.
        mData = (MockListBean.mockList) getArguments().getSerializable("data");
        if (mData == null) {
            return;
        }
        List<MockListBean.paperList> paperLists = mData.getPaperList();
        GlideHelper.getInstance().displaImage(mData.getMaxThumb(), mIvHead);
        mTvTitle.setText(mData.getTitle());
        //是否免费
        mFree = mData.getFree();
        mIsBuy = mData.getIsBuy();
        mItemId = mData.getId();
        // For example, a count of 120 is shown as "120人已报名".
        mTvSign.setText(mData.getNumber() + "人已报名");
        // The four flag combinations give four labels. Free and not signed up shows "立即报名", free
        // and signed up shows "已报名", paid and not bought shows "立即购买", and paid and bought shows
        // "已购买". Any non-zero mIsBuy counts as signed up or bought for these labels.
        if (mFree == 0) {
            if (mIsBuy == 0) {
                mTvGoBuy.setText("立即报名");
            } else {
                mTvGoBuy.setText("已报名");
            }
            mTvIsFree.setText("免费");
        } else {
            // The price is prefixed with the chy string resource.
            mTvIsFree.setText(getResources().getString(R.string.chy) + mData.getPrice());
            if (mIsBuy == 0) {
                mTvGoBuy.setText("立即购买");
            } else {
                mTvGoBuy.setText("已购买");
            }
        }
        // The adapter gets the row layout and the total number of papers, then receives the list
        // itself through setNewData.
        mAdapter = new CommSimulationAdapter(R.layout.fragment_comm_simulation_adapter, paperLists.size());
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setNewData(paperLists);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row and its category id are stored before the switch, so every branch and any later
        // callback work on this row.
        mPaperList = (MockListBean.paperList) adapter.getData().get(position);
        mCategoryId = mPaperList.getCategoryId();
        switch (view.getId()) {
            case R.id.ll_video:
                jump(mPaperList);
                break;
            case R.id.ll_is_show:
                // 点击查看成绩
                if (mPaperList.getPaperRecord() != null) {
                    if (SpUtils.isLogin(getContext())) {
                        if (mIsBuy == 1) {
                            int id = mPaperList.getId();
                            String paperRecord = mPaperList.getPaperRecord();
                            // This passes the paper id, the fixed value 2 and the record string.
                            // The presenter's answer arrives in getSatData.
                            getPresenter().questionResultList(id, 2, paperRecord);
                        } else {
                            ToastUtils.show(getResources().getString(R.string.no_bug));
                        }
                    } else {
                        startActivity(LoginActivity.newInState(getContext()));
                    }
                } else {
                    //未做题
                    //开始做题或重新做题
                    if (mPaperList.getMockStatus() == 0) {
                        ToastUtils.show(getResources().getString(R.string.new_start));
                    } else if (mPaperList.getMockStatus() == 1 || mPaperList.getMockStatus() == 2) {
                        if (SpUtils.isLogin(getContext())) {
                            if (mIsBuy == 1) {
                                gotoMakeQuestion();
                            } else {
                                ToastUtils.show(getResources().getString(R.string.no_bug));
                            }
                        } else {
                            startActivity(LoginActivity.newInState(getContext()));
                        }

                    }
                }
                break;
        }
    }


    @OnClick({R.id.ll_go_buy})
    public void onclick(View v) {
        // The login state is read once, before the branch, and that one reading covers the whole
        // click.
        boolean login = SpUtils.isLogin(getContext());
        switch (v.getId()) {
            case R.id.ll_go_buy:
                if (mFree == 0) {
                    //免费
                    if (mIsBuy == 0) {
                        //0未报名1已报名
                        if (login) {
                            // The presenter reports the outcome through applySuccess.
                            getPresenter().signUp(mItemId);
                        } else {
                            startActivity(LoginActivity.newInState(getContext()));
                        }
                    } else {
                        ToastUtils.show(getResources().getString(R.string.mockApply)+"");
                    }
                } else {
                    //付费
                    if (mIsBuy == 0) {
                        //立即购买
                        if (login) {
                            // This opens the order screen for this exam id with the fixed value 2.
                            startActivity(OrderActivity.newInState(getContext(), mItemId, 2));
                        } else {
                            startActivity(LoginActivity.newInState(getContext()));
                        }
                    } else {
                        ToastUtils.show(getResources().getString(R.string.mockApply)+"");
                    }
                }
                break;
        }
    }

    /**
     * A row with no course only shows the course_putaway toast. Otherwise the course id is stored
     * and course details opens.
     */
    private void jump(MockListBean.paperList paperLists) {
        if (paperLists.getCourse() != null) {
            mCourse = paperLists.getCourse();
            mId = mCourse.getId();
            startActivity(CourseDetailsActivity.newInstate(getContext(), mId));
        } else {
            ToastUtils.show(getResources().getString(R.string.course_putaway)+"");
        }
    }


    /**
     * 跳转到做题
     */
    public void gotoMakeQuestion() {
        Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
        intent.putExtra("patternType", 1);
        intent.putExtra("entrance", paperType);
        intent.putExtra("subJectId", mCategoryId);
        intent.putExtra("pagerId", mPaperList.getId());
        intent.putExtra("mock_id", mItemId);
        startActivity(intent);
        LogUtil.i("subId:" + mCategoryId + "pagerId:" + mPaperList.getId() + "mock_id:" + mItemId);
    }


    @Override
    public void doExercise() {
    }

    @Override
    public void applySuccess(boolean isSuccess) {
        if (isSuccess) {
            //报名成功
            startActivity(ApplyActivity.newInSate(getContext(), mItemId, 3, -1));
        }
        getActivity().finish();
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getSatData(SynthesizeBean module) {
        SubmitBean record = module.getRecord();
        int usetime = record.getUsetime();
        Intent intent = CorrectResultActivity.newInState(getContext(), module, record, usetime);
        intent.putExtra("entrance", paperType);
        intent.putExtra("subJectId", mPaperList.getCategoryId());
        intent.putExtra("pagerId", mPaperList.getId());
        intent.putExtra("mock_id", mItemId);
        startActivity(intent);
        LogUtil.i("mPaperList.getCategoryId():" + mPaperList.getCategoryId() + "mock_id:" + mItemId);
    }
}
