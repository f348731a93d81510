/*
 * Reads the SDK online parameter list_ad, parses it with the shared Gson as a JSON array of
 * AdJson, and sorts it by AdJson's order, highest weight first. The getters all read that one
 * sorted list.
 */
package com.ixtafen.crackscreen.ad.config;

import com.ew.sdk.SDKAgent;
import com.ixtafen.crackscreen.ad.jsonbean.AdJson;
import com.ixtafen.crackscreen.ad.util.GsonProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdConfig {
    private List<AdJson> ads;

    public AdConfig() {
        String json = SDKAgent.getOnlineParam("list_ad");
        Gson gson = GsonProvider.getGson();
        ads = gson.fromJson(json, new TypeToken<List<AdJson>>(){}.getType());
        // A missing or empty parameter gives an empty list.
        if(ads == null) ads = new ArrayList<>();
        Collections.sort(ads);
    }

    /**
     * The field itself is returned, so a caller that modifies the list changes what getAd and size
     * see.
     */
    public List<AdJson> getAds(){
        return ads;
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 to size()-1.
     */
    public AdJson getAd(int index){
        return ads.get(index);
    }

    public int size(){
        return ads.size();
    }
}
