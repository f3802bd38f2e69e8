/*
 * Holds one organization record as a mutable bean, which OrganDao fills with jOOQ's
 * into(Organ.class) and OrganEmbed returns in lists. Every field is a boxed Integer or a String,
 * so each may be null, and equals, hashCode and toString read them through the getters in one
 * fixed order. equals and hashCode compare the same fields with the same null rule, so equal
 * objects always give the same hash; canEqual keeps equality symmetric with subclasses that
 * override it.
 */
package net.velrelio.component.organ.api;

/**
 * 机构实体类
 */
public class Organ {

    /**
     * These fields are package-private with no initializers, so a new Organ has every field null
     * until a setter or a mapper assigns it, and classes in this package can write them without
     * going through the setters.
     */
    Integer id;         
    String uuid;
    /**
     * OrganDao.getDdsOrgans selects only rows with oadds_id > 0, so records it returns carry a
     * positive value here.
     */
    Integer oadds_id;
    String name;    
    String name_cn;
    String country_code;
    String country_cn;
    String country_en;
    String province;
    String province_code;
    /**
     * Being boxed, a null rank stays distinct from 0, and equals treats two nulls as matching.
     */
    Integer qs_rank;

    // getter方法
    public Integer getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getOadds_id() {
        return oadds_id;
    }

    public String getName() {
        return name;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_cn() {
        return country_cn;
    }

    public String getCountry_en() {
        return country_en;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public Integer getQs_rank() {
        return qs_rank;
    }

    // setter方法
    public void setId(Integer id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setOadds_id(Integer oadds_id) {
        this.oadds_id = oadds_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCountry_cn(String country_cn) {
        this.country_cn = country_cn;
    }

    public void setCountry_en(String country_en) {
        this.country_en = country_en;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setQs_rank(Integer qs_rank) {
        this.qs_rank = qs_rank;
    }

    // equals方法
    @Override
    public boolean equals(final Object o) {
        // The same reference is equal without reading any field.
        if (o == this)
            return true;
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(o instanceof Organ))
            return false;
        Organ other = (Organ) o;
        // Asks the other object, not this one, whether it accepts an Organ; a subclass whose
        // canEqual demands its own type then refuses both ways, keeping a.equals(b) and
        // b.equals(a) in agreement.
        if (!other.canEqual(this))
            return false;
        // Each field pair follows one rule: two nulls match, a null against a value fails,
        // otherwise Object.equals decides; the first mismatch returns false at once.
        Object this$id = getId(), other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id))
            return false;
        Object this$uuid = getUuid(), other$uuid = other.getUuid();
        if (this$uuid == null ? other$uuid != null : !this$uuid.equals(other$uuid))
            return false;
        Object this$oadds_id = getOadds_id(), other$oadds_id = other.getOadds_id();
        if (this$oadds_id == null ? other$oadds_id != null : !this$oadds_id.equals(other$oadds_id))
            return false;
        Object this$name = getName(), other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name))
            return false;
        Object this$name_cn = getName_cn(), other$name_cn = other.getName_cn();
        if (this$name_cn == null ? other$name_cn != null : !this$name_cn.equals(other$name_cn))
            return false;
        Object this$country_code = getCountry_code(), other$country_code = other.getCountry_code();
        if (this$country_code == null ? other$country_code != null : !this$country_code.equals(other$country_code))
            return false;
        Object this$country_cn = getCountry_cn(), other$country_cn = other.getCountry_cn();
        if (this$country_cn == null ? other$country_cn != null : !this$country_cn.equals(other$country_cn))
            return false;
        Object this$country_en = getCountry_en(), other$country_en = other.getCountry_en();
        if (this$country_en == null ? other$country_en != null : !this$country_en.equals(other$country_en))
            return false;
        Object this$province = getProvince(), other$province = other.getProvince();
        if (this$province == null ? other$province != null : !this$province.equals(other$province))
            return false;
        Object this$province_code = getProvince_code(), other$province_code = other.getProvince_code();
        if (this$province_code == null ? other$province_code != null : !this$province_code.equals(other$province_code))
            return false;
        Object this$qs_rank = getQs_rank(), other$qs_rank = other.getQs_rank();
        if (this$qs_rank == null ? other$qs_rank != null : !this$qs_rank.equals(other$qs_rank))
            return false;
        // Reached only when every field pair matched.
        return true;
    }

    /**
     * A subclass overrides this to refuse equality with a plain Organ; equals calls it on the
     * argument.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Organ;
    }

    // hashCode方法
    @Override
    public int hashCode() {
        // The running result is multiplied by 59 before each field is added, so field order
        // matters, and int overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        Object $id = getId();
        // With id 7 this gives 1 * 59 + 7 = 66, since Integer.hashCode is the int value; a null id
        // adds 0, so null and 0 hash alike though equals tells them apart.
        result = result * 59 + ($id == null ? 0 : $id.hashCode());
        Object $uuid = getUuid();
        result = result * PRIME + ($uuid == null ? 0 : $uuid.hashCode());
        Object $oadds_id = getOadds_id();
        result = result * PRIME + ($oadds_id == null ? 0 : $oadds_id.hashCode());
        Object $name = getName();
        result = result * PRIME + ($name == null ? 0 : $name.hashCode());
        Object $name_cn = getName_cn();
        result = result * PRIME + ($name_cn == null ? 0 : $name_cn.hashCode());
        Object $country_code = getCountry_code();
        result = result * PRIME + ($country_code == null ? 0 : $country_code.hashCode());
        Object $country_cn = getCountry_cn();
        result = result * PRIME + ($country_cn == null ? 0 : $country_cn.hashCode());
        Object $country_en = getCountry_en();
        result = result * PRIME + ($country_en == null ? 0 : $country_en.hashCode());
        Object $province = getProvince();
        result = result * PRIME + ($province == null ? 0 : $province.hashCode());
        Object $province_code = getProvince_code();
        result = result * PRIME + ($province_code == null ? 0 : $province_code.hashCode());
        Object $qs_rank = getQs_rank();
        result = result * PRIME + ($qs_rank == null ? 0 : $qs_rank.hashCode());
        // A field hashed here must also be compared in equals, otherwise equal objects could hash
        // differently in a HashMap or HashSet.
        return result;
    }

    // toString方法
    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so this never throws on unset
        // fields.
        return "Organ(id=" + getId() + 
                ", uuid=" + getUuid() + 
                ", oadds_id=" + getOadds_id() + 
                ", name=" + getName() + 
                ", name_cn=" + getName_cn() + 
                ", country_code=" + getCountry_code() +
                ", country_cn=" + getCountry_cn() + 
                ", country_en=" + getCountry_en() + 
                ", province=" + getProvince() + 
                ", province_code=" + getProvince_code() + 
                ", qs_rank=" + getQs_rank() + ")";
    }

}
