/*
 * Sets up a level screen on the shared questions layout, routing action_menu_presenter clicks and
 * drawer slides to their own listeners and letting back close an open drawer first.
 */
package com.velbedex.jkquiz.Category_Levels.Multimedia;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.drawer.multimedia.MultimediaWorldClassDrawerListener;
import app.drawer.multimedia.MultimediaWorldClassNavClickListener;

import com.velbedex.jkquiz.R;

/**
 * A level screen with its drawer. This level has no questions yet.
 */
public class MultimediaWorldClassActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public LinearLayout mainContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_questions_view);

        // Lookups follow setContentView so they find the views; the public fields are set before
        // the listeners receive this.
        drawerLayout = findViewById(R.id.drawer_layout);
        mainContent = findViewById(R.id.main_content);
        findViewById(R.id.action_menu_presenter).setOnClickListener(new MultimediaWorldClassNavClickListener(this));
        drawerLayout.addDrawerListener(new MultimediaWorldClassDrawerListener(this));
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the press and the screen stays; a shut one lets the dispatcher
        // handle it, which finishes the activity when nothing else is registered.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
