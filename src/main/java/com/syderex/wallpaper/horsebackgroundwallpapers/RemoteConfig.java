/*
 * Holds remote settings that pilgrim decodes with Gson from a stored JSON string. Fields missing
 * from that JSON keep Java defaults: null for strings and 0 for longs.
 */
package com.syderex.wallpaper.horsebackgroundwallpapers;

// Field names are the JSON keys read by Gson.
public class RemoteConfig {
    public long anal;
    public String architects;
    public long coast;
    public long graphic;

    public String ilango11;
    public String ilango12;
    public String ilango21;
    public String ilango22;
    public String ilango31;
    public String ilango32;
    /**
     * Of these fields, pilgrim reads only ilango41, which it passes to Rules as the
     * comma-separated rule string.
     */
    public String ilango41;
    public String ilango42;

    public String krishnamurthy;
    public String mammals;
    public long scopes;
    public String sesso;
    public long totals;
}
