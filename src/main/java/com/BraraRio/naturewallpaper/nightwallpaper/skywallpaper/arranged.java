package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

/**
 * One ad setting of the remote record (officer21, officer22, officer31, officer32), written as
 * "network,adUnitId,clickCap,impressionCap,startTime,duration,limit,restricted". Anything with
 * fewer parts, such as the default record's empty string, gives zeros and empty strings, so that
 * no ad is shown.
 */
public class arranged {
    public String tools = "";
    public String induction = "";
    public long landlords;
    public long chassis;
    public long cert;
    public long debugger;
    public long today;
    public long hang;

    public arranged(String setting) {
        String[] parts = setting.split(",", -1);
        if (parts.length < 8) {
            return;
        }
        tools = parts[0].trim();
        induction = parts[1].trim();
        landlords = Long.parseLong(parts[2].trim());
        chassis = Long.parseLong(parts[3].trim());
        cert = Long.parseLong(parts[4].trim());
        debugger = Long.parseLong(parts[5].trim());
        today = Long.parseLong(parts[6].trim());
        hang = Long.parseLong(parts[7].trim());
    }
}
