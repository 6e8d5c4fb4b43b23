/*
 * Single-method callback that receives an operation as a plain string.
 */
package ir.symebex.zabanbaaz4000.interfaces;

public interface NotificationListener
{
    void onOperation(String operation);
}
