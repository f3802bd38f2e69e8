/*
 * Lombok @Data bean holding a user's id, name and description.
 */
package net.velrelio.component.Api;

import lombok.Data;

@Data
public class User {
//  用户编号
    Integer id;
//  用户名称
    String name;
//  用户描述
    String description;
}
