/*
 * Turns a Search request into a Lucene boolean query and sort. createBooleanQuery maps each
 * condition's logic word to a clause occurrence. It finds the condition's field among the mappings
 * by index name, ignoring case, and parses it with one shared QueryParser. Conditions naming
 * unknown fields are skipped. Any exception is written to the error console and yields null.
 */
package net.velrelio.component.Util;

import java.util.List;

import net.velrelio.component.Api.Condition;
import net.velrelio.component.Api.FieldMapping;
import net.velrelio.component.Api.Search;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;

public class Razor {
    /**
     * "content" is the default field, used only for terms the parsed text does not prefix with a
     * field.
     */
    static QueryParser parser = new QueryParser("content", new StandardAnalyzer());

    public static BooleanQuery createBooleanQuery(Search search, List<FieldMapping> fields) {
        try {
            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            List<Condition> conditions = search.getConditions();
            for (Condition c : conditions) {
                // Any logic other than "and" or "not" after lowercasing and trimming, such as "or"
                // or "", becomes SHOULD; a null logic throws and ends in the null result below.
                BooleanClause.Occur occur = BooleanClause.Occur.SHOULD;
                switch (c.getLogic().toLowerCase().trim()) {
                    case "and":
                        occur = BooleanClause.Occur.MUST;
                        break;
                    case "not":
                        occur = BooleanClause.Occur.MUST_NOT;
                        break;
                }
                FieldMapping fm = null;
                for(FieldMapping field : fields){
                    if(field.getIndexName().toLowerCase().equals(c.getFieldName().toLowerCase())){
                        fm = field;
                        break;
                    }
                }
                if(fm!=null) {
                    // Keyword "foo bar" on index "title" parses "title:(foo bar)"; the parentheses
                    // keep every term on that field instead of "content".
                    Query q = parser.parse(fm.getIndexName() + ":(" + c.getKeyword() + ")");
                    BooleanClause clause = new BooleanClause(q, occur);
                    builder.add(clause);
                }
            }
            // With no matched conditions the query is empty.
            return builder.build();
        }catch (Exception ex){
            out.soutError("创建检索条件出错: " + ex.getMessage());
            out.soutError(ex.getStackTrace());
            return null;
        }
    }

    public static Sort createSort(Search search) {
        String sortField = search.getSortField();
        Boolean asc = search.getSortAsc();
        Sort sort = null;
        // A null or empty sort field gives a null Sort.
        if (null != sortField && !"".equals(sortField)) {
            // The reverse flag is the negation of asc, so true sorts ascending; a null asc throws
            // on unboxing, outside any catch.
            sort = new Sort(new SortField(sortField, SortField.Type.STRING, !asc));
        }
        return sort;
    }
}
