/*
 * Checks sign-in and the home menu through real activities: LoginActivity against the in-process
 * FirebaseAuth, and MenuHomeScreenActivity's level buttons against the screens they start. signIn
 * fills the two fields, taps sign_in and idles the looper, so the tests see the state after the
 * sign-in callbacks have run. A successful sign-in must start the home menu and finish the login
 * screen. A rejected one must leave the login screen open and show a toast.
 */
package com.velbedex.jkquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.velbedex.jkquiz.Category_Levels.All_Knowledge.AllKnowledgeQuizActivity;
import com.velbedex.jkquiz.Category_Levels.History.HistoryBeginnerActivity;
import com.velbedex.jkquiz.Category_Levels.History.HistoryProfessionalActivity;
import com.velbedex.jkquiz.Category_Levels.History.HistoryWorldClassActivity;
import com.velbedex.jkquiz.Category_Levels.Marketing.MarketingBeginnerActivity;
import com.velbedex.jkquiz.Category_Levels.Marketing.MarketingProfessionalActivity;
import com.velbedex.jkquiz.Category_Levels.Marketing.MarketingWorldClassActivity;
import com.velbedex.jkquiz.Category_Levels.Multimedia.MultimediaBeginnerActivity;
import com.velbedex.jkquiz.Category_Levels.Multimedia.MultimediaProfessionalActivity;
import com.velbedex.jkquiz.Category_Levels.Multimedia.MultimediaWorldClassActivity;
import com.velbedex.jkquiz.Category_Levels.Programming.ProgrammingProfessionalActivity;
import com.velbedex.jkquiz.User.LoginActivity;
import com.velbedex.jkquiz.User.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Lists in the same order as the children of levels_layout: entry i is the screen expected
     * from child i, so reordering either side breaks eachHomeButtonOpensItsScreen.
     */
    static final Class<?>[] SCREENS = {
            HistoryBeginnerActivity.class, HistoryProfessionalActivity.class, HistoryWorldClassActivity.class,
            MarketingBeginnerActivity.class, MarketingProfessionalActivity.class, MarketingWorldClassActivity.class,
            MultimediaBeginnerActivity.class, MultimediaProfessionalActivity.class, MultimediaWorldClassActivity.class,
            ProgrammingProfessionalActivity.class, AllKnowledgeQuizActivity.class, UserProfileActivity.class
    };

    @Before
    public void signOut() {
        // The signed-in user is kept in one shared FirebaseAuth instance that can outlive a single
        // test, so each test starts signed out.
        FirebaseAuth.getInstance().signOut();
    }

    static LoginActivity signIn(String email, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in).performClick();
        // The sign-in result is handled by callbacks posted to the main looper, which run only
        // when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void signingInLandsOnTheHomeMenu() {
        LoginActivity login = signIn("ama@example.com", "secret");
        assertEquals("ama@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(MenuHomeScreenActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Landing on the menu also finishes the login screen, so back does not return to it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void anEmptyPasswordStaysOnLoginSignedOut() {
        LoginActivity login = signIn("ama@example.com", "");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // The failure is reported through a toast with some text, not through navigation.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        MenuHomeScreenActivity home = Robolectric.setupActivity(MenuHomeScreenActivity.class);
        LinearLayout levels = home.findViewById(R.id.levels_layout);
        // Twelve buttons, one for each entry of SCREENS.
        assertEquals(12, levels.getChildCount());
        for (int i = 0; i < levels.getChildCount(); i++) {
            levels.getChildAt(i).performClick();
            assertEquals(SCREENS[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
