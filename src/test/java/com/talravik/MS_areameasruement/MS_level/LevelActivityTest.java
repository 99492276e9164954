/*
 * Drives the level screen through a Robolectric accelerometer and checks what it shows. Each test
 * starts a fresh screen with a shadow accelerometer registered. feed sends readings to every
 * listener the screen registered. The offset and room helpers turn view positions into pixel
 * distances. The bubble offsets these helpers measure are compared with the shown angle scaled
 * against a 45 degree full travel.
 */
package com.talravik.MS_areameasruement.MS_level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Drives the bubble level with accelerometer readings and checks the angles and bubble places. */
@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    /**
     * Standard gravity in m/s². A flat device reports all of it on z, so (0, 0, G) reads as level.
     */
    private static final float G = 9.81f;

    /**
     * Shared by setUp and feed, so events are tagged with the sensor the screen listens to.
     */
    private Sensor accelerometer;
    private ShadowSensorManager sensors;
    private Level_Activity level;

    /** Adds an accelerometer, then starts the level screen visible and laid out. */
    @Before
    public void startLevel() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before the activity is built, so the screen can find an
        // accelerometer when it registers its listener.
        sensors.addSensor(accelerometer);
        level = Robolectric.buildActivity(Level_Activity.class).setup().visible().get();
        // Guards the rest of the test: with no listener registered, feed would reach nothing and
        // every assertion would test the start state.
        assertFalse(sensors.getListeners().isEmpty());
    }

    /** A flat reading centres both bubbles; a tilt shows its angles and moves them to the high side. */
    @Test
    public void flatReadingCentresBubblesAndTiltMovesThemUphill() {
        // Both bubbles should sit exactly on their crosshair centres, within 0.01 px.
        feed(0f, 0f, G);
        assertEquals("X: 0.0\u00b0  Y: 0.0\u00b0", level.valuesText.getText().toString());
        assertEquals(0f, offsetX(level.bubbleImage, level.crossOneDImage), 0.01f);
        assertEquals(0f, offsetY(level.bubbleImage, level.crossOneDImage), 0.01f);
        assertEquals(0f, offsetX(level.twoDBubbleImage, level.crossImage), 0.01f);
        assertEquals(0f, offsetY(level.twoDBubbleImage, level.crossImage), 0.01f);

        // Right edge raised by 30 degrees and top edge raised by 20 degrees.
        double sx = Math.sin(Math.toRadians(30));
        // The z component is chosen so the vector still has length G. With sx = 0.5 and sy ≈
        // 0.342, z ≈ G·√(1 − 0.25 − 0.117) ≈ 0.796·G.
        double sy = Math.sin(Math.toRadians(20));
        feed((float) (G * sx), (float) (G * sy), (float) (G * Math.sqrt(1 - sx * sx - sy * sy)));
        // Angles are expected with one decimal and a degree sign, separated by two spaces.
        assertEquals("X: 30.0\u00b0  Y: 20.0\u00b0", level.valuesText.getText().toString());

        // A bubble that fills its tube would have zero travel and make the proportional check
        // below meaningless.
        float oneDTravel = halfRoomX(level.bubbleImage);
        assertTrue(oneDTravel > 0f);
        // Travel is linear with 45° as full scale. If the half room were 90 px, 30° should give a
        // 60 px offset to the right, within half a pixel.
        assertEquals(30f / 45f * oneDTravel, offsetX(level.bubbleImage, level.crossOneDImage), 0.5f);
        // The 1-D bubble moves only along its tube, so its vertical offset stays zero.
        assertEquals(0f, offsetY(level.bubbleImage, level.crossOneDImage), 0.01f);

        // The 2-D bubble uses the smaller half room, so a full-travel move in any direction stays
        // inside the disc.
        float twoDTravel = Math.min(halfRoomX(level.twoDBubbleImage), halfRoomY(level.twoDBubbleImage));
        assertEquals(30f / 45f * twoDTravel, offsetX(level.twoDBubbleImage, level.crossImage), 0.5f);
        // Screen y grows downward, so a raised top edge should give a negative y offset, moving
        // the bubble up.
        assertEquals(-20f / 45f * twoDTravel, offsetY(level.twoDBubbleImage, level.crossImage), 0.5f);
    }

    /** A tilt beyond 45 degrees stops both bubbles at the edge of their level, keeping the 2-D direction. */
    @Test
    public void steepTiltKeepsBubblesInsideTheirLevels() {
        // x = G with z = 0 is a 90° tilt, well past the 45° full scale, so clamping is expected.
        feed(G, 5f, 0f);

        View tube = (View) level.bubbleImage.getParent();
        // A clamped 1-D bubble's right edge meets the tube's right edge.
        assertEquals(tube.getWidth(), level.bubbleImage.getX() + level.bubbleImage.getWidth(), 0.5f);

        float dx = offsetX(level.twoDBubbleImage, level.crossImage);
        float dy = offsetY(level.twoDBubbleImage, level.crossImage);
        float travel = Math.min(halfRoomX(level.twoDBubbleImage), halfRoomY(level.twoDBubbleImage));
        // The 2-D bubble is clamped onto a circle of radius travel, not a square, so its distance
        // from centre equals travel.
        assertEquals(travel, (float) Math.hypot(dx, dy), 0.5f);
        float angleY = (float) Math.toDegrees(Math.atan2(5f, G));
        // Direction keeps the X angle at its 45° cap against the true Y angle. atan2(5, 9.81) ≈
        // 27°, so dy/dx ≈ −27/45 = −0.6.
        assertEquals(-angleY / 45f, dy / dx, 0.01f);

        View disc = (View) level.twoDBubbleImage.getParent();
        View bubble = level.twoDBubbleImage;
        // Half-pixel slack covers rounding of float positions against integer parent sizes.
        assertTrue(bubble.getX() >= -0.5f && bubble.getX() + bubble.getWidth() <= disc.getWidth() + 0.5f);
        assertTrue(bubble.getY() >= -0.5f && bubble.getY() + bubble.getHeight() <= disc.getHeight() + 0.5f);
    }

    /**
     * Sends one event to all registered listeners, with a fresh nanosecond timestamp for each
     * reading.
     */
    private void feed(float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {x, y, z})
                .setTimestamp(System.nanoTime()).build());
    }

    /**
     * Centre-to-centre distance in pixels. Positive values mean right in x and down in y.
     */
    private static float offsetX(View bubble, View cross) {
        return bubble.getX() + bubble.getWidth() / 2f - (cross.getX() + cross.getWidth() / 2f);
    }

    private static float offsetY(View bubble, View cross) {
        return bubble.getY() + bubble.getHeight() / 2f - (cross.getY() + cross.getHeight() / 2f);
    }

    /**
     * How far the bubble's centre can move from its parent's centre before an edge touches. For
     * example, a 200 px parent and a 40 px bubble give 80 px.
     */
    private static float halfRoomX(View bubble) {
        return ((View) bubble.getParent()).getWidth() / 2f - bubble.getWidth() / 2f;
    }

    private static float halfRoomY(View bubble) {
        return ((View) bubble.getParent()).getHeight() / 2f - bubble.getHeight() / 2f;
    }
}
