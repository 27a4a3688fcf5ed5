/*
 * Sets up a level screen on the shared questions layout: a click on action_menu_presenter and the
 * drawer's slide go to their own listeners, and back closes an open drawer before it leaves.
 */
package com.velbedex.jkquiz.Category_Levels.All_Knowledge;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.drawer.allknowledge.AllKnowledgeDrawerListener;
import app.drawer.allknowledge.AllKnowledgeNavClickListener;

import com.velbedex.jkquiz.R;

/**
 * A level screen with its drawer. This level has no questions yet.
 */
public class AllKnowledgeQuizActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public LinearLayout mainContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_questions_view);

        // The lookups need the layout set first; both fields are public and filled before the
        // listeners are given this.
        drawerLayout = findViewById(R.id.drawer_layout);
        mainContent = findViewById(R.id.main_content);
        findViewById(R.id.action_menu_presenter).setOnClickListener(new AllKnowledgeNavClickListener(this));
        drawerLayout.addDrawerListener(new AllKnowledgeDrawerListener(this));
    }

    @Override
    public void onBackPressed() {
        // Only with the drawer shut does the press reach the dispatcher, which finishes the
        // activity if nothing else handles it.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
