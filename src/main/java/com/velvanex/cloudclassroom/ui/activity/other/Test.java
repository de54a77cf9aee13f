/*
 * View contract for TestPresent, adding no methods beyond those inherited.
 */
package com.velvanex.cloudclassroom.ui.activity.other;

import com.youyan.gear.base.mvp.MvpView;

public interface Test extends MvpView {
}
