/*
 * Practice home page that keeps a current subject, shows its name as a title and opens practice,
 * test and collected-question screens for it. The subject id and name are stored in ACache under
 * SUBID and SUBNAME and read back through AcacheData whenever a screen is opened. Tapping the
 * title asks the presenter for the subject list and drops down a popup whose RecyclerView adapter
 * is created in getChildView; picking a row stores that subject and closes the popup. A
 * SubCutEvent with any item group other than 1 requests the list again with type 2, and
 * getSelectDataOther adopts the first entry of a non-empty list it receives.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.QuestionSelecterAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.QuestionPracticeZhiyeView;
import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.mvp.modle.question_bank.QuestionPracticeZhiyeBean;
import com.velvanex.cloudclassroom.mvp.presenter.QuestionPracticeZhiyePresent;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.collect_practice.MyQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.question_more.SatListActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.dialog.ErrorsDialog;
import com.youyan.gear.popupwindow.CommonPopupWindow;
import com.youyan.gear.utils.ACache;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class QuestionPracticeNewFragment extends BaseFragmentLazy<QuestionPracticeZhiyePresent>
        implements QuestionPracticeZhiyeView, CommonPopupWindow.ViewInterface, View.OnClickListener, OnItemClickListener {


    @BindView(R.id.tv_selelct)
    TextView mTvSelelct;
    @BindView(R.id.rl_every_day)
    RelativeLayout mRlEveryDay;

    private QuestionSelecterAdapter mAdapter;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_top_item)
    RelativeLayout llTopItem;
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Id of the last subject picked in the popup; the same value is also written to SUBID.
     */
    private int subjectId;
    private int mPracticeId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_practice_new;
    }

    @Override
    protected void initData() {
        ;
    }

    @Override
    protected void initView() {
        //设置标题栏高度，增加状态栏高度
        ViewGroup.LayoutParams lp;

        lp = llTop.getLayoutParams();
        lp.width = Utils.getScreenWidth(getActivity());
        lp.height = Utils.getStatusBarHeight(getActivity());
        llTop.setLayoutParams(lp);

        // The trailing space separates the name from the arrow drawable that selectView sets on
        // the right; the other title updates add the same space.
        mTvSelelct.setText(AcacheData.getSubName(getContext())+" ");


    }

    @Override
    protected QuestionPracticeZhiyePresent initPresenter() {
        return new QuestionPracticeZhiyePresent(getActivity(), this);
    }


    /**
     * Marks the row whose id matches the cached subject id so the list shows the current choice.
     * mAdapter is only assigned in getChildView, so this needs the popup to have been built first.
     * A null list clears the adapter and resets the title to a fixed label.
     */
    @Override
    public void getSelectData(ArrayList<QuestionPracticeZhiyeBean> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                QuestionPracticeZhiyeBean practiceZhiyeBean = list.get(i);
                if (AcacheData.getSubId(getContext())== practiceZhiyeBean.getId()) {
                    practiceZhiyeBean.setOnclickItme(true);
                }
            }
        } else {
            mTvSelelct.setText("题库");
        }
        mAdapter.setNewData(list);
    }

    @Override
    public void getSelectDataOther(ArrayList<QuestionPracticeZhiyeBean> list) {
        if (list != null && list.size()>0) {
            // This id stays 0 until this callback delivers a non-empty list. The ErrorsDialog
            // entries use the cached subject id.
            mPracticeId = list.get(0).getId();
            String name = list.get(0).getName();
            mTvSelelct.setText(name+" ");
            ACache.get(getContext()).put("SUBID", mPracticeId);
            ACache.get(getContext()).put("SUBNAME", name);
        } else {
            mTvSelelct.setText(getResources().getString(R.string.question_bank));
            ACache.get(getContext()).put("SUBNAME", getResources().getString(R.string.question_bank));
        }
    }


    @OnClick({R.id.rl_test, R.id.rl_every_day, R.id.ll_select, R.id.rl_sat, R.id.tv_selelct})
    public void OnClickItem(View view) {
        switch (view.getId()) {


            // Shows only a toast; no screen opens.
            case R.id.rl_every_day:
                ToastUtils.show("敬请期待");
                break;
            case R.id.rl_test:
                // rl_test and rl_sat open the same SatListActivity and differ only in the first
                // argument: 2 here and 1 for rl_sat.
                startActivity(SatListActivity.newInState(getContext(),2,AcacheData.getSubId(getContext())));

                break;
            case R.id.rl_sat:
                startActivity(SatListActivity.newInState(getContext(),1,AcacheData.getSubId(getContext())));
                break;
            case R.id.ll_select:
                // The dialog reports a type. Logged-in users get MyQuestionActivity for that type
                // and the cached subject, and everyone else is sent to LoginActivity.
                ErrorsDialog dialog = new ErrorsDialog(getContext());

                dialog.OnclickItem(new ErrorsDialog.OnclickItem() {
                    @Override
                    public void Onclick(int type) {
                        if (SpUtils.isLogin(getContext())) {
                            startActivity(MyQuestionActivity.newInState(getContext(), type, AcacheData.getSubId(getContext())));
                            return;
                        }
                        startActivity(LoginActivity.newInState(getContext()));
                    }
                });
                dialog.show();
                break;

            case R.id.tv_selelct:
                // The popup built next sets up mAdapter in getChildView, which getSelectData fills
                // when a list arrives.
                getPresenter().getSubjectList(AcacheData.getId(getContext()), 1);

                mCommonPopupWindow = new CommonPopupWindow.Builder(getContext())
                        .setViewOnclickListener(this)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setView(R.layout.popu_dowload)
                        .create();
                mCommonPopupWindow.showAsDropDown(llTopItem);
                // The arrow points up while the popup is open. The dismiss listener flips it back
                // whether the popup closes by a row pick or by the dissmiss view.
                selectView(true);
                mCommonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        selectView(false);
                    }
                });
                break;

        }

    }




    @Override
    public void getChildView(View view, int layoutResId) {

        // Only the popu_dowload layout is wired here; other layouts are ignored.
        if (layoutResId == R.layout.popu_dowload) {
            RecyclerView mRcy = view.findViewById(R.id.mRcy);

            ViewGroup.LayoutParams lp = mRcy.getLayoutParams();
            // The list takes half the screen height, e.g. 960 px on a screen 1920 px tall.
            lp.height = Utils.getScreenHeight(getActivity()) / 2;
            mRcy.setLayoutParams(lp);

            LinearLayout dissmiss = view.findViewById(R.id.dissmiss);
            mAdapter = new QuestionSelecterAdapter(R.layout.fragment_question_selecter);
            mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            mRcy.setAdapter(mAdapter);
            // Row taps go to onItemClick and the dissmiss view goes to onClick, both on this
            // fragment.
            mAdapter.setOnItemClickListener(this);
            dissmiss.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dissmiss:
                mCommonPopupWindow.dismiss();

                break;
        }

    }


    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first or the arrow would not show.
     */
    public void selectView(boolean ison) {
        if (ison) {
            Drawable nav_up = getResources().getDrawable(R.drawable.ic_up_select);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mTvSelelct.setCompoundDrawables(null, null, nav_up, null);
        } else {
            Drawable nav_up = getResources().getDrawable(R.drawable.ic_down_select);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mTvSelelct.setCompoundDrawables(null, null, nav_up, null);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row from the adapter's data (e.g. position 2 takes the third subject)
        // and makes it current: the title, subjectId and the SUBID and SUBNAME cache entries all
        // change. Dismissing fires the listener that turns the arrow back down.
        ArrayList<QuestionPracticeZhiyeBean> selectBeans = (ArrayList<QuestionPracticeZhiyeBean>) adapter.getData();
        subjectId = selectBeans.get(position).getId();
        String name = selectBeans.get(position).getName();
        mTvSelelct.setText(name+" ");
        mCommonPopupWindow.dismiss();
        ACache.get(getContext()).put("SUBID", subjectId);
        ACache.get(getContext()).put("SUBNAME", name);

    }

    @Subscribe
    public void getEvent(SubCutEvent subCutEvent) {
        LogUtil.i("SubCutEvent");
        int code = subCutEvent.getItemGroup();
        // Item group 1 makes QuestionBankSelectFragment show its other child, so only other groups
        // refresh this fragment's subject list, with type 2.
        if (code != 1) {
            getPresenter().getSubjectList(AcacheData.getId(getContext()), 2);
        }
    }



    @Override
    public void getError(Throwable e) {

    }
}
