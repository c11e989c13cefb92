/*
 * A mutable String holder: qty keeps the count as text, so callers compare "3", not 3, and an
 * unknown cid gives a holder whose fields stay null.
 */
package com.altefen.vo;

/**
 * Holds one category row: its id, name and number of quotes.
 */
public class CategoriesVo {

    String cid;
    String cname;
    String qty;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
