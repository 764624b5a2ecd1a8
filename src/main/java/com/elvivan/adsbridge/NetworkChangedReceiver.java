/*
 * Broadcast receiver that registers itself for one decoded action in its constructor, so creating
 * it is enough to start receiving. On each broadcast it checks whether any network is connected,
 * prints and logs the result, and sends it as the string "true" or "false" to a Unity object
 * through UnitySendMessage. Any exception in that path is printed and swallowed.
 */
package com.elvivan.adsbridge;

import app.util.DebugLog;
import app.util.IntentFactory;

import R.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.unity3d.player.UnityPlayer;

/**
 * BroadCastReceiver：Handle if Internet status change
 */
public class NetworkChangedReceiver extends BroadcastReceiver
{


    public NetworkChangedReceiver(Context context)
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, ""));
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            boolean connected = IntentFactory.isAnyNetworkConnected(context);
            System.out.println(StringDecoder.decode(new byte[]{}, "") + connected);
            DebugLog.v(StringDecoder.decode(new byte[]{}, "") + connected);
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""), String.valueOf(connected));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

}
