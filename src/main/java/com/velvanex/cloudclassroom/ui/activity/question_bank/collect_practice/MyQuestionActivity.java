/*
 * Shows either the user's wrong-answer questions (type 1) or collected questions (any other type)
 * as a grouped list, and can start a practice session from them. initView reads the "type" and
 * "subId" extras and asks MyQuestionPresent for the matching list. The presenter answers through
 * getData, which fills the count header and the adapter. mSelectSubId is shared by the load,
 * picker and submit paths and is also saved under "selectSub" in SpUtils. The subject picker
 * reloads the list, and submit asks the presenter for random questions, after which isGoView opens
 * SyntheticalQuestionActivity or shows a toast.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.collect_practice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.QusetionCommCollectErrorAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.MyQuestionView;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.MycollectsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SubjectReportBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.navigation.QuestionNavigationBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.velvanex.cloudclassroom.mvp.presenter.MyQuestionPresent;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.SelectSubjectPopu;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionActivity extends BaseActivity<MyQuestionPresent> implements MyQuestionView {

    /**
     * A value of 1 selects wrong-answer questions and any other value, including the -1 default
     * for a missing extra, selects collections. It also decides the entrance codes sent on submit
     * (1 or 2) and in isGoView (8 or 7).
     */
    private int mType;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private QusetionCommCollectErrorAdapter mAdapter;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    private String content;
    @BindView(R.id.ll_select_subject)
    RelativeLayout mLlSelectSubject;
    @BindView(R.id.ll_select_view)
    LinearLayout llSelectView;
    @BindView(R.id.tv_select_subject)
    TextView mTvSelectSubject;
    /**
     * Subject id used for queries only when AcacheData.getId returns 1; otherwise the cached
     * AcacheData.getSubId is used. The default 16 is labelled 英语 by initData.
     */
    private int mSelectSubId = 16;
    private int mEntrance;
    private String mName;
    private List<BaseNode> mList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_collect;
    }

    @Override
    protected MyQuestionPresent initPresenter() {
        return new MyQuestionPresent(this, this);
    }

    @Override
    protected void initView() {
        // A missing "type" extra gives -1, which falls into the collection branch below.
        mType = getIntent().getIntExtra("type", -1);
        mSelectSubId = getIntent().getIntExtra("subId", 16);
        LogUtil.i("subId:" + mSelectSubId);
        int id = AcacheData.getId(getContext());
        // Saves the starting subject so the "selectSub" preference matches the screen; the picker
        // callback overwrites it on every choice.
        SpUtils.setParam(this, "selectSub", mSelectSubId);
        // Hides the picker for any id other than 1. Each branch below sets its visibility again,
        // so this line only matters if those branches change.
        if (id != 1) {
            mLlSelectSubject.setVisibility(View.GONE);
        }
        if (mType == 1) {
            titleBar.setTitle("我的错题");
            if (AcacheData.getId(getContext()) == 1) {
                getPresenter().getMyErrorQues(AcacheData.getId(getContext()), mSelectSubId);
                mLlSelectSubject.setVisibility(View.VISIBLE);
            } else {
                getPresenter().getMyErrorQues(AcacheData.getId(getContext()), AcacheData.getSubId(getContext()));
                mLlSelectSubject.setVisibility(View.GONE);
            }
        } else {
            titleBar.setTitle("我的收藏");
            if (AcacheData.getId(getContext()) == 1) {
                getPresenter().getQuesGrade(AcacheData.getId(getContext()), mSelectSubId);
                mLlSelectSubject.setVisibility(View.VISIBLE);
            } else {
                getPresenter().getQuesGrade(AcacheData.getId(getContext()), AcacheData.getSubId(getContext()));
                mLlSelectSubject.setVisibility(View.GONE);
            }
        }
        // Vertical list whose contents are replaced wholesale in getData.
        mAdapter = new QusetionCommCollectErrorAdapter();
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Maps the subject id to its label. Any id other than 1, 15, 4 or 16 leaves the text as
        // the layout set it.
        switch (mSelectSubId) {
            case 1:
                mTvSelectSubject.setText("数学");
                break;
            case 15:
                mTvSelectSubject.setText("写作");
                break;
            case 4:
                mTvSelectSubject.setText("逻辑");
                break;
            case 16:
                mTvSelectSubject.setText("英语");
                break;
        }
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getData(ArrayList<MycollectsBean> list) {
        // Builds the header as HTML with the total from the presenter's getAllNumber, for example
        // 12 gives 共<font color='#00B38B'>12</font>道题. RichText then renders it into tvAllNumber.
        content = "共<font color='#00B38B'>" + getPresenter().getAllNumber(list) + "</font>道题";
        RichText.fromHtml(content).into(tvAllNumber);
        // Marks each group: one with a null child list gets showData true, and one with any child
        // list, even an empty one, gets false.
        for (int i = 0; i < list.size(); i++) {
            MycollectsBean matixDataBean = list.get(i);
            if (matixDataBean.getChildlist() == null) {
                matixDataBean.setShowData(true);
            } else {
                matixDataBean.setShowData(false);
            }
        }
        // A fresh list on every callback means setNewData replaces what a previous subject's load
        // showed instead of appending to it.
        mList = new ArrayList<>();
        mList.addAll(list);
        mAdapter.setNewData(mList);
    }

    @Override
    public void getDataKnowledge(ArrayList<KnowledgeBean> list) {

    }


    @Override
    public void getNavigaitionData(ArrayList<QuestionNavigationBean> list) {

    }

    @Override
    public void getSubjectReportData(SubjectReportBean bean) {

    }

    /**
     * Presenter callback after getQuestionListRandom; when hasQuestion is false the user only sees
     * the 暂无题目 toast.
     */
    @Override
    public void isGoView(boolean hasQuestion, SpecialBean bean) {
        if (hasQuestion) {
            LogUtil.i("项目Id" + AcacheData.getId(getContext()));
            // Starts from the cached subject and switches to the picker's choice only when the id
            // is 1, matching how the list was queried.
            int subJectId = AcacheData.getSubId(getContext());
            if (AcacheData.getId(getContext()) == 1) {
                LogUtil.i("mSelectSubId" + mSelectSubId);
                subJectId = mSelectSubId;
            }
            Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
            // Entrance 8 for wrong-answer questions and 7 for collections; patternType is always
            // 1.
            intent.putExtra("entrance", mType == 1 ? 8 : 7);
            intent.putExtra("patternType", 1);
            intent.putExtra("subJectId", subJectId);
            startActivity(intent);

        } else {
            ToastUtils.show("暂无题目");
        }
    }

    public void Onclick(int index) {

    }

    @OnClick({R.id.ll_select_subject, R.id.tv_submit})
    public void OnclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_select_subject:
                // Popup shown under llSelectView with background 0; the selection listener is
                // attached after showing it.
                SelectSubjectPopu popu = new SelectSubjectPopu(getContext());
                popu.setBackground(0).showPopupWindow(llSelectView);
                popu.getOnclickItem(new SelectSubjectPopu.OnclickItem() {
                    @Override
                    public void getOnclick(int subId) {
                        // A pick updates the shared subject, persists it, reloads the list for the
                        // current mType, then updates the label with the same mapping as initData.
                        mSelectSubId = subId;
                        SpUtils.setParam(getContext(), "selectSub", mSelectSubId);
                        // 获取数据
                        if (mType == 1) {
                            getPresenter().getMyErrorQues(AcacheData.getId(getContext()), mSelectSubId);
                        } else {
                            getPresenter().getQuesGrade(AcacheData.getId(getContext()), mSelectSubId);
                        }
                        switch (subId) {
                            case 1:
                                mTvSelectSubject.setText("数学");
                                break;
                            case 15:
                                mTvSelectSubject.setText("写作");
                                break;
                            case 4:
                                mTvSelectSubject.setText("逻辑");
                                break;
                            case 16:
                                mTvSelectSubject.setText("英语");
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_submit:
                // Stores the subject name and an entrance code (1 for wrong-answer questions, 2
                // otherwise) before the request. The request's result comes back through isGoView.
                switch (mSelectSubId) {
                    case 1:
                        mName = "数学";
                        break;
                    case 15:
                        mName = "写作";
                        break;
                    case 4:
                        mName = "逻辑";
                        break;
                    case 16:
                        mName = "英语";
                        break;
                }
                if (mType == 1) {
                    mEntrance = 1;
                } else {
                    mEntrance = 2;
                }
                // Uses the picker's subject only when the id is 1, otherwise the cached subject,
                // the same rule as the list query.
                if (AcacheData.getId(getContext()) == 1) {
                    getPresenter().getQuestionListRandom(mSelectSubId, mType);
                } else {
                    getPresenter().getQuestionListRandom(AcacheData.getSubId(getContext()), mType);
                }
                break;
        }
    }

    /**
     * Builds the launch intent with the two extras initView reads. A caller that omits this gets
     * type -1 and subject 16.
     */
    public static Intent newInState(Context context, int type, int subId) {
        Intent intent = new Intent(context, MyQuestionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subId", subId);
        return intent;
    }
}
