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
                // This starts a new bmractivity instead of finishing, so this screen stays on the
                // back stack beneath it.
                Intent intbmr = new Intent(unitform.this, bmractivity.class);
                startActivity(intbmr);
            }
        });
    }
}
