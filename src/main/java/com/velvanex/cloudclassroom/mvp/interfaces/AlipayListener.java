/*
 * Callback pair where each method receives a PayResult, split into a success case and a failure
 * case.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.utils.thirdparty.pay.PayResult;

public interface AlipayListener {
    void onSuccess(PayResult result);
    void onFail(PayResult result);
}
