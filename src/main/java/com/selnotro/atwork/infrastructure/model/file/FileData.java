/*
 * A local or uploaded file picked to send or attach: its name, path, size, media id once uploaded
 * and its type, which is told from the name's extension.
 */
package com.selnotro.atwork.infrastructure.model.file;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

public class FileData implements Serializable {

    public String title;

    public String filePath;

    public long size;

    public String mediaId;

    /**
     * Starts as File_Unknown, so an instance made with new and never typed still has a non-null
     * type.
     */
    public FileType fileType = FileType.File_Unknown;

    /**
     * fromPath fills this from File.lastModified(), milliseconds since the epoch, which is 0 when
     * the file does not exist.
     */
    public long date;

    public String getMediaId() {
        return mediaId;
    }

    public String getPath() {
        return filePath;
    }

    /**
     * A null path leaves title, size and date unset but still types the result File_Unknown; a
     * path to a missing file gets its name as title and 0 for size and date, since File.length()
     * and lastModified() return 0 for absent files.
     */
    public static FileData fromPath(String path) {
        FileData fileData = new FileData();
        fileData.filePath = path;
        if (path != null) {
            File file = new File(path);
            fileData.title = file.getName();
            fileData.size = file.length();
            fileData.date = file.lastModified();
        }
        fileData.fileType = getFileType(path);
        return fileData;
    }

    /**
     * The extension of a name or path in lower case without the dot; "" when there is none.
     */
    public static String getFileExtension(String name) {
        if (name == null) {
            return "";
        }
        // Only the last path segment is searched, so a dot in a folder name is ignored:
        // "/data/v1.2/readme" has no extension.
        String fileName = new File(name).getName();
        int dot = fileName.lastIndexOf('.');
        // No dot or a trailing dot gives ""; a leading dot counts, so ".nomedia" yields "nomedia".
        // Example: "/a/Photo.JPG" has its dot at index 5 and gives "jpg".
        if (dot < 0 || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static FileType getFileType(String nameOrPath) {
        // Any name whose extension is not listed, null and extension-less names included, reaches
        // the default branch and File_Unknown.
        return getFileTypeByExtension(getFileExtension(nameOrPath));
    }

    public static FileType getFileTypeByExtension(String extension) {
        if (extension == null) {
            return FileType.File_Unknown;
        }
        // The extension is lower-cased and every dot removed first, so ".PNG" and "png" both map
        // to File_Image and callers may pass either form.
        switch (extension.toLowerCase(Locale.ROOT).replace(".", "")) {
            case "gif":
                return FileType.File_Gif;
            case "jpg":
            case "jpeg":
            case "png":
            case "bmp":
            case "webp":
            case "heic":
                return FileType.File_Image;
            case "mp3":
            case "amr":
            case "aac":
            case "wav":
            case "m4a":
            case "ogg":
            case "flac":
                return FileType.File_Audio;
            case "mp4":
            case "3gp":
            case "mov":
            case "avi":
            case "mkv":
            case "wmv":
            case "flv":
            case "rmvb":
                return FileType.File_Video;
            case "pdf":
                return FileType.File_Pdf;
            case "doc":
            case "docx":
                return FileType.File_Word;
            case "xls":
            case "xlsx":
            case "csv":
                return FileType.File_Excel;
            case "ppt":
            case "pptx":
                return FileType.File_Ppt;
            case "txt":
            case "log":
                return FileType.File_Txt;
            case "md":
                return FileType.File_Md;
            case "zip":
            case "rar":
            case "7z":
            case "tar":
            case "gz":
                return FileType.File_Archive;
            case "apk":
                return FileType.File_Apk;
            default:
                return FileType.File_Unknown;
        }
    }

    /**
     * Each constant carries a lower-case label; File_Unknown is what every unmatched or empty
     * extension becomes.
     */
    public enum FileType {
        File_Image("image"),
        File_Gif("gif"),
        File_Audio("audio"),
        File_Video("video"),
        File_Pdf("pdf"),
        File_Word("word"),
        File_Excel("excel"),
        File_Ppt("ppt"),
        File_Txt("txt"),
        File_Md("md"),
        File_Archive("archive"),
        File_Apk("apk"),
        File_Unknown("unknown");

        private final String string;

        FileType(String string) {
            this.string = string;
        }

        /** The type's name as the docs center and file intents read it ("image", "pdf"...). */
        public String getString() {
            return string;
        }

        /**
         * Returns the same string as getString.
         */
        public String getFileType() {
            return string;
        }
    }
}
