/*
 * Carries the settings for one field: a table column name paired with an index field name, a type
 * string, a prefix, a store flag, a fixed value and a boost. It is a plain mutable holder. The
 * seven-argument constructor fills every field, and each field has a getter and a setter. Two
 * instances are equal, and hash alike, only when all seven values match, so instances can serve as
 * hash keys as long as none is changed afterwards.
 */
package net.velrelio.component.index.api;

import java.beans.ConstructorProperties;

/**
 * 目的：将 Mysql 数据表的字段，映射到 Lucene 索引的字段。实现索引后的显示和检索
 */
public class IndexField {
    String indexFieldName;  //映射到索引的字段名
    String dbFieldName;     //数据表对应的字段名
    String indexType;       //索引字段类型
    String prefix;          //字段属性，用于区间查询时，限定字段范围，例如：区间查询：A-C，在字段前追加前缀，控制输出结果。如：_agg_A， _agg_B
    boolean store = false;  //是否存储字段值
    String fixedValue;      //字段的固定值，在创建IndexDocument，添加字段时，直接添加该值，不从数据表读取字段, 如：是否批量爬取;
    /**
     * Boxed, so null means no boost was given; equals and hashCode treat null as a distinct value.
     */
    Float boost;            //提升权重

    public String getIndexFieldName() {
        return indexFieldName;
    }

    public String getDbFieldName() {
        return dbFieldName;
    }

    public String getIndexType() {
        return indexType;
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean isStore() {
        return store;
    }

    public String getFixedValue() {
        return fixedValue;
    }

    public Float getBoost() {
        return boost;
    }

    public void setIndexFieldName(String indexFieldName) {
        this.indexFieldName = indexFieldName;
    }

    public void setDbFieldName(String dbFieldName) {
        this.dbFieldName = dbFieldName;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public void setFixedValue(String fixedValue) {
        this.fixedValue = fixedValue;
    }

    public void setBoost(Float boost) {
        this.boost = boost;
    }

    /**
     * Compares the fields in declaration order and stops at the first mismatch; each reference
     * field is compared null-safely, so two nulls count as equal and null never equals a set
     * value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IndexField)) return false;
        final IndexField other = (IndexField) o;
        // The call goes to the other object's canEqual, so a subclass that overrides it to reject
        // plain IndexField keeps equality symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$indexFieldName = this.getIndexFieldName();
        final Object other$indexFieldName = other.getIndexFieldName();
        if (this$indexFieldName == null ? other$indexFieldName != null : !this$indexFieldName.equals(other$indexFieldName))
            return false;
        final Object this$dbFieldName = this.getDbFieldName();
        final Object other$dbFieldName = other.getDbFieldName();
        if (this$dbFieldName == null ? other$dbFieldName != null : !this$dbFieldName.equals(other$dbFieldName))
            return false;
        final Object this$indexType = this.getIndexType();
        final Object other$indexType = other.getIndexType();
        if (this$indexType == null ? other$indexType != null : !this$indexType.equals(other$indexType)) return false;
        final Object this$prefix = this.getPrefix();
        final Object other$prefix = other.getPrefix();
        if (this$prefix == null ? other$prefix != null : !this$prefix.equals(other$prefix)) return false;
        if (this.isStore() != other.isStore()) return false;
        final Object this$fixedValue = this.getFixedValue();
        final Object other$fixedValue = other.getFixedValue();
        if (this$fixedValue == null ? other$fixedValue != null : !this$fixedValue.equals(other$fixedValue))
            return false;
        final Object this$boost = this.getBoost();
        final Object other$boost = other.getBoost();
        // Float.equals compares bit patterns, so 0.0f and -0.0f differ here while two NaN boosts
        // are equal.
        if (this$boost == null ? other$boost != null : !this$boost.equals(other$boost)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof IndexField;
    }

    /**
     * Uses the same seven fields as equals, so equal objects always produce the same hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $indexFieldName = this.getIndexFieldName();
        // Each step multiplies the running value by 59 and adds the field's hash, with 43 for
        // null; a null indexFieldName turns the start value 1 into 1*59+43 = 102. Int overflow
        // simply wraps around.
        result = result * PRIME + ($indexFieldName == null ? 43 : $indexFieldName.hashCode());
        final Object $dbFieldName = this.getDbFieldName();
        result = result * PRIME + ($dbFieldName == null ? 43 : $dbFieldName.hashCode());
        final Object $indexType = this.getIndexType();
        result = result * PRIME + ($indexType == null ? 43 : $indexType.hashCode());
        final Object $prefix = this.getPrefix();
        result = result * PRIME + ($prefix == null ? 43 : $prefix.hashCode());
        // The primitive store flag adds 79 when true and 97 when false, so flipping it alone
        // changes the hash.
        result = result * PRIME + (this.isStore() ? 79 : 97);
        final Object $fixedValue = this.getFixedValue();
        result = result * PRIME + ($fixedValue == null ? 43 : $fixedValue.hashCode());
        final Object $boost = this.getBoost();
        result = result * PRIME + ($boost == null ? 43 : $boost.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "IndexField(indexFieldName=" + this.getIndexFieldName() + ", dbFieldName=" + this.getDbFieldName() + ", indexType=" + this.getIndexType() + ", prefix=" + this.getPrefix() + ", store=" + this.isStore() + ", fixedValue=" + this.getFixedValue() + ", boost=" + this.getBoost() + ")";
    }

    /**
     * Names the parameters so java.beans tooling can match bean properties to constructor
     * arguments; this list must stay in step with the parameter order, or values would land in the
     * wrong fields.
     */
    @ConstructorProperties({"indexFieldName", "dbFieldName", "indexType", "prefix", "store", "fixedValue", "boost"})
    public IndexField(String indexFieldName, String dbFieldName, String indexType, String prefix, boolean store, String fixedValue, Float boost) {
        this.indexFieldName = indexFieldName;
        this.dbFieldName = dbFieldName;
        this.indexType = indexType;
        this.prefix = prefix;
        this.store = store;
        this.fixedValue = fixedValue;
        this.boost = boost;
    }
}
