/*
 * Saves index directory info as Gson JSON into indexDirInfo.txt inside the given directory,
 * replacing any earlier file.
 */
package net.velrelio.component.index;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.velrelio.component.index.api.IndexInfo;

public class io {


    public static void writeDirInfo(String path, IndexInfo indexDirInfo) {

        Gson gson = new Gson();
        String s = gson.toJson(indexDirInfo);
        try {
            // The bytes use the platform charset, and write errors are only printed, never passed
            // to the caller.
            Files.write(Paths.get(path, "indexDirInfo.txt"), s.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
