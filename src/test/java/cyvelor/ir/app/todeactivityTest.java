/*
 * Robolectric tests for the body-index screen, which takes height, weight and age. Adults get four
 * values, a verdict and a picture. Children get BMI alone, plus a message from an age table. Under
 * 2, or with missing input, the screen shows a toast instead of results; under 2 it also restarts
 * itself.
 */
package cyvelor.ir.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Body indices. A man of 175 cm, 70 kg: lean weight 1.1*70 - 128*70²/175² = 56.52, ideal weight
 * 50 + 2.3*(175/2.54 - 60) = 70.465, BMI 70/1.75² = 22.857, BSA 0.20247*1.75^0.725*70^0.425 = 1.848.
 */
@RunWith(RobolectricTestRunner.class)
public class todeactivityTest {
    /**
     * Message expected for a child whose BMI is above the age-table line.
     */
    static final String FAT_CHILD = "شما از حد معمول چاق تر هستید\nلطفا بیشتر به فکر خود باشید";
    private todeactivity screen;

    @Before
    public void open() {
        screen = Robolectric.setupActivity(todeactivity.class);
    }

    private void compute(int sex, String height, String weight, String age) {
        // Unlike the other screens, the field order here is height, weight, age.
        Screens.compute(screen, new int[] {R.id.txtth, R.id.txttw, R.id.txtnewage}, sex, R.id.btntok, height, weight, age);
    }

    private String text(int id) {
        return Screens.text(screen, id);
    }

    private int picture() {
        return Screens.picture(screen, R.id.imgres);
    }

    @Test
    public void adultsGetIndicesVerdictAndPicture() {
        compute(R.id.rbtm, "175", "70", "30");
        assertEquals("وزن بدون چربی\n\nوزن ایده آل\n\nشاخص توده بدن\n\nشاخص سطح بدن", text(R.id.txttsub));
        assertEquals("56.52\n\n70.465\n\n22.857\n\n1.848", text(R.id.txttval));
        assertEquals("شما دارای وزن مناسب و طبیعی هستید", text(R.id.txttres));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgres).getVisibility());
        assertEquals(R.drawable.s5, picture());

        // A woman of 160 cm, 80 kg: 1.07*80 - 148*0.25 = 48.6, 45.5 + 2.3*(62.992 - 60) = 52.382.
        compute(R.id.rbtw, "160", "80", "40");
        // 80/1.6² = 31.25 is above 30, so the obesity verdict and s10 are expected.
        assertEquals("48.6\n\n52.382\n\n31.25\n\n1.833", text(R.id.txttval));
        assertEquals("شما از چاقی رنج می برید.تلاش کنید تا به وزن طبیعی باز گردید", text(R.id.txttres));
        assertEquals(R.drawable.s10, picture());
    }

    /** At 10 a boy's line is 22 and a girl's 23; 45 kg at 140 cm is BMI 22.96. */
    @Test
    public void childrenAreJudgedByTheAgeTable() {
        // A child sees BMI only, with two decimals, where adults get three.
        compute(R.id.rbtm, "140", "45", "10");
        assertEquals("شاخص توده بدن", text(R.id.txttsub));
        assertEquals("22.96", text(R.id.txttval));
        assertEquals(FAT_CHILD, text(R.id.txtmess));
        compute(R.id.rbtw, "140", "45", "10");
        assertEquals("شما از وضعیت جسمی مناسبی برخوردار هستید", text(R.id.txtmess));
    }

    @Test
    public void underTwoGivesToastAndFreshForm() {
        // Age "1.5" is read as a decimal; because it is under 2, no BMI is computed and the screen
        // finishes and restarts itself.
        compute(R.id.rbtm, "80", "11", "1.5");
        assertEquals("برای این سن شاخص توده بدن محاسبه نمی گردد", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(todeactivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldGivesToast() {
        // An empty weight and a lone "." age both count as missing input, and no value is written.
        compute(R.id.rbtm, "175", "", "30");
        assertEquals("لطفا تمام کادرها را مقدار دهی نمایید", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.txttval));
        compute(R.id.rbtm, "175", "70", ".");
        assertEquals("لطفا تمام کادرها را مقدار دهی نمایید", ShadowToast.getTextOfLatestToast());
    }
}
