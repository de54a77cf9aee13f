/*
 * Supplies the rows for a plain list or grid of PopuBean names. Each row is a text view showing
 * the item's name.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.PopuBean;

import java.util.List;

public class HomeGvAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<PopuBean> popuBeans;

    /**
     * The list is kept by reference, so changes made by the caller show up after
     * notifyDataSetChanged.
     */
    public HomeGvAdapter(Context context, List<PopuBean> lists){
        layoutInflater=LayoutInflater.from(context);
        popuBeans=lists;
    }
    @Override
    public int getCount() {
        // A null list reports zero rows, so the host view never calls getItem or getView on it.
        return popuBeans==null?0:popuBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return popuBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids are not stable when the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. The title shows the
        // item's name.
        ViewHolder viewHolder=new ViewHolder();
        convertView=layoutInflater.inflate(R.layout.layout_top_home_item_name,null);
        viewHolder.title=(TextView)convertView.findViewById(R.id.tv_name);
        viewHolder.title.setText(popuBeans.get(position).getName());
        convertView.setTag(viewHolder);
        return convertView;
    }

    class ViewHolder {
        public TextView title;
    }
}
