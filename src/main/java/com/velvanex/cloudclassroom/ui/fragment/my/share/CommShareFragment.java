/*
 * Shows one share poster. initView reads a ShareBean and a poster index from the fragment
 * arguments. It loads the poster at that index as the background and fills in the name and
 * greeting text. It then calls getImg, which builds a QR code bitmap for the bean's qrcode URL on
 * a worker thread and posts it back to the main thread for display. getImg reads mShareBean, so it
 * has to run after initView has set that field.
 */
package com.velvanex.cloudclassroom.ui.fragment.my.share;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragment;
import com.velvanex.cloudclassroom.mvp.modle.share.ShareBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.utils.ThreadHelper;
import com.youyan.gear.base.mvp.MvpPresenter;

public class CommShareFragment extends BaseFragment {
    @BindView(R.id.ivBg)
    ImageView mBgIv;
    @BindView(R.id.tv_name)
    TextView mtVName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_qR_code)
    ImageView mIvQrCode;
    @BindView(R.id.cardview)
    CardView mcardview;
    private ShareBean mShareBean;
    private Bitmap image;

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vp;
    }

    @Override
    protected void initView() {
        // The arguments must hold a serializable "ShareBean". getInt returns 0 when "position" is
        // missing, which picks the first poster. getPoster() must have an entry at that index, or
        // get throws.
        mShareBean = (ShareBean) getArguments().getSerializable("ShareBean");
        int position = getArguments().getInt("position");
        String path = mShareBean.getPoster().get(position);
        GlideHelper.getInstance().displaImage(path, mBgIv);
        if (mShareBean.getUsername() != null) {
            mtVName.setText(mShareBean.getUsername());
        }

        if (mShareBean.getGreet() != null) {
            // The greeting can contain the two-character sequence backslash-n. Each one becomes a
            // real line break, so the text Hi\nAll displays as two lines.
            String replace = mShareBean.getGreet().replace("\\n", "\n");
            mTvContent.setText(replace);
        }
        mcardview.setRadius(50);
        getImg();
    }


    public void getImg() {

        // Resources are taken here on the calling thread, so the worker only uses the captured
        // reference and does not touch the fragment's context.
        final Resources resources = getContext().getResources();
        ThreadHelper.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap logo = BitmapFactory.decodeResource(resources, R.drawable.bg_qr_code);
                // Builds a 200 by 200 QR code that places the decoded drawable as its logo. The
                // result goes into the field image so the posted runnable can read it.
                image = CodeUtils.createImage(mShareBean.getQrcode_url(), 200, 200, logo);
                // Views may only be changed on the main thread, so the bitmap is handed back
                // through a Handler on the main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mIvQrCode.setImageBitmap(image);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError(Throwable throwable) {

    }
}
