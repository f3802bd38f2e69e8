/*
 * Tests the index directory utilities in a temporary folder. getIndexes runs over a root holding
 * one real five-document index, built by V2SearchTest.buildIndex, and one plain file, and must
 * report two entries: the index with count 5, empty status and a creation time, the file with its
 * invalid-index status. deleteRecure must remove a tree with a nested folder and file and return
 * an empty string, and writeDirInfo must write the info as JSON to indexDirInfo.txt.
 */
package net.velrelio.component.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.velrelio.component.index.api.IndexInfo;
import net.velrelio.component.index.util.IOUtil;
import net.velrelio.component.index.util.IndexUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IndexToolsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void getIndexes() throws Exception {
        V2SearchTest.buildIndex(folder.newFolder("idx"));
        folder.newFile("plain.txt");
        List<IndexInfo> infos = IndexUtil.getIndexes(folder.getRoot().getPath());
        assertEquals(2, infos.size());
        for (IndexInfo info : infos) {
            if (info.getPath().endsWith("idx")) {
                assertEquals(Integer.valueOf(5), info.getCount());
                assertEquals("", info.getStatus());
                assertNotNull(info.getCreateTime());
            } else {
                assertEquals("无效索引", info.getStatus());
            }
        }
    }

    @Test
    public void deleteRecure() throws Exception {
        File top = folder.newFolder("top", "mid");
        new File(top, "f.txt").createNewFile();
        assertEquals("", IOUtil.deleteRecure(new File(folder.getRoot(), "top").getPath()));
        assertFalse(new File(folder.getRoot(), "top").exists());
    }

    @Test
    public void writeDirInfo() throws Exception {
        IndexInfo info = new IndexInfo();
        info.setPath("/data/idx");
        info.setCount(7);
        io.writeDirInfo(folder.getRoot().getPath(), info);
        // Decoded as UTF-8 and parsed with Gson so path and count are checked regardless of key
        // order or spacing.
        String json = new String(Files.readAllBytes(new File(folder.getRoot(), "indexDirInfo.txt").toPath()), "UTF-8");
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        assertEquals("/data/idx", o.get("path").getAsString());
        assertEquals(7, o.get("count").getAsInt());
    }
}
