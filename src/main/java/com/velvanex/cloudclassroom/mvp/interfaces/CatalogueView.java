/*
 * Declares no methods beyond what it inherits from MvpView, so it serves only as a type.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface CatalogueView extends MvpView {
}
