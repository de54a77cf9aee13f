/*
 * Keeps a post's picked pictures in mItems, the list the adapter is built over, where type 1
 * entries are pictures and a type 0 entry is the add button. addImage and the delete click change
 * that list. After each change, refreshAddButton either puts the add entry back at the end or
 * drops it, then tells the adapter to redraw. A tap is routed by the tapped entry's type to
 * IPickerListener.onAdd or onItemClick.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.cloudclassroom.adapter.ImagePickerAdapter;
import com.velvanex.cloudclassroom.mvp.interfaces.IGalleryData;
import com.velvanex.cloudclassroom.mvp.modle.find.ImagePickerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures of a post in a grid, each with a delete button, followed by an add button
 * while fewer than the maximum are picked. What to do on add, delete and tap is left to the
 * IPickerListener.
 */
public class ImagePickerLayout extends RecyclerView {

    public interface IPickerListener {
        void onAdd(int maxCount, int currentCount);

        void onDel(IGalleryData galleryData);

        void onItemClick(int position, IGalleryData galleryData);
    }

    private final List<ImagePickerBean> mItems = new ArrayList<>();
    /**
     * Every change this class makes to mItems is followed by refreshAddButton, which ends with
     * notifyDataSetChanged.
     */
    private final ImagePickerAdapter mAdapter = new ImagePickerAdapter(mItems);
    /**
     * Default cap of nine pictures until initConfig sets another.
     */
    private int mMaxCount = 9;
    private IPickerListener mPickerListener;

    public ImagePickerLayout(@NonNull Context context) {
        this(context, null);
    }

    public ImagePickerLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four columns by default; initConfig can change the span count later.
        setLayoutManager(new GridLayoutManager(context, 4));
        setNestedScrollingEnabled(false);
        setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mPickerListener == null) {
                    return;
                }
                ImagePickerBean item = mItems.get(position);
                // Type 0 is the add entry. The listener gets the cap and the current picture
                // count, e.g. max 9 with 3 picked leaves room for 6 more.
                if (item.getItemType() == 0) {
                    mPickerListener.onAdd(mMaxCount, getImageCount());
                } else {
                    // Pictures always sit before the add entry, so the grid position is also the
                    // picture's index among the pictures.
                    mPickerListener.onItemClick(position, item.getGalleryData());
                }
            }
        });
        // Any child click is treated as delete. The entry is removed and the add entry restored
        // before onDel hears of the removed picture.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImagePickerBean removed = mItems.remove(position);
                refreshAddButton();
                if (mPickerListener != null) {
                    mPickerListener.onDel(removed.getGalleryData());
                }
            }
        });
        // Starts with just the add entry, since no pictures are picked yet.
        refreshAddButton();
    }

    /**
     * Columns of the grid and the most pictures that can be picked.
     */
    public void initConfig(int spanCount, int maxCount) {
        mMaxCount = maxCount;
        ((GridLayoutManager) getLayoutManager()).setSpanCount(spanCount);
        // A lower cap only drops the add entry; pictures already above it stay.
        refreshAddButton();
    }

    /**
     * Adds the pictures not shown yet, in order, up to the maximum.
     */
    public void addImage(List<? extends IGalleryData> images) {
        for (IGalleryData image : images) {
            // With max 9, 7 picked and 4 offered, only the first two not already shown are added.
            if (getImageCount() >= mMaxCount) {
                break;
            }
            if (!contains(image.getImagePath())) {
                // Inserting at the picture count puts the new picture after the last one but
                // before the add entry, so the add entry stays last.
                mItems.add(getImageCount(), new ImagePickerBean(image));
            }
        }
        refreshAddButton();
    }

    public void setIPickerListener(IPickerListener listener) {
        mPickerListener = listener;
    }

    private boolean contains(String path) {
        for (ImagePickerBean item : mItems) {
            // Only picture entries are compared, and a null path never matches anything.
            if (item.getItemType() == 1 && path != null && path.equals(item.getImagePath())) {
                return true;
            }
        }
        return false;
    }

    private int getImageCount() {
        int count = 0;
        for (ImagePickerBean item : mItems) {
            if (item.getItemType() == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Keeps exactly one add button at the end while there is room for more pictures.
     */
    private void refreshAddButton() {
        boolean hasAdd = !mItems.isEmpty() && mItems.get(mItems.size() - 1).getItemType() == 0;
        // With max 9: at 8 pictures and no add entry, one is appended; at 9 pictures with one, it
        // is removed.
        boolean needsAdd = getImageCount() < mMaxCount;
        if (needsAdd && !hasAdd) {
            mItems.add(new ImagePickerBean());
        } else if (!needsAdd && hasAdd) {
            mItems.remove(mItems.size() - 1);
        }
        mAdapter.notifyDataSetChanged();
    }
}
