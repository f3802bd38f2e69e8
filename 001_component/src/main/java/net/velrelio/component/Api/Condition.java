package net.velrelio.component.Api;

import lombok.Data;

@Data
public class Condition {
//  逻辑关系: and, or, not
    String logic;
//  索引中的字段名
    String fieldName;
//  关键字
    String keyword;
}
