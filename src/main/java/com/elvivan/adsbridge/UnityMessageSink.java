/*
 * MessageSink that forwards each message to Unity through UnityPlayer.UnitySendMessage. The target
 * GameObject name and the method name both come from decoded strings, and the message is passed
 * unchanged.
 */
package com.elvivan.adsbridge;

import messaging.MessageSink;

import strings.StringDecoder;

import com.unity3d.player.UnityPlayer;

class UnityMessageSink implements MessageSink {
    final UnityPlayerActivity activity;

    UnityMessageSink(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityMessage(String message) {
        UnityPlayer.UnitySendMessage(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                message);
    }
}
