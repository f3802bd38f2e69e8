/*
 * Tests V2Search through NameSearch, a subclass supplying a searcher over a temporary
 * five-document index, title as default field, one clause per condition parsed as field:(keyword)
 * with the occur from logic2ClauseOccur, and page rows read as stored names. Tests cover and, or
 * and not logic, sorting by name both ways, paging totals, the default order, the reply for a
 * request without conditions, the document count with and without a searcher, and
 * ConditionUtil.buildCondition alone.
 */
package net.velrelio.component.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.velrelio.component.index.api.Result;
import net.velrelio.component.index.api.Search;
import net.velrelio.component.index.api.SearchCondition;
import net.velrelio.component.index.util.ConditionUtil;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.NumericDocValuesField;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.BytesRef;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class V2SearchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * 五个文档 a..e，title 都含 car，boost 为 1 5 3 2 4
     */
    static void buildIndex(File dir) throws Exception {
        // The boosts are all distinct, so the expected default order b e c d a is exactly
        // descending boost with no ties.
        String[][] rows = {{"a", "car red", "1"}, {"b", "car blue", "5"}, {"c", "car green", "3"},
                {"d", "car red", "2"}, {"e", "car yellow", "4"}};
        try (IndexWriter w = new IndexWriter(FSDirectory.open(dir.toPath()), new IndexWriterConfig(new StandardAnalyzer()))) {
            for (String[] r : rows) {
                Document doc = new Document();
                doc.add(new StringField("name", r[0], Field.Store.YES));
                // name is indexed as an exact term and also as sorted doc values, which Lucene
                // needs to sort on it; title is analyzed but not stored.
                doc.add(new SortedDocValuesField("name", new BytesRef(r[0])));
                doc.add(new TextField("title", r[1], Field.Store.NO));
                // boost exists only as a numeric doc value, so it can be read per document but not
                // searched or returned by doc().
                doc.add(new NumericDocValuesField("boost", Long.parseLong(r[2])));
                w.addDocument(doc);
            }
        }
    }

    static class NameSearch extends V2Search {
        IndexSearcher searcher;

        public IndexSearcher getSearcher() {
            return searcher;
        }

        public String getDefaultField() {
            return "title";
        }

        public BooleanClause getClause(SearchCondition c, QueryParser qp) {
            try {
                // Parentheses keep a multi-word keyword bound to the field; any parse error yields
                // null instead of an exception.
                return new BooleanClause(qp.parse(c.getField() + ":(" + c.getKeyword() + ")"), logic2ClauseOccur(c.getLogic()));
            } catch (Exception e) {
                return null;
            }
        }

        public <T> List<T> getDataList(Search search, TopDocs docs) {
            List<T> list = new ArrayList<>();
            try {
                // Rows run from search.getStart() to the end of scoreDocs; for page 1 of size 2
                // the test expects c and d, so the hits must stop after the fourth.
                for (int i = search.getStart(); i < docs.scoreDocs.length; i++)
                    list.add((T) searcher.doc(docs.scoreDocs[i].doc).get("name"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return list;
        }
    }

    NameSearch s = new NameSearch();

    static SearchCondition condition(String logic, String keyword) {
        SearchCondition c = new SearchCondition();
        c.setLogic(logic);
        c.setField("title");
        c.setKeyword(keyword);
        return c;
    }

    static Search search(SearchCondition... conditions) {
        Search search = new Search();
        search.setConditions(Arrays.asList(conditions));
        return search;
    }

    @Before
    public void open() throws Exception {
        buildIndex(folder.getRoot());
        // Opened after buildIndex has closed its writer, which commits, so the reader sees all
        // five documents.
        s.searcher = new IndexSearcher(DirectoryReader.open(FSDirectory.open(folder.getRoot().toPath())));
    }

    @Test
    public void searchWithLogicPagingSortAndBoost() {
        Result r = s.search(search(condition("and", "car"), condition("not", "red")));
        assertEquals(true, r.getSuccess());
        // Every title has car and excluding red leaves b, c and e, compared as a set since
        // relevance order is not asserted.
        assertEquals(new HashSet<Object>(Arrays.asList("b", "c", "e")), new HashSet<>(r.getList()));
        r = s.search(search(condition("or", "blue"), condition("or", "green")));
        assertEquals(new HashSet<Object>(Arrays.asList("b", "c")), new HashSet<>(r.getList()));

        Search sorted = search(condition("and", "car"));
        sorted.setSortField("name");
        sorted.setSortDirection("asc");
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), s.search(sorted).getList());
        // With no direction the test expects the reverse of the ascending order.
        sorted.setSortDirection(null);
        assertEquals(Arrays.asList("e", "d", "c", "b", "a"), s.search(sorted).getList());

        sorted.setSortDirection("asc");
        sorted.setPageSize(2);
        // Five hits at two per page give three pages; page 1 holds the third and fourth names.
        sorted.setCurrentPage(1);
        r = s.search(sorted);
        assertEquals(Integer.valueOf(5), r.getTotalCount());
        assertEquals(Integer.valueOf(3), r.getTotalPage());
        assertEquals(Arrays.asList("c", "d"), r.getList());

        assertEquals(Arrays.asList("b", "e", "c", "d", "a"), s.search(search(condition("and", "car"))).getList());
    }

    @Test
    public void searchWithoutConditionsFails() {
        Result r = s.search(new Search());
        assertEquals(false, r.getSuccess());
        assertEquals("没有检索条件", r.getMessage());
    }

    @Test
    public void totalDocCount() {
        assertEquals(Integer.valueOf(5), s.totalDocCount());
        // Without a searcher the count is reported as -1 instead of failing.
        s.searcher = null;
        assertEquals(Integer.valueOf(-1), s.totalDocCount());
    }

    @Test
    public void buildCondition() throws Exception {
        QueryParser parser = new QueryParser("title", new StandardAnalyzer());
        TopDocs docs = s.searcher.search(ConditionUtil.buildCondition(Arrays.asList(condition("and", "car"), condition("not", "red")), parser), 10);
        assertEquals(3, docs.totalHits);
        // A null condition list yields a null query rather than an empty one.
        assertNull(ConditionUtil.buildCondition(null, parser));
    }
}
