/*
 * Carries a search request and its result in one object: the caller fills the conditions, page,
 * page size and optional sort, and Index.search clears and then sets success, message, total and
 * page data on the same instance before returning it. Because the instance is reused, a second
 * search overwrites the result fields of the first. Lombok's @Data only adds accessors that are
 * not already written out below.
 */
package net.velrelio.component.Api;

import java.util.HashMap;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class Search<T> {
//  搜索条件
    List<Condition> conditions;
//  当前页码, 0为第一页
    int currentPage;
//  结果总数
    int resultTotal;
//  分页大小
    int pageSize;
//  返回值执行情况
    Boolean success;
//  返回值消息，如果出错，则是错误提示
    String Message;
//  返回值 最终数据，用哈希表存储数据
    List<HashMap<String,Object>> pageData;
//  排序字段，可选
    String sortField;
//    是否升序，true:正序，false:倒序
    Boolean sortAsc;

    public List<Condition> getConditions() { return conditions; }

    public int getCurrentPage() { return currentPage; }

    public int getResultTotal() { return resultTotal; }

    public int getPageSize() { return pageSize; }

    public Boolean getSuccess() { return success; }

    public String getMessage() { return Message; }

    public List<HashMap<String, Object>> getPageData() { return pageData; }

    public String getSortField() { return sortField; }

    public Boolean getSortAsc() { return sortAsc; }

    public void setConditions(List<Condition> conditions) { this.conditions = conditions; }

    public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }

    public void setResultTotal(int resultTotal) { this.resultTotal = resultTotal; }

    public void setPageSize(int pageSize) { this.pageSize = pageSize; }

    public void setSuccess(Boolean success) { this.success = success; }

    public void setMessage(String Message) { this.Message = Message; }

    public void setPageData(List<HashMap<String, Object>> pageData) { this.pageData = pageData; }

    public void setSortField(String sortField) { this.sortField = sortField; }

    public void setSortAsc(Boolean sortAsc) { this.sortAsc = sortAsc; }
}
