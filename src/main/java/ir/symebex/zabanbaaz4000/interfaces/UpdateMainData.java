/*
 * Callbacks to refresh the coin, diamond, level and time-bar displays, and to set or clear a
 * countdown timer.
 */
package ir.symebex.zabanbaaz4000.interfaces;

public interface UpdateMainData
{
    void updateCoin();
    void updateDiamond();
    void updateLevel();
    void updateTimeBar();
    void setCountDownTimer(boolean enable, int time);
    void clearCountDownTimer();
}
