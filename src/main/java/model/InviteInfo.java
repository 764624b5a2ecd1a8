/*
 * Mutable holder of the invite text that ShareInviteTask copies and shares.
 */
package model;

public class InviteInfo {
    public String inviteText;
}
