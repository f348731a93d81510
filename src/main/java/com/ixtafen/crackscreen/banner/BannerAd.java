/*
 * Describes one banner, either a bundled drawable (mode 1) or a remote image with package and
 * event (mode 2), and binds it into two ImageViews with Picasso. Each setter that picks a source
 * also resets mode, so the last call decides which branch bind takes. Clicks on the bound image
 * are reported through the stored OnAdClickListener.
 */
package com.ixtafen.crackscreen.banner;

import android.view.View;
import android.widget.ImageView;

import com.ixtafen.crackscreen.R;
import com.squareup.picasso.Picasso;

public class BannerAd {

    private short mode = 1;
    private String pkg;
    private String img;
    private String event;
    private int imageResId;
    /**
     * Package-private so that BannerClickListener can read it when a click arrives.
     */
    OnAdClickListener listener;

    public BannerAd(OnAdClickListener listener) {
        this.listener = listener;
    }

    public static BannerAd create(OnAdClickListener listener){
        return new BannerAd(listener);
    }

    public BannerAd setRemote(String pkg, String img, String event){
        this.pkg = pkg;
        this.img = img;
        this.mode = 2;
        this.event = event;
        return this;
    }

    public BannerAd setMode(short mode){
        this.mode = mode;
        return this;
    }

    public BannerAd setImageResId(int resId){
        this.imageResId = resId;
        this.mode = 1;
        return this;
    }

    public void bind(ImageView target, ImageView bg){
        // Any mode other than 2, including values set through setMode, takes the drawable branch,
        // and imageResId is 0 if setImageResId was never called.
        if(mode == 2){
            Picasso.with(target.getContext()).load(img).into(target);
            Picasso.with(target.getContext()).load(R.drawable.screen_main_ad).into(bg);
        }else{
            Picasso.with(target.getContext()).load(imageResId).into(target);
            Picasso.with(target.getContext()).load(R.drawable.screen_main).into(bg);
        }
        target.setOnClickListener(BannerClickListener.create(this));
    }

    public short getMode() {
        return mode;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getPkg() {
        return pkg;
    }

    public String getEvent() {
        return event;
    }

    public interface OnAdClickListener {
        void onAdClick(View v, BannerAd ad);
    }
}
