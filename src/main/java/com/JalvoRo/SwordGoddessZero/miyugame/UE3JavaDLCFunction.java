/*
 * Checks whether the game's content has been unpacked under /sdcard/ and reads version numbers
 * from ini files there. checkCookieAndroid gathers the files beneath the content folder with
 * getFiles, then asks checkFiles for each expected name in turn and stops at the first one
 * missing. ReadCodeVersion and ReadAdaptiveVersion each read one integer from a per-game ini file
 * and fall back to a default when the file can't be read.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class UE3JavaDLCFunction {
    public static final int UE3ONCHECK_MSG      = 1;
    public static final int UE3ONRETRY_MSG      = 3;
    public static final int UE3ONRETRY_VERIFY_MSG   = 2;

    public static final int UIFILECOUNTTEXT_MSG = 16;
    public static final int UICHECKSTATUS_MSG   = 17;

    public static double toBitTow(double value) {
        // Truncates toward zero to two decimals: 3.14159 gives 3.14 and -1.239 gives -1.23. Values
        // beyond int range saturate in the cast. The tiny nudge away from zero keeps a product
        // such as 1.15*100 = 114.99999999999999 from truncating to 114.
        int  idata  =   (int)(value*100 + Math.signum(value)*1e-7);
        return idata / 100.0;
    }

    /**
     * Returns true only if the tree under the content folder holds, for each listed name, at least
     * one file whose name contains it; for gameName "Foo" the game package looked for is
     * "FooGame.xxx".
     */
    public static boolean checkCookieAndroid(String gameName) {
        boolean bCookieValid = false;
        ArrayList<File> CookedAndroidDirectory = new ArrayList<File>();
        getFiles(CookedAndroidDirectory, "/sdcard/" + UE3JavaApp.ContentPath + "/");
        try {
            // A missing or unreadable folder leaves the list empty, because getFiles adds nothing
            // when listFiles returns null.
            if (CookedAndroidDirectory.size() == 0)
                return false;
            if (!checkFiles(CookedAndroidDirectory, "UE3CommandLine.txt"))
                return false;
            if (!checkFiles(CookedAndroidDirectory, "Engine.xxx"))
                return false;
            if (!checkFiles(CookedAndroidDirectory, "GameFramework.xxx"))
                return false;
            if (!checkFiles(CookedAndroidDirectory, "GuidCache.xxx"))
                return false;
            if (!checkFiles(CookedAndroidDirectory, "Core.xxx"))
                return false;
            if (!checkFiles(CookedAndroidDirectory, "IpDrv.xxx"))
                return false;
            if (!checkFiles(CookedAndroidDirectory, "GFxUI.xxx"))
                return false;
            if (!checkFiles(CookedAndroidDirectory, gameName + "Game.xxx"))
                return false;
            if (!checkFiles(CookedAndroidDirectory, "Startup.xxx"))
                return false;
            if (!checkFiles(CookedAndroidDirectory, "PreprocessedShadersInfo.bin"))
                return false;
            if (!checkFiles(CookedAndroidDirectory, "EngineShadersInfo.bin"))
                return false;
            bCookieValid = true;
        }
        finally {
            // The finally block also runs on the early returns.
            CookedAndroidDirectory.clear();
        }
        return bCookieValid;
    }

    //Code Version
    public static int ReadCodeVersion(String gameName){
        // This default is kept when reading the ini throws IOException; a version string that
        // Integer.parseInt rejects throws NumberFormatException to the caller instead.
        int nResult = 1000;
        try {
            UE3JavaIni CFGINI = new UE3JavaIni("/sdcard/"+ UE3JavaApp.ContentPath +"/" + gameName + "Game/CodeVersion.ini");
            String sTmp = CFGINI.getValue("UE3Game","version");
            nResult = Integer.parseInt(sTmp);
        }
        catch (IOException e){
        }
        return nResult;
    }
    public static int ReadAdaptiveVersion(String gameName){
        // Defaults to 0 here, unlike the 1000 in ReadCodeVersion.
        int nResult = 0;
        try {
            UE3JavaIni CFGINI = new UE3JavaIni("/sdcard/" + UE3JavaApp.ContentPath +"/"+ gameName + "Game/AdaptiveVersion.ini");
            String sTmp = CFGINI.getValue("UE3Adaptive","version");
            nResult = Integer.parseInt(sTmp);
        }
        catch (IOException e){

        }
        return nResult;
    }

    /**
     * Matches a substring of the bare file name, so "Core.xxx" is also met by a file named
     * "MyCore.xxx"; returns at the first hit, and false for an empty list.
     */
    private static boolean checkFiles(ArrayList<File> allFiles, String fileName) {
        for(int i=0; i<allFiles.size(); i++) {
            String sName = allFiles.get(i).getName();
            if(sName.contains(fileName)){
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the tree depth-first and appends only plain files to fileList.
     */
    private static void getFiles(ArrayList<File> fileList, String path) {
        File[] allFiles = new File(path).listFiles();
        if (allFiles != null) {
            for (int i = 0; i < allFiles.length; i++) {
                File file = allFiles[i];
                if (file.isFile()) {
                    fileList.add(file);
                } else if (!file.getAbsolutePath().contains(".thumnail")) {
                    getFiles(fileList, file.getAbsolutePath());
                }
            }
        }
    }
}
