/*
 * Deletes a file or a whole directory tree depth-first and stops at the first failure. It returns
 * that failure as a message, or an empty string when every deletion succeeded.
 */
package net.velrelio.component.index.util;

import java.io.File;
import java.nio.file.Paths;

public class IOUtil {

  /**
   * 删除目录或文件
   * 递归删除目录下的所有文件
   *
   * @param canonicalPath 文件或目录路径
   * @return 成功返回空字符串，否则返回错误信息
   */
  public static String deleteRecure(String canonicalPath) {
    //判断文件是否存在
    File file = new File(canonicalPath);
    if (file.exists()) {
      if (file.isFile()) {
        try {
          if (!file.delete())
            return "文件(" + file.getPath() + ")不能删除";
        } catch (Exception ex) {
          return "文件(" + file.getPath() + ")不能删除";
        }
      } else if (file.isDirectory()) {
        //如果该目录下还有文件或目录，继续递归删除
        String[] list = file.list();
        if (list.length > 0) {
          for (String name : list) {
            // Children are removed before their parent because File.delete fails on a non-empty
            // directory. The first non-empty message aborts the walk and is passed up unchanged.
            String msg = deleteRecure(Paths.get(canonicalPath, name).toString());
            if (!"".equals(msg))
              return msg;
          }
        }
        //删除该目录
        try {
          if (!file.delete())
            return "目录(" + file.getPath() + ")不能删除";
        } catch (Exception ex) {
          return ex.getMessage();
        }
      }
    }
    // A path that does not exist also yields "", the same as success.
    return "";
  }


}
