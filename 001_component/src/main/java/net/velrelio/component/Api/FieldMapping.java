/*
 * Holds how one field is carried from a source object into the Lucene index: the name inside the
 * index, the name on the source, a data type string and a stored flag. Index builds these itself
 * from an indexed document when it has none, and main builds them by hand before adding documents.
 */
package net.velrelio.component.Api;

import lombok.Data;

@Data
public class FieldMapping {
//  索引中的字段名
    String indexName;
//  数据源的字段名
    String sourceName;
//  数据类型
    String dataType;
    /**
     * A Boolean, so it can be null; mappings that Index derives from a stored document always set
     * it to true.
     */
    Boolean stored;

    public FieldMapping(String indexName,String sourceName,String dataType,Boolean stored){
        this.indexName = indexName; this.sourceName = sourceName;
        this.dataType = dataType; this.stored = stored;
    }
    public String getIndexName() { return indexName; }

    public String getSourceName() { return sourceName; }

    public String getDataType() { return dataType; }

    public Boolean getStored() { return stored; }

    public void setIndexName(String indexName) { this.indexName = indexName; }

    public void setSourceName(String sourceName) { this.sourceName = sourceName; }

    public void setDataType(String dataType) { this.dataType = dataType; }

    public void setStored(Boolean stored) { this.stored = stored; }
}
