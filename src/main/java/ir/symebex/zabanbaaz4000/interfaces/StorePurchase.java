/*
 * Purchase callbacks: one takes a title, price and diamond flag; the other takes a price and
 * count.
 */
package ir.symebex.zabanbaaz4000.interfaces;

public interface StorePurchase
{
    void setPurchase(String title,long price,boolean isDiamond);
    void setPurchaseTwoPlayer(long price,int count);
}
