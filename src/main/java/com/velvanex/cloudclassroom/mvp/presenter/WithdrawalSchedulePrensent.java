/*
 * Presenter for the withdrawal progress screen that does only local work. setData turns fixed step
 * texts into WithdrawBean items, and getSpanna builds a contact line whose tappable end opens a
 * chat. No request is made here.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawBean;
import com.velvanex.cloudclassroom.utils.InstallUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalSchedulePrensent extends MvpPresenter {
    /**
     * Fixed step texts. setData returns one item per entry in this order, so the list always has
     * three items.
     */
    private String[] data = {"已提交申请￥666.66", "等待审核打款", "到账成功"};

    public WithdrawalSchedulePrensent(Activity activity, MvpView view) {
        super(activity, view);
    }

    public List<WithdrawBean> setData() {
        List<WithdrawBean> list = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            WithdrawBean withdrawBean = new WithdrawBean();
            withdrawBean.setData(data[i]);
            list.add(withdrawBean);
        }
        return list;
    }

    /**
     * The tappable span runs from index 6, at 咨, to 10, one past 服 at index 9, so it covers the
     * last four characters of the ten-character text.
     */
    public SpannableString getSpanna(AppCompatActivity activity) {
        String st = "如有疑问,请咨询客服";
        SpannableString ss = new SpannableString(st);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The chat URI is launched only when InstallUtils reports the app as installed;
                // otherwise a toast asks the user to install it.
                if (InstallUtils.isQQInstall()) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqq://im/chat?chat_type=wpa&uin=123456789&version=1&src_type=web")));
                } else {
                    ToastUtils.show("请安装QQ");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Color and underline are set on the paint here, and the ForegroundColorSpan below
                // repeats the same color over the same range.
                ds.setColor(getContext().getResources().getColor(R.color.appGreen));
                ds.setUnderlineText(true);
            }
        }, st.indexOf("咨"), st.lastIndexOf("服") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.appGreen)), st.indexOf("咨"), st.lastIndexOf("服") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
