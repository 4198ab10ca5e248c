/*
 * Feeds a list view with one text row per string of the given array. It inflates the about_item
 * layout and caches the title view in a holder, so recycled rows only need their text replaced.
 */
package com.dallalix.IpcMc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalix.IpcMc.main.R;

/**
 * About ListView适配器
 * 
 */
public class AboutListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Its length is the row count, and each entry is shown as the row text as it stands.
     */
    private String[] mAboutList;

    public AboutListAdapter(Context context, String[] aboutlist) {
        mContext = context;
        mAboutList = aboutlist;
    }

    @Override
    public int getCount() {
        return mAboutList.length;
    }

    @Override
    public Object getItem(int position) {
        return mAboutList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup vg) {
        ViewHolder aboutViewHolder;

        // A null view means there is nothing to recycle, so a row is inflated and its holder is
        // stored as the tag that later passes read back.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.about_item, null);
            aboutViewHolder = new ViewHolder();
            aboutViewHolder.tv_about_item_title = (TextView)view.findViewById(R.id.tv_about_list_item_title);
            view.setTag(aboutViewHolder);
        } else {
            aboutViewHolder = (ViewHolder)view.getTag();
        }

        // 设置列表内容
        aboutViewHolder.tv_about_item_title.setText(mAboutList[position]);
        return view;
    }

    private static class ViewHolder {
        TextView tv_about_item_title;
    }
}
