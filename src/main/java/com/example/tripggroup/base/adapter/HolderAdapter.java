package com.example.tripggroup.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter that builds a row and its holder once and binds the item on every getView.
 */
public abstract class HolderAdapter<T, H> extends BaseAdapter {

    protected List<T> listData;
    private final LayoutInflater inflater;

    public HolderAdapter(Context context, List<T> listData) {
        this.listData = listData;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public T getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        H holder;
        if (convertView == null) {
            convertView = buildConvertView(inflater, item, position);
            holder = buildHolder(convertView, item, position);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        bindViewDatas(holder, item, position);
        return convertView;
    }

    protected View inflate(int layoutRes) {
        return inflater.inflate(layoutRes, null);
    }

    public abstract View buildConvertView(LayoutInflater inflater, T itemData, int position);

    public abstract H buildHolder(View convertView, T itemData, int position);

    public abstract void bindViewDatas(H holder, T itemData, int position);
}
