package com.syderex.wallpaper.horsebackgroundwallpapers;

// The database record at healthier + fulfill: the config version (child "yeah") and the config.
public class formulas {
    public long yeah;
    public RemoteConfig tackle;
}
