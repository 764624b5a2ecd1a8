/*
 * Reports whether the device appears rooted by running three checks in order and stopping at the
 * first hit. The checks are a substring of Build.TAGS, the existence of any of ten file paths, and
 * whether a command produces any output line. runCommandLines supplies the third check by starting
 * a process and collecting its standard output.
 */
package app.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class RootChecker {
    public static boolean isRooted() {
        // A null TAGS skips this check instead of throwing.
        if (Build.TAGS != null && Build.TAGS.contains(R.StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }

        String[] paths = {
                R.StringDecoder.decode(new byte[]{}, ""),
                R.StringDecoder.decode(new byte[]{}, ""),
                R.StringDecoder.decode(new byte[]{}, ""),
                R.StringDecoder.decode(new byte[]{}, ""),
                R.StringDecoder.decode(new byte[]{}, ""),
                R.StringDecoder.decode(new byte[]{}, ""),
                R.StringDecoder.decode(new byte[]{}, ""),
                R.StringDecoder.decode(new byte[]{}, ""),
                R.StringDecoder.decode(new byte[]{}, ""),
                R.StringDecoder.decode(new byte[]{}, "")};
        // Any exception while probing the paths is logged, and the command check still runs.
        try {
            for (String path : paths) {
                if (new File(path).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // exec takes the array as the program followed by one argument, with no shell splitting.
        String[] cmds = {R.StringDecoder.decode(new byte[]{}, ""), R.StringDecoder.decode(new byte[]{}, "")};
        ArrayList<String> excuteLines = runCommandLines(cmds);
        if (excuteLines != null) {
            // Any output line counts as rooted; null means the process could not be started, which
            // counts as not rooted.
            if(excuteLines.size() > 0 ){
                return true;
            }
        }
        return false;
    }

    private static ArrayList<String> runCommandLines(String[] cmds) {
        ArrayList<String> lineArray = new ArrayList<String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmds);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

        try {
            String line = null;
            // Reads until readLine returns null at end of output; an exception keeps the lines
            // read so far.
            do {
                line = reader.readLine();
                if (line != null) {
                    lineArray.add(line);
                } else {
                    break;
                }
            } while (true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lineArray;
    }
}
