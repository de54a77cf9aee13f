/*
 * Shows one page of a shared list of navigation entries in a grid and opens the matching
 * destination when a cell is tapped. Page mIndex starts at list position mIndex*mPagerSize, so
 * getItem, getItemId and getView all add that offset to the in-page position. Each cell shows the
 * entry's name and icon. Its click handler passes the absolute position to jumpToView, which picks
 * a native screen, a mini program, a web page or a course page by the entry's type.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.FastNavTagsBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.calenderview.CalenderActivity;
import com.velvanex.cloudclassroom.ui.activity.calenderview.PeeCalendarActivity;
import com.velvanex.cloudclassroom.ui.activity.home.learning_report.LearningReportActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.my.course.CourseActivity;
import com.velvanex.cloudclassroom.ui.activity.open.OpenClassActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.JumpApplet;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;

import java.util.ArrayList;

public class MyGridViewAdapter extends BaseAdapter {
    private static final String TAG = MyGridViewAdapter.class.getName();
    private ArrayList<FastNavTagsBean> listData;
    private Context context;

    /**
     * Zero-based page number; together with mPagerSize it fixes the first list index on this page.
     */
    private int mIndex;
    private int mPagerSize;

    public MyGridViewAdapter(Context context, ArrayList<FastNavTagsBean> listData, int mIndex, int mPagerSize) {
        this.context = context;
        this.mIndex = mIndex;
        this.listData = listData;
        this.mPagerSize = mPagerSize;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A full page shows mPagerSize cells and the last page shows the remainder. With 10
        // entries and 8 per page, page 0 gives 8 and page 1 gives 10 - 8 = 2. mIndex must name a
        // page that starts inside the list, or the count is zero or negative.
        return listData.size() <= (mIndex + 1) * mPagerSize ? listData.size() - (mIndex * mPagerSize) : mPagerSize;
    }

    @Override
    public Object getItem(int position) {
        Log.i(TAG, "getItem: " + position);
        return listData.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPagerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for a new cell; a recycled cell reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_gridview, parent, false);
            holder = new ViewHolder();
            holder.proName = (TextView) convertView.findViewById(R.id.proName);
            holder.imgUrl = (ImageView) convertView.findViewById(R.id.imgUrl);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Log.i(TAG, "getView: " + position);

        /**
         * 重新确定position因为拿到的总数是每一页的
         * 所以要从整个数据源中找到每一页对应的数据
         */
        int pos = position + mIndex * mPagerSize;

        FastNavTagsBean fastNavTagsBean = listData.get(pos);
        holder.proName.setText(fastNavTagsBean.getName());
        GlideHelper.getInstance().displaImage(fastNavTagsBean.getIcon(), holder.imgUrl);

        // The listener is reattached on every bind, so a recycled cell opens the entry it now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToView(listData, pos);
            }
        });

        return convertView;
    }

    /**
     * Walks the whole list but acts only on the entry at index; an index outside the list does
     * nothing.
     */
    public void jumpToView(ArrayList<FastNavTagsBean> listData, int index) {
        for (int i = 0; i < listData.size(); i++) {
            FastNavTagsBean mFastNavTagsBean = listData.get(i);
            if (i == index) {

                // Type 1 opens a native screen chosen by the exact androidPath string; a null or
                // unknown path does nothing.
                if (mFastNavTagsBean.getType() == 1) {
                    if (mFastNavTagsBean.getAndroidPath() == null) return;
                    if (mFastNavTagsBean.getAndroidPath().equals("CourseActivity")) {
                        // The course list and PeeCalendarActivity need a logged-in user and fall
                        // back to the login screen; the calendar and learning report open
                        // directly.
                        if (SpUtils.isLogin(context)) {
                            context.startActivity(CourseActivity.newInState(context, 2));
                        } else {
                            context.startActivity(LoginActivity.newInState(context));
                        }
                    } else if (mFastNavTagsBean.getAndroidPath().equals("CalenderActivity")) {
                        context.startActivity(CalenderActivity.newInstate(context));
                    } else if (mFastNavTagsBean.getAndroidPath().equals("LearningReportActivity")) {
                        context.startActivity(LearningReportActivity.newInstate(context));
                    } else if (mFastNavTagsBean.getAndroidPath().equals("PeeCalendarActivity")) {
                        if (SpUtils.isLogin(context)) {
                            context.startActivity(PeeCalendarActivity.newInstate(context));
                        } else {
                            context.startActivity(LoginActivity.newInState(context));
                        }
                    } else if (mFastNavTagsBean.getAndroidPath().equals("LabelsActivity") || mFastNavTagsBean.getAndroidPath().equals("OpenClassActivity")) {
                        // Both names lead to the open class screen for the entry's column id.
                        int columnId = mFastNavTagsBean.getColumnId();
                        context.startActivity(OpenClassActivity.newInState(context, columnId));
                    }

                } else if (mFastNavTagsBean.getType() == 2) {
                    // Type 2 logs an analytics event labelled with the entry name, then opens the
                    // mini program by id and page path, using an empty path when none is set.
                    LogUtil.i("判断线程:" + Thread.currentThread().getName());
                    /**
                     * 微信小程序统计
                     */
                    MobclickAgent.onEvent(context, "mini_program", mFastNavTagsBean.getName());

                    String path = "";
                    if (mFastNavTagsBean.getPagePath() != null) {
                        path = mFastNavTagsBean.getPagePath();
                    }
                    JumpApplet.jumpAppletTwo(context, mFastNavTagsBean.getMpId(), path);
                } else if (mFastNavTagsBean.getType() == 3) {
                    // Type 3 opens the web URL in the in-app web view and skips entries without
                    // one.
                    if (mFastNavTagsBean.getWeb_url() != null) {
                        context.startActivity(WebViewActivity.newInstate(context, mFastNavTagsBean.getWeb_url()));
                    }
                } else if (mFastNavTagsBean.getType() == 4) {
                    // Type 4 opens course details only for a positive course id; other types do
                    // nothing.
                    int courseId = mFastNavTagsBean.getCourseId();
                    if (courseId > 0) {
                        context.startActivity(CourseDetailsActivity.newInstate(context, courseId));
                    }
                }
            }

        }
    }

    class ViewHolder {
        private ImageView imgUrl;
        private TextView proName;
    }


    private LayoutInflater inflater;
}
