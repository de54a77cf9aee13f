/*
 * Renders one grading content node as a nested question list and turns taps into grading actions.
 * convert picks a vertical list or a five-column grid from the node's rule id and builds a fresh
 * EnglishItemAdapter over the node's questions. Tapping a question opens a score dialog whose
 * result goes to onclickItem, and paging requests from the inner adapter go to
 * vppositiononclickitem. The answer-compare button opens ModelEssayActivity.
 */
package com.velvanex.cloudclassroom.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.correct.CorrectItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.ui.activity.question_bank.model_ssay.ModelEssayActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.dialog.ScoreDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModificationContentAdapter extends BaseNodeProvider implements EnglishItemAdapter.onClickItem, OnItemClickListener, OnItemChildClickListener {

    /**
     * Replaced on each convert call, so it refers to the inner adapter of the node bound most
     * recently.
     */
    private EnglishItemAdapter mAdapterRcy;

    public interface OnclickItem {
        void onclickItem(int setScore ,int id);
    }

    public OnclickItem onclickItem;

    public void getOnclickItem(OnclickItem onclickItem){
        this.onclickItem = onclickItem;
    }

    public interface VpPositionOnclickItem {
        void onclickItem(int postion ,int Auto_Paging);
    }

    public VpPositionOnclickItem vppositiononclickitem;

    public void getVpPositionOnclickItem(VpPositionOnclickItem vppositiononclickitem){
        this.vppositiononclickitem = vppositiononclickitem;
    }


    /**
     * Type 2 must match what ModificationAdapter.getItemType returns for non-BaseExpandNode nodes,
     * or these rows would not reach this provider.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modification_result;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        // The node must be a CorrectItemsBean; its position value is handed to the inner adapter.
        CorrectItemsBean mInstance = (CorrectItemsBean) item;
        List<QuestionsItemsBean> mItemList = mInstance.getQuestions();
        QuestionsBean.ruleData ruleData = mInstance.getRule();
        int pp = mInstance.getPostion();
        RecyclerView mRcy = helper.getView(R.id.mRcy);

        LogUtil.i("批改position:" + pp + "rule.getId():" + ruleData.getId());
        mRcy.requestFocus();
        mRcy.setFocusableInTouchMode(false);
        // Rule ids 4, 5, 9, 10, 11 and 14 get a one-column vertical list with item and child click
        // handlers. Any other id, e.g. 3, gets a five-column grid without them.
        if (ruleData.getId() == 9 || ruleData.getId() == 10 || ruleData.getId() == 11 || ruleData.getId() == 5 || ruleData.getId() == 4 || ruleData.getId() == 14) {
            mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            mAdapterRcy = new EnglishItemAdapter(R.layout.item_recycler_question_vertical, mItemList, pp);
            mRcy.setAdapter(mAdapterRcy);
            mAdapterRcy.setOnItemClickListener(this);
            mAdapterRcy.setOnItemChildClickListener(this);
        } else {
            mRcy.setLayoutManager(new GridLayoutManager(getContext(), 5));
            mAdapterRcy = new EnglishItemAdapter(R.layout.item_recycler_question_menu, mItemList, pp);

        }


        mRcy.setAdapter(mAdapterRcy);
        // In both layouts the inner adapter's own callback is routed to onClickItem below.
        mAdapterRcy.getOnclickItem(this);


    }

    @Override
    public void onClickItem(int postion ,int Auto_Paging) {
        vppositiononclickitem.onclickItem(postion ,Auto_Paging);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // A question can be scored only when it has a non-empty user answer and has not been
        // scored yet. Otherwise a toast explains why and nothing changes.
        QuestionsItemsBean questionsItemsBean = (QuestionsItemsBean) adapter.getData().get(position);

        if (questionsItemsBean.getUseranswer() == null) {
            ToastUtils.show("您还未作答题目");
            return;
        } else {
            if (questionsItemsBean.getUseranswer().isEmpty() || questionsItemsBean.getUseranswer().equals("")) {
                ToastUtils.show("您还未作答题目");
                return;
            } else {
                if (questionsItemsBean.isSetScore() == false) {
                    // The context is cast to Activity for the dialog, which is given the
                    // question's score.
                    final ScoreDialog mScoreDialog = new ScoreDialog((Activity) getContext(), "确认", "取消", questionsItemsBean.getScore());
                    mScoreDialog.getScore(new ScoreDialog.getScore() {
                        @Override
                        public void getScore(String score) {
                            // The entered text is parsed as a float and rounded down before it
                            // goes to the callback, e.g. "8" becomes 8. The question is then
                            // marked as scored and the list redrawn, so a second tap only shows
                            // the already-submitted toast.
                            int setScore = (int) Math.floor(Float.valueOf(score));
                            onclickItem.onclickItem(setScore, questionsItemsBean.getId());
                            questionsItemsBean.setSetSocre(Integer.valueOf(score));
                            questionsItemsBean.setSetScore(true);
                            adapter.notifyDataSetChanged();

                        }
                    });
                    mScoreDialog.show();
                } else {
                    ToastUtils.show("您已经提交过了");
                    return;
                }
            }
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only the answer-compare button is handled; taps on other child views are ignored.
            case R.id.tv_answer_contrast:
                QuestionsItemsBean questionsItems = (QuestionsItemsBean) adapter.getData().get(position);
                String useranswer = questionsItems.getUseranswer();
                String sulution = questionsItems.getSulution();
                String answer = questionsItems.getAnswer();
                // Passes the reference answer, a fixed title, the solution and the user's answer
                // to the essay screen.
                getContext().startActivity(ModelEssayActivity.newInState(getContext(), answer, "答案对照", sulution, useranswer));

                break;
            default:
                break;
        }
    }


}
