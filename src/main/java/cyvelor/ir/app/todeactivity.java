/*
 * Reads height in centimetres, weight, age and a sex choice from the frmtode layout and, on each
 * tap of btntok, shows body measures. Ages under 2 get a toast and the screen restarts itself;
 * ages 2 to 18 get a two-decimal BMI checked against the per-year tables in isOverweight; older
 * ages get lean weight, ideal weight, BMI and body surface area, a text band and one of fifteen
 * images picked by BMI. All parsing sits in one try block, so a field that won't parse ends the
 * tap with the fill-all-fields toast.
 */
package cyvelor.ir.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class todeactivity extends Activity {
    /**
     * Returns true only when bmi is strictly above the entry for the whole year of age; the cast
     * truncates, so age 9.9 reads the age-9 entry at index 7. The 17 entries cover indices 0 to
     * 16, so age must lie from 2 to 18, which is the range the click handler checks before
     * calling; outside it the lookup throws ArrayIndexOutOfBoundsException, which that handler
     * does not catch.
     */
    private boolean isOverweight(boolean isBoy, double bmi, double age) {
        // BMI thresholds per whole year of age, the first entry is for age 2
        double normalbmiboy[] = { 19, 18, 18, 18, 18.5, 19, 20, 21, 22, 23, 24, 25, 26, 27, 27.5, 28, 29};
        double normalbmigirl[] = { 19, 18.25, 18, 18.25, 19, 19.75, 20.75, 22, 23, 24, 25, 26.25, 27.25, 28, 29, 29.5,30.25};

        boolean result = false;
        int i = (int) age;
        if (isBoy) {
            // Example: a boy aged 10 with BMI 22.86 reads index 8, threshold 22, and counts as
            // overweight; at exactly 22.0 he would not.
            if (normalbmiboy[i - 2] < bmi)
                result = true;
            else
                result = false;
        } else {
            if (normalbmigirl[i - 2] < bmi)
                result = true;
            else
                result = false;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frmtode);

        // The views are final so the anonymous click listener below can capture them.
        final RadioGroup rgt = (RadioGroup) findViewById(R.id.rgt);
        final TextView txttsub = (TextView) findViewById(R.id.txttsub);
        final TextView txttval = (TextView) findViewById(R.id.txttval);
        final TextView txtmess = (TextView) findViewById(R.id.txtmess);
        final TextView btntok = (TextView) findViewById(R.id.btntok);
        TextView btntback = (TextView) findViewById(R.id.btntback);
        final EditText txtth = (EditText) findViewById(R.id.txtth);
        final EditText txtnewage = (EditText) findViewById(R.id.txtnewage);
        final EditText txttw = (EditText) findViewById(R.id.txttw);
        final TextView txttres = (TextView) findViewById(R.id.txttres);
        final ImageView imgres = (ImageView) findViewById(R.id.imgres);

        btntok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; text that does not parse as a double, such as
                // a lone ".", gets the same toast from the catch below.
                if (txtth.getText().toString().length() == 0 || txttw.getText().toString().length() == 0
                        || txtnewage.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "لطفا تمام کادرها را مقدار دهی نمایید", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                    // Age is parsed again in each test and at the isOverweight calls; each parse
                    // can throw into the catch below.
                    if (Double.parseDouble(txtnewage.getText().toString()) < 2) {
                        Toast.makeText(getApplicationContext(), "برای این سن شاخص توده بدن محاسبه نمی گردد", Toast.LENGTH_LONG).show();
                        // finish followed by startActivity(getIntent()) replaces this screen with
                        // a fresh instance, so everything typed is cleared.
                        finish();
                        startActivity(getIntent());
                    }
                    else if (Double.parseDouble(txtnewage.getText().toString()) >= 2 && Double.parseDouble(txtnewage.getText().toString()) <= 18) {
                        imgres.setImageResource(8);
                        // Clears any adult band text left by an earlier tap, since this path
                        // writes its message to txtmess instead.
                        txttres.setText("");
                        Toast.makeText(getApplicationContext(), "برای رویت نتایج صفحه را اسکرول نمایید", Toast.LENGTH_SHORT).show();
                        Double xbmi;
                        // Height is divided by 100 to get metres; 40 kg at 150 cm gives 40 / 2.25
                        // = 17.777…
                        xbmi = Double.parseDouble(txttw.getText().toString()) / Math.pow(Double.parseDouble(txtth.getText().toString()) / 100, 2);
                        // Rounds to two decimals: 17.777… becomes 1777.7…, rounds to 1778, and
                        // ends as 17.78.
                        xbmi = (double) Math.round((xbmi * 100)) / 100;
                        txttsub.setText("شاخص توده بدن");
                        txttval.setText(xbmi + "");
                        // Any choice other than rbtm, including no choice at all, uses the girl
                        // table.
                        if (rgt.getCheckedRadioButtonId() == R.id.rbtm) {
                            if (isOverweight(true, xbmi, Double.parseDouble(txtnewage.getText().toString())) == true) {
                                txtmess.setText("شما از حد معمول چاق تر هستید" + "\n" + "لطفا بیشتر به فکر خود باشید");
                            } else
                                txtmess.setText("شما از وضعیت جسمی مناسبی برخوردار هستید");

                        } else {
                            if (isOverweight(false, xbmi, Double.parseDouble(txtnewage.getText().toString())) == true) {
                                txtmess.setText("شما از حد معمول چاق تر هستید" + "\n" + "لطفا بیشتر به فکر خود باشید");
                            } else
                                txtmess.setText("شما از وضعیت جسمی مناسبی برخوردار هستید");

                        }
                    }
                    else {

                        txttres.setVisibility(View.VISIBLE);
                        txtmess.setText("");
                        Toast.makeText(getApplicationContext(), "برای رویت نتایج صفحه را اسکرول نمایید", Toast.LENGTH_SHORT).show();
                        // All four start at 0.0, so if neither rbtm nor rbtw is checked they stay
                        // 0, which later falls in the lowest text band and picks image s1.
                        Double leanWeight = 0.0, idealWeight = 0.0, bmi = 0.0, bsa = 0.0, heightMeters;
                        heightMeters = 0.0;
                        if (rgt.getCheckedRadioButtonId() == R.id.rbtm) {
                            // This formula uses height in centimetres, not metres: 70 kg at 175 cm
                            // gives 77 − 128 × (4900 / 30625) = 77 − 20.48 = 56.52.
                            leanWeight = 1.1 * Double.parseDouble(txttw.getText().toString()) - (128 * (Math.pow(Double.parseDouble(txttw.getText().toString()), 2) / Math.pow(Double.parseDouble(txtth.getText().toString()), 2)));
                            // Converts centimetres to inches and adds 2.3 per inch above 60: 175
                            // cm is 68.898 inches, so 50 + 2.3 × 8.898 ≈ 70.465.
                            idealWeight = 50.000 + 2.3 * ((Double.parseDouble(txtth.getText().toString()) / 2.54) - 60);
                            // Metres are needed for bmi and bsa. The BMI is 22.857 for
                            // 70 kg at 1.75 m.
                            heightMeters = Double.parseDouble(txtth.getText().toString()) / 100;
                            bmi = Double.parseDouble(txttw.getText().toString()) / (heightMeters * heightMeters);
                            bsa = 0.20247 * Math.pow(heightMeters, 0.725) * Math.pow(Double.parseDouble(txttw.getText().toString()), 0.425);
                        }

                        // A separate if rather than else-if; a RadioGroup checks at most one
                        // button, so at most one of the two blocks runs.
                        if (rgt.getCheckedRadioButtonId() == R.id.rbtw) {
                            leanWeight = 1.07 * Double.parseDouble(txttw.getText().toString()) - (148 * (Math.pow(Double.parseDouble(txttw.getText().toString()), 2) / Math.pow(Double.parseDouble(txtth.getText().toString()), 2)));
                            idealWeight = 45.500 + 2.3 * ((Double.parseDouble(txtth.getText().toString()) / 2.54) - 60);
                            heightMeters = Double.parseDouble(txtth.getText().toString()) / 100;
                            bmi = Double.parseDouble(txttw.getText().toString()) / (heightMeters * heightMeters);
                            bsa = 0.20247 * Math.pow(heightMeters, 0.725) * Math.pow(Double.parseDouble(txttw.getText().toString()), 0.425);
                        }

                        // Rounds to three decimals, not two as on the child path: 70.4645… becomes
                        // 70464.5…, rounds to 70465, and ends as 70.465.
                        leanWeight = (double) Math.round((leanWeight * 1000)) / 1000;
                        idealWeight = (double) Math.round((idealWeight * 1000)) / 1000;
                        bmi = (double) Math.round((bmi * 1000)) / 1000;
                        bsa = (double) Math.round((bsa * 1000)) / 1000;

                        // Labels and values use the same blank-line spacing, so the two TextViews
                        // line up row by row.
                        txttsub.setText("وزن بدون چربی" + "\n" + "\n" + "وزن ایده آل" + "\n" + "\n" + "شاخص توده بدن" + "\n" + "\n" + "شاخص سطح بدن");
                        txttval.setText(leanWeight + "\n" + "\n" + idealWeight + "\n" + "\n" + bmi + "\n" + "\n" + bsa);

                        // The five bounds don't overlap, so at most one message is set; the BMI
                        // tested is the already-rounded value.
                        if (bmi < 18.5)
                            txttres.setText("شما از حدمعمول لاغرتر هستید.بیشتر به فکر خود باشید");
                        if (bmi >= 18.5 && bmi < 25)
                            txttres.setText("شما دارای وزن مناسب و طبیعی هستید");
                        if (bmi >= 25 && bmi < 30)
                            txttres.setText("شما دارای اضافه وزن هستید.بیشتر به فکر خود باشید");
                        if (bmi >= 30 && bmi < 40)
                            txttres.setText("شما از چاقی رنج می برید.تلاش کنید تا به وزن طبیعی باز گردید");
                        if (bmi >= 40)
                            txttres.setText("شما دارای چاقی مفرط هستید.هرچه زودتر برای درمان اقدام نمایید");
                        // Finer bands than the text above, but the 18.5, 25, 30 and 40 edges use <
                        // just as the text tests do, so each image falls inside a single text
                        // band; BMI 22.857 picks s5.
                        if (bmi <= 14)
                            imgres.setImageResource(R.drawable.s1);
                        else if (bmi <= 17)
                            imgres.setImageResource(R.drawable.s2);
                        else if (bmi < 18.5)
                            imgres.setImageResource(R.drawable.s3);
                        else if (bmi <= 20)
                            imgres.setImageResource(R.drawable.s4);
                        else if (bmi <= 23)
                            imgres.setImageResource(R.drawable.s5);
                        else if (bmi < 25)
                            imgres.setImageResource(R.drawable.s6);
                        else if (bmi <= 27)
                            imgres.setImageResource(R.drawable.s7);
                        else if (bmi <= 28.5)
                            imgres.setImageResource(R.drawable.s8);
                        else if (bmi < 30)
                            imgres.setImageResource(R.drawable.s9);
                        else if (bmi <= 33)
                            imgres.setImageResource(R.drawable.s10);
                        else if (bmi <= 36)
                            imgres.setImageResource(R.drawable.s11);
                        else if (bmi < 40)
                            imgres.setImageResource(R.drawable.s12);
                        else if (bmi <= 42)
                            imgres.setImageResource(R.drawable.s13);
                        else if (bmi <= 45)
                            imgres.setImageResource(R.drawable.s14);
                        else if (bmi > 45)
                            imgres.setImageResource(R.drawable.s15);
                        // Shown only on the adult path; the child path leaves the image visibility
                        // unchanged.
                        imgres.setVisibility(View.VISIBLE);
                    }

                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "لطفا تمام کادرها را مقدار دهی نمایید", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        btntback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts mainmenuactivity with no flags and without calling finish, so this screen
                // is left running beneath it.
                Intent intmenu = new Intent(todeactivity.this, mainmenuactivity.class);
                startActivity(intmenu);
            }
        });
    }
}
