/*
 * Reads a subject id from the Intent, asks the presenter for that subject's knowledge points and
 * saved question count, and builds checkboxes for them inside ll_know. mBoxes and mIds are
 * parallel lists: the box at index i saves the id at index i, and save() depends on that pairing.
 * Each getData() call rebuilds all the boxes and both lists from scratch. save() joins the ticked
 * ids and the chosen count for saveSpecialSet; getSaveSucceed shows a message and closes the
 * screen.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.revision;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.QuestionSetView;
import com.velvanex.cloudclassroom.mvp.modle.sat.SpecialSetListBean;
import com.velvanex.cloudclassroom.mvp.presenter.QuestionSetPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项练习设置: the knowledge points of a subject to practise and the number of questions a run.
 * A point's box ticks or unticks all its sub-points; the ticked ids are saved.
 */
public class QuestionSetActivity extends BaseActivity<QuestionSetPresent> implements QuestionSetView {
    private int mSubjectId;
    private LinearLayout mLlKnow;
    private RadioGroup mRgNumber;
    /**
     * One box per id that can be saved: each sub-point, or a point without sub-points.
     */
    private final List<CheckBox> mBoxes = new ArrayList<>();
    /**
     * The ids that belong to mBoxes, at the same index.
     */
    private final List<Integer> mIds = new ArrayList<>();

    /**
     * The int travels under the key "type", and initView reads it back as the subject id.
     */
    public static Intent newInstate(Context context, int type) {
        return new Intent(context, QuestionSetActivity.class).putExtra("type", type);
    }

    @Override
    protected QuestionSetPresent initPresenter() {
        return new QuestionSetPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_set_know;
    }

    @Override
    protected void initView() {
        // The default is 1 when the extra is missing.
        mSubjectId = getIntent().getIntExtra("type", 1);
        mLlKnow = findViewById(R.id.ll_know);
        mRgNumber = findViewById(R.id.rg_number);
        findViewById(R.id.tv_submit).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        getPresenter().getSpecialSetList(mSubjectId);
    }

    @Override
    public void getData(SpecialSetListBean bean) {
        // The views and both lists are cleared together so they stay in step if data arrives more
        // than once.
        mLlKnow.removeAllViews();
        mBoxes.clear();
        mIds.clear();
        if (bean == null || bean.getKnowList() == null) {
            return;
        }
        // A count of 5 or 20 picks its own button, and anything else (0 or 15, for example) falls
        // to 10; save() maps the buttons back the same way.
        mRgNumber.check(bean.getQuesNum() == 5 ? R.id.rb_number_5 : bean.getQuesNum() == 20 ? R.id.rb_number_20 : R.id.rb_number_10);
        for (SpecialSetListBean.knowList know : bean.getKnowList()) {
            CheckBox knowBox = addBox(know.getName(), know.getIsSelected() == 1, 0);
            List<SpecialSetListBean.sublist> sublist = know.getSublist();
            // A point with no sub-points is saved through its own box.
            if (sublist == null || sublist.isEmpty()) {
                mBoxes.add(knowBox);
                mIds.add(know.getId());
                continue;
            }
            List<CheckBox> children = new ArrayList<>();
            for (SpecialSetListBean.sublist sub : sublist) {
                // A sub-point starts ticked if it or its parent is selected, and is indented 30dp;
                // the parent's own box is never added to mBoxes, so its id is not saved.
                CheckBox subBox = addBox(sub.getName(), sub.getIsSelected() == 1 || know.getIsSelected() == 1, 30);
                children.add(subBox);
                mBoxes.add(subBox);
                mIds.add(sub.getId());
            }
            // CompoundButton toggles before calling the click listener, so isChecked() is already
            // the new state; ticking a child never changes the parent box.
            knowBox.setOnClickListener(v -> {
                for (CheckBox child : children) {
                    child.setChecked(knowBox.isChecked());
                }
            });
        }
    }

    private CheckBox addBox(String name, boolean checked, int indentDp) {
        CheckBox box = new CheckBox(this);
        box.setText(name);
        box.setChecked(checked);
        // The top and bottom padding are 12 raw pixels, not dp, and the existing left padding is
        // kept.
        box.setPadding(box.getPaddingLeft(), 12, 0, 12);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // dp is converted to pixels by density: 30dp at density 2.0 gives 60px, and top-level
        // boxes get 0.
        params.leftMargin = (int) (indentDp * getResources().getDisplayMetrics().density);
        mLlKnow.addView(box, params);
        return box;
    }

    private void save() {
        StringBuilder knowIds = new StringBuilder();
        // For example, boxes for ids 4, 7 and 9 with 4 and 9 ticked give "4,9".
        for (int i = 0; i < mBoxes.size(); i++) {
            if (mBoxes.get(i).isChecked()) {
                if (knowIds.length() > 0) {
                    knowIds.append(",");
                }
                knowIds.append(mIds.get(i));
            }
        }
        if (knowIds.length() == 0) {
            ToastUtils.show("请至少选择一个知识点");
            return;
        }
        int checkedId = mRgNumber.getCheckedRadioButtonId();
        // With no button checked the id is -1, which falls to 10.
        int quesNum = checkedId == R.id.rb_number_5 ? 5 : checkedId == R.id.rb_number_20 ? 20 : 10;
        getPresenter().saveSpecialSet(mSubjectId, knowIds.toString(), quesNum);
    }

    @Override
    public void getSaveSucceed() {
        ToastUtils.show("保存成功");
        finish();
    }

    @Override
    public void getError(Throwable e) {
    }
}
