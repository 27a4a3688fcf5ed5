/*
 * Robolectric tests for the user profile screen. setUp signs a user in, creates the real music
 * service and routes the screen's binding to its binder, so the test and the screen share one
 * player. The tests seed database records and read the form, fire the back button and drawer
 * items, and send close-system-dialogs broadcasts to check which reasons pause the music.
 */
package com.velbedex.jkquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.velbedex.jkquiz.Background_Music.MusicServiceActivity;
import com.velbedex.jkquiz.User.LoginActivity;
import com.velbedex.jkquiz.User.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Built fresh before each test; only create has run, so the player is prepared but silent
     * until a start command.
     */
    ServiceController<MusicServiceActivity> music;

    /** Signs a user in and gives the profile the real music service to bind to. */
    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ama@example.com", "secret");
        Application app = RuntimeEnvironment.getApplication();
        music = Robolectric.buildService(MusicServiceActivity.class).create();
        // Any bind to this component name now receives this service's own binder, so the screen's
        // binding reaches the same instance the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicServiceActivity.class), music.get().onBind(null));
    }

    static Map<String, Object> user(String email, String password, String username, String fullName) {
        Map<String, Object> user = new HashMap<>();
        user.put("email", email);
        user.put("password", password);
        user.put("username", username);
        user.put("fullName", fullName);
        return user;
    }

    static String field(UserProfileActivity activity, int id) {
        // Each form field is a TextInputLayout, and its text sits in the inner EditText.
        return ((TextInputLayout) activity.findViewById(id)).getEditText().getText().toString();
    }

    static String started(UserProfileActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheSignedInUsersRecord() {
        DatabaseReference users = FirebaseDatabase.getInstance().getReference("jay");
        // Clearing the node first drops records left by other tests, so only the two written here
        // exist.
        users.setValue(null);
        users.child("u1").setValue(user("kofi@example.com", "pw1", "kofi", "Kofi Mensah"));
        users.child("u2").setValue(user("ama@example.com", "pw2", "ama", "Ama Owusu"));

        UserProfileActivity activity = Robolectric.setupActivity(UserProfileActivity.class);
        // Of the two records, only the one whose email equals the signed-in address fills the
        // form; the first is skipped.
        assertEquals("ama@example.com", field(activity, R.id.EMail));
        assertEquals("pw2", field(activity, R.id.PassWOrd));
        assertEquals("ama", field(activity, R.id.USername));
        assertEquals("Ama Owusu", field(activity, R.id.fullName));

        // a change to the record reaches the open screen
        users.child("u2").child("username").setValue("ama2");
        // The screen listens to the record rather than reading it once, so a single changed child
        // shows without reopening.
        assertEquals("ama2", field(activity, R.id.USername));
    }

    @Test
    public void backButtonAndDrawerItems() {
        UserProfileActivity activity = Robolectric.setupActivity(UserProfileActivity.class);
        activity.findViewById(R.id.prof_back_btn).performClick();
        assertEquals(MenuHomeScreenActivity.class.getName(), started(activity));

        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.about, 0);
        assertEquals(AboutUsActivity.class.getName(), started(activity));
        nav.getMenu().performIdentifierAction(R.id.ic_develop, 0);
        assertEquals(developerby.class.getName(), started(activity));
        nav.getMenu().performIdentifierAction(R.id.ic_invite_frd, 0);
        // The invite is a plain send intent whose text ends with the store details id of this
        // package.
        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.velbedex.jkquiz"));
        nav.getMenu().performIdentifierAction(R.id.rate, 0);
        // No activity checks are enabled in this test, so the store intent is recorded as started
        // rather than replaced by the web one.
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        nav.getMenu().performIdentifierAction(R.id.user_profile, 0);
        assertEquals(UserProfileActivity.class.getName(), started(activity));
        // Choosing the profile item on the profile screen opens a fresh copy and finishes this
        // one.
        assertTrue(activity.isFinishing());
        nav.getMenu().performIdentifierAction(R.id.logout, 0);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), started(activity));
    }

    /**
     * Sends the broadcast the system uses when dialogs close, adding the reason extra only when it
     * is non-null, then idles the looper so registered receivers run before the caller asserts.
     */
    static void closeDialogs(String reason) {
        Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (reason != null) {
            intent.putExtra("reason", reason);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeKeyPausesTheMusicAndResumePlaysIt() {
        ActivityController<UserProfileActivity> profile = Robolectric.buildActivity(UserProfileActivity.class).setup();
        // The profile screen starts the music service as well as binding to it; Robolectric only
        // records the start intent, so the test pops it and delivers it to the controller by hand.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MusicServiceActivity.class.getName(), start.getComponent().getClassName());
        music.withIntent(start).startCommand(0, 1);
        assertTrue(music.get().player.isPlaying());
        assertTrue(music.get().player.isLooping());

        // The "homekey" reason is expected to pause playback, and pausing then resuming the screen
        // to play it again.
        closeDialogs("homekey");
        assertFalse(music.get().player.isPlaying());
        profile.pause().resume();
        assertTrue(music.get().player.isPlaying());

        // Destroying the screen stops the service, which shows up as the next stopped-service
        // intent.
        profile.destroy();
        assertEquals(MusicServiceActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void onlyHomeAndRecentAppsPauseTheMusic() {
        Robolectric.setupActivity(UserProfileActivity.class);
        music.startCommand(0, 1);
        closeDialogs("other");
        closeDialogs(null);
        // Neither another reason nor a missing extra pauses playback, while "recentapps" does.
        assertTrue(music.get().player.isPlaying());
        closeDialogs("recentapps");
        assertFalse(music.get().player.isPlaying());
    }
}
