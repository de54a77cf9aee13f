/*
 * Asks the presenter for the user's last viewing record when the lazy fragment loads, if the user
 * is logged in. From the reply in data() it shows either the course card or a no-data message.
 * Only data() acts on replies; the other callbacks come with the shared MyView interface and are
 * empty here.
 */
package com.velvanex.cloudclassroom.ui.fragment.home.learning_report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.MyView;
import com.velvanex.cloudclassroom.mvp.modle.my.LastRecordBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgUnreadCountBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinBalanceBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignInBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignStatusBean;
import com.velvanex.cloudclassroom.mvp.presenter.MyPresenter;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;

/**
 * 学习报告 - 视频观看: the lesson watched last and how far; a tap opens its course.
 */
public class VideoLookFragment extends BaseFragmentLazy<MyPresenter> implements MyView {
    private View mLlCourse;
    private View mTvNoData;
    private ImageView mIvHead;
    private TextView mTvTitle;
    private TextView mTvTitleContent;
    private TextView mTvLookTime;
    /**
     * Course of the shown record, 0 until a record arrives.
     */
    private int mCourseId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_look_report;
    }

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter(getActivity(), this);
    }

    @Override
    protected void initView() {
        mLlCourse = getView().findViewById(R.id.ll_course);
        mTvNoData = getView().findViewById(R.id.tv_no_data);
        mIvHead = getView().findViewById(R.id.iv_head);
        mTvTitle = getView().findViewById(R.id.tv_title);
        mTvTitleContent = getView().findViewById(R.id.tv_title_content);
        mTvLookTime = getView().findViewById(R.id.tv_look_time);
        // The lambda reads mCourseId when tapped, not when set, so it opens the course of
        // whichever record was shown last.
        mLlCourse.setOnClickListener(v -> startActivity(CourseDetailsActivity.newInstate(getContext(), mCourseId)));
    }

    @Override
    protected void initData() {
        // When logged out no request is made, so neither the card nor the no-data text is changed
        // from the layout.
        if (SpUtils.isLogin(getContext())) {
            getPresenter().lastRecord();
        }
    }

    @Override
    public void data(LastRecordBean bean) {
        // A null bean hides the card and shows the no-data text, and a bean does the reverse; both
        // happen before any field is read.
        mLlCourse.setVisibility(bean != null ? View.VISIBLE : View.GONE);
        mTvNoData.setVisibility(bean != null ? View.GONE : View.VISIBLE);
        if (bean == null) {
            return;
        }
        mCourseId = bean.getId();
        // A missing thumbnail leaves the previous image in place; otherwise GlideHelper loads it
        // with the error drawable for both of the last two arguments.
        if (bean.getMin_thumb() != null) {
            GlideHelper.getInstance().displaImageCircular(bean.getMin_thumb(), mIvHead, 10,
                    R.drawable.ic_zhanwei_error, R.drawable.ic_zhanwei_error);
        }
        mTvTitle.setText(bean.getCourse_name());
        // The lesson title, or the remark when the title is null.
        mTvTitleContent.setText(bean.getTitle() != null ? bean.getTitle() : bean.getRemark());
        // The play position is passed through Utils.getTime and appended to a fixed prefix.
        mTvLookTime.setText("上次观看至" + Utils.getTime(bean.getPlay_times()));
    }

    @Override
    public void getSignStatus(SignStatusBean bean) {
    }

    @Override
    public void unreadCount(MsgUnreadCountBean bean) {
    }

    @Override
    public void getSignData(SignInBean bean) {
    }

    @Override
    public void getCoinBalanceBean(CoinBalanceBean bean) {
    }

    @Override
    public void getError(Throwable e) {
    }
}
