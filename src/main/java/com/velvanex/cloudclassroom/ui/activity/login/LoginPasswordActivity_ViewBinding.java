/*
 * Looks up LoginPasswordActivity's views by resource id under a root view, fills the activity's
 * fields and sends clicks on seven views to its Onclick through debouncing listeners. These seven
 * ids match the ones Onclick switches on. Each clickable view is also kept in a field here so
 * unbind can detach its listener. unbind clears every field it filled and throws if called a
 * second time.
 */
package com.velvanex.cloudclassroom.ui.activity.login;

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
import com.youyan.widget.ClearEditText;

/**
 * ViewBinding
 */
public class LoginPasswordActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. unbind nulls it, and a null value marks the binding as already
     * cleared.
     */
    private LoginPasswordActivity target;

    /**
     * Views that carry click listeners, held only so unbind can remove them. The license, privacy
     * and verification-login views are also activity fields.
     */
    private View licenseClickView;
    private View privacyClickView;

    private View verificationLoginClickView;

    private View forgetPswClickView;
    private View newRegisterClickView;
    private View goLogClickView;
    private View agreementClickView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this runs.
     */
    @UiThread
    public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
        this.target = target;
        View view;
        // A missing id or wrong view type throws here with the quoted description, so layout
        // changes fail at bind time rather than on first use.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // One lookup serves both the field and the click handler: castView checks the type for the
        // field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_set_bottom_1, "field 'licenseTextView' and method 'Onclick'");
        target.licenseTextView = Utils.castView(view, R.id.tv_set_bottom_1, "field 'licenseTextView'", TextView.class);
        licenseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_bottom_2, "field 'privacyTextView' and method 'Onclick'");
        target.privacyTextView = Utils.castView(view, R.id.tv_set_bottom_2, "field 'privacyTextView'", TextView.class);
        privacyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_verification_login, "field 'mTvVerificationLogin' and method 'Onclick'");
        target.mTvVerificationLogin = Utils.castView(view, R.id.tv_verification_login, "field 'mTvVerificationLogin'", TextView.class);
        verificationLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });

        // The phone, password and agreement-image views are stored for reading and updating only;
        // clicks on the agreement go to the ll_agreement row bound below.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
        target.mCetPsw = Utils.findRequiredViewAsType(source, R.id.cet_psw, "field 'mCetPsw'", ClearEditText.class);
        target.mIvAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'mIvAgreement'", ImageView.class);

        // The forgot-password, register, login and agreement views get only a click handler; the
        // activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'Onclick'");
        forgetPswClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_register, "method 'Onclick'");
        newRegisterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_go_log, "method 'Onclick'");
        goLogClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'Onclick'");
        agreementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    /**
     * Subclasses overriding this must call it, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind throws instead of nulling fields again.
        this.target = null;
        target.mTitleBar = null;
        target.licenseTextView = null;
        target.privacyTextView = null;
        target.mTvVerificationLogin = null;
        target.mEtPhone = null;
        target.mCetPsw = null;
        target.mIvAgreement = null;

        // Clearing the listeners matters because each one captures the activity; a view that
        // outlives the binding would otherwise keep it reachable.
        licenseClickView.setOnClickListener(null);
        licenseClickView = null;
        privacyClickView.setOnClickListener(null);
        privacyClickView = null;

        verificationLoginClickView.setOnClickListener(null);
        verificationLoginClickView = null;

        forgetPswClickView.setOnClickListener(null);
        forgetPswClickView = null;
        newRegisterClickView.setOnClickListener(null);
        newRegisterClickView = null;

        goLogClickView.setOnClickListener(null);
        goLogClickView = null;

        agreementClickView.setOnClickListener(null);
        agreementClickView = null;
    }
}
