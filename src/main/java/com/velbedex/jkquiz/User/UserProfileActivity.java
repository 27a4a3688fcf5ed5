package com.velbedex.jkquiz.User;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.h;
import b.v.u;

import c.e.b.a.a.d_2;
import c.e.c.o.c0.b0;
import c.e.c.o.p;
import c.e.c.q.i;
import c.e.c.q.o;
import c.e.c.q.t;
import c.e.c.q.x.a1.j;
import c.e.c.q.x.a1.k;
import c.e.c.q.x.l;
import c.e.c.q.x.s0;
import c.e.c.q.x.w0;
import c.e.c.q.x.z0.m;
import c.e.c.q.z.g;
import c.e.c.q.z.n;
import c.e.c.q.z.r;

import com.velbedex.jkquiz.AboutUsActivity;
import com.velbedex.jkquiz.Background_Music.MusicServiceActivity;
import com.velbedex.jkquiz.MenuHomeScreenActivity;
import com.velbedex.jkquiz.R;
import com.velbedex.jkquiz.developerby;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import app.drawer.DrawerStateListener;
import app.drawer.OpenDrawerListener;
import app.homekey.HomeKeyWatcher;

import java.util.ArrayList;
import java.util.List;

public class UserProfileActivity extends h implements NavigationView.OnNavigationItemSelectedListener {

    public Button actionMenuButton, profileBackButton;
    public LinearLayout mainContent;
    public DrawerLayout drawerLayout;
    public TextInputLayout emailLayout, passwordLayout, fullNameLayout, usernameLayout;
    public NavigationView navigationView;
    public boolean serviceBound = false;
    public MusicServiceActivity musicService;
    public ServiceConnection serviceConnection = new ServiceConnection() {

        // musicService is null until the binding connects and again after a disconnect, so every
        // caller checks for null first.
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // cast the IBinder and get the MusicServiceActivity instance
            MusicServiceActivity.MusicBinder binder = (MusicServiceActivity.MusicBinder) service;
            musicService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName arg0) {
            musicService = null;
        }
    };

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Intent intent;
        if (item.getItemId() == R.id.user_profile) {
            // This screen is already the profile, so choosing it again stacks a fresh instance of
            // this activity.
            startActivity(new Intent(getApplicationContext(), UserProfileActivity.class));
            g_3.a();
        } else if (item.getItemId() == R.id.rate) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.velbedex.jkquiz"));
            startActivity(intent);
        } else if (item.getItemId() == R.id.about) {
            intent = new Intent(getApplicationContext(), AboutUsActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.logout) {
            // finish() follows the login screen so that pressing back after logging out cannot
            // return to this profile.
            FirebaseAuth.getInstance().g();

            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();

        } else if (item.getItemId() == R.id.ic_develop) {
            intent = new Intent(getApplicationContext(), developerby.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.ic_invite_frd) {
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
        // Every item, including an unmatched id, reports the selection as handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        // 8388611 is the value of Gravity.START, the drawer's start edge.
        if (drawerLayout.o(8388611))
            drawerLayout.c(8388611);
        else
            g_3.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent;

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
        p user = firebaseAuth.getInstance().f_3;

        // order by the "email" child
        o reference = i.a().b("jay");
        m.b("email");
        if (reference.d) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        l emailPath = new l("email");
        if (emailPath.size() == 0) {
            throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
        }
        c.e.c.q.z.o emailIndex = new c.e.c.q.z.o(emailPath);
        c.e.c.q.x.o referenceRepo = reference.a;
        l referencePath = reference.b_4;
        j orderParams = reference.c_4.a();
        orderParams.g = emailIndex;
        // The final true is carried into every query built from this one and is the flag checked
        // above to reject a second ordering, so ordering must come before the range bounds.
        o orderedQuery = new o(referenceRepo, referencePath, orderParams, true);
        // The user must be signed in: if user is null, this cast and field read throw a
        // NullPointerException before any query runs.
        String userid = ((b0) user).d.h;
        if (orderedQuery.c_4.i()) {
            throw new IllegalArgumentException("Can't call equalTo() and startAt() combined");
        }
        if (orderedQuery.c_4.g()) {
            throw new IllegalArgumentException("Can't call equalTo() and endAt() combined");
        }

        // start the range at the user's value
        n startValue;
        // The start and end bounds are built the same way from userid, so the range opens and
        // closes on one value. With no userid, both bounds fall back to g.g.
        if (userid != null) {
            startValue = new r(userid, g.g);
        } else {
            startValue = g.g;
        }
        m.a(null);
        // A bound built from a plain string passes this check; any other kind of node is rejected
        // before the parameters are copied.
        if (!startValue.p() && !startValue.isEmpty()) {
            throw new IllegalArgumentException("Can only use simple values for startAt()");
        }
        if (orderedQuery.c_4.i()) {
            throw new IllegalArgumentException("Can't call startAt() or equalTo() multiple times");
        }
        j orderedParams = orderedQuery.c_4;
        c.e.c.q.x.z0.l.d(startValue.p() || startValue.isEmpty(), "");
        c.e.c.q.x.z0.l.d(!(startValue instanceof c.e.c.q.z.l), "");
        j startParams = orderedParams.a();
        startParams.c_4 = startValue;
        startParams.d = null;
        orderedQuery.a(startParams);
        orderedQuery.b(startParams);
        c.e.c.q.x.z0.l.d(startParams.j(), "");
        c.e.c.q.x.o orderedRepo = orderedQuery.a;
        l orderedPath = orderedQuery.b_4;
        boolean orderedByChild = orderedQuery.d;
        o startQuery = new o(orderedRepo, orderedPath, startParams, orderedByChild);

        // end the range at the same value
        n endValue;
        if (userid != null) {
            endValue = new r(userid, g.g);
        } else {
            endValue = g.g;
        }
        m.a(null);
        if (!endValue.p() && !endValue.isEmpty()) {
            throw new IllegalArgumentException("Can only use simple values for endAt()");
        }
        if (startQuery.c_4.g()) {
            throw new IllegalArgumentException("Can't call endAt() or equalTo() multiple times");
        }
        j startQueryParams = startQuery.c_4;
        c.e.c.q.x.z0.l.d(endValue.p() || endValue.isEmpty(), "");
        c.e.c.q.x.z0.l.d(!(endValue instanceof c.e.c.q.z.l), "");
        j endParams = startQueryParams.a();
        endParams.e = endValue;
        endParams.f = null;
        startQuery.a(endParams);
        startQuery.b(endParams);
        c.e.c.q.x.z0.l.d(endParams.j(), "");
        c.e.c.q.x.o startRepo = startQuery.a;
        l startPath = startQuery.b_4;
        boolean startOrderedByChild = startQuery.d;
        o rangeQuery = new o(startRepo, startPath, endParams, startOrderedByChild);

        // register a value listener on the query
        final t valueEventListener = new t() {

        };
        c.e.c.q.x.o rangeRepo = rangeQuery.a;
        l rangePath = rangeQuery.b_4;
        j rangeParams = rangeQuery.c_4;
        k querySpec = new k(rangePath, rangeParams);
        s0 registration = new s0(rangeRepo, valueEventListener, querySpec);
        w0 eventManager = w0.b;
        // Registration and the writes to the shared map happen under one lock, so a concurrent
        // registration cannot see a half-filled list.
        synchronized (eventManager.a) {
            List<c.e.c.q.x.j> registrations = eventManager.a.get(registration);
            if (registrations == null) {
                registrations = new ArrayList<>();
                eventManager.a.put(registration, registrations);
            }
            registrations.add(registration);
            // When this check fails, the same registration is also listed under a second key built
            // from the path's default spec, so it can be found under either key.
            if (!registration.f.b()) {
                k defaultSpec = k.a(registration.f.a);
                c.e.c.q.x.o registrationRepo = registration.d;
                t registrationListener = registration.e;
                s0 defaultRegistration = new s0(registrationRepo, registrationListener, defaultSpec);
                List<c.e.c.q.x.j> defaultRegistrations = eventManager.a.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    eventManager.a.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(registration);
            }
            registration.c_4 = true;
            c.e.c.q.x.z0.l.d(!registration.a(), "");
            // The registration must not already be attached; it is attached to eventManager
            // exactly once, here.
            c.e.c.q.x.z0.l.d(registration.b == null, "");
            registration.b = eventManager;
        }
        rangeQuery.a.o(new c.e.c.q.n(rangeQuery, registration));



        //navigation drawer to perform action base on navigation buttons click......

        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.about);


        actionMenuButton.setOnClickListener(new OpenDrawerListener(this));
        drawerLayout.setScrimColor(getResources().getColor(R.color.cat_heading));
        drawerLayout.a(new DrawerStateListener(this));

        u.a0(this, getString(R.string.admob_id));
        AdView adview = findViewById(R.id.profadView);
        d_2 ad = new d_2.a_2().a();
        adview.a(ad);

        u.a0(this, getString(R.string.admob_id));
        AdView adview2 = findViewById(R.id.profileadView);
        d_2 ad2 = new d_2.a_2().a();
        adview2.a(ad2);

        //This is used for back to MenuHomeScreenActivity Activity....

        profileBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The profile activity is not finished here, so it stays on the back stack beneath
                // the home screen.
                Intent intent1 = new Intent(view.getContext(), MenuHomeScreenActivity.class);
                startActivity(intent1);
            }

        });



        /*.................This is used to for implement background music on Activities.....................*/

        intent = new Intent(this, MusicServiceActivity.class);
        // BIND_AUTO_CREATE creates the service for the binding. The startService call below keeps
        // it running on its own, so onDestroy has to both unbind and stop it.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Set right after binding so that onDestroy knows an unbind is owed.
        serviceBound = true;

        // Start the service
        Intent i = new Intent();
        i.setClass(this, MusicServiceActivity.class);
        startService(i);

        //pause music when the home or recent apps key is pressed...
        HomeKeyWatcher mHomeKeyWatcher = new HomeKeyWatcher(this);
        // Both keys only pause the music. The null check covers a press that comes before the
        // binding connects.
        mHomeKeyWatcher.onHomePressedListener = new HomeKeyWatcher.HomeKeyListener() {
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
        mHomeKeyWatcher.listener = mHomeKeyWatcher.new HomeKeyReceiver();
        mHomeKeyWatcher.startWatch();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


        // Unbind Music Sevice from the Activity
        if (serviceBound) {
            // Unbinding alone would leave the service running, because it was also started;
            // stopService below ends it.
            unbindService(serviceConnection);
            serviceBound = false;
        }
        Intent i = new Intent();
        i.setClass(this, MusicServiceActivity.class);
        stopService(i);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Pause music when the screen is off
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Defaults to off, so if PowerManager is unavailable the music is paused.
        boolean isScreenOn = false;
        if (powerManager != null) {
            isScreenOn = powerManager.isScreenOn();
        }
        // Leaving the screen while it stays on does not pause here; home and recent-apps presses
        // are handled by the key watcher.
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
