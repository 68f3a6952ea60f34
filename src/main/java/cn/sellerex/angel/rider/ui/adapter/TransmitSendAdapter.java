/*
 * Adapts a list of strings to a popup list and highlights one row. getView reuses recycled rows
 * and keeps each row's TextView in the view tag, so the lookup runs once per row. The highlight
 * comes from comparing each position with checkItemPosition. setCheckItem changes that position
 * and redraws the visible rows. The list is kept by reference, so later changes to the caller's
 * list appear after a redraw.
 */
package cn.sellerex.angel.rider.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sellerex.angel.rider.R;

import java.util.List;

/**
 * Option list shown in a drop-down menu popup. The checked option is drawn in the accent colour;
 * the first option starts checked because it is the filter in effect when the screen opens.
 */
public class TransmitSendAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * An index outside the list leaves every row in the normal colour.
     */
    private int checkItemPosition = 0;

    public TransmitSendAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 设置选中项并刷新列表
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Rebinding the visible rows clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView mText;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_transmit_send, parent, false);
            mText = convertView.findViewById(R.id.tv_transmit_send_text);
            // Caching the TextView in the tag lets a recycled row skip findViewById.
            convertView.setTag(mText);
        } else {
            mText = (TextView) convertView.getTag();
        }
        mText.setText(list.get(position));
        // Both branches set a colour because a recycled row keeps whatever colour it last had.
        if (position == checkItemPosition) {
            mText.setTextColor(ContextCompat.getColor(context, R.color.color_orange));
        } else {
            mText.setTextColor(ContextCompat.getColor(context, R.color.color_text_dark));
        }
        return convertView;
    }
}
