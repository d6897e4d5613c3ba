/*
 * Robolectric tests that drive the energy screen through its three fields, sex buttons and compute
 * button, then compare the shown text, panel visibility and latest toast. Each test starts from a
 * freshly set-up activity. Several tests compute more than once on one activity, so each result
 * must replace the one before. The food-unit test writes bmr1 directly, so it can probe band edges
 * exactly without searching for inputs that land on them.
 */
package cyvelor.ir.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Energy need and food units. Expected figures follow bmractivity's equations, truncated to two
 * decimals: e.g. a woman of 30, 165 cm, 60 kg, BMI 22.04, takes 354 - 6.91*30 + f*(9.36*60 +
 * 726*1.65) = 146.7 + f*1759.5 with f = 1, 1.12, 1.27, 1.45.
 */
@RunWith(RobolectricTestRunner.class)
public class bmractivityTest {
    /**
     * Order matches the value order of compute: age, height, weight.
     */
    static final int[] FIELDS = {R.id.txtage, R.id.txth, R.id.txtw};
    /**
     * Four level labels joined by blank lines; the indices test expects this same block.
     */
    static final String LEVELS = "نشستن(اداری)\n\nنسبتا فعال\n\nفعال\n\nبسیار فعال";
    private bmractivity screen;

    @Before
    public void open() {
        // setupActivity runs create, start and resume, so the layout exists before any view
        // lookup.
        screen = Robolectric.setupActivity(bmractivity.class);
    }

    private void compute(int sex, String age, String height, String weight) {
        Screens.compute(screen, FIELDS, sex, R.id.btncomp, age, height, weight);
    }

    private String text(int id) {
        return Screens.text(screen, id);
    }

    @Test
    public void energyNeedShowsFourActivityLevels() {
        compute(R.id.rbw, "30", "165", "60");
        assertEquals(LEVELS, text(R.id.txtsub));
        // 146.7 + 1759.5 is 1906.1999… in binary, so truncation gives 1906.19.
        assertEquals("1906.19\n\n2117.33\n\n2381.26\n\n2697.97", text(R.id.txtval));
        // A successful adult computation shows both tqbmr and pnew and raises the normal scroll
        // toast, which later tests treat as the no-warning case.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tqbmr).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pnew).getVisibility());
        assertEquals("برای رویت نتایج صفحه را اسکرول نمایید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void equationSetFollowsSexAgeAndOverweightLine() {
        // Rows hold sex, age, height, weight and the four expected values. Weights sit on either
        // side of the line that switches equation set: a man of 40 at 180 cm has BMI 23.15 at 75
        // kg and 27.78 at 90 kg, on either side of 25.
        String[][] cases = {
                // adults split at BMI 25
                {"w", "30", "165", "70", "2028.85\n\n2319.94\n\n2520.07\n\n2829.36"},   // BMI 25.71
                {"m", "40", "180", "75", "2445.33\n\n2683.42\n\n2986.46\n\n3484.3"},    // BMI 23.15
                {"m", "40", "180", "90", "2663.8\n\n2901.61\n\n3238.52\n\n3833.06"},    // BMI 27.78
                // age 10: a girl's line is 23, a boy's 22
                {"w", "10", "140", "45", "1584.9\n\n1866.11\n\n2129.75\n\n2569.15"},    // BMI 22.96
                {"w", "10", "140", "46", "1649.24\n\n1950.24\n\n2234.52\n\n2652.58"},   // BMI 23.47
                {"m", "10", "140", "43", "1881.79\n\n2195.39\n\n2508.99\n\n2894.96"},   // BMI 21.94
                {"m", "10", "140", "45", "1880.46\n\n2180.87\n\n2481.29\n\n3007.01"}};  // BMI 22.96
        for (String[] c : cases) {
            compute(c[0].equals("m") ? R.id.rbm : R.id.rbw, c[1], c[2], c[3]);
            // The message, such as "m40/75", names the failing row.
            assertEquals(c[0] + c[1] + "/" + c[3], c[4], text(R.id.txtval));
        }
    }

    @Test
    public void goalScalesEveryLevel() {
        // The checked goal stays checked across computations. The results are the maintenance
        // values scaled before truncation: 0.9 × 1906.199… gives 1715.57, and 1.1 × the same gives
        // 2096.8.
        screen.findViewById(R.id.rbr).performClick();
        compute(R.id.rbw, "30", "165", "60");
        assertEquals("1715.57\n\n1905.6\n\n2143.13\n\n2428.17", text(R.id.txtval));
        screen.findViewById(R.id.rbd).performClick();
        compute(R.id.rbw, "30", "165", "60");
        assertEquals("2096.8\n\n2329.07\n\n2619.39\n\n2967.77", text(R.id.txtval));
    }

    @Test
    public void ageTwoOrBelowGetsOneValue() {
        compute(R.id.rbm, "2", "85", "12");
        assertEquals("انرژی موردنیاز", text(R.id.txtsub));
        // At age 2 there is a single label and a single value, and pnew stays hidden because there
        // are no levels to choose.
        assertEquals("988.0", text(R.id.txtval));
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.pnew).getVisibility());
    }

    @Test
    public void emptyFieldGivesToastAndNoResult() {
        // Both an empty height and a lone "." count as missing input; no result is written and
        // tqbmr stays hidden.
        compute(R.id.rbw, "30", "", "60");
        assertEquals("لطفا تمام کادرها را مقدار دهی نمایید", ShadowToast.getTextOfLatestToast());
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.tqbmr).getVisibility());
        assertEquals("", text(R.id.txtval));
        compute(R.id.rbw, "30", ".", "60");
        assertEquals("لطفا تمام کادرها را مقدار دهی نمایید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAThinAdultIsWarned() {
        // A 10-year-old at 30/1.4² ≈ 15.3 gets the normal toast, while a 25-year-old at 50/1.7² ≈
        // 17.3 gets the warning, so the low-BMI warning depends on age.
        compute(R.id.rbw, "10", "140", "30");
        assertEquals("برای رویت نتایج صفحه را اسکرول نمایید", ShadowToast.getTextOfLatestToast());
        compute(R.id.rbw, "25", "170", "50");
        assertEquals("وضعیت جسمی شما از حد معمول ضعبف تر است\n\nلطفا به پزشک مراجعه نمایید",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void foodUnitsForTheChosenLevelThenUnitTableAndBack() {
        compute(R.id.rbw, "30", "165", "60");
        // 2117.33 lies in the 2100–2400 band, which is why the counts that follow are 11 8 5 4 6
        // 3.
        screen.findViewById(R.id.rnf).performClick();   // 2117.33 kcal
        screen.findViewById(R.id.btnun).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pans).getVisibility());
        assertEquals("11 8 5 4 6 3", units());
        screen.findViewById(R.id.btnunitform).performClick();
        // getNextStartedActivity removes the intent it returns, so each started intent is checked
        // once.
        Intent table = shadowOf(screen).getNextStartedActivity();
        assertEquals(unitform.class.getName(), table.getComponent().getClassName());
        Activity units = Robolectric.buildActivity(unitform.class, table).setup().get();
        units.findViewById(R.id.btnbackunit).performClick();
        assertEquals(bmractivity.class.getName(),
                shadowOf(units).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void foodUnitBandsTakeTheirLowerEdge() {
        // Every edge is tried just below and exactly at, which shows the bands are half-open:
        // 1349.99 gives "6 3 3 2 4 2" and 1350 gives "7 5 4 3 5 2".
        double[] edges = {1350, 1650, 1900, 2100, 2400, 2800};
        // grains, fat, vegetables, fruit, protein, dairy
        String[] bands = {"6 3 3 2 4 2", "7 5 4 3 5 2", "8 6 5 4 6 2", "9 7 5 4 6 3",
                "11 8 5 4 6 3", "13 10 6 5 7 3", "15 12 5 5 8 3"};
        screen.findViewById(R.id.rn).performClick();
        for (int i = 0; i < edges.length; i++) {
            // bmr1 is set straight on the activity, so no computation runs before btnun.
            screen.bmr1 = edges[i] - 0.01;
            screen.findViewById(R.id.btnun).performClick();
            assertEquals(edges[i] + " below", bands[i], units());
            screen.bmr1 = edges[i];
            screen.findViewById(R.id.btnun).performClick();
            assertEquals(edges[i] + " at", bands[i + 1], units());
        }
    }

    /**
     * Joins the six counts in the order of the bands comment. It drops the word between spaces
     * after each count and trims the final space.
     */
    private String units() {
        StringBuilder counts = new StringBuilder();
        for (int id : new int[] {R.id.tgh, R.id.tr, R.id.ts, R.id.tm, R.id.tp, R.id.tl}) {
            counts.append(text(id).replace(" واحد ", " "));
        }
        return counts.toString().trim();
    }
}
