/*
 * Maps a fixed set of logical names to MySQL connections by choosing host, port, credentials and
 * catalog, then calling Create.mysql. For the shared databases, names ending in "-read" go to a
 * slave host and "-write" to a master host, while "inner" or "outer" picks which master/slave pair
 * is used. Numbered names such as "31-inner" reach individual hosts on port 8499 with their own
 * root credentials and the "rec" catalog. An unknown name, a null name or a failed connection all
 * yield null, so callers must check the result and close any connection they receive.
 */
package net.velrelio.component.db;

import java.sql.Connection;

public class Default {

    /**
     * Shared account for every case that uses the master/slave host fields; these fields are
     * static and not final, so reassigning them changes every later call to get that reads them.
     */
    public static String DBUSER = "dataadmin";
    public static String DBPWD = "DB_PASSWORD";
    /**
     * The inner and outer pairs each hold a master and a slave; get picks one purely from the
     * requested name.
     */
    public static String INNER_MASTER = "192.168.1.140";
    public static String INNER_SLAVE = "192.168.1.142";
    public static String OUTER_MASTER = "203.0.113.68";
    public static String OUTER_SLAVE = "203.0.113.69";

    /**
     * Returns a fresh connection per call with no pooling or caching, so two calls with the same
     * name give two separate connections.
     */
    public static Connection get(String name){

        Connection connection = null;
        try {
            // Matching is exact and case-sensitive. For example, "stone-outer-read" selects
            // OUTER_SLAVE, port 3306, DBUSER/DBPWD and catalog "stone", while "Stone-outer-read"
            // matches no case and there is no default, so the method returns null. A null name
            // makes the switch throw NullPointerException, which the catch below turns into a null
            // result.
            switch (name) {
                case "vogue-inner-read":
                    connection = Create.mysql(INNER_SLAVE, 3306, DBUSER, DBPWD, "vogue");
                    break;
                case "vogue-inner-write":
                    connection = Create.mysql(INNER_MASTER, 3306, DBUSER, DBPWD, "vogue");
                    break;
                case "stone-inner-read":
                    connection = Create.mysql(INNER_SLAVE, 3306, DBUSER, DBPWD, "stone");
                    break;
                case "stone-inner-write":
                    connection = Create.mysql(INNER_MASTER, 3306, DBUSER, DBPWD, "stone");
                    break;
                // The "article" names use the catalog "articles", not "article".
                case "article-inner-read":
                    connection = Create.mysql(INNER_SLAVE, 3306, DBUSER, DBPWD, "articles");
                    break;
                case "article-inner-write":
                    connection = Create.mysql(INNER_MASTER, 3306, DBUSER, DBPWD, "articles");
                    break;
                case "typhoon-inner-read":
                    connection = Create.mysql(INNER_SLAVE, 3306, DBUSER, DBPWD, "typhoon");
                    break;
                case "typhoon-inner-write":
                    connection = Create.mysql(INNER_MASTER, 3306, DBUSER, DBPWD, "typhoon");
                    break;
                case "zhujian-inner-read":
                    connection = Create.mysql(INNER_SLAVE, 3306, DBUSER, DBPWD, "zhujian");
                    break;
                case "zhujian-inner-write":
                    connection = Create.mysql(INNER_MASTER, 3306, DBUSER, DBPWD, "zhujian");
                    break;
                case "storm-inner-read":
                    connection = Create.mysql(INNER_SLAVE, 3306, DBUSER, DBPWD, "storm");
                    break;
                case "storm-inner-write":
                    connection = Create.mysql(INNER_MASTER, 3306, DBUSER, DBPWD, "storm");
                    break;
                case "vogue-outer-read":
                    connection = Create.mysql(OUTER_SLAVE, 3306, DBUSER, DBPWD, "vogue");
                    break;
                case "vogue-outer-write":
                    connection = Create.mysql(OUTER_MASTER, 3306, DBUSER, DBPWD, "vogue");
                    break;
                case "stone-outer-read":
                    connection = Create.mysql(OUTER_SLAVE, 3306, DBUSER, DBPWD, "stone");
                    break;
                case "stone-outer-write":
                    connection = Create.mysql(OUTER_MASTER, 3306, DBUSER, DBPWD, "stone");
                    break;
                case "article-outer-read":
                    connection = Create.mysql(OUTER_SLAVE, 3306, DBUSER, DBPWD, "articles");
                    break;
                case "article-outer-write":
                    connection = Create.mysql(OUTER_MASTER, 3306, DBUSER, DBPWD, "articles");
                    break;
                case "typhoon-outer-read":
                    connection = Create.mysql(OUTER_SLAVE, 3306, DBUSER, DBPWD, "typhoon");
                    break;
                case "typhoon-outer-write":
                    connection = Create.mysql(OUTER_MASTER, 3306, DBUSER, DBPWD, "typhoon");
                    break;
                case "zhujian-outer-read":
                    connection = Create.mysql(OUTER_SLAVE, 3306, DBUSER, DBPWD, "zhujian");
                    break;
                case "zhujian-outer-write":
                    connection = Create.mysql(OUTER_MASTER, 3306, DBUSER, DBPWD, "zhujian");
                    break;
                case "storm-outer-read":
                    connection = Create.mysql(OUTER_SLAVE, 3306, DBUSER, DBPWD, "storm");
                    break;
                case "storm-outer-write":
                    connection = Create.mysql(OUTER_MASTER, 3306, DBUSER, DBPWD, "storm");
                    break;
                // Backup names only reach the master hosts with catalog "del_backup"; there is no
                // read variant.
                case "storm-back-inner-68":
                    connection = Create.mysql(INNER_MASTER, 3306, DBUSER, DBPWD, "del_backup");
                    break;
                case "storm-back-outer-68":
                    connection = Create.mysql(OUTER_MASTER, 3306, DBUSER, DBPWD, "del_backup");
                    break;
                // Numbered names bypass the shared fields, using their own host, port 8499, the
                // root account and the "rec" catalog, so changing DBUSER or DBPWD does not affect
                // them.
                case "31-inner":
                    connection = Create.mysql("192.168.1.31", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "31-outer":
                    connection = Create.mysql("203.0.113.71", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "34-inner":
                    connection = Create.mysql("192.168.1.34", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "34-outer":
                    connection = Create.mysql("203.0.113.74", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "37-inner":
                    connection = Create.mysql("192.168.1.37", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "37-outer":
                    connection = Create.mysql("203.0.113.77", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "42-inner":
                    connection = Create.mysql("192.168.1.42", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "42-outer":
                    connection = Create.mysql("203.0.113.72", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "43-inner":
                    connection = Create.mysql("192.168.1.43", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "43-outer":
                    connection = Create.mysql("203.0.113.73", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "194-inner":
                    connection = Create.mysql("192.168.1.194", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "194-outer":
                    connection = Create.mysql("203.0.113.76", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "195-inner":
                    connection = Create.mysql("192.168.1.195", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                case "195-outer":
                    connection = Create.mysql("203.0.113.75", 8499, "root", "ROOT_PASSWORD", "rec");
                    break;
                // Unlike the other numbered names, this one connects on port 3306 to the "gddt"
                // catalog.
                case "39-gddt":
                    connection = Create.mysql("203.0.113.39", 3306, "root", "ROOT_PASSWORD", "gddt");
                    break;
                // Uses the outer slave host with the shared account, but targets the "test"
                // catalog.
                case "69-test":
                    connection = Create.mysql(OUTER_SLAVE, 3306, DBUSER, DBPWD, "test");
                    break;

            }
        }
        catch (Exception ex){
            // Connection failures are already caught inside Create.mysql, so this block mainly
            // handles a null name; the notice goes to standard output and the trace to standard
            // error.
            System.out.println("创建连接失败:");
            ex.printStackTrace();
        }
        // Null when the name matched nothing, was null, or the connection could not be opened; a
        // non-null connection belongs to the caller, who must close it.
        return  connection;

    }

}
