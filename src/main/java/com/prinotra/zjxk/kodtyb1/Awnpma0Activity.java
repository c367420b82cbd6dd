/*
 * Shows one fixed layout resource when created; it adds no state, input handling or other
 * lifecycle steps.
 */
package com.prinotra.zjxk.kodtyb1;

import android.app.Activity;
import android.os.Bundle;

import com.rab.tbrc.R;

public class Awnpma0Activity extends Activity {
	
			@Override
			public void onCreate(Bundle savedInstanceState){
						super.onCreate(savedInstanceState);
						setContentView(R.layout.xyrj_com_prinotra_zjxk_kodtyb1_activity_awnpma0);

			}
}
