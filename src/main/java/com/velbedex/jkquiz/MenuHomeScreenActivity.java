/*
 * Home menu wiring: each child of levels_layout, by position, gets a click listener that opens the
 * screen at the same index in SCREENS. The mapping rests only on that order, so reordering either
 * the array or the layout's children changes which screen a button opens.
 */
package com.velbedex.jkquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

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
import com.velbedex.jkquiz.User.UserProfileActivity;

/**
 * The home menu: one button per level screen and one for the profile, in the order of the
 * buttons in levels_layout.
 */
public class MenuHomeScreenActivity extends AppCompatActivity {
    /**
     * Entry i pairs with child i of levels_layout: index 3 is MarketingBeginnerActivity, so the
     * fourth child opens it, and the last entry, index 11, opens the profile.
     */
    public static final Class<?>[] SCREENS = {
            HistoryBeginnerActivity.class, HistoryProfessionalActivity.class, HistoryWorldClassActivity.class,
            MarketingBeginnerActivity.class, MarketingProfessionalActivity.class, MarketingWorldClassActivity.class,
            MultimediaBeginnerActivity.class, MultimediaProfessionalActivity.class, MultimediaWorldClassActivity.class,
            ProgrammingProfessionalActivity.class, AllKnowledgeQuizActivity.class, UserProfileActivity.class
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_home_screen);

        LinearLayout levelsLayout = findViewById(R.id.levels_layout);
        for (int i = 0; i < SCREENS.length; i++) {
            // Each pass copies the class into its own final local, which the anonymous listener
            // captures, so every button keeps its own screen.
            final Class<?> screen = SCREENS[i];
            // levels_layout needs at least as many children as SCREENS has entries, since
            // getChildAt returns null past the end and this call would then throw; children beyond
            // the twelfth get no listener.
            levelsLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getApplicationContext(), screen));
                }
            });
        }
    }
}
