// Stand-in for AMap's NaviType.
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
}
