package com.syderex.wallpaper.horsebackgroundwallpapers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Rule strings (job 12).
public class RulesTest {

    @Test
    public void aWellFormedRuleGivesItsEightFields() {
        Rules rules = new Rules("3, 10,2,1,0,4,Ad Mob,Key 1");
        assertEquals(3, rules.fathersLimit);
        assertEquals(10, rules.seminaryLimit);
        assertEquals(2, rules.hifiLimit);
        assertEquals(1, rules.mutualA);
        assertEquals(1, rules.mutualB);
        assertEquals(4, rules.mutualC);
        assertEquals("admob", rules.harjeetKey);
        assertEquals("Key1", rules.seminaryKey);
    }

    @Test
    public void tooFewFieldsOrANonNumberInTheFirstSixGiveZeros() {
        for (String malformed : new String[]{"3,10,2,1,4,0,admob", "3,ten,2,1,4,0,admob,key", "3,10,2,one,4,0,admob,key",
                "3,10,2,1,four,0,admob,key", "3,10,2,1,4,,admob,key"}) {
            Rules rules = new Rules(malformed);
            assertEquals(0, rules.fathersLimit + rules.seminaryLimit + rules.hifiLimit + rules.mutualA + rules.mutualB + rules.mutualC);
            assertEquals("", rules.harjeetKey + rules.seminaryKey);
        }
    }
}
