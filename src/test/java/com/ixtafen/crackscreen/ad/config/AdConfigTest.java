/*
 * Checks that AdConfig builds its ad list from the sdk.online.list_ad system property, sorted
 * heaviest weight first, and that a missing or empty value yields no ads.
 */
package com.ixtafen.crackscreen.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class AdConfigTest {

    @After
    public void clearList() {
        // Cleared after each test so a list set in one test never leaks into the missing-list
        // check.
        System.clearProperty("sdk.online.list_ad");
    }

    @Test
    public void listIsParsedHeaviestFirst() {
        // Weights 2, 7 and 4 sort to b, c, a, so a's event sits at index 2.
        System.setProperty("sdk.online.list_ad", "[{pkg:'a',img:'i',weight:2,event:'ea'},"
                + "{pkg:'b',weight:7},{pkg:'c',weight:4}]");
        AdConfig config = new AdConfig();
        assertEquals(3, config.size());
        assertEquals("b", config.getAd(0).getPkg());
        assertEquals("c", config.getAd(1).getPkg());
        assertEquals("ea", config.getAd(2).getEvent());
        assertEquals("https://play.google.com/store/apps/details?id=b", config.getAd(0).pkg2Url());
    }

    @Test
    public void missingOrEmptyListIsEmpty() {
        assertTrue(new AdConfig().getAds().isEmpty());
        System.setProperty("sdk.online.list_ad", "");
        assertEquals(0, new AdConfig().size());
    }
}
