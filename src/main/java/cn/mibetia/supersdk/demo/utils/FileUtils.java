/*
 * Loads a text file's lines in one read and maps every failure to null.
 */
package cn.mibetia.supersdk.demo.utils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class FileUtils {

    /**
     * The file's lines in the given charset, or null when it can't be read.
     */
    public static List<String> readFileToList(String path, String charsetName) {
        try {
            return Files.readAllLines(Paths.get(path), Charset.forName(charsetName));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
