/*
 * Contract the converters implement: convert value between two unit label strings.
 */
package com.talravik.MS_areameasruement.MS_Unitconverter;

public interface UnitConversion {
        double convert(String fromUnit, String toUnit, double value);
    }
