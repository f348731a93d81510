/*
 * Runs once an ad tile is laid out. It finds where a 9:16 picture would sit inside the image view
 * and adds that gap to the tag overlay's top and right margins, plus 12dp and 4dp. It then has
 * Picasso load the ad image into the view.
 */
package com.ixtafen.crackscreen.adapter;

import android.widget.RelativeLayout;

import com.ixtafen.crackscreen.ad.jsonbean.AdJson;
import com.squareup.picasso.Picasso;

import me.lime.easyutilslibs.utils.ScreenUtils;

final class AdLayoutRunnable implements Runnable {

    private final AdAdapter adapter;
    private final AdAdapter.AdViewHolder holder;
    private final AdJson json;

    private AdLayoutRunnable(AdAdapter adapter, AdAdapter.AdViewHolder holder, AdJson json) {
        this.adapter = adapter;
        this.holder = holder;
        this.json = json;
    }

    public static Runnable create(AdAdapter adapter, AdAdapter.AdViewHolder holder, AdJson json) {
        return new AdLayoutRunnable(adapter, holder, json);
    }

    @Override
    public void run() {
        int oH = holder.image.getHeight();
        int oW = holder.image.getWidth();
        // Half of the space left around a 9:16 image inside the view
        int offsetX = 0;
        int offsetY = 0;
        // A view taller than 9:16 leaves bars above and below, otherwise the bars are at the
        // sides. Example: 456x900 gives 1.97 > 1.78, and offsetY = (int) (900 - 810.67) >> 1 = 89
        // >> 1 = 44.
        if (((float) oH / oW) > (16F / 9F)) {
            offsetY = (int) (oH - (oW * 16F) / 9F) >> 1;
        } else {
            // Example: 500x810 gives 1.62, and offsetX = (int) (500 - 455.63) >> 1 = 44 >> 1 = 22.
            offsetX = (int) (oW - (oH / 16F) * 9F) >> 1;
        }

        // The cast requires the tag image's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tagImage
                .getLayoutParams();
        params.setMargins(0,
                offsetY + ScreenUtils.dp2px(adapter.context, 12),
                offsetX + ScreenUtils.dp2px(adapter.context, 4),
                0);
        holder.tagImage.setLayoutParams(params);

        Picasso.with(adapter.context)
                .load(json.getImg())
                .into(holder.image);
    }
}
