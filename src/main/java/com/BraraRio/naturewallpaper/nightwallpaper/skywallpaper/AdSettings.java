/*
 * Plain data holder with twelve public String fields and five public long fields and no methods,
 * so unset fields stay null or zero.
 */
package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

public class AdSettings {
    public String damian;
    public String sarat;
    public String successor;
    public String buckingham;
    public String officer11;
    public long mysteries;
    public long inlet;
    public long buried;
    public long scuba;
    public long somdev;
    public String officer12;
    public String officer21;
    public String officer22;
    public String officer31;
    public String officer32;
    public String officer41;
    public String officer42;
}
