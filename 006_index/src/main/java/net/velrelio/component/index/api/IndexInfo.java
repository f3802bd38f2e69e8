package net.velrelio.component.index.api;

import java.util.Date;

import lombok.Data;

/**
 * 索引目录的信息
 */
@Data
public class IndexInfo {
//  索引路径
    String path;
//  文档数，-1 表示未能读取
    Integer count;
//  状态，空字符串表示正常
    String status;
//  创建时间
    Date createTime;
}
