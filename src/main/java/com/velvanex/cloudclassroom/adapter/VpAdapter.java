/*
 * Builds share-poster pages for a ViewPager, one per poster address in the ShareBean. Each page is
 * overlaid with the user name, the greeting and the QR bitmap given to the constructor.
 * instantiateItem inflates a fresh page, adds it to the container and returns the view itself as
 * the page key; isViewFromObject and destroyItem both rely on that key being the view. A tap on a
 * page goes to the OnClickItme listener along with the page position.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.share.ShareBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.utils.LogUtil;

public class VpAdapter extends PagerAdapter {
    private Context mContext;
    private ShareBean shareBean;
    /**
     * Points at the QR view of whichever page was created last. Every page gets the same bitmap.
     */
    private ImageView mIvQrCode;
    private Bitmap bitmap;
    private int[] imagesclass = new int[]{R.drawable.ic_launch_2,R.drawable.ic_launch_2,R.drawable.ic_launch_2,R.drawable.ic_launch_2};
    public OnClickItme onClickItme;
    public VpAdapter(Context mContext, ShareBean shareBean, Bitmap bitmap) {
        this.mContext = mContext;
        this.shareBean = shareBean;
        this.bitmap = bitmap;
    }

    public void setOnClickItme(OnClickItme onClickItme) {
        this.onClickItme = onClickItme;
    }

    @Override
    public int getCount() {
        // A null poster list counts as zero pages instead of failing.
        return shareBean.getPoster() == null ? 0 : shareBean.getPoster().size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This comparison works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.activity_vp, null);
        RelativeLayout rlView = view.findViewById(R.id.rlView);
        CardView cardView = view.findViewById(R.id.cardview);
        ImageView ivBg = view.findViewById(R.id.ivBg);

        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvContent = view.findViewById(R.id.tv_content);
        mIvQrCode = view.findViewById(R.id.iv_qR_code);
        mIvQrCode.setImageBitmap(bitmap);

        // The position always falls within getCount, so it indexes the poster list directly.
        String poster = shareBean.getPoster().get(position);
        GlideHelper.getInstance().displaImage(poster, ivBg);


        if (shareBean.getUsername() != null) {
            tvName.setText(shareBean.getUsername());
        }
         if (shareBean.getGreet() != null) {
            // Turns each literal backslash-n pair in the greeting into a real line break. A
            // greeting stored as Hi\nall, with an actual backslash, shows on two lines.
            tvContent.setText(shareBean.getGreet().replace("\\n","\n"));
        }


        LogUtil.i("position"+position);
        // The page has to be added here, because under the PagerAdapter contract instantiateItem
        // is responsible for attaching its own view.
        container.addView(view);
        cardView.setRadius(50);
        shareBean.getQrcode_url();
        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("你点击了我"+position);

                // Clicks call the listener directly, so setOnClickItme has to be called before any
                // page can be tapped.
                onClickItme.OnClickItems(v,position);
            }
        });
        LogUtil.i("当前Viewpage几次");


        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // Removes the same view that was returned as the key, undoing the addView in
        // instantiateItem.
        container.removeView((View) object);

    }

    //添加一个点击接口
    public interface OnClickItme{

        /**
         * Receives the tapped view and the page position; tapping the second poster passes 1.
         */
        void OnClickItems(View v, int position);

    }

}
