package app.drawer.history;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.velbedex.jkquiz.Category_Levels.History.HistoryWorldClassActivity;

public class HistoryWorldClassDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final HistoryWorldClassActivity activity;

    /**
     * Creates the listener.
     * @param activity The activity whose content follows the drawer
     */
    public HistoryWorldClassDrawerListener(HistoryWorldClassActivity activity) {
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
        // slideOffset runs from 0 (closed) to 1 (open), so the content shrinks linearly from full
        // size to 0.7 of it.
        float scale = 1 - (slideOffset * 0.3f);
        activity.mainContent.setScaleX(scale);
        activity.mainContent.setScaleY(scale);

        int contentWidth = activity.mainContent.getWidth();
        // Compensates the centre-pivot shrink so the content's left edge meets the drawer edge.
        // Example: drawer 300, content 1000, offset 1 gives 300 - 150 = 150.
        float translationX = (contentWidth * (slideOffset * 0.3f)) / 2;

        activity.mainContent.setTranslationX(slideX - translationX);

    }


    /**
     * Drawer callback without custom actions.
     * @param drawerView the drawer
     */
    public void d(View drawerView) { }
}
