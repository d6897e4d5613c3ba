/*
 * Test helpers that drive an Activity the way a user would. fill writes strings into EditText
 * fields, pairing ids and values by index; compute fills the fields, then clicks the sex button
 * and the compute button in that order. text and picture read results back.
 */
package cyvelor.ir.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/** What a person does on a screen: type into fields and read text and pictures. */
final class Screens {
    /**
     * values needs at least ids.length entries, or indexing throws; any extra values are ignored.
     */
    static void fill(Activity screen, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** Fills the fields, ticks the sex and presses the button that computes. */
    static void compute(Activity screen, int[] ids, int sex, int button, String... values) {
        fill(screen, ids, values);
        screen.findViewById(sex).performClick();
        screen.findViewById(button).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int picture(Activity screen, int id) {
        // Returns the resource id the ImageView's drawable was loaded from, so tests can compare
        // it with R.drawable ids.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
