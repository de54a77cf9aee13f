/*
 * Lists course handouts and opens them as PDFs. Items come from the "data2" argument. initData
 * makes sure two external cache folders exist: "pdf" for downloads and "pdfSucceed" for finished
 * files. A click checks login, then CourseDetailsActivity.isBuy, then a non-empty URL. If the
 * named PDF already sits in pdfSucceed, PdfActivity opens at once; otherwise SynopsisPresent
 * downloads it and calls getUrlFile to open it. handoutName and mPdffileName are set on each click
 * and read later by getNewMaterialDir and getUrlFile.
 */
package com.velvanex.cloudclassroom.ui.fragment.oursedetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.hjq.xtoast.XToast;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.SynopsisAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.PdfUrlView;
import com.velvanex.cloudclassroom.mvp.modle.details.HandoutBean;
import com.velvanex.cloudclassroom.mvp.presenter.SynopsisPresent;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.pdf.PdfActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ReplaceUtils;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class SynopsisFragment extends BaseFragmentLazy<SynopsisPresent> implements OnItemClickListener, PdfUrlView {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private SynopsisAdapter adapter;
    private List<HandoutBean> listData;
    private String mFileName;
    private String handoutName;
    /**
     * Set on each click to the URL-derived name plus ".pdf". Before any click, getNewMaterialDir
     * yields only the folder path.
     */
    private String mPdffileName = "";
    private View notDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_synopsis;
    }

    @Override
    protected SynopsisPresent initPresenter() {
        return new SynopsisPresent(getActivity(), this);
    }

    @Override
    protected void initData() {
        // When the argument is missing nothing is shown; an empty list shows notDataView instead.
        if (listData != null) {
            if (listData.size() > 0) {
                adapter.setNewData(listData);
            } else {
                adapter.setEmptyView(notDataView);
            }
        }
        // The separator plus "/pdf" yields a doubled slash, which java.io.File collapses into a
        // single separator.
        String path = getContext().getExternalCacheDir() + File.separator + "/pdf";
        File dest = new File(path);
        if (!dest.exists()) {
            try {
                dest.mkdirs();
            } catch (Exception e) {
            }
        }
        String newMaterialdPath = getContext().getExternalCacheDir() + File.separator + "/pdfSucceed";
        File fileNewMaterial = new File(newMaterialdPath);
        if (!fileNewMaterial.exists()) {
            try {
                fileNewMaterial.mkdirs();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        Serializable listData1 = bundle.getSerializable("data2");
        if (listData1 != null) {
            listData = (List<HandoutBean>) listData1;
        }
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new SynopsisAdapter(R.layout.fragment_synopsis_adapter);
        mRcy.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Inflated against the RecyclerView's parent to get layout params, but not attached, so
        // the adapter can use it as its empty view.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView tv_no_data = notDataView.findViewById(R.id.tv_no_data);
        tv_no_data.setText(getResources().getString(R.string.empty_data_teaching));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter hides the field of the same name; the item is read from the
        // adapter that reported the click.
        HandoutBean itemData = (HandoutBean) adapter.getData().get(position);
        String file_url = itemData.getFile_url();
        handoutName = itemData.getHandout_name();
        mFileName = ReplaceUtils.getFileName(file_url);
        LogUtil.i("文件名:" + mFileName);
        // Handouts whose URLs give the same file name share one cached PDF.
        mPdffileName = mFileName + ".pdf";

        if (SpUtils.isLogin(getContext())) {
            if (CourseDetailsActivity.isBuy) {
                if (!TextUtils.isEmpty(file_url)) {
                    // The cache hit test only checks that the path exists, not whether the file is
                    // complete.
                    if (fileIsExists(getNewMaterialDir())) {
                        startActivity(PdfActivity.newInstate(getContext(), handoutName, mPdffileName));
                    } else {
                        new XToast<>(getActivity())
                                .setDuration(2000)
                                .setYOffset(200)
                                .setView(ToastUtils.getToast().getView())
                                .setAnimStyle(android.R.style.Animation_Toast)
                                .setGravity(Gravity.BOTTOM)
                                .setText(android.R.id.message, getString(R.string.dowloadHit))
                                .show();
                        // The download folder is passed to Utils.deleteDirectory before every new
                        // request. The request uses the same mPdffileName that getNewMaterialDir
                        // checks on the next click.
                        String pathNewMaterial = getContext().getExternalCacheDir() + File.separator + "/pdf";
                        Utils.deleteDirectory(pathNewMaterial);
                        getPresenter().dowload(file_url, mPdffileName);
                    }
                } else {
                    ToastUtils.show("Pdf不能为空");
                }
            } else {
                ToastUtils.show("" + getString(R.string.no_bug));
            }


        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }

    }

    /**
     * Returns true only when the path exists, whether file or folder; a missing path or any
     * exception gives false.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (f.exists()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public String getNewMaterialDir() {
        LogUtil.i("getExternalCacheDir:" + getContext().getExternalCacheDir() + " File.separator:" + File.separator);
        return getContext().getExternalCacheDir() + File.separator + "/pdfSucceed/" + mPdffileName;
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getUrlFile(File file, String filename) {
        startActivity(PdfActivity.newInstate(getContext(), handoutName, filename));
    }
}
