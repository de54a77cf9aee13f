/*
 * Backs the question-review screens. It fetches collected and wrong questions, knowledge-point
 * errors, a subject report, shuffled question sets and the subject navigation list through
 * SatModule, and hands each result to a MyQuestionView callback. Every request builds a
 * ProgressObserver, adds success and error listeners, puts its filter keys into an HttpRequestMap
 * and subscribes with addSubscription. Plain-list replies go straight to the view, while
 * HttpResponse replies are checked for status 1 and otherwise passed to LoginOutUtils.
 * getAllNumber is a local helper that totals counts over a list the view already holds.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.MyQuestionView;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.MycollectsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SubjectReportBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.navigation.QuestionNavigationBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionPresent extends MvpPresenter<MyQuestionView> {
    /**
     * Built in the constructor from the same Activity; every request in this class goes through
     * it.
     */
    private SatModule module;


    public MyQuestionPresent(Activity context, MyQuestionView view) {
        super(context, view);
        module = new SatModule(context);
    }


    /**
     * 我收藏的题
     */
    public void getQuesGrade(int exam_type,int subjectId) {


        // The module's reply is converted by MycollectsBean::fromGroups before it reaches this
        // observer. The listener therefore receives a ready ArrayList and does no status check of
        // its own.
        ProgressObserver<ArrayList<MycollectsBean>> progressObserver = new ProgressObserver<ArrayList<MycollectsBean>>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<MycollectsBean>>() {
            @Override
            public void onSuccess(ArrayList<MycollectsBean> result) {
               getView().getData(result);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {

                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("exam_type",exam_type);
        map.put("subject_id",subjectId);
        // exam_type and subject_id are the only filters sent. getMyErrorQues sends the same two
        // keys to a different module call and converts the reply the same way.
        addSubscription(module.myCollects(getContext(),map).map(MycollectsBean::fromGroups), progressObserver);
    }

    /**
     * 我的错题
     */
    public void getMyErrorQues(int exam_type,int subjectId) {


        ProgressObserver<ArrayList<MycollectsBean>> progressObserver = new ProgressObserver<ArrayList<MycollectsBean>>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<MycollectsBean>>() {
            @Override
            public void onSuccess(ArrayList<MycollectsBean> result) {
               getView().getData(result);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("exam_type",exam_type);
        map.put("subject_id",subjectId);
        addSubscription(module.myErrorQues(getContext(),map).map(MycollectsBean::fromGroups), progressObserver);
    }

    public View getHeadView() {
        // Passing a new FrameLayout as the parent with attachToRoot false lets the layout's root
        // LayoutParams be resolved while the view stays detached, so the caller decides where to
        // add it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_question, new FrameLayout(getContext()), false);
        return view;
    }


    /**
     * 我的知识错题
     */
    public void getList(int examType,int subjectId) {

        ProgressObserver<ArrayList<KnowledgeBean>> progressObserver = new ProgressObserver<ArrayList<KnowledgeBean>>(getContext());
        // Loading display is off. Unlike the two collection methods, failures here also call the
        // view's getError in addition to the toast.
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<KnowledgeBean>>() {
            @Override
            public void onSuccess(ArrayList<KnowledgeBean> result) {
                // A null list is dropped without any callback, so in that case the view sees
                // neither data nor an error.
                if (result != null) {
                    getView().getDataKnowledge(result);
                }
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        map.put("exam_type", examType);
        map.put("subject_id", subjectId);
        addSubscription(module.getList(getContext(),map), progressObserver);

    }


    /**
     * Running total reset at the start of every getAllNumber call; it is kept as a field but read
     * only inside that method.
     */
    private  int allNumber;
    /**
     * 获取知识点的所有数量
     * @param myBean
     * @return
     */
    public int  getAllNumber(ArrayList<MycollectsBean> myBean){
        // Sums the childlist counts when a bean has a childlist, and otherwise the bean's own
        // count. For example, bean A with children counting 2 and 3, plus bean B with no childlist
        // and count 4, gives 2 + 3 + 4 = 9. A bean whose childlist is non-null but empty adds 0,
        // and its own count is ignored.
        allNumber=0;
        for (int i = 0; i <myBean.size() ; i++) {
            if(myBean.get(i).getChildlist()!=null){
                List<MycollectsBean.childlist> childlist = myBean.get(i).getChildlist();
                for (int j = 0; j <childlist.size() ; j++) {
                    allNumber=allNumber+childlist.get(j).getCount();
                }

                LogUtil.i("小题的值:"+childlist.size());
            }else{
                allNumber=allNumber+myBean.get(i).getCount();
            }

        }
        return allNumber;
    }


    /**
     * 题库报告
     *
     * @param subject_id
     */
    public void getSubjectReport(int subject_id) {


        ProgressObserver<HttpResponse<SubjectReportBean>> progressObserver = new ProgressObserver<HttpResponse<SubjectReportBean>>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<SubjectReportBean>>() {
            @Override
            public void onSuccess(HttpResponse<SubjectReportBean> result) {


                if (result.getStatus() == 1) {

                    // Status 1 with null data does nothing, so the view gets no callback for a
                    // missing report.
                    if (result.getData() != null) {

                        SubjectReportBean data = result.getData();

                        getView().getSubjectReportData(data);
                    }

                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), result.getMsg(), result.getStatus());

                }


            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id", subject_id);
        addSubscription(module.getSubjectReport(getContext(),map), progressObserver);
    }


    /**
     * 获取我的错题乱序数据
     *
     * @param getType
     */
    public void getQuestionListRandom( int subjectId,  int getType) {

        // Loading display is off. On error, the view's getError is called before the toast.
        ProgressObserver<HttpResponse<SpecialBean>> progressObserver = new ProgressObserver<HttpResponse<SpecialBean>>(getActivity());
        progressObserver.setShowLoading(false);
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<SpecialBean>>() {
            @Override
            public void onSuccess(HttpResponse<SpecialBean> result) {
                // A non-1 status is handed to LoginOutUtils; otherwise the data and its question
                // list are used directly. The flag tells the view whether at least one question
                // came back, and the data is passed along in both cases.
                if (result.getStatus() != 1) {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), result.getMsg(), result.getStatus());
                    return;
                }
                SpecialBean data = result.getData();

                if (data.getQuestions().size()>0) {
                    getView().isGoView(true,data);
                } else {
                    getView().isGoView(false, data);
                }
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id", subjectId);


        // getType 1 requests shuffled wrong questions; any other value, not just 2, requests
        // shuffled collected ones.
        if (getType == 1) {

            addSubscription(module.getRandomError(getContext(),map), progressObserver);
        } else {
            /**
             * 乱序我的收藏
             */
            addSubscription(module.getRandomCollects(getContext(),map), progressObserver);
        }


    }

    /**
     * 获取练习考试的底对应的科目
     */
    public void getHomeNavList() {

        ProgressObserver<ArrayList<QuestionNavigationBean>> progressObserver = new ProgressObserver<ArrayList<QuestionNavigationBean>>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<QuestionNavigationBean>>() {
            @Override
            public void onSuccess(ArrayList<QuestionNavigationBean> result) {
                // The list goes to the view unchecked, including a null one.
                getView().getNavigaitionData(result);

            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // exam_type comes from AcacheData.getId at call time rather than from a parameter. This
        // module call is also the only one here that takes no Context.
        map.put("exam_type", AcacheData.getId(getContext()));
        addSubscription(module.getHomeNavList(map), progressObserver);
    }
}
