/*
 * Binds each saved shipping address into a row with the recipient name, phone, full address and a
 * default badge, and wires the edit area for child clicks.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.address.MyAddressList;

import org.jetbrains.annotations.NotNull;

public class AddressListerAdapter extends BaseQuickAdapter<MyAddressList, BaseViewHolder> {

    public AddressListerAdapter(int layoutResId) {
        super(layoutResId);
        // Registering ll_edit sends taps on it to the adapter's child click listener rather than
        // the row click, so the host can tell an edit tap from a row tap.
        addChildClickViewIds(R.id.ll_edit);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable MyAddressList item) {
        //收货人姓名
        holder.setText(R.id.tv_name,item.getRealname());
        //收货人手机号
        holder.setText(R.id.tv_phone,item.getMobile());
        TextView tv_default = holder.getView(R.id.tv_default);
        //收货人地址
        holder.setText(R.id.tv_details,item.getProvince()+item.getCity()+item.getArea()+item.getAddress());
        // Only isdefault equal to 1 shows the badge. GONE also frees its space in the row.
        if(item.getIsdefault()==1){
            //默认
            tv_default.setVisibility(View.VISIBLE);
        }else {
            //非默认
            tv_default.setVisibility(View.GONE);
        }
    }
}
