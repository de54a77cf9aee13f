/*
 * Connects CodeLoginActivity to its layout. The constructor looks up each required view by id,
 * fills the activity's annotated fields, and gives each clickable view a listener that forwards
 * taps to Onclick. Every view that gets a listener is also kept in a private field so that unbind
 * can detach it. unbind clears the activity's fields and these listeners and may run only once; a
 * second call throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.activity.login.psw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.youyan.gear.widget.CountdownView;
import com.youyan.widget.ClearEditText;

public class CodeLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private CodeLoginActivity target;

    /**
     * One field per view with a click listener, kept only so unbind can remove that listener;
     * views bound purely as fields are not stored here.
     */
    private View view7f090274;
    private View view7f090290;
    private View view7f0902c3;
    private View view7f090706;
    private View view7f090707;
    private View view7f0901f4;
    private View view7f0906d6;
    private View view7f0901f3;

    @UiThread
    public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's hierarchy
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type fails here, with an error naming the field
        // from the description string.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // Views that are both a field and a click target are looked up once untyped, then cast,
        // and the same reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_set_bottom_1, "field 'licenseTextView' and method 'Onclick'");
        target.licenseTextView = Utils.castView(view, R.id.tv_set_bottom_1, "field 'licenseTextView'", TextView.class);
        view7f090706 = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // double tap calls Onclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_bottom_2, "field 'privacyTextView' and method 'Onclick'");
        target.privacyTextView = Utils.castView(view, R.id.tv_set_bottom_2, "field 'privacyTextView'", TextView.class);
        view7f090707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
        target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mEtSmsCode'", ClearEditText.class);
        target.mCdGetSmsCode = Utils.findRequiredViewAsType(source, R.id.cv_get_sms_code, "field 'mCdGetSmsCode'", CountdownView.class);
        view = Utils.findRequiredView(source, R.id.tv_psw_login, "field 'mTvPswLogin' and method 'Onclick'");
        target.mTvPswLogin = Utils.castView(view, R.id.tv_psw_login, "field 'mTvPswLogin'", TextView.class);
        view7f0906d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.mIvAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'mIvAgreement'", ImageView.class);
        // From here on the views are bound only for clicks, with no field on the activity; each
        // still gets a stored reference for unbind.
        view = Utils.findRequiredView(source, R.id.ll_go_log, "method 'Onclick'");
        view7f0902c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'Onclick'");
        view7f0901f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'Onclick'");
        view7f0901f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_code, "method 'Onclick'");
        view7f090290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'Onclick'");
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeLoginActivity target = this.target;
        // Reading and clearing target first makes a repeated call fail fast instead of touching
        // views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds references to its views after
        // unbinding.
        target.mTitleBar = null;
        target.licenseTextView = null;
        target.privacyTextView = null;
        target.mEtPhone = null;
        target.mEtSmsCode = null;
        target.mCdGetSmsCode = null;
        target.mTvPswLogin = null;
        target.mIvAgreement = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which captures the activity.
        view7f090706.setOnClickListener(null);
        view7f090706 = null;
        view7f090707.setOnClickListener(null);
        view7f090707 = null;
        view7f0906d6.setOnClickListener(null);
        view7f0906d6 = null;
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
        view7f0901f3.setOnClickListener(null);
        view7f0901f3 = null;
        view7f0901f4.setOnClickListener(null);
        view7f0901f4 = null;
        view7f090290.setOnClickListener(null);
        view7f090290 = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
    }
}
