/*
 * Lets the user choose up to mMaxUploadCount images for a post. When the picker layout reports an
 * add, the PictureSelector gallery opens, limited to the remaining slots, with request code 188.
 * onActivityResult appends the picks to mPicSelectList and wraps each pick in a MediaBean, using
 * the compressed path when one exists. It then hands the new batch to the layout. A delete in the
 * layout removes the entries in mPicSelectList whose compressed path matches.
 */
package com.velvanex.cloudclassroom.ui.activity.find.post_message;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.IGalleryData;
import com.velvanex.cloudclassroom.mvp.modle.image.MediaBean;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.ImagePickerLayout;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class PostMessageActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ipl)
    ImagePickerLayout mIpl;
    /**
     * Overall image cap; the layout is configured with it, and each gallery trip may add only the
     * cap minus what is already shown.
     */
    private int mMaxUploadCount = 9;
    /**
     * 图片url集合
     */
    private List<String> imagesUrl;
    /**
     * Accumulates every LocalMedia picked across gallery trips; it stays null until the first
     * successful result.
     */
    private List<LocalMedia> mPicSelectList;

    public static Intent newInState(Context context) {
        return new Intent(context, PostMessageActivity.class);
    }

    @Override
    protected void initView() {
        mTitleBar.setTitle("动态");
        mTitleBar.setLeftTitle("取消");
        mTitleBar.setRightTitle("发布");
        mTitleBar.setLeftColor(getContext().getResources().getColor(R.color.Color_666666));
        mTitleBar.setRightColor(getContext().getResources().getColor(R.color.appGreen));

        mIpl.initConfig(4, mMaxUploadCount);

        mIpl.setIPickerListener(new ImagePickerLayout.IPickerListener() {

            @Override
            public void onAdd(int mMaxCount, int currentCount) {
                // For example, with a cap of 9 and 3 images shown, selectNum is 6, so the gallery
                // allows at most 6 more.
                int selectNum = mMaxCount - currentCount;
                openAlbum(selectNum);
            }

            @Override
            public void onDel(IGalleryData imageBean) {
                // Matching is by compressed path only; the i-- after a removal re-checks the
                // element that shifted into slot i, so adjacent duplicates are also removed.
                for (int i = 0; i < mPicSelectList.size(); i++) {
                    if (imageBean.getImagePath().equals(mPicSelectList.get(i).getCompressPath())) {
                        mPicSelectList.remove(i);
                        i--;
                    }
                }

            }

            @Override
            public void onItemClick(int position, IGalleryData imageBean) {
            }
        });



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 188 is the request code used in openAlbum; cancelled or unrelated results leave all
        // state untouched.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // The returned list holds only this request's picks and is added to the previous
            // selection.
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(intent);
            if (mPicSelectList == null) {
                mPicSelectList = new ArrayList<>();
            }
            mPicSelectList.addAll(picked);

            // Replaced on every result, so it holds only the paths from the latest batch, not the
            // whole selection.
            imagesUrl = new ArrayList<>();
            List<MediaBean> mData = new ArrayList<>();
            for (LocalMedia localMedia : picked) {
                // The compressed copy is preferred because openAlbum requests compression; the
                // original path is the fallback when none was produced.
                if (localMedia.isCompressed()) {
                    mData.add(new MediaBean(localMedia.getCompressPath()));
                    imagesUrl.add(localMedia.getCompressPath());
                } else {
                    mData.add(new MediaBean(localMedia.getPath()));
                    imagesUrl.add(localMedia.getPath());
                }
            }
            LogUtil.i("选取值:" + picked.size() + "赋值值:" + mData.size());
            // Only the new batch is passed in; the layout already holds the earlier images.
            mIpl.addImage(mData);
        }
    }


    private void openAlbum(int number) {
        // Opens an image-only gallery with a camera entry, capped at number, with compression on
        // and cropping off. selectionMedia gets an empty list, so earlier picks are not
        // preselected, which is why onActivityResult appends results instead of replacing them.
        PictureSelector.create(PostMessageActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(number)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .selectionMedia(new ArrayList<LocalMedia>())
                .forResult(188);
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_quiz;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
