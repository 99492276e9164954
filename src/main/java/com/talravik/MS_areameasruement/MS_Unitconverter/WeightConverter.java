/*
 * Converts a weight value between kilograms, grams, milligrams, pounds and ounces, with each unit
 * named by the text of an Android string resource read through Unit_converter.getInstance().
 * convert compares the two unit strings with each known from/to pair in order and, at the first
 * match, returns the value multiplied or divided by that pair's factor. Equal units return the
 * value unchanged and any other pair returns 0. No state is kept between calls.
 */
package com.talravik.MS_areameasruement.MS_Unitconverter;

import talravik.gps.area.measurement.R;

/**
 * Stateless implementation of UnitConversion for weight, built the same way as VolumeConverter.
 */
public class WeightConverter implements UnitConversion {


    public WeightConverter() {

    }


    /**
     * Unit arguments must equal the resource text exactly and in the same locale, and a null
     * units_From throws NullPointerException on the first comparison. Example: 2.5 kg to grams
     * gives 2.5 * 1000 = 2500.
     */
    @Override
    public double convert(String units_From, String units_To, double measurement_value) {


        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)))
            return measurement_value * 1000;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)))
            return measurement_value / 1000;
        // The two pound directions use separately rounded factors: 10 kg gives 22.046 lb, while 10
        // lb gives 4.54 kg through the 0.454 factor below.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)))
            return measurement_value * 2.2046;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)))
            return measurement_value * 0.454;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)))
            return measurement_value * 35.27396;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)))
            return measurement_value * 0.02835;
        // Kilograms to milligrams is 1000 * 1000: 0.25 kg gives 250,000 mg.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)))
            return measurement_value * 1000000;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)))
            return measurement_value / 1000000;
        // Grams to pounds uses the short factor 0.0022, so 500 g gives 1.1 lb.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)))
            return measurement_value * 0.0022;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)))
            return measurement_value * 453.6;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)))
            return measurement_value * 1000;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)))
            return measurement_value / 1000;
        // .03527 is ounces per gram and 28.34952 is grams per ounce: 100 g gives 3.527 oz.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)))
            return measurement_value * .03527;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)))
            return measurement_value * 28.34952;
        // 453592.37 is milligrams per pound, and the reverse divides by the same constant, so
        // 907184.74 mg gives 2 lb.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)))
            return measurement_value * 453592.37;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)))
            return measurement_value / 453592.37;

        // Ounces to milligrams multiplies by 28349.52313, while the reverse direction below
        // divides by 28349.0, so 28349 mg gives 1 oz.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)))
            return measurement_value * 28349.52313;
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)))
            return measurement_value / 28349.0;

        // Sixteen ounces make a pound: 3 lb gives 48 oz, and 48 oz divided by 16 gives 3 lb back.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)))
            return measurement_value * 16;
        // After this last pair, the trailing else-if returns the value unchanged for equal unit
        // strings and 0 for anything else, so a 0 result alone does not show whether the pair was
        // unknown or the input was zero.
        if (units_From.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) && units_To.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)))
            return measurement_value / 16;

        else if (units_From.equals(units_To))
            return measurement_value;
        else
            return 0d;
    }
}
