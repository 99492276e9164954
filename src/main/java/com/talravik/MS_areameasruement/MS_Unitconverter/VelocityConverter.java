/*
 * Converts speed between four labels (miles per hour, kilometres per hour, metres per second and
 * feet per second) by testing all twelve ordered pairs in one if/else chain. Factors that mix
 * per-hour and per-second units scale by the 3600 seconds in an hour. Multiplication comes before
 * division because Java evaluates left to right. Labels are compared with String.equals against
 * string resources read through Unit_converter.getInstance(), which must already hold an
 * application context. Equal labels return value unchanged, and any other unmatched pair returns
 * 0, the same as a true zero.
 */
package com.talravik.MS_areameasruement.MS_Unitconverter;

import talravik.gps.area.measurement.R;

public class VelocityConverter implements UnitConversion {
        @Override
        public double convert(String fromUnit, String toUnit, double value) {
            // A null fromUnit throws NullPointerException here. A null toUnit throws once some
            // branch's fromUnit label matches.
            if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph))) {
                // 60 mph → 96.5604 km/h. The reverse uses a separately rounded 0.62137, so that
                // result comes back as about 59.99974.
                return value * 1.60934; // 1 mile per hour = 1.60934 kilometers per hour
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh))) {
                return value * 0.62137; // 1 kilometer per hour = 0.62137 miles per hour
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers))) {
                // Computed as (60 × 1609.34) / 3600, so 60 mph → 26.8223 m/s.
                return value * 1609.34 / 3600; // 1 mile per hour = 1609.34/3600 meters per second
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh))) {
                // 10 m/s → 36000 / 1609.34 ≈ 22.3694 mph.
                return value * 3600 / 1609.34; // 1 meter per second = 3600/1609.34 miles per hour
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers))) {
                // 60 mph → 316800 / 3600 = 88 ft/s.
                return value * 5280 / 3600; // 1 mile per hour = 5280/3600 feet per second
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh))) {
                // value is double, so value × 3600 stays double and dividing by 5280 is not
                // integer division: 88 ft/s → 60 mph, and 1 ft/s → about 0.6818 mph.
                return value * 3600 / 5280; // 1 foot per second = 3600/5280 miles per hour
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers))) {
                // 90 km/h → 25 m/s.
                return value * 1000 / 3600; // 1 kilometer per hour = 1000/3600 meters per second
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph))) {
                // 25 m/s → 90 km/h.
                return value * 3600 / 1000; // 1 meter per second = 3600/1000 kilometers per hour
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers))) {
                // 100 km/h → 328084 / 3600 ≈ 91.1344 ft/s.
                return value * 3280.84 / 3600; // 1 kilometer per hour = 3280.84/3600 feet per second
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph))) {
                // 91.1344 ft/s → about 100 km/h.
                return value * 3600 / 3280.84; // 1 foot per second = 3600/3280.84 kilometers per hour
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers))) {
                // 10 m/s → 32.8084 ft/s.
                return value * 3.28084; // 1 meter per second = 3.28084 feet per second
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers))) {
                // Divides by the same 3.28084 as the reverse branch, so 32.8084 ft/s → 10 m/s.
                return value / 3.28084; // 1 foot per second = 1/3.28084 meters per second
            }

            else if (fromUnit.equals(toUnit)) {
                // If the units are the same, no conversion needed.
                return value;
            }

            // Unsupported conversion returns 0.
            return 0;
        }
    }
