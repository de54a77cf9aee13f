/*
 * Reads the subject, question and question-type ids from the launching Intent and shows the error
 * types the presenter fetches. Each type can be ticked or unticked in the list, with header and
 * footer views that also come from the presenter. On submit, the ticked type names and the trimmed
 * text go to the presenter's errorCorrect. newInstate writes the extras under the same keys that
 * initView reads, so the two must change together. When the presenter reports success, succeed()
 * closes the screen.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.error;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ErrorAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.ErrorView;
import com.velvanex.cloudclassroom.mvp.modle.error.ErrorSatBean;
import com.velvanex.cloudclassroom.mvp.presenter.ErrorPresent;

import java.util.ArrayList;

/**
 * 纠错: report an error in a question, choosing one or more error types and describing it. The
 * presenter closes the screen once the report is taken.
 */
public class ErrorActivity extends BaseActivity<ErrorPresent> implements ErrorView {
    private ErrorAdapter mAdapter;
    private EditText mEtContent;
    private int mSubjectId;
    private int mQuestionId;
    private int mQuestType;

    /**
     * The keys "subjectId", "dataId" and "questType" must match the getIntExtra calls in initView.
     */
    public static Intent newInstate(Context context, int subjectId, int dataId, int questType) {
        return new Intent(context, ErrorActivity.class)
                .putExtra("subjectId", subjectId)
                .putExtra("dataId", dataId)
                .putExtra("questType", questType);
    }

    @Override
    protected ErrorPresent initPresenter() {
        return new ErrorPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_correct;
    }

    @Override
    protected void initView() {
        // A missing extra becomes -1, and that value is passed on to errorCorrect unchanged.
        mSubjectId = getIntent().getIntExtra("subjectId", -1);
        mQuestionId = getIntent().getIntExtra("dataId", -1);
        mQuestType = getIntent().getIntExtra("questType", -1);
        mEtContent = findViewById(R.id.et_content);
        RecyclerView recyclerView = findViewById(R.id.mRcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ErrorAdapter(R.layout.adapter_error_type);
        mAdapter.addHeaderView(getPresenter().headView());
        mAdapter.addFooterView(getPresenter().footView());
        // A tap ticks or unticks the type.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position is used as an index into the data list, but notifyItemChanged counts the
            // header rows too: with one header, data item 2 is redrawn at adapter row 3.
            ErrorSatBean bean = mAdapter.getData().get(position);
            bean.setIsOnclick(!bean.getIsOnclick());
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        });
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        getPresenter().getQuesErrorType();
    }

    /**
     * The ticked types go as one string, their names joined by commas; at least one is needed.
     */
    private void submit() {
        // A comma is added only before the second and later names, so ticking "A" and "B" gives
        // "A,B" with no leading or trailing comma.
        StringBuilder errorType = new StringBuilder();
        for (ErrorSatBean bean : mAdapter.getData()) {
            if (bean.getIsOnclick()) {
                if (errorType.length() > 0) {
                    errorType.append(",");
                }
                errorType.append(bean.getName());
            }
        }
        if (errorType.length() == 0) {
            ToastUtils.show("请选择错误类型");
            return;
        }
        hitKey();
        // Only an error type is required; the description may be an empty string.
        getPresenter().errorCorrect(mSubjectId, mQuestionId, mQuestType, errorType.toString(), mEtContent.getText().toString().trim());
    }

    @Override
    public void getErrorData(ArrayList<ErrorSatBean> data) {
        // The whole list is replaced, so any ticks on an earlier list are dropped.
        mAdapter.setNewData(data);
    }

    @Override
    public void succeed() {
        finish();
    }

    @Override
    public void getError(Throwable e) {
    }
}
