/*
 * Shrinks and slides the user profile screen's content with its start drawer so the content's left
 * edge follows the drawer's right edge.
 */
package app.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.velbedex.jkquiz.User.UserProfileActivity;

public class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final UserProfileActivity activity;

    /**
     * Creates the listener.
     * @param activity The activity whose content follows the drawer
     */
    public DrawerStateListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * onDrawerSlide  moves and scales the content as the drawer opens
     * @param drawerView the sliding drawer
     * @param slideOffset how far the drawer is open
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

        float slideX = drawerView.getWidth() * slideOffset;
        // Offset 0 leaves the scale at 1; a fully open drawer (offset 1) gives 0.7.
        float scale = 1 - (slideOffset * 0.3f);
        activity.mainContent.setScaleX(scale);
        activity.mainContent.setScaleY(scale);

        int contentWidth = activity.mainContent.getWidth();
        // Scaling about the centre pulls the left edge in by half the lost width, so that half is
        // subtracted: drawer 300, content 1000, offset 1 gives 300 − 150 = 150, and the shrunk
        // edge then sits at 300.
        float translationX = (contentWidth * (slideOffset * 0.3f)) / 2;

        activity.mainContent.setTranslationX(slideX - translationX);

    }
}
