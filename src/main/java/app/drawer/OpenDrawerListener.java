/*
 * Turns one click target on the user profile screen into a toggle for the start-edge drawer,
 * reading the activity's public drawerLayout afresh on each click.
 */
package app.drawer;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.velbedex.jkquiz.User.UserProfileActivity;

public class OpenDrawerListener implements View.OnClickListener {
    public final UserProfileActivity activity;

    /**
     * Creates the nav click listener.
     * @param activity The current activity
     */
    public OpenDrawerListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Toggles the drawer at the start edge.
     * @param v The clicked view
     */
    @Override
    public void onClick(View v) {
        // Both calls animate the drawer; because the state is read at click time, one view serves
        // for both opening and closing.
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
