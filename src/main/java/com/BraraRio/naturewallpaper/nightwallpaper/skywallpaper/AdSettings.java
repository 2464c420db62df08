package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

/**
 * Plain data holder with public mutable fields and no defaults beyond Java's zero and null.
 */
public class AdSettings {
    public String primaryAlias;
    public String secondaryAlias;
    public String tertiaryAlias;
    public String quaternaryAlias;
    public String nextId;
    public long count;
    public long startTime;
    public long endTime;
    public long size;
    public long interval;
    public String primaryName;
    public String secondaryName;
    public String tertiaryName;
    public String quaternaryName;
    public String primaryName11;
    public String description;
    public String subtitle;
}
