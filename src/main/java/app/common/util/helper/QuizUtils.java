/*
 * Static helpers for quiz screens that read an option's tag, tint buttons, start a sound and build
 * a one-extra intent; they keep no state.
 */
package app.common.util.helper;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Helpers shared by the quiz screens.
 */
public class QuizUtils {

    /**
     * Sets the Next button's alpha and returns the selected option's tag, the text that the quiz
     * stored on it.
     */
    public static String setAlphaAndGetTag(View next, float alpha, View selected) {
        next.setAlpha(alpha);
        // A view with no tag gives the string "null", never a null reference.
        return String.valueOf(selected.getTag());
    }

    /**
     * Tints the button's background with the colour, given as "#RRGGBB".
     */
    public static void setTint(String colour, View button) {
        // A string that parseColor can't read makes it throw IllegalArgumentException before any
        // tint is set.
        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colour)));
    }

    /**
     * Tints the button and plays the sound.
     */
    public static void setTintAndPlay(String colour, View button, MediaPlayer player) {
        setTint(colour, button);
        player.start();
    }

    /**
     * Builds but does not start the intent; the single extra is stored as a String under the given
     * key.
     */
    public static Intent buildIntent(String action, String type, String extraKey, String extraValue) {
        Intent intent = new Intent(action);
        intent.setType(type);
        intent.putExtra(extraKey, extraValue);
        return intent;
    }
}
