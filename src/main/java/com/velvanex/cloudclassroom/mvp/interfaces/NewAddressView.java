/*
 * View callbacks for the address form: address list data, area data as an AreaModel, and a
 * no-argument signal that adding succeeded.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.address.ListDataBean;
import com.velvanex.cloudclassroom.mvp.modle.area.AreaModel;
import com.youyan.gear.base.mvp.MvpView;

public interface NewAddressView extends MvpView {
    void getData(ListDataBean bean);

    void getJsonData(AreaModel bean);

    void onAddSuccess();
}
