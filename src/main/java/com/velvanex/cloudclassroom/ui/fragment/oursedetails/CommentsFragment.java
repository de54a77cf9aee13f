/*
 * Comment tab for one course, whose id comes from the "Id" argument. It loads pages of comments
 * from the presenter and shows them in a RecyclerView with an empty view and adapter-driven
 * load-more. A logged-in user can like a comment, and can write one through FloatEditorActivity if
 * the course is bought. The presenter reports back through CommentsView: getCommentData fills or
 * appends a page and advances mPage, setMessage restarts at page 1, hotNumber sets the count
 * label, and getError fails a pending load-more. mPage is shared by the first load, load-more and
 * reload, so each request asks for the page after the last reply.
 */
package com.velvanex.cloudclassroom.ui.fragment.oursedetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CommentDetailsAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.CommentsView;
import com.velvanex.cloudclassroom.mvp.modle.comment.CommentBean;
import com.velvanex.cloudclassroom.mvp.modle.comment.CommentListBean;
import com.velvanex.cloudclassroom.mvp.presenter.CommentsPresent;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.input.EditorCallback;
import com.velvanex.cloudclassroom.ui.activity.input.EditorHolder;
import com.velvanex.cloudclassroom.ui.activity.input.FloatEditorActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 评论
 */
public class CommentsFragment extends BaseFragmentLazy<CommentsPresent> implements OnItemChildClickListener, CommentsView, OnLoadMoreListener {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private CommentDetailsAdapter commentAdapter;
    private List<CommentListBean> mList;
    @BindView(R.id.tv_hot)
    TextView tv_hot;//热门
    /**
     * Sent as the hot flag in every getComments call. The tv_hot click flips it along with its
     * colour, and the new value applies from the next request.
     */
    private boolean isHot = true;
    /**
     * Next page to request, starting at 1. getCommentData increments it after every reply and
     * setMessage resets it to 1.
     */
    private int mPage = 1;
    /**
     * Page size sent to the presenter. A reply with fewer items than this ends load-more.
     */
    private int pageAll = 10;//每页条数
    private int mCourseId;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_number)
    TextView tvNumberHot;//热门总数
    @BindView(R.id.ll_import)
    LinearLayout llImport;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.civ_personal_head)
    CircleImageView mHeadIv;
    private View notDataView;

    @Override
    protected CommentsPresent initPresenter() {
        return new CommentsPresent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.dialog_comment;
    }

    @Override
    protected void initView() {
        mSmartRefresh.setEnableFooterTranslationContent(false);
        Bundle arguments = getArguments();
        // Bundle.getInt yields 0 when "Id" is absent.
        mCourseId = arguments.getInt("Id");
        commentAdapter = new CommentDetailsAdapter(R.layout.activity_comment_new);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(this);
        // SmartRefreshLayout's own refresh and load-more are switched off here. Paging is driven
        // instead by the adapter's load-more module, which initLoadMore configures.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnLoadMoreListener(this);
        // Inflated with the RecyclerView's parent for layout params but not attached. It is shown
        // later through setEmptyView when the first page comes back empty.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView viewById = notDataView.findViewById(R.id.tv_no_data);
        viewById.setText(getResources().getString(R.string.empty_data_comment));
        // isBuy is read once here, so the input and show rows reflect the purchase state only at
        // view creation.
        if (CourseDetailsActivity.isBuy) {
            llImport.setVisibility(View.VISIBLE);
            llShow.setVisibility(View.VISIBLE);
        } else {
            llImport.setVisibility(View.GONE);
            llShow.setVisibility(View.GONE);
        }
        String userHeadImageView = SpUtils.getUserHeadImageView();
        GlideHelper.getInstance().displaImage(userHeadImageView, mHeadIv);
        initLoadMore();

    }

    private void initLoadMore() {
        // Fires when the list is scrolled to its end. It requests mPage, which getCommentData has
        // already moved past the last page received.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getPresenter().getComments(mCourseId, mPage, isHot, pageAll);
            }
        });
        commentAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // A first page too short to fill the screen does not trigger load-more by itself.
        commentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    protected void initData() {
        // First request; mPage is still 1, so the reply replaces the adapter data.
        getPresenter().getComments(mCourseId, mPage, isHot, pageAll);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<CommentListBean> data = adapter.getData();
        // A child click while logged out opens login instead of acting on the row.
        if (SpUtils.isLogin(getContext())) {
            if (view.getId() == R.id.ll_like) {
                CommentListBean commentListBean = data.get(position);
                int likes = commentListBean.getLikes();
                // Only an unliked comment changes, and an already liked one is left alone. The
                // count and flag are updated locally before the presenter call, so the row redraws
                // without waiting for the server. Example: likes 4 with is_like 0 becomes likes 5
                // with is_like 1.
                if (commentListBean.getIs_like() == 0) {
                    //未点过赞
                    commentListBean.setLikes(likes + 1);
                    commentListBean.setIs_like(1);
                    getPresenter().isLike(mCourseId, data.get(position).getId());
                    commentAdapter.notifyDataSetChanged();
                }
            }
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }

    }

    @Override
    public void getCommentData(CommentBean.comments comments) {
        mList = comments.getList();
        // Page 1 with no items shows the empty view. An empty later page leaves the existing rows
        // in place.
        if (mList.size() <= 0 && mPage == 1) {
            commentAdapter.setEmptyView(notDataView);
        } else {
            //加载更多
            if (mPage == 1) {   //赋值
                commentAdapter.setNewData(mList);
            } else {//填充数据
                commentAdapter.addData(mList);
            }
        }
        // A page shorter than pageAll is treated as the last. With pageAll 10, a reply of 7 calls
        // loadMoreEnd and stops further loading. A reply of 10 calls loadMoreComplete so the next
        // load-more can fire.
        if (mList.size() < pageAll) {
            commentAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            commentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced after every reply, including an empty or final page.
        mPage++;
    }

    @Override
    public void setMessage() {
        // Restarts paging at page 1, so the reply replaces the whole list through setNewData.
        mPage = 1;
        getPresenter().getComments(mCourseId, mPage, isHot, pageAll);
    }

    @Override
    public void hotNumber(int number) {
        //热门评论写入
        tvNumberHot.setText("(" + number + ")");
    }

    /**
     * 热门切换与发送评论点击事件
     */
    @OnClick({R.id.tv_hot, R.id.ll_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_send:
                //填写评论回调
                if (CourseDetailsActivity.isBuy) {
                    FloatEditorActivity.openEditor(getContext(), editorCallback1, new EditorHolder(R.layout.layout_component_write, R.id.tv_cancel, R.id.tv_submit, R.id.et_content, R.id.ll_submit));
                }
                break;
            case R.id.tv_hot:
                //热门选择
                if (isHot) {
                    //默认颜色下的切换
                    isHot = false;
                    tv_hot.setTextColor(getResources().getColor(R.color.Color_666666));
                } else {
                    isHot = true;
                    tv_hot.setTextColor(getResources().getColor(R.color.theme_color));
                }
                break;
        }
    }

    EditorCallback editorCallback1 = new EditorCallback() {
        @Override
        public void onAttached(ViewGroup viewGroup) {

        }
        @Override
        public void onSubmit(String s) {
            // Empty text is ignored, and a logged-out user is sent to login instead of posting.
            if(!s.equals("")){
                if (SpUtils.isLogin(getContext())) {
                    getPresenter().sendMassge(mCourseId, s);
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
            }
        }

        @Override
        public void onCancel() {

        }
    };
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // This path runs only if SmartRefresh load-more is enabled, which initView turns off. When
        // it does run, it waits 1000 ms, increments mPage itself, then requests with a page size
        // of 10, equal to pageAll.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage++;
                getPresenter().getComments(mCourseId, mPage, isHot, 10);
            }
        }, 1000);
    }

    /**
     * 点赞回调
     */
    @Override
    public void likeSucces() {

    }

    @Override
    public void getError(Throwable e) {
        // Only an in-progress load-more is marked failed, which ends the adapter's loading state.
        // Errors from other requests leave the screen unchanged.
        if (commentAdapter.getLoadMoreModule().isLoading()) {
            commentAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
