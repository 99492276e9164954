/*
 * Converts a length between seven labels (kilometre, mile, metre, centimetre, millimetre, inch and
 * foot) by testing every ordered pair of them in one if/else chain, then multiplying or dividing
 * by a fixed factor. Each label is compared with a string resource read through
 * Unit_converter.getInstance(), so that instance and its application context must exist before
 * convert runs. Callers must pass exactly the strings those resources hold. There is no common
 * base unit, so each direction carries its own constant.
 */
package com.talravik.MS_areameasruement.MS_Unitconverter;

import talravik.gps.area.measurement.R;

/**
 * Holds no fields, so one instance can be reused for any number of calls.
 */
public class LengthConverter implements UnitConversion {
        /**
         * The 42 pair branches are tried in order and the first match returns. Only when none
         * match does it test fromUnit.equals(toUnit), so two equal strings, even ones outside the
         * seven labels, return value unchanged: ("x","x",5) gives 5. Any other unmatched pair
         * returns 0, which looks the same as a real zero such as 0 km to miles.
         */
        @Override
        public double convert(String fromUnit, String toUnit, double value) {
            // String.equals is exact and case-sensitive, so a label with extra spaces or different
            // wording falls through to 0. getString returns text for the current resource
            // configuration, so labels must come from these same resources. A null fromUnit throws
            // NullPointerException here. A null toUnit throws once a branch's fromUnit label
            // matches. Because && short-circuits, the toUnit label is fetched only after fromUnit
            // matched.
            if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile))) {
                // 5 km → 3.10685 mi. This factor and 1.60934 are rounded separately, so 1 km to
                // miles and back gives 0.62137 × 1.60934 ≈ 0.9999956 rather than 1.
                return value * 0.62137; // 1 km = 0.62137 miles
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm))) {
                // 3 mi → 4.82802 km. The same 1.60934 reappears scaled by 1000, 100000 and 1e6 in
                // the metre, centimetre and millimetre branches, so those mile routes agree.
                return value * 1.60934; // 1 mile = 1.60934 km
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm))) {
                // 2 mi → 3218.68 m.
                return value * 1609.34; // 1 mile = 1609.34 meters
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile))) {
                // Divides by the same 1609.34 used for miles to metres, so the pair round-trips up
                // to floating-point rounding: 804.67 m → 0.5 mi.
                return value / 1609.34; // 1 meter = 0.000621371 miles
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm))) {
                // 160934 is an int literal, but value is double, so the product is computed in
                // double with no int overflow: 0.5 mi → 80467 cm.
                return value * 160934; // 1 mile = 160934 centimeters
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile))) {
                // Dividing a double by the int 160934 is floating-point division, not integer
                // division: 80467 cm → 0.5 mi.
                return value / 160934; // 1 centimeter = 0.00000621371 miles
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm))) {
                // 2 mi → 3218680 mm.
                return value * 1.60934e6; // 1 mile = 1.60934e6 millimeters
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile))) {
                // 3218680 mm → 2 mi.
                return value / 1.60934e6; // 1 millimeter = 6.21371e-7 miles
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch))) {
                // 63360 is 5280 ft × 12 in, so mile→feet→inches agrees with this direct route: 0.5
                // mi → 31680 in.
                return value * 63360; // 1 mile = 63360 inches
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile))) {
                // 31680 in → 0.5 mi.
                return value / 63360; // 1 inch = 0.0000157828 miles
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet))) {
                // 0.25 mi → 1320 ft.
                return value * 5280; // 1 mile = 5280 feet
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile))) {
                // 2640 ft → 0.5 mi.
                return value / 5280; // 1 foot = 0.000189394 miles
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm))) {
                // 1.5 km → 1500 m.
                return value * 1000; // 1 km = 1000 meters
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm))) {
                // Multiplies by 0.001 where the reverse branch multiplies by 1000: 1500 m → 1.5
                // km.
                return value * 0.001; // 1 meter = 0.001 km
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm))) {
                // 2 km → 200000 cm.
                return value * 100000; // 1 km = 100000 centimeters
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm))) {
                // 250000 cm → 2.5 km.
                return value / 100000; // 1 centimeter = 0.00001 km
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm))) {
                // 0.3 km → 300000 mm.
                return value * 1e6; // 1 km = 1e6 millimeters
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm))) {
                // 2500000 mm → 2.5 km.
                return value / 1e6; // 1 millimeter = 1e-6 km
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet))) {
                // 3280.84 is 1000 × the metre-to-feet factor 3.28084, so km→ft and km→m→ft agree:
                // 2 km → 6561.68 ft.
                return value * 3280.84; // 1 km = 3280.84 feet
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm))) {
                // 1000 ft → about 0.3048 km.
                return value / 3280.84; // 1 foot = 0.000304799 km
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch))) {
                // 39370.1 differs slightly from 1000 × 100 / 2.54 ≈ 39370.08, so 1 km gives
                // 39370.1 in here but about 39370.08 in by way of metres.
                return value * 39370.1; // 1 km = 39370.1 inches
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm))) {
                // 19685.05 in → 0.5 km.
                return value / 39370.1; // 1 inch = 0.0000254 km
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm))) {
                // 1.25 m → 125 cm.
                return value * 100; // 1 meter = 100 centimeters
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm))) {
                // 125 cm → 1.25 m.
                return value / 100; // 1 centimeter = 0.01 meters
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm))) {
                // 0.75 m → 750 mm.
                return value * 1000; // 1 meter = 1000 millimeters
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm))) {
                // 750 mm → 0.75 m.
                return value / 1000; // 1 millimeter = 0.001 meters
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch))) {
                // Evaluated left to right as (value × 100) / 2.54, that is metres to centimetres,
                // then centimetres to inches: 1 m → about 39.37 in.
                return value * 100 / 2.54; // 1 meter = 100/2.54 inches
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm))) {
                // 12 in → 12 × 2.54 / 100 = 0.3048 m.
                return value * 2.54 / 100; // 1 inch = 2.54/100 meters
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet))) {
                // 10 m → 32.8084 ft.
                return value * 3.28084; // 1 meter = 3.28084 feet
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm))) {
                // Divides by the same 3.28084 as the metres-to-feet branch, so 32.8084 ft → 10 m
                // and the pair round-trips.
                return value / 3.28084; // 1 foot = 0.3048 meters
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm))) {
                // 2.5 cm → 25 mm.
                return value * 10; // 1 centimeter = 10 millimeters
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm))) {
                // 25 mm → 2.5 cm.
                return value / 10; // 1 millimeter = 0.1 centimeters
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm))) {
                // 10 in → 25.4 cm.
                return value * 2.54; // 1 inch = 2.54 centimeters
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch))) {
                // Uses the same 2.54 as the inch-to-centimetre branch: 25.4 cm → 10 in.
                return value / 2.54; // 1 centimeter = 0.3937 inches
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet))) {
                // 0.03281 is rounded on its own, while feet to centimetres uses 30.48. So 100 cm →
                // 3.281 ft, and back gives 3.281 × 30.48 = 100.00488 cm.
                return value * 0.03281; // 1 centimeter = 0.03281 feet
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm))) {
                // 3 ft → 91.44 cm.
                return value * 30.48; // 1 foot = 30.48 centimeters
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet))) {
                // 1000 mm → 3.28 ft. Back through 304.8 that gives 999.744 mm, because 0.00328 is
                // rounded separately.
                return value * 0.00328; // 1 millimeter = 0.00328 feet
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm))) {
                // 2 ft → 609.6 mm.
                return value * 304.8; // 1 foot = 304.8 millimeters
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch))) {
                // 254 mm → 10 in.
                return value / 25.4; // 1 millimeter = 1 / 25.4 inches
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm))) {
                // 10 in → 254 mm.
                return value * 25.4; // 1 inch = 25.4 millimeters
            }

            else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch))) {
                // 2.5 ft → 30 in.
                return 12 * value; // 1 foot = 12 inches
            } else if (fromUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)) && toUnit.equals(Unit_converter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet))) {
                // 18 in → 1.5 ft.
                return value / 12; // 1 inch = 1/12 feet
            }

            else if (fromUnit.equals(toUnit)) {
                // If the units are the same, no conversion needed.
                return value;
            }

            // Unsupported conversion returns 0.
            return 0;
        }
    }
