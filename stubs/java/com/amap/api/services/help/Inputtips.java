// Stand-in for AMap's Inputtips: only its listener type is used (no tips are ever requested).
package com.amap.api.services.help;

import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
