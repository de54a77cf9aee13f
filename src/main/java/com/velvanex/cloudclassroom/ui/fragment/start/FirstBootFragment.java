/*
 * Shows one page of a first-launch image sequence. The static factory stores a page index in the
 * fragment's arguments, and initData reads it back to choose which launch drawable fills the image
 * view.
 */
package com.velvanex.cloudclassroom.ui.fragment.start;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragment;
import com.youyan.gear.base.mvp.MvpPresenter;

public class FirstBootFragment extends BaseFragment {

    public static FirstBootFragment get(int position) {

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);

        FirstBootFragment firstBootFragment = new FirstBootFragment();
        firstBootFragment.setArguments(bundle);

        return firstBootFragment;
    }

    @BindView(R.id.iv_item_first_boot)
    ImageView imageView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_first_boot;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

        // Skipped when the fragment has no arguments, for example when built with the constructor
        // instead of get. The image view then keeps whatever its layout sets.
        if (getArguments() != null) {

            Bundle arguments = getArguments();
            int position = arguments.getInt("position");

            int imgResId;
            // Index 0 and 1 each get their own image, and every other value gets the third. For
            // example, get(1) shows ic_launch_2, while get(5) or get(-1) shows ic_launch_3.
            if (position == 0) {
                imgResId = R.drawable.ic_launch_1;
            } else if (position == 1) {
                imgResId = R.drawable.ic_launch_2;
            } else {
                imgResId = R.drawable.ic_launch_3;
            }

            imageView.setImageResource(imgResId);
        }
    }

    @Override
    public void getError(Throwable e) {

    }

}
