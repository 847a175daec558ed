package com.solrinor.shoppingguide.util;

import android.os.CountDownTimer;

/**
 * Countdown of a rush item: onTick every interval until the time is up, then onFinish.
 */
public abstract class RushCountDownTimer extends CountDownTimer {

    /**
     * Both values are in milliseconds, as CountDownTimer takes them; subclasses supply onTick and
     * onFinish.
     */
    public RushCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
