// Stand-in for the support library's Fragment, under the shrunk member names the app calls;
// it hands on to the platform's android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {

    /** The hosting activity. */
    public final Activity i() {
        return getActivity();
    }

    public final Resources k() {
        return getResources();
    }

    public final FragmentManager l() {
        return new FragmentManager(getFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        s();
    }

    /** onCreate hook. */
    public void b(Bundle savedInstanceState) {
    }

    /** onActivityCreated hook. */
    public void d(Bundle savedInstanceState) {
    }

    /** onResume hook. */
    public void s() {
    }
}
