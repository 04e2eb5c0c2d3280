// Stand-in for AMap's NaviInfo: what remains of the current step, metres and seconds.
package com.amap.api.navi.model;

public class NaviInfo {
    private final int curStepRetainDistance;
    private final int curStepRetainTime;

    public NaviInfo(int curStepRetainDistance, int curStepRetainTime) {
        this.curStepRetainDistance = curStepRetainDistance;
        this.curStepRetainTime = curStepRetainTime;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public int getCurStepRetainTime() {
        return curStepRetainTime;
    }
}
