package net.velrelio.component.database.api;

import java.util.List;

import lombok.Data;

@Data
public class FieldValues {
    List<String> fields; //字段名称
    List<Object> values; //字段值，与字段顺序一致
    String sql; //SET 语句，如 `a`=?,`b`=?
}
