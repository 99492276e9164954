/*
 * Converts energy between calories, kilocalories and joules. It matches the localized unit labels
 * obtained through Unit_converter.getInstance() and applies a fixed factor for each ordered pair.
 * Equal labels return the value unchanged, and every other combination returns 0.
 */
package com.talravik.MS_areameasruement.MS_Unitconverter;

import talravik.gps.area.measurement.R;

public class EnergyConverter implements UnitConversion{

	@Override
	public double convert(String from, String to, double value) {

		if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.energyunitcalories))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.energyunitkilocalories)))
		{
			// For example, 2500 calories becomes 2.5 kilocalories.
			return value / 1000;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.energyunitkilocalories))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.energyunitcalories)))
		{
			return value * 1000;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.energyunitcalories))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.energyunitjoules)))
		{
			// 1 calorie is taken as 4.1868 joules; the kilocalorie branch below uses 1000 times
			// this factor.
			return value *  4.1868;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.energyunitjoules))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.energyunitcalories)))
		{
			// The reverse direction multiplies by a rounded factor, not by dividing by 4.1868, so
			// 1000 J becomes 238.85 calories.
			return (value *0.23885);
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.energyunitkilocalories))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.energyunitjoules)))
		{
			return (value * 4186.8);
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.energyunitjoules))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.energyunitkilocalories)))
		{
			// This divides by the same 4186.8 used above, so a kilocalorie-to-joule round trip
			// returns the original value apart from floating-point rounding.
			return (value / 4186.8);
		}	else if (from.equals(to))
		{
			return value;
		}
		else {
			// Any pair not matched above falls through to 0, and the screen then shows "0.0".
			return 0;
		}

	}

}
