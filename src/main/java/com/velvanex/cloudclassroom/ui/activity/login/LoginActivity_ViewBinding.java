/*
 * Looks up LoginActivity's views by resource id under a root view and stores them in the
 * activity's fields. It routes clicks on five views to the activity's onClickItem through
 * debouncing listeners. Each clicked view is also kept in a field here so that unbind can detach
 * its listener later. unbind may run only once; a second call throws.
 */
package com.velvanex.cloudclassroom.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, which is also how a repeated
     * unbind is detected.
     */
    private LoginActivity target;

    /**
     * Views holding click listeners, kept only so unbind can remove those listeners.
     */
    private View licenseClickView;
    private View privacyClickView;
    private View oauthClickView;
    private View accountPswLoginClickView;
    private View verificationCodeLoginClickView;

    /**
     * Searches the whole window through its decor view, so it finds the views only after the
     * activity's content view has been set.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description when the id is absent or the
        // view has the wrong type, so layout mismatches surface at bind time.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // One lookup serves both the field and the click handler: castView type-checks the view
        // for the field, and the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_set_bottom_1, "field 'licenseTextView' and method 'onClickItem'");
        target.licenseTextView = Utils.castView(view, R.id.tv_set_bottom_1, "field 'licenseTextView'", TextView.class);
        licenseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_bottom_2, "field 'privacyTextView' and method 'onClickItem'");
        target.privacyTextView = Utils.castView(view, R.id.tv_set_bottom_2, "field 'privacyTextView'", TextView.class);
        privacyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
        target.mIvLoginHead = Utils.findRequiredViewAsType(source, R.id.iv_login_head, "field 'mIvLoginHead'", ImageView.class);
        target.mRlLoginHead = Utils.findRequiredViewAsType(source, R.id.rl_login_head, "field 'mRlLoginHead'", RelativeLayout.class);

        // The three login-option rows get only a click handler and are not stored in any activity
        // field.
        view = Utils.findRequiredView(source,R.id.ll_oauth,"method 'onClickItem'");
        oauthClickView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.ll_account_psw_login,"method 'onClickItem'");
        accountPswLoginClickView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.ll_verification_code_login,"method 'onClickItem'");
        verificationCodeLoginClickView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });

    }

    /**
     * Subclasses that override this must call it, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitleBar = null;
        target.licenseTextView = null;
        target.privacyTextView = null;
        target.mIvLoginHead = null;
        target.mRlLoginHead = null;

        // Each anonymous listener captures the activity, so clearing them stops a view that
        // outlives this binding from keeping the activity reachable.
        licenseClickView.setOnClickListener(null);
        licenseClickView = null;
        privacyClickView.setOnClickListener(null);
        privacyClickView = null;

        oauthClickView.setOnClickListener(null);
        oauthClickView = null;


        accountPswLoginClickView.setOnClickListener(null);
        accountPswLoginClickView = null;

        verificationCodeLoginClickView.setOnClickListener(null);
        verificationCodeLoginClickView = null;


    }
}
