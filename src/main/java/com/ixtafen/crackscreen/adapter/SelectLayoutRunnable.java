/*
 * After a select card is laid out, it measures the image and stores in the adapter how much height
 * or width lies outside a 9:16 area. It then pads the image by the adapter's ratios and hands the
 * image and background views to the BannerAd to bind.
 */
package com.ixtafen.crackscreen.adapter;

import com.ixtafen.crackscreen.banner.BannerAd;

final class SelectLayoutRunnable implements Runnable {
    private final SelectAdapter adapter;
    private final SelectAdapter.SelectViewHolder holder;
    private final BannerAd item;

    private SelectLayoutRunnable(SelectAdapter adapter, SelectAdapter.SelectViewHolder holder, BannerAd item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    public static Runnable create(SelectAdapter adapter, SelectAdapter.SelectViewHolder holder, BannerAd item) {
        return new SelectLayoutRunnable(adapter, holder, item);
    }

    @Override
    public void run() {
        int oH = holder.image.getHeight();
        int oW = holder.image.getWidth();
        // Unlike AdLayoutRunnable, the full excess is stored, not half. Example: 600x1200 gives
        // offsetY = (int) (1200 - 1066.67) = 133. Top padding is then (int) (1067 * 0.115) = 122
        // and bottom (int) (1067 * 0.155) = 165.
        if (((float) oH / oW) > (16F / 9F)) {
            adapter.offsetY = (int) (oH - ((oW * 16) / 9F));
            adapter.offsetX = 0;
        } else {
            adapter.offsetY = 0;
            // offsetX is stored, but the padding below uses the full width oW, so only offsetY
            // changes the result.
            adapter.offsetX = (int) (oW - (oH / 16F * 9F));
        }
        // Padding ratios: left, top, right, bottom
        holder.image.setPadding(
                (int) (oW * adapter.padLeftRatio),
                (int) ((oH - adapter.offsetY) * adapter.padTopRatio),
                (int) (oW * adapter.padRightRatio),
                (int) ((oH - adapter.offsetY) * adapter.padBottomRatio));

        item.bind(holder.image, holder.background);
    }
}
