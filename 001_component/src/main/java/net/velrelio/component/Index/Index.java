/*
 * Wraps one Lucene index directory with a writer and a reader/searcher that are each opened lazily
 * and then reused. Writes go through openForWrite, which addDocument and removeDocument call
 * first; searches go through readyForSearch and then checkMapping, which derives the field list
 * from the first document when none is set. The reader is a point-in-time view, so committed
 * writes become searchable only after reOpenSearch. close commits and closes the writer but leaves
 * the reader and searcher open.
 */
package net.velrelio.component.Index;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velrelio.component.Api.FieldMapping;
import net.velrelio.component.Api.Search;
import net.velrelio.component.Util.Razor;
import net.velrelio.component.Util.out;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.IndexableField;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.store.FSDirectory;

/**
 * 向lucene添加索引,检索索引.
 */
public class Index {
    /**
     * Created on the first write and kept while it stays open; a closed writer is replaced on the
     * next write.
     */
    IndexWriter indexWriter = null;
    String indexPath = "";
    /**
     * Cached together with searcher; once set, searches see the index as it was when this reader
     * was opened.
     */
    IndexReader indexReader = null;
    IndexSearcher searcher = null;
    /**
     * In this class it is only assigned by checkMapping, which fills it from the first document's
     * fields.
     */
    List<FieldMapping> mapping;

    public Index(String indexPath){
        this.indexPath = indexPath;
    }

//    在指定路径上打开索引，如果此路径还有对应的段索引，会直接使用已有的段文件
    public Boolean openForWrite(){
        // Stops before touching the file system when no directory is set.
        if(indexPath==null || indexPath.equals("")){
            out.soutError("没有设置索引目录");
            return false;
        }
        try {
            if(indexWriter==null || !indexWriter.isOpen()) {
                FSDirectory dir = FSDirectory.open(Paths.get(indexPath));
//                参数 打开模式 IndexWriterConfig.OpenMode.CREATE_OR_APPEND 存在索引追加，如果不存在创建新索引
                IndexWriterConfig indexWriterConfig = new IndexWriterConfig(new StandardAnalyzer());
                indexWriterConfig.setOpenMode(IndexWriterConfig.OpenMode.CREATE_OR_APPEND);
                indexWriter = new IndexWriter(dir, indexWriterConfig);
            }
            // Returns without committing, so anything added stays invisible to readers until
            // writeCommit, a committing add or close.
            return true;
        }catch (Exception e){
            out.soutError("创建索引失败: "+e.getMessage());
            out.soutError(e.getStackTrace());
            return false;
        }
    }

//    初始化searcher
    public Boolean readyForSearch(){
        try {
            // Tries the cached searcher first, then wraps an existing reader, and only then opens
            // the directory from disk.
            if(searcher!=null) return true;
            if(indexReader!=null){
                searcher = new IndexSearcher(indexReader);
                return true;
            }
            if(indexPath==null||indexPath.equals("")){
                out.soutError("没有设置索引目录");
                return false;
            }
            FSDirectory fsd = FSDirectory.open(Paths.get(indexPath));
            // Opening fails when the directory holds no committed index yet; the catch reports
            // this as false.
            indexReader = DirectoryReader.open(fsd);
            searcher = new IndexSearcher(indexReader);
            return true;
        } catch (Exception ex) {
            out.soutError("未能初始化检索器: "+ex.getMessage());
            out.soutError(ex.getStackTrace());
            return false;
        }
    }

    /**
     * Only works after readyForSearch has set the reader and searcher. Each stored field of
     * document 0 becomes a mapping with the same index and source name, type "string" and stored
     * true, so fields present only in later documents never reach the page data.
     */
    private Boolean checkMapping() {
        if(mapping==null || mapping.size()<=0){
            if(indexReader!=null && searcher!=null && indexReader.maxDoc()>0){
                try {
                    List<IndexableField> fields = searcher.doc(0).getFields();
                    // Leaves mapping unset, so the next search tries to derive it again.
                    if(fields.size()==0) return false;
                    mapping = new ArrayList<>();
                    fields.forEach( f -> {
                            mapping.add(new FieldMapping(f.name(),f.name(),"string",true));
                    });
                    if(mapping.size()>0) return true;
                }catch (Exception ex){
                    out.soutError("获取索引中的字段时出错: " + ex.getMessage());
                    out.soutError(ex.getStackTrace());
                }
            }
            // Reached for an empty index (maxDoc 0) or when no reader is open; search then reports
            // the mapping as not ready.
            return false;
        }
        return true;
    }

    public Search search(Search search) {
        // Clears the previous result first, because callers such as main reuse one Search across
        // calls.
        search.setMessage("");
        search.setPageData(null);
        search.setSuccess(false);
        try {
            if(!readyForSearch()){
                search.setSuccess(false);
                search.setMessage("未能初始化索引");
                return search;
            }
            if(!checkMapping()){
                search.setSuccess(false);
                search.setMessage("未准备好索引的映射表");
                return search;
            }
            BooleanQuery bq = Razor.createBooleanQuery(search,mapping);
            // Fetches every hit up to the end of the requested page and skips the earlier ones
            // below; page 2 with size 10 asks for 30 hits.
            int topN = (search.getCurrentPage() + 1) * search.getPageSize();
            Sort sort = Razor.createSort(search);
            TopDocs topDocs;
            if(sort!=null){
                topDocs = searcher.search(bq, topN, sort);
            }else {
                topDocs = searcher.search(bq, topN);
            }
            // totalHits counts all matches, not only the topN returned.
            search.setResultTotal(topDocs.totalHits);
            // 前N条
            int start = search.getCurrentPage() * search.getPageSize(); // 开始条数
            // With page 2, size 10 and only 15 hits, start is 20, so pageData stays null while
            // success is still set to true.
            if(topDocs.scoreDocs.length>start) { // 总数大于开始条数
                List<HashMap<String, Object>> lst = new ArrayList<>();
                // Runs to the end of scoreDocs, which topN caps at one page beyond start.
                for(int i = start;i< topDocs.scoreDocs.length;i++) {
                    HashMap<String,Object> map = new HashMap<>();
                    Document doc = searcher.doc(topDocs.scoreDocs[i].doc);
                    // Copies only mapped names; doc.get gives null for fields that are absent or
                    // not stored, and those are left out of the map.
                    mapping.forEach(m -> {
                        Object o1 = doc.get(m.getIndexName());
                        if(o1!=null)
                            map.put(m.getIndexName(),o1);
                    });
                    lst.add(map);
                }
                search.setPageData(lst);
            }
            search.setSuccess(true);
        }catch (Exception ex){
            search.setMessage(ex.getMessage());
            search.setSuccess(false);
            out.soutError("搜索出错: " + ex.getMessage());
            out.soutError(ex.getStackTrace());
        }
        return search;
    }

//    增加文档
    public Boolean addDocument(Document document){
        // Does not commit; call writeCommit or close afterwards to make the document durable and
        // visible.
        return addDocument(document,false);
    }

//    增加文档 和提交开关
    public Boolean addDocument(Document document,boolean commit){
        if(openForWrite()) {
            try {
                indexWriter.addDocument(document);
                // Committing makes the document durable at once, but the searcher still needs
                // reOpenSearch to see it.
                if(commit) indexWriter.commit();
                return true;
            }catch (Exception ex){
                out.soutError("索引增加文档失败: " + ex.getMessage());
                out.soutError(ex.getStackTrace());
            }
        }
        return false;
    }

//    提交写索引
    public Boolean writeCommit(){
        // Returns false without doing anything if no writer has been opened yet.
        if(indexWriter!=null && indexWriter.isOpen()) {
            try {
                indexWriter.commit();
                return true;
            }catch (Exception ex){
                out.soutError("提交写索引失败: " + ex.getMessage());
                out.soutError(ex.getStackTrace());
            }
        }
        return false;
    }

//    重新打开检索器，以使刚提交的索引可以即时更新
    public Boolean reOpenSearch(){
        try {
            // A new reader and searcher are always created here, bypassing the cache in
            // readyForSearch; the previous reader is closed once the new one is open.
            FSDirectory fsd = FSDirectory.open(Paths.get(indexPath));
            // The old reader is kept so it is closed only after the new one has opened; if opening
            // fails, the old reader and searcher remain in use.
            IndexReader oldReader = indexReader;
            indexReader = DirectoryReader.open(fsd);
            searcher = new IndexSearcher(indexReader);
            if(oldReader!=null) oldReader.close();
            return true;
        }catch (Exception ex){
            out.soutError("重新打开索引出错: " + ex.getMessage());
            out.soutError(ex.getStackTrace());
        }
        return false;
    }

    public Boolean removeDocument(Integer docId){
        if(openForWrite()) {
            try {
                // Deletes every document whose "id" field holds exactly this term, and commits at
                // once.
                indexWriter.deleteDocuments(new Term("id", docId.toString()));
                indexWriter.commit();
                return true;
            }catch (Exception ex){
                out.soutError("索引删除文档失败: " + ex.getMessage());
                out.soutError(ex.getStackTrace());
            }
        }
        return false;
    }
/**
 * 关闭writer
 */
    public Boolean close() {
        try {
            // Returns true when no writer was ever opened; pending documents are committed before
            // closing.
            if(indexWriter!=null && indexWriter.isOpen()) {
                indexWriter.commit();
                indexWriter.close();
            }
            return true;
        } catch (Exception ex) {
            out.soutError("关闭索引出错: " + ex.getMessage());
            out.soutError(ex.getStackTrace());
            return false;
        }
    }
}
