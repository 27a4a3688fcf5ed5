/*
 * Sets up a level screen on the shared questions layout: its menu view and drawer slide each get a
 * listener holding this screen, and back closes an open drawer before leaving.
 */
package com.velbedex.jkquiz.Category_Levels.History;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.drawer.history.HistoryProfessionalDrawerListener;
import app.drawer.history.HistoryProfessionalNavClickListener;

import com.velbedex.jkquiz.R;

/**
 * A level screen with its drawer. This level has no questions yet.
 */
public class HistoryProfessionalActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public LinearLayout mainContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_questions_view);

        // setContentView has to run first or these lookups return null; the public fields are
        // filled before either listener is created.
        drawerLayout = findViewById(R.id.drawer_layout);
        mainContent = findViewById(R.id.main_content);
        findViewById(R.id.action_menu_presenter).setOnClickListener(new HistoryProfessionalNavClickListener(this));
        drawerLayout.addDrawerListener(new HistoryProfessionalDrawerListener(this));
    }

    @Override
    public void onBackPressed() {
        // The dispatcher gets the press only with the drawer shut, and with no other handler it
        // finishes the activity.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
