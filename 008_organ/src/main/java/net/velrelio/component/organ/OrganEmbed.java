/*
 * Maps a product code to its member organizations: only "oadds" loads them through
 * OrganDao.getDdsOrgans, and every other code returns the empty list.
 */
package net.velrelio.component.organ;

import java.util.ArrayList;
import java.util.List;

import net.velrelio.component.organ.api.Organ;
import net.velrelio.component.organ.dao.OrganDao;

/**
 * 内嵌接口，调用DAO接口
 */
public class OrganEmbed {
    
    /**
     * 通过产品编号获取产品的成员机构
     */
    public static List<Organ> getOrganByProduct(String product){
        
        List<Organ> lst = new ArrayList<>();
        // A null product throws NullPointerException here.
        switch(product){
            case "oadds":
                // This can be null, since getDdsOrgans returns null when the query fails.
                lst = OrganDao.getDdsOrgans();
                break;
            case "metel":
                break;
            case "ssdbs":
                break;
        }
        
        return lst;
    }
    
}
