/*
 * Converts a volume value between litres, millilitres, cubic metres, cubic centimetres, cubic
 * millimetres and cubic feet, where each unit is identified by the text of an Android string
 * resource rather than by a constant. The single convert method compares the two unit strings with
 * resource text fetched through Unit_converter.getInstance(), tries each known from/to pair in
 * turn and returns the value multiplied or divided by that pair's fixed factor. A pair with equal
 * units returns the value unchanged, and any other pair returns 0. The class keeps no state, so a
 * result depends only on the arguments and the current resource text.
 */
package com.talravik.MS_areameasruement.MS_Unitconverter;

import talravik.gps.area.measurement.R;

/**
 * Implements UnitConversion for volume with no fields, so one instance can serve any number of
 * calls in any order.
 */
public class VolumeConverter implements UnitConversion {


    /**
     * Nothing to set up here, because convert reads every unit name from the application context
     * at call time.
     */
    public VolumeConverter() {

    }


    /**
     * The unit arguments must match the resource text exactly, since String.equals is case- and
     * space-sensitive, and a null units_From throws NullPointerException at the first comparison.
     * Branches are checked top to bottom and the first match returns, so the order only matters if
     * two resources ever held the same text.
     */
    @Override
    public double convert(String units_From, String units_To, double measurement_value) {


        // Each test re-reads both resource strings in the current locale, so unit names held by
        // the caller must come from the same resources, or a name taken in another locale will
        // match no branch. Example: 2 litres to millilitres gives 2 * 1000 = 2000.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)))
            return measurement_value * 1000;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)))
            return measurement_value / 1000;
        // A litre is a thousandth of a cubic metre: 500 litres gives 500 * 0.001 = 0.5 cubic
        // metres.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)))
            return measurement_value * 0.001;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)))
            return measurement_value * 1000;
        // Litres to cubic centimetres uses the same factor as litres to millilitres, because one
        // millilitre equals one cubic centimetre; 1.5 litres gives 1500.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)))
            return measurement_value * 1000;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)))
            return measurement_value * 0.001;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)))
            return measurement_value * 1000000;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)))
            return measurement_value / 1000000;
        // The cubic-foot factors are rounded decimals: 10 litres gives 10 * .03531 = 0.3531 cubic
        // feet, and the reverse direction multiplies by 28.31685.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)))
            return measurement_value * .03531;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)))
            return measurement_value * 28.31685;
        // Multiplication runs left to right starting from the double value, so the three factors
        // of 100 (centimetres per metre, once per dimension) act as 1,000,000: 2 cubic metres
        // become 2,000,000 cubic centimetres.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)))
            return measurement_value * 100 * 100 * 100;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)))
            return measurement_value / (1000000);
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)))
            return measurement_value * 1000 * 1000 * 1000;
        // The parenthesised 1000 * 1000 * 1000 is computed in int as 1,000,000,000, which still
        // fits below Integer.MAX_VALUE; one more factor of 1000 inside the parentheses would
        // overflow before the division. 3,000,000,000 cubic millimetres give 3 cubic metres.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)))
            return measurement_value / (1000 * 1000 * 1000);
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)))
            return measurement_value * 1000000;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)))
            return measurement_value / (1000000);

        // Cubic metres to cubic feet multiplies by 35.31467 and the reverse divides by the same
        // constant, so this pair returns the original value to within floating-point rounding.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)))
            return measurement_value * 35.31467;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)))
            return measurement_value / (35.31467);
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)))
            return measurement_value * (1000);
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)))
            return measurement_value / (1000);
        // Cubic centimetres and millilitres are the same volume, so both directions multiply by 1
        // and return the value as given.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)))
            return measurement_value * (1);
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)))
            return measurement_value * (1);
        // 28316.84659 is the number of cubic centimetres in one cubic foot; the millilitre pairs
        // below use the same constant, and the cubic-millimetre pairs use it scaled by 1000.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)))
            return measurement_value / (28316.84659);
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)))
            return measurement_value * (28316.84659);
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)))
            return measurement_value * 0.001;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)))
            return measurement_value * 1000;
        // Dividing by 2.8316846592E07 means 28,316,846.592 cubic millimetres make one cubic foot.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)))
            return measurement_value / (2.8316846592E07);
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)))
            return measurement_value * (2.8316846592E07);
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)))
            return measurement_value * (28316.84659);
        // If no pair above matches, the trailing else-if returns the value unchanged when both
        // strings are equal, which works because no listed pair uses the same unit twice, and
        // returns 0 for any unrecognised pair; a 0 result therefore looks the same as converting
        // 0.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)))
            return measurement_value / (28316.84659);

        else if (units_From.equals(units_To))
            return measurement_value;
        else
            return 0d;
    }
}
