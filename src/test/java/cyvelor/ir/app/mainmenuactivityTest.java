/*
 * Navigation tests. The manifest's launch intent must open the main menu, each menu button must
 * start its screen, and that screen must inflate a layout holding a known control. Every back
 * control on the other screens must start the menu.
 */
package cyvelor.ir.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class mainmenuactivityTest {

    /** Starts the launcher from the manifest and opens each screen from its menu button. */
    @Test
    public void launcherOpensEachScreen() {
        // Reading the intent from the package manager also checks which activity the manifest
        // marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cyvelor.ir.app");
        Activity menu = Robolectric.buildActivity(mainmenuactivity.class, launch).setup().get();
        assertEquals(mainmenuactivity.class.getName(), launch.getComponent().getClassName());

        // Rows hold the menu button, the screen class, and a view id that must exist once that
        // screen's layout is inflated.
        Object[][] screens = {
                {R.id.btnbmr, bmractivity.class, R.id.btncomp},
                {R.id.btnindex, indexsactivity.class, R.id.btnicomp},
                {R.id.btntode, todeactivity.class, R.id.btntok},
                {R.id.btngero, geroactivity.class, R.id.btnbackabout}};
        for (Object[] screen : screens) {
            menu.findViewById((Integer) screen[0]).performClick();
            // Each click's intent is removed as it is read, so rows never see an earlier row's
            // intent.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
            // Building with the started intent runs the screen's lifecycle with the same intent
            // the menu sent.
            Activity opened = Robolectric.buildActivity((Class<? extends Activity>) screen[1], started).setup().get();
            assertNotNull(opened.findViewById((Integer) screen[2]));
        }
    }

    /** Every back control starts the main menu. */
    @Test
    public void backControlsLeadHome() {
        // The energy and indices screens each have two back controls, so each control gets its own
        // row.
        Object[][] backs = {
                {bmractivity.class, R.id.btnback},
                {bmractivity.class, R.id.btnback2},
                {indexsactivity.class, R.id.bck},
                {indexsactivity.class, R.id.btniback},
                {todeactivity.class, R.id.btntback},
                {geroactivity.class, R.id.btnbackabout}};
        for (Object[] back : backs) {
            // A new activity per row keeps each row's recorded intents separate.
            Activity screen = Robolectric.setupActivity((Class<? extends Activity>) back[0]);
            screen.findViewById((Integer) back[1]).performClick();
            assertEquals(mainmenuactivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
