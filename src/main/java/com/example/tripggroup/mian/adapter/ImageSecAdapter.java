/*
 * Adapter for tiles that each show an icon, a title and a subtitle on a rounded, coloured card
 * built from a GrideModel. buildHolder looks up the four views and sizes the RelativeLayout card
 * as a square from the window width. bindViewDatas then sets the icon, a fresh background drawable
 * in the model's colour, and both texts.
 */
package com.example.tripggroup.mian.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tripggroup.base.adapter.HolderAdapter;
import com.example.tripggroup.mian.model.GrideModel;
import com.guilv.travel.R;

import java.util.List;

public class ImageSecAdapter extends HolderAdapter<GrideModel, ImageSecAdapter.ViewHolder> {


    private int window_height;
    private int window_width;
    private Context mContext;

    public ImageSecAdapter(Context context, List<GrideModel> listData,
                           int window_w, int window_h) {
        super(context, listData);
        this.mContext = context;
        this.listData = listData;
        this.window_height = window_h;
        this.window_width = window_w;
    }


    @Override
    public View buildConvertView(LayoutInflater inflater, GrideModel itemData, int position) {
        return inflate(R.layout.layout_gov_sec_item);
    }

    @Override
    public ViewHolder buildHolder(View convertView, GrideModel itemData, int position) {
        ViewHolder holder = new ViewHolder();
        holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
        holder.imgStatus = (ImageView) convertView.findViewById(R.id.img);
        holder.text = (TextView) convertView.findViewById(R.id.text);
        holder.sub_text = (TextView) convertView.findViewById(R.id.sub_text);


        // The square side is (window_width - 120) / 2, so a width of 720 gives 300. The size goes
        // on the whole card rl, not on the icon.
        int signImgWidth = (window_width - 60 * 2) / 2;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(signImgWidth, signImgWidth);

        // Only positions 0, 2 and 4 get a left margin of 40; every other position, including 6 and
        // above, gets 20.
        if (position == 0 || position == 2 || position == 4) {
            layoutParams.leftMargin = 40;
        } else {
            layoutParams.leftMargin = 20;
        }
        layoutParams.topMargin = 40;

        holder.rl.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void bindViewDatas(ViewHolder holder, GrideModel itemData, int position) {
        holder.imgStatus.setBackgroundResource(itemData.getId());
        // A new drawable is built on each bind so that each card keeps its own colour. The 20
        // corner radius rounds the card, and getColor() supplies the fill colour.
        GradientDrawable gb = new GradientDrawable();
        //设置矩形
        gb.setShape(GradientDrawable.RECTANGLE);
        //设置渐变类型
        gb.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //设置圆角
        gb.setCornerRadius(20f);
        //设置颜色
        gb.setColor(itemData.getColor());
        holder.rl.setBackground(gb);

        holder.text.setText(itemData.getTitle());
        holder.sub_text.setText(itemData.getSub_title());
    }

    public static class ViewHolder {
        public RelativeLayout rl;
        public ImageView imgStatus;
        public TextView text;
        public TextView sub_text;
    }
}
