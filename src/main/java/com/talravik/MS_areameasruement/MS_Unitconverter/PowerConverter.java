/*
 * Converts power between three labels (watts, horsepower and kilowatts) through an if/else chain
 * over all six ordered pairs, each scaling value by a fixed factor. Labels are matched with
 * String.equals against string resources read via Unit_converter.getInstance(), so that instance
 * must already exist. Equal labels return value unchanged, and any other pair returns 0.
 */
package com.talravik.MS_areameasruement.MS_Unitconverter;

import talravik.gps.area.measurement.R;

public class PowerConverter implements UnitConversion {
        @Override
        public double convert(String fromUnit, String toUnit, double value) {
            if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.powerunitwatts)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.powerunithorseposer))) {
                // 0.00134 is rounded more coarsely than the kilowatt route: 1000 W → 1.34 hp here,
                // but 1 kW → 1.34102 hp.
                return value * 0.00134; // 1 watt = 0.00134 horsepower (approx)
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.powerunithorseposer)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.powerunitwatts))) {
                // 745.7 is 1000 × the 0.7457 used for kilowatts, so both routes agree: 2 hp →
                // 1491.4 W.
                return value * 745.7; // 1 horsepower = 745.7 watts (approx)
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.powerunitwatts)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.powerunitkilowatts))) {
                // 2500 W → 2.5 kW.
                return value / 1000; // 1 watt = 1/1000 kilowatts
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.powerunitkilowatts)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.powerunitwatts))) {
                return value * 1000; // 1 kilowatt = 1000 watts
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.powerunitkilowatts)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.powerunithorseposer))) {
                return value * 1.34102; // 1 kilowatt = 1.34102 horsepower (approx)
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.powerunithorseposer)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.powerunitkilowatts))) {
                return value * 0.7457; // 1 horsepower = 0.7457 kilowatts (approx)
            }

            else if (fromUnit.equals(toUnit)) {
                // Reached only when no pair matched, so two equal unknown strings also come back
                // unchanged.
                return value; // If the units are the same, no conversion needed.
            }

            // Unsupported conversion returns 0.
            return 0;
        }
    }
