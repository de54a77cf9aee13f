/*
 * Shows the stored result of one basic appraisal paper and lets the user open its questions or
 * change a score. initView reads the cached submit record and paper for the current subject and
 * user, flattens the paper's question groups into `data`, and asks the presenter for list nodes.
 * initData then fills the RecyclerView with a header, those nodes and two footers, so it depends
 * on initView having run first. Score taps go through setSocre to the presenter, whose result
 * comes back through onSucceed or getError to redraw the header. Other taps start
 * SyntheticalQuestionActivity with extras for practice or analysis mode.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.basics;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ModificationAdapter;
import com.velvanex.cloudclassroom.base.BaseFragment;
import com.velvanex.cloudclassroom.mvp.interfaces.ModificationView;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;
import com.velvanex.cloudclassroom.mvp.presenter.ModificationPrensent;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.gear.utils.ACache;
import com.youyan.gear.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ModificationFragment extends BaseFragment<ModificationPrensent> implements ModificationView {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.cl_placeholder)
    ConstraintLayout mClPlaceholder;
    @BindView(R.id.tv_exercise_time)
    TextView mTvExerciseTime;
    /**
     * List nodes built by the presenter from the flattened `data`; null when no cached paper
     * exists.
     */
    private List<BaseNode> mBaseNodes;
    /**
     * Raw JSON strings read from ACache in initView; a null paper means only the placeholder is
     * shown.
     */
    private String mSubMit;
    private String mPager;
    private SynthesizeBean mData;
    private ModificationAdapter mAdapter;
    private View mHeadView;
    private int mSubId;
    /**
     * Flattened copy of the paper's question groups, filled by ResetData and setData; mQuestions
     * holds the unflattened groups.
     */
    private List<QuestionsBean> data;
    /**
     * Entrance code passed both to every started activity and to the score change request.
     */
    private int mEntrance = 4;
    public ArrayList<QuestionsItemsBean> mDataList;
    private List<QuestionsItemsBean> dataOut;
    private List<QuestionsBean> mQuestions;
    private SubmitBean mSubmitData;
    /**
     * Stays 0 in this class and is sent as the paper id of each score change.
     */
    private int pagerId = 0;

    @Override
    protected ModificationPrensent initPresenter() {
        return new ModificationPrensent(getActivity(), this);
    }

    @Override
    protected void initView() {
        // Without a "subId" argument the value is -1, which falls to the last text branch below.
        mSubId = getArguments().getInt("subId", -1);

        // Only subjects 1 and 4 have their own count text; any other value, 16 included, gets the
        // third.
        if (mSubId==1) {
            mTvExerciseTime.setText("共13题,预计耗时35分钟");
        } else if(mSubId==4){
            mTvExerciseTime.setText("共10题,预计耗时27分钟");
        }else {
            mTvExerciseTime.setText("共21题,预计耗时20分钟");
        }

        // Keys join prefix, subject and user id, e.g. subject 4 and user "u9" give
        // "basic_appraisal_english_submit4u9", so each user and subject has separate cached
        // results.
        String userId = SpUtils.getUserId(getContext());
        mSubMit = ACache.get(getContext()).getAsString("basic_appraisal_english_submit" + mSubId +userId);
        mPager = ACache.get(getContext()).getAsString("basic_appraisal_english_paper" + mSubId+userId);

        // The submit record may be absent while the paper exists; the score code later checks
        // mSubmitData for null.
        if (mSubMit!=null){
            mSubmitData = GsonUtil.fromJson(mSubMit, SubmitBean.class);
        }
        if(mPager != null) {
            mData = GsonUtil.fromJson(mPager, SynthesizeBean.class);
            //重置数据
            // RuleId 6、7、8、15 为二级树结构,需要拆出小题
            data = new ArrayList<>();
            mQuestions = mData.getQuestions();
            // ResetData must run after mQuestions is set and before the presenter converts data
            // into nodes.
            ResetData();
            mBaseNodes = getPresenter().setDataMath(data);
            mClPlaceholder.setVisibility(View.GONE);
        }else{
            mClPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modification;
    }

    @Override
    protected void initData() {
        // Same check as initView, so the adapter is only created when the paper was cached.
        if(mPager != null) {
            mAdapter = new ModificationAdapter();
            mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            mRcy.setAdapter(mAdapter);
            mHeadView = getPresenter().getHeadView();
            mAdapter.addHeaderView(mHeadView);
            mAdapter.setNewData(mBaseNodes);
            // The teacher view goes at footer index 1 and the presenter's foot view at index 2,
            // fixing their order below the list.
            mAdapter.setFooterView(getPresenter().getTeacherView(),1);
            mAdapter.addFooterView(getPresenter().setFootView(),2);
            getPresenter().setHeadViewData(mSubmitData);
            getPresenter().setTeacherData(mSubmitData);
            // This local shadows the mPager JSON field and holds the paper part of mData for the
            // header.
            SynthesizeBean.pagerData mPager = mData.getPaper();

            getPresenter().setHeadView(mPager);
            //点击分数监听
            mAdapter.getOnclickItem(new ModificationAdapter.OnclickItem() {
                @Override
                public void onclickItem(int id,int questionType) {
                    setSocre(id,questionType);
                }
            });

            //Vp位置监听
            mAdapter.getVpPositionOnclickItem(new ModificationAdapter.VpPositionOnclickItem() {
                @Override
                public void onclickItem(int id,int questionType) {
                    LogUtil.i("id:"+id+"questionType:"+questionType);
                    goAllToAnalysisVp(id,questionType);
                }
            });
        }
    }

    @OnClick({R.id.ll_evaluating, R.id.ll_all,R.id.ll_continue})
    public void onClick(View view) {
        switch (view.getId()) {
           case R.id.ll_evaluating:
           // Both layouts resume practice; a subject other than 1, 4 or 16 does nothing.
           case R.id.ll_continue:
               //继续做题
               if (mSubId==1) {
                   gotoExercise(1);
               } else if(mSubId==4){
                   gotoExercise(4);
               }else if(mSubId==16){
                   gotoExercise(16);
               }
                break;
            case R.id.ll_all: //整卷解析
                goAllToAnalysis();
                break;
            default:
                break;
        }
    }
    private void gotoExercise(int subJectId) {
        // A logged-out user is sent to login instead, and practice is not opened.
        if (SpUtils.isLogin(getContext())) {
            Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 1);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("subJectId", subJectId);
            startActivity(intent);
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }
    }
    //整卷解析
    private void goAllToAnalysis() {
        // Opens the whole paper in mode 2 with the full parsed paper; no login check is made here.
        Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
        intent.putExtra("patternType", 2);
        intent.putExtra("entrance", mEntrance);
        intent.putExtra("subJectId", mSubId);
        intent.putExtra("data", mData);
        startActivity(intent);
    }

    //修改分数
    public void setSocre(int id,int questionType){
        // With no cached submit record there is no record id to send, so the tap is ignored.
        if (mSubmitData == null) {
            return;
        }
        getPresenter().setSorceHead(id);
        //调接口修改分数
        getPresenter().quesGrade(Integer.valueOf(mSubmitData.getRecordId()),mEntrance,pagerId,questionType,id);

    }

    /**
     * 修改分数成功
     * */
    @Override
    public void onSucceed(int id) {
        ToastUtils.show("分数修改成功");
        // Counts are stored as strings; e.g. with "7" correct and "3" wrong, id 1 makes them "8"
        // and "2", while any other id only redraws the header.
        int correctCount = Integer.valueOf(mSubmitData.getTotalCorrectCount());
        int totalErrorCount = Integer.valueOf(mSubmitData.getTotalErrorCount());
        if (id==1){
            mSubmitData.setTotalCorrectCount((correctCount+1)+"");
            mSubmitData.setTotalErrorCount((totalErrorCount-1)+"");
        }
        //更新数据
        getPresenter().setHeadViewData(mSubmitData);
    }

    @Override
    public void getError(Throwable throwable) {
        // On failure the header is redrawn from mSubmitData, whose counts were not changed.
        getPresenter().setHeadViewData(mSubmitData);
    }

    /**
     * 重置数据
     * */
    public void ResetData(){
        // Groups whose rule is null are dropped, so data can be shorter than mQuestions.
        for (int j = 0; j < mQuestions.size(); j++) {
            QuestionsBean dataChild = new QuestionsBean();
            QuestionsBean raw = mQuestions.get(j);
            if (raw.getRule()!=null){
                int id = raw.getRule().getId();
                // Rules 6, 7, 8 and 15 hold sub-questions inside each item and are flattened by
                // setData; other groups are copied as they are.
                if (id==6||id==7||id==8||id==15) {
                    setData(mQuestions,j,dataChild);
                }else{
                    dataChild.setRule(raw.getRule());
                    dataChild.setQuestions(raw.getQuestions());
                    data.add(dataChild);
                }
            }
        }
    }

    /**
     * 整理数据
     * */
    private void setData(List<QuestionsBean> data,int position,QuestionsBean dataChild){
        //判断数据是否为空
        if (dataChild == null){
            return;
        }
        if (data == null){
            return;
        }
        // Flattens one group: each sub-question of each item becomes its own QuestionsItemsBean
        // carrying index, id, click, query and right flags, and items without sub-questions add
        // nothing.
        QuestionsBean questionsBean = data.get(position);
        QuestionsItemsBean bean;
        List<QuestionsItemsBean> questions = questionsBean.getQuestions();
        List<QuestionsItemsBean> mQuestions ;
        mQuestions = new ArrayList<>();
        // dataOut is a field but is replaced for each group, so it only keeps the last flattened
        // group.
        dataOut =new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getQuestions() != null) {
                List<QuestionsItemsBean.questionsData> mDataChild = questions.get(i).getQuestions();
                for (int j = 0; j < mDataChild.size(); j++) {
                    bean = new QuestionsItemsBean();
                    bean.setTopicIndex(mDataChild.get(j).getTopicIndex());
                    bean.setId(mDataChild.get(j).getId());
                    bean.setOnclick(mDataChild.get(j).isOnclick());
                    bean.setiSQuery(mDataChild.get(j).isiSQuery());
                    bean.setIsRight(mDataChild.get(j).isIsright());
                    // Under rule 15 every sub-question takes its parent item's id; e.g. an item
                    // with id 50 and sub-questions 51 and 52 gives two beans with id 50, while
                    // rule 6 keeps 51 and 52.
                    if (questionsBean.getRule().getId() == 15) {
                        bean.setId(questions.get(i).getId());
                    }
                    LogUtil.i("点击事件:"+mDataChild.get(j).isOnclick()+"是否是对的"+mDataChild.get(j).isIsright());
                    dataOut.add(bean);
                }
            }
        }
        dataChild.setRule(questionsBean.getRule());
        mQuestions.addAll(dataOut);
        dataChild.setQuestions(mQuestions);
        this.data.add(dataChild);
    }
    ///组装数据跳转到对应页修改分数
    private void goAllToAnalysisVp(int id,int questionType) {
        // Positions are counted over the unflattened mQuestions in paper order, which are the same
        // groups as in mData, the paper gotoVp sends.
        mDataList = new ArrayList<>();
        if (mQuestions == null){
            return;
        }
        for (int i = 0; i < mQuestions.size(); i++) {
            mDataList.addAll(mQuestions.get(i).getQuestions());
        }

        // For types 6, 7 and 8 the id is a sub-question id, giving item position i and
        // sub-position j; other types match the item id and use sub-position 0.
        if (questionType == 6||questionType == 7||questionType == 8){
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getQuestions()!=null){
                    List<QuestionsItemsBean.questionsData> questions = mDataList.get(i).getQuestions();
                    for (int j = 0; j < questions.size(); j++) {

                        if (questions.get(j) != null){
                            if(questions.get(j).getId() == id){
                                LogUtil.i("小题Vp:"+j+"小题Id:"+id);
                                gotoVp(i,j);
                            }
                        }
                    }
                }
            }
        }else{
            for (int i = 0; i < mDataList.size(); i++) {
                QuestionsItemsBean questionsItemsBean = mDataList.get(i);
                LogUtil.i("循环Id:"+questionsItemsBean.getId());
                if (questionsItemsBean.getId() == id){
                    // E.g. if the third item overall has id 50, a tap with id 50 opens at position
                    // 2, sub-position 0.
                    gotoVp(i,0);
                }
            }
        }

    }
    private void gotoVp(int pagerPosition,int smallVpPosition) {

        // Opens analysis mode like goAllToAnalysis, adding the item and sub-question positions to
        // start from; no subject id extra is sent.
        Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
        intent.putExtra("patternType", 2);
        intent.putExtra("entrance", mEntrance);
        intent.putExtra("data", mData);
        intent.putExtra("locationVp", pagerPosition);
        intent.putExtra("locationSmallVp", smallVpPosition);
        startActivity(intent);
    }
}
