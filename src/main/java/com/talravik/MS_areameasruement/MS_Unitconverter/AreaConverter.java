/*
 * Converts an area value between square kilometres, square miles, square metres, square
 * centimetres, square millimetres and square yards. convert compares the two unit labels with the
 * localized strings fetched through the activity returned by Unit_converter.getInstance(), tests
 * the pairs in a fixed order and returns the first matching product or quotient. Every ordered
 * pair of two different units among the six that populateAreaUnits lists has its own branch. Equal
 * labels return the input unchanged, and any other label pair returns 0.
 */
package com.talravik.MS_areameasruement.MS_Unitconverter;

import talravik.gps.area.measurement.R;

/**
 * Holds no state, so the activity can create a new instance each time the area category is chosen.
 */
public class AreaConverter implements UnitConversion {

	@Override
	public double convert(String from, String to, double value) {

		// Each test fetches resource strings through the static activity instance, so convert
		// relies on onCreate having already stored that instance. Matching is exact string
		// equality, so from and to must be the same display strings that populateAreaUnits added
		// to the spinners.
		if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmiles))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqkm)))

		{
			// For example, 1 square mile becomes 2.5899752356 square km, and the reverse branch
			// below multiplies by about the inverse of that factor.
			return value *2.5899752356;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqkm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmiles)))
		{
			return value *0.3861006769;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmiles))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqm)))
		{
			// This is the square-km factor times 1e6, so 1 square mile becomes 2589975.2356 m²;
			// the reverse branch divides by the same number.
			return value *2589975.2356;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmiles)))
		{
			return value / (2589975.2356);
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmiles))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqcm)))
		{
			// The per-side factor is squared. 160934 × 160934 = 25,899,752,356, which equals the
			// m² factor above times 1e4. Because value is a double, the multiplication is done in
			// floating point from the left.
			return value *160934*160934;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqcm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmiles)))
		{
			return value / (160934.0*160934.0);
		}else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmiles))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmm)))
		{
			// The same per-side factor is scaled up by ten, so 1 square mile becomes 1.60934e6² ≈
			// 2.59e12 mm².
			return value *1.60934e6*1.60934e6;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmiles)))
		{
			return value / (1.60934e6*1.60934e6);
		}	else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmiles))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqyard)))
		{
			// 1760 × 1760 = 3,097,600, which is the divisor used by the reverse branch below.
			return value *1760*1760;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqyard))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmiles)))
		{
			return value /(3097600);
		}	else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqkm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqm)))
		{
			// 1000 × 1000 = 1e6, so 2 km² becomes 2,000,000 m². The reverse branch divides by 1e6.
			return value *1000*1000;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqkm)))
		{
			return value / (1e6);
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqkm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqcm)))
		{
			// 100000 × 100000 = 1e10, which matches the 1e10 divisor of the reverse branch.
			return value *100000*100000;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqcm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqkm)))
		{
			return value / (1e10);
		}else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqkm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmm)))
		{
			// 1e6 × 1e6 = 1e12, matching the reverse branch. For example, 1 km² prints as "1.0E12"
			// in the result field.
			return value *1e6*1e6;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqkm)))
		{
			return value / (1e12);
		}else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqkm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqyard)))
		{
			// Square kilometres to square yards uses its own constant instead of deriving it from
			// the m² factor below.
			return value *1195990.04993689;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqyard))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqkm)))
		{
			return value / (1195990.04993689);
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqcm)))
		{
			// 100 × 100 = 1e4, so 3 m² becomes 30,000 cm².
			return value *100*100;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqcm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqm)))
		{
			return value / (1e4);
		}else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmm)))
		{
			return value *1000*1000;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqm)))
		{
			return value / (1e6);
		}else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqyard)))
		{
			// 1 m² becomes 1.1959828321 square yards. The cm² and mm² branches further down reuse
			// this constant scaled by 1e-4 and 1e-6.
			return value *1.1959828321;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqyard))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqm)))
		{
			return value / (1.1959828321);
		}else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqcm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmm)))
		{
			// 10 × 10 = 100, so 5 cm² becomes 500 mm²; the reverse branch divides by 100.
			return value *10*10;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqcm)))
		{
			return value / (100);
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqcm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqyard)))
		{
			// cm² and mm² to square yards scale the m² factor, so every path agrees.
			return value *1.1959828321e-4;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqyard))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqcm)))
		{
			return value / (1.1959828321e-4);
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmm))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqyard)))
		{
			return value *1.1959828321e-6;
		} else if (from.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqyard))
				&& to.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.areaunitsqmm)))
		{
			return value / (1.1959828321e-6);
		} else if (from.equals(to)) {
			return value;
		} else {
			// Any unrecognised pair yields 0, such as a null label or a label from another
			// category, and the activity then shows "0.0".
			return 0;
		}

	}

}
