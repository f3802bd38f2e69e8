package net.velrelio.component.index;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import net.velrelio.component.index.api.Result;
import net.velrelio.component.index.api.Search;
import net.velrelio.component.index.api.SearchCondition;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.queries.CustomScoreQuery;
import org.apache.lucene.queries.function.FunctionQuery;
import org.apache.lucene.queries.function.valuesource.LongFieldSource;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TopDocs;

/**
 * Base for searching one Lucene index. Subclasses supply the searcher, the default field, one
 * clause per condition and the conversion of hits to data.
 */
public abstract class V2Search {
    /**
     * When true, the query, the sort and the chosen search path are printed to standard output.
     */
    boolean debugExport = false;

    public void setDebugExport(boolean b) {
        this.debugExport = b;
    }

    public V2Search() {

    }

    public abstract IndexSearcher getSearcher();

    /**
     * 从检索结果中获取数据列表
     *
     * @param search 搜索条件
     * @param docs   检索结果
     * @param <T>    数据类型
     * @return 数据列表
     */
    public abstract <T> List<T> getDataList(Search search, TopDocs docs);

    public abstract String getDefaultField();

    /**
     * 执行检索，并处理搜索结果
     *
     * @param searcher 检索工具
     * @param search   搜索条件
     * @return 搜索结果
     */
    public Result getSearchResult(IndexSearcher searcher, Search search) {
        Result result = new Result();

        // This runs outside the try, so an exception thrown while building clauses reaches the
        // caller rather than the result message. When it returns null, the result is returned at
        // once, with success false and its message set.
        BooleanQuery bq = getQuery(search, result, this.getDefaultField());
        if (null == bq) return result;
        if (debugExport) System.out.println(bq);

        try {

            // This must run before the page count below, which divides by the page size; this step
            // makes the page size at least 1. It also sets topN and start, which are read right
            // after.
            this.doPreProcessSearch(search);

            //自定义排序
            Sort sort = this.getSort(search);

            if (debugExport) System.out.println("最终搜索条件: ");
            if (debugExport) System.out.println(bq);
            if (debugExport) System.out.println("最终排序设置:");
            if (debugExport) System.out.println(sort);


            //执行检索
            TopDocs docs = this.getSearchDocs(result, sort, searcher, bq, search.getTopN());
            // null means the search failed; getSearchDocs has set the message with its cause
            if (null == docs) return result;

            //命中总数
            int totalHits = docs.totalHits;
            // Pages round up: 25 hits at 10 per page gives (25 + 9) / 10 = 3 pages, and zero hits
            // gives 0 pages.
            result.setTotalCount(totalHits);

            //总页数
            result.setTotalPage((totalHits + search.getPageSize() - 1) / search.getPageSize());

            //处理检索结果，获取需要的字段
            if (docs.scoreDocs.length > search.getStart()) {
                // The data list is only filled when the fetched hits reach into the requested
                // page; otherwise the list stays unset.
                List<Object> dataList = this.getDataList(search, docs);
                result.setList(dataList);
            }

            result.setIndexId("");

            // Success is only set after every step has finished. On an exception it stays false,
            // as set in getQuery.
            result.setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage("检索时出错\r\n" + e.toString());
        }


        return result;
    }

    /**
     * 根据自定义搜索条件，获取一条语句
     *
     * @param condition 搜索条件
     * @param qp        查询解析器
     * @return 检索语句，无法构建时为null
     */
    public abstract BooleanClause getClause(SearchCondition condition, QueryParser qp);

    /**
     * 功能：生成筛选条件,并执行搜索
     *
     * @param search 搜索条件
     * @return 搜索结果，没有检索工具时为null
     */
    public Result search(Search search) {
        IndexSearcher searcher = this.getSearcher();
        // Without a searcher this returns null rather than a Result, so callers must check for
        // null.
        if (null == searcher) {
            return null;
        }
        return this.getSearchResult(searcher, search);
    }

    /**
     * 获取索引文档总数量
     *
     * @return 文档数量；没有检索工具时为-1，没有IndexReader时为-2
     */
    public Integer totalDocCount() {
        IndexSearcher searcher = getSearcher();
        if (null != searcher) {
            IndexReader indexReader = searcher.getIndexReader();
            // maxDoc also counts deleted documents not yet merged away, so it can exceed the
            // number of live documents.
            if (null != indexReader) return indexReader.maxDoc();
            else return -2;
        }
        return -1;
    }

    /**
     * 根据逻辑类型，获取搜索条件在bool查询中的Occur
     * 逻辑“且”
     * 逻辑“或”，默认值
     * 逻辑“非”
     *
     * @param logic 逻辑关系
     * @return Occur
     */
    protected BooleanClause.Occur logic2ClauseOccur(String logic) {
        BooleanClause.Occur occur = BooleanClause.Occur.SHOULD;
        // Case and surrounding spaces are ignored, and anything but "and" or "not" becomes SHOULD.
        // A null logic throws, so conditions need a value here.
        switch (logic.toLowerCase().trim()) {
            case "and":
                occur = BooleanClause.Occur.MUST;       //逻辑“且”
                break;
            case "not":
                occur = BooleanClause.Occur.MUST_NOT;   //逻辑“非”
                break;
            default:
                //逻辑“或”，默认值
        }
        return occur;
    }


    /**
     * 功能：生成BooleanQuery
     *
     * @param defaultFieldName 默认搜索字段
     * @param search           搜索条件
     * @param result           结果
     * @return BooleanQuery
     */
    public BooleanQuery getQuery(Search search, Result result, String defaultFieldName) {
        Analyzer analyzer = new StandardAnalyzer();
        QueryParser qp = new QueryParser(defaultFieldName, analyzer);
        // With AND as the default operator, every term in a keyword must match, so "a b" is parsed
        // as +a +b.
        qp.setDefaultOperator(QueryParser.Operator.AND);

        // The result is marked failed up front, so each early return below leaves an unsuccessful
        // result with a message.
        result.setSuccess(false);
        result.setSearch(search);
        List<SearchCondition> conditions = search.getConditions();

        if (null == conditions) {
            result.setMessage("没有检索条件");
            return null;
        }

        List<BooleanClause> clauseList = new ArrayList<BooleanClause>();
        for (SearchCondition c : conditions) {
            BooleanClause clause = this.getClause(c, qp);
            // Conditions for which getClause returns null are skipped; if none remain, the query
            // is null.
            if (null != clause) clauseList.add(clause);
        }

        if (clauseList.size() == 0) {
            result.setMessage("没有构建成检索条件");
            return null;
        }

        BooleanQuery.Builder builder = new BooleanQuery.Builder();
        clauseList.forEach(builder::add);

        return builder.build();
    }

    /**
     * 获取排序方式
     *
     * @param search 搜索条件
     * @return 排序字段
     */
    protected Sort getSort(Search search) {
        String sf = search.getSortField();
        if (debugExport) System.out.println("排序字段: " + sf);

        Sort sort = null;
        // A missing or blank sort field gives null, which selects boost-score ordering in
        // getSearchDocs.
        if (null != sf && !"".equals(sf.trim())) {
            boolean sortReverse = true;

            String sortDirection = search.getSortDirection();
            if (null == sortDirection || "".equals(sortDirection.trim())) sortDirection = "desc";
            // The direction defaults to descending; any value other than "desc", ignoring case,
            // sorts ascending.
            if (!sortDirection.toLowerCase().equals("desc")) sortReverse = false;

            // Values are compared as strings, so numbers sort as text: "10" comes before "9".
            SortField sortField = new SortField(sf, SortField.Type.STRING, sortReverse);
            sort = new Sort(sortField);
        }
        return sort;
    }

    /**
     * 功能：执行搜索，返回结果集
     *
     * @param result   结果集
     * @param sort     排序方式,可以为null，表示使用默认排序方式
     * @param searcher 检索工具
     * @param bq       检索语句
     * @param topN     最多检索多少条记录
     * @return 搜索结果
     */
    protected TopDocs getSearchDocs(Result result, Sort sort, IndexSearcher searcher, BooleanQuery bq, Integer topN) {
        LocalTime t1 = LocalTime.now();
        TopDocs docs = null;

        try {
            // Without a custom sort, the score is the query score multiplied by each document's
            // long "boost" field value.
            FunctionQuery boostQuery = new FunctionQuery(new LongFieldSource("boost"));
            CustomScoreQuery query = new CustomScoreQuery(bq, boostQuery);

            if (null != sort) {
                if (debugExport) System.out.println("===== use custom sort =====");
                // With a custom sort, the plain query is searched, so the boost field plays no
                // part in the order.
                docs = searcher.search(bq, topN, sort);
            } else {
                if (debugExport) System.out.println("===== use default boost score sort =====");
                docs = searcher.search(query, topN);
            }
        } catch (Exception e) {
            // On failure the elapsed time is still recorded, the cause goes into the result's
            // message, and null is returned.
            System.out.println("搜索出错:" + e.getMessage());
            result.setMessage("搜索出错:" + e.toString());
            e.printStackTrace();
        }

        LocalTime t2 = LocalTime.now();
        //记录搜索用时
        long between = ChronoUnit.MILLIS.between(t1, t2);
        result.setSearchTime(between);

        return docs;
    }

    public void doPreProcessSearch(Search search) {
        ////1、做数据的预处理工作
        //处理当前页数
        //1.1 获得每页几条
        Integer pageSize = search.getPageSize();
        // A missing or non-positive page size falls back to 10.
        if (null == pageSize || pageSize < 1) {
            pageSize = 10;
        }
        search.setPageSize(pageSize);

        //1.2 获得当前页
        Integer currentPage = search.getCurrentPage();
        // Pages are counted from 0; a missing or negative value means the first page.
        if (null == currentPage || currentPage < 0) {
            currentPage = 0;
        }
        search.setCurrentPage(currentPage);

        //1.2.1 获得 topN: 最多产生多少条数据
        int topN = currentPage * pageSize + pageSize;
        // For example, page 2 at 10 per page gives topN 30 and start 20, so only the last 10 of
        // the top 30 hits form the page.
        search.setTopN(topN);
        //1.2.2 通过每页显示几条记录和当前页，确定起始索引
        int start = currentPage * pageSize;
        search.setStart(start);
    }
}
