/*
 * Shows the signed-in user's profile by querying the Firebase Realtime Database node "jay" for
 * records whose "email" equals the current user's email, then copying each match's email,
 * password, username and full name into four text input fields. The screen also hosts a navigation
 * drawer whose items open other screens, share or open a store link, or sign out, and it loads two
 * banner ads. Background music comes from a service that onCreate both binds and starts. The
 * shared musicService field is set by the connection callbacks and stays null until the bind
 * completes, so every pause or resume checks it first. onDestroy undoes the setup: it unbinds,
 * stops the service and unregisters the home-key receiver.
 */
package com.velbedex.jkquiz.User;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velbedex.jkquiz.AboutUsActivity;
import com.velbedex.jkquiz.Background_Music.MusicServiceActivity;
import com.velbedex.jkquiz.MenuHomeScreenActivity;
import com.velbedex.jkquiz.R;
import com.velbedex.jkquiz.developerby;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import app.drawer.DrawerStateListener;
import app.drawer.OpenDrawerListener;
import app.homekey.HomeKeyWatcher;


public class UserProfileActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public Button actionMenuButton, profileBackButton;
    public LinearLayout mainContent;
    public DrawerLayout drawerLayout;
    public TextInputLayout emailLayout, passwordLayout, fullNameLayout, usernameLayout;
    public NavigationView navigationView;
    /**
     * Set in onCreate right after bindService and checked in onDestroy, so unbindService is called
     * only while this flag says a bind is active.
     */
    public boolean serviceBound = false;
    /**
     * Null before the connection arrives and after onServiceDisconnected, which is why the key,
     * pause and resume handlers test it before use.
     */
    public MusicServiceActivity musicService;
    public HomeKeyWatcher mHomeKeyWatcher;
    public ServiceConnection serviceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // cast the IBinder and get the MusicServiceActivity instance
            MusicServiceActivity.MusicBinder binder = (MusicServiceActivity.MusicBinder) service;
            // From here on the home-key, onPause and onResume handlers can pause or resume
            // playback through this instance.
            musicService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName arg0) {
            musicService = null;
        }
    };

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Intent intent;
        // Starts a fresh copy of this screen, then sends a back press through the dispatcher for
        // the current one.
        if (item.getItemId() == R.id.user_profile) {
            startActivity(new Intent(getApplicationContext(), UserProfileActivity.class));
            getOnBackPressedDispatcher().onBackPressed();
        } else if (item.getItemId() == R.id.rate) {
            // Opens the store listing through a market URI with a fixed package id; the privacy
            // item below builds the identical intent.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.velbedex.jkquiz"));
            startActivity(intent);
        } else if (item.getItemId() == R.id.about) {
            intent = new Intent(getApplicationContext(), AboutUsActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.logout) {
            // Sign-out happens before the login screen starts, and finish() takes this profile
            // screen off the back stack.
            FirebaseAuth.getInstance().signOut();

            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();

        } else if (item.getItemId() == R.id.ic_develop) {
            intent = new Intent(getApplicationContext(), developerby.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.ic_invite_frd) {
            // The share text uses the package name read at runtime, whereas the rate and privacy
            // links hard-code it.
            String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Check out the App at: "
                            + "https://play.google.com/store/apps/details?id="
                            + appPackageName);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (item.getItemId() == R.id.ic_privacy) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.velbedex.jkquiz"));
            startActivity(intent);
        }
        // Returning true marks the item as handled, including an id that matches none of the
        // branches above.
        return true;
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open drawer and only leaves the screen when the drawer is
        // already shut.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else
            getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent;

        // Fullscreen is requested before setContentView so the window is set up without a status
        // bar when the layout is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user__profile);


        //Navigation drawer views

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        actionMenuButton = findViewById(R.id.action_menu_presenter);
        mainContent = findViewById(R.id.main_content);

        // Input fields of the user profile screen

        emailLayout = findViewById(R.id.EMail);
        passwordLayout = findViewById(R.id.PassWOrd);
        usernameLayout = findViewById(R.id.USername);
        fullNameLayout = findViewById(R.id.fullName);
        profileBackButton = findViewById(R.id.prof_back_btn);



        /*....Query the "jay" node for the current user's profile, ordered by "email"....*/


        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser user = firebaseAuth.getCurrentUser();

        // order by the "email" child
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("jay");
        Query orderedQuery = reference.orderByChild("email");
        // The user must be signed in: if user is null, this call throws a
        // NullPointerException before any query runs.
        String userid = user.getEmail();

        // start the range at the user's value
        // The start and end bounds are built the same way from userid, so the range opens and
        // closes on one value.
        Query startQuery = orderedQuery.startAt(userid);

        // end the range at the same value
        Query rangeQuery = startQuery.endAt(userid);

        // register a value listener on the query
        final ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each matching record overwrites all four fields, so if two records share the
                // email, the last child's values stay on screen, and with no match the fields keep
                // their layout text. A missing child yields a null value, which String.valueOf
                // turns into the text "null".
                for (DataSnapshot record : dataSnapshot.getChildren()) {
                    emailLayout.getEditText().setText(String.valueOf(record.child("email").getValue()));
                    passwordLayout.getEditText().setText(String.valueOf(record.child("password").getValue()));
                    usernameLayout.getEditText().setText(String.valueOf(record.child("username").getValue()));
                    fullNameLayout.getEditText().setText(String.valueOf(record.child("fullName").getValue()));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Shows the database error text, for example when the read is refused, and leaves
                // the fields unchanged.
                Toast.makeText(UserProfileActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
        // A value listener fires once with the current data and again on every later change to the
        // matched records, so edits made elsewhere refill the fields.
        rangeQuery.addValueEventListener(valueEventListener);



        //navigation drawer to perform action base on navigation buttons click......

        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);
        // Highlights the about entry in the drawer, not the profile entry.
        navigationView.setCheckedItem(R.id.about);


        // The menu button and the drawer callbacks are handled by classes outside this screen,
        // which receive this activity.
        actionMenuButton.setOnClickListener(new OpenDrawerListener(this));
        drawerLayout.setScrimColor(getResources().getColor(R.color.cat_heading));
        drawerLayout.addDrawerListener(new DrawerStateListener(this));

        MobileAds.initialize(this, getString(R.string.admob_id));
        // Two separate banners are filled, each with its own ad request.
        AdView adview = findViewById(R.id.profadView);
        AdRequest ad = new AdRequest.Builder().build();
        adview.loadAd(ad);

        MobileAds.initialize(this, getString(R.string.admob_id));
        AdView adview2 = findViewById(R.id.profileadView);
        AdRequest ad2 = new AdRequest.Builder().build();
        adview2.loadAd(ad2);

        //This is used for back to MenuHomeScreenActivity Activity....

        profileBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the home screen as a new activity on top of this one; this screen is not
                // finished.
                Intent intent1 = new Intent(view.getContext(), MenuHomeScreenActivity.class);
                startActivity(intent1);
            }

        });



        /*.................This is used to for implement background music on Activities.....................*/

        intent = new Intent(this, MusicServiceActivity.class);
        // BIND_AUTO_CREATE creates the service if needed, and the startService call below also
        // makes it a started service, so it keeps running independently of the bind until
        // stopService in onDestroy.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;

        // Start the service
        Intent i = new Intent();
        i.setClass(this, MusicServiceActivity.class);
        startService(i);

        //pause music when the home or recent apps key is pressed...
        mHomeKeyWatcher = new HomeKeyWatcher(this);
        // Both keys pause the music only when the service is already connected; if it is not,
        // nothing happens.
        mHomeKeyWatcher.listener = new HomeKeyWatcher.HomeKeyListener() {
            @Override
            public void onHomeKey() {
                if (musicService != null)
                    musicService.pauseMusic();
            }

            @Override
            public void onRecentApps() {
                if (musicService != null)
                    musicService.pauseMusic();
            }
        };
        // The receiver is assigned before register() and is the same object that onDestroy later
        // unregisters.
        mHomeKeyWatcher.receiver = mHomeKeyWatcher.new CloseDialogReceiver();
        mHomeKeyWatcher.register();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


        // Unbind Music Sevice from the Activity
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
        Intent i = new Intent();
        i.setClass(this, MusicServiceActivity.class);
        // Stopping the started service ends playback when this screen is destroyed, not just when
        // it is unbound.
        stopService(i);
        unregisterReceiver(mHomeKeyWatcher.receiver);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Pause music when the screen is off
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Defaults to false when no PowerManager is returned, so in that case the music is paused
        // as if the screen were off.
        boolean isScreenOn = false;
        if (powerManager != null) {
            isScreenOn = powerManager.isScreenOn();
        }
        // While the screen is on, leaving this screen does not pause playback here; the home and
        // recent-apps keys are handled by the watcher instead.
        if (!isScreenOn) {
            if (musicService != null)
                musicService.pauseMusic();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        //Resume Music on Activity
        if (musicService != null)
            musicService.resumeMusic();
    }

}
