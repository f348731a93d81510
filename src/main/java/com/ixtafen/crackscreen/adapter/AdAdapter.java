/*
 * Shows AdJson ads as portrait 9:16 tiles, each half the screen width minus 64dp. Binding posts an
 * AdLayoutRunnable to the image, which places the tag overlay and loads the picture. It also
 * attaches an AdClickListener that opens the ad's URL. The context field is package-visible
 * because both helpers read it.
 */
package com.ixtafen.crackscreen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtafen.crackscreen.R;
import com.ixtafen.crackscreen.ad.jsonbean.AdJson;

import java.util.List;

import me.lime.easyutilslibs.utils.ScreenUtils;

public class AdAdapter extends RecyclerView.Adapter<AdAdapter.AdViewHolder> {

    Context context;

    private List<AdJson> ads;

    private int itemWidth;

    public AdAdapter(Context context, List<AdJson> ads) {
        this.context = context;
        this.ads = ads;
        // The shift by one halves the space left after 64dp. Example: on a 1080px screen where
        // 64dp is 168px, (1080 - 168) >> 1 gives 456px per tile.
        itemWidth = ((ScreenUtils.getScreenWidth(context)
                - ScreenUtils.dp2px(context, 64)) >> 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_more, parent, false);

        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = itemWidth;
        // Height keeps the 9:16 ratio, so a 456px width gives 456 * 16 / 9 = 810.67, truncated to
        // 810px.
        params.height = (int) ((itemWidth * 16F) / 9F);
        itemView.setLayoutParams(params);

        return new AdViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, int position) {
        final AdJson json = ads.get(position);

        // Posting to the image defers the work until after layout, so the runnable can read the
        // image's measured size.
        holder.image.post(AdLayoutRunnable.create(this, holder, json));

        holder.image.setOnClickListener(AdClickListener.create(this, json));
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {

        ImageView image, tagImage;

        public AdViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.im_img);
            tagImage = itemView.findViewById(R.id.im_img_tag);
        }

    }
}
