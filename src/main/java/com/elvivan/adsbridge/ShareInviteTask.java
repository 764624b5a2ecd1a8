/*
 * When run, logs a user invite through SdkFacade, copies the invite text to the clipboard and then
 * opens a share of the same text. All of this uses the activity held in AttributionState.
 */
package com.elvivan.adsbridge;

import attribution.AttributionState;

import model.InviteInfo;

import app.ads4.SdkFacade;

import strings.StringDecoder;

final class ShareInviteTask implements Runnable {
    final InviteInfo invite;

    ShareInviteTask(InviteInfo invite) {
        this.invite = invite;
    }

    @Override
    public void run() {
        // Any exception is printed and ends the remaining steps, so a failure while logging also
        // skips the copy and the share. A null invite is one such case.
        try {
            SdkFacade.getInstance().logUserInvite(
                    StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""));
            ShareHelper.copyToClipboard(AttributionState.activity, invite.inviteText, StringDecoder.decode(new byte[]{}, ""));
            ShareHelper.shareText(AttributionState.activity, null, invite.inviteText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
