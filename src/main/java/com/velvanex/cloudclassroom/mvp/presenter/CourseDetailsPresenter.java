/*
 * Loads one course's details through CourseDetailsModule and turns the response into tab fragments
 * for the view. A plain course gets catalogue, notes, handout and comments tabs, and a bundle gets
 * synopsis, included-course and gift tabs. getDetail has to run first, because it stores the
 * last-watched video id and fills the course, chapter, handout, inclusion and gift fields that the
 * fragment builders read. The comments, sign-up and common-config requests each build their own
 * ProgressObserver, treat status 1 as success and hand other statuses to LoginOutUtils. getImage
 * and getImageUrl draw a view into a bitmap and save it as a JPEG in the image cache directory.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.CourseDetailsView;
import com.velvanex.cloudclassroom.mvp.modle.comment.CommentBean;
import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.mvp.modle.details.DetailsBean;
import com.velvanex.cloudclassroom.mvp.modle.details.HandoutBean;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;
import com.velvanex.cloudclassroom.mvp.modle.details.combination.InclusionBean;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.fragment.combination.CbFreeFragment;
import com.velvanex.cloudclassroom.ui.fragment.combination.CbSynopsisFragment;
import com.velvanex.cloudclassroom.ui.fragment.oursedetails.CatalogueFragment;
import com.velvanex.cloudclassroom.ui.fragment.oursedetails.CommentsFragment;
import com.velvanex.cloudclassroom.ui.fragment.oursedetails.NoteNewFragment;
import com.velvanex.cloudclassroom.ui.fragment.oursedetails.SynopsisFragment;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.velvanex.cloudclassroom.utils.WkPathUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.gear.utils.GsonUtil;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情 presenter
 */

public class CourseDetailsPresenter extends MvpPresenter<CourseDetailsView> {

    /**
     * Response lists kept between calls: setCourseData fills chapter and handout, and setMealData
     * fills inclusion and gift. All of them stay null until a getDetail response with status 1 and
     * a non-null course arrives.
     */
    private List<InclusionBean> inclusion;
    private List<CatalogueRootBean> chapter;
    private List<InclusionBean> gift;
    private List<HandoutBean> handout;
    /**
     * Set by both setCourseData and setMealData, so it always holds the course from the latest
     * successful getDetail.
     */
    private DetailsBean.Course course;
    private CourseDetailsModule module;
    //    用来记录用户上次学习到哪个视频、记录最后一次学习的视频ID
    private int locationVideoId = 0;
    /**
     * Id of the last video recorded for the course, or -1 when the course has no last video
     * record. It is passed to NoteNewFragment as "mVideoId".
     */
    private int mVideoId = -1;
    /**
     * Copied from the course in setCourseData and passed to NoteNewFragment as "free" and
     * "buy_status". Both are -1 when the course is null.
     */
    private int mIsFree;
    private int mBuyStatus;

    /**
     * The module that issues the network requests is created once here from the presenter's
     * context.
     */
    public CourseDetailsPresenter(Activity activity, CourseDetailsView view) {
        super(activity, view);
        module = new CourseDetailsModule(getContext());
    }

    /**
     * 获取课程详情
     *
     * @param course_id 课程ID
     */
    public void getDetail(int course_id, int lvideoId) {
        // Stored before the request starts so that setCourseData can later pass it to
        // NoteNewFragment as "locationVideoId".
        this.locationVideoId = lvideoId;
        ProgressObserver observer = new ProgressObserver(getActivity());
        // Only this request shows a loading indicator. The comments and config requests turn it
        // off.
        observer.setShowLoading(true);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<DetailsBean>>() {
            @Override
            public void onSuccess(HttpResponse<DetailsBean> detailsBeanHttpResponse) {
                if (detailsBeanHttpResponse != null) {
                    // Status 1 means success. A null data or null course on a success status is
                    // silently ignored, and the view gets nothing.
                    if (detailsBeanHttpResponse.getStatus() == 1) {
                        if (detailsBeanHttpResponse.getData() != null) {
                            DetailsBean data = detailsBeanHttpResponse.getData();
                            if (data.getCourse() != null) {
                                // A setMeal of 0 selects the plain-course layout. Any other value
                                // is treated as a bundle. The view later receives mode 0 or 1 to
                                // match.
                                if (data.getCourse().getSetMeal() == 0) {
                                    setCourseData(data);
                                } else {
                                    setMealData(data);
                                }
                            }
                        }
                    } else {
                        // Other statuses go to LoginOutUtils with the server message. Status -2
                        // also closes the current screen.
                        LoginOutUtils.getInstance().getCodeMasg(getActivity(), detailsBeanHttpResponse.getMsg(), detailsBeanHttpResponse.getStatus());
                        if (detailsBeanHttpResponse.getStatus() == -2) {
                            getContext().finish();
                        }
                    }
                }
            }
        });
        addSubscription(module.getDetail(course_id, getContext()), observer);
    }


    /**
     * 没有套餐数据处理
     *
     * @param data data
     */
    private void setCourseData(DetailsBean data) {
        course = data.getCourse();
        chapter = data.getChapter();
        handout = data.getHandout();
        // Writes the static flag CourseDetailsActivity.isBuy, which is shared outside this
        // presenter. Only a buyStatus of exactly 1 counts as bought.
        if (course.getBuyStatus() == 1) {
            //已购买
            CourseDetailsActivity.isBuy = true;
        } else {
            //未购买
            CourseDetailsActivity.isBuy = false;
        }
        // The view gets the raw data with mode 0 before the fragment list is built and handed
        // over.
        getView().getDataDetails(data, 0);

        //缓存课程数据
        String json = GsonUtil.toJson(data);
        // The whole DetailsBean is cached as JSON under a fixed key, so each plain course that
        // loads replaces the previous one's cache.
        ACache.get(getContext()).put("wangKeCourseDetails", json);


        // Tab order is catalogue, notes, handout, comments. The list is passed to the view's
        // adapter in this order.
        List<Fragment> list = new ArrayList<>();
        //课程目录fragment
        CatalogueFragment catalogueFragment = new CatalogueFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data0", course);
        catalogueFragment.setArguments(bundle);
        list.add(catalogueFragment);

        // With no last video record, the notes tab receives -1 as mVideoId.
        if (course != null) {
            if (course.getLast_video_record() != null) {
                mVideoId = course.getLast_video_record().getVideo_id();
            } else {
                mVideoId = -1;
            }
        } else {
            mVideoId = -1;
        }
        //笔记和提问
        NoteNewFragment noteFragment = new NoteNewFragment();
        Bundle bundle1 = new Bundle();
        // The chapter list is cast to Serializable to fit into the Bundle. A list type that is not
        // Serializable would throw ClassCastException here.
        bundle1.putSerializable("data1", (Serializable) chapter);
        bundle1.putInt("mVideoId", mVideoId);
        bundle1.putInt("locationVideoId", locationVideoId);
        if (course != null) {
            mIsFree = course.getFree();
            mBuyStatus = course.getBuyStatus();
        } else {
            mIsFree = -1;
            mBuyStatus = -1;
        }
        bundle1.putInt("free", mIsFree);
        bundle1.putInt("buy_status", mBuyStatus);
        noteFragment.setArguments(bundle1);
        list.add(noteFragment);
        //讲义
        SynopsisFragment synopsisFragment = new SynopsisFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("data2", (Serializable) handout);
        synopsisFragment.setArguments(bundle2);
        list.add(synopsisFragment);
        //评论
        CommentsFragment commentsFragment = new CommentsFragment();
        Bundle bundle3 = new Bundle();
        // The comments tab takes the course id from the activity intent's "course_id" extra, not
        // from getDetail's argument. It falls back to -1 when the extra is absent.
        bundle3.putInt("Id", getActivity().getIntent().getIntExtra("course_id", -1));
        commentsFragment.setArguments(bundle3);
        list.add(commentsFragment);
        //setAdapter
        getView().getAdapter(list, 0);
    }

    /**
     * 有套餐数据处理
     *
     * @param data data
     */
    private void setMealData(DetailsBean data) {
        course = data.getCourse();
//        包含课程
        inclusion = data.getInclusion();
//        赠送课程
        gift = data.getGift();
        if (course.getBuyStatus() == 1) {
            //已购买
            CourseDetailsActivity.isBuy = true;
        } else {
            //未购买
            CourseDetailsActivity.isBuy = false;
        }
        // Bundles are reported with mode 1, which matches the mode passed to getAdapter below.
        getView().getDataDetails(data, 1);
        List<Fragment> list = new ArrayList<>();
        //简介
        CbSynopsisFragment synopsisFragment = new CbSynopsisFragment();
        // The "key" values 1, 2 and 3 mark the synopsis, included and gift tabs. Each tab also
        // reads its data under a different key, "data0", "data1" or "data2".
        Bundle bundle = new Bundle();
        bundle.putSerializable("data0", course);
        bundle.putInt("key", 1);
        synopsisFragment.setArguments(bundle);
        list.add(synopsisFragment);
        //包含
        CbFreeFragment inclusionFragment = new CbFreeFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("key", 2);
        bundle2.putSerializable("data1", (Serializable) inclusion);
        inclusionFragment.setArguments(bundle2);
        list.add(inclusionFragment);
        //赠送
        CbFreeFragment giftFragment = new CbFreeFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("data2", (Serializable) gift);
        bundle3.putInt("key", 3);
        giftFragment.setArguments(bundle3);
        list.add(giftFragment);
        //setAdapter
        getView().getAdapter(list, 1);
    }

    /**
     * 课程讨论Api接口
     *
     * @param course_id course_id
     * @param page      page
     * @param isNew     order 排序规则 new-最新 hot-最热
     * @param pageNum   分页
     */
    public void getComments(int course_id, int page, boolean isNew, int pageNum) {
        ProgressObserver observer = new ProgressObserver(getActivity());
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // A failure is both toasted and reported to the view, so the view can stop any
                // paging or refresh state.
                toast(e);
                getView().getError(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<CommentBean>>() {
            @Override
            public void onSuccess(HttpResponse<CommentBean> response) {
                // On status 1, only the comments part of the response data reaches the view. Any
                // other status is sent to LoginOutUtils and its message is toasted.
                if (response.getStatus() == 1) {
                    CommentBean.comments commentData = response.getData().getComments();
                    getView().getCommentData(commentData);
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                    ToastUtils.show(response.getMsg() + "");
                }
            }
        });
        HttpRequestMap requestMap = new HttpRequestMap();
        requestMap.put("course_id", course_id);
        requestMap.put("page", page);
        // The mapping is: isNew true sends order=hot, and isNew false sends order=new.
        if (isNew) {
            requestMap.put("order", "hot");
        } else {
            requestMap.put("order", "new");
        }
        requestMap.put("page_num", pageNum);
        addSubscription(module.getComments(requestMap, getContext()), observer);
    }

    /**
     * 报名开班 接口
     *
     * @param course_id course_id
     */
    public void signUp(int course_id) {
        ProgressObserver observer = new ProgressObserver(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // On every path the view gets applySuccess exactly once: true for status 1, and
                // false for other statuses and for errors.
                getView().getError(e);
                toast(e);
                getView().applySuccess(false);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> objectHttpResponse) {
                if (objectHttpResponse.getStatus() == 1) {
                    getView().applySuccess(true);
                } else {
                    ToastUtils.show(objectHttpResponse.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), objectHttpResponse.getMsg(), objectHttpResponse.getStatus());
                    getView().applySuccess(false);
                }
            }
        });
        HttpRequestMap requestMap = new HttpRequestMap();
        requestMap.put("course_id", course_id);
        addSubscription(module.signUp(getContext(), requestMap), observer);
    }

    /**
     * 获取通用配置
     */
    public void getCommonConfig() {
        // This observer is built from getContext() rather than getActivity(), and it shows no
        // loading indicator.
        ProgressObserver observer = new ProgressObserver(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<CommonConfigBean>>() {
            @Override
            public void onSuccess(HttpResponse<CommonConfigBean> commentBeanHttpResponse) {
                LogUtil.i("我成功了" + commentBeanHttpResponse.getStatus());
                // Only status 1 passes the config data to the view. Other statuses go to
                // LoginOutUtils, and nothing is shown to the view.
                if (commentBeanHttpResponse.getStatus() == 1) {
                    CommonConfigBean data = commentBeanHttpResponse.getData();
                    getView().getCommonConfig(data);
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), commentBeanHttpResponse.getMsg(), commentBeanHttpResponse.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        addSubscription(module.getCommonConfig(getContext()), observer);
    }


    /**
     * 获取截图
     *
     * @param view view
     * @return Bitmap
     */
    public Bitmap getImage(View view) {
        // The view must already be laid out. A width or height of 0 makes Bitmap.createBitmap
        // throw IllegalArgumentException. For example, a 1080×1920 view at ARGB_8888 uses 4 bytes
        // per pixel, which is 8,294,400 bytes.
        int width = view.getWidth();
        int high = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, high, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view and its children onto the canvas, which writes straight into the bitmap
        // returned to the caller.
        view.draw(canvas);
        return bitmap;
    }


    /**
     * 得到图片地址
     *
     * @param bm bm
     */
    public String getImageUrl(Bitmap bm) {
        // Stays empty when the bitmap is null, when the directory cannot be created, or when any
        // exception is thrown. Callers must check for an empty result.
        String relPath = "";
        try {
            File fileDir = new File(WkPathUtils.getImageCacheDir());
            // 目录存在或创建成功且有图片时才写入
            if ((fileDir.exists() || fileDir.mkdirs()) && bm != null) {
                // The file name is fixed, so each call overwrites the image saved by the previous
                // call.
                String imageName = "courseShare.jpg";
                File file = new File(fileDir, imageName);
                // Try-with-resources closes the stream even if compress throws. Quality 100 is the
                // highest JPEG quality.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                }
                // 获取文件路径地址
                relPath = file.getAbsolutePath();
            }
        } catch (Exception e) {

        }
        return relPath;
    }
}
