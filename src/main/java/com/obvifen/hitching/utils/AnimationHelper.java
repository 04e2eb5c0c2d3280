package com.obvifen.hitching.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
    /**
     * 摇晃view，晃动次数为 4
     *
     * @param view 待执行动画的view
     */
    public  static void startAnimation(View view) {
        view.startAnimation(shakeAnimation(4));
    }

    /**
     * 利用 translate 动画配合 CycleInterpolator 实现上下晃动效果，
     * shakes=4 那么动画就是晃动4次
     *
     * @param shakes 晃动次数
     * @return translateAnimation 动画
     */
    public static Animation shakeAnimation(int shakes) {
        //纵向位移 0 到 5 像素
        Animation translateAnimation = new TranslateAnimation(0f, 0f, 0f, 5f);
        // CycleInterpolator maps progress to sin(2π·shakes·t), so the view swings between -5 and
        // +5 px. With shakes=4 over 1000 ms, each full swing takes 250 ms.
        translateAnimation.setInterpolator(new CycleInterpolator(shakes));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

}
