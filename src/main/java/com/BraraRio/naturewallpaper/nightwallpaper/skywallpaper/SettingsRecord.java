package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

/**
 * The record stored at the database path: its version and the settings it carries.
 */
public class SettingsRecord {
    public long seventy;
    public AdSettings decrease;
}
