/*
 * Extends MvpView with four callbacks: a list of Fragments, a DetailsCombinationBean, a
 * CommonConfigBean and a boolean result.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import androidx.fragment.app.Fragment;

import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.mvp.modle.details.combination.DetailsCombinationBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.List;

public interface CombinationDetailsView extends MvpView {
    /**
     * Takes AndroidX Fragment instances, so implementers must work with the androidx fragment
     * library, not the framework Fragment class.
     */
    void getAdapter(List<Fragment> fList);
    void getDataDetails(DetailsCombinationBean detailsbean);
    void getCommonConfig(CommonConfigBean commonConfigBean);
    void applySuccess(boolean follow);
}
