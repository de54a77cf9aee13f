/*
 * Lists colleges page by page with province, type, nature and name filters, and records the
 * college picked for the major chosen on the previous screen. Every filter change or refresh
 * resets mPage to 1 and calls goToData. The presenter answers through getCollegeList, which
 * replaces or appends rows and advances mPage, so after each response mPage names the next page to
 * request. Tapping a college caches a SaveBean, then either returns to MainActivity (enter mode 1)
 * or sends saveExamCustom and waits for getSucceed. Both paths post a FinishCutBean, which also
 * closes the major list.
 */
package com.velvanex.cloudclassroom.ui.activity.volunteer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.SelectSchoolAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.VolunteerView;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeAttrsBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeListBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeTypeBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CommSelectBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.ProvinceBean;
import com.velvanex.cloudclassroom.mvp.modle.event.FinishCutBean;
import com.velvanex.cloudclassroom.mvp.modle.event.SatEvent;
import com.velvanex.cloudclassroom.mvp.modle.save.SaveBean;
import com.velvanex.cloudclassroom.mvp.presenter.VolunteerPresent;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.popu.AcademyCharacterPopu;
import com.velvanex.cloudclassroom.widget.popu.AcademyTypePopu;
import com.velvanex.cloudclassroom.widget.popu.SelectPopu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSchoolTwoActivity extends BaseActivity<VolunteerPresent> implements VolunteerView, OnRefreshListener, TextView.OnEditorActionListener {
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ev_test_search)
    EditText mEvTestSearch;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;
    @BindView(R.id.ll_select_region)
    LinearLayout mLlSelectRegion;
    @BindView(R.id.tv_academy_number)
    TextView mTvAcademyNumber;
    private SelectSchoolAdapter mAdapter;
    /**
     * Next page to request; starts at 1 and is advanced only in getCollegeList after a response
     * arrives.
     */
    private int mPage = 1;
    /**
     * Page size sent as "limit", and also the end-of-data threshold: a page shorter than this
     * stops load-more.
     */
    private int pageAll = 20;
    /**
     * Filter state: -1 for the ints and empty or null for the strings mean no filter, and goToData
     * leaves such keys out of the request.
     */
    private int mProvinceId = -1;
    private String mTypeId = "";
    private int mAttrId = -1;
    private String mCollegeName;
    private SelectPopu mSelectPopu;
    /**
     * Id of the tapped college, kept for saveExamCustom.
     */
    private int mCollegesId;
    private int mEnter;
    private View notDataView;
    /**
     * Major selection passed in by the list screen, each -1 when its extra is missing; these
     * values go into both the SaveBean and the save request.
     */
    private int mClassId;
    private int mCategoryId;
    private int mSubjectId;
    private String mMajorCode;
    private String mMajor;
    private String mMajorName;

    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, SelectSchoolTwoActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_school_two;
    }

    @Override
    protected void initView() {
        mMajorName = getIntent().getStringExtra("majorName");

        mEnter = getIntent().getIntExtra("enter", -1);
        mClassId = getIntent().getIntExtra("classId", -1);
        mCategoryId = getIntent().getIntExtra("categoryId", -1);
        mSubjectId = getIntent().getIntExtra("subjectId", -1);
        mMajorCode = getIntent().getStringExtra("majorCode");
        mAdapter = new SelectSchoolAdapter(R.layout.adapter_select_school);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);

        // A thin header row above the list, inflated without a parent.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_10dp, null);

        mAdapter.setHeaderView(inflate);
        mSrl.setOnRefreshListener(this);
        // The refresh layout only handles pull-to-refresh; paging comes from the adapter's
        // load-more module set up in initLoadMore.
        mSrl.setEnableLoadMore(false);
        // The empty view is built once and shown only when the first page comes back empty.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView textView = notDataView.findViewById(R.id.tv_no_data);
        textView.setText("暂无院校");
        mEvTestSearch.setOnEditorActionListener(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CollegeListBean.list> data = adapter.getData();
                CollegeListBean.list list1 = data.get(position);
                mCollegesId = list1.getId();

                String collegeName = list1.getCollegeName();

                if (collegeName != null) {
                    ACache.get(getContext()).put("SCHOOLDATANAME", collegeName);
                }

                // The SaveBean combines the major from the intent with this college, and it is
                // cached under "saveMajorOrAcademy" before the branch on mEnter, so both paths
                // store it.
                SaveBean list = new SaveBean();
                list.setClassId(mClassId);
                list.setCategoryId(mCategoryId);
                list.setSubjectId(mSubjectId);
                list.setMajorCode(mMajorCode);
                list.setCollegeId(mCollegesId);
                list.setMajorName(mMajorName);
                list.setAcademyName(list1.getCollegeName());
                ACache.get(getContext()).put("saveMajorOrAcademy", list);

                LogUtil.i("mEnter:" + mEnter);
                // With enter mode 1 nothing is sent to the server: a FinishCutBean of type 1
                // closes the major list, MainActivity starts and this screen closes. Any other
                // mode, including the default -1, saves through the presenter and waits for
                // getSucceed.
                if (mEnter == 1) {
                    FinishCutBean bean = new FinishCutBean();
                    bean.setType(1);
                    EventBus.getDefault().post(bean);
                    startActivity(MainActivity.newInstance(SelectSchoolTwoActivity.this));
                    finish();
                } else {
                    saveExamCustom();
                }


            }
        });
        // First page load, with no filters set yet.
        goToData();
    }

    /**
     * Sends the chosen college and major with save_type 2; the reply comes back as getSucceed or
     * getError.
     */
    public void saveExamCustom() {
        HttpRequestMap map = new HttpRequestMap();
        map.put("college_id", mCollegesId);
        map.put("class_id", mClassId);
        map.put("category_id", mCategoryId);
        map.put("subject_id", mSubjectId);
        map.put("major_code", mMajorCode);
        map.put("save_type", 2);
        getPresenter().saveExamCustom(map);
    }

    @Override
    protected void initData() {
        initLoadMore();
    }

    @Override
    protected VolunteerPresent initPresenter() {
        return new VolunteerPresent(this, this);
    }

    @OnClick({R.id.ll_select_nature, R.id.ll_select_region, R.id.ll_select_academy, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_nature:
                getPresenter().getCollegeAttrs();

                break;
            case R.id.ll_select_region:
                getPresenter().getProvince();
                break;
            case R.id.ll_select_academy:
                getPresenter().getCollegeType();

                break;
            // The search button reloads from page 1 using mCollegeName, which is the name last
            // confirmed with the keyboard's search action, not the text currently in the field.
            case R.id.ll_search:
                mPage = 1;
                pageAll = 20;
                goToData();
                break;
        }
    }

    /**
     * Runs after saveExamCustom succeeds: a FinishCutBean of type 1 closes the major list, a
     * SatEvent goes out to other listeners, and then this screen closes.
     */
    @Override
    public void getSucceed() {

        FinishCutBean bean = new FinishCutBean();
        bean.setType(1);
        EventBus.getDefault().post(bean);

        EventBus.getDefault().post(new SatEvent());

        finish();

    }


    @Override
    public void getSearchMajor(ArrayList<CommSelectBean> mList) {

    }

    @Override
    public void getData(ArrayList<CommSelectBean> mList, int page, boolean isClear) {

    }

    @Override
    public void getCollegeList(CollegeListBean mCollegeListBean) {
        if (mCollegeListBean == null) {
            return;
        }

        int total = mCollegeListBean.getTotal();
        mTvAcademyNumber.setText("共" + total + "所");

        List<CollegeListBean.list> mList = mCollegeListBean.getList();

        // If the first page is empty, the rows are cleared and the empty view is shown. A first
        // page with rows replaces the list, and any later page is appended. For example, the
        // second load-more with 20 rows appends them and mPage goes from 2 to 3.
        if ((mList.size() <= 0) && (mPage == 1)) {
            mAdapter.setNewData(mList);
            mAdapter.setEmptyView(notDataView);
        } else if (mPage == 1) {
            LogUtil.i("我进来了1");
            mAdapter.setNewData(mList);
        } else {
            mAdapter.addData(mList);
            LogUtil.i("我进来了2");
        }

        // A page shorter than pageAll marks the end. With limit 20, a reply of 12 rows stops
        // further load-more, while exactly 20 rows leaves it open for another request.
        if (mList.size() < pageAll) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }

        LogUtil.i("page:" + mPage);
        // Advanced after every response, so the next goToData asks for the following page.
        mPage++;
    }

    @Override
    public void getProvince(ArrayList<ProvinceBean> dataList) {
        if (dataList == null) {
            return;
        }

        // Marks only the province equal to the current filter as selected before the popup is
        // built from the list.
        for (int i = 0; i < dataList.size(); i++) {
            ProvinceBean provinceBean = dataList.get(i);
            int id = provinceBean.getId();
            if (mProvinceId == id) {
                provinceBean.setSelect(true);
            } else {
                provinceBean.setSelect(false);
            }
        }

        mSelectPopu = new SelectPopu(getContext(), dataList);
        mSelectPopu.getOnclickItem(new SelectPopu.onclickItem() {
            @Override
            public void getOnclickItem(int it) {
                // A pick replaces the filter and restarts from page 1 before the popup closes.
                mProvinceId = it;
                mPage = 1;
                pageAll = 20;
                goToData();
                mSelectPopu.dismiss();

            }
        });
        mSelectPopu.setAlignBackground(true);
        mSelectPopu.showPopupWindow(llView);
    }

    @Override
    public void getCollegeType(ArrayList<CollegeTypeBean> mList) {
        if (mList == null) {
            return;
        }

        for (int i = 0; i < mList.size(); i++) {
            CollegeTypeBean collegeTypeBean = mList.get(i);
            String code = collegeTypeBean.getCode();
            // Codes are compared as strings; with the starting empty mTypeId, only an item whose
            // code is empty would be marked.
            if (mTypeId.equals(code)) {
                collegeTypeBean.setSelect(true);
            } else {
                collegeTypeBean.setSelect(false);
            }
        }

        AcademyTypePopu academyTypePopu = new AcademyTypePopu(getContext(), mList);
        academyTypePopu.getOnclickItem(new AcademyTypePopu.onclickItem() {
            @Override
            public void getOnclickItem(String it) {
                mTypeId = it;
                mPage = 1;
                pageAll = 20;
                goToData();
                academyTypePopu.dismiss();
            }
        });
        academyTypePopu.setAlignBackground(true);
        academyTypePopu.showPopupWindow(llView);
    }

    @Override
    public void getCollegeAttrs(ArrayList<CollegeAttrsBean> mList) {
        if (mList == null) {
            return;
        }

        for (int i = 0; i < mList.size(); i++) {
            CollegeAttrsBean collegeAttrsBean = mList.get(i);
            int attr = collegeAttrsBean.getValue();
            // Nature values are compared as ints against mAttrId, which is -1 until a nature is
            // picked.
            if (mAttrId == attr) {
                collegeAttrsBean.setSelect(true);
            } else {
                collegeAttrsBean.setSelect(false);
            }

        }

        AcademyCharacterPopu poPu = new AcademyCharacterPopu(getContext(), mList);
        poPu.getOnclickItem(new AcademyCharacterPopu.onclickItem() {
            @Override
            public void getOnclickItem(int it) {
                mAttrId = it;
                mPage = 1;
                pageAll = 20;
                goToData();
                poPu.dismiss();
            }
        });
        poPu.setAlignBackground(true);
        poPu.showPopupWindow(llView);
    }


    @Override
    public void getError(Throwable mThrowable) {
        // Every error reported by the presenter is passed to the load-more module as a failed
        // load, and the rows are left unchanged.
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Paging is reset at once, but the request is sent only after a 500 ms delay.
        // finishRefresh is called right after the request is sent, not when the reply arrives.
        mPage = 1;
        pageAll = 20;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                goToData();
                refreshLayout.finishRefresh();
            }
        }, 500);
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                goToData();
            }
        });
        // Load-more fires on its own as the list nears its end, but not while the rows do not fill
        // the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Builds the request from the current page, the page size and only the filters that are set.
     * For example, province 5 on page 1 sends page=1, limit=20 and province_id=5.
     */
    public void goToData() {
        HttpRequestMap map = new HttpRequestMap();
        map.put("page", mPage);
        map.put("limit", pageAll);

        if (mProvinceId != -1) {
            map.put("province_id", mProvinceId);
        }

        if (!TextUtils.isEmpty(mTypeId)) {
            map.put("type_id", mTypeId);
        }

        if (mAttrId != -1) {
            map.put("attr_id", mAttrId);
        }

        if (!TextUtils.isEmpty(mCollegeName)) {
            map.put("college_name", mCollegeName);
        }

        getPresenter().getCollegeList(map);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action is consumed; other editor actions return false so
        // their default handling still runs.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            String trim = mEvTestSearch.getText().toString().trim();
            initCaseControl(trim);
            return true;
        }
        return false;
    }

    private void initCaseControl(String mText) {
        Utils.hideKeyboard(mEvTestSearch);
        // An empty trimmed text stores an empty name, which goToData treats as no name filter, so
        // searching with a blank field clears that filter.
        if (!mText.equals("")) {
            mCollegeName = mText;
        } else {
            mCollegeName = "";
        }

        mPage = 1;
        pageAll = 20;
        goToData();
    }
}
