/*
 * Turns a list of search conditions into a single Lucene BooleanQuery. Each condition becomes a
 * field:(keyword) string that the given QueryParser parses, and that result becomes one clause.
 * Any failure is printed and gives null, so callers must check for null rather than catch
 * exceptions.
 */
package net.velrelio.component.index.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.velrelio.component.index.api.SearchCondition;

import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Query;

public class ConditionUtil {
    /**
     * 构造搜索条件
     *
     * @param searchConditions 搜索字段和关键字
     * @param parser           查询解析器
     */
    public static BooleanQuery buildCondition(List<SearchCondition> searchConditions, QueryParser parser) {
        try {

            if (null == searchConditions) {
                System.out.println("没有检索条件");
                return null;
            }
            List<BooleanClause> clauseList = new ArrayList<>();
            Iterator<SearchCondition> conditionIter = searchConditions.iterator();
            SearchCondition condition;
            Query query;
            BooleanClause clause;
            while (conditionIter.hasNext()) {
                condition = conditionIter.next();
                // The parentheses keep every term of the keyword on that field. For example, field
                // "title" with keyword "a b" parses as "title:(a b)". A parse error jumps to the
                // catch, so one bad condition makes the whole result null.
                query = parser.parse(condition.getField() + ":(" + condition.getKeyword() + ")");
                // 段间逻辑: and 为 MUST, not 为 MUST_NOT, 其余（含 null）为 SHOULD
                String logic = String.valueOf(condition.getLogic()).toLowerCase().trim();
                clause = new BooleanClause(query, "and".equals(logic) ? BooleanClause.Occur.MUST
                        : "not".equals(logic) ? BooleanClause.Occur.MUST_NOT : BooleanClause.Occur.SHOULD);
                if (null != clause)
                    clauseList.add(clause);
            }

            // An empty input list reaches this point with no clauses and returns null, the same as
            // a null list.
            if (clauseList.size() == 0) {
                System.out.println("没有构建成检索条件");
                return null;
            }
            BooleanQuery.Builder bqbuilder = new BooleanQuery.Builder();

            clauseList.forEach(bqbuilder::add);
            return bqbuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
