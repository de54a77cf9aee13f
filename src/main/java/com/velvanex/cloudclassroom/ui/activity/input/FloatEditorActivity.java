/*
 * Shows a caller-chosen editor layout in a floating screen, with the soft keyboard forced open.
 * openEditor puts the callback in a static field, since an Intent can carry the Serializable
 * EditorHolder but not a listener object. initView inflates the layout and wires its cancel,
 * submit and text views from the holder's ids. Submit, cancel, back and a tap outside each report
 * once through the callback and then finish. The static callback is cleared only when the activity
 * really finishes.
 */
package com.velvanex.cloudclassroom.ui.activity.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.youyan.gear.base.mvp.MvpPresenter;

/**
 * A text editor floating over the bottom of the screen (e.g. writing a comment). The caller's
 * callback is kept while the editor is shown and hears the submitted text or the cancel.
 */
public class FloatEditorActivity extends BaseActivity<MvpPresenter> {
    /**
     * Shared by every instance; a second openEditor before the first editor closes replaces the
     * callback the first one reports to.
     */
    private static EditorCallback sCallback;

    private EditText mEditText;

    public static void openEditor(Context context, EditorCallback callback, EditorHolder holder) {
        sCallback = callback;
        Intent intent = new Intent(context, FloatEditorActivity.class).putExtra("holder", holder);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context without a new task makes
            // startActivity throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_float_editor;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Keeps the keyboard open and lets the window shrink above it, so the editor at the bottom
        // stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        EditorHolder holder = (EditorHolder) getIntent().getSerializableExtra("holder");
        ViewGroup container = findViewById(R.id.fl_editor);
        // With attachToRoot true, inflate returns the container itself, so the id lookups below
        // search the inflated layout inside it.
        View editor = LayoutInflater.from(this).inflate(holder.layoutResId, container, true);
        mEditText = editor.findViewById(holder.editTextId);
        editor.findViewById(holder.cancelViewId).setOnClickListener(v -> cancel());
        editor.findViewById(holder.submitViewId).setOnClickListener(v -> submit());
        editor.findViewById(holder.submitLayoutId).setOnClickListener(v -> submit());
        // A tap above the editor closes it like cancel.
        findViewById(R.id.fl_float_editor).setOnClickListener(v -> cancel());
        mEditText.requestFocus();
        if (sCallback != null) {
            // Lets the caller adjust the container once the layout is in place.
            sCallback.onAttached(container);
        }
    }

    private void submit() {
        if (sCallback != null) {
            // The text is reported before finish, while the field still exists; an empty string is
            // passed on as it is.
            sCallback.onSubmit(mEditText.getText().toString());
        }
        hitKey();
        finish();
    }

    private void cancel() {
        if (sCallback != null) {
            sCallback.onCancel();
        }
        hitKey();
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onDestroy() {
        // A recreated editor (e.g. after rotation) still reports to the caller.
        if (isFinishing()) {
            sCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void getError(Throwable e) {
    }
}
