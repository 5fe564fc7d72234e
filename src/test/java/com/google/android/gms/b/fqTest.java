/*
 * Checks which renderer fq.a is expected to return for each mix of response flags and ad manager,
 * and that the renderer it returns has already been started. Every call goes through choose, which
 * builds a fresh response and passes rendered::add as the render listener. The list rendered
 * therefore grows by one for each renderer that handed over a rendered ad. The static switches in
 * aq and jm, together with the video defaults held by the test, steer the last choice.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.ads.internal.b;
import com.google.android.gms.ads.internal.q;
import com.google.android.gms.ads.internal.request.AdResponseParcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class fqTest {
    /**
     * Receives every gx that a started renderer hands to its listener; hl.e() adds exactly one.
     */
    private final List<gx> rendered = new ArrayList<>();
    /**
     * Shared by all choose calls in a test, so setting k().e once affects every later choice.
     */
    private final ii videoDefaults = new ii();

    /**
     * Sets only the three response flags; the other arguments are fresh, empty objects that the
     * choice just passes on.
     */
    private hl choose(b adManager, boolean h2, boolean t, boolean p) {
        gx.a_2 response = new gx.a_2();
        response.b = new AdResponseParcel();
        response.b.h_2 = h2;
        response.b.t = t;
        response.b.p = p;
        // The method reference rendered::add serves as the render listener, so fq.a_2 is used here
        // as a single-method type taking a gx.
        return new fq().a(RuntimeEnvironment.getApplication(), adManager, response, new k(), videoDefaults,
                new du(), rendered::add, new az());
    }

    @Test
    public void theFirstFlagThatHoldsPicksTheRendererWhichIsStarted() {
        // With h_2 set, ft is expected whatever t and p say, so h_2 is checked first.
        hl renderer = choose(new q(), true, true, true);
        assertSame(ft.class, renderer.getClass());
        // One entry shows that the chosen renderer was started by the time fq.a returned.
        assertEquals(1, rendered.size());
        // The choice is logged through hf, which writes to android.util.Log, where ShadowLog
        // captures it; the newest entry is read.
        assertEquals("AdRenderer: " + ft.class.getName(), ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);

        // h_2 off and t on with a q manager leads to fu, ahead of p.
        assertSame(fu.class, choose(new q(), false, true, true).getClass());
        assertSame(fo.class, choose(null, false, false, true).getClass());
        // With all three flags off, fr is the default.
        assertSame(fr.class, choose(null, false, false, false).getClass());

        // The fs branch is expected only when the aq.U flag is on, jm.e() holds, jm.g() does not,
        // and the video defaults' e flag is set.
        aq.U.on = true;
        jm.eHolds = true;
        jm.gHolds = false;
        videoDefaults.k().e = true;
        assertSame(fs.class, choose(null, false, false, false).getClass());
        // Turning jm.g() on alone sends the same response back to fr.
        jm.gHolds = true;
        assertSame(fr.class, choose(null, false, false, false).getClass());
        // Six choose calls succeeded in this test, and each started its renderer once, so the
        // count is 6.
        assertEquals(6, rendered.size());
    }

    @Test
    public void aNativeResponseNeedsTheNativeAdManager() {
        // A plain b and null are both not a q, so a native response with either is expected to be
        // refused.
        for (b wrong : new b[] {new b(), null}) {
            try {
                choose(wrong, false, true, false);
                fail();
            } catch (IllegalArgumentException expected) {
                // The message is expected to name the class it got, or the word null, followed by
                // a semicolon.
                String found = wrong == null ? "null" : b.class.getName();
                assertTrue(expected.getMessage().contains("Found: " + found + ";"));
            }
        }
        // A refused choice must not have started any renderer.
        assertTrue(rendered.isEmpty());
    }
}
