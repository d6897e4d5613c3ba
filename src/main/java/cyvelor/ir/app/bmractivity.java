/*
 * Estimates daily energy needs from the entered age, weight, height, sex and one extra radio
 * choice, then converts a chosen need into food-unit counts. Pressing the compute button validates
 * and parses the three text fields and derives BMI. It then picks one of several linear formulas
 * by sex, age band and BMI, and stores up to four results in the bmr fields. The units button
 * later reads those fields, so a computation must run before the units shown make sense. Both back
 * buttons start the main menu activity, and the unit-form button starts unitform.
 */
package cyvelor.ir.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class bmractivity extends Activity {
	/**
	 * Results of the last computation, one per activity level 1 to 4; the compute handler writes
	 * them and the units handler reads them. bmr2 staying 0 marks the single-value case, such as
	 * age 2 or under.
	 */
	double bmr1=0;
	double bmr2=0;
	double bmr3=0;
	double bmr4=0;

	// BMI limits per age, starting at age 2
	private boolean isOverweight(boolean isBoy,double bmi,double age){
		// Index is (int)age - 2, so ages above 2 through 18 map to 0..16, matching the 17 entries;
		// for example, age 2.5 uses index 0 and age 18 uses index 16. The comparison is strict, so
		// a BMI equal to the limit is not overweight.
		double[] boyLimits= {19, 18, 18, 18, 18.5, 19, 20, 21, 22, 23, 24, 25, 26, 27, 27.5, 28, 29};
		double[] girlLimits = {19, 18.25, 18, 18.25, 19, 19.75, 20.75, 22, 23, 24, 25, 26.25, 27.25, 28, 29, 29.5, 30.25};
		boolean result = false;
		if(isBoy){
			result = boyLimits[(int)age - 2] < bmi;
		}else{
			result = girlLimits[(int)age - 2] < bmi;
		}

		return result;
	}

	/**
	 * gender 1 is men and 0 is women. rank 0 is up to 18 and 1 is above 18. fatLevel 1 is what
	 * callers pass when overweight. activityLevel is the activity level, 1 to 4, and level 1 is always
	 * 1. Any other combination returns 0.
	 */
	private double getActivityFactor(int gender, int rank, int fatLevel, int activityLevel){
		// Each nested if assigns independently, and at most one combination matches, so res keeps
		// its 0 default for any gender, rank or fatLevel outside 0 and 1.
		double res=0;
		// men
		if (gender==1) {
			if (rank ==0) {// up to 18
				if (fatLevel==0){
					if (activityLevel==1) {
						res=1;
					}
					if (activityLevel==2) {
						res=1.13;
					}
					if (activityLevel==3) {
						res=1.26;
					}
					if (activityLevel==4) {
						res=1.42;
					}
				}
				if (fatLevel==1){
					if (activityLevel==1) {
						res=1;
					}
					if (activityLevel==2) {
						res=1.12;
					}
					if (activityLevel==3) {
						res=1.24;
					}
					if (activityLevel==4) {
						res=1.45;
					}
				}
			}
			if (rank==1) {// above 18

				if (fatLevel==0){
					if (activityLevel==1) {
						res=1;
					}
					if (activityLevel==2) {
						res=1.11;
					}
					if (activityLevel==3) {
						res=1.25;
					}
					if (activityLevel==4) {
						res=1.48;
					}
				}
				if (fatLevel==1){
					if (activityLevel==1) {
						res=1;
					}
					if (activityLevel==2) {
						res=1.12;
					}
					if (activityLevel==3) {
						res=1.29;
					}
					if (activityLevel==4) {
						res=1.59;
					}
				}
			}
		}
		// women
		if (gender==0) {
			if (rank ==0) {// up to 18
				if (fatLevel==0){
					if (activityLevel==1) {
						res=1;
					}
					if (activityLevel==2) {
						res=1.16;
					}
					if (activityLevel==3) {
						res=1.31;
					}
					if (activityLevel==4) {
						res=1.56;
					}
				}
				if (fatLevel==1){
					if (activityLevel==1) {
						res=1;
					}
					if (activityLevel==2) {
						res=1.18;
					}
					if (activityLevel==3) {
						res=1.35;
					}
					if (activityLevel==4) {
						res=1.6;
					}
				}
			}
			if (rank==1) {// above 18

				if (fatLevel==0){
					if (activityLevel==1) {
						res=1;
					}
					if (activityLevel==2) {
						res=1.12;
					}
					if (activityLevel==3) {
						res=1.27;
					}
					if (activityLevel==4) {
						res=1.45;
					}
				}
				if (fatLevel==1){
					if (activityLevel==1) {
						res=1;
					}
					if (activityLevel==2) {
						res=1.16;
					}
					if (activityLevel==3) {
						res=1.27;
					}
					if (activityLevel==4) {
						res=1.44;
					}
				}
			}
		}


		return  res;}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frmbmr);

		final TextView txtsub=(TextView)findViewById(R.id.txtsub);
		final TextView txtval=(TextView)findViewById(R.id.txtval);
		final EditText txtage=(EditText)findViewById(R.id.txtage);
		final EditText txth=(EditText)findViewById(R.id.txth);
		final EditText txtw=(EditText)findViewById(R.id.txtw);
		final TextView txtsubtitr=(TextView)findViewById(R.id.txtsubtitr);
		final TextView txttitr=(TextView)findViewById(R.id.txttitr);
		final RadioGroup rf=(RadioGroup)findViewById(R.id.rf);
		final RadioGroup rg=(RadioGroup)findViewById(R.id.radioGroup1);
		final RadioGroup rj=(RadioGroup)findViewById(R.id.rj);
		final Button btnback=(Button)findViewById(R.id.btnback);
		final Button btnback2=(Button)findViewById(R.id.btnback2);
		final Button btnun=(Button)findViewById(R.id.btnun);
		final Button btncomp=(Button)findViewById(R.id.btncomp);
		final LinearLayout tqbmr=(LinearLayout)findViewById(R.id.tqbmr);
		final TextView tgh=(TextView)findViewById(R.id.tgh);
		final TextView tl=(TextView)findViewById(R.id.tl);
		final TextView ts=(TextView)findViewById(R.id.ts);
		final TextView tm=(TextView)findViewById(R.id.tm);
		final TextView tp=(TextView)findViewById(R.id.tp);
		final TextView tr=(TextView)findViewById(R.id.tr);
		final LinearLayout pnew=(LinearLayout)findViewById(R.id.pnew);
		final LinearLayout pans=(LinearLayout)findViewById(R.id.pans);
		final Button btnunitform=(Button)findViewById(R.id.btnunitform);
		


		btncomp.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				pnew.setVisibility(View.INVISIBLE);
				pans.setVisibility(View.INVISIBLE);
				btnback2.setVisibility(View.INVISIBLE);
				btnunitform.setVisibility(View.INVISIBLE);
				// Only the text length is checked here; non-numeric text passes this check and is
				// caught by the NumberFormatException handler below.
				if (txtage.getText().toString().length()==0 || txtw.getText().toString().length()==0 || txth.getText().toString().length()==0) { // if the textbox is blank
			    	Toast.makeText(getApplicationContext(), "لطفا تمام کادرها را مقدار دهی نمایید", Toast.LENGTH_SHORT).show();

				}
				else{
					Toast.makeText(getApplicationContext(), "برای رویت نتایج صفحه را اسکرول نمایید", Toast.LENGTH_SHORT).show();
					txttitr.setVisibility(View.VISIBLE);
					tqbmr.setVisibility(View.VISIBLE);
					txtsubtitr.setVisibility(View.VISIBLE);
				try {
				// If any parse throws, the bmr fields are not reset and keep the previous run's
				// values for the units button.
				double AGE=Double.parseDouble(txtage.getText().toString());
				double W=Double.parseDouble(txtw.getText().toString());
				// The height entry is divided by 100 before use, so 170 becomes h = 1.7 in every
				// formula and in the BMI.
				double h=Double.parseDouble(txth.getText().toString())/100;
				// BMI is weight over h squared, for example 70 / (1.7 * 1.7) ≈ 24.22.
				double XBMI=(W/Math.pow(h, 2));
				// The fields are cleared so branches that set only bmr1, or no branch at all when
				// no sex is checked, leave bmr2 to bmr4 at 0.
				bmr1=0;
				bmr2=0;
				bmr3=0;
				bmr4=0;
				
				// Each band uses the form constant - a*AGE + factor*(b*W + c*h). For example, a
				// woman aged 30 with W = 60 and h = 1.65 has BMI ≈ 22.04, so level 2 gives 354 -
				// 207.3 + 1.12 * 1759.5 = 2117.34.
				if (rg.getCheckedRadioButtonId() == R.id.rbw) {	//WOMAN

					if (AGE<=2 && AGE>0) {
						// Age 2 and under uses one weight-only formula with no activity levels, so
						// only bmr1 is set.
						bmr1=((89*W)-80);	
					}//END Age<=2
					if (AGE>2 && AGE<=18) {
						
						// The overweight check for ages above 2 through 18 uses the age-indexed
						// limits. Adults use the fixed BMI cutoff of 25 instead.
						if (isOverweight(false,XBMI,AGE)==false) {
							bmr1=(135.3-30.8*AGE +getActivityFactor(0,0,0,1)*(10*W + 934*h));
							bmr2=(135.3-30.8*AGE +getActivityFactor(0,0,0,2)*(10*W + 934*h));
							bmr3=(135.3-30.8*AGE +getActivityFactor(0,0,0,3)*(10*W + 934*h));
							bmr4=(135.3-30.8*AGE +getActivityFactor(0,0,0,4)*(10*W + 934*h));
						}
						if (isOverweight(false,XBMI,AGE)==true) {
							bmr1=(389-41.2*AGE +getActivityFactor(0,0,1,1)*(15*W + 701.6*h));
							bmr2=(389-41.2*AGE +getActivityFactor(0,0,1,2)*(15*W + 701.6*h));
							bmr3=(389-41.2*AGE +getActivityFactor(0,0,1,3)*(15*W + 701.6*h));
							bmr4=(389-41.2*AGE +getActivityFactor(0,0,1,4)*(15*W + 701.6*h));
						}//END Age>2 && Age<=18 But Overweight
					}//END Age>2 And Age<=18
					if (AGE>18) {//BMI AND HEIGHT
						if (XBMI<=25) {
							bmr1=354-6.91*AGE +getActivityFactor(0,1,0,1)*(9.36*W + 726*h);
							bmr2=354-6.91*AGE +getActivityFactor(0,1,0,2)*(9.36*W + 726*h);
							bmr3=354-6.91*AGE +getActivityFactor(0,1,0,3)*(9.36*W + 726*h);
							bmr4=354-6.91*AGE +getActivityFactor(0,1,0,4)*(9.36*W + 726*h);
						}
						if (XBMI>25) {
							bmr1=448-7.95*AGE +getActivityFactor(0,1,1,1)*(11.4*W + 619*h);
							bmr2=448-7.95*AGE +getActivityFactor(0,1,1,2)*(11.4*W + 619*h);
							bmr3=448-7.95*AGE +getActivityFactor(0,1,1,3)*(11.4*W + 619*h);
							bmr4=448-7.95*AGE +getActivityFactor(0,1,1,4)*(11.4*W + 619*h);
						}
						
					}//END BMI AND HEIGHT
				}//END THE GENDER
				
				//MAN SECTION//
				if (rg.getCheckedRadioButtonId() == R.id.rbm) {
					
					if (AGE<=2) {
						bmr1=((89*W)-80);	
					}//END Age<=2
					if (AGE>2 && AGE<=18) {
						
						if (isOverweight(true,XBMI,AGE)==false) {
							bmr1=(88.5-61.9*AGE +getActivityFactor(1,0,0,1)*(26.7*W + 903*h));
							bmr2=(88.5-61.9*AGE +getActivityFactor(1,0,0,2)*(26.7*W + 903*h));
							bmr3=(88.5-61.9*AGE +getActivityFactor(1,0,0,3)*(26.7*W + 903*h));
							bmr4=(88.5-61.9*AGE +getActivityFactor(1,0,0,4)*(26.7*W + 903*h));
						}
						if (isOverweight(true,XBMI,AGE)==true) {
							bmr1=(-114-50.9*AGE +getActivityFactor(1,0,1,1)*(19.5*W + 1161.4*h));
							bmr2=(-114-50.9*AGE +getActivityFactor(1,0,1,2)*(19.5*W + 1161.4*h));
							bmr3=(-114-50.9*AGE +getActivityFactor(1,0,1,3)*(19.5*W + 1161.4*h));
							bmr4=(-114-50.9*AGE +getActivityFactor(1,0,1,4)*(19.5*W + 1161.4*h));
						}//END Age>2 && Age<=18 But Overweight
					}//END Age>2 And Age<=18
					if (AGE>18) {//BMI AND HEIGHT
						if (XBMI<=25) {
							bmr1=662-9.53*AGE +getActivityFactor(1,1,0,1)*(15.91*W + 539.6*h);
							bmr2=662-9.53*AGE +getActivityFactor(1,1,0,2)*(15.91*W + 539.6*h);
							bmr3=662-9.53*AGE +getActivityFactor(1,1,0,3)*(15.91*W + 539.6*h);
							bmr4=662-9.53*AGE +getActivityFactor(1,1,0,4)*(15.91*W + 539.6*h);
						}
						
						if (XBMI>25) {
							bmr1=1086-10.1*AGE +getActivityFactor(1,1,1,1)*(13.7*W + 416*h);
							bmr2=1086-10.1*AGE +getActivityFactor(1,1,1,2)*(13.7*W + 416*h);
							bmr3=1086-10.1*AGE +getActivityFactor(1,1,1,3)*(13.7*W + 416*h);
							bmr4=1086-10.1*AGE +getActivityFactor(1,1,1,4)*(13.7*W + 416*h);
						}
						
					}//END BMI AND HEIGHT
				}//END THE GENDER
				// Truncates bmr1 toward zero to two decimals: 1523.4567 becomes 152345.67, then
				// 152345, then 1523.45.
				bmr1*=100;
				bmr1=(int)bmr1;
				bmr1/=100;

				// The adjustment applies only when four levels exist. The rbr choice scales all
				// four by 0.9, rbd by 1.1, and any other choice leaves them unchanged. The
				// single-value result for age 2 and under is never scaled.
				if (bmr2>0) {
					
					if (rj.getCheckedRadioButtonId()==R.id.rbr) {
						bmr1*=0.9;
						bmr2*=0.9;
						bmr3*=0.9;
						bmr4*=0.9;
					}
					if (rj.getCheckedRadioButtonId()==R.id.rbd) {
						bmr1*=1.1;
						bmr2*=1.1;
						bmr3*=1.1;
						bmr4*=1.1;
					}
					// Rounding again is needed because the 0.9 or 1.1 scaling reintroduces extra
					// decimals.
					bmr1*=100;
					bmr1=(int)bmr1;
					bmr1/=100;
					
					bmr2*=100;
					bmr2=(int)bmr2;
					bmr2/=100;
					
					bmr3*=100;
					bmr3=(int)bmr3;
					bmr3/=100;
					
					bmr4*=100;
					bmr4=(int)bmr4;
					bmr4/=100;
				}
				// The four values are shown one per label line, with matching blank lines so the
				// two text views line up. Otherwise only bmr1 is shown, and pnew stays hidden.
				if (bmr2>0) {
					
					txtsub.setText("نشستن(اداری)\n\nنسبتا فعال\n\nفعال\n\nبسیار فعال");
					txtval.setText(bmr1+"\n\n" + bmr2+"\n\n" + bmr3+"\n\n" + bmr4);
					pnew.setVisibility(View.VISIBLE);
					
				}
					else{
						txtsub.setText("انرژی موردنیاز");
						txtval.setText(bmr1+"");
						
						
					}
				// This warning is shown only for adults with BMI below 18.5. It appears in
				// addition to the result and does not stop it.
				if (XBMI<18.5 && AGE>18) {
					Toast.makeText(getApplicationContext(), "وضعیت جسمی شما از حد معمول ضعبف تر است\n\nلطفا به پزشک مراجعه نمایید", Toast.LENGTH_LONG).show();

				}
				
				} catch (NumberFormatException e) { // text that is not a number, such as a lone "."
					Toast.makeText(getApplicationContext(), "لطفا تمام کادرها را مقدار دهی نمایید", Toast.LENGTH_SHORT).show();
				}
				
		     }//END ELSE
			}//END CLICKLISTENER
				
		});//END BTNCOMP
		
		btnback.setOnClickListener(new View.OnClickListener(

		) {
			public void onClick(View v) {
				// Starts the menu activity without finishing this one, so this activity stays on
				// the back stack.
				Intent intmenu=new Intent(bmractivity.this,mainmenuactivity.class);
				startActivity(intmenu);
			}
		});
		// Reads the fields from the most recent calculation. If none ran or no level is checked,
		// energyNeed stays 0 and the lowest band applies.
		btnun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pans.setVisibility(View.VISIBLE);
				btnback2.setVisibility(View.VISIBLE);
				
				// The chosen radio button picks which stored level to use. A result from age 2 and
				// under has only bmr1, so the other choices give 0.
				double energyNeed=0;
				if (rf.getCheckedRadioButtonId()==R.id.rn) {
					energyNeed=bmr1;
				
				}
				if (rf.getCheckedRadioButtonId()==R.id.rnf) {
					energyNeed=bmr2;
				}
				if (rf.getCheckedRadioButtonId()==R.id.rff) {
					energyNeed=bmr3;
				}
				if (rf.getCheckedRadioButtonId()==R.id.rbf) {
					energyNeed=bmr4;
				}
				// food units for the selected energy need
				int gh=0;
				int m=0;
				int s=0;
				int r=0;
				int p=0;
				int l=0;
				// The cast drops decimals, so 1349.99 becomes 1349 and falls in the lowest band.
				int BMR=(int)energyNeed;
						// The ranges are half-open and cover every int, including zero and
						// negatives, which land in the first band. Exactly one band sets the six
						// counts. For example, 2117 falls in 2100 to 2399 and gives gh = 11, s =
						// 5, m = 4, l = 3, p = 6 and r = 8.
						if (BMR<1350) {
							gh=6;
							s=3;
							m=2;
							l=2;
							p=4;
							r=3;
						}
						if (BMR>=1350 && BMR<1650) {
							gh=7;
							s=4;
							m=3;
							l=2;
							p=5;
							r=5;
						}
						if (BMR>=1650 && BMR<1900) {
							gh=8;
							s=5;
							m=4;
							l=2;
							p=6;
							r=6;
						}
						if (BMR>=1900 && BMR<2100) {
							gh=9;
							s=5;
							m=4;
							l=3;
							p=6;
							r=7;
						}
						
						if (BMR>=2100 && BMR<2400) {
							gh=11;
							s=5;
							m=4;
							l=3;
							p=6;
							r=8;
						}
						if (BMR>=2400 && BMR<2800) {
							gh=13;
							s=6;
							m=5;
							l=3;
							p=7;
							r=10;
						}
						if (BMR>=2800) {
							gh=15;
							s=5;
							m=5;
							l=3;
							p=8;
							r=12;
						}
						// Each count is shown with the same fixed suffix text, in the text views
						// tgh, tm, ts, tr, tp and tl.
						tgh.setText(gh+" واحد ");
						tm.setText(m+" واحد ");
						ts.setText(s+" واحد ");
						tr.setText(r+" واحد ");
						tp.setText(p+" واحد ");
						tl.setText(l+" واحد ");
						// The unit-form button appears only after a units result is shown. Each
						// compute press hides it again.
						btnunitform.setVisibility(View.VISIBLE);
						
				}
					
					
				
			
		});
		btnback2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This button behaves like btnback and also leaves this activity on the back
				// stack.
				Intent intmenu=new Intent(bmractivity.this,mainmenuactivity.class);
				startActivity(intmenu);
				
			}
		});
		btnunitform.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts unitform without passing any extras, so it receives none of the computed
				// values.
				Intent intunit=new Intent(bmractivity.this,unitform.class);
				startActivity(intunit);
				
			}
		});
		
    }
}
