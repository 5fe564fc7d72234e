// Stand-in for the support library's ActionBar; it hands on to the platform's.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar platform;

    ActionBar(android.app.ActionBar platform) {
        this.platform = platform;
    }

    /** show */
    public void b() {
        platform.show();
    }
}
