/*
 * Converts money between two currencies using fixed multipliers, with no rate lookup.
 * Same-currency pairs return the input unchanged, and unknown pairs return 0.
 */
package com.talravik.MS_areameasruement.MS_Unitconverter;

import talravik.gps.area.measurement.R;

public class CurrencyConverter implements UnitConversion {

	@Override
	public double convert(String from, String to, double value) {

		if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.currencyunitusd))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.currencyunitinr))) {
			// For example, 10 becomes 650.
			return value * 65;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.currencyunitinr))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.currencyunitusd))) {
			// This multiplier is not the exact inverse of 65, so 650 converts back to 9.997, not
			// 10.
			return value * 0.01538;
		}  else if (from.equals(to)) {
			return value;
		} else {
			return 0;
		}
	}

}
