/*
 * Holds one search condition sent from the front end: a keyword, the field it targets, that
 * field's display name, a keyword title, two flag strings, and the logic joining it to the other
 * conditions. The no-argument constructor only sets logic to "or" and leaves the rest null. The
 * keyword constructor gives a ready condition on field "name" joined with "and". Equality and
 * hashing cover all seven strings.
 */
package net.velrelio.component.index.api;

/**
 * 前端传来的搜索字段, 检索条件
 */
public class SearchCondition {
    /**
     * Read by V2Search.logic2ClauseOccur, which lowercases and trims it: "and" becomes MUST, "not"
     * becomes MUST_NOT, and any other text falls back to SHOULD, so "OR", "Or" and "xor" all act
     * as or. It must not be null there, since toLowerCase is called on it.
     */
    String logic;   //  段间逻辑， AND, OR, NOT
    String field;   //  字段名称
    String keyword; //  关键字
    String fieldName;  //  字段显示名称

    /**
     * Kept as strings rather than booleans, so equals tells "true" apart from "TRUE" and from
     * null.
     */
    String isFilter;  //  是否过滤字段
    String isSecond;  //  是否二次搜索，来自前端
    String keywordTitle; //  关键字显示标题

    /**
     * Only logic gets a default; field, keyword and the rest stay null until set.
     */
    public SearchCondition() {
        this.logic = "or";
    }

    /**
     * Example: new SearchCondition("abc") gives logic "and", field "name", fieldName "" and
     * keyword "abc", with isFilter, isSecond and keywordTitle still null.
     */
    public SearchCondition(String keyword) {
        this.logic = "and";
        this.fieldName = "";
        this.field = "name";
        this.keyword = keyword;
    }

    public String getLogic() {
        return logic;
    }

    public String getField() {
        return field;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getIsFilter() {
        return isFilter;
    }

    public String getIsSecond() {
        return isSecond;
    }

    public String getKeywordTitle() {
        return keywordTitle;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setIsFilter(String isFilter) {
        this.isFilter = isFilter;
    }

    public void setIsSecond(String isSecond) {
        this.isSecond = isSecond;
    }

    public void setKeywordTitle(String keywordTitle) {
        this.keywordTitle = keywordTitle;
    }

    /**
     * Each of the seven fields is compared null-safely in declaration order, returning early on
     * the first difference; calling canEqual on the other object keeps the check symmetric with
     * subclasses that override it.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchCondition)) return false;
        final SearchCondition other = (SearchCondition) o;
        if (!other.canEqual(this)) return false;
        final Object this$logic = this.getLogic();
        final Object other$logic = other.getLogic();
        if (this$logic == null ? other$logic != null : !this$logic.equals(other$logic)) return false;
        final Object this$field = this.getField();
        final Object other$field = other.getField();
        if (this$field == null ? other$field != null : !this$field.equals(other$field)) return false;
        final Object this$keyword = this.getKeyword();
        final Object other$keyword = other.getKeyword();
        if (this$keyword == null ? other$keyword != null : !this$keyword.equals(other$keyword)) return false;
        final Object this$fieldName = this.getFieldName();
        final Object other$fieldName = other.getFieldName();
        if (this$fieldName == null ? other$fieldName != null : !this$fieldName.equals(other$fieldName)) return false;
        final Object this$isFilter = this.getIsFilter();
        final Object other$isFilter = other.getIsFilter();
        if (this$isFilter == null ? other$isFilter != null : !this$isFilter.equals(other$isFilter)) return false;
        final Object this$isSecond = this.getIsSecond();
        final Object other$isSecond = other.getIsSecond();
        if (this$isSecond == null ? other$isSecond != null : !this$isSecond.equals(other$isSecond)) return false;
        final Object this$keywordTitle = this.getKeywordTitle();
        final Object other$keywordTitle = other.getKeywordTitle();
        if (this$keywordTitle == null ? other$keywordTitle != null : !this$keywordTitle.equals(other$keywordTitle))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SearchCondition;
    }

    /**
     * Uses the same seven fields as equals, so equal conditions hash alike; changing any field
     * after the object is put in a HashSet or HashMap would leave it filed under the old hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $logic = this.getLogic();
        result = result * PRIME + ($logic == null ? 43 : $logic.hashCode());
        final Object $field = this.getField();
        result = result * PRIME + ($field == null ? 43 : $field.hashCode());
        final Object $keyword = this.getKeyword();
        result = result * PRIME + ($keyword == null ? 43 : $keyword.hashCode());
        final Object $fieldName = this.getFieldName();
        result = result * PRIME + ($fieldName == null ? 43 : $fieldName.hashCode());
        final Object $isFilter = this.getIsFilter();
        result = result * PRIME + ($isFilter == null ? 43 : $isFilter.hashCode());
        final Object $isSecond = this.getIsSecond();
        result = result * PRIME + ($isSecond == null ? 43 : $isSecond.hashCode());
        final Object $keywordTitle = this.getKeywordTitle();
        result = result * PRIME + ($keywordTitle == null ? 43 : $keywordTitle.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SearchCondition(logic=" + this.getLogic() + ", field=" + this.getField() + ", keyword=" + this.getKeyword() + ", fieldName=" + this.getFieldName() + ", isFilter=" + this.getIsFilter() + ", isSecond=" + this.getIsSecond() + ", keywordTitle=" + this.getKeywordTitle() + ")";
    }
}
