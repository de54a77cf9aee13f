/*
 * Loads, posts and likes course comments for a CommentsView through CourseDetailsModule. Each
 * request method builds a ProgressObserver whose errors go only to getError, fills an
 * HttpRequestMap and subscribes with addSubscription. A status of 1 counts as success, and any
 * other status is handed to LoginOutUtils.getCodeMasg. The post and like methods also toast the
 * server message on a non-1 status. finishRefreshLayout sends no request and only stops the
 * refresh widget.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velvanex.cloudclassroom.mvp.interfaces.CommentsView;
import com.velvanex.cloudclassroom.mvp.modle.comment.CommentBean;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class CommentsPresent extends MvpPresenter<CommentsView> {
   private CourseDetailsModule module;
    public CommentsPresent(Activity context, CommentsView mView) {
        super(context, mView);
        this.module=new CourseDetailsModule(getContext());
    }
    /**
     * 获取评论数据
     * @param course_id 课程id
     * @param remark_status 页码
     * @param orderType 排序的类型，true 为 hot，false 为 new
     * @param page page_num 参数
     */
    public void getComments(int course_id,int remark_status,boolean orderType,int page) {
        ProgressObserver<HttpResponse<CommentBean>> progressObserver = new ProgressObserver<>(getActivity());
        // Loading is switched off for comment loads, unlike the post and like requests in this
        // class.
        progressObserver.setShowLoading(false);
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
              // Errors are passed to the view without a toast, leaving any message to the view.
              getView().getError(e);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<CommentBean>>() {
            @Override
            public void onSuccess(HttpResponse<CommentBean> data) {
               int status=data.getStatus();
               // On status 1 only the nested comments object is passed on, and getData is assumed
               // non-null. On any other status only getCodeMasg runs, with no toast and no view
               // callback.
               if(status==1){
                  CommentBean commentBean=data.getData();
                   CommentBean.comments comments=commentBean.getComments();
                   getView().getCommentData(comments);
               }else{
                   LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
               }
            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("course_id",course_id);
        // The keys differ from the parameter names: remark_status is sent as page, and page is
        // sent as page_num. The boolean becomes order "hot" when true or "new" when false.
        httpRequestMap.put("page",remark_status);
        if(orderType){
            httpRequestMap.put("order","hot");
        }else{
            httpRequestMap.put("order","new");
        }
        httpRequestMap.put("page_num",page);
        addSubscription(module.getComments(httpRequestMap,getContext()), progressObserver);
    }
    /**
     * 结束刷新和加载的方法
     */
    public void finishRefreshLayout(RefreshLayout smartRefreshLayout){
        // Both calls are made, so whichever of refresh or load-more is running gets stopped
        // without the caller tracking which one started.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
    /**
     * 发送评论
     * @param course_id 课程id
     * @param remark_status 评论内容
     */
    public void sendMassge(int course_id,String remark_status){
        ProgressObserver<HttpResponse<Object>> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
               getView().getError(e);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                int status=data.getStatus();
                if(status==1){
                    // A sent comment and a like both answer with setMessage, so the view cannot
                    // tell the two apart from this callback alone.
                    getView().setMessage();
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                    ToastUtils.show(""+data.getMsg());
                }

            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("course_id",course_id);
        // The remark_status argument carries the comment text and is sent as content.
        httpRequestMap.put("content",remark_status);
        addSubscription(module.sendMassge(httpRequestMap,getContext()), progressObserver);
    }

    /**
     * 点赞评论
     * @param id 课程id
     * @param position 评论id
     */
    public void isLike(int id,int position){
        ProgressObserver<HttpResponse<Object>> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                int status=data.getStatus();
                if(status==1){
                    getView().setMessage();
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                    ToastUtils.show(""+data.getMsg());
                }
            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        // The argument id is sent as course_id, and position is sent as comment_id.
        httpRequestMap.put("course_id",id);
        httpRequestMap.put("comment_id",position);
        addSubscription(module.isLike(httpRequestMap,getContext()), progressObserver);
    }
}
