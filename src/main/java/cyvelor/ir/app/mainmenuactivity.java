/*
 * Shows the main menu and makes each of its four buttons start one screen with an explicit intent.
 * The open calls must follow setContentView, because open looks its button up in the inflated
 * layout.
 */
package cyvelor.ir.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class mainmenuactivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frmmenu);
        open(R.id.btnbmr, bmractivity.class);
        open(R.id.btnindex, indexsactivity.class);
        open(R.id.btntode, todeactivity.class);
        open(R.id.btngero, geroactivity.class);
    }

    /**
     * Each call gives one button its own listener, and that listener captures the target class, so
     * the four buttons stay independent.
     */
    private void open(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mainmenuactivity.this, screen));
            }
        });
    }
}
