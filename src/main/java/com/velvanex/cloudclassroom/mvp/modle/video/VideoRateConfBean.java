/*
 * Holds the video_rate_conf object of the video detail payload via Gson: five slots, rate_p1 to
 * rate_p5, each decoded into a VideoRateConfSecondBean. The same five key names appear as int
 * fields in VideoDetailBean.videoRate.
 */
package com.velvanex.cloudclassroom.mvp.modle.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoRateConfBean implements Serializable {

    /**
     * Any slot whose key is missing from the JSON stays null; the five getters return the held
     * reference directly, so callers check each one.
     */
    @SerializedName("rate_p1")
    private VideoRateConfSecondBean rateP1;
    @SerializedName("rate_p2")
    private VideoRateConfSecondBean rateP2;
    @SerializedName("rate_p3")
    private VideoRateConfSecondBean rateP3;
    @SerializedName("rate_p4")
    private VideoRateConfSecondBean rateP4;
    @SerializedName("rate_p5")
    private VideoRateConfSecondBean rateP5;

    public VideoRateConfSecondBean getRateP1() {
        return rateP1;
    }

    public void setRateP1(VideoRateConfSecondBean rateP1) {
        this.rateP1 = rateP1;
    }

    public VideoRateConfSecondBean getRateP2() {
        return rateP2;
    }

    public void setRateP2(VideoRateConfSecondBean rateP2) {
        this.rateP2 = rateP2;
    }

    public VideoRateConfSecondBean getRateP3() {
        return rateP3;
    }

    public void setRateP3(VideoRateConfSecondBean rateP3) {
        this.rateP3 = rateP3;
    }

    public VideoRateConfSecondBean getRateP4() {
        return rateP4;
    }

    public void setRateP4(VideoRateConfSecondBean rateP4) {
        this.rateP4 = rateP4;
    }

    public VideoRateConfSecondBean getRateP5() {
        return rateP5;
    }

    public void setRateP5(VideoRateConfSecondBean rateP5) {
        this.rateP5 = rateP5;
    }

}
