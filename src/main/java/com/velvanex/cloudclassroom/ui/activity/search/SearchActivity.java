/*
 * Search screen: typing switches between a history and recommendation panel and a results area.
 * Submitting with the keyboard search key or tapping a recommendation appends the term to the
 * in-memory history list (at most 10 entries). The list is then handed to the presenter, history
 * is reloaded and a global search runs. The presenter answers through getGlobalSearch,
 * loadHistorySucceed and getGetRecommend. Only the first history load seeds the local list; after
 * that, this screen edits the list and pushes it back.
 */
package com.velvanex.cloudclassroom.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.GlobalSearchAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.GlobalSearchView;
import com.velvanex.cloudclassroom.mvp.modle.home.GlobalSearchBean;
import com.velvanex.cloudclassroom.mvp.modle.search.SearchHistoryBean;
import com.velvanex.cloudclassroom.mvp.presenter.SearchPresent;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * DES: 搜索列表
 */
public class SearchActivity extends BaseActivity<SearchPresent> implements GlobalSearchView, TextView.OnEditorActionListener, TextWatcher {


    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_delete_data)
    LinearLayout mLlDeleteData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_search_second)
    LinearLayout mLlSearchSecond;
    @BindView(R.id.ll_course_search)
    LinearLayout mLlCourseSearch;
    @BindView(R.id.tfl_history)
    TagFlowLayout mTflHistory;
    @BindView(R.id.tfl_recommend)
    TagFlowLayout mTflRecommend;
    @BindView(R.id.ll_search_history)
    LinearLayout mLlSearchHistory;
    @BindView(R.id.ll_recommend)
    LinearLayout mLlRecommend;
    private GlobalSearchAdapter mAdapter;
    /**
     * Initial backing list handed to the adapter; later results replace it through setNewData.
     */
    private List<GlobalSearchBean> listType;
    /**
     * Local copy of the search history, oldest first; every updateHistory call sends this whole
     * list.
     */
    private List<SearchHistoryBean> mList = new ArrayList<>();
    /**
     * Set after the first history load.
     */
    private boolean isShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    public static Intent newInstate(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected SearchPresent initPresenter() {
        return new SearchPresent(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setViewHeight(ll_top);
        listType = new ArrayList<>();
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new GlobalSearchAdapter(listType, 1);
        mRcy.setAdapter(mAdapter);
        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.addTextChangedListener(this);
        // Asks for recommendations and history; the results arrive through getGetRecommend and
        // loadHistorySucceed.
        getPresenter().getSearchData();
        getPresenter().getSearchHistory();
        setKeyboard();
    }

    @Override
    public void getGlobalSearch(ArrayList<GlobalSearchBean> list) {
        // An empty result hides the list and shows the no-data text; the adapter keeps its
        // previous data, and the keyboard stays open.
        if (list.size() > 0) {
            mAdapter.setNewData(list);
            mRcy.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
            Utils.hideKeyboard(mEtSearch);
        } else {
            mRcy.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadHistorySucceed(List<SearchHistoryBean> list) {

        // A null or empty history hides only the tag layout; isShow is still set below, so a later
        // non-empty load will not seed mList.
        if (list != null && list.size() > 0) {
            TagAdapter<SearchHistoryBean> mAdapterTalent = new TagAdapter<SearchHistoryBean>(list) {
                @Override
                public View getView(FlowLayout parent, int position, SearchHistoryBean bean) {
                    TextView mTv = (TextView) getLayoutInflater().inflate(R.layout.activity_search_layout_tv, mTflHistory, false);
                    mTv.setText(bean.getContent());
                    return mTv;
                }

            };
            mTflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override

                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Reads from the list captured when these tags were built. A search started
                    // from history adds no new history entry.
                    String searchContent = list.get(position).getContent();
                    if (!TextUtils.isEmpty(searchContent)) {
                        mEtSearch.setText(searchContent);
                        Utils.hideKeyboard(mEtSearch);
                        getPresenter().getGlobalSearch(searchContent);
                    }
                    return false;
                }
            });
            // Later loads only redraw the tags, so mList keeps the entries this screen appended
            // since the first load.
            if (!isShow)//第一次添加搜索记录
            {
                mList.addAll(list);
            }
            mTflHistory.setAdapter(mAdapterTalent);
            mTflHistory.setVisibility(View.VISIBLE);
        } else {
            mTflHistory.setVisibility(View.GONE);
        }
        isShow = true;
    }

    @Override
    public void getGetRecommend(List<String> data) {
        // Null or empty recommendations hide the whole recommendation section, not just the tag
        // layout.
        if (data != null && data.size() > 0) {
            TagAdapter<String> mAdapterTalent = new TagAdapter<String>(data) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTv = (TextView) getLayoutInflater().inflate(R.layout.activity_search_layout_tv, mTflRecommend, false);
                    mTv.setText(s);
                    return mTv;
                }

            };
            mTflRecommend.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override

                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    String searchContent = data.get(position);
                    if (!TextUtils.isEmpty(searchContent)) {
                        mEtSearch.setText(searchContent);
                        Utils.hideKeyboard(mEtSearch);
                        SearchHistoryBean historyBean = new SearchHistoryBean();
                        historyBean.setContent(searchContent);
                        // Once mList holds 10 or more entries, the first (oldest) entry is dropped
                        // and the new one is appended at the end, so the size stays the same. Below
                        // 10, new entries are appended at the end.
                        if (mList.size() > 9) {
                            //超过10条去掉最早一条!
                            mList.remove(0);
                            mList.add(mList.size(), historyBean);
                        } else {
                            mList.add(mList.size(), historyBean);
                        }
                        // Order: save the list, reload history so the new tag shows, then search.
                        getPresenter().updateHistory(mList);
                        getPresenter().getSearchHistory();
                        getPresenter().getGlobalSearch(searchContent);
                    }
                    return false;
                }
            });
            mTflRecommend.setAdapter(mAdapterTalent);
            mLlRecommend.setVisibility(View.VISIBLE);
        } else {
            mLlRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * Only the keyboard search action is handled. It returns true even for blank text, which
     * consumes the action without searching.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchData = mEtSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(searchData)) {
                Utils.hideKeyboard(mEtSearch);
                SearchHistoryBean historyBean = new SearchHistoryBean();
                historyBean.setContent(searchData);
                // Example: with 10 entries, index 0 is removed (9 left) and the new term is
                // appended (10 again); with 4 entries, it becomes 5. Duplicate terms are not
                // checked, so repeating a search adds another entry.
                if (mList.size() > 9) {
                    //超过10条去掉最早一条!
                    mList.remove(0);
                    mList.add(mList.size(), historyBean);
                } else {
                    mList.add(mList.size(), historyBean);
                }
                // Unlike the recommendation path, this starts the search before reloading history.
                getPresenter().updateHistory(mList);
                getPresenter().getGlobalSearch(searchData);
                getPresenter().getSearchHistory();
            }
            return true;
        }
        return false;
    }

    @OnClick({R.id.ll_finish, R.id.ll_delete_data, R.id.ll_delete_history})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.ll_delete_data:
                // Clearing the text also fires onTextChanged with empty text, which restores the
                // history panel and hides the clear button and no-data text.
                mEtSearch.setText("");
                mLlDeleteData.setVisibility(View.GONE);
                mRcy.setVisibility(View.GONE);

                break;
            case R.id.ll_delete_history:
                // Empties the local list, saves the empty list, then reloads so
                // loadHistorySucceed's empty branch hides the tags; the toast shows before the
                // presenter call finishes.
                mList.clear();
                ToastUtils.show("删除成功");
                getPresenter().updateHistory(mList);
                getPresenter().getSearchHistory();
                break;
            default:
                break;

        }
    }

    private void setKeyboard() {
        // The no-argument Handler uses the calling thread's looper, here the main thread, so the
        // keyboard is shown 300 ms after initView rather than right away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.showInput(mEtSearch, SearchActivity.this);
            }
        }, 300);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        LogUtil.i("onTextChanged" + count + "CharSequence:" + charSequence);
        if (!TextUtils.isEmpty(charSequence)) {
            mLlSearchSecond.setVisibility(View.GONE);
            mLlCourseSearch.setVisibility(View.VISIBLE);
            mLlDeleteData.setVisibility(View.VISIBLE);

        } else {
            mTvNoData.setVisibility(View.GONE);
            mLlSearchSecond.setVisibility(View.VISIBLE);
            mLlCourseSearch.setVisibility(View.GONE);
            mLlDeleteData.setVisibility(View.GONE);
        }

    }


    @Override
    public void afterTextChanged(Editable s) {
    }
}
