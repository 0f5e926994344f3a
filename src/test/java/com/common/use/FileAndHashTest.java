/*
 * Exercises the shared file, zip, shell, hash, cipher, encoding and download-name helpers against
 * real files in a per-test temporary folder. Each test builds its own inputs, calls the helper and
 * checks the exact output, so the expected strings here fix the formats the helpers must keep. The
 * shell test runs its command on a daemon thread under a time limit, so a command that never
 * returns fails the test instead of stalling the run.
 */
package com.common.use;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.common.use.util.EncodeUtils;
import com.common.use.util.EncryptUtils;
import com.common.use.util.FileIOUtils;
import com.common.use.util.FileNameUtil;
import com.common.use.util.FileUtils;
import com.common.use.util.Md5Utils;
import com.common.use.util.ShellUtils;
import com.common.use.util.ZipUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** File, zip, hash, cipher and coding helpers. */
@RunWith(RobolectricTestRunner.class)
public class FileAndHashTest {

    /**
     * A fresh folder for each test, deleted afterwards, so the tests never see each other's files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fileHelpersCopyRenameAndDelete() throws Exception {
        File root = tmp.newFolder("root");
        File src = new File(root, "a/b/seg.key");
        // The parent folders a/b do not exist yet, so the write must create them.
        assertTrue(FileIOUtils.writeFileFromString(src.getPath(), "abc"));
        assertEquals("abc", FileIOUtils.readFile2String(src.getPath()));
        // The directory name keeps its trailing slash.
        assertEquals(root.getPath() + "/a/b/", FileUtils.getDirName(src));
        assertEquals("seg", FileUtils.getFileNameNoExtension(src));
        // The file MD5 comes back as upper-case hex, the same value that the string MD5 of "abc"
        // gives below.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", FileUtils.getFileMD5ToString(src));

        File copy = new File(root, "c/seg.db");
        assertTrue(FileUtils.copyFile(src, copy));
        // The whole tree under a is copied, so the nested file reappears as d/b/seg.key.
        assertTrue(FileUtils.copyDir(new File(root, "a").getPath(), new File(root, "d").getPath()));
        assertEquals(List.of("abc"), FileIOUtils.readFile2List(new File(root, "d/b/seg.key").getPath()));
        assertTrue(FileUtils.rename(copy, "seg2.db"));
        assertTrue(FileUtils.isFileExists(new File(root, "c/seg2.db")));

        // Only the contents are removed: the folder a itself stays, as the next line checks.
        assertTrue(FileUtils.deleteAllInDir(new File(root, "a")));
        assertTrue(FileUtils.isDir(new File(root, "a")));
        assertFalse(FileUtils.isFileExists(src));
        assertTrue(FileUtils.delete(new File(root, "d").getPath()));
        assertFalse(FileUtils.isFileExists(new File(root, "d")));
        // Copying fails once the source has been deleted.
        assertFalse(FileUtils.copyFile(src, copy));
    }

    @Test
    public void zipRoundTrip() throws Exception {
        File logs = tmp.newFolder("logs");
        FileIOUtils.writeFileFromString(new File(logs, "one.log").getPath(), "1");
        FileIOUtils.writeFileFromString(new File(logs, "sub/two.log").getPath(), "22");
        File zip = new File(tmp.getRoot(), "out/logs.zip");
        // The target folder out does not exist beforehand.
        assertTrue(ZipUtils.zipFile(logs.getPath(), zip.getPath()));
        File dest = tmp.newFolder("dest");
        // The count is 2, one for each file; the entries keep the "logs/" prefix, so the folder
        // name comes back under dest.
        assertEquals(2, ZipUtils.unzipFile(zip, dest).size());
        assertEquals("22", FileIOUtils.readFile2String(new File(dest, "logs/sub/two.log").getPath()));
    }

    @Test
    public void aCommandWithMuchErrorOutputStillEnds() throws Exception {
        // The command writes 200,000 bytes to standard error before printing to standard output;
        // success means the stream read of the output still ends, with "done" as the message.
        FutureTask<ShellUtils.CommandResult> run = new FutureTask<>(
                () -> ShellUtils.execCmd("head -c 200000 /dev/zero >&2; echo done", false));
        Thread thread = new Thread(run);
        // A daemon thread cannot keep the JVM alive if the command hangs past the 30-second wait.
        thread.setDaemon(true);
        thread.start();
        assertEquals("done", run.get(30, TimeUnit.SECONDS).successMsg);
    }

    @Test
    public void hashesAndCiphers() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", EncryptUtils.encryptMD5ToString("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.to32Str("abc"));
        // The 16-character form is the middle of the 32-character one, characters 8 to 23.
        assertEquals("3cd24fb0d6963f7d", Md5Utils.to16Str("abc"));
        byte[] key = "3.364+-1".getBytes();
        byte[] iv = "53kldads".getBytes();
        // The key and IV are 8 bytes each; the 8-byte plaintext gains a full 8-byte padding block,
        // so the result is 16 bytes, which is 32 hex digits.
        String hex = EncryptUtils.encrypt3DES2HexString("{\"id\":1}".getBytes(), key, "DES/CBC/PKCS5Padding", iv);
        assertTrue(hex.matches("[0-9A-F]{32}"));
        assertArrayEquals("{\"id\":1}".getBytes(), EncryptUtils.decryptHexString3DES(hex, key, "DES/CBC/PKCS5Padding", iv));
    }

    @Test
    public void codingHelpers() {
        // A space becomes "+" as in form encoding, while "/" and "=" are escaped.
        assertEquals("a%2Fb+c%3D1", EncodeUtils.urlEncode("a/b c=1"));
        assertEquals("a/b c=1", EncodeUtils.urlDecode("a%2Fb+c%3D1"));
        String b64 = EncodeUtils.base64Encode2String("v1.2".getBytes());
        // Four bytes give eight Base64 characters, ending in two "=" signs.
        assertEquals("djEuMg==", b64);
        assertEquals("v1.2", new String(EncodeUtils.base64Decode(b64.getBytes())));
    }

    @Test
    public void downloadNamesIgnoreQueryAndKeepExtension() {
        // The name depends on the URL path only: the query is dropped, so t=1 and t=2 give the
        // same name.
        String name = FileNameUtil.generateFileName("http://h/v/seg1.ts?t=1");
        assertEquals(name, FileNameUtil.generateFileName("http://h/v/seg1.ts?t=2"));
        assertTrue(name.matches("[0-9a-f]{32}\\.ts"));
        assertNotEquals(name, FileNameUtil.generateFileName("http://h/v/seg2.ts"));
        // The extension is kept in lower case.
        assertTrue(FileNameUtil.generateFileName("k.KEY").endsWith(".key"));
        assertEquals(32, FileNameUtil.generateFolder("http://h/v/a.m3u8?type=m").length());
        // The root drops the last path segment even when the query holds a "/".
        assertEquals("http://h/v", FileNameUtil.getRootUrl("http://h/v/a.m3u8?x=/y"));
        assertEquals("http://h/v/a.m3u8", FileNameUtil.getUrl("http://h/v/a.m3u8?x=1"));
    }
}
