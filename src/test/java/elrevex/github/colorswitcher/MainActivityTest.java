/*
 * Robolectric tests that drive the launcher activity through clicks and recreation. launch
 * resolves the package's launch intent, checks that it targets MainActivity, and runs it through
 * setup. tap clicks the layout, requires a new background, then checks the label. Every helper
 * reads the shared controller and activity fields, so launch must run first in each test.
 */
package elrevex.github.colorswitcher;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    ActivityController<MainActivity> controller;
    MainActivity activity;

    void launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("elrevex.github.colorswitcher");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    int background() {
        return ((ColorDrawable) activity.findViewById(R.id.MainLayout).getBackground()).getColor();
    }

    TextView label() {
        return activity.findViewById(R.id.TimesClickedLbl);
    }

    void assertShows(String count) {
        assertEquals(count, label().getText().toString());
        // Text colour must be the background's RGB inverted at full alpha: a black 0xFF000000
        // background inverts to 0x00FFFFFF, and OR-ing in alpha gives white 0xFFFFFFFF.
        assertEquals(0xFF000000 | ~background(), label().getCurrentTextColor());
    }

    void tap(String count) {
        int before = background();
        activity.findViewById(R.id.MainLayout).performClick();
        assertNotEquals(before, background());
        assertShows(count);
    }

    @Test
    public void startsBlackWithZeroInWhite() {
        launch();
        assertEquals(0xFF000000, background());
        assertShows("0");
    }

    @Test
    public void tapsCountRecolourAndShrinkTheLabel() {
        launch();
        float size = label().getTextSize();
        tap("1");
        tap("2");
        assertEquals(size, label().getTextSize(), 0);
        // Seeding "9" means the next tap must produce "10", so the test relies on the count coming
        // from the label text.
        label().setText("9");
        tap("10");
        // The two-digit size is 275 scaled pixels, converted with scaledDensity; the 0.01
        // tolerance absorbs float rounding.
        assertEquals(275 * activity.getResources().getDisplayMetrics().scaledDensity, label().getTextSize(), 0.01);
        assertTrue(label().getTextSize() < size);
    }

    @Test
    public void rotationKeepsCountAndColours() {
        launch();
        tap("1");
        tap("2");
        int background = background();
        controller.recreate();
        // recreate replaces the activity instance, so the field must be refreshed or the helpers
        // would read the destroyed one.
        activity = controller.get();
        assertEquals(background, background());
        assertShows("2");
        // Counting must continue from the restored value.
        tap("3");
    }
}
