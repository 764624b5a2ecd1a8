/*
 * Sets ShareHelper.shareDone to true when ShareHelper's delayed post fires.
 */
package com.elvivan.adsbridge;

final class ShareDelayTask implements Runnable
{
    @Override
    public void run()
    {
        ShareHelper.shareDone = true;
    }
}
