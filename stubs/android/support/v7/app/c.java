// Stand-in for the support library's activity base (shrunk name c); it hands on to the
// platform's Activity, FragmentManager and ActionBar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class c extends Activity {

    /** The support FragmentManager. */
    public FragmentManager e() {
        return new FragmentManager(getFragmentManager());
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar that setSupportActionBar installed. */
    public ActionBar f() {
        return new ActionBar(getActionBar());
    }
}
