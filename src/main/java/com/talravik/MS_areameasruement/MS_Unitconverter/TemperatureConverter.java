package com.talravik.MS_areameasruement.MS_Unitconverter;

import talravik.gps.area.measurement.R;

/**
 * An unsupported pair returns 0, which is also a valid temperature.
 */
public class TemperatureConverter implements UnitConversion {
        @Override
        public double convert(String fromUnit, String toUnit, double value) {
            if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.temperatureunitc)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.temperatureunitf))) {
                // value is a double, so 9 / 5 is not integer division here: 100 °C gives 212 °F,
                // and -40 stays -40. Writing value * (9 / 5) would multiply by 1.
                return (value * 9 / 5) + 32; // Conversion formula for Celsius to Fahrenheit
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.temperatureunitf)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.temperatureunitc))) {
                return (value - 32) * 5 / 9; // Conversion formula for Fahrenheit to Celsius
            }

            else if (fromUnit.equals(toUnit)) {
                return value; // If the units are the same, no conversion needed.
            }

            // Unsupported conversion returns 0.
            return 0;
        }
    }
