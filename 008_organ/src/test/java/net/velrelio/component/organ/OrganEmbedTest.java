/*
 * Prepares a local MySQL organ table from the organ.sql resource with three rows whose oadds_id is
 * 5, 0 and null, then expects getOrganByProduct("oadds") to return only the row with 5, with
 * name_cn, qs_rank and oadds_id mapped, and an empty list for metel. With a wrong password it must
 * return null instead of throwing.
 */
package net.velrelio.component.organ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Scanner;

import net.velrelio.component.organ.api.Organ;
import net.velrelio.component.organ.dao.OrganDao;

import org.junit.Test;

public class OrganEmbedTest {

    @Test
    public void getOrganByProduct() throws Exception {
        OrganDao.DBURL = "jdbc:mysql://127.0.0.1:3306/organ?serverTimezone=UTC&characterEncoding=utf-8";
        OrganDao.DBUSER = "component";
        OrganDao.DBPWD = "component";
        try (Connection conn = DriverManager.getConnection(OrganDao.DBURL, OrganDao.DBUSER, OrganDao.DBPWD);
             Statement st = conn.createStatement();
             InputStream in = OrganDao.class.getResourceAsStream("/organ.sql")) {
            st.execute("drop table if exists organ");
            // The \A delimiter makes Scanner return the whole resource as one token, so the schema
            // script runs as a single statement.
            st.execute(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            st.execute("insert into organ (oadds_id, name, name_cn, qs_rank) values (5, 'Alpha', '阿尔法', 12), (0, 'Beta', '贝塔', 3), (null, 'Gamma', '伽马', 4)");
        }
        List<Organ> organs = OrganEmbed.getOrganByProduct("oadds");
        assertEquals(1, organs.size());
        assertEquals("阿尔法", organs.get(0).getName_cn());
        assertEquals(Integer.valueOf(12), organs.get(0).getQs_rank());
        assertEquals(Integer.valueOf(5), organs.get(0).getOadds_id());
        assertEquals(0, OrganEmbed.getOrganByProduct("metel").size());

        OrganDao.DBPWD = "wrong";
        assertNull(OrganEmbed.getOrganByProduct("oadds"));
    }
}
