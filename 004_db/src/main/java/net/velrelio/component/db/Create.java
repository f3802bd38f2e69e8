/*
 * Opens a MySQL JDBC connection from host, port, user, password and catalog; any failure is
 * printed and null returned, so callers must check the result.
 */
package net.velrelio.component.db;

import java.sql.Connection;
import java.sql.DriverManager;

public class Create {

    public static void main(String[] args) {


    }

    public static Connection mysql(String server, Integer port, String user, String pwd, String catalog){
        Connection  conn = null;
        try {
            // UTC server timezone, UTF-8 encoding and SSL are fixed for every connection built
            // here.
            String url = "jdbc:mysql://"+server+":"+port+"/"+catalog+"?serverTimezone=UTC&characterEncoding=utf-8&useSSL=true";
            conn = DriverManager.getConnection(url, user, pwd);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return conn;
    }

}
