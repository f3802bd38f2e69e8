/*
 * Each test gets a fresh temporary index of three users, converted by Doc.getDocument through four
 * field mappings, then committed and reopened for search. Helpers build Condition and Search
 * requests, and names() runs one, requires success and collects each row's name in result order.
 * Tests cover and, or and not logic, ascending and descending sort with paging, deletion by id
 * with release of the old reader, and the failure reply when the directory holds no index.
 */
package net.velrelio.component.Index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.velrelio.component.Api.Condition;
import net.velrelio.component.Api.FieldMapping;
import net.velrelio.component.Api.Search;
import net.velrelio.component.Api.User;
import net.velrelio.component.Util.Doc;

import org.apache.lucene.index.IndexReader;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IndexTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Index index;

    static User user(int id, String name, String description) {
        User u = new User();
        u.setId(id);
        u.setName(name);
        u.setDescription(description);
        return u;
    }

    /**
     * Public and static because mainTest builds its requests through these helpers.
     */
    public static Condition condition(String logic, String field, String keyword) {
        Condition c = new Condition();
        c.setLogic(logic);
        c.setFieldName(field);
        c.setKeyword(keyword);
        return c;
    }

    /**
     * The list is copied into an ArrayList so conditions can be added later; page size 10 covers
     * all three users.
     */
    public static Search search(Condition... conditions) {
        Search s = new Search();
        s.setConditions(new ArrayList<>(Arrays.asList(conditions)));
        s.setPageSize(10);
        return s;
    }

    List<Object> names(Search s) {
        Search r = index.search(s);
        assertEquals(true, r.getSuccess());
        List<Object> names = new ArrayList<>();
        // With no page data the result is an empty list, which is what the deleted-id search
        // expects.
        if (r.getPageData() != null)
            for (HashMap<String, Object> row : (List<HashMap<String, Object>>) r.getPageData()) names.add(row.get("name"));
        return names;
    }

    @Before
    public void build() {
        // sortName reads the name property as type sort and is not stored; it is the field the
        // sort test orders by.
        List<FieldMapping> mappings = Arrays.asList(
                new FieldMapping("id", "id", "string", true),
                new FieldMapping("name", "name", "string", true),
                new FieldMapping("description", "description", "text", true),
                new FieldMapping("sortName", "name", "sort", false));
        index = new Index(folder.getRoot().getPath());
        index.addDocument(Doc.getDocument(user(1, "alice", "red car"), mappings));
        index.addDocument(Doc.getDocument(user(2, "bob", "blue car"), mappings));
        index.addDocument(Doc.getDocument(user(3, "carol", "red bike"), mappings));
        // Commit before reOpenSearch, or the reopened searcher would not see the three documents.
        index.writeCommit();
        index.reOpenSearch();
    }

    @Test
    public void searchWithLogicPagingAndSort() {
        Search and = search(condition("and", "description", "car"), condition("not", "description", "blue"));
        assertEquals(Arrays.asList("alice"), names(and));
        // Two users match bike or blue; their order is not fixed, so sets are compared.
        Search or = search(condition("or", "description", "bike"), condition("or", "description", "blue"));
        assertEquals(new HashSet<Object>(Arrays.asList("bob", "carol")), new HashSet<>(names(or)));

        Search sorted = search(condition("and", "description", "car"));
        sorted.setSortField("sortName");
        sorted.setSortAsc(true);
        assertEquals(Arrays.asList("alice", "bob"), names(sorted));
        sorted.setSortAsc(false);
        assertEquals(Arrays.asList("bob", "alice"), names(sorted));

        sorted.setSortAsc(true);
        // Page 1 with one row per page returns the second of two car hits, while getResultTotal
        // still counts both.
        sorted.setCurrentPage(1);
        sorted.setPageSize(1);
        assertEquals(Arrays.asList("bob"), names(sorted));
        assertEquals(2, sorted.getResultTotal());
    }

    @Test
    public void removeDocumentDeletesById() {
        assertEquals(true, index.removeDocument(1));
        index.writeCommit();
        // Held so the test can check that reOpenSearch releases the old reader down to a reference
        // count of zero.
        IndexReader oldReader = index.indexReader;
        index.reOpenSearch();
        assertEquals(0, oldReader.getRefCount());
        assertEquals(0, names(search(condition("and", "id", "1"))).size());
        assertEquals(Arrays.asList("bob"), names(search(condition("and", "id", "2"))));
        index.close();
    }

    @Test
    public void searchWithoutIndexFails() throws Exception {
        Search s = new Index(folder.newFolder("empty").getPath()).search(search(condition("and", "name", "alice")));
        assertEquals(false, s.getSuccess());
        assertEquals("未能初始化索引", s.getMessage());
        assertNull(s.getPageData());
    }
}
