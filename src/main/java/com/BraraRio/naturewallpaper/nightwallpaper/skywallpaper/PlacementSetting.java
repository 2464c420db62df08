package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

/**
 * One ad setting of the remote record (officer21, officer22, officer31, officer32), written as
 * "network,adUnitId,clickCap,impressionCap,startTime,duration,limit,restricted". Anything with
 * fewer parts, such as the default record's empty string, gives zeros and empty strings, so that
 * no ad is shown.
 */
public class PlacementSetting {
    public String network = "";
    public String adUnitId = "";
    public long clickCap;
    public long impressionCap;
    public long startTime;
    public long duration;
    public long limit;
    public long restricted;

    public PlacementSetting(String setting) {
        String[] parts = setting.split(",", -1);
        if (parts.length < 8) {
            return;
        }
        network = parts[0].trim();
        adUnitId = parts[1].trim();
        clickCap = Long.parseLong(parts[2].trim());
        impressionCap = Long.parseLong(parts[3].trim());
        startTime = Long.parseLong(parts[4].trim());
        duration = Long.parseLong(parts[5].trim());
        limit = Long.parseLong(parts[6].trim());
        restricted = Long.parseLong(parts[7].trim());
    }
}
