-- 机构表，列与 api/Organ.java 的字段一致
CREATE TABLE IF NOT EXISTS organ (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    uuid VARCHAR(64),
    oadds_id INT,
    name VARCHAR(255),
    name_cn VARCHAR(255),
    country_code VARCHAR(16),
    country_cn VARCHAR(255),
    country_en VARCHAR(255),
    province VARCHAR(255),
    province_code VARCHAR(16),
    qs_rank INT
) DEFAULT CHARSET=utf8mb4;
