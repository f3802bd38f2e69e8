package net.velrelio.component.organ.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import net.velrelio.component.organ.api.Organ;

import org.jooq.DSLContext;
import org.jooq.Record;
import org.jooq.Result;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;

public class OrganDao{

    /**
     * Public, static and not final, so a caller can point getDdsOrgans at another server.
     */
    public static String DBURL = "jdbc:mysql://203.0.113.10:3306/organ?serverTimezone=UTC&characterEncoding=utf-8";
    public static String DBUSER = "<db-user>";
    public static String DBPWD = "<db-password>";
    
    /**
     * 获取产品机构，失败时返回null
     */
    public static List<Organ> getDdsOrgans(){
        
        List<Organ> lst = new ArrayList<>();
        try(Connection conn = DriverManager.getConnection(DBURL, DBUSER, DBPWD)){
            DSLContext create = DSL.using(conn, SQLDialect.MYSQL);

            // Only rows with oadds_id above zero come back; rows where it is NULL fail the
            // comparison too.
            Result<Record> fetch = create.fetch("select * from organ where oadds_id>0");
                    
            if(null != fetch){
                lst = fetch.into(Organ.class);
            }
        }catch(Exception e){
            // On failure null is returned, so callers can tell an error from a product with no row.
            lst = null;
            e.printStackTrace();
            System.out.println("获取机构失败: " + e.getMessage());
        }

        return lst;
    }
    
}
