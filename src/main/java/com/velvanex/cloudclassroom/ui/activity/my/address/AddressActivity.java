/*
 * Lists the user's delivery addresses in a vertical RecyclerView and acts both as a picker and as
 * the way into editing. initView sets up AddressListerAdapter, asks AddressPresent for the list
 * and attaches the item listeners; getAddress then replaces the adapter data. Tapping a row
 * returns that MyAddressList to the caller with RESULT_OK and closes. Tapping its ll_edit child
 * opens NewAddressActivity to edit, and ll_creat_new_address opens it to add. An
 * AddressSucessEvent reloads the list.
 */
package com.velvanex.cloudclassroom.ui.activity.my.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.AddressListerAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.AddressView;
import com.velvanex.cloudclassroom.mvp.modle.address.MyAddressList;
import com.velvanex.cloudclassroom.mvp.modle.event.AddressSucessEvent;
import com.velvanex.cloudclassroom.mvp.presenter.AddressPresent;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class AddressActivity extends BaseActivity<AddressPresent> implements AddressView, OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private AddressListerAdapter adapter;
    /**
     * Keeps the last list passed to getAddress; the click handlers read from the adapter's data
     * instead.
     */
    private ArrayList<MyAddressList> myAddressLists;

    public static Intent newInState(Context context){
        return new Intent(context,AddressActivity.class);
    }

    @Override
    protected AddressPresent initPresenter() {
        return new AddressPresent(this,this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle("收货地址");
        // Each row uses item_consignee_address, and the list stays empty until getAddress supplies
        // data.
        adapter = new AddressListerAdapter(R.layout.item_consignee_address);
        mRcy.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mRcy.setAdapter(adapter);
        getPresenter().getAddressList();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_creat_new_address})
    public void Onclick(View view){
        switch (view.getId()){
            //新建收货地址
            case R.id.ll_creat_new_address:
                // Type 2 with an empty id opens the add mode; NewAddressActivity then uses "0" as
                // the id and hides its delete row.
                startActivity(NewAddressActivity.newInState(this,"",2));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void getAddress(ArrayList<MyAddressList> myAddressLists) {
        this.myAddressLists = myAddressLists;
        adapter.setNewData(myAddressLists);
    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * RecyclerView的条目监听点击事件
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The chosen address is put in a Bundle under "myAddressList", so MyAddressList must stay
        // Serializable. A caller that used startActivityForResult reads it from the result Intent.
        ArrayList<MyAddressList> data = (ArrayList<MyAddressList>)adapter.getData();
        MyAddressList myAddressList = data.get(position);
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("myAddressList",myAddressList);
        mIntent.putExtras(mBundle);
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, mIntent);
        finish();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the ll_edit child reacts. Its numeric id is sent as a string with type 1, which
        // makes NewAddressActivity load that address for editing.
        if (view.getId() == R.id.ll_edit){
            ArrayList<MyAddressList> data = (ArrayList<MyAddressList>)adapter.getData();
            MyAddressList myAddressList = data.get(position);
            int id = myAddressList.getId();
            startActivity(NewAddressActivity.newInState(this,String.valueOf(id),1));
            LogUtil.i("当前的Id"+id);
        }
    }

    /**
     * NewAddressActivity posts this after a successful add, edit or delete, and fetching again
     * keeps this list current when the user comes back.
     */
    @Subscribe
    public void succes(AddressSucessEvent event){
        getPresenter().getAddressList();
    }
}
