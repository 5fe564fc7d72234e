package com.quarotia.drbattery;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.bat.lifebattery.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main activity of the Application.
 * This activity implements two views, each of them has its own fragment
 *
 * @see BatteryCalibrationFragment
 * @see BatteryInfoFragment
 */

public class MainActivity extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Titles of the two fragment contained in this activity
     */
    private String homeTitle = "";
    private String infoTitle = "";
    boolean backPressedOnce = false;

    ///
    // The ad has to be added on the layout activity_main.xml and relate to this variable
    ///
    public AdView adView;

    /**
     * Set the view pagers and register the fragments
     *
     * @param viewPager View Pager that handle the fragments to display
     * @see BatteryCalibrationFragment
     * @see BatteryInfoFragment
     */

    public void setupViewPager(ViewPager viewPager){

        Resources res = getResources();
        homeTitle = res.getString(R.string.home);
        infoTitle = res.getString(R.string.info);

        // The fragment manager passed here comes from getSupportFragmentManager(); each added
        // fragment becomes one page, in insertion order.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Page order follows the order of addFragment calls: calibration is page 0, info is page
        // 1.
        adapter.addFragment(new BatteryCalibrationFragment(), homeTitle);
        adapter.addFragment(new BatteryInfoFragment(), infoTitle);

        viewPager.setAdapter(adapter);
    }


    /**
     * Adapter for the Fragments that are displayed by means of tabs
     */
    static class TabPagerAdapter extends FragmentPagerAdapter{

        /**
         * Both lists grow together in addFragment, so index i in one always matches index i in the
         * other.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Throws IndexOutOfBoundsException if position is outside the pages added so far.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }


        @Override
        public int getCount() {
            // The page count is the number of fragments added; zero pages before any addFragment
            // call.
            return fragments.size();
        }

        /**
         * @param position Position of the fragment
         * @return A CharSequence representing the title of the current fragment
         */

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are taken from the same index as the fragment, so tab labels stay aligned
            // with pages.
            return titles.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        // A second back press within the window falls through to the normal back handling and
        // leaves the activity.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // The first press only arms the flag and shows a hint; nothing is closed yet.
        this.backPressedOnce = true;

        Toast.makeText(this, R.string.twiceclicktxt, Toast.LENGTH_SHORT).show();
        // The handler is bound to the main looper, so the reset runs on the UI thread after 2000
        // ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Once the window expires a later press is treated as a first press again.
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ///
        // ViewPager tabViewPager must be implemented in the layout with android:id="@+id/pager"
        ///
        ViewPager tabViewPager = (ViewPager) findViewById(R.id.pager);
        ///
        // TabLayout tabsLayout must be imported from the design support library and be
        // implemented in the layout with android:id="@+id/tabs"
        ///
        TabLayout tabsLayout = (TabLayout) findViewById(R.id.tabs);
        // The adapter must be set before setupWithViewPager, which reads tab titles from it.
        setupViewPager(tabViewPager);
        tabsLayout.setupWithViewPager(tabViewPager);


        // Runs after the pager and tabs are wired, before the ad is requested.
        getSupportActionBar().show();

        // Reference to the layout ad implementation
        adView = (AdView) findViewById(R.id.adView);

        // A default request with no targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading ads
        adView.loadAd(adRequest);
    }
}
