/*
 * A form to add, edit or delete one delivery address, with a three-level region picker. The "type"
 * extra sets the mode: 1 loads the address, and getData copies it into the fields and region ids;
 * 2 uses id "0" and hides the delete row. getJsonData stores the region tree, and the picker
 * dialog walks it level by level, writing the chosen ids and names into fields that add reads.
 * Saving from the title bar checks the form and calls NewAddressPresenter.add. onAddSuccess picks
 * a toast by sucessCode, posts AddressSucessEvent and closes.
 */
package com.velvanex.cloudclassroom.ui.activity.my.address;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.NewAddressView;
import com.velvanex.cloudclassroom.mvp.modle.address.ListDataBean;
import com.velvanex.cloudclassroom.mvp.modle.area.AreaModel;
import com.velvanex.cloudclassroom.mvp.modle.area.Children;
import com.velvanex.cloudclassroom.mvp.modle.area.City;
import com.velvanex.cloudclassroom.mvp.modle.area.ListData;
import com.velvanex.cloudclassroom.mvp.modle.event.AddressSucessEvent;
import com.velvanex.cloudclassroom.mvp.presenter.NewAddressPresenter;
import com.velvanex.cloudclassroom.support.address.AddressSelector;
import com.velvanex.cloudclassroom.support.address.CityInterface;
import com.velvanex.cloudclassroom.support.address.OnItemClickListener;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ValidateUtils;
import com.velvanex.cloudclassroom.widget.dialog.CommentDialogNew;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc  添加/编辑收货地址
 */
public class NewAddressActivity extends BaseActivity<NewAddressPresenter> implements NewAddressView {

    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.ll_edit_consignee_address_delete) LinearLayout deleteView;

    @BindView(R.id.tv_edit_consignee_address_area) TextView mTvAddress;
    @BindView(R.id.et_edit_consignee_address_mobile) EditText mobileEditText;
    @BindView(R.id.et_edit_consignee_address_name) EditText nameEditText;
    @BindView(R.id.et_edit_consignee_address_more) EditText moreAddressEditText;
    @BindView(R.id.sw_edit_consignee_default) Switch aSwitch;

    /**
     * The top-level regions from getJsonData; the picker searches them by id to find the second
     * and third levels. It is null until getJsonData runs.
     */
    private List<ListData> regionData;
    /**
     * The first tab's entries, one per top-level region; entries are only appended, never cleared.
     */
    private ArrayList<City> cities1 = new ArrayList<>();
    /**
     * The second-level list of the region chosen on tab 0; it keeps its previous value when no
     * region matches the chosen id.
     */
    private ArrayList<Children> children;
    private String mAddressId;
    /**
     * The third-level list of the city chosen on tab 1; tab 2 shows it and also uses it when
     * reselected.
     */
    private ArrayList<Children.Area> district;
    /**
     * getData loads the ctOne, ctTwo and ctThree ids and names from the province, city and area of
     * the loaded address, the picker overwrites them, and add sends all six.
     */
    private String ctOneName;
    private long ctOneId;
    private long ctTwo;
    private long ctThree;
    private String ctTwoName;
    private String ctThreeName;
    /**
     * The label text built when the tab-2 pick completes: the three names joined with single
     * spaces.
     */
    private String addrss = "";
    /**
     * Assigned just before show, so it exists by the time the tab-2 handler dismisses it.
     */
    private Dialog dialog;
    private AreaModel data;
    /**
     * 1 means edit, 2 add and 3 delete, and onAddSuccess uses it to choose the toast; it stays 0
     * when the type is neither 1 nor 2.
     */
    private int sucessCode;
    /**
     * Type 1 edits the address with addressId; type 2 adds a new one and ignores addressId.
     */
    public static Intent newInState(Context context, String addressId, int type){
        Intent intent = new Intent(context,NewAddressActivity.class);
        intent.putExtra("addressId",addressId);
        intent.putExtra("type",type);
        return intent;
    }

    @Override
    protected NewAddressPresenter initPresenter() {
        return new NewAddressPresenter(this,this);
    }

    @Override
    protected void initView() {
        mTitleBar.setTitle("编辑收货地址");
        mAddressId = getIntent().getStringExtra("addressId");
        int type = getIntent().getIntExtra("type",-1);
        LogUtil.i("我接收了"+mAddressId);
        //设置右侧
        mTitleBar.setRightTitle("保存");
        // Any other type takes neither branch, so mAddressId stays as passed and the delete row
        // stays visible.
        if (type == 1){
            getPresenter().getAddressData(mAddressId);
            sucessCode = 1;
        }else if (type == 2){
            mAddressId = "0";
            deleteView.setVisibility(View.GONE);
            sucessCode = 2;
        }
        // The region tree is requested in every mode, because the picker needs it even when
        // editing.
        getPresenter().getDataPlace();
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                add();
            }
        });
    }

    /**
     * Checks in this order: name, mobile, phone format via ValidateUtils.phone, region label, then
     * detail address; the first failure shows a toast and sends nothing. Example: a form that is
     * full except for the region shows the region prompt and stops.
     */
    private void add() {
        //1.判断 姓名是否填写
        String name = nameEditText.getText().toString().trim();
        //2.判断 手机号码是否填写
        String mobile = mobileEditText.getText().toString().trim();
        String address = mTvAddress.getText().toString().trim();
        String moreAddress = moreAddressEditText.getText().toString().trim();
        //3. 是否设置为默认地址
        int isDefault = aSwitch.isChecked() ? 1 : 0;
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getString(R.string.please_input_name));
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(getString(R.string.please_input_phone));
            return;
        }
        if (!ValidateUtils.phone(mobile)) {
            ToastUtils.show(getString(R.string.phone_error_tip));
            return;
        }
        // This reads the label, not the ids. The label is non-empty only after getData or a
        // finished three-level pick, because picking on tabs 0 or 1 clears it.
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(moreAddress)) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        // Chosen from the id, not the launch type: "0" means a new address (2), and any other id
        // means an edit (1).
        sucessCode = "0".equals(mAddressId) ? 2 : 1;
        // Region ids and names come from fields rather than the label; isDefault is 1 when the
        // switch is on and 0 otherwise.
        getPresenter().add(mAddressId,name, mobile, ctOneId, ctOneName,ctTwo,ctTwoName, ctThree,ctThreeName,moreAddress, isDefault);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_consignee_address;
    }

    /**
     * Stores the ids and names of all three region levels, so saving without reopening the picker
     * sends them again. The label reads "province city area" with single spaces, the switch is on
     * only when isdefault is 1, and the cursor goes to the end of the name.
     */
    @Override
    public void getData(ListDataBean bean) {
        nameEditText.setText(bean.getRealname());
        mobileEditText.setText(bean.getMobile());
        ctOneId = bean.getProvince_id();
        ctTwo = bean.getCity_id();
        ctThree = bean.getArea_id();
        ctOneName = bean.getProvince();
        ctTwoName = bean.getCity();
        ctThreeName = bean.getArea();
        String addse = bean.getProvince() + " " + bean.getCity() + " " + bean.getArea();

        mTvAddress.setText(addse);
        moreAddressEditText.setText(bean.getAddress());
        aSwitch.setChecked(bean.getIsdefault() == (1) ? true : false);
        nameEditText.setSelection(nameEditText.getText().length());
    }

    /**
     * Keeps the tree and builds one City with the same name and id for each top-level entry; these
     * become the first tab's list, and an empty tree gives an empty tab.
     */
    @Override
    public void getJsonData(AreaModel data) {
        regionData = data.getList();
        this.data = data;
        LogUtil.i("当前的数据:" + data.getList().size());
        List<ListData> list = data.getList();
        for (int i = 0; i < list.size(); i++) {
            ListData listData = list.get(i);
            String name = listData.getName();
            long id = listData.getId();
            City city = new City();
            city.setName(name);
            city.setId(id);
            cities1.add(city);
        }
    }

    @Override
    public void getError(Throwable e) {

    }

    @OnClick({R.id.ll_edit_consignee_address_delete, R.id.tv_edit_consignee_address_area})
    public void OnclickItems(View view){
        switch (view.getId()) {
            case R.id.ll_edit_consignee_address_delete:
                // sucessCode is set to 3 before delete is called, so onAddSuccess shows the delete
                // toast; in add mode this row is GONE and cannot be tapped.
                sucessCode = 3;
                getPresenter().delete(mAddressId);
                break;
            //地址选择
            case R.id.tv_edit_consignee_address_area:
                // A new view and selector are inflated on every tap, so earlier picks are not
                // kept. The throwaway FrameLayout with attach set to false supplies layout params
                // without attaching the view.
                View dialogPlace = LayoutInflater.from(this).inflate(R.layout.dialog_address, new FrameLayout(this), false);
                AddressSelector as = (AddressSelector) dialogPlace.findViewById(R.id.as);
                // The three tabs match the three region levels handled in itemClick below.
                as.setTabAmount(3);
                as.setCities(this.cities1);
                //点击回调接口，最后一层选择完成后，数据有效
                as.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void itemClick(AddressSelector selector, CityInterface city, int currentTab, int position) {
                        switch (currentTab) {
                            case 0:
                                // Stores the chosen top level and searches regionData by id; the
                                // last match wins, and with no match children keeps its previous
                                // list.
                                ctOneId = city.getCityId();
                                ctOneName = city.getCityName();
                                mTvAddress.setText("");
                                for (int i = 0; i < regionData.size(); i++) {
                                    if (regionData.get(i).getId() == ctOneId) {
                                        children = regionData.get(i).getChildren();
                                    }
                                }
                                selector.setCities(children);
                                break;
                            case 1:
                                // Searches the cities of every region, skipping regions whose
                                // children are null. district comes from the last city whose
                                // getCityId equals the chosen id.
                                ctTwo = city.getCityId();
                                ctTwoName = city.getCityName();
                                mTvAddress.setText("");
                                for (int i = 0; i < regionData.size(); i++) {
                                    if (regionData.get(i).getChildren() != null) {
                                        for (int a = 0; a < regionData.get(i).getChildren().size(); a++) {
                                            Children listDataB = regionData.get(i).getChildren().get(a);
                                            long CityId = listDataB.getCityId();
                                            if (CityId == ctTwo) {
                                                district = listDataB.getChildren();
                                            }
                                        }
                                    }
                                }
                                selector.setCities(district);
                                break;
                            case 2:
                                ctThree = city.getCityId();
                                ctThreeName = city.getCityName();
                                // The label is filled and the dialog closed only here, after all
                                // three levels are picked. Picking on tabs 0 or 1 updates the ids
                                // and names and clears the label.
                                addrss = ctOneName + " " + ctTwoName + " " + ctThreeName;
                                mTvAddress.setText(addrss);
                                dialog.dismiss();
                                break;
                        }
                    }
                });
                as.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                        // Changing tabs shows the list cached for that level, without a new
                        // lookup. Going back to tab 1 therefore shows the cities of the last
                        // chosen top-level region.
                        switch (tab.getIndex()) {
                            case 0:
                                selector.setCities(cities1);
                                break;
                            case 1:
                                selector.setCities(children);
                                break;
                            case 2:
                                selector.setCities(district);
                                break;
                        }
                    }

                    @Override
                    public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

                    }
                });
                // The dialog is assigned before show, so it exists before the tab-2 pick that
                // dismisses it can happen.
                dialog = CommentDialogNew.getInstance().setUnDialog(this, dialogPlace);
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by add, edit and delete; sucessCode picks the toast, and 0 shows none. The event
     * carries the switch state at this moment, and AddressActivity reloads its list when it
     * receives it.
     */
    @Override
    public void onAddSuccess() {
        switch (sucessCode){
            case 1:
                ToastUtils.show("修改成功");
                break;
            case 2:
                ToastUtils.show("添加成功");
                break;
            case 3:
                ToastUtils.show("删除成功");
                break;
            default:
                break;
        }
        boolean checked = aSwitch.isChecked();
        AddressSucessEvent addressSucessEvent = new AddressSucessEvent();
        addressSucessEvent.setDefaultSite(checked);
        EventBus.getDefault().post(addressSucessEvent);
        finish();
    }
}
