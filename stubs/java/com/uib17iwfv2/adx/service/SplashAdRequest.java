// Stand-in for the ad exchange SDK, which is not rebuilt here: what a splash ad is asked for with.
package com.uib17iwfv2.adx.service;

public class SplashAdRequest {
    String bannerId;
    int bannerHidePercent;
    String interId;
    int resLogo;
    boolean alwayShowAd;

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerHidePercent(int bannerHidePercent) {
        this.bannerHidePercent = bannerHidePercent;
    }

    public void setInterId(String interId) {
        this.interId = interId;
    }

    public void setResLogo(int resLogo) {
        this.resLogo = resLogo;
    }

    public void setAlwayShowAd(boolean alwayShowAd) {
        this.alwayShowAd = alwayShowAd;
    }
}
