/*
 * Shows a unit converter screen with three spinners, a category, a source unit and a target unit,
 * plus an input field, a result field and a convert control. Picking a category swaps in the
 * matching converter, refills the one adapter that both unit spinners share, resets both to the
 * first unit and clears the result. The convert control reads the input, calls the current
 * converter with the stored unit labels and prints the result. onCreate also shows any query
 * values from a launching URI as toasts, requests a native ad and stores itself in a static field.
 * The converter classes read unit labels from resources through that field.
 */
package com.talravik.MS_areameasruement.MS_Unitconverter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.talravik.MS_areameasruement.Measurement.MS_SettingActivity;
import com.talravik.MS_areameasruement.Measurement.MS_Splash_Activity;

import talravik.gps.area.measurement.R;

public class Unit_converter extends Activity
        implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Opens the settings screen when tapped; the listener is attached in onCreate.
     */
    LinearLayout settingsLayout;

    private Spinner fromSpinner;
    private Spinner toSpinner;
    private Spinner unitSpinner;
    /**
     * The category order in this adapter (unit1 to unit9) must line up with the position switches
     * in populateUnits and onItemSelected.
     */
    ArrayAdapter<String> unitAdapter;
    /**
     * A single adapter backs both unit spinners, so clearing or refilling it changes the choices
     * in both at once.
     */
    ArrayAdapter<String> valueAdapter;

    private EditText EditTextValue;

    private TextView convertButton;
    private EditText EditTextResult;    

    /**
     * The converter used by onClick. It starts as a temperature converter and is replaced on each
     * category selection.
     */
    private UnitConversion converter;
    /**
     * fromUnit and toUnit hold display strings, not positions. They are passed unchanged to
     * convert, which compares them with resource strings.
     */
    private String fromUnit;
    private String toUnit;

    /**
     * Set at the end of onCreate and read by the converter classes through getInstance. It holds
     * the most recently created activity of this type.
     */
    private static Unit_converter instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent miIntent = getIntent();
        // Only an intent that has a scheme is parsed for query parameters.
        if (miIntent.getScheme() != null)
        {

            Uri uri = miIntent.getData();
            // Starts as an empty string and stays so when there is no data URI. getQuery may also
            // return null, which the check below handles.
            String query = new String();
            if (uri != null) {
                query = uri.getQuery();
            }


            if(query != null) {
                for(String param : query.split("&")) {
                    String pair[] = param.split("=");
                    // A parameter without '=' splits to one element and is skipped. For "a=1&b"
                    // only "1" is shown.
                    if(pair.length>=2){
                        String value 	= pair[1];

                        Toast.makeText(this,value,Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }

        setContentView(R.layout.unitconverter);
        // The ad request and the interstitial call both happen before any views are bound.
        loadAd();
        MS_Splash_Activity.showInterstitialAd(this);

        unitSpinner = findViewById(R.id.SpinnerUnit);
        unitSpinner.setOnItemSelectedListener(this);
        unitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(unitAdapter);
        unitAdapter.add(getResources().getString(R.string.unit1));
        unitAdapter.add(getResources().getString(R.string.unit2));
        unitAdapter.add(getResources().getString(R.string.unit3));
        unitAdapter.add(getResources().getString(R.string.unit4));
        unitAdapter.add(getResources().getString(R.string.unit5));
        unitAdapter.add(getResources().getString(R.string.unit6));
        unitAdapter.add(getResources().getString(R.string.unit7));
        unitAdapter.add(getResources().getString(R.string.unit8));
        unitAdapter.add(getResources().getString(R.string.unit9));
        // With notify-on-change on, each add or clear refreshes the spinner without an explicit
        // call.
        unitAdapter.setNotifyOnChange(true);

        fromSpinner = findViewById(R.id.SpinnerFrom);
        fromSpinner.setOnItemSelectedListener(this);
        toSpinner = findViewById(R.id.SpinnerTo);
        toSpinner.setOnItemSelectedListener(this);
        valueAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        valueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fromSpinner.setAdapter(valueAdapter);
        // Both spinners share valueAdapter, so they always list the same units.
        toSpinner.setAdapter(valueAdapter);
        valueAdapter.setNotifyOnChange(true);

        EditTextResult = findViewById(R.id.TextViewResult);
        // The result field only displays output; onClick writes into it.
        EditTextResult.setClickable(false);
        convertButton = findViewById(R.id.Button01);
        convertButton.setOnClickListener(this);
        EditTextValue = findViewById(R.id.EditTextValue);

        settingsLayout = findViewById(R.id.opensetting);
        settingsLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                Intent myIntent = new Intent(Unit_converter.this, MS_SettingActivity.class);
                Unit_converter.this.startActivity(myIntent);
            }
        });

        // Until a category is picked, conversions go to the temperature converter.
        converter = new TemperatureConverter();

        // Assigned last, after all views are bound, so the converters can reach this activity's
        // resources once onCreate finishes.
        instance = this;
    }

    private void loadAd() {

        // Builds a native-ad loader for the given ad unit; the loaded ad is delivered to the
        // callback below.
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Runs when the ad arrives. It inflates a fresh ad view, fills it and puts it in
                // the placeholder.
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.nativead_layout, null);
                populateAdView(unifiedNativeAd, adView);
                // Clearing first means a later ad replaces the earlier one instead of stacking
                // below it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        // The ad listener has no overrides, so load failures are ignored.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Positions follow the order of the category adapter, 0 for temperature through 8 for
     * currency. Any other position leaves the unit list unchanged.
     */
    private void populateUnits(int position) {
        switch (position) {
            case 0:
                populateTemperatureUnits();
                break;
            case 1:
                populateWeightUnits();
                break;
            case 2:
                populateLengthUnits();
                break;
            case 3:
                populatePowerUnits();
                break;
            case 4:
                populateEnergyUnits();
                break;
            case 5:
                populateVelocityUnits();
                break;
            case 6:
                populateAreaUnits();
                break;
            case 7:
                populateVolumeUnits();
                break;
            case 8:
                populateCurrencyUnits();
                break;
        }
    }

    /**
     * The labels added here must be the same strings AreaConverter compares against, or every pair
     * converts to 0.
     */
    private void populateAreaUnits() {
        valueAdapter.clear();
        valueAdapter.add(getResources().getString(R.string.areaunitsqkm));
        valueAdapter.add(getResources().getString(R.string.areaunitsqmiles));
        valueAdapter.add(getResources().getString(R.string.areaunitsqm));
        valueAdapter.add(getResources().getString(R.string.areaunitsqcm));
        valueAdapter.add(getResources().getString(R.string.areaunitsqmm));
        valueAdapter.add(getResources().getString(R.string.areaunitsqyard));
    }

    /**
     * Only these two labels are listed, and CurrencyConverter converts between exactly these two.
     */
    private void populateCurrencyUnits() {
        valueAdapter.clear();
        valueAdapter.add(getResources().getString(R.string.currencyunitusd));
        valueAdapter.add(getResources().getString(R.string.currencyunitinr));
    }

    private void populateLengthUnits() {
        valueAdapter.clear();
        valueAdapter.add(getResources().getString(R.string.lengthunitmile));
        valueAdapter.add(getResources().getString(R.string.lengthunitkm));
        valueAdapter.add(getResources().getString(R.string.lengthunitm));
        valueAdapter.add(getResources().getString(R.string.lengthunitcm));
        valueAdapter.add(getResources().getString(R.string.lengthunitmm));
        valueAdapter.add(getResources().getString(R.string.lengthunitinch));
        valueAdapter.add(getResources().getString(R.string.lengthunitfeet));
    }

    private void populatePowerUnits() {
        valueAdapter.clear();
        valueAdapter.add(getResources().getString(R.string.powerunitwatts));
        valueAdapter.add(getResources().getString(R.string.powerunithorseposer));
        valueAdapter.add(getResources().getString(R.string.powerunitkilowatts));
    }

    private void populateTemperatureUnits() {
        valueAdapter.clear();
        valueAdapter.add(getResources().getString(R.string.temperatureunitc));
        valueAdapter.add(getResources().getString(R.string.temperatureunitf));
        valueAdapter.notifyDataSetChanged();
    }

    private void populateVelocityUnits() {
        valueAdapter.clear();
        valueAdapter.add(getResources().getString(R.string.velocityunitkmph));
        valueAdapter.add(getResources().getString(R.string.velocityunitmilesperh));
        valueAdapter.add(getResources().getString(R.string.velocityunitmeterpers));
        valueAdapter.add(getResources().getString(R.string.velocityunitfeetpers));
    }

    private void populateVolumeUnits() {
        valueAdapter.clear();
        valueAdapter.add(getResources().getString(R.string.volumeunitlitres));
        valueAdapter.add(getResources().getString(R.string.volumeunitmillilitres));
        valueAdapter.add(getResources().getString(R.string.volumeunitcubicm));
        valueAdapter.add(getResources().getString(R.string.volumeunitcubiccm));
        valueAdapter.add(getResources().getString(R.string.volumeunitcubicmm));
        valueAdapter.add(getResources().getString(R.string.volumeunitcubicfeet));
    }

    private void populateWeightUnits() {
        valueAdapter.clear();
        valueAdapter.add(getResources().getString(R.string.weightunitkg));
        valueAdapter.add(getResources().getString(R.string.weightunitgm));
        valueAdapter.add(getResources().getString(R.string.weightunitlb));
        valueAdapter.add(getResources().getString(R.string.weightunitounce));
        valueAdapter.add(getResources().getString(R.string.weightunitmg));
        valueAdapter.notifyDataSetChanged();
    }

    /**
     * These three labels are the only ones EnergyConverter handles.
     */
    private void populateEnergyUnits() {
        valueAdapter.clear();
        valueAdapter.add(getResources().getString(R.string.energyunitcalories));
        valueAdapter.add(getResources().getString(R.string.energyunitjoules));
        valueAdapter.add(getResources().getString(R.string.energyunitkilocalories));
    }

    /**
     * Returns null until an activity of this type has finished onCreate.
     */
    public static Unit_converter getInstance() {
        return instance;
    }

    /**
     * Binds each ad asset to its child view in the inflated layout, fills the text and images, and
     * only then hands the ad to the view.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            // A missing body becomes INVISIBLE, so it keeps its space and the layout does not
            // shift.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // A missing icon becomes GONE, unlike the other assets, so it gives up its space in
            // the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registering the ad after every asset view is set lets the SDK track the completed view.
        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController();

    }

    /**
     * Replaces the converter that onClick uses next; the unit labels are set separately in
     * onItemSelected.
     */
    private void setConverter(UnitConversion converter) {
        this.converter = converter;
    }

    /**
     * Empty input, or input that is not yet a number such as "." or "-", clears the result.
     * Otherwise the result is shown with Double.toString, so 1 km² to mm² prints "1.0E12". A pair
     * the converter does not recognise prints "0.0".
     */
    @Override
    public void onClick(View v) {
        // Only the convert control is handled, even though this listener could receive other
        // views.
        if (v == convertButton) {
            String input = EditTextValue.getText().toString();
            double value;

            if (input.equals(""))
                EditTextResult.setText("");
            else {
                try {
                    value =  Double.parseDouble(input);
                } catch (NumberFormatException e) {
                    EditTextResult.setText("");
                    return;
                }
                // fromUnit and toUnit are the labels stored by the last spinner selections, so a
                // category change without picking new units converts first unit to first unit and
                // returns the input unchanged.
                double res = converter.convert(fromUnit, toUnit, value);


                EditTextResult.setText(Double.toString(res));
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Recolors the first child of the spinner that fired, which is the closed spinner's
        // displayed item.
        TextView myText = (TextView) parent.getChildAt(0);
        myText.setTextColor(Color.parseColor("#006a71"));
        // The spinner that fired is found by the selected view's parent, not by the parent
        // argument.
        if (view.getParent() == unitSpinner) {
            switch (pos) {
                case 0:
                    setConverter(new TemperatureConverter());
                    break;
                case 1:
                    setConverter(new WeightConverter());
                    break;
                case 2:
                    setConverter(new LengthConverter());
                    break;
                case 3:
                    setConverter(new PowerConverter());
                    break;
                case 4:
                    setConverter(new EnergyConverter());
                    break;
                case 5:
                    setConverter(new VelocityConverter());
                    break;
                case 6:
                    setConverter(new AreaConverter());
                    break;
                case 7:
                    setConverter(new VolumeConverter());
                    break;
                case 8:
                    setConverter(new CurrencyConverter());
                    break;
                default:
                    // skip
            }
            // Order matters: the new units are loaded before both spinners are reset to position
            // 0. fromUnit and toUnit are then read from that position, so they never keep a label
            // from the previous category.
            populateUnits(pos);
            fromSpinner.setSelection(0);
            toSpinner.setSelection(0);
            fromUnit = fromSpinner.getItemAtPosition(0).toString();
            toUnit = toSpinner.getItemAtPosition(0).toString();
            EditTextResult.setText("");
        } else if (view.getParent() == fromSpinner) {
            // Reads the label shown in the from spinner so the next conversion uses it.
            fromUnit = fromSpinner.getSelectedItem().toString();

        } else if (view.getParent() == toSpinner) {
            toUnit = toSpinner.getSelectedItem().toString();

        }
    }

    /**
     * Nothing is cleared when no item is selected, so the last stored units stay in use.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
