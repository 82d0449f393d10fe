package com.syderex.wallpaper.horsebackgroundwallpapers;

public class Rules {
    long servedLimit;
    long mentioningLimit;
    long startingCount;
    long displayModuleCount;
    long maximumCount;
    long afterDelay;
    String adNetwork;
    String adId;

    // Parses a comma-separated rule string of at least eight fields; anything malformed yields all zeros.
    public Rules(String ruleString) {
        // Spaces inside each field are removed before parsing. Field order differs from
        // declaration order. For example, "3, 10,2,1,4,0,AbC,Key1" gives servedLimit 3,
        // afterDelay 10, mentioningLimit 2, startingCount 1, displayModuleCount 4, maximumCount 0,
        // adNetwork "abc", adId "Key1".
        String[] pieces = ruleString.split(",");
        if (pieces.length > 7) {
            if (isNumeric(pieces[0].replace(" ", "")) &&
                    isNumeric(pieces[1].replace(" ", "")) &&
                    isNumeric(pieces[2].replace(" ", "")) &&
                    isNumeric(pieces[3].replace(" ", "")) &&
                    isNumeric(pieces[4].replace(" ", "")) &&
                    isNumeric(pieces[5].replace(" ", ""))) {
                servedLimit = Long.parseLong(pieces[0].replace(" ", ""));
                afterDelay = Long.parseLong(pieces[1].replace(" ", ""));
                mentioningLimit = Long.parseLong(pieces[2].replace(" ", ""));
                startingCount = Long.parseLong(pieces[3].replace(" ", ""));
                displayModuleCount = Long.parseLong(pieces[4].replace(" ", ""));
                // A parsed displayModuleCount below 1 is raised to 1, so "0" or "-5" both become 1.
                if (displayModuleCount < 1) {
                    displayModuleCount = 1;
                }
                maximumCount = Long.parseLong(pieces[5].replace(" ", ""));

                // adNetwork is lowercased, but adId keeps its case.
                adNetwork = pieces[6].replace(" ", "").toLowerCase();
                adId = pieces[7].replace(" ", "");
            } else {
                servedLimit = 0;
                afterDelay = 0;
                mentioningLimit = 0;
                startingCount = 0;
                displayModuleCount = 0;
                maximumCount = 0;
                adNetwork = "";
                adId = "";
            }
        } else {
            servedLimit = 0;
            afterDelay = 0;
            mentioningLimit = 0;
            startingCount = 0;
            displayModuleCount = 0;
            maximumCount = 0;
            adNetwork = "";
            adId = "";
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
