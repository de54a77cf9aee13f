/*
 * Shows the user's past code exchanges in a vertical list and opens course details from a row's
 * course button. The presenter holds this activity as its RedeemCodeView and is asked for the
 * record in initView. succeedList either fills the adapter or shows a prepared empty-state view.
 * Row taps arrive through the adapter's child-click listener, and whole-row clicks are registered
 * but do nothing.
 */
package com.velvanex.cloudclassroom.ui.activity.my.redeem_code;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.RedeemCodeAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.RedeemCodeView;
import com.velvanex.cloudclassroom.mvp.modle.redeem_code.RedeemCodeBean;
import com.velvanex.cloudclassroom.mvp.modle.redeem_code.RedeemCodeListBean;
import com.velvanex.cloudclassroom.mvp.presenter.RedeemCodePrensent;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.ArrayList;

/**兑换记录界面*/
public class RedeemCodeListActivity extends BaseActivity<RedeemCodePrensent> implements RedeemCodeView, OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private RedeemCodeAdapter mAdapter;
    private View notDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redeem_code_list;
    }
    /**
     * Builds the intent used by RedeemCodeActivity's history link; no extras are needed.
     */
    public static Intent newInstate(Context context){
        return new Intent(context,RedeemCodeListActivity.class);
    }

    @Override
    protected RedeemCodePrensent initPresenter() {
        return new RedeemCodePrensent(this,this);
    }

    @Override
    protected void initView() {
        // The empty view is inflated once, using the list's parent only for layout parameters
        // (attachToRoot false). It therefore has no parent yet and can be handed to the adapter
        // later.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView msv_empty_txt=(TextView)notDataView.findViewById(R.id.tv_no_data);
        msv_empty_txt.setText("暂无兑换记录");
        // The adapter and its listeners are set up before the record is requested, so succeedList
        // has an adapter to fill.
        mAdapter = new RedeemCodeAdapter(R.layout.activity_redeem_code_list_adapter);
        mRcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
       getPresenter().getExchangeRecord();//获取兑换记录
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("兑换记录");
    }

    @Override
    public void succeed(RedeemCodeBean data) {

    }

    @Override
    public void succeedList(ArrayList<RedeemCodeListBean> dataList) {
        // dataList must be non-null. With three records, those records replace the adapter data;
        // an empty list leaves the data untouched and shows the empty-record message instead.
        if (dataList.size()>0){
            mAdapter.setNewData(dataList);
        }else {
            mAdapter.setEmptyView(notDataView);
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter's data is an ArrayList, as the list given to setNewData is.
        // position indexes that list, so the course opened is the one whose row was tapped.
        ArrayList<RedeemCodeListBean> datas=(ArrayList<RedeemCodeListBean>)adapter.getData();
        switch (view.getId()){
            case R.id.llGoCourse:
                LogUtil.i("点击事件");
                //课程详情
                startActivity(CourseDetailsActivity.newInstate(this,datas.get(position).getCourseId()));
                break;
            default:
            break;
        }
    }

    @Override
    public void getError(Throwable error) {

    }
}
