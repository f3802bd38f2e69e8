package net.velrelio.component.index.api;

import java.util.List;

import lombok.Data;

/**
 * 搜索结果
 */
@Data
public class Result {
//  是否成功
    Boolean success;
//  消息，如果出错，则是错误提示
    String message;
//  搜索条件
    Search search;
//  命中总数
    Integer totalCount;
//  总页数
    Integer totalPage;
//  当前页的数据
    List<Object> list;
//  索引编号
    String indexId;
//  搜索用时，毫秒
    Long searchTime;
}
