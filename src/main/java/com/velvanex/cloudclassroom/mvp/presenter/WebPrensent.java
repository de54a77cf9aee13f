/*
 * Ties a WebDataView to the MVP presenter base and receives click callbacks with an empty handler;
 * it keeps no state and sends no requests.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.View;

import com.velvanex.cloudclassroom.mvp.interfaces.WebDataView;
import com.youyan.gear.base.mvp.MvpPresenter;

public class WebPrensent  extends MvpPresenter<WebDataView> implements View.OnClickListener{

    public WebPrensent(Activity activity, WebDataView view) {
        super(activity, view);
    }

    @Override
    public void onClick(View v) {

    }
}
