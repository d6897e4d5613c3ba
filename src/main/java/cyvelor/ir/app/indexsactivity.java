/*
 * Android screen that reads age, height in cm, weight in kg, serum creatinine and a sex radio
 * choice, then fills three result blocks: energy needs at up to four activity levels, a kidney
 * filtration estimate with a stage message, and lean weight, ideal weight, BMI and body surface
 * area with a BMI message and picture. All work runs inline in the compute button's click handler.
 * It calls isAboveBmiPercentile to choose between two child formulas, and getActivityFactor for
 * the multiplier inside each energy figure. Inputs are parsed again from the text fields at each
 * stage, so nothing is kept between clicks. An age outside 18–85 shows a warning and restarts the
 * screen.
 */
package cyvelor.ir.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Declares no fields; every value lives in locals of onCreate and its listeners, so each compute
 * click starts from the current field text.
 */
public class indexsactivity extends Activity {

	    /**
	     * Returns true when bmi is above the tabulated cutoff for the given sex and whole-year
	     * age, false otherwise. Age is truncated, so 9.8 reads the age-9 entry. Only ages 2
	     * through 18 map into the arrays; below 2 or from 19 up it throws
	     * ArrayIndexOutOfBoundsException.
	     */
	    private boolean isAboveBmiPercentile(boolean isMale, double bmi, double age) {
	        //         2 3 4 5 6 7 8 9 10  11 12 13 14 15 16 17 18
	        double[] boy = {19, 18, 18, 18, 18.5, 19, 20, 21, 22, 23, 24, 25, 26, 27, 27.5, 28, 29};
	        // Both tables hold 17 entries, one per whole year from 2 to 18, so age minus 2 is the
	        // slot; girl cutoffs run slightly higher than boy cutoffs from age 6 up.
	        double[] girl = {19, 18.25, 18, 18.25, 19, 19.75, 20.75, 22, 23, 24, 25, 26.25, 27.25, 28, 29,29.5, 30.25};

	        boolean result = false;
	        // The cast truncates toward zero: age 18.0 gives index 18 and reads slot 16, the last
	        // entry.
	        int index = (int) age;

	        if (isMale) {
	            // The comparison is strict, so a BMI equal to the cutoff counts as not above. For
	            // a boy aged 10 the cutoff is 22, and a BMI of exactly 22.0 returns false.
	            if (boy[(index - 2)] < bmi) {
	                result = true;
	            } else {
	                result = false;
	            }
	        } else {
	            if (girl[(index - 2)] < bmi) {
	                result = true;
	            } else {
	                result = false;
	            }
	        }
	        return result;
	    }

	    /**
	     * Looks up the activity multiplier in a table keyed by sex, age group, above_state (1 when
	     * BMI is above the cutoff used by the caller) and activity level 1–4. Level 1 is 1.00 in
	     * all eight cells. Any code outside these ranges matches no branch and returns 0, which
	     * would leave only the age intercept in the caller's energy formula. Example: (0, 1, 1, 3)
	     * is girl, adult, above, level 3 and gives 1.27.
	     */
	    private double getActivityFactor(int gender, int group, int above_state, int activity_level) {
	        // gender: 1 for boy, 0 for girl.
	        // group: 0 for ages 2-18, 1 for 18+
	        double result = 0;
	                // boy 2_17
	            if (gender == 1) {
	                // The ifs are independent rather than else-if chains, but each value matches
	                // at most one of them, so at most one assignment runs.
	                if (group == 0) {
	                    if (above_state == 0) {
	                        if (activity_level == 1) {
	                            result = 1.00;
	                        }

	                        if (activity_level == 2) {
	                            result = 1.13;
	                        }

	                        if (activity_level == 3) {
	                            result = 1.26;
	                        }

	                        if (activity_level == 4) {
	                            result = 1.42;
	                        }

	                    }
	                    if (above_state == 1) {
	                        if (activity_level == 1) {
	                            result = 1.00;
	                        }

	                        if (activity_level == 2) {
	                            result = 1.12;
	                        }

	                        if (activity_level == 3) {
	                            result = 1.24;
	                        }

	                        if (activity_level == 4) {
	                            result = 1.45;
	                        }

	                    }

	                }
	                // boy 18+
	                if (group == 1) {
	                    if (above_state == 0) {
	                        if (activity_level == 1) {
	                            result = 1.00;
	                        }

	                        if (activity_level == 2) {
	                            result = 1.11;
	                        }

	                        if (activity_level == 3) {
	                            result = 1.25;
	                        }

	                        if (activity_level == 4) {
	                            result = 1.48;
	                        }

	                    }
	                    if (above_state == 1) {
	                        if (activity_level == 1) {
	                            result = 1.00;
	                        }

	                        if (activity_level == 2) {
	                            result = 1.12;
	                        }

	                        if (activity_level == 3) {
	                            result = 1.29;
	                        }

	                        if (activity_level == 4) {
	                            result = 1.59;
	                        }

	                    }

	                }
	            }
	            // girl 2_17
	        if (gender == 0) {
	            if (group == 0 ) {
	                if (above_state == 0) {
	                    if (activity_level == 1) {
	                        result = 1.00;
	                    }

	                    if (activity_level == 2) {
	                        result = 1.16;
	                    }

	                    if (activity_level == 3) {
	                        result = 1.31;
	                    }

	                    if (activity_level == 4) {
	                        result = 1.56;
	                    }

	                }
	                if (above_state == 1) {
	                    if (activity_level == 1) {
	                        result = 1.00;
	                    }

	                    if (activity_level == 2) {
	                        result = 1.18;
	                    }

	                    if (activity_level == 3) {
	                        result = 1.35;
	                    }

	                    if (activity_level == 4) {
	                        result = 1.60;
	                    }

	                }
	            }
	            // girl 18+
	            if (group == 1) {
	                if (above_state == 0) {
	                    if (activity_level == 1) {
	                        result = 1.00;
	                    }

	                    if (activity_level == 2) {
	                        result = 1.12;
	                    }

	                    if (activity_level == 3) {
	                        result = 1.27;
	                    }

	                    if (activity_level == 4) {
	                        result = 1.45;
	                    }

	                }
	                if (above_state == 1) {
	                    if (activity_level == 1) {
	                        result = 1.00;
	                    }

	                    if (activity_level == 2) {
	                        result = 1.16;
	                    }

	                    if (activity_level == 3) {
	                        result = 1.27;
	                    }

	                    if (activity_level == 4) {
	                        result = 1.44;
	                    }

	                }
	            }
	        }
	        
	        // result keeps its initial 0 when no branch matched.
	        return result;

	    }

		/**
		 * One form computes energy needs, kidney filtration and body indices from age, height
		 * (cm), weight (kg), creatinine and a sex radio button.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        // frmindex must define every id looked up below; findViewById returns null for a
		        // missing id, and the first call on that view would then throw.
		        setContentView(R.layout.frmindex);
		        // The views are final locals so the anonymous listeners below can capture them.
		        final TextView txtsub=(TextView)findViewById(R.id.txtisub);
		    	final TextView txtval=(TextView)findViewById(R.id.txtival);
		        final EditText txtage=(EditText)findViewById(R.id.txtiage);
		        final EditText txth=(EditText)findViewById(R.id.txtih);
		        final EditText txtw=(EditText)findViewById(R.id.txtiw);
		        final TextView txtsubtitr=(TextView)findViewById(R.id.txtisubtitr);
		        final TextView txttitr=(TextView)findViewById(R.id.txtititr); 
		        final RadioGroup rb=(RadioGroup)findViewById(R.id.rbindex);
		        final Button btnback=(Button)findViewById(R.id.btniback);
		        final Button btncomp=(Button)findViewById(R.id.btnicomp);
		        final EditText txtgs =(EditText)findViewById(R.id.txtis);
		        final TextView txtgfrres=(TextView)findViewById(R.id.txtigfrres);
		        final TextView txtgfrval=(TextView)findViewById(R.id.txtigfrval);
		        final TextView txtgfrsub=(TextView)findViewById(R.id.txtigfrsub);
		         final TextView alert=(TextView)findViewById(R.id.ialert);
		        final TextView labelinmrd =(TextView)findViewById(R.id.labelinmrd);
		        final TextView txttsub=(TextView)findViewById(R.id.txtitsub);
		        final TextView txttval=(TextView)findViewById(R.id.txtitval);
		        final TextView txttres=(TextView)findViewById(R.id.txtitres);
		        final ImageView imgres=(ImageView)findViewById(R.id.imgires);
		        final TextView bck=(TextView)findViewById(R.id.bck);
		        final TextView tash=(TextView)findViewById(R.id.tash);
		        final TextView tos=(TextView)findViewById(R.id.tos);
		        final TextView btntxt=(TextView)findViewById(R.id.btntxt);
		       
				// The bck text view works as a second back control and starts the main menu on top
				// of this screen. It is made visible only after a valid compute.
				bck.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intmenu=new Intent(indexsactivity.this,mainmenuactivity.class);
						startActivity(intmenu);
					}
				});
    	
		        btncomp.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// bmr2–bmr4 start at 0 and stay 0 unless a four-level formula runs; the
						// display step below treats bmr2 > 0 as the sign that four figures exist.
						double bmr1 = 0,bmr2 = 0 ,bmr3 = 0,bmr4 = 0,age,xbmi,heightMeters,weight,height;
		    		
				        // All four inputs must be non-empty before anything is parsed. Empty text
				        // passed to parseInt or parseDouble throws NumberFormatException, and so
				        // does non-numeric text, which the catch below answers with the same toast.
				        if (txtage.getText().toString().length()!=0&&txtw.getText().toString().length()!=0&&txth.getText().toString().length()!=0&&txtgs.getText().toString().length()!=0){
						        	try {
						        	// Age is parsed here as a whole number, so text such as "30.5"
						        	// throws NumberFormatException and gets the catch's toast.
						        	// Both 18 and 85 pass. Later steps parse the same text as a
						        	// double.
						        	if (Integer.parseInt(txtage.getText().toString())>=18&&Integer.parseInt(txtage.getText().toString())<=85){
						        		Toast.makeText(getApplicationContext(), "برای رویت نتایج صفحه را اسکرول نمایید", Toast.LENGTH_SHORT).show();
						        		// The result labels and the bck control become visible
						        		// only once an accepted age has been entered.
						        		txttitr.setVisibility(View.VISIBLE);
						        		txttres.setVisibility(View.VISIBLE);
						        		txtgfrres.setVisibility(View.VISIBLE);
						        		bck.setVisibility(View.VISIBLE);
						        		tash.setVisibility(View.VISIBLE);
						        		tos.setVisibility(View.VISIBLE);
						        		btntxt.setVisibility(View.VISIBLE);
						        		txtsubtitr.setVisibility(View.VISIBLE);
								        		
						        		    age = Double.parseDouble(txtage.getText().toString());
						        		    weight = Double.parseDouble(txtw.getText().toString()); 
						        		            height=Double.parseDouble(txth.getText().toString());
						        		        	// Height is entered in centimetres. For 165 cm and
						        		        	// 60 kg, BMI is 60 / 1.65² ≈ 22.04. A height of 0
						        		        	// gives Infinity through double division, not an
						        		        	// exception.
						        		        	heightMeters = (height/100);
						        		            xbmi=(weight /(Math.pow(heightMeters, 2)));
						        		        	
						        		        	// female
						        		        	if (rb.getCheckedRadioButtonId()==R.id.rbiw){
						        		            	// Only one energy figure exists for ages up to 2: 89
						        		            	// × weight − 80, so 10 kg gives 810. With neither
						        		            	// radio button checked, neither sex block runs and
						        		            	// every figure stays 0.
						        		            	if (age<=2&&age>0)
						        		            		{ bmr1=(89*weight-80);
						        		            	}
						        		                    // Within the accepted age range only an entered age
						        		                    // of 18 reaches this child branch. The table cutoff
						        		                    // picks the formula, and each of the four lines
						        		                    // passes its own activity level to
						        		                    // getActivityFactor. Both isAboveBmiPercentile calls
						        		                    // get the same arguments, so exactly one block runs.
						        		                    if (age>2&&age<=18) {
							        		            	if (isAboveBmiPercentile(false, xbmi, age)==false){
							        		            		bmr1=(135.3-30.8*age+getActivityFactor(0, 0, 0, 1)*(10*weight+934*heightMeters));
							        		            		bmr2=(135.3-30.8*age+getActivityFactor(0, 0, 0, 2)*(10*weight+934*heightMeters));
							        		            		bmr3=(135.3-30.8*age+getActivityFactor(0, 0, 0, 3)*(10*weight+934*heightMeters));
							        		            		bmr4=(135.3-30.8*age+getActivityFactor(0, 0, 0, 4)*(10*weight+934*heightMeters));  
							        		            	}
							        		            	
							        		            	if (isAboveBmiPercentile(false, xbmi, age)==true){
								        		        		bmr1=(389-41.2*age+getActivityFactor(0, 0, 1, 1)*(15*weight+701.6*heightMeters));
								        		        		bmr2=(389-41.2*age+getActivityFactor(0, 0, 1, 2)*(15*weight+701.6*heightMeters));
								        		        		bmr3=(389-41.2*age+getActivityFactor(0, 0, 1, 3)*(15*weight+701.6*heightMeters));
								        		        		bmr4=(389-41.2*age+getActivityFactor(0, 0, 1, 4)*(15*weight+701.6*heightMeters));  
							        		                }		        		            	
						                              }
						        		            	// Adults are split at BMI 25 rather than by a table
						        		            	// cutoff. Worked case: woman aged 30, 60 kg, 1.65 m,
						        		            	// BMI ≈ 22.04 ≤ 25, so the first block runs.
						        		            	if (age>18){
								        		            	 
								        		            	   // 18+
								        		            	if (xbmi<=25) {
								        		            		// For that case 354 − 6.91×30 = 146.7, and 9.36×60 +
								        		            		// 726×1.65 = 1759.5. bmr1 = 146.7 + 1.00×1759.5 =
								        		            		// 1906.2, and bmr2 = 146.7 + 1.12×1759.5 = 2117.34.
								        		            		bmr1=(354-6.91*age+getActivityFactor(0, 1, 0, 1)*(9.36*weight+726*heightMeters));
									        		        		bmr2=(354-6.91*age+getActivityFactor(0, 1, 0, 2)*(9.36*weight+726*heightMeters));
									        		        		bmr3=(354-6.91*age+getActivityFactor(0, 1, 0, 3)*(9.36*weight+726*heightMeters));
									        		        		bmr4=(354-6.91*age+getActivityFactor(0, 1, 0, 4)*(9.36*weight+726*heightMeters));  
								        		            	}
								        		                // Every finite BMI satisfies exactly one of the two
								        		                // tests, so one formula always runs for adults.
								        		                if (xbmi>25) {
								        		                	bmr1=(448-7.95*age+getActivityFactor(0, 1, 1, 1)*(11.4*weight+619*heightMeters));
									        		        		bmr2=(448-7.95*age+getActivityFactor(0, 1, 1, 2)*(11.4*weight+619*heightMeters));
									        		        		bmr3=(448-7.95*age+getActivityFactor(0, 1, 1, 3)*(11.4*weight+619*heightMeters));
									        		        		bmr4=(448-7.95*age+getActivityFactor(0, 1, 1, 4)*(11.4*weight+619*heightMeters));  
	
								        		                }
						        		            	}
	                                               } 
						        		            	
						        		           // male
						        		            	if (rb.getCheckedRadioButtonId()==R.id.rbim){

								        		        	// The male blocks mirror the female ones, with
								        		        	// different coefficients and getActivityFactor's
								        		        	// gender argument set to 1.
								        		        	if (age<=2&&age>0)
		        		            		                 { bmr1=(89*weight-80);
		        		                                     }
		        		                                     if (age>2&&age<=18) {
			        		            	                  	if (isAboveBmiPercentile(true, xbmi, age)==false){
			        		            		                	  // Child male formula below the cutoff; the negative
			        		            		                	  // age term grows with each year, so an older child
			        		            		                	  // with the same weight and height gets a lower
			        		            		                	  // figure.
			        		            		                	  bmr1=(88.5-61.9*age+getActivityFactor(1, 0, 0, 1)*(26.7*weight+903*heightMeters));
			        		            		                	  bmr2=(88.5-61.9*age+getActivityFactor(1, 0, 0, 2)*(26.7*weight+903*heightMeters));
			        		            		                	  bmr3=(88.5-61.9*age+getActivityFactor(1, 0, 0, 3)*(26.7*weight+903*heightMeters));
			        		            		                 	  bmr4=(88.5-61.9*age+getActivityFactor(1, 0, 0, 4)*(26.7*weight+903*heightMeters));  
			        		            	                    	}
			        		            	
			        		            	                	if (isAboveBmiPercentile(true, xbmi, age)==true){
			        		                                	   bmr1=(-114-50.9*age+getActivityFactor(1, 0, 1, 1)*(19.5*weight+1161.4*heightMeters));
									        		        	   bmr2=(-114-50.9*age+getActivityFactor(1, 0, 1, 2)*(19.5*weight+1161.4*heightMeters));
									        		               bmr3=(-114-50.9*age+getActivityFactor(1, 0, 1, 3)*(19.5*weight+1161.4*heightMeters));
									        		               bmr4=(-114-50.9*age+getActivityFactor(1, 0, 1, 4)*(19.5*weight+1161.4*heightMeters));		
		        		                                        }		        		            	
										        		       }
								        		            	if (age>18){
										        		            	 
										        		            	   //boy 18+
										        		            	if (xbmi<=25) {
										        		            		// Worked case: man aged 40, 70 kg, 1.75 m, BMI ≈
										        		            		// 22.86. 662 − 9.53×40 = 280.8, and 15.91×70 +
										        		            		// 539.6×1.75 = 2058.0. bmr1 = 2338.8, and level 4
										        		            		// gives 280.8 + 1.48×2058.0 = 3326.64.
										        		            		bmr1=(662-9.53*age+getActivityFactor(1, 1, 0, 1)*(15.91*weight+539.6*heightMeters));
											        		        		bmr2=(662-9.53*age+getActivityFactor(1, 1, 0, 2)*(15.91*weight+539.6*heightMeters));
											        		        		bmr3=(662-9.53*age+getActivityFactor(1, 1, 0, 3)*(15.91*weight+539.6*heightMeters));
											        		        		bmr4=(662-9.53*age+getActivityFactor(1, 1, 0, 4)*(15.91*weight+539.6*heightMeters));  
										        		            	}
										        		                if (xbmi>25) {
										        		                	bmr1=(1086-10.1*age+getActivityFactor(1, 1, 1, 1)*(13.7*weight+416*heightMeters));
											        		        		bmr2=(1086-10.1*age+getActivityFactor(1, 1, 1, 2)*(13.7*weight+416*heightMeters));
											        		        		bmr3=(1086-10.1*age+getActivityFactor(1, 1, 1, 3)*(13.7*weight+416*heightMeters));
											        		        		bmr4=(1086-10.1*age+getActivityFactor(1, 1, 1, 4)*(13.7*weight+416*heightMeters));  
	
										        		                }
								        		            	}
		                                                         }
								        		            	
						        		            	// truncate to two decimals
						        		            	bmr1=(double) (int) (bmr1*100)/100;
						        		            	// bmr1 has just been cut to two decimals, and the
						        		            	// other three are cut only when bmr2 is positive.
						        		            	// Cutting drops digits rather than rounding:
						        		            	// 2117.3449 × 100 → 211734 → 2117.34. The two-step
						        		            	// form for bmr3 and bmr4 gives the same result,
						        		            	// since the int is widened back to double before
						        		            	// dividing.
						        		            	if (bmr2>0){
							        		            	bmr2=(double) (int) (bmr2*100)/100;
							        		            	bmr3=(int) (bmr3*100);	
							        		            	bmr3=bmr3/100;
							        		            	bmr4=(int) (bmr4*100);	
							        		            	bmr4=bmr4/100;
						        		            	}
			        		
				    	    // Four figures are shown against four activity labels, joined with
				    	    // blank lines so each value sits beside its label. Otherwise a single
				    	    // labelled figure is shown, which covers the up-to-2 formula and the
				    	    // case with no sex selected.
				    	    if (bmr2>0){
				    		txtsub.setText("نشستن(اداری)"+"\n\n"+"نسبتا فعال"+"\n\n"+"فعال"+"\n\n"+"بسیار فعال");
			        		txtval.setText(String.valueOf(bmr1)+"\n\n"+String.valueOf(bmr2)+"\n\n"+String.valueOf(bmr3)+"\n\n"+String.valueOf(bmr4));
			        		
					        	
					        }else {
					        	txtsub.setText("انرژی موردنیاز");
					        	txtval.setText(String.valueOf(bmr1));	
				        		
					        }
				    		 // This warning uses the unrounded xbmi, separately from the rounded
				    		 // BMI used for the messages further down.
				    		 if (xbmi<18.5)
				 	           	 {
				 	           		 Toast.makeText(getApplicationContext(), "وضعیت جسمی شما از حد معمول ضعبف تر است"+"\n\n"+"لطفا به پزشک مراجعه نمایید" , Toast.LENGTH_LONG).show();	 	           				 
				 	            }
						
				    	// The kidney stage runs after the energy display; both read the same field
				    	// text again.
				    	double mdrd = 0,ckd = 0,mdrdEstimate = 0,alpha=0;
						double gfr_res =0;
						double gfr_ckd = 0;
						double kappa,femaleFactor,bsa=0,cr;
						
						// The woman and man constants feed the CKD formula below. With neither
						// button checked, kappa is 0, femaleFactor is 1 and alpha is 0.
						if (rb.getCheckedRadioButtonId()==R.id.rbiw){
							femaleFactor=1.018;
							kappa=0.7;
							alpha=-0.329;
						} else if (rb.getCheckedRadioButtonId()==R.id.rbim){
							femaleFactor=1.000;
							kappa=0.9;
							alpha=-0.411;
						} else {
							kappa = 0;
							femaleFactor = 1;
							alpha = 0;
						}
										
								// The same height in metres as heightMeters, parsed again from the
								// field.
								double heightM=(Double.parseDouble(txth.getText().toString()))/100;
								if (rb.getCheckedRadioButtonId()==R.id.rbim){
									// Creatinine is the txtgs field. For creatinine 1.0 and age 40
									// this gives 186 × 1 × 40^−0.203 ≈ 186 × 0.473 ≈ 88 ml/min per
									// 1.73 m².
									mdrdEstimate =186*(Math.pow(Double.parseDouble(txtgs.getText().toString()),-1.154))*(Math.pow(Double.parseDouble(txtage.getText().toString()),-0.203));
									
									// body surface area
									bsa=(0.20247 * Math.pow(heightM,0.725)*Math.pow(Double.parseDouble(txtw.getText().toString()),0.425));
									}
								
								else if (rb.getCheckedRadioButtonId()==R.id.rbiw){
									// The woman estimate is the man formula times 0.742, so the
									// same inputs give about 88 × 0.742 ≈ 65.3.
									mdrdEstimate =(186.0 * Math.pow(Double.parseDouble(txtgs.getText().toString()),-1.154)) * (Math.pow(Double.parseDouble(txtage.getText().toString()),-0.203))* 0.742;
									bsa=(0.20247 * Math.pow(heightM,0.725)*Math.pow(Double.parseDouble(txtw.getText().toString()),0.425));
									}
								
								// Rescales the per-1.73 m² value to the patient's own body surface
								// area, using DuBois with height in metres. For 1.75 m and 70 kg,
								// BSA ≈ 1.85, so 88 becomes about 94 ml/min. With no sex selected,
								// mdrdEstimate and bsa both stay 0 and the result is 0.
								gfr_res=((mdrdEstimate*bsa)/1.73);
								
								//		CKD EPI formula		  							
								cr= Double.parseDouble(txtgs.getText().toString())*0.95;
								// The min/max split applies alpha only while cr/kappa is below 1
								// and -1.209 only above 1; at exactly 1 both factors are 1.
								ckd=(141*Math.pow(Math.min(cr/kappa,1),alpha)*Math.pow(Math.max(cr/kappa,1),-1.209)*(Math.pow(0.993,Double.parseDouble(txtage.getText().toString())))*femaleFactor);
								// The CKD value is computed from creatinine scaled by 0.95. For a
								// man with creatinine 1.0 aged 40: cr = 0.95, and cr/kappa ≈ 1.056
								// > 1, so only the −1.209 factor acts (≈ 0.937). Then 0.993^40 ≈
								// 0.755, and 141 × 0.937 × 0.755 ≈ 99.7. This line multiplies by
								// 1.73 and divides by bsa; with no sex selected bsa is 0, and
								// double division yields a non-finite value instead of throwing.
								gfr_ckd=(1.73*ckd/bsa);
								
								//    pediatrics
								if (Double.parseDouble(txtage.getText().toString())<=12)
								{
								// For ages up to 12, gfr_res is replaced by 0.55 × height in cm /
								// creatinine, cut to two decimals. For 120 cm and 0.6 the result
								// is 110.0. The staging below then reads this value.
								gfr_res=(((int)(0.55*Double.parseDouble(txth.getText().toString())/Double.parseDouble(txtgs.getText().toString())*100))/100.0);
								txtgfrsub.setText("\nGFR");
								txtgfrval.setText("\n"+String.valueOf(gfr_res));
								labelinmrd.setText("* GFR (ml/min)");
										
										
								}
								else
								{	
									// The two label lines match the two value lines set below: the
									// per-1.73 m² estimate, then the body-surface-adjusted one.
									labelinmrd.setText("* (ml/min/1.73 m2)"+"\n"+"** (ml/min)");
									txtgfrsub.setText("* MDRD"+"\n"+"** GFR(MDRD)");
									// (int)(100 × x) / 100.0 cuts to two decimals toward zero, so
									// 94.468 becomes 94.46. The stage thresholds below compare the
									// cut value.
									mdrd=(((int)(100*mdrdEstimate))/100.0);
									gfr_res=(((int)(100*gfr_res))/100.0);
									ckd=(((int)(100*ckd))/100.0);
									gfr_ckd=(((int)(100*gfr_ckd))/100.0);
									txtgfrval.setText(String.valueOf(mdrd)+"\n"+String.valueOf(gfr_res));	
								}
						// The six ranges are contiguous and do not overlap, so exactly one stage
						// message is set for any finite value. Example: 94.46 is at least 90 and
						// gives group 1, while 0 (no sex selected) gives group 5.
						if (gfr_res<15.0){
									txtgfrres.setText("گروه 5 - نارسایی کلیه - درمان جایگزین درصورت وجود اورمی");
								}
								if (gfr_res>=15.0 &&gfr_res< 30.0){
									txtgfrres.setText("گروه 4 - بیماری شدید کلیوی - آمادگی برای درمان جایگزین");
								}
								if (gfr_res>= 30.0&&gfr_res< 45.0){
									txtgfrres.setText("گروه 3 ب - بیماری متوسط - ارزیابی و درمان عوارض");
								}
								if (gfr_res>= 45.0&&gfr_res<60.0){
									txtgfrres.setText("گروه 3 الف - بیماری متوسط - ارزیابی و درمان عوارض");
								}
								if (gfr_res>= 60.0&&gfr_res<90){
									txtgfrres.setText("گروه 2 - بیماری خفیف کلیوی - درصورتی که همراه با پروتئینوری به مدت سه ماه باشد - نیاز به پیگیری ");
								}
								if (gfr_res>= 90.0){
									txtgfrres.setText("گروه 1 - آسیب کلیه - درصورتی که همراه با پروتئینوری به مدت سه ماه باشد - نیاز به پیگیری");
								}
								
								// The 60 split matches the stage messages: below 60 the note asks
								// for the level to persist three months, and at 60 or above it
								// asks for proteinuria over three months.
								if(gfr_res<60.0){
									alert.setText("توجه: تشخیص فوق درصورتی صحت دارد که"+ "\n" +"\n" +" این وضعیت(GFRزیر60) حداقل به مدت 3 ماه وجود داشته باشد");										
									}
									else {
										alert.setText("توجه: تشخیص فوق درصورتی صحت دارد که"+ "\n" +
												"\n" + "همراه با پروتئینوری به مدت 3 ماه باشد.وگرنه وضعیت کلیه سالم است");
									}
								
						        	// These are boxed Doubles, so the arithmetic below unboxes and
						        	// reboxes; with no sex selected they keep 0.0.
						        	Double leanWeight = 0.0,IBW=0.0,bmi=0.0,HW=0.0,bsa2=0.0;
						        		           
										          if (rb.getCheckedRadioButtonId()==R.id.rbim){
											            // Weight and height are squared with height still in
											            // centimetres. For a man of 70 kg and 175 cm:
											            // 1.10×70 − 128×(70/175)² = 77 − 20.48 = 56.52.
											            leanWeight=(1.10*Double.parseDouble(txtw.getText().toString())-128*(Math.pow(Double.parseDouble(txtw.getText().toString()), 2)/Math.pow(Double.parseDouble(txth.getText().toString()), 2)));
										            	// Height is converted to inches. 175 / 2.54 ≈ 68.90,
										            	// minus 60 gives 8.90, times 2.3 gives 20.46, plus
										            	// 50 gives ≈ 70.46 kg. Heights under 60 inches
										            	// (152.4 cm) reduce the result below the base value.
										            	IBW= (50+2.3*((Double.parseDouble(txth.getText().toString())/2.54)-60));
										            	HW=(Double.parseDouble(txth.getText().toString()))/100;
										                bmi=(Double.parseDouble(txtw.getText().toString()))/(HW*HW);
										                // The same surface-area formula as bsa above, kept
										                // in its own variable for the display in this block.
										                bsa2=(0.20247 * Math.pow(HW,0.725)*Math.pow(Double.parseDouble(txtw.getText().toString()),0.425));
								
								               	}else if  (rb.getCheckedRadioButtonId()==R.id.rbiw){
								            	  
								            	  // The woman coefficients (1.07 and 148, base 45.5
								            	  // for ideal weight) replace the man ones; the
								            	  // structure is identical.
								            	  leanWeight=(1.07*Double.parseDouble(txtw.getText().toString())-148*(Math.pow(Double.parseDouble(txtw.getText().toString()), 2)/Math.pow(Double.parseDouble(txth.getText().toString()), 2)));
										            	IBW= (45.5+2.3*((Double.parseDouble(txth.getText().toString())/2.54)-60));
										            	HW=(Double.parseDouble(txth.getText().toString()))/100;
										                bmi=(Double.parseDouble(txtw.getText().toString()))/(HW*HW);
										                bsa2=(0.20247 * Math.pow(HW,0.725)*Math.pow(Double.parseDouble(txtw.getText().toString()),0.425));
								           }
								           
								           
								          // Unlike the energy figures, these four are rounded
								          // half-up to three decimals with Math.round: 56.5204
								          // becomes 56.52 and 70.4646 becomes 70.465.
								          leanWeight = (double) Math.round(leanWeight * 1000);
								          leanWeight = leanWeight/1000;
		                                
								          IBW = (double) Math.round(IBW * 1000)/1000;
								            
								          bmi = (double) Math.round(bmi * 1000);
								          bmi = bmi/1000;
								              
								          bsa2 = (double) Math.round(bsa2 * 1000);
								          bsa2 = bsa2/1000;
										   
			        		// The four labels and four values line up by their shared blank-line
			        		// separators.
			        		txttsub.setText("وزن بدون چربی"+"\n\n"+"وزن ایده آل"+"\n\n"+"شاخص توده بدن"+"\n\n"+"شاخص سطح بدن");
			        		txttval.setText((leanWeight)+"\n\n"+(IBW)+"\n\n"+bmi+"\n\n"+bsa2);
			        		// The BMI message ranges are contiguous, so one message is chosen. BMI
			        		// 22.04 falls in 18.5 up to 25 and gives the normal-weight text. An
			        		// unselected sex leaves bmi at 0, which gets the underweight text.
			        		if (bmi<18.5){
			        			txttres.setText("شما از حدمعمول لاغرتر هستید.بیشتر به فکر خود باشید");
			        		}
			        		if (bmi>=18.5 && bmi<25){
			        			txttres.setText("شما دارای وزن مناسب و طبیعی هستید");
			        		}
			        		if (bmi>=25 && bmi<30){
			        			txttres.setText("شما دارای اضافه وزن هستید.بیشتر به فکر خود باشید");
			        		}
			        		if (bmi>=30 && bmi<40){
			        			txttres.setText("شما از چاقی رنج می برید.تلاش کنید تا به وزن طبیعی باز گردید");
			        		}
			        		if (bmi>=40){
			        			txttres.setText("شما دارای چاقی مفرط هستید.هرچه زودتر برای درمان اقدام نمایید");
			        		} 
			        		
			        		// The first matching test picks the picture, so each bound only needs
			        		// to exclude the values already taken above it. Example: 22.04 fails
			        		// ≤14, ≤17 and <18.5, fails ≤20, and lands on s5 at ≤23. The 18.5, 25,
			        		// 30 and 40 breaks line up with the message ranges above.
			        		if (bmi<=14){
			        			imgres.setImageResource(R.drawable.s1);
			        		}
			        	
			        		else if (bmi<=17){
			        			imgres.setImageResource(R.drawable.s2);
			        		}
			        		else if (bmi<18.5){
			        			imgres.setImageResource(R.drawable.s3);
			        		}
			        		else if (bmi<=20){
			        			imgres.setImageResource(R.drawable.s4);
			        		}
			        		else if (bmi<=23){
			        			imgres.setImageResource(R.drawable.s5);
			        		}
			        		else if (bmi<25){
			        			imgres.setImageResource(R.drawable.s6);	
			        		}
			        		else if (bmi<=27){
			        			imgres.setImageResource(R.drawable.s7);
			        		}
			        		else if (bmi<=28.5){
			        			imgres.setImageResource(R.drawable.s8);
			        		}
			        		else if (bmi<30){
			        			imgres.setImageResource(R.drawable.s9);
			        		}
			        		else if (bmi<=33){
			        			imgres.setImageResource(R.drawable.s10);
			        		}
			        		else if (bmi<=36){
			        			imgres.setImageResource(R.drawable.s11);
			        		}
			        		else if (bmi<40){
			        			imgres.setImageResource(R.drawable.s12);
			        		}
			        		else if (bmi<=42){
			        			imgres.setImageResource(R.drawable.s13);
			        		}
			        		else if (bmi<=45){
			        			imgres.setImageResource(R.drawable.s14);
			        		}
			        		else if (bmi>45){
			        			imgres.setImageResource(R.drawable.s15);
			        		}	
			            
			    }
								  
	   		else  {
		        			// Reached only when the whole-number age is below 18 or above 85; the
		        			// long toast states the 18–85 range.
		        			Toast.makeText(getApplicationContext(), "شاخص های مورد محاسبه برای سن شما طراحی نشده است"+"\n\n"
		        						+"محدوده ی سنی باید بین 18 تا 85 سال باشد"+"\n\n"+"برای استفاده از نرم افزار از سایر گزینه ها استفاده نمایید"+"\n\n"+"البته مسئولیت حصول نتیجه ی نادرست با خودشماست"
		          						, Toast.LENGTH_LONG).show();
		        	// finish() followed by startActivity(getIntent()) replaces this screen with a
		        	// fresh copy, clearing every field. The toast still shows because it is tied
		        	// to the application context.
		        	finish();
		        	startActivity(getIntent());
		          
		           		}
						        	} catch (NumberFormatException e) {
						        		// This catch covers any parse in the try, including
						        		// non-numeric weight, height or creatinine. Results
						        		// already written to the views stay as they are.
						        		Toast.makeText(getApplicationContext(), "لطفا تمام کادرها را مقدار دهی نمایید", Toast.LENGTH_SHORT).show();
						        	}
			    } else{
		        	// Reached when any of the four fields is empty; nothing is parsed and no view
		        	// changes.
		        	Toast.makeText(getApplicationContext(), "لطفا تمام کادرها را مقدار دهی نمایید", Toast.LENGTH_SHORT).show();
		             }
							
						
					}

					
				});
		        
		        
		               // Same target as the bck control: the main menu is started on top of this
		               // screen, which is not finished first.
		               btnback.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intmenu=new Intent(indexsactivity.this,mainmenuactivity.class);
						startActivity(intmenu);	
					}
				});
		    }

}
