/*
 * Robolectric tests for the Unit_converter activity. start builds the activity up to visible and
 * idles the main looper. select and press then mimic a user picking spinner positions, typing a
 * value and tapping Convert, and read the result text. Spinner selection is delivered through
 * posted callbacks, so every selection must be followed by idle before the next step depends on
 * it. The class-level setup switches that real selection mode on for the whole class and resets it
 * afterwards.
 */
package com.talravik.MS_areameasruement.MS_Unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import com.talravik.MS_areameasruement.Measurement.MS_SettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import talravik.gps.area.measurement.R;

/** Drives the unit converter screen: categories, conversions, intent toasts and settings. */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    /**
     * Positions in the category spinner, matching the order that the first test checks.
     */
    private static final int TEMPERATURE = 0, LENGTH = 2, AREA = 6, CURRENCY = 8;

    private Unit_converter screen;

    /** Spinners select as on a device (layout, then a posted callback), not synchronously. */
    @BeforeClass
    public static void realSpinnerSelection() {
        // The property must be set before any activity is built, which is why it is a class-level
        // setup.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** Restores Robolectric's default spinner selection for other test classes. */
    @AfterClass
    public static void defaultSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Starts the screen visible with the given intent and lets the first selection run. */
    private Unit_converter start(Intent intent) {
        // Going through to visible lets layout run, which the spinners need before they deliver
        // selections.
        screen = Robolectric.buildActivity(Unit_converter.class, intent)
                .create().start().resume().visible().get();
        idle();
        return screen;
    }

    private Unit_converter start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), Unit_converter.class));
    }

    private static void idle() {
        // idleFor advances the main looper clock by 100 ms and runs every task that falls due,
        // including posted selection callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Spinner spinner(int id) {
        return screen.findViewById(id);
    }

    private void select(int id, int position) {
        spinner(id).setSelection(position);
        idle();
    }

    /** Chooses category, from and to units, types value, presses Convert and returns the result. */
    private String convert(int category, int from, int to, String value) {
        // The category is chosen first because changing it refills the from and to spinners.
        // Selecting units before it would be undone.
        select(R.id.SpinnerUnit, category);
        select(R.id.SpinnerFrom, from);
        select(R.id.SpinnerTo, to);
        return press(value);
    }

    private String press(String value) {
        ((EditText) screen.findViewById(R.id.EditTextValue)).setText(value);
        screen.findViewById(R.id.Button01).performClick();
        return ((TextView) screen.findViewById(R.id.TextViewResult)).getText().toString();
    }

    private void assertItems(Spinner spinner, int... ids) {
        // The count is compared first, so a missing or extra unit fails even when the leading
        // items match.
        assertEquals(ids.length, spinner.getCount());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screen.getString(ids[i]), spinner.getItemAtPosition(i).toString());
        }
    }

    /** Each category fills both the from and to spinners with its own units in resource order. */
    @Test
    public void choosingCategoryListsItsUnitsInBothSpinners() {
        start();
        assertItems(spinner(R.id.SpinnerUnit), R.string.unit1, R.string.unit2, R.string.unit3,
                R.string.unit4, R.string.unit5, R.string.unit6, R.string.unit7, R.string.unit8,
                R.string.unit9);
        int[][] units = {
            {R.string.temperatureunitc, R.string.temperatureunitf},
            {R.string.weightunitkg, R.string.weightunitgm, R.string.weightunitlb,
                R.string.weightunitounce, R.string.weightunitmg},
            {R.string.lengthunitmile, R.string.lengthunitkm, R.string.lengthunitm,
                R.string.lengthunitcm, R.string.lengthunitmm, R.string.lengthunitinch,
                R.string.lengthunitfeet},
            {R.string.powerunitwatts, R.string.powerunithorseposer, R.string.powerunitkilowatts},
            {R.string.energyunitcalories, R.string.energyunitjoules,
                R.string.energyunitkilocalories},
            {R.string.velocityunitkmph, R.string.velocityunitmilesperh,
                R.string.velocityunitmeterpers, R.string.velocityunitfeetpers},
            {R.string.areaunitsqkm, R.string.areaunitsqmiles, R.string.areaunitsqm,
                R.string.areaunitsqcm, R.string.areaunitsqmm, R.string.areaunitsqyard},
            {R.string.volumeunitlitres, R.string.volumeunitmillilitres, R.string.volumeunitcubicm,
                R.string.volumeunitcubiccm, R.string.volumeunitcubicmm,
                R.string.volumeunitcubicfeet},
            {R.string.currencyunitusd, R.string.currencyunitinr},
        };
        // Temperature is shown from the start; then walk the rest and come back to it.
        assertItems(spinner(R.id.SpinnerFrom), units[TEMPERATURE]);
        // The walk ends at 0 so that returning to temperature is also shown to refill both
        // spinners.
        for (int category : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 0}) {
            select(R.id.SpinnerUnit, category);
            assertItems(spinner(R.id.SpinnerFrom), units[category]);
            assertItems(spinner(R.id.SpinnerTo), units[category]);
        }
    }

    /** Convert shows Double.toString of the converted value for the chosen units. */
    @Test
    public void convertShowsTheConvertedValue() {
        start();
        // 100 C is 212 F, and the expected text is Double.toString of the result.
        assertEquals("212.0", convert(TEMPERATURE, 0, 1, "100"));
        // Length lists Mile first, Kilometer second.
        assertEquals(6.2137, Double.parseDouble(convert(LENGTH, 1, 0, "10")), 1e-9);
        // Square Meter is at 2, Square Yard at 5.
        assertEquals(2.3919656642, Double.parseDouble(convert(AREA, 2, 5, "2")), 1e-9);
    }

    /** An empty or unfinished value clears the result, so does a category change; a unit to itself keeps it. */
    @Test
    public void emptyValueClearsAndSameUnitGivesValueBack() {
        start();
        assertEquals("212.0", convert(TEMPERATURE, 0, 1, "100"));
        // Pressing with an empty value clears the previous 212.0.
        assertEquals("", press(""));

        assertEquals(6.2137, Double.parseDouble(convert(LENGTH, 1, 0, "10")), 1e-9);
        select(R.id.SpinnerUnit, AREA);
        TextView result = screen.findViewById(R.id.TextViewResult);
        assertEquals("", result.getText().toString());
        // After the category change both spinners are back on Square Kilometer.
        assertEquals("3.5", press("3.5"));
        // Fahrenheit to Fahrenheit keeps a negative value, and -40 is shown as -40.0.
        assertEquals("-40.0", convert(TEMPERATURE, 1, 1, "-40"));
        // A lone point or minus sign is not a number yet: the result is cleared, no crash.
        assertEquals("", press("."));
        assertEquals("", press("-"));
    }

    /** USD to INR and back returns the value (the INR rate was once 165 one way). */
    @Test
    public void currencyRoundTripReturnsTheValue() {
        start();
        // 1 USD gives 65.0 INR, so 65 INR is expected to come back as 1 USD within 0.01.
        assertEquals("65.0", convert(CURRENCY, 0, 1, "1"));
        select(R.id.SpinnerFrom, 1);
        select(R.id.SpinnerTo, 0);
        assertEquals(1.0, Double.parseDouble(press("65")), 0.01);
    }

    /** A VIEW intent whose data URI has a query toasts every parameter value. */
    @Test
    public void viewIntentToastsEachQueryValue() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("app://convert?a=1&b=2"));
        // setClass gives the VIEW intent an explicit target, so Robolectric builds Unit_converter
        // for it.
        intent.setClass(RuntimeEnvironment.getApplication(), Unit_converter.class);
        start(intent);
        // Two query parameters mean exactly two toasts. The latest being "2" shows they appear in
        // query order.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("1"));
        assertEquals("2", ShadowToast.getTextOfLatestToast());
    }

    /** The settings entry starts MS_SettingActivity, which shows the Settings title. */
    @Test
    public void settingsEntryOpensSettingsScreen() {
        start().findViewById(R.id.opensetting).performClick();
        // getNextStartedActivity returns the recorded intent. The settings activity is not
        // launched by the click, so it is built below.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MS_SettingActivity.class.getName(), next.getComponent().getClassName());

        MS_SettingActivity settings =
                Robolectric.buildActivity(MS_SettingActivity.class, next).setup().get();
        assertEquals("Settings", settings.getTitle().toString());
    }
}
