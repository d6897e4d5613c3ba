/*
 * Robolectric tests for the combined-index screen. It takes age, height, weight and creatinine and
 * fills three blocks: energy levels, MDRD and GFR with a stage and note, and body indices with a
 * verdict and picture. Texts are compared whole, except the GFR stage, which is matched by its
 * prefix. One test runs a live energy screen beside this one, so the two cannot drift apart at age
 * 18.
 */
package cyvelor.ir.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Combined indices. Expected figures follow the screen's formulas: energy as on the energy screen;
 * MDRD = 186 * cr^-1.154 * age^-0.203 (x 0.742 for women), GFR = MDRD * BSA / 1.73, both
 * truncated to two decimals; lean weight 1.10W - 128(W/H)² (1.07, 148 for women), ideal weight
 * 50 + 2.3(H/2.54 - 60) (45.5 for women), BMI and BSA rounded to three decimals.
 */
@RunWith(RobolectricTestRunner.class)
public class indexsactivityTest {
    /**
     * The note expected when GFR is under 60, compared whole, including its line breaks and the
     * space after them.
     */
    static final String NOTE_BELOW_60 = "توجه: تشخیص فوق درصورتی صحت دارد که\n\n این وضعیت(GFRزیر60) حداقل به مدت 3 ماه وجود داشته باشد";
    /**
     * The note expected when GFR is 60 or more.
     */
    static final String NOTE_FROM_60 = "توجه: تشخیص فوق درصورتی صحت دارد که\n\nهمراه با پروتئینوری به مدت 3 ماه باشد.وگرنه وضعیت کلیه سالم است";
    private indexsactivity screen;

    @Before
    public void open() {
        screen = Robolectric.setupActivity(indexsactivity.class);
    }

    private void compute(int sex, String age, String height, String weight, String creatinine) {
        // Field order is age, height, weight, creatinine.
        Screens.compute(screen, new int[] {R.id.txtiage, R.id.txtih, R.id.txtiw, R.id.txtis}, sex, R.id.btnicomp,
                age, height, weight, creatinine);
    }

    private String text(int id) {
        return Screens.text(screen, id);
    }

    private int picture() {
        return Screens.picture(screen, R.id.imgires);
    }

    @Test
    public void womanAndManGetEnergyKidneyAndBodyIndices() {
        // 186 × 40^-0.203 × 0.742 gives MDRD 65.26. The unrounded BSA ≈ 1.6586 then gives GFR
        // 108.24/1.73 = 62.57, which is above 60, hence stage 2 and the note for 60 and above.
        compute(R.id.rbiw, "40", "165", "60", "1.0");
        assertEquals(bmractivityTest.LEVELS, text(R.id.txtisub));
        assertEquals("1837.1\n\n2048.23\n\n2312.16\n\n2628.87", text(R.id.txtival));
        assertEquals("* MDRD\n** GFR(MDRD)", text(R.id.txtigfrsub));
        assertEquals("65.26\n62.57", text(R.id.txtigfrval));
        assertTrue(text(R.id.txtigfrres).startsWith("گروه 2 "));
        assertEquals(NOTE_FROM_60, text(R.id.ialert));
        // Order is lean weight, ideal weight, BMI, BSA; 60/1.65² = 22.039 is a normal BMI, shown
        // with s5.
        assertEquals("44.63\n\n56.909\n\n22.039\n\n1.659", text(R.id.txtitval));
        assertEquals("شما دارای وزن مناسب و طبیعی هستید", text(R.id.txtitres));
        assertEquals(R.drawable.s5, picture());

        // For a man, 99 − 128 × 0.25 = 67.0 lean and BMI 27.778, so the verdict is overweight,
        // shown with s8.
        compute(R.id.rbim, "50", "180", "90", "1.2");
        assertEquals("2562.8\n\n2800.61\n\n3137.52\n\n3732.06", text(R.id.txtival));
        assertEquals("68.11\n82.63", text(R.id.txtigfrval));
        assertEquals("67.0\n\n74.992\n\n27.778\n\n2.099", text(R.id.txtitval));
        assertEquals("شما دارای اضافه وزن هستید.بیشتر به فکر خود باشید", text(R.id.txtitres));
        assertEquals(R.drawable.s8, picture());
    }

    /** At 18 the age table picks the set; both sexes match the energy screen. */
    @Test
    public void ageEighteenMatchesTheEnergyScreen() {
        // A girl's line at 18 is 30.25: BMI 22.04 is below it.
        String woman = "1722.0\n\n2064.57\n\n2385.74\n\n2921.01";
        // A boy's line at 18 is 29, a girl's 30.25: BMI 29.52 is above the boy's only.
        String man = "2607.53\n\n3044.05\n\n3480.58\n\n4244.5";
        // A separate energy screen receives the same inputs, so both displays are compared with
        // one expected string.
        bmractivity energy = Robolectric.setupActivity(bmractivity.class);
        // Rows hold the index-screen sex button, the energy-screen sex button, height, weight and
        // the expected levels; 85.3/1.7² = 29.52.
        Object[][] cases = {{R.id.rbiw, R.id.rbw, "165", "60", woman}, {R.id.rbim, R.id.rbm, "170", "85.3", man}};
        for (Object[] c : cases) {
            compute((Integer) c[0], "18", (String) c[2], (String) c[3], "1.0");
            assertEquals(c[4], text(R.id.txtival));
            Screens.compute(energy, bmractivityTest.FIELDS, (Integer) c[1], R.id.btncomp, "18", (String) c[2], (String) c[3]);
            assertEquals(c[4], Screens.text(energy, R.id.txtval));
        }
    }

    @Test
    public void bmiThirtyAndFortyGetTheirVerdicts() {
        // 120/2² is exactly 30 and 160/2² exactly 40, so each verdict and picture already applies
        // at its boundary BMI.
        compute(R.id.rbiw, "30", "200", "120", "1.0");
        assertEquals("شما از چاقی رنج می برید.تلاش کنید تا به وزن طبیعی باز گردید", text(R.id.txtitres));
        assertEquals(R.drawable.s10, picture());
        compute(R.id.rbim, "30", "200", "160", "1.0");
        assertEquals("شما دارای چاقی مفرط هستید.هرچه زودتر برای درمان اقدام نمایید", text(R.id.txtitres));
        assertEquals(R.drawable.s13, picture());
    }

    /** A man of 50, 180 cm, 90 kg: creatinine moves GFR through the six stages. */
    @Test
    public void gfrStagesAndNoteEitherSideOfSixty() {
        // Rows hold creatinine, expected GFR, stage prefix and note. Moving from 1.4 to 1.6 takes
        // GFR from 69.17 to 59.29, which changes both the stage and the note at 60.
        String[][] cases = {
                {"1.0", "101.99", "گروه 1 ", NOTE_FROM_60},
                {"1.4", "69.17", "گروه 2 ", NOTE_FROM_60},
                {"1.6", "59.29", "گروه 3 الف", NOTE_BELOW_60},
                {"2.5", "35.42", "گروه 3 ب", NOTE_BELOW_60},
                {"3", "28.7", "گروه 4 ", NOTE_BELOW_60},
                {"6", "12.89", "گروه 5 ", NOTE_BELOW_60}};
        for (String[] c : cases) {
            compute(R.id.rbim, "50", "180", "90", c[0]);
            // GFR is the second of two lines, after MDRD, so only the ending is checked.
            assertTrue(text(R.id.txtigfrval), text(R.id.txtigfrval).endsWith("\n" + c[1]));
            assertTrue(c[0], text(R.id.txtigfrres).startsWith(c[2]));
            assertEquals(c[3], text(R.id.ialert));
        }
    }

    @Test
    public void emptyFieldGivesToast() {
        // An empty creatinine and a lone "." weight are both treated as missing.
        compute(R.id.rbiw, "40", "165", "60", "");
        assertEquals("لطفا تمام کادرها را مقدار دهی نمایید", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.txtival));
        compute(R.id.rbiw, "40", "165", ".", "1.0");
        assertEquals("لطفا تمام کادرها را مقدار دهی نمایید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ageOutsideEighteenToEightyFiveGivesToastAndFreshForm() {
        // 17 and 86 sit just outside 18–85. Each age gets a new activity, because the screen
        // finishes itself and restarts its own class.
        for (String age : new String[] {"17", "86"}) {
            screen = Robolectric.setupActivity(indexsactivity.class);
            compute(R.id.rbiw, age, "165", "60", "1.0");
            assertTrue(ShadowToast.getTextOfLatestToast().contains("محدوده ی سنی باید بین 18 تا 85 سال باشد"));
            assertTrue(screen.isFinishing());
            assertEquals(indexsactivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertEquals("", text(R.id.txtival));
        }
    }
}
