/*
 * Lets the user pick a college from two lists: the left pane lists schools, and the right pane
 * lists either the colleges of the selected school or the results of a text search. The presenter
 * fills both panes through the HomeCutView callbacks getColleges and getSearchData, and item
 * clicks keep exactly one row flagged in each pane. The "enter" extra decides how a choice is
 * committed. In mode 1, the title bar's right button writes the choice to ACache, posts events and
 * opens MainActivity. In mode 2, each college tap writes ACache and sends colleges_id through the
 * presenter, and getSucess closes the screen.
 */
package com.velvanex.cloudclassroom.ui.activity.cut;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.SchoolLefetAdapter;
import com.velvanex.cloudclassroom.adapter.SchoolRightAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.HomeCutView;
import com.velvanex.cloudclassroom.mvp.modle.cut.HomeCutBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.MajorBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.SchoolBean;
import com.velvanex.cloudclassroom.mvp.modle.event.FinishCutBean;
import com.velvanex.cloudclassroom.mvp.modle.event.SatEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.mvp.presenter.HomeCutPresent;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectShoolActivity extends BaseActivity<HomeCutPresent> implements HomeCutView, OnItemClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.mRcyLefet)
    RecyclerView mLefetRcy;
    @BindView(R.id.mRcyRight)
    RecyclerView mRcyRight;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.ev_test_search)
    EditText mEvTestSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    private SchoolLefetAdapter mAdapterLefet;
    private SchoolRightAdapter mAdapterRight;
    /**
     * Last school list delivered by getColleges; getSearchData reuses it to clear the left-pane
     * selection.
     */
    private ArrayList<SchoolBean> mLefetList;
    /**
     * The SubCutEvent received through the intent, reposted unchanged on EventBus when mode 1
     * completes.
     */
    private Serializable mSubcutEvent;
    private String mRightName;
    /**
     * Commit mode from the "enter" extra; any value other than 1 or 2, including the default -1
     * when the extra is absent, only browses and saves nothing.
     */
    private int mEnter;
    /**
     * Id of the tapped college; 0 means nothing has been picked yet, so mode 1 skips writing an id
     * to the cache.
     */
    private int mRightId = 0;

    /**
     * Builds the launch intent; the two extra keys must match the ones read back in initView.
     */
    public static Intent newInstate(Context context, SubCutEvent event, int enter) {
        Intent intent = new Intent(context, SelectShoolActivity.class);
        intent.putExtra("subcutEvent", event);
        intent.putExtra("enter", enter);
        return intent;
    }

    @Override
    protected HomeCutPresent initPresenter() {
        return new HomeCutPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mSubcutEvent = getIntent().getSerializableExtra("subcutEvent");
        mEnter = getIntent().getIntExtra("enter", -1);

        // Requests the school list; the result arrives in getColleges, which writes into the
        // adapters created further down.
        getPresenter().getColleges();

        // Only mode 1 shows the right title button, and onRightClick acts only in that mode.
        if (mEnter == 1) {
            title_bar.setRightTitle("完成");
        }
        title_bar.setLeftIcon(R.drawable.ic_back_commt);
        mEvTestSearch.setOnEditorActionListener(this);
        title_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                SelectShoolActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Saves the pick under both the plain and the _New keys, each only when it is set,
                // then posts the incoming event, opens MainActivity, posts a FinishCutBean of type
                // 1 and closes this screen; the cache is written before either event is posted.
                if (mEnter == 1) {
                    if (mRightId != 0) {
                        ACache.get(getContext()).put("SCHOOLDATA", String.valueOf(mRightId));
                        ACache.get(getContext()).put("SCHOOLDATA_New", String.valueOf(mRightId));

                    }
                    if (!TextUtils.isEmpty(mRightName)) {
                        ACache.get(getContext()).put("SCHOOLDATANAME", mRightName);
                        ACache.get(getContext()).put("SCHOOLDATANAME_New", mRightName);

                    }
                    EventBus.getDefault().post(mSubcutEvent);
                    startActivity(MainActivity.newInstance(SelectShoolActivity.this));
                    FinishCutBean cutBean = new FinishCutBean();
                    cutBean.setType(1);
                    EventBus.getDefault().post(cutBean);
                    SelectShoolActivity.this.finish();
                }
            }
        });

        mAdapterLefet = new SchoolLefetAdapter(R.layout.activity_search_school_area);
        mLefetRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mLefetRcy.setAdapter(mAdapterLefet);
        mAdapterLefet.setOnItemClickListener(this);

        mAdapterRight = new SchoolRightAdapter(R.layout.activity_school_right);
        mRcyRight.setAdapter(mAdapterRight);
        mRcyRight.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Single selection in the right pane: tapping position 2 of four rows sets the flag on row
        // 2 and clears rows 0, 1 and 3, then remembers that college's id and name.
        mAdapterRight.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SchoolBean.colleges> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    SchoolBean.colleges colleges = data.get(i);
                    if (position == i) {
                        colleges.setOnclickItem(true);
                    } else {
                        colleges.setOnclickItem(false);
                    }
                }
                mRightId = data.get(position).getId();
                mRightName = data.get(position).getName();
                // Mode 2 commits at once: it caches the id and name without the _New keys used in
                // mode 1 and sends colleges_id through the presenter.
                if (mEnter == 2) {
                    ACache.get(getContext()).put("SCHOOLDATA", String.valueOf(mRightId));
                    ACache.get(getContext()).put("SCHOOLDATANAME", mRightName);

                    HttpRequestMap map = new HttpRequestMap();
                    map.put("colleges_id", mRightId);
                    getPresenter().setSaveBaseInfo(map);
                }
                // Redraws every row so the previously picked row loses its highlight.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void getHomeSubject(ArrayList<HomeCutBean> list) {

    }

    @Override
    public void getMajorData(ArrayList<MajorBean> value) {

    }

    @Override
    public void getColleges(ArrayList<SchoolBean> list) {
        // Keeps the list for later search resets; with a null list the loop is skipped and the
        // right pane is not changed.
        mLefetList = list;
        mAdapterLefet.setNewData(list);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Only index 0 is handled: the first school is preselected and its colleges fill
                // the right pane, while an empty list leaves the right pane unchanged.
                if (i == 0) {
                    list.get(i).setOnlcikItem(true);
                    List<SchoolBean.colleges> colleges = list.get(i).getColleges();
                    mAdapterRight.setNewData(colleges);
                }
            }
        }
    }

    @Override
    public void getSearchData(ArrayList<SchoolBean.colleges> list) {
        LogUtil.i("list" + list.size());
        for (int i = 0; i < mLefetList.size(); i++) {
            mLefetList.get(i).setOnlcikItem(false);
        }
        mAdapterLefet.setNewData(mLefetList);
        mAdapterLefet.notifyDataSetChanged();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setOnclickItem(false);
        }
        mAdapterRight.setNewData(list);
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void getSucess() {
        SatEvent satEvent = new SatEvent();
        EventBus.getDefault().post(satEvent);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Left pane tap: flags only the tapped school and clears every college flag of that
        // school, so an earlier pick is not shown highlighted, then shows those colleges on the
        // right. mRightId and mRightName are not reset here.
        List<SchoolBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            SchoolBean schoolBean = data.get(i);
            if (position == i) {
                schoolBean.setOnlcikItem(true);
            } else {
                schoolBean.setOnlcikItem(false);
            }
        }
        List<SchoolBean.colleges> colleges = data.get(position).getColleges();
        for (int j = 0; j < colleges.size(); j++) {
            colleges.get(j).setOnclickItem(false);
        }
        mAdapterRight.setNewData(colleges);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; returning false for other actions leaves
        // them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initCaseControl(mEvTestSearch.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * Receives trimmed text, so input of only spaces counts as empty and shows the toast without a
     * request; the keyboard is hidden in both cases.
     */
    private void initCaseControl(String str) {
        Utils.hideKeyboard(mEvTestSearch);

        if (!str.equals("")) {
            getPresenter().getSearchColleges(str);
        } else {
            ToastUtils.show("请输入内容");
        }
    }

    /**
     * Both views share one handler: tapping the field shows the cursor and the clear icon, while
     * tapping the clear icon empties the field, restores the hint and hides the cursor, icon and
     * keyboard.
     */
    @OnClick({R.id.iv_delete, R.id.ev_test_search})
    public void onCliclk(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                Utils.hideKeyboard(mEvTestSearch);
                mEvTestSearch.setCursorVisible(false);
                mEvTestSearch.setText("");
                mEvTestSearch.setHint(getResources().getString(R.string.search_data_school));
                mIvDelete.setVisibility(View.GONE);
                break;
            case R.id.ev_test_search:
                mIvDelete.setVisibility(View.VISIBLE);
                mEvTestSearch.setCursorVisible(true);
                break;
        }
    }
}
