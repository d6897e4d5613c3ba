package cyvelor.ir.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class unitform extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frm_units);
        Button btnbackunit = (Button) findViewById(R.id.btnbackunit);

        btnbackunit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the bmractivity beneath: CLEAR_TOP closes this screen and SINGLE_TOP
                // keeps that instance, with its results, instead of starting a new one.
                Intent intbmr = new Intent(unitform.this, bmractivity.class);
                intbmr.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intbmr);
            }
        });
    }
}
