/*
 * Runs main.main against a fixed index directory on disk and expects exactly two more documents,
 * counted with a DirectoryReader before and after, then searches description for car with page
 * size 1000 and expects a row with the name checked below.
 */
package net.velrelio.component;

import static org.junit.Assert.assertEquals;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;

import net.velrelio.component.Api.Search;
import net.velrelio.component.Index.Index;
import net.velrelio.component.Index.IndexTest;

import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.store.FSDirectory;
import org.junit.Test;

public class mainTest {
    static final String PATH = "/Users/demo/Downloads/index";

    static int count() throws Exception {
        FSDirectory dir = FSDirectory.open(Paths.get(PATH));
        // A directory with no index counts as zero documents, so the very first run also works.
        if (!DirectoryReader.indexExists(dir)) return 0;
        try (DirectoryReader reader = DirectoryReader.open(dir)) {
            return reader.numDocs();
        }
    }

    @Test
    public void mainAddsTwoUsers() throws Exception {
        int before = count();
        main.main(new String[0]);
        assertEquals(before + 2, count());

        Search search = IndexTest.search(IndexTest.condition("and", "description", "car"));
        search.setPageSize(1000);
        Index index = new Index(PATH);
        index.search(search);
        boolean found = false;
        for (HashMap<String, Object> row : (List<HashMap<String, Object>>) search.getPageData())
            found |= "bar foo".equals(row.get("name"));
        assertEquals(true, found);
    }
}
