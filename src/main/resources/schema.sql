CREATE TABLE IF NOT EXISTS sku (
    sku_id BIGINT PRIMARY KEY,
    ext_sku_id VARCHAR(64),
    sku_name VARCHAR(200),
    supplier_id BIGINT NOT NULL,
    commodity_type_id BIGINT
);

-- 金额单位为分
CREATE TABLE IF NOT EXISTS sku_price (
    sku_id BIGINT NOT NULL,
    supplier_id BIGINT NOT NULL,
    market_price BIGINT,
    agreement_price BIGINT,
    member_price BIGINT,
    sale_price BIGINT,
    currency_type VARCHAR(8)
);

CREATE TABLE IF NOT EXISTS sku_spec (
    sku_spec_id BIGINT PRIMARY KEY,
    sku_id BIGINT NOT NULL,
    supplier_id BIGINT NOT NULL,
    commodity_spec_id BIGINT,
    commodity_prop_grp_id BIGINT,
    prop_name VARCHAR(100),
    prop_show_name VARCHAR(100),
    prop_value VARCHAR(200),
    prop_value_list_id BIGINT
);

CREATE TABLE IF NOT EXISTS commodity_type (
    commodity_type_id BIGINT PRIMARY KEY,
    catalog_id BIGINT,
    tax_cat_code BIGINT
);
