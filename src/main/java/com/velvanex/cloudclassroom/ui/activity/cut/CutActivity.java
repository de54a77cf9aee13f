/*
 * Shows a vertical list of subject groups from the presenter, highlights the subject matching the
 * cached id, and on the study button publishes the chosen subject and moves on. initView asks the
 * presenter for the subjects, loads the cached id, name and item group, and wires the adapter; the
 * presenter later hands the groups to getHomeSubject. The adapter reports picks through getdata,
 * which overwrites mId, mName and mItemGroup. onClickItme sends those three fields, so it sends
 * the last pick or, if nothing was picked, the cached values. A FinishCutBean event closes the
 * screen.
 */
package com.velvanex.cloudclassroom.ui.activity.cut;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CutAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.HomeCutView;
import com.velvanex.cloudclassroom.mvp.modle.cut.HomeCutBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.MajorBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.SchoolBean;
import com.velvanex.cloudclassroom.mvp.modle.event.FinishCutBean;
import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.velvanex.cloudclassroom.mvp.presenter.HomeCutPresent;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CutActivity extends BaseActivity<HomeCutPresent> implements HomeCutView, CutAdapter.OnclickItme {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private CutAdapter mAdapter;
    private ArrayList<HomeCutBean> mListData;
    /**
     * A non-empty value sets the button label and lets onClickItme go straight to MainActivity
     * when the id is 1.
     */
    private String isGoMain;
    /**
     * These defaults are overwritten in initView by the cached values; id 1 is the case that can
     * route to the major-selection screen.
     */
    private int mId = 1;
    private String mName = "管理类联考";
    private int mItemGroup = 1;


    /**
     * Passing false gives the title bar a close icon on its left; a left click finishes the screen
     * either way.
     */
    public static Intent newInState(Context context, boolean isFinish) {
        Intent intent = new Intent(context, CutActivity.class);
        intent.putExtra("isfinish", isFinish);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cut;
    }

    @Override
    protected HomeCutPresent initPresenter() {
        return new HomeCutPresent(this, this);
    }

    @Override
    protected void initView() {
        // The groups come back later through getHomeSubject, which flags the current subject and
        // fills mAdapter.
        getPresenter().getCutSubject();
        isGoMain = SpUtils.getIsGoMain(getContext());
        if (isGoMain!=null&&!isGoMain.isEmpty()) {
            mTvContent.setText("去学习");
        } else {
            mTvContent.setText("下一步");
        }
        // These cached values are what the study button sends if the user never picks an item in
        // the list.
        mId = AcacheData.getId(this);
        mItemGroup = AcacheData.getitemGroup(this);
        mName = AcacheData.getStingName(this);
        boolean isFinish = getIntent().getBooleanExtra("isfinish", false);
        // Only a false or missing extra swaps in the close icon; otherwise the title bar keeps its
        // own left icon.
        if (!isFinish) {
            title_bar.setLeftIcon(R.drawable.ic_close);
        }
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

            }
        });
        mAdapter = new CutAdapter(R.layout.activity_cut_second, this);
        // Registers this activity as the item callback, so picks in the list reach getdata.
        mAdapter.getOnclickItems(this);
        mRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void getHomeSubject(ArrayList<HomeCutBean> data) {
        // In each group, a subject is flagged only when its id equals the cached id, and every
        // other subject is cleared. For example, with groups [[3,5],[7]] and cached id 5, only
        // subject 5 is flagged. Groups with a null list are skipped, and a null result is passed
        // to the adapter as is.
        mListData = data;
        if(mListData!=null) {
            for (int i = 0; i < mListData.size(); i++) {
                if(mListData.get(i).getList()!=null) {
                    for (int j = 0; j < mListData.get(i).getList().size(); j++) {
                        HomeSubject homeSubject =  mListData.get(i).getList().get(j);
                        if(homeSubject.getId()==AcacheData.getId(this)){
                            homeSubject.setOnclickItem(true);
                        }else{
                            homeSubject.setOnclickItem(false);
                        }
                    }
                }
            }
        }
        mAdapter.setNewData(mListData);

    }

    @Override
    public void getMajorData(ArrayList<MajorBean> data) {

    }

    @Override
    public void getColleges(ArrayList<SchoolBean> data) {

    }

    @Override
    public void getSucess() {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getSearchData(ArrayList<SchoolBean.colleges> data) {
    }

    /**
     * Called from the adapter when an item is picked; it only stores the choice for onClickItme
     * and does not redraw the list.
     */
    @Override
    public void getdata(int id, String name, int itemGroup) {
        mId = id;
        mName = name;
        mItemGroup = itemGroup;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick({R.id.ll_study})
    public void onClickItme(View view) {
        // Before routing, the event is cached under SUB. With id 1 and a non-empty isGoMain, it
        // posts the event, opens MainActivity and finishes. With id 1 and no isGoMain, it opens
        // SelectMajorActivity with enter 1 and finishes. Any other id posts the event and opens
        // MainActivity but leaves this screen open.
        switch (view.getId()) {
            case R.id.ll_study:
                SubCutEvent subcutEvent = new SubCutEvent();
                subcutEvent.setId(mId);
                subcutEvent.setName(mName);
                subcutEvent.setItemGroup(mItemGroup);
                LogUtil.i("mId:" + mId);
                ACache.get(getContext()).put("SUB", subcutEvent);
                if (mId == 1) {
                    if (isGoMain!=null&&!isGoMain.isEmpty()) {
                        EventBus.getDefault().post(subcutEvent);
                        startActivity(MainActivity.newInstance(this));
                        finish();
                    } else {
                        startActivity(SelectMajorActivity.newInstate(getContext(), subcutEvent,1));
                        finish();
                    }
                } else {
                    EventBus.getDefault().post(subcutEvent);
                    startActivity(MainActivity.newInstance(this));
                }

                break;
        }

    }

    /**
     * Flags only the subject at index c of group g and clears every other flag, then redraws the
     * whole list. For example, g=1, c=0 over groups of sizes 2 and 3 leaves only the first subject
     * of the second group flagged; a g or c out of range clears all flags.
     */
    public void setSelectPositon(int g, int c) {
        for (int i = 0; i < mListData.size(); i++) {
            if (i == g) {
                List<HomeSubject> list = mListData.get(i).getList();
                for (int j = 0; j < list.size(); j++) {
                    if (j == c) {
                        list.get(j).setOnclickItem(true);
                    } else {
                        list.get(j).setOnclickItem(false);
                    }
                }
            } else {
                List<HomeSubject> list = mListData.get(i).getList();
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setOnclickItem(false);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 结束当前Activity
     */
    @Subscribe
    public void getEvent(FinishCutBean cutBean) {
        // This runs for a FinishCutBean of any type, unlike SelectMajorActivity, which only reacts
        // to type 1.
        finish();
    }
}
