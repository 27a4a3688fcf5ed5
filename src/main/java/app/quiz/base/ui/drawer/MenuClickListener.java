/*
 * Click listener that toggles the programming professional screen's start-edge drawer, reading the
 * activity's public drawerLayout at each click.
 */
package app.quiz.base.ui.drawer;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.velbedex.jkquiz.Category_Levels.Programming.ProgrammingProfessionalActivity;

public class MenuClickListener implements View.OnClickListener {
    public final ProgrammingProfessionalActivity activity;

    /**
     * Creates the nav click listener.
     * @param activity The current activity
     */
    public MenuClickListener(ProgrammingProfessionalActivity activity) {
        this.activity = activity;
    }

    /**
     * Toggles the drawer at the start edge.
     * @param v The clicked view
     */
    @Override
    public void onClick(View v) {
        // Checking the state per click lets one view both open and close the drawer; both calls
        // animate it.
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
