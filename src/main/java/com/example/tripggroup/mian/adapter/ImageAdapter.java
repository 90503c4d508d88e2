/*
 * Adapter that shows one square image per GrideModel, sized from the window width passed in.
 * buildConvertView inflates the item layout, and buildHolder finds its ImageView and sets its size
 * and margins. bindViewDatas then fills it from one of three sources: a bitmap from Grid_img, a
 * drawable resource id, or a URL loaded through Glide with that resource as placeholder.
 */
package com.example.tripggroup.mian.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.example.tripggroup.base.adapter.HolderAdapter;
import com.example.tripggroup.mian.model.GrideModel;
import com.guilv.travel.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends HolderAdapter<GrideModel, ImageAdapter.ViewHolder> {

    /**
     * Untyped list that bindViewDatas reads by item position and casts to Bitmap, so its entries
     * must be Bitmaps at the same indexes as listData.
     */
    @SuppressWarnings("rawtypes")
    private ArrayList Grid_img;

    private int window_height;
    private int window_width;
    private Context mContext;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ImageAdapter(Context context, List<GrideModel> listData,
                        int window_w, int window_h, ArrayList Grid_img) {
        super(context, listData);
        this.mContext = context;
        this.listData = listData;
        this.window_height = window_h;
        this.window_width = window_w;
        this.Grid_img = Grid_img;
    }


    @Override
    public View buildConvertView(LayoutInflater inflater, GrideModel itemData, int position) {
        return inflate(R.layout.layout_gov_item);
    }

    @Override
    public ViewHolder buildHolder(View convertView, GrideModel itemData, int position) {
        ViewHolder holder = new ViewHolder();
        holder.imgStatus = (ImageView) convertView.findViewById(R.id.img);
        // Side of the square image is the window width less 120, halved; a 1080-pixel width gives
        // (1080 - 120) / 2 = 480.
        int signImgWidth = (window_width - 60 * 2) / 2;
        // These are LinearLayout params, so they only take effect if the ImageView's parent in
        // layout_gov_item is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(signImgWidth, signImgWidth);

        // Positions 0 and 2 get a left margin of 40 and every other position gets 20; all
        // positions get a top margin of 40.
        if (position == 0 || position == 2) {
            layoutParams.leftMargin = 40;
        } else {
            layoutParams.leftMargin = 20;
        }
        layoutParams.topMargin = 40;

        holder.imgStatus.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void bindViewDatas(ViewHolder holder, GrideModel itemData, int position) {
        // An empty URL means a local image. A non-empty Grid_img supplies the bitmap at the same
        // position; otherwise getId() is used as a drawable resource for the background.
        if (itemData.getImgURL().equals("")) {
            if (Grid_img != null && Grid_img.size() != 0) {
                holder.imgStatus.setImageBitmap((Bitmap) Grid_img.get(position));
            } else {
                holder.imgStatus.setBackgroundResource(itemData.getId());
            }
        } else {
            // For a remote image, getId() is shown as the placeholder until the download finishes,
            // and the result is then cross-faded in.
            Glide.with(mContext).load(itemData.getImgURL()).placeholder(itemData.getId())
                    .crossFade()
                    .into(new GlideDrawableImageViewTarget(holder.imgStatus) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                        }
                    });

        }

    }

    public static class ViewHolder {
        public ImageView imgStatus;
    }
}
