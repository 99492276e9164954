package com.talravik.MS_areameasruement.Measurement;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import csv.io.CsvReader;
import csv.io.CsvWriter;
import csv.io.RowWriter;

/**
 * class that provides methods for loading and saving path files
 * Saves in Csv format only
 */
class PathFileUtils
{
    /**
     * Each operation clears its own flag first, so a flag tells of the last such operation.
     */
    public static boolean pathsSaved;
    public static boolean pathsLoaded;
    public static boolean fileDeleted;

    /**
     * returns list of Strings consisting of all files names except AreaMeasure.csv
     * @param file: filepath as file object
     * @return List<String> consisting of all files names
     */
    public static List<String> listFileNames(final File file)
    {
        List<String> result = new ArrayList<>();
        File fileSearch = new File(file + "");
        File[] list;
        // A missing directory gives an empty list.
        if (fileSearch.exists())
        {
            list = fileSearch.listFiles();
            for (File s : list)
            {
                // AreaMeasure.csv is left out; every other entry, directories included, is listed.
                if(!s.getName().equals("AreaMeasure.csv"))
                {
                    result.add(s.getName());
                }
            }
        }

        return result;
    }

    /**
     * Deletes the file with the given name if it exists
     * @param file: filepath as file object
     * @param filename: name of file to be deleted
     */
    public static void deleteFile(File file,String filename)
    {
        fileDeleted = false;
        File mFile = new File(file,filename);
        // A missing file is ignored; fileDeleted is set only when deletion succeeds.
        if (mFile.exists())
        {
            if (mFile.delete())
            {
                System.out.println("File Deleted ");
                fileDeleted = true;
            }
            else
                System.out.println("Error deleting file");
        }
    }

    /**
     * Retrieves and loads path from file with specified arguments
     * @param file: parent file path
     * @param filename: name of file
     * @param isUri: true if filename already holds the full file path
     * @return filled List<LatLng> from file containing all data
     */
    public static List<LatLng> readPathsFromFile(File file, String filename, boolean isUri)
    {
        pathsLoaded = false;
        List<LatLng> pathList = new ArrayList<>();

        // With isUri the filename is the whole path and file is ignored.
        String path = (isUri)? filename: new File(file , filename)+"";
        // The file is closed however the reading ends.
        try (FileReader fileReader = new FileReader(path)) {
            CsvReader csvReader = new CsvReader(fileReader);
            String[] rowList;
            // Each row needs latitude then longitude in its first two columns; extra columns are
            // ignored, and a short or non-numeric row throws an unchecked exception.
            while ((rowList = csvReader.readRow()) != null)
            {
                double lat = Double.parseDouble(rowList[0]);
                double lng = Double.parseDouble(rowList[1]);
                pathList.add(new LatLng(lat,lng));
            }

            csvReader.close();
            pathsLoaded = true;
        }
        catch (IOException e) {
            e.printStackTrace();
            Log.d("readingerror",e.getMessage());
        }

        return pathList;
    }

    /**
     * Retrieves and loads path from Uri with specified arguments
     * @param uri: Uri of file to be read
     * @param context: context from activity is necessary to access Uri
     * @return filled List<LatLng> from Uri containing all data
     */
    public static List<LatLng> readPathsFromUri(Uri uri, Context context)
    {
        pathsLoaded = false;
        List<LatLng> pathList = new ArrayList<>();

        // Read through the content resolver because the Uri need not be a file path. The stream
        // is closed however the reading ends.
        try (InputStream inputStream = new BufferedInputStream(context.getContentResolver().openInputStream(uri))) {
            CsvReader csvReader = new CsvReader(new InputStreamReader(inputStream));
            String[] rowList;
            while ((rowList = csvReader.readRow()) != null)
            {
                double lat = Double.parseDouble(rowList[0]);
                double lng = Double.parseDouble(rowList[1]);
                pathList.add(new LatLng(lat,lng));
            }

            csvReader.close();
            pathsLoaded = true;
        }
        catch (IOException e) {
            e.printStackTrace();
            Log.d("readingerror",e.getMessage());
        }
        return pathList;
    }

    /**
     * writes filled path data to specified file
     * @param file: directory to create file in, or the complete path of the file if isFullPath is true
     * @param points: filled List<LatLng> containing path data
     * @param fileName: name of file created in the directory
     * @param isFullPath: true if file already is the complete path of the file to write
     */
    public static void writePathsToFile(File file, List<LatLng> points, String fileName, boolean isFullPath, Context context)
    {
        // myFile is built even when isFullPath is set, so the log line then shows directory plus
        // name, not the written path.
        pathsSaved = false;
        File myFile = new File(file, fileName);

        String path = isFullPath? file+"": myFile+"";
        RowWriter writer;
        List<String[]> recordList;
        // An existing file at path is overwritten; the file is closed even when a write fails.
        try (FileWriter fileWriter = new FileWriter(path)) {
           writer = new CsvWriter(fileWriter);
           recordList = new ArrayList<>();
            for (int i = 0; i < points.size(); i++)
            {
                // One row per point in list order, e.g. (51.5, -0.12) becomes the row 51.5,-0.12,
                // which readPathsFromFile parses back.
                recordList.add(new String[]{points.get(i).latitude + "", points.get(i).longitude +""});
            }
            writer.writeRows(recordList);
            writer.close();
            pathsSaved = true;
            Log.d("pathsstore", myFile+"");
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Log.d("erroe",e.toString());
        }
    }
}
