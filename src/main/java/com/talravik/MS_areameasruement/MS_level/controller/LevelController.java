/*
 * Turns accelerometer readings into a bubble-level display. The constructor stores the views and
 * registers the object as a sensor listener. After that, each reading goes through
 * onSensorChanged, which works out two tilt angles and scales them to a direction in [-1, 1]. It
 * then places each bubble using a reach that maxTravelX and maxTravelY work out from the current
 * view sizes. Nothing is kept between readings, so a change in layout or size shows on the next
 * reading.
 */
package com.talravik.MS_areameasruement.MS_level.controller;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * The bubble level. It listens to the accelerometer, turns each reading into two tilt angles,
 * moves the 1-D bubble along its tube and the 2-D bubble in both axes, and writes both angles to
 * the values text. Each bubble is placed relative to the centre of its cross image, so bubble and
 * cross must share the same parent view.
 */
public class LevelController implements SensorEventListener {
    /**
     * The tilt, in degrees, that moves a bubble the whole way to the edge of its level.
     */
    private static final float MAX_TILT = 45f;

    private ImageView bubbleImage;
    private ImageView twoDBubbleImage;
    private ImageView crossOneDImage;
    private ImageView crossImage;
    private TextView valuesTxt;

    /**
     * Registers itself for accelerometer readings at once. The sensor manager holds the
     * listener, so the caller need not keep this object.
     */
    public LevelController(Activity activity, ImageView bubbleImage, ImageView twoDBubbleImage,
                           ImageView crossOneDImage, ImageView crossImage, TextView valuesTxt) {
        this.bubbleImage = bubbleImage;
        this.twoDBubbleImage = twoDBubbleImage;
        this.crossOneDImage = crossOneDImage;
        this.crossImage = crossImage;
        this.valuesTxt = valuesTxt;

        SensorManager sensorManager =
                (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // Tilt about the long axis (from x) and about the short axis (from y), in degrees.
        float angleX = (float) Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        // Example: with the right edge raised 30 degrees the reading is about (4.905, 0, 8.496),
        // so angleX = atan2(4.905, 8.496) = 30 and angleY = atan2(0, 9.81) = 0. Because atan2 is
        // used, the sign of the tilt is kept.
        float angleY = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));

        // Lying flat the reading is (0, 0, +9.81); raising the right edge gives +x and raising the
        // top edge gives +y. A bubble rises to the high side, so it moves by +x in screen x
        // (right) and by -y in screen y (up, towards smaller screen y).
        float dirX = clamp(angleX / MAX_TILT);
        // Dividing by MAX_TILT maps 45 degrees to 1, so 30 degrees gives 0.667. A tilt of 60
        // degrees would give 1.33, which clamp pins to 1, so the bubble stops at the edge.
        float dirY = clamp(-angleY / MAX_TILT);

        // The 1-D bubble only moves along its horizontal tube.
        float oneDTravel = maxTravelX(bubbleImage, crossOneDImage);
        // With a travel of 300 px and dirX = 0.667, the bubble centre sits 200 px right of the
        // cross centre.
        placeBubble(bubbleImage, crossOneDImage, dirX * oneDTravel, 0f);

        // The 2-D bubble is kept inside the circle that fits in its level.
        float length = (float) Math.sqrt(dirX * dirX + dirY * dirY);
        // Both components can be clamped to 1 at once, which gives length 1.414 at a corner.
        // Dividing by it gives (0.707, 0.707), so the bubble stays on the circle. Directions
        // inside the circle are left as they are.
        if (length > 1f) {
            dirX /= length;
            dirY /= length;
        }
        // The smaller reach is the radius of the largest circle around the cross centre in which
        // the bubble fits on both axes.
        float twoDTravel = Math.min(maxTravelX(twoDBubbleImage, crossImage),
                maxTravelY(twoDBubbleImage, crossImage));
        placeBubble(twoDBubbleImage, crossImage, dirX * twoDTravel, dirY * twoDTravel);

        // Locale.getDefault chooses the decimal separator, so some locales show 30,0 rather than
        // 30.0.
        valuesTxt.setText(String.format(Locale.getDefault(), "X: %.1f\u00b0  Y: %.1f\u00b0", angleX, angleY));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Translates the bubble so that its centre sits at the cross centre plus the given offset.
     * The translation is taken from the bubble's laid-out left/top, so it holds whatever the
     * layout put the bubble.
     */
    private static void placeBubble(ImageView bubble, ImageView cross, float offsetX, float offsetY) {
        float crossCenterX = cross.getX() + cross.getWidth() / 2f;
        float crossCenterY = cross.getY() + cross.getHeight() / 2f;
        // getLeft is the laid-out position without translation, so each call sets the translation
        // outright and repeated readings never add up. Example: a cross at x 100 with width 200
        // has centre 200, and a bubble with left 150 and width 40 has centre 170. An offset of 50
        // then gives translationX 200 + 50 - 170 = 80.
        bubble.setTranslationX(crossCenterX + offsetX - (bubble.getLeft() + bubble.getWidth() / 2f));
        bubble.setTranslationY(crossCenterY + offsetY - (bubble.getTop() + bubble.getHeight() / 2f));
    }

    /**
     * How far the bubble centre may move sideways from the cross centre and still lie wholly
     * inside their parent.
     */
    private static float maxTravelX(ImageView bubble, ImageView cross) {
        float center = cross.getX() + cross.getWidth() / 2f;
        // room is the distance from the cross centre to the nearer parent edge. With parent width
        // 400 and centre 150 it is 150, and a 40 px bubble then gets 130. Before layout every size
        // is 0, so the result is 0.
        float room = Math.min(center, ((View) bubble.getParent()).getWidth() - center);
        return Math.max(0f, room - bubble.getWidth() / 2f);
    }

    /**
     * How far the bubble centre may move up or down from the cross centre and still lie wholly
     * inside their parent.
     */
    private static float maxTravelY(ImageView bubble, ImageView cross) {
        float center = cross.getY() + cross.getHeight() / 2f;
        float room = Math.min(center, ((View) bubble.getParent()).getHeight() - center);
        return Math.max(0f, room - bubble.getHeight() / 2f);
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }
}
