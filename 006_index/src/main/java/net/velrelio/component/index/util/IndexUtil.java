/*
 * Opens Lucene index directories to report each one's path, document count, status and
 * last-modified time as an IndexInfo. readIndex gets a reader from getIndexReader and closes both
 * the reader and its directory itself. getIndexes runs readIndex on every entry of a root
 * directory. A count of -1 with status "无效索引" means the path could not be opened as an index.
 */
package net.velrelio.component.index.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.velrelio.component.index.api.IndexInfo;

import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.IOUtils;

public class IndexUtil {

  /**
   * 获取索引的信息
   * @param path 索引路径
   */
  public static IndexInfo  readIndex(String path){
    IndexInfo indexInfo=new IndexInfo();
    indexInfo.setPath(path);
    //记录数
    indexInfo.setCount(-1);
    //设置状态
    indexInfo.setStatus("");
    //读取索引
    IndexReader idxReader = getIndexReader(path);
    if (null!=idxReader) {
      //记录数
      Integer count = idxReader.maxDoc();
      //关闭
      try {
        // The reader is closed before the directory it reads from. A close error is recorded in
        // the status, but the count is still kept.
        idxReader.close();
        ((DirectoryReader) idxReader).directory().close();
      } catch (IOException e) {
        indexInfo.setStatus(e.getMessage());
        e.printStackTrace();
      }
      if(count>-1) {
        indexInfo.setCount(count);
        File mfile = new File(path);
        // The time recorded is the directory's last-modified time.
        indexInfo.setCreateTime(new Date(mfile.lastModified()));
      }
    }else {
      indexInfo.setStatus("无效索引");
    }
    return indexInfo;
  }

  /**
   * 获取索引读取器，失败时返回null
   *
   * @param indexPath 索引路径
   */
  public static IndexReader getIndexReader(String indexPath) {

    FSDirectory dir = null;
    try {
      // Any failure, such as a missing directory or one that holds no index, gives null. The
      // caller must close the reader and its directory.
      dir = FSDirectory.open(Paths.get(indexPath));
      return DirectoryReader.open(dir);
    } catch (Exception e) {
      // The directory is released when opening the reader fails. It is still null if
      // FSDirectory.open itself failed, which this call tolerates.
      IOUtils.closeWhileHandlingException(dir);
      return null;
    }
  }

  public static List<IndexInfo> getIndexes(String rootDir){
    List<IndexInfo> indexInfos=new ArrayList<>();
    File file=new File(rootDir);
    if(file.exists()&&file.isDirectory()){
      String[] list = file.list();
      // Every entry goes through readIndex, plain files included. Entries that are not indexes
      // come back marked "无效索引".
      for (String name : list) {
        Path idxPath = Paths.get(rootDir, name);
        IndexInfo indexInfo = IndexUtil.readIndex(idxPath.toString());
        // Only entries read without error get a time. Invalid entries are still added to the list,
        // but without one.
        if("".equals(indexInfo.getStatus())) {
          File mfile = new File(idxPath.toString());
          indexInfo.setCreateTime(new Date(mfile.lastModified()));
        }
        indexInfos.add(indexInfo);
      }
    }
    return indexInfos;
  }

}
