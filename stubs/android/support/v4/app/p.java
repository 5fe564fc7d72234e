// Stand-in for the support library's fragment pager adapter (shrunk name p): it adds its pages
// to the pager's container through the platform's FragmentManager and shows one at a time.
package android.support.v4.app;

import android.app.FragmentTransaction;

public abstract class p {
    private final FragmentManager fragmentManager;

    public p(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of a page. */
    public abstract Fragment a(int position);

    /** The page count. */
    public abstract int b();

    /** The title of a page. */
    public CharSequence c(int position) {
        return null;
    }

    /** Adds the pages not added yet to the container, and shows the given page alone. */
    public void showPage(int containerId, int position) {
        FragmentTransaction transaction = fragmentManager.platform.beginTransaction();
        for (int page = 0; page < b(); page++) {
            Fragment fragment = a(page);
            if (!fragment.isAdded()) {
                transaction.add(containerId, fragment);
            }
            if (page == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
    }
}
