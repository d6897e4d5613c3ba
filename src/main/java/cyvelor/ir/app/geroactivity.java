/*
 * Shows the frmgero layout, whose only wired behaviour is a text view acting as a back control.
 * Tapping it starts the main menu activity and leaves this one on the back stack.
 */
package cyvelor.ir.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class geroactivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frmgero);
		final TextView btnbackabout=(TextView)findViewById(R.id.btnbackabout);
		btnbackabout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intmenu=new Intent(geroactivity.this,mainmenuactivity.class);
				startActivity(intmenu);
			}
		});
    }
}
