/*
 * Holds one ad entry as parsed from JSON, with its package name, image, weight and event, and
 * setters that return this for chaining. Its natural order puts higher weights first, which
 * AdConfig relies on when sorting.
 */
package com.ixtafen.crackscreen.ad.jsonbean;

import java.io.Serializable;

public class AdJson implements Serializable, Comparable<AdJson> {
    private String pkg;
    private String img;
    private int weight;
    private String event;

    public String getPkg() {
        return pkg;
    }

    public AdJson setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public String getImg() {
        return img;
    }

    public AdJson setImg(String img) {
        this.img = img;
        return this;
    }

    public int getWeight() {
        return weight;
    }

    public AdJson setWeight(int weight) {
        this.weight = weight;
        return this;
    }

    public String getEvent() {
        return event;
    }

    public AdJson setEvent(String event) {
        this.event = event;
        return this;
    }

    @Override
    public int compareTo(AdJson adJson) {
        // Descending by weight: if this weight is 3 and the other is 7, the result is 7-3=4, so
        // this entry sorts after the weight-7 one.
        return adJson.getWeight() - weight;
    }

    public String pkg2Url() {
        // A null pkg is concatenated as the text null.
        return "https://play.google.com/store/apps/details?id=" + pkg;
    }
}
