/*
 * Shows a PDF stored in the app's external cache using the PDFView library and titles the screen
 * with the name passed in. The title bar's right icon shares that same file. newInstate's two
 * extras are read in initView. initView sets mPdfFileName before initViewPdf and getMaterialDir
 * use it to build the path. No presenter is used.
 */
package com.velvanex.cloudclassroom.ui.activity.pdf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ShareUtil;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.io.File;

public class PdfActivity extends BaseActivity {
    @BindView(R.id.pdf)
    PDFView mPdf;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private String mName;    //pdf名称
    private String mPdfFileName;   //pdf本地名

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    public static Intent newInstate(Context context, String name, String pdfName) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("pdfFileName", pdfName);
        return intent;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected void initView() {
        titleBar.setRightIcon(R.drawable.ic_share_new_new);

        mName = getIntent().getStringExtra("name");
        mPdfFileName = getIntent().getStringExtra("pdfFileName");
        titleBar.setTitle(mName);
        initViewPdf();
    }

    @Override
    public void onRightClick(View v) {
        // Shares the same path that initViewPdf loads, through an Intent built by ShareUtil.
        startActivity(ShareUtil.getPdfFileIntent(getMaterialDir()));
    }


    private void initViewPdf() {
        // Renders with vertical swipe scrolling, double-tap zoom, no annotations or password, and
        // pages fitted to both width and height with no snapping or fling, starting on the first
        // page.
        mPdf.fromFile(new File(getMaterialDir()))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(new DefaultScrollHandle(this))
                .enableAntialiasing(true)
                .spacing(0)
                .autoSpacing(false)
                .pageFitPolicy(FitPolicy.BOTH)
                .fitEachPage(false)
                .pageSnap(false)
                .pageFling(false)
                .nightMode(false)
                .load();
    }

    public String getMaterialDir() {
        LogUtil.i("getExternalCacheDir:" + getContext().getExternalCacheDir() + " File.separator:" + File.separator);
        // The path is the external cache directory, then the pdfSucceed folder, then the file
        // name; a file name of notes.pdf ends in pdfSucceed/notes.pdf.
        return getContext().getExternalCacheDir() + File.separator + "/pdfSucceed/" + mPdfFileName;
    }
}
