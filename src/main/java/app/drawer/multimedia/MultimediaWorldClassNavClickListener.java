package app.drawer.multimedia;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.velbedex.jkquiz.Category_Levels.Multimedia.MultimediaWorldClassActivity;

public class MultimediaWorldClassNavClickListener implements View.OnClickListener {
    public final MultimediaWorldClassActivity activity;

    /**
     * Creates the nav click listener.
     * @param activity The current activity
     */
    public MultimediaWorldClassNavClickListener(MultimediaWorldClassActivity activity) {
        this.activity = activity;
    }

    /**
     * Toggles the drawer at the start edge.
     * @param v The clicked view
     */
    @Override
    public void onClick(View v) {
        // Only the start edge is checked and acted on here. Which call runs depends solely on the
        // result of isDrawerOpen for that edge.
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
