/*
 * Two-method callback that refreshes the shown coin and diamond values.
 */
package ir.symebex.zabanbaaz4000.interfaces;

public interface UpdateStartData
{
    void updateCoin();
    void updateDiamond();
}
