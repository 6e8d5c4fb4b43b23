/*
 * Callbacks to refresh the coin and diamond displays, either directly or animated from an old
 * value to a new one.
 */
package ir.symebex.zabanbaaz4000.interfaces;

public interface UpdateCoinDiamond
{
    void updateCoin();
    void updateDiamond();
    void updateCoinAnimate(int old_coin,int new_coin);
    void updateDiamondAnimate(long old_diamond,long new_diamond);
}
