/*
 * Builds Rules from comma-separated strings and checks the eight fields: six numbers, then the
 * network and the ad id.
 */
package com.syderex.wallpaper.horsebackgroundwallpapers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Rule strings.
public class RulesTest {

    @Test
    public void aWellFormedRuleGivesItsEightFields() {
        // Spaces are dropped and the network is lowercased, so "Ad Mob" gives "admob" and "Key 1"
        // gives "Key1"; the fifth field's 0 comes back as displayModuleCount 1.
        Rules rules = new Rules("3, 10,2,1,0,4,Ad Mob,Key 1");
        assertEquals(3, rules.servedLimit);
        assertEquals(10, rules.afterDelay);
        assertEquals(2, rules.mentioningLimit);
        assertEquals(1, rules.startingCount);
        assertEquals(1, rules.displayModuleCount);
        assertEquals(4, rules.maximumCount);
        assertEquals("admob", rules.adNetwork);
        assertEquals("Key1", rules.adId);
    }

    @Test
    public void tooFewFieldsOrANonNumberInTheFirstSixGiveZeros() {
        // Only seven fields, or a non-number or an empty value in any of the first six, must give
        // zeros for the numbers and an empty network and id.
        for (String malformed : new String[]{"3,10,2,1,4,0,admob", "3,ten,2,1,4,0,admob,key", "3,10,2,one,4,0,admob,key",
                "3,10,2,1,four,0,admob,key", "3,10,2,1,4,,admob,key"}) {
            Rules rules = new Rules(malformed);
            assertEquals(0, rules.servedLimit + rules.afterDelay + rules.mentioningLimit + rules.startingCount + rules.displayModuleCount + rules.maximumCount);
            assertEquals("", rules.adNetwork + rules.adId);
        }
    }
}
