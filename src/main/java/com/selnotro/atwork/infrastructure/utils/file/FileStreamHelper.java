/*
 * Reads and writes the app's files on disk, encrypted when asked (disk encryption). An encrypted
 * file starts with the marker W6SENC1 and a 16-byte random IV, followed by the content under
 * AES/CBC/PKCS5Padding with the app's key (EncryptHelper.getWorkplusEncryptedKey); reading gives
 * the plain content of encrypted and plain files alike.
 */
package com.selnotro.atwork.infrastructure.utils.file;

import com.selnotro.atwork.infrastructure.utils.FileUtil;
import com.selnotro.atwork.infrastructure.utils.Logger;
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileStreamHelper {

    private static final String TAG = "[file]";
    private static final byte[] MARKER = "W6SENC1".getBytes(StandardCharsets.US_ASCII);
    private static final int IV_LENGTH = 16;
    private static final int KEY_LENGTH = 16;

    /**
     * A stream writing the file, encrypting what is written when encrypt is set.
     */
    public static OutputStream getOutputStream(File file, boolean encrypt) throws IOException {
        OutputStream out = new FileOutputStream(file);
        if (!encrypt) {
            return out;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            out.write(MARKER);
            out.write(iv);
            return new CipherOutputStream(out, cipher(Cipher.ENCRYPT_MODE, iv));
        } catch (GeneralSecurityException e) {
            out.close();
            throw new IOException("cannot encrypt " + file, e);
        } catch (IOException e) {
            out.close();
            throw e;
        }
    }

    /**
     * A stream reading the plain content of the file, encrypted or not.
     */
    public static InputStream getInputStream(File file) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        in.mark(MARKER.length);
        byte[] marker = new byte[MARKER.length];
        int read = in.read(marker);
        if (read != MARKER.length || !Arrays.equals(marker, MARKER)) {
            in.reset();
            return in;
        }
        byte[] iv = new byte[IV_LENGTH];
        if (in.read(iv) != IV_LENGTH) {
            in.close();
            throw new IOException("no IV in " + file);
        }
        try {
            return new CipherInputStream(in, cipher(Cipher.DECRYPT_MODE, iv));
        } catch (GeneralSecurityException e) {
            in.close();
            throw new IOException("cannot decrypt " + file, e);
        }
    }

    public static boolean isEncrypted(String path) {
        byte[] marker = new byte[MARKER.length];
        try (InputStream in = new FileInputStream(path)) {
            return in.read(marker) == MARKER.length && Arrays.equals(marker, MARKER);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Writes the bytes to the path, encrypted when asked; false when it could not.
     */
    public static boolean saveFile(boolean encrypt, String path, byte[] content) {
        File file = new File(path);
        FileUtil.createFile(file);
        try (OutputStream out = getOutputStream(file, encrypt)) {
            if (content != null) {
                out.write(content);
            }
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "save " + path + " failed", e);
            return false;
        }
    }

    /**
     * The plain content of the file, or null when it cannot be read.
     */
    public static byte[] readFile(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = getInputStream(new File(path))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Logger.e(TAG, "read " + path + " failed", e);
            return null;
        }
    }

    /**
     * Writes an encrypted copy of the source file to the target (which may be the source itself);
     * deleteSource removes a source other than the target afterwards.
     */
    public static boolean encrypt(String sourcePath, String targetPath, boolean deleteSource) {
        File source = new File(sourcePath);
        if (!source.isFile() || isEncrypted(sourcePath)) {
            return source.isFile();
        }
        File temp = new File(targetPath + ".enc");
        try (InputStream in = new FileInputStream(source); OutputStream out = getOutputStream(temp, true)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            Logger.e(TAG, "encrypt " + sourcePath + " failed", e);
            temp.delete();
            return false;
        }
        File target = new File(targetPath);
        target.delete();
        if (!temp.renameTo(target)) {
            temp.delete();
            return false;
        }
        if (deleteSource && !source.getAbsolutePath().equals(target.getAbsolutePath())) {
            source.delete();
        }
        return true;
    }

    private static Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        byte[] key = Arrays.copyOf(EncryptHelper.getWorkplusEncryptedKey().getBytes(StandardCharsets.UTF_8), KEY_LENGTH);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
