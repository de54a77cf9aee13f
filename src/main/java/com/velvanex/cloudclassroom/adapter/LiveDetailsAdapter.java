/*
 * Builds the tree adapter for the live-course catalogue. A header provider renders chapter nodes
 * and a LiveStudentSecondAdapter renders video nodes, and getItemType picks between them by node
 * class. Video clicks are forwarded upward through this adapter's own onClickItem listener.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/*
 *
 * @function 直播详情 大adapter
 */
public class LiveDetailsAdapter extends BaseNodeAdapter {

    private onClickItem onClickItem;

    /**
     * Must be called before any video is tapped, because the forwarding callback set in the
     * constructor reads this field at click time.
     */
    public void getOnclickItem(onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public LiveDetailsAdapter() {
        super();
        addNodeProvider(new SecondStudyNodeProvideHead());
        LiveStudentSecondAdapter studentSecondAdapter = new LiveStudentSecondAdapter();
        studentSecondAdapter.getOnclickItem(new LiveStudentSecondAdapter.onClickItem() {
            @Override
            public void onClickItem(String videoId) {
                LiveDetailsAdapter.this.onClickItem.onClickItem(videoId);
            }
        });
        addNodeProvider(studentSecondAdapter);
    }


    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int position) {
        BaseNode baseNode = list.get(position);
        // These return values must match the view types the registered providers report. The video
        // provider returns 2 from getItemViewType, so video nodes reach it.
        if (baseNode instanceof CatalogueRootBean) {
            return 1;
        } else if (baseNode instanceof CatalogueRootBean.Videos) {
            return 2;
        }
        return -1;
    }

    public interface onClickItem {
        void onClickItem(String videoId);
    }

}
