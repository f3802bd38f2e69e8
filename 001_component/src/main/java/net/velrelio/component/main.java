/*
 * Runs one demo pass against a fixed index directory. It opens the writer, builds two users and a
 * three-field mapping, and searches the description field for "car". It then adds both users,
 * commits and reopens the searcher, and searches again on a page derived from the first result
 * count. Finally it closes the writer.
 */
package net.velrelio.component;

import java.util.ArrayList;
import java.util.List;

import net.velrelio.component.Api.Condition;
import net.velrelio.component.Api.FieldMapping;
import net.velrelio.component.Api.Search;
import net.velrelio.component.Api.User;
import net.velrelio.component.Index.Index;
import net.velrelio.component.Util.Doc;

public class main {
    public static void main(String[] args) {
        Index index = new Index("/Users/demo/Downloads/index");
        Boolean open = index.openForWrite();
        if (!open) return;
        User u1 = new User();
        u1.setId(1);
        u1.setName("foo bar");
        u1.setDescription("this is new actor");
        User u2 = new User();
        u2.setId(2);
        u2.setName("bar foo");
        u2.setDescription("i am a car!");
        List<FieldMapping> list = new ArrayList<>();
        FieldMapping m1 = new FieldMapping("id","id","string",true);
        FieldMapping m2 = new FieldMapping("name","name","string",true);
        FieldMapping m3 = new FieldMapping("description","description","text",true);
        list.add(m1);list.add(m2);list.add(m3);
        Search search = new Search();
        Condition c = new Condition();
        c.setLogic("and");
        c.setFieldName("description");
        c.setKeyword("car");
        List<Condition> conditions = new ArrayList<>();
        conditions.add(c);
        search.setConditions(conditions);
        search.setCurrentPage(0);
        search.setPageSize(10);
        // Runs before the two users are added, so it only sees what an earlier run committed; on
        // an empty directory it returns with success false.
        index.search(search);
        index.addDocument(Doc.getDocument(u1, list));
        index.addDocument(Doc.getDocument(u2, list));
        index.writeCommit();
        // Needed so the following search sees the two just-committed documents; without it the
        // cached reader would be used.
        index.reOpenSearch();
        search.setPageData(null);
        // Ceiling division on resultTotal from the first search, not a fresh count. For example, 1
        // hit with page size 10 gives (1+9)/10 = 1.
        Integer total = (search.getResultTotal() + search.getPageSize() - 1) / search.getPageSize();
        // Pages are zero-based, so this page starts at total * pageSize; with 1 earlier hit and
        // size 10 it starts at hit 10.
        search.setCurrentPage(total);
        index.search(search);
        // Commits anything pending and closes the writer; the reader opened for searching stays
        // open.
        index.close();
    }
}
