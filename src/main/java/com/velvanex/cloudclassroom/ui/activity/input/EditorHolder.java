package com.velvanex.cloudclassroom.ui.activity.input;

import java.io.Serializable;

/**
 * What FloatEditorActivity shows: the editor layout and, in it, the ids of the cancel and submit
 * views, of the text field and of the layout around the submit view (also a submit).
 */
public class EditorHolder implements Serializable {
    public final int layoutResId;
    public final int cancelViewId;
    public final int submitViewId;
    public final int editTextId;
    public final int submitLayoutId;

    public EditorHolder(int layoutResId, int cancelViewId, int submitViewId, int editTextId, int submitLayoutId) {
        this.layoutResId = layoutResId;
        this.cancelViewId = cancelViewId;
        this.submitViewId = submitViewId;
        this.editTextId = editTextId;
        this.submitLayoutId = submitLayoutId;
    }
}
