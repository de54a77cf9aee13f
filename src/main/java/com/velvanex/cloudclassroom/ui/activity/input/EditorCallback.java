/*
 * Callbacks for submitting, cancelling and attaching an editor layout.
 */
package com.velvanex.cloudclassroom.ui.activity.input;

import android.view.ViewGroup;

public interface EditorCallback {

    void onSubmit(String content);

    void onCancel();

    void onAttached(ViewGroup layout);

}
