/*
 * Round-trips two points through PathFileUtils in a temporary folder. writePathsToFile must write
 * plain lat,lng rows ending in \n and set pathsSaved, and readPathsFromFile must parse them back
 * and set pathsLoaded. A hand-made file with quoted fields and a CRLF ending checks that files
 * written by other tools load too.
 */
package com.talravik.MS_areameasruement.Measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A measurement saved through PathFileUtils loads back, also from CSV written elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class PathFileUtilsTest {

    /**
     * A fresh folder for each test that is deleted afterwards, so no file from one run reaches the
     * next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Points written as lat,lng rows read back equal, and a quoted field reads as its value. */
    @Test
    public void savedPointsLoadBack() throws Exception {
        File dir = folder.getRoot();
        List<LatLng> points = Arrays.asList(new LatLng(51.5, -0.12), new LatLng(-33.85, 151.21));
        PathFileUtils.writePathsToFile(dir, points, "field.csv", false, RuntimeEnvironment.getApplication());
        assertTrue(PathFileUtils.pathsSaved);
        // The expected text fixes the format: no header, no quotes, one row per point, each ended
        // by \n.
        assertEquals("51.5,-0.12\n-33.85,151.21\n",
                new String(Files.readAllBytes(new File(dir, "field.csv").toPath()), StandardCharsets.UTF_8));

        List<LatLng> loaded = PathFileUtils.readPathsFromFile(dir, "field.csv", false);
        assertTrue(PathFileUtils.pathsLoaded);
        assertEquals(2, loaded.size());
        // A delta of 0 asks for exact equality. This holds because parsing the output of
        // Double.toString gives back the same double.
        assertEquals(-33.85, loaded.get(1).latitude, 0);
        assertEquals(151.21, loaded.get(1).longitude, 0);

        Files.write(new File(dir, "quoted.csv").toPath(), "\"10.5\",\"20.25\"\r\n".getBytes(StandardCharsets.UTF_8));
        LatLng quoted = PathFileUtils.readPathsFromFile(dir, "quoted.csv", false).get(0);
        assertEquals(10.5, quoted.latitude, 0);
        assertEquals(20.25, quoted.longitude, 0);
    }
}
