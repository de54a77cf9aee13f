/*
 * Takes a question bean and a subject id from the Intent and lists the question's existing
 * solutions straight from that bean, with no fetch. The user can write a solution and pick one
 * photo through PictureSelector. onActivityResult stores the photo path in mImagePath, submit()
 * reads it, and both the path and a multipart builder of ids and text go to the presenter's
 * saveUserSolution. When the presenter reports success, succeed() closes the screen.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.polykeys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.PolykeysView;
import com.velvanex.cloudclassroom.mvp.modle.polymers.PolymersListBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.presenter.PolykeysPrensent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 多解思路: other students' solutions of a question, and my own, written and with a photo, to send.
 */
public class PolykeysActivity extends BaseActivity<PolykeysPrensent> implements PolykeysView {
    private QuestionsItemsBean mQuestion;
    private int mSubjectId;
    private EditText mEtContent;
    private ImageView mIvImage;
    /**
     * The chosen photo, "" while there is none.
     */
    private String mImagePath = "";

    /**
     * initView reads the bean back with getSerializableExtra under the same key, "data".
     */
    public static Intent newInstate(Context context, QuestionsItemsBean bean, int subjectId) {
        return new Intent(context, PolykeysActivity.class).putExtra("data", bean).putExtra("subjectId", subjectId);
    }

    @Override
    protected PolykeysPrensent initPresenter() {
        return new PolykeysPrensent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_polykeys_solution;
    }

    @Override
    protected void initView() {
        mQuestion = (QuestionsItemsBean) getIntent().getSerializableExtra("data");
        // A missing subject id is sent as "-1" in the subject_id part.
        mSubjectId = getIntent().getIntExtra("subjectId", -1);
        mEtContent = findViewById(R.id.et_content);
        mIvImage = findViewById(R.id.iv_image);
        RecyclerView recyclerView = findViewById(R.id.mRcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A null question and a null solution list both fall back to an empty list, so the adapter
        // always gets a list and the no-data text shows.
        List<QuestionsItemsBean.manySolution> solutions = mQuestion != null && mQuestion.getManySolution() != null
                ? mQuestion.getManySolution() : new ArrayList<>();
        findViewById(R.id.tv_no_data).setVisibility(solutions.isEmpty() ? View.VISIBLE : View.GONE);
        // The list is built once from the bean and is never refreshed on this screen.
        recyclerView.setAdapter(new BaseQuickAdapter<QuestionsItemsBean.manySolution, BaseViewHolder>(R.layout.adapter_polykeys_solution, solutions) {
            @Override
            protected void convert(BaseViewHolder holder, QuestionsItemsBean.manySolution item) {
                holder.setText(R.id.tv_name, item.getUsername());
                holder.setText(R.id.tv_content, item.getContent());
                ImageView image = holder.getView(R.id.iv_image);
                // Visibility is set in both cases because rows are recycled; otherwise a row
                // without an image could show the previous row's picture.
                image.setVisibility(TextUtils.isEmpty(item.getImage()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(item.getImage())) {
                    Glide.with(image).load(item.getImage()).into(image);
                }
            }
        });
        // The picker allows one image or a camera shot, and its result comes back to
        // onActivityResult under CHOOSE_REQUEST.
        mIvImage.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .forResult(PictureConfig.CHOOSE_REQUEST));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    /**
     * The solution goes with the question and subject ids, the photo (if any) as part "image".
     */
    private void submit() {
        String content = mEtContent.getText().toString().trim();
        // The text is checked before the question, so an empty entry always gets the prompt; the
        // photo is optional.
        if (content.isEmpty()) {
            ToastUtils.show("请输入解题思路");
            return;
        }
        // Without a question there is no id to send, so nothing is submitted and no message is
        // shown.
        if (mQuestion == null) {
            return;
        }
        hitKey();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("question_id", String.valueOf(mQuestion.getId()));
        builder.addFormDataPart("subject_id", String.valueOf(mSubjectId));
        builder.addFormDataPart("content", content);
        // The builder is handed over unbuilt, together with the path, which is "" when no photo
        // was picked.
        getPresenter().saveUserSolution(mImagePath, builder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave any earlier photo in place.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!selectList.isEmpty()) {
                LocalMedia media = selectList.get(0);
                // A compressed pick uses its compressed file; otherwise the real path is used, or
                // getPath() when the real path is null.
                mImagePath = media.isCompressed() ? media.getCompressPath() : media.getRealPath() != null ? media.getRealPath() : media.getPath();
                // A later pick replaces both the preview and mImagePath.
                Glide.with(this).load(mImagePath).into(mIvImage);
            }
        }
    }

    @Override
    public void getData(ArrayList<PolymersListBean> bean) {
    }

    @Override
    public void succeed() {
        finish();
    }

    @Override
    public void getError(Throwable e) {
    }
}
