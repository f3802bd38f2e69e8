package net.velrelio.component.index.api;

import java.util.List;

import lombok.Data;

/**
 * 搜索请求
 */
@Data
public class Search {
//  检索条件
    List<SearchCondition> conditions;
//  每页条数，为空时按10条
    Integer pageSize;
//  当前页码，0为第一页，为空时按第一页
    Integer currentPage;
//  最多检索多少条记录
    Integer topN;
//  当前页的起始条数
    Integer start;
//  排序字段，可选
    String sortField;
//  排序方向，asc 或 desc，默认 desc
    String sortDirection;
}
