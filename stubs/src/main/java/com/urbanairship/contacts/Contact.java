// Stand-in for Urban Airship's Contact (library not served by Maven Central): keeps the named user
// the app identifies; there is no Airship server to send it to.
package com.urbanairship.contacts;

public class Contact {

    private volatile String namedUserId;

    /** identify */
    public void O(String namedUserId) {
        this.namedUserId = namedUserId;
    }

    /** reset */
    public void Q() {
        this.namedUserId = null;
    }

    public String getNamedUserId() {
        return namedUserId;
    }
}
