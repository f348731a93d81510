/*
 * Lists BannerAd items as cards 56% of the screen wide. Each bind posts a SelectLayoutRunnable,
 * which pads the image using this adapter's ratios and offset fields and then lets the BannerAd
 * fill the image and background views. offsetX and offsetY belong to the adapter, not to an item,
 * and each run overwrites them. They therefore hold the values of whichever item was laid out
 * last.
 */
package com.ixtafen.crackscreen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtafen.crackscreen.R;
import com.ixtafen.crackscreen.banner.BannerAd;

import java.util.List;

import me.lime.easyutilslibs.utils.ScreenUtils;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.SelectViewHolder> {

    private Context context;
    private List<BannerAd> items;
    private int itemWidth;

    /**
     * Written by SelectLayoutRunnable just before it reads them. They are not kept per item.
     */
    int offsetX, offsetY;
    /**
     * Padding of the image inside its frame, as parts of its width and height. SelectLayoutRunnable
     * applies them.
     */
    final float padLeftRatio = 0.097087376F, padRightRatio = 0.10873786F,
            padBottomRatio = 0.155F, padTopRatio = 0.115F;
    /**
     * Only the most recently inflated item view is held here.
     */
    private View itemView;

    public SelectAdapter(Context context, List<BannerAd> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // RecyclerView attaches its adapter before creating holders, so this width is set before
        // onCreateViewHolder reads it. Until then it is 0. Example: a 1080px screen gives (int)
        // 604.8 = 604px.
        itemWidth = (int) (ScreenUtils.getScreenWidth(recyclerView.getContext()) * 0.56F);
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_select, parent, false);

        // The cast works because inflating with the RecyclerView as parent gives the view
        // RecyclerView.LayoutParams. Only the width is forced; the height comes from the layout.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.width = itemWidth;
        itemView.setLayoutParams(params);

        return new SelectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectViewHolder holder, int position) {
        final BannerAd item = items.get(position);

        // Deferred so the runnable sees the image's measured width and height.
        holder.image.post(SelectLayoutRunnable.create(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView background;

        public SelectViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_select_img);
            background = itemView.findViewById(R.id.item_select_img_bg);
        }

    }
}
