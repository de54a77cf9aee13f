/*
 * Builds an address picker in code: a horizontal row of tab TextViews, a 1px divider and a
 * RecyclerView that fills the remaining height. Each tab is one level. onCityClick writes the
 * picked name into the current tab, resets later tabs to the placeholder and moves on, then
 * reports the pick so the caller can load the next level through setCities. mTabs, mCurrentTab and
 * mCities are shared by the tab clicks, the adapter and the pick handler, and later tabs that were
 * hidden show again only as the selection reaches them.
 */
package com.velvanex.cloudclassroom.support.address;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address level by level (province, city, area): a row of tabs, one per level, above the
 * list of the current level. Picking an entry writes it into the current tab and moves on to the
 * next tab; the caller then supplies that level's list through setCities. Tapping an earlier tab
 * goes back to it.
 */
public class AddressSelector extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#31AC7D");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    /**
     * The placeholder text; selectTab also compares against it to find later tabs that are still
     * unpicked, so changing it affects both.
     */
    private static final String UNSELECTED = "请选择";

    private final LinearLayout mTabLayout;
    private final CityAdapter mAdapter = new CityAdapter();
    private final RecyclerView mRecyclerView;
    private final List<Tab> mTabs = new ArrayList<>();
    /**
     * Holds the caller's list itself rather than a copy; adapter positions and onCityClick index
     * directly into it.
     */
    private List<? extends CityInterface> mCities = new ArrayList<>();
    /**
     * Index into mTabs of the level now being picked; set only by selectTab.
     */
    private int mCurrentTab;
    private OnItemClickListener mOnItemClickListener;
    private OnTabSelectedListener mOnTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(HORIZONTAL);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // Height 0 with weight 1 lets the list take all the space left under the tabs and the
        // divider.
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Three levels by default; a later setTabAmount call rebuilds the tabs.
        setTabAmount(3);
    }

    /**
     * Sets how many levels are picked; only the first tab shows until its level is chosen.
     */
    public void setTabAmount(int amount) {
        // Rebuilding discards every earlier pick because the new tabs start at the placeholder;
        // mCities is left as it was.
        mTabLayout.removeAllViews();
        mTabs.clear();
        for (int i = 0; i < amount; i++) {
            Tab tab = new Tab(i, createTabView(i));
            mTabs.add(tab);
            mTabLayout.addView(tab.mTextView);
        }
        selectTab(0);
    }

    /**
     * Shows the entries of the current level.
     */
    public void setCities(ArrayList<? extends CityInterface> cities) {
        // A null list becomes empty, so getItemCount and binding never dereference null.
        mCities = cities == null ? new ArrayList<CityInterface>() : cities;
        mAdapter.notifyDataSetChanged();
        // Scrolls back to the top so a new level doesn't open at the previous level's offset.
        mRecyclerView.scrollToPosition(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    private TextView createTabView(final int index) {
        TextView textView = new TextView(getContext());
        int padding = dp(12);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(UNSELECTED);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is captured when the tab is created and looked up in mTabs on each
                // click.
                Tab tab = mTabs.get(index);
                // Tapping the current tab only reports a reselect; selectTab doesn't run again.
                if (index == mCurrentTab) {
                    if (mOnTabSelectedListener != null) {
                        mOnTabSelectedListener.onTabReselected(AddressSelector.this, tab);
                    }
                    return;
                }
                // Going back keeps the picks of later tabs, which stay visible until a new pick at
                // this level resets them.
                selectTab(index);
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabSelected(AddressSelector.this, tab);
                }
            }
        });
        return textView;
    }

    /**
     * Makes a tab current; tabs after the last one reached stay hidden.
     */
    private void selectTab(int index) {
        mCurrentTab = index;
        for (Tab tab : mTabs) {
            tab.mTextView.setTextColor(tab.mIndex == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
        // Guards an index past the last tab, as with zero tabs, where nothing is shown.
        if (index < mTabs.size()) {
            mTabs.get(index).mTextView.setVisibility(VISIBLE);
        }
        for (int i = 0; i < mTabs.size(); i++) {
            // Only later tabs still showing the placeholder are hidden. With three tabs, after
            // picking a province and a city, tapping tab 0 leaves tab 1 with its city and visible,
            // while tab 2, still reading the placeholder, is hidden.
            if (i > index && UNSELECTED.contentEquals(mTabs.get(i).mTextView.getText())) {
                mTabs.get(i).mTextView.setVisibility(GONE);
            }
        }
    }

    private void onCityClick(int position) {
        CityInterface city = mCities.get(position);
        // Captured before selectTab moves mCurrentTab, so the listener gets the level that was
        // actually picked.
        int clickedTab = mCurrentTab;
        mTabs.get(clickedTab).mTextView.setText(city.getCityName());
        // On the last level the pick only renames its tab; the current tab stays the same.
        if (clickedTab + 1 < mTabs.size()) {
            // A new pick at this level invalidates the levels below it.
            for (int i = clickedTab + 1; i < mTabs.size(); i++) {
                mTabs.get(i).mTextView.setText(UNSELECTED);
            }
            selectTab(clickedTab + 1);
        }
        if (mOnItemClickListener != null) {
            // Reported after the tabs change, so a listener that reads the selector already sees
            // the next level as current; it receives the picked level and the row position.
            mOnItemClickListener.itemClick(this, city, clickedTab, position);
        }
    }

    /**
     * Converts dp to pixels and truncates: 15dp at density 2.75 is 41.25, which gives 41.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * onTabSelected fires only after selectTab has run for a different tab; onTabReselected fires
     * when the current tab is tapped again.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }

    /**
     * One level of the address; index 0 is the first level.
     */
    public static class Tab {
        private final int mIndex;
        private final TextView mTextView;

        Tab(int index, TextView textView) {
            mIndex = index;
            mTextView = textView;
        }

        public int getIndex() {
            return mIndex;
        }
    }

    /**
     * Rows are plain TextViews built in code with fixed padding and size, so no layout resource is
     * involved.
     */
    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setPadding(dp(15), dp(12), dp(15), dp(12));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(COLOR_NORMAL);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(textView) {
            };
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so it matches the current
                    // data; NO_POSITION, which occurs while the data is changing, is ignored.
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onCityClick(position);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mCities.get(position).getCityName());
        }

        @Override
        public int getItemCount() {
            // Follows mCities, so it changes only after setCities followed by
            // notifyDataSetChanged.
            return mCities.size();
        }
    }
}
