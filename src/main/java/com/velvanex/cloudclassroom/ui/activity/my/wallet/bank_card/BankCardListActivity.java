/*
 * Shows a vertical list of banks fetched through AddBankCardPrensent.getMyBankCard and hands the
 * tapped bank back to the caller. initView sets up the adapter before requesting data, since
 * getDataList writes the reply into it. A tap puts the bank's id and name into the result under
 * "bankId" and "name", the keys AddBankCardActivity reads, and finishes. The AddBankCardView
 * callbacks for SMS codes, phone and binding do nothing here.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.bank_card;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BankCardListAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.AddBankCardView;
import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletListBean;
import com.velvanex.cloudclassroom.mvp.presenter.AddBankCardPrensent;

import java.util.ArrayList;

public class BankCardListActivity extends BaseActivity<AddBankCardPrensent> implements AddBankCardView, OnItemClickListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    private BankCardListAdapter mAdapter;

    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, BankCardListActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected AddBankCardPrensent initPresenter() {
        return new AddBankCardPrensent(this, this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle("选择银行");
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new BankCardListAdapter(R.layout.activity_bank_card_list_adapter);
        mRcy.setAdapter(mAdapter);
        // The activity itself is the item listener, so onItemClick below handles every row tap.
        mAdapter.setOnItemClickListener(this);

        // Requested last, after mAdapter exists, because the reply arrives in getDataList, which
        // writes into mAdapter.
        getPresenter().getMyBankCard();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getDataList(ArrayList<MyWalletListBean> beans) {

        mAdapter.setNewData(beans);
    }


    @Override
    public void getcodeSucces() {

    }

    @Override
    public void getError(Throwable t) {

    }

    @Override
    public String getPhone() {
        // Returns null, as this screen has no phone field.
        return null;
    }

    @Override
    public void showPhoneError(String error) {

    }

    @Override
    public void getBindingSucceed() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is the list last passed to
        // getDataList.
        ArrayList<MyWalletListBean> list = (ArrayList<MyWalletListBean>) adapter.getData();
        MyWalletListBean bean = list.get(position);
        int id = bean.getId();
        Intent intent = new Intent();
        intent.putExtra("bankId", id);
        intent.putExtra("name", bean.getName());
        setResult(RESULT_OK, intent);
        finish();
    }
}
