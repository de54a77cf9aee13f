/*
 * Shows a two-column grid of majors from the presenter, with a header view that the presenter
 * supplies, for the subject event passed in the intent. Tapping a major with a positive id caches
 * its name and opens the second-level list. A major with a non-positive id, or the skip title,
 * posts the subject event, opens MainActivity and posts a type-2 FinishCutBean, but only when the
 * screen was entered with enter 1. A type-1 FinishCutBean or a getSucess callback closes the
 * screen.
 */
package com.velvanex.cloudclassroom.ui.activity.cut;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.MajorAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.HomeCutView;
import com.velvanex.cloudclassroom.mvp.modle.cut.HomeCutBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.MajorBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.SchoolBean;
import com.velvanex.cloudclassroom.mvp.modle.event.FinishCutBean;
import com.velvanex.cloudclassroom.mvp.modle.event.SatEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.mvp.presenter.HomeCutPresent;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.volunteer.SelectMajorTwoListActivity;
import com.velvanex.cloudclassroom.utils.ACache;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectMajorActivity extends BaseActivity<HomeCutPresent> implements HomeCutView, OnItemClickListener {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.ll_study)
    LinearLayout llStudy;

    private ArrayList<HomeCutBean> mListData;
    /**
     * The subject chosen on the previous screen; it is reposted unchanged when the user skips or
     * taps a major with a non-positive id.
     */
    private SubCutEvent mSubcutEvent;
    /**
     * Comes from the intent and is -1 when absent; only 1 shows the skip title and makes the posts
     * to MainActivity happen.
     */
    private int mEnter;
    private MajorAdapter mAdapter;

    public static Intent newInstate(Context context, SubCutEvent event, int enter) {
        Intent intent = new Intent(context, SelectMajorActivity.class);
        intent.putExtra("subcutEvent", event);
        intent.putExtra("enter", enter);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_major;
    }

    @Override
    protected HomeCutPresent initPresenter() {
        return new HomeCutPresent(this, this);
    }

    @Override
    protected void initView() {
        mEnter = getIntent().getIntExtra("enter", -1);
        mSubcutEvent = (SubCutEvent) getIntent().getSerializableExtra("subcutEvent");
        if (mEnter == 1) {
            title_bar.setRightTitle("跳过");
        }
        title_bar.setLeftIcon(R.drawable.bg_back);
        // The bottom study bar is hidden on this screen.
        llStudy.setVisibility(View.GONE);
        title_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Skip only acts when entered with enter 1. The type-2 FinishCutBean it posts is
                // ignored by this screen's own getEvent, which only reacts to type 1.
                if (mEnter == 1) {
                    EventBus.getDefault().post(mSubcutEvent);
                    startActivity(MainActivity.newInstance(SelectMajorActivity.this));
                    FinishCutBean mFinish = new FinishCutBean();
                    mFinish.setType(2);
                    EventBus.getDefault().post(mFinish);
                    finish();
                }
            }
        });
        getPresenter().getMajors();
        //设置专业分类
        mAdapter = new MajorAdapter(R.layout.layout_top_home_item_name);
        mRcy.setLayoutManager(new GridLayoutManager(this, 2));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setHeaderView(getPresenter().getViewLayout());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void getHomeSubject(ArrayList<HomeCutBean> data) {


    }

    @Override
    public void getMajorData(ArrayList<MajorBean> data) {

        mAdapter.setNewData(data);

    }

    @Override
    public void getColleges(ArrayList<SchoolBean> data) {

    }

    @Override
    public void getSucess() {
        // On presenter success, a SatEvent is posted for other subscribers before the screen
        // closes.
        SatEvent mEvent = new SatEvent();
        EventBus.getDefault().post(mEvent);
        finish();
    }

    @Override
    public void getError(Throwable e) {

    }

    @OnClick({R.id.ll_study})
    public void onClickItme(View view) {
        switch (view.getId()) {
            case R.id.ll_study:
                break;
        }

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        setData(adapter, position);
    }

    /**
     * Flags only the tapped major, then stores its name under both ENTER and ENTER_New. For
     * example, a tap on a major with id 14 opens the second list with id 14 and this screen's
     * enter value, then redraws the grid; a tap on one with id 0 takes the other branch.
     */
    private void setData(BaseQuickAdapter adapter, int position) {
        ArrayList<MajorBean> data = (ArrayList<MajorBean>) adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MajorBean majorBean = data.get(i);
            if (position == i) {
                majorBean.setOnclick(true);
            } else {
                majorBean.setOnclick(false);
            }
        }
        ACache.get(getContext()).put("ENTER", data.get(position).getName());
        ACache.get(getContext()).put("ENTER_New", data.get(position).getName());
        int id = data.get(position).getId();
        // Only positive ids open the second-level list, and this screen stays open underneath it.
        if (id>0){
            Intent intent = SelectMajorTwoListActivity.newInstate(getContext());
            intent.putExtra("id",id);
            intent.putExtra("enter",mEnter);
            startActivity(intent);
            adapter.notifyDataSetChanged();
        }else {
            if (mEnter == 1) {
                EventBus.getDefault().post(mSubcutEvent);
                startActivity(MainActivity.newInstance(SelectMajorActivity.this));
                FinishCutBean mFinish = new FinishCutBean();
                mFinish.setType(2);
                EventBus.getDefault().post(mFinish);
            }
            // This branch closes the screen whatever the enter value; only enter 1 adds the posts
            // and MainActivity.
            finish();
        }
    }
    /**
     * 结束当前Activity
     */
    @Subscribe
    public void getEvent(FinishCutBean cutBean) {
        // Only type 1 closes this screen, so the type-2 events this screen posts leave it alone.
        if (cutBean.getType() == 1) {
            finish();
        }

    }

    @Override
    public void getSearchData(ArrayList<SchoolBean.colleges> data) {

    }
}
