/*
 * Robolectric tests for the drawer screens: each builds a real activity, clicks its menu view or
 * fires navigation items, then pumps the main looper and the drawer's scroll by hand so animations
 * end before asserting. They check the content's scale and shift against the slide formula, which
 * activity each item starts and whether it finishes its screen, and how back treats an open
 * drawer.
 */
package com.velbedex.jkquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.velbedex.jkquiz.Category_Levels.History.HistoryWorldClassActivity;
import com.velbedex.jkquiz.Category_Levels.Marketing.MarketingBeginnerActivity;
import com.velbedex.jkquiz.Category_Levels.Multimedia.MultimediaProfessionalActivity;
import com.velbedex.jkquiz.Category_Levels.Programming.ProgrammingProfessionalActivity;
import com.velbedex.jkquiz.User.LoginActivity;
import com.velbedex.jkquiz.User.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Before
    public void registerMedia() {
        // Any MediaPlayer created during a test gets a 200 ms clip with no preparation delay from
        // the shadow, instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Runs the drawer's slide animation to its end. */
    static void settle(DrawerLayout drawer) {
        // 100 steps of 16 ms give 1.6 s of simulated time; computeScroll advances the drawer's
        // settling drag, which would otherwise move only on draw passes.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    static DrawerLayout toggle(Activity activity) {
        // The click goes to whatever listener the screen registered on that view, so this
        // exercises the screen's own toggle wiring.
        activity.findViewById(R.id.action_menu_presenter).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        settle(drawer);
        return drawer;
    }

    static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // start; if nothing started it returns null and getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawerAndTheContentFollowsTheSlide() {
        ProgrammingProfessionalActivity activity = Robolectric.setupActivity(ProgrammingProfessionalActivity.class);
        DrawerLayout drawer = toggle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        View content = activity.findViewById(R.id.main_content);
        View nav = activity.findViewById(R.id.nav_view);
        assertEquals(0.7f, content.getScaleX(), 0.001f);
        assertEquals(0.7f, content.getScaleY(), 0.001f);
        // Fully open means offset 1, so the expected shift is the drawer width less half the width
        // lost to the 0.7 scale, within half a pixel.
        assertEquals(nav.getWidth() - content.getWidth() * 0.3f / 2, content.getTranslationX(), 0.5f);

        toggle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(1f, content.getScaleX(), 0.001f);
        // Closed means offset 0: scale 1 and no shift.
        assertEquals(0f, content.getTranslationX(), 0.5f);
    }

    @Test
    public void quizDrawerItemsOpenHomeAndProfileAndLogOut() {
        // A user is signed in up front so the logout item later has one to sign out.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("a@b.c", "secret");
        HistoryWorldClassActivity home = Robolectric.setupActivity(HistoryWorldClassActivity.class);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.home, 0);
        assertEquals(MenuHomeScreenActivity.class.getName(), started(home));
        // The home item finishes the level screen, while the profile item below leaves its screen
        // running.
        assertTrue(home.isFinishing());

        MarketingBeginnerActivity quiz = Robolectric.setupActivity(MarketingBeginnerActivity.class);
        NavigationView nav = quiz.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.user_profile, 0);
        assertEquals(UserProfileActivity.class.getName(), started(quiz));
        assertFalse(quiz.isFinishing());

        // only a browser is there, no app takes the store link, so the web page opens
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(quiz.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.quizapp.example")), browser);
        // With activity checks on, an intent nothing resolves makes startActivity throw, so only
        // the registered https intent can start, and the test expects that one rather than the
        // store intent.
        shadowOf(quiz.getApplication()).checkActivities(true);
        nav.getMenu().performIdentifierAction(R.id.rate, 0);
        assertEquals("https", shadowOf(quiz).getNextStartedActivity().getData().getScheme());

        nav.getMenu().performIdentifierAction(R.id.logout, 0);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), started(quiz));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerAndOtherwiseLeaves() {
        HistoryWorldClassActivity activity = Robolectric.setupActivity(HistoryWorldClassActivity.class);
        DrawerLayout drawer = toggle(activity);
        // The first back press only closes the drawer; settle lets the close animation end before
        // the state is checked.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // With the drawer shut, back reaches the dispatcher and the screen finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelScreenTogglesItsDrawer() {
        MultimediaProfessionalActivity activity = Robolectric.setupActivity(MultimediaProfessionalActivity.class);
        DrawerLayout drawer = toggle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Reading mainContent directly relies on the level screen's public field.
        assertEquals(0.7f, activity.mainContent.getScaleX(), 0.001f);
        toggle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
