package com.syderex.wallpaper.horsebackgroundwallpapers;

public class Rules {
    long fathersLimit;
    long hifiLimit;
    long mutualA;
    long mutualB;
    long mutualC;
    long seminaryLimit;
    String harjeetKey;
    String seminaryKey;

    // Parses a comma-separated rule string of at least eight fields; anything malformed yields all zeros.
    public Rules(String ruleString) {
        // Spaces inside each field are removed before parsing. Field order differs from
        // declaration order. For example, "3, 10,2,1,4,0,AbC,Key1" gives fathersLimit 3,
        // seminaryLimit 10, hifiLimit 2, mutualA 1, mutualB 4, mutualC 0, harjeetKey "abc",
        // seminaryKey "Key1".
        String[] pieces = ruleString.split(",");
        if (pieces.length > 7) {
            if (isNumeric(pieces[0].replace(" ", "")) &&
                    isNumeric(pieces[1].replace(" ", "")) &&
                    isNumeric(pieces[2].replace(" ", "")) &&
                    isNumeric(pieces[3].replace(" ", "")) &&
                    isNumeric(pieces[4].replace(" ", "")) &&
                    isNumeric(pieces[5].replace(" ", ""))) {
                fathersLimit = Long.parseLong(pieces[0].replace(" ", ""));
                seminaryLimit = Long.parseLong(pieces[1].replace(" ", ""));
                hifiLimit = Long.parseLong(pieces[2].replace(" ", ""));
                mutualA = Long.parseLong(pieces[3].replace(" ", ""));
                mutualB = Long.parseLong(pieces[4].replace(" ", ""));
                // A parsed mutualB below 1 is raised to 1, so "0" or "-5" both become 1.
                if (mutualB < 1) {
                    mutualB = 1;
                }
                mutualC = Long.parseLong(pieces[5].replace(" ", ""));

                // harjeetKey is lowercased, but seminaryKey keeps its case.
                harjeetKey = pieces[6].replace(" ", "").toLowerCase();
                seminaryKey = pieces[7].replace(" ", "");
            } else {
                fathersLimit = 0;
                seminaryLimit = 0;
                hifiLimit = 0;
                mutualA = 0;
                mutualB = 0;
                mutualC = 0;
                harjeetKey = "";
                seminaryKey = "";
            }
        } else {
            fathersLimit = 0;
            seminaryLimit = 0;
            hifiLimit = 0;
            mutualA = 0;
            mutualB = 0;
            mutualC = 0;
            harjeetKey = "";
            seminaryKey = "";
        }
    }

    /**
     * True only for text Long.parseLong accepts: an optional sign and digits within long range.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
