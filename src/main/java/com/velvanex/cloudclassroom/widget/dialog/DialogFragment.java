/*
 * Bottom-sheet dialog that shows an order's coupons in two lists, the bean's enable and disables
 * lists, and reports the chosen coupon's id and favorable price through the getSelectData
 * callback. initView fills both RecyclerViews from the OderCouponBean passed to the constructor.
 * Taps on the enable list toggle a single isSelect flag across its items. The ll_ok click scans
 * those items for the flagged one, hands its values to the listener and dismisses. The two header
 * views switch which list is visible via setViewStyle. A listener must be registered with
 * getSelectData(listener) before ll_ok is tapped.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.OrderCouponAdapter;
import com.velvanex.cloudclassroom.adapter.OrderUnCouponAdapter;
import com.velvanex.cloudclassroom.mvp.modle.coupon.OderCouponBean;
import com.youyan.gear.base.BaseBottomSheetDialog;

import java.util.List;

public class DialogFragment  extends BaseBottomSheetDialog implements OnItemClickListener {
    private OderCouponBean oderCouponBean;
    /**
     * Receives the chosen coupon's id and favorable price, or 0 and 0 when no item is flagged.
     */
    public interface getSelectData {
        void getScore(int id, int price);
    }
    /**
     * Both values are reset to 0 on each ll_ok click and then overwritten by getSelectData(), so
     * they carry a value only during that click.
     */
    private int mFavorablePrice = 0;
    private int mId = 0;
    @BindView(R.id.mRcySelect)
    RecyclerView mRcy;
    @BindView(R.id.mRcyUnSelect)
    RecyclerView mUnRcy;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.tv_un_select)
    TextView mTvUnSelect;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.view_un_select)
    LinearLayout mLLUnSelect;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    private OrderCouponAdapter mAdapter;
    private OrderUnCouponAdapter mUnAdapter;
    public getSelectData getSelectData;
    public void getSelectData(getSelectData getSelectData) {
        this.getSelectData = getSelectData;
    }
    private View notDataView;
    private View notNorDataView;

    public DialogFragment(@NonNull Context context,OderCouponBean oderCouponBean) {
        super(context);
        this.oderCouponBean = oderCouponBean;
    }

    @Override
    protected void initView() {
        SetinitView();
    }
    private void SetinitView() {
        // Each empty-state view is inflated against its list's parent with attachToRoot false, so
        // it gets matching layout params without being added there; the adapter shows it only when
        // it is set as that adapter's empty view.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        notNorDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mUnRcy.getParent(), false);
        TextView tv_no_data = notDataView.findViewById(R.id.tv_no_data);
        TextView tv_no_data1 = notNorDataView.findViewById(R.id.tv_no_data);
        tv_no_data.setText("暂无优惠劵");
        tv_no_data1.setText("暂无优惠劵");
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new OrderCouponAdapter(R.layout.activity_coupon_adapter_vertical_order, 2);
        mRcy.setAdapter(mAdapter);
        // Only the enable-list adapter gets the item click listener, so items in the disables list
        // can never be flagged.
        mAdapter.setOnItemClickListener(this);

        mUnRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mUnAdapter = new OrderUnCouponAdapter(R.layout.activity_coupon_adapter_vertical_order, 3);
        mUnRcy.setAdapter(mUnAdapter);
        // With a null bean, or a null list, that adapter stays empty and its header keeps the
        // layout's own text.
        if(oderCouponBean !=null){
            if(oderCouponBean.getEnable() !=null){
                List< OderCouponBean.enable>  lists = oderCouponBean.getEnable();
                // Example: three enable items give a header ending in "(3)", make ll_ok visible
                // and load the list; zero items hide ll_ok and show the empty view instead.
                if(lists.size() >0){
                    mTvSelect.setText("可用优惠券(" + lists.size() + ")");
                    llOk.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(oderCouponBean.getEnable());
                }else {
                    mTvSelect.setText("可用优惠券");
                    llOk.setVisibility(View.GONE);
                    mAdapter.setEmptyView(notDataView);
                }
            }
            if(oderCouponBean.getDisables() !=null){
                List<?>  unlist = oderCouponBean.getDisables();
                if(unlist.size() >0){
                    mTvUnSelect.setText("不可用优惠券(" + unlist.size() + ")");
                    mUnRcy.setAdapter(mUnAdapter);
                    mUnAdapter.setNewData(oderCouponBean.getDisables());
                }else {
                    mTvUnSelect.setText("不可用优惠券");
                    mUnAdapter.setEmptyView(notNorDataView);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_order_coupon;
    }

    @OnClick({R.id.ll_ok, R.id.ll_select_out, R.id.ll_un_select_out})
    public void Onclick(View view) {
        // ll_select_out and ll_un_select_out only change which list is shown and never touch the
        // selection.
        switch (view.getId()) {
            case R.id.ll_select_out:
                setViewStyle(1);
                break;
            case R.id.ll_un_select_out:
                setViewStyle(2);
                break;
            case R.id.ll_ok:
                // Resetting before the scan makes the listener receive 0 and 0 when no item is
                // flagged, rather than values left over from an earlier confirm.
                mFavorablePrice = 0;
                mId = 0;
                getSelectData();
                getSelectData.getScore(mId, mFavorablePrice);
                dismiss();
                break;
        }
    }

    /**
     * State 1 highlights the ll_select header and shows only the enable list; state 2 does the
     * reverse; any other value changes nothing.
     */
    public void setViewStyle(int state) {
        if (state == 1) {
            mLlSelect.setBackground(getContext().getResources().getDrawable(R.drawable.shape_indicator_theme_color));
            mLLUnSelect.setBackground(getContext().getResources().getDrawable(R.drawable.shape_indicator_color_write));
            mRcy.setVisibility(View.VISIBLE);
            mUnRcy.setVisibility(View.GONE);
        } else if (state == 2) {
            mLLUnSelect.setBackground(getContext().getResources().getDrawable(R.drawable.shape_indicator_theme_color));
            mLlSelect.setBackground(getContext().getResources().getDrawable(R.drawable.shape_indicator_color_write));
            mRcy.setVisibility(View.GONE);
            mUnRcy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the enable list single-choice toggle behavior: the tapped item flips its flag and
     * every other item is cleared. Example: with item 1 selected, tapping item 1 leaves none
     * selected, while tapping item 2 selects item 2 and clears item 1.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The flags are set on the adapter's data; getSelectData reads them from the bean's enable
        // list, which is the list given to setNewData.
        List<OderCouponBean.enable> lists = adapter.getData();
        OderCouponBean.enable item  =lists.get(position);
        for (int i = 0; i < lists.size(); i++) {
            if (i == position) {
                if(lists.get(i).isSelect()){
                    lists.get(i).setSelect(false);
                }else {
                    lists.get(i).setSelect(true);
                }
            } else {
                lists.get(i).setSelect(false);
            }
        }
        // A full refresh is used because one tap can change two rows: the tapped row and the one
        // that was selected before.
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Copies the id and favorable price of a flagged item in the bean's enable list into mId and
     * mFavorablePrice; if several were flagged the last one wins, and with no bean or no list both
     * fields stay unchanged.
     */
    public void getSelectData() {
       if(oderCouponBean !=null){
           if(oderCouponBean.getEnable() ==null){
               return;
           }
           List<OderCouponBean.enable> lists = oderCouponBean.getEnable();
           for (int i = 0; i < lists.size(); i++) {
               OderCouponBean.enable item = lists.get(i);
               if(item.isSelect()){
                   mId =item.getId();
                   mFavorablePrice =item.getFavorablePrice();
               }
           }
       }
    }


}
