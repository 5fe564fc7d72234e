// Stand-in for the support library's DialogFragment, under the shrunk member names the app calls;
// it hands on to the platform's android.app.DialogFragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class DialogFragment extends android.app.DialogFragment {

    public final Activity i() {
        return getActivity();
    }

    public final Context j() {
        return getContext();
    }

    public final FragmentManager l() {
        return new FragmentManager(getFragmentManager());
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    /** show */
    public void a(FragmentManager manager, String tag) {
        show(manager.platform, tag);
    }

    /** setCancelable */
    public void b(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** dismiss */
    public void a() {
        dismiss();
    }
}
