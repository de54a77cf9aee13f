/*
 * One view callback that hands over a PDF File together with its knowledge_id string.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

import java.io.File;

public interface PdfUrlView extends MvpView{
    void getUrlFile(File pdfFile,String knowledge_id);
}
