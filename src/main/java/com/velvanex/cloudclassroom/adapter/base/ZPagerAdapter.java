/*
 * Base ViewPager adapter that inflates one layout per page and reuses page views the pager has
 * destroyed. instantiateItem takes a cached view if there is one, or inflates a new one, lets the
 * subclass fill it through onItem, and attaches it. destroyItem detaches the view and puts it back
 * in the cache. The page count follows the list size, and setPrimaryItem records the current
 * page's view for getPrimaryView.
 */
package com.velvanex.cloudclassroom.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class ZPagerAdapter extends PagerAdapter {
    /**
     * Views detached in destroyItem, waiting to be reused; instantiateItem always takes the one at
     * index 0, so the earliest destroyed view is reused first.
     */
    private List cacheViews = new ArrayList<>();
    private int layoutId;
    private Context context;
    private List list;
    /**
     * Stays null until the pager first calls setPrimaryItem.
     */
    private View primaryView;

    public ZPagerAdapter(Context context, List list, int layoutId) {
        this.list = list;
        this.layoutId = layoutId;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the same list that getCount and instantiateItem read, so changes to it change the
     * page count and the page contents.
     */
    public List getData() {
        return list;
    }


    public View getPrimaryView() {
        return primaryView;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        primaryView = (View) object;

    }

    /**
     * 获取item数量
     *
     * @return
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LogUtil.i("instantiateItem你调用了我");
        View view;
        if (cacheViews.isEmpty()) {
            //不存在缓存时创建新的
            view = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
            onItem(new ViewHelper(view), list.get(position),position);
        } else {
            // A reused view still shows an earlier page, so onItem must reset everything it sets
            // on the view.
            view = (View) cacheViews.get(0);
            onItem(new ViewHelper(view), list.get(position),position);
            cacheViews.remove(0);
        }
        //添加到ViewPager中
        container.addView(view);
        // The view itself is the page's key object, and isViewFromObject compares against it by
        // identity.
        return view;
    }

    /**
     * 删除item
     *
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        cacheViews.add(view);//刪除後緩存
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * 编写item的回调方法
     *
     * @param helper
     * @param data
     */
    protected abstract void onItem(ViewHelper helper, Object data,int pisition);

}
