/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.common;

/** Roles are bit flags; a user may hold several. */
public class RoleType {
    public static final int ROLE_HOST = 1;
    public static final int ROLE_PRESENTOR = 2;
    public static final int ROLE_PANELIST = 4;
    public static final int ROLE_ATTENDEE = 8;
    public static final int ROLE_ASSISTANT = 16;

    public static boolean isPanelist(int role) {
        return (role & ROLE_PANELIST) != 0;
    }

    public static boolean isPresentor(int role) {
        return (role & ROLE_PRESENTOR) != 0;
    }
}
